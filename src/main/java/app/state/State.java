/*
 * Base class holding a mutable value that subclasses apply to handlers and describe.
 */
package app.state;

import handlers.ValueHandler;

public abstract class State {

  public Object value;

  public abstract void apply(ValueHandler handler);

  public abstract String describe();
}
