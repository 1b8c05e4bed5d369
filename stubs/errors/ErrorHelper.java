// Stand-in for the library's error helper.
package errors;

public final class ErrorHelper {
    /** Throws a NullPointerException with the given message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
