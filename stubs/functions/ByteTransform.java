// Stand-in for the library's byte-to-text function: a byte as two lowercase hex digits.
package functions;

public final class ByteTransform {
    public ByteTransform(int flags) {
    }

    public CharSequence invoke(byte value) {
        return String.format("%02x", value);
    }
}
