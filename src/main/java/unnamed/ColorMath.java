/*
 * Converts CIE XYZ colour values to packed sRGB ints and alpha-composites two packed ARGB colours
 * using integer arithmetic. blendColors computes the shared result alpha once and passes it to
 * blendChannel for each of the red, green and blue channels.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    /**
     * Inputs are on a 0–100 scale: the matrix yields linear RGB, and dividing by 100 maps it to
     * 0–1. For the D65 white point (95.047, 100, 108.883), each linear value comes out at about
     * 1.0, which gives white.
     */
    public static final int xyzToRgb(double x, double y, double z) {
        double linearRed = ((3.2406d * x) + (y * (-1.5372d)) + ((-0.4986d) * z)) / 100.0d;
        double linearGreen = ((x * (-0.9689d)) + (1.8758d * y) + (z * 0.0415d)) / 100.0d;
        double linearBlue = ((y * (-0.204d)) + (x * 0.0557d) + (z * 1.057d)) / 100.0d;
        // This is the sRGB transfer curve: a linear 12.92 slope at or below 0.0031308, and
        // 1.055·v^(1/2.4) − 0.055 above it.
        double red = linearRed > 0.0031308d ? (Math.pow(linearRed, 0.4166666666666667d) * 1.055d) - 0.055d : linearRed * 12.92d;
        double green = linearGreen > 0.0031308d ? (Math.pow(linearGreen, 0.4166666666666667d) * 1.055d) - 0.055d : linearGreen * 12.92d;
        double blue = linearBlue > 0.0031308d ? (Math.pow(linearBlue, 0.4166666666666667d) * 1.055d) - 0.055d : linearBlue * 12.92d;
        // Out-of-gamut colours can fall outside 0–255, so each channel is rounded and then
        // clamped.
        int redByte = (int) Math.round(red * 255.0d);
        if (redByte < 0) {
            redByte = 0;
        } else if (redByte > 255) {
            redByte = 255;
        }
        int roundedGreen = (int) Math.round(green * 255.0d);
        int greenByte = roundedGreen >= 0 ? roundedGreen > 255 ? 255 : roundedGreen : 0;
        int blueByte = (int) Math.round(blue * 255.0d);
        if (blueByte < 0) {
            blueByte = 0;
        } else if (blueByte > 255) {
            blueByte = 255;
        }
        return Color.rgb(redByte, greenByte, blueByte);
    }

    /**
     * Composites foreground over background. Result alpha = 255 − (255−a_fg)(255−a_bg)/255. If the
     * foreground is opaque, the result alpha is 255 and every channel equals the foreground's.
     */
    public static final int blendColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Integer division truncates. For example, red 255 at alpha 128 over red 0 at alpha 255 gives
     * result alpha 255 and channel (128·255·255)/(255·255) = 128. A zero alpha arises only when
     * both colours are fully transparent, and the guard avoids a division by zero.
     */
    public static final int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (((255 - foregroundAlpha) * (background * backgroundAlpha)) + ((foregroundAlpha * 255) * foreground)) / (alpha * 255);
    }
}
