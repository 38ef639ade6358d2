// Stand-in for Kotlin's unsigned helpers: an unsigned long as a double.
package numbers;

public final class UnsignedMath {
    public static double toDouble(long value) {
        return (double) (value >>> 11) * 2048 + (value & 2047);
    }
}
