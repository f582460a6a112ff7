/*
 * Bitmap and size helpers. They render a drawable to a bitmap, convert dp to pixels using display
 * metrics cached by init, and recolour a bitmap's visible pixels with one or two colours such as
 * the ContentFormats palette lists. init must run before dpToPx, or displayMetrics is null and
 * dpToPx throws.
 */
package com.qr.scanner.reader.custom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.List;

public class ViewUtils {
    private static Context appContext;
    private static DisplayMetrics displayMetrics;

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // A null drawable is replaced by a width×height bitmap filled with opaque white
        // (0xffffffff), so the result is never transparent. Width and height must be positive for
        // createBitmap.
        if(drawable == null){
            //create empty background
            drawable = new BitmapDrawable(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            Canvas backgroundCanvas = new Canvas(((BitmapDrawable) drawable).getBitmap());
            backgroundCanvas.drawColor(0xffffffff);
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole target, ignoring its own size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    public static int dpToPx(float dps){
        // The cast truncates: at density 2.75, 215 dp gives 591.25, which becomes 591 px.
        return (int) (displayMetrics.density * dps);
    }

    public static void init(Context context){
        appContext = context;

        displayMetrics = appContext.getResources().getDisplayMetrics();

        ViewUtils.dpToPx(215);
    }

    // Tints the opaque parts of the bitmap with a vertical gradient (single colour when only one is given)
    public static Bitmap applyGradient(Bitmap source, List<String> colors){
        int w = source.getWidth();
        int h = source.getHeight();

        Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();

        // The source must be drawn first: SRC_IN keeps the gradient only where this copy has
        // alpha. Transparent pixels stay transparent, and opaque ones take the colour while
        // keeping their own alpha.
        canvas.drawBitmap(source, 0, 0, null);
        // Colours past the second are ignored, and an empty list throws IndexOutOfBoundsException
        // at get(0).
        if(colors.size() > 1){
            // The gradient runs from y = 0 to y = h, and CLAMP holds the end colours outside that
            // span.
            paint.setShader(new LinearGradient(0, 0, 0, h, Color.parseColor(colors.get(0)),
                    Color.parseColor(colors.get(1)), Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, w, h, paint);
        }else{
            // Using the same colour at both ends turns the gradient into a flat fill.
            paint.setShader(new LinearGradient(0, 0, 0, h, Color.parseColor(colors.get(0)),
                    Color.parseColor(colors.get(0)), Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, w, h, paint);
        }
        return dest;
    }
}
