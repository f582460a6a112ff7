// Stand-in for the maker's QR render library (not served by any registry): the logo drawn in a QR image.
package lib.qrcode.generator.render.options.logo;

import android.graphics.Bitmap;

/** The image drawn in the middle of the code. */
public class QrLogo {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
