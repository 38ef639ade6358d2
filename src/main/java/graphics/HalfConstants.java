/*
 * Declares an int constant set to zero in a static block.
 */
package graphics;

public abstract class HalfConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Float.floatToIntBits(0.5F);
        Float.floatToIntBits(0.5F);
    }
}
