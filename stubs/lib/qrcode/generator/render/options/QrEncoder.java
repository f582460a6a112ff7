// Stand-in for the maker's QR render library (not served by any registry): the options of one QR image.
package lib.qrcode.generator.render.options;

import lib.qrcode.generator.render.options.color.QrColors;
import lib.qrcode.generator.render.options.logo.QrLogo;

/** What to encode and how to draw it: content, side in pixels, colours and an optional logo. */
public class QrEncoder {
    private String content;
    private int size = 400;
    private QrColors colors = new QrColors();
    private QrLogo logo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public QrColors getColors() {
        return colors;
    }

    public void setColors(QrColors colors) {
        this.colors = colors;
    }

    public QrLogo getLogo() {
        return logo;
    }

    public void setLogo(QrLogo logo) {
        this.logo = logo;
    }
}
