// Stand-in for the collections library's array helpers.
package collections;

import functions.ByteTransform;

public final class ArrayFunctions {
    /** Joins every byte as the transform gives it; the mask names the optional parts left at their defaults. */
    public static String joinToString(byte[] array, CharSequence separator, ByteTransform transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // The mask is never read and the transform is always called, so a null transform
            // throws here. Kotlin's joinToString instead appends the byte's decimal text when no
            // transform is given.
            sb.append(transform.invoke(array[i]));
        }
        return sb.toString();
    }
}
