/*
 * State that hands its value to a handler and describes itself as that value only when the value
 * is a String.
 */
package app.state;

import handlers.ValueHandler;

public final class DefaultState extends State {

    @Override
    public final void apply(ValueHandler handler) {
        handler.apply(this.value);
    }

    @Override
    public final String describe() {
        Object current = this.value;
        return current instanceof String ? (String) current : null;
    }
}
