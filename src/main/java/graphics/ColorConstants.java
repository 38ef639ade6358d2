/*
 * Fills color constants at class load by passing packed 32-bit values to
 * SharedMediaSourceKt.color; BLACK and RED keep two of the results, and ZERO_INT is plain zero.
 * DefaultsHolder reads these fields, so loading it runs this initialisation first.
 */
package graphics;

import graphics.spaces.ColorSpaces;

import util.SharedMediaSourceKt;

public abstract class ColorConstants {
    public static final int ZERO_INT;
    public static final long BLACK;
    public static final long RED;

    static {
        ZERO_INT = 0;
        BLACK = SharedMediaSourceKt.color(4278190080L);
        SharedMediaSourceKt.color(4282664004L);
        SharedMediaSourceKt.color(4287137928L);
        SharedMediaSourceKt.color(4291611852L);
        SharedMediaSourceKt.color(4294967295L);
        RED = SharedMediaSourceKt.color(4294901760L);
        SharedMediaSourceKt.color(4278255360L);
        SharedMediaSourceKt.color(4278190335L);
        SharedMediaSourceKt.color(4294967040L);
        SharedMediaSourceKt.color(4278255615L);
        SharedMediaSourceKt.color(4294902015L);
        SharedMediaSourceKt.colorOf(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.unspecified);
    }
}
