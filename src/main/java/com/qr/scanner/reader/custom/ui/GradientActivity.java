/*
 * Repaints view backgrounds with a vertical two-color gradient taken from a settings-selected
 * palette, and sets text colors from other palettes. Each background method picks its color list
 * once. Then, for every view, it renders the current background (or opaque white when there is
 * none) into a bitmap, masks the gradient into that bitmap's opaque pixels with applyGradient, and
 * installs the result as a new BitmapDrawable. Views that still measure zero are deferred to a
 * one-shot layout listener, because bitmaps need a positive size. The Theme variants read the
 * AppSettings passed in; the App variants read App.getSettings().
 */
package com.qr.scanner.reader.custom.ui;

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
import android.view.View;
import android.widget.TextView;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.utils.ContentFormats;
import com.qr.scanner.reader.custom.storage.AppSettings;

import java.util.List;

public class GradientActivity extends DebounceActivity {

    /**
     * Renders any drawable at exactly width by height pixels by stretching it through setBounds; a
     * null drawable is first swapped for an opaque white bitmap, so the result is fully opaque and
     * takes the whole gradient.
     */
    private Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            drawable = new BitmapDrawable(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            new Canvas(((BitmapDrawable) drawable).getBitmap()).drawColor(0xFFFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints within its bounds, so without this it would keep its previous bounds,
        // which are empty for a freshly made drawable.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of src whose non-transparent pixels are recolored by a top-to-bottom
     * gradient, each pixel keeping its original alpha. Only the first two colors are read; a
     * one-color list gives a solid fill, and an empty list makes colors.get(0) throw
     * IndexOutOfBoundsException.
     */
    private Bitmap applyGradient(Bitmap src, List<String> colors) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        // The source is drawn first so that the SRC_IN rectangle below has destination alpha to
        // mask against.
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        if (colors.size() > 1) {
            // The gradient runs from y=0 to y=height; for a height of 100, the row at y=50 gets
            // roughly the midpoint blend of the two colors. CLAMP only matters outside that range,
            // which the rectangle never reaches.
            LinearGradient shader = new LinearGradient(0, 0, 0, height, Color.parseColor(colors.get(0)), Color.parseColor(colors.get(1)), Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // SRC_IN draws the gradient color only where the destination already has alpha, scaled
            // by that alpha, so fully transparent pixels of the old background stay transparent
            // and its outline is preserved.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            // Using the same color at both ends gives a flat fill through the same masking path.
            LinearGradient shader = new LinearGradient(0, 0, 0, height, Color.parseColor(colors.get(0)),
                    Color.parseColor(colors.get(0)), Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, width, height, paint);
        }
        return dest;
    }


    /**
     * Applies the main palette to each view. A view with no size yet is handled once, on the first
     * layout change that gives it a size, because bitmaps cannot be zero-sized. Calling this again
     * on a view whose background is already a gradient works, since only that background's alpha
     * is kept.
     */
    protected void applyThemeBackground(AppSettings settings, View... views) {
        // The color list is looked up once here and captured by any deferred listener, so a
        // settings change between this call and the view's first layout is not picked up.
        List<String> colors = ContentFormats.ColorPalettes.PALETTE_GREEN.get(settings.getBack1Theme());

        for (View view : views) {
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                Drawable originalDrawable = view.getBackground();
                if (originalDrawable == null) {
                    // This bitmap is later stretched to the view's real size in drawToBitmap,
                    // because setBounds there covers the full width by height.
                    originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                    new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                }
                // A new bitmap is built on every call, so the gradient is computed from a snapshot
                // of whatever background the view shows right now.
                Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                view.setBackground(gradientDrawable);
            } else {
                // Each call on a zero-sized view registers its own listener, and each listener
                // acts independently.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        // Layout passes that leave either side at zero are skipped, which keeps
                        // the listener attached for a later pass.
                        if (view.getWidth() == 0 || view.getHeight() == 0) return;
                        // The listener is removed before repainting, so any layout that the new
                        // background triggers does not run this again.
                        view.removeOnLayoutChangeListener(this);

                        Drawable originalDrawable = view.getBackground();
                        if (originalDrawable == null) {
                            originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                            new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                        }
                        Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                        Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                        BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                        view.setBackground(gradientDrawable);
                    }
                });
            }
        }
    }

    /**
     * Same flow as applyThemeBackground, but it reads App.getSettings() at call time, and its
     * deferred path wraps the bitmap and color steps in a try block.
     */
    protected void applyAppBackground(View... views) {
        List<String> colors = ContentFormats.ColorPalettes.PALETTE_GREEN.get(App.getSettings().getBack1Theme());

        for (View view : views) {
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                Drawable originalDrawable = view.getBackground();
                if (originalDrawable == null) {
                    originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                    new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                }
                Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                view.setBackground(gradientDrawable);
            } else {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        if (view.getWidth() == 0 || view.getHeight() == 0) return;
                        view.removeOnLayoutChangeListener(this);

                        Drawable originalDrawable = view.getBackground();
                        if (originalDrawable == null) {
                            originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                            new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                        }

                        // Color.parseColor inside applyGradient also throws
                        // IllegalArgumentException for a string it cannot parse, so this catch
                        // leaves the background unchanged in that case too.
                        try {
                            Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                            Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                            BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                            view.setBackground(gradientDrawable);
                        } catch (IllegalArgumentException e) {
                            // bitmap creation fails while the view still has a zero size
                        }
                    }
                });
            }
        }
    }


    /**
     * Same masking flow as applyThemeBackground, but using PALETTE_YELLOW keyed by getBack2Theme
     * from the passed settings; the first color becomes the top of the gradient.
     */
    protected void applyThemeSecondaryBackground(AppSettings settings, View... views) {
        List<String> colors = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(settings.getBack2Theme());

        for (View view : views) {
            if (view.getWidth() != 0 && view.getHeight() != 0) {
                Drawable originalDrawable = view.getBackground();

                if (originalDrawable == null) {
                    originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                    new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                }
                Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                view.setBackground(gradientDrawable);
            } else {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        if (view.getWidth() == 0 || view.getHeight() == 0) return;
                        view.removeOnLayoutChangeListener(this);

                        Drawable originalDrawable = view.getBackground();
                        if (originalDrawable == null) {
                            originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                            new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                        }
                        Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                        Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                        BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                        view.setBackground(gradientDrawable);
                    }
                });
            }
        }
    }

    /**
     * App-settings counterpart of applyThemeSecondaryBackground, read at call time; unlike
     * applyAppBackground, its deferred path has no try block around the bitmap steps.
     */
    protected void applyAppSecondaryBackground(View... views) {
        List<String> colors = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(App.getSettings().getBack2Theme());

        for (View view : views) {
            if (view.getWidth() != 0 && view.getHeight() != 0) {

                Drawable originalDrawable = view.getBackground();
                if (originalDrawable == null) {
                    originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                    new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);

                }
                Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);

                view.setBackground(gradientDrawable);
            } else {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (view.getWidth() == 0 || view.getHeight() == 0) return;
                        view.removeOnLayoutChangeListener(this);

                        Drawable originalDrawable = view.getBackground();
                        if (originalDrawable == null) {
                            originalDrawable = new BitmapDrawable(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888));
                            new Canvas(((BitmapDrawable) originalDrawable).getBitmap()).drawColor(0xFFFFFFFF);
                        }
                        Bitmap originalBitmap = drawToBitmap(originalDrawable, view.getWidth(), view.getHeight());
                        Bitmap gradientBitmap = applyGradient(originalBitmap, colors);
                        BitmapDrawable gradientDrawable = new BitmapDrawable(gradientBitmap);
                        view.setBackground(gradientDrawable);
                    }
                });
            }
        }
    }

    /**
     * Sets every given view to the first color of the PALETTE_WHITE entry for getText1Theme;
     * Color.parseColor throws IllegalArgumentException if that string is not a valid color.
     */
    protected void applyThemeTextColor(AppSettings settings, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(settings.getText1Theme()).get(0)));
        }
    }

    /**
     * Same as applyThemeTextColor, but it re-reads App.getSettings() and re-parses the color for
     * each view.
     */
    protected void applyAppTextColor(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
        }
    }

    /**
     * Uses only the first color of the PALETTE_DARK entry for getText2Theme, so any second palette
     * color is ignored for text.
     */
    protected void applyThemeAccentTextColor(AppSettings settings, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_DARK.get(settings.getText2Theme()).get(0)));
        }
    }

    /**
     * Settings come from App.getSettings() on each iteration, as in applyAppTextColor.
     */
    protected void applyAppAccentTextColor(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_DARK.get(App.getSettings().getText2Theme()).get(0)));
        }
    }
}
