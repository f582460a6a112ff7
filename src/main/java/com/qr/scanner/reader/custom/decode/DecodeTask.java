/*
 * Runnable that loads an image file, shrinks it to 256 by 256, converts it to YUV through
 * QrDecoder and tries to read a QR code from it. The outcome goes to the DecodeCallback, which
 * runs on whatever thread runs this task. With a listener set, every return path makes one call:
 * onError with code 0 when there is no usable image or nothing decodes, otherwise onSuccess. A
 * null listener silently drops the outcome.
 */
package com.qr.scanner.reader.custom.decode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.Result;

public class DecodeTask implements Runnable{
    private byte[] pixels;
    private int width;
    private int height;

    private String path;
    private DecodeCallback listener;

    public DecodeTask(String imagePath, DecodeCallback listener){
        this.path = imagePath;
        this.listener = listener;
    }

    @Override
    public void run(){
        // Loading runs only while no pixels are held. A second run of the same task reuses the
        // stored buffer and goes straight to decoding; that buffer is QrDecoder's shared array.
        if(pixels == null && !TextUtils.isEmpty(path)){
            Bitmap bitmap = QrDecoder.loadScaledBitmap(path, 256, 256);

            // An unreadable file is reported as an error.
            if(bitmap == null){
                if(listener != null)listener.onError(0, "No image data");
                return;
            }

            pixels = QrDecoder.bitmapToYuv(bitmap.getWidth(), bitmap.getHeight(), bitmap);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }

        // This also catches an empty or null path, since nothing was loaded and pixels is still
        // null.
        if(pixels == null || pixels.length == 0 || width == 0 || height == 0){
            if(listener != null)listener.onError(0, "No image data");
            return;
        }

        // A null Result means ZXing found no readable code; it is not an exception.
        Result result = QrDecoder.decode(pixels, width, height);
        if(listener != null){
            if(result != null)listener.onSuccess(result);
            else listener.onError(0, "Decode image failed.");
        }
    }
}
