/*
 * Converts between 32-bit floats and the bit patterns of IEEE 754 half-precision floats.
 * floatToHalf re-biases the exponent, keeps 10 mantissa bits and rounds on the highest dropped
 * bit. Overflow becomes infinity, and very small values become subnormals or signed zero.
 * halfToFloat widens the bits back and uses HALF to rebuild subnormals.
 */
package graphics;

import app.sync.Monitor;

public abstract class Half implements Comparable {
    /**
     * Keeps only the exponent bits of 1.0f and lowers the exponent by one, giving 0.5f.
     */
    public static final float HALF = Float.intBitsToFloat((Float.floatToIntBits(1.0f) & 2139095040) - 8388608);
    public static final Monitor lock = new Monitor();

    static {
        floatToHalf(1.0f);
        floatToHalf(-1.0f);
    }

    // Converts a 32-bit float to the bits of a 16-bit half-precision float
    public static short floatToHalf(float f) {
        lock.getClass();
        int bits = Float.floatToRawIntBits(f);
        int sign = bits >>> 31;
        int exponent = bits >>> 23 & 0xff;
        int mantissa = 0x7fffff & bits;
        int outExponent = 31;
        int outMantissa = 0;
        int result;
        if (exponent == 255) {
            if (mantissa != 0) {
                outMantissa = 512;
            }
            result = sign << 15 | outExponent << 10 | outMantissa;
        } else {
            // 112 is 127 minus 15, the gap between the float and half exponent biases; 1.0f has
            // exponent 127, which becomes 15 and encodes as 0x3C00.
            exponent -= 112;
            if (exponent >= 31) {
                // Too large: infinity
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else if (exponent <= 0) {
                if (exponent >= -10) {
                    int shifted = (0x800000 | mantissa) >> 1 - exponent;
                    outExponent = 0;
                    outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    outExponent = 0;
                }
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else {
                outMantissa = mantissa >> 13;
                // Bit 12 is the highest bit dropped by the shift; adding 1 rounds up, and a carry
                // out of the mantissa raises the exponent, possibly to infinity.
                if ((bits & 0x1000) != 0) {
                    result = (exponent << 10 | outMantissa) + 1 | sign << 15;
                } else {
                    outExponent = exponent;
                    result = sign << 15 | outExponent << 10 | outMantissa;
                }
            }
        }
        return (short) result;
    }

    public static final float halfToFloat(short s) {
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                // Putting the 10-bit mantissa m under the exponent of 0.5f gives 0.5 + m·2^-24,
                // and subtracting 0.5 leaves m·2^-24, the subnormal's value.
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HALF;
                return sign != 0 ? -denormal : denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }
}
