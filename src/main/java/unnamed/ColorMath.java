package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    /**
     * Converts XYZ on a 0–100 scale (hence the /100) to opaque sRGB. It applies the linear matrix,
     * then the sRGB curve: exponent 1/2.4 above 0.0031308, ×12.92 below. Each channel is rounded
     * and clamped to 0–255.
     */
    public static final int xyzToRgb(double d, double d2, double d3) {
        double d4 = ((3.2406d * d) + (d2 * (-1.5372d)) + ((-0.4986d) * d3)) / 100.0d;
        double d5 = ((d * (-0.9689d)) + (1.8758d * d2) + (d3 * 0.0415d)) / 100.0d;
        double d6 = ((d2 * (-0.204d)) + (d * 0.0557d) + (d3 * 1.057d)) / 100.0d;
        double d7 = d4 > 0.0031308d ? (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d : d4 * 12.92d;
        double d8 = d5 > 0.0031308d ? (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d : d5 * 12.92d;
        double d9 = d6 > 0.0031308d ? (Math.pow(d6, 0.4166666666666667d) * 1.055d) - 0.055d : d6 * 12.92d;
        int iMin = (int) Math.round(d7 * 255.0d);
        if (iMin < 0) {
            iMin = 0;
        } else if (iMin > 255) {
            iMin = 255;
        }
        int iMin2 = (int) Math.round(d8 * 255.0d);
        int iMin3 = iMin2 >= 0 ? iMin2 > 255 ? 255 : iMin2 : 0;
        int iMin4 = (int) Math.round(d9 * 255.0d);
        if (iMin4 < 0) {
            iMin4 = 0;
        } else if (iMin4 > 255) {
            iMin4 = 255;
        }
        return Color.rgb(iMin, iMin3, iMin4);
    }

    /**
     * Composites i over i2. Result alpha = 255 − (255−a_i)(255−a_i2)/255. If i is opaque, the
     * result alpha is 255 and every channel equals i's.
     */
    public static final int blendColors(int i, int i2) {
        int iAlpha = Color.alpha(i2);
        int iAlpha2 = Color.alpha(i);
        int i3 = 255 - (((255 - iAlpha2) * (255 - iAlpha)) / 255);
        return Color.argb(i3, blendChannel(Color.red(i), iAlpha2, Color.red(i2), iAlpha, i3), blendChannel(Color.green(i), iAlpha2, Color.green(i2), iAlpha, i3), blendChannel(Color.blue(i), iAlpha2, Color.blue(i2), iAlpha, i3));
    }

    public static final int blendChannel(int i, int i2, int i3, int i4, int i5) {
        // A fully transparent result would divide by zero, so its channels are set to 0.
        if (i5 == 0) {
            return 0;
        }
        return (((255 - i2) * (i3 * i4)) + ((i2 * 255) * i)) / (i5 * 255);
    }
}
