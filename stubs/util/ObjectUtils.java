// Stand-in for the library's object helpers.
package util;

import java.util.Objects;

public final class ObjectUtils {
    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
