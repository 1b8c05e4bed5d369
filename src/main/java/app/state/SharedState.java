/*
 * Single shared State whose value starts as an empty, insertion-ordered LinkedHashMap. A map is
 * not a String, so describe returns null until the value is replaced.
 */
package app.state;

import handlers.ValueHandler;

import java.util.LinkedHashMap;

public final class SharedState extends State {

  public static final SharedState INSTANCE;

  static {
    SharedState state = new SharedState();
    state.value = new LinkedHashMap();
    INSTANCE = state;
  }

  @Override
  public final void apply(ValueHandler handler) {
    handler.apply(this.value);
  }

  @Override
  public final String describe() {
    Object current = this.value;
    return current instanceof String ? (String)current : null;
  }
}
