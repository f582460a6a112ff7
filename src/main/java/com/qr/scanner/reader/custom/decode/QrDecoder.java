/*
 * Turns an image file into a QR decode result in three steps, which DecodeTask calls in this
 * order: loadScaledBitmap reads and resizes the file, bitmapToYuv turns ARGB pixels into a YUV
 * byte frame (a Y plane followed by interleaved V/U samples), and decode runs ZXing's QRCodeReader
 * on the luminance plane. bitmapToYuv writes into one static buffer that later calls reuse and
 * overwrite.
 */
package com.qr.scanner.reader.custom.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Hashtable;

public class QrDecoder{
    /**
     * Grown only when a larger frame is needed and otherwise zeroed and reused, so a returned
     * array may be longer than the frame it holds.
     */
    private static byte[] yuvBuffer;

    /**
     * Returns null when ZXing throws a ReaderException (no code found, checksum or format error).
     * Other runtime exceptions are not caught.
     */
    public static Result decode(byte[] data, int w, int h){
        Result result = null;

        try {
            // TRY_HARDER trades speed for a more thorough search of the image.
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);

            // The crop is the full w×h frame, unflipped. Only the first w*h bytes, the Y plane,
            // are read as luminance, so data must hold at least that many.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = new QRCodeReader().decode(binaryBitmap, hints);
        }
        catch(ReaderException e){
        }

        return result;
    }

    /**
     * When the file can't be decoded, decodeFile yields null, createScaledBitmap then throws, and
     * the catch turns that into a null return. The output is exactly maxWidth × maxHeight,
     * stretched with no regard to aspect ratio.
     */
    public static Bitmap loadScaledBitmap(String mPicturePath, int maxWidth, int maxHeight){
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(mPicturePath, bitmapOptions);

        try {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        }catch (Exception ex){
            bitmap = null;
        }

        return bitmap;
    }

    // Writes the Y plane, then interleaved V/U samples for every second pixel of every second row
    private static void convertRgbToYuv(byte[] yuv, int[] rgb, int width, int height){
        int r;
        int g;
        int b;
        int y;
        int u;
        int v;
        // Chroma output starts right after the full Y plane of width*height bytes.
        int uvp = width * height;
        int yp = 0;

        for(int j = 0, pixPtr = 0; j < height; j++)
            for(int i = 0; i < width; i++) {
                r = (rgb[pixPtr] & 0x00ff0000) >> 16;
                g = (rgb[pixPtr] & 0x0000ff00) >> 8;
                b = (rgb[pixPtr] & 0x000000ff);
                pixPtr++;

                // Integer approximation of the studio-range formulas. White (255,255,255): y =
                // (220*255+128)>>8 + 16 = 219+16 = 235, and u = v = 128. Black gives y = 16.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r + -74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r + -94 * g + -18 * b + 128) >> 8) + 128;

                y = (y < 0) ? 0 : ((y > 255) ? 255 : y);
                u = (u < 0) ? 0 : ((u > 255) ? 255 : u);
                v = (v < 0) ? 0 : ((v > 255) ? 255 : v);

                yuv[yp++] = (byte) y;

                // One V/U pair per 2×2 block, taken from its top-left pixel. A 5×3 image writes
                // 3*2 = 6 pairs, i.e. 12 bytes.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uvp++] = (byte) v;
                    yuv[uvp++] = (byte) u;
                }
            }
    }

    public static byte[] bitmapToYuv(int w, int h, Bitmap bitmap){
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Dimensions are rounded up to even before taking 1.5 bytes per pixel. For 5×3: 6*4*3/2 =
        // 36 bytes, which covers 15 Y bytes plus 12 chroma bytes. For 256×256: 98304 bytes.
        int buffSize = ((w % 2 == 0) ? w : w + 1) * ((h % 2 == 0) ? h : h + 1) * 3 / 2;
        if(yuvBuffer != null && yuvBuffer.length >= buffSize){
            Arrays.fill(yuvBuffer, (byte)0);
        }else{
            yuvBuffer = new byte[buffSize];
        }

        convertRgbToYuv(yuvBuffer, pixels, w, h);

        // The caller's bitmap is recycled here and must not be drawn or read for pixels
        // afterwards.
        bitmap.recycle();

        return yuvBuffer;
    }
}
