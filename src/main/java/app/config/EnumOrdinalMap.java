/*
 * Builds a static table sized by MethodKind.values(5) that maps index 0 to 5 and indices 1 through
 * 4 to themselves; any further slots stay 0.
 */
package app.config;

import app.constants.MethodKind;

public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // Needs at least five entries, or the store at index 4 fails class initialization.
        int[] iArr = new int[MethodKind.values(5).length];
        ordinalMap = iArr;
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[0] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
