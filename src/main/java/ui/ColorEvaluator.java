/*
 * Interpolates two packed 32-bit colors byte by byte for property animations.
 */
package ui;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        int i = (intValue >> 24) & 255;
        int i2 = (intValue >> 16) & 255;
        int i3 = (intValue >> 8) & 255;
        int i4 = intValue & 255;
        int intValue2 = ((Integer) obj2).intValue();
        // Each byte moves linearly and the step is truncated: going from 0x00 to 0xFF at f = 0.5
        // gives 0 + (int) 127.5 = 127.
        return (i + (int) ((((intValue2 >> 24) & 255) - i) * f) << 24) | (i2 + (int) ((((intValue2 >> 16) & 255) - i2) * f) << 16) | (i3 + (int) ((((intValue2 >> 8) & 255) - i3) * f) << 8) | (i4 + (int) (f * ((intValue2 & 255) - i4)));
    }
}
