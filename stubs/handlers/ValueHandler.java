// Stand-in for the library's handler that takes a value.
package handlers;

public interface ValueHandler {
    void apply(Object value);
}
