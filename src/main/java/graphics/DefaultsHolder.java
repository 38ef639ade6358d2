/*
 * Defines DEFAULT_INDEX as zero; its static block reads ColorConstants, so that class initialises
 * first.
 */
package graphics;

public abstract class DefaultsHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        int zeroInt = ColorConstants.ZERO_INT;
        long black = ColorConstants.BLACK;
    }
}
