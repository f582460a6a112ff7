// Stand-in for the maker's QR render library (not served by any registry): the colours of a QR image.
package lib.qrcode.generator.render.options.color;

import android.graphics.Color;

/** Dark modules, light modules and the background (the quiet zone around the code), as ARGB ints. */
public class QrColors {
    private int darkColor = Color.BLACK;
    private int lightColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;

    public int getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
