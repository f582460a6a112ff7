// Stand-in for the maker's QR render library (not served by any registry): encodes with zxing and draws the image.
package lib.qrcode.generator.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

import lib.qrcode.generator.render.options.QrEncoder;
import lib.qrcode.generator.render.options.color.QrColors;
import lib.qrcode.generator.render.options.logo.QrLogo;

/**
 * Renders a QrEncoder into a square Bitmap of its size: a quiet zone of four modules in the
 * background colour, each module in the dark or light colour, and the logo, if any, in the middle.
 */
public class QrBitmapFactory {
    private static final int QUIET_ZONE = 4;
    /** The logo covers at most this share of the side, which error correction H recovers. */
    private static final float LOGO_SHARE = 0.2f;

    private final QrEncoder encoder;

    private QrBitmapFactory(QrEncoder encoder) {
        this.encoder = encoder;
    }

    public static QrBitmapFactory create(QrEncoder encoder) {
        return new QrBitmapFactory(encoder);
    }

    /** Throws WriterException for content that cannot be encoded (e.g. null or too long). */
    public Bitmap toBitmap() throws WriterException {
        String content = encoder.getContent();
        if (content == null || content.isEmpty()) {
            throw new WriterException("Nothing to encode");
        }
        QrLogo logo = encoder.getLogo();
        Bitmap logoBitmap = logo == null ? null : logo.getBitmap();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        ErrorCorrectionLevel level = logoBitmap != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M;
        ByteMatrix matrix = Encoder.encode(content, level, hints).getMatrix();

        QrColors colors = encoder.getColors() != null ? encoder.getColors() : new QrColors();
        int size = encoder.getSize();
        int modules = matrix.getWidth();
        int total = modules + 2 * QUIET_ZONE;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            int my = y * total / size - QUIET_ZONE;
            for (int x = 0; x < size; x++) {
                int mx = x * total / size - QUIET_ZONE;
                int color;
                if (mx < 0 || my < 0 || mx >= modules || my >= modules) {
                    color = colors.getBackgroundColor();
                } else {
                    color = matrix.get(mx, my) == 1 ? colors.getDarkColor() : colors.getLightColor();
                }
                pixels[y * size + x] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logoBitmap != null) {
            drawLogo(bitmap, logoBitmap, size);
        }
        return bitmap;
    }

    /** Scales the logo, keeping its aspect ratio, into a centred square of LOGO_SHARE of the side. */
    private static void drawLogo(Bitmap target, Bitmap logo, int size) {
        float box = size * LOGO_SHARE;
        float scale = box / Math.max(logo.getWidth(), logo.getHeight());
        float w = logo.getWidth() * scale;
        float h = logo.getHeight() * scale;
        RectF dst = new RectF((size - w) / 2f, (size - h) / 2f, (size + w) / 2f, (size + h) / 2f);
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(logo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
    }
}
