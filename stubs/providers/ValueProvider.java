// Stand-in for the injection library's provider of a value.
package providers;

public interface ValueProvider {
    Object get();
}
