/*
 * Lets the user pick four theme values, a primary and a secondary background and a primary and a
 * secondary text style, each from a row of five tappable swatches, and previews the picks on this
 * screen. On create, the four values are copied from App.getSettings() into a separate AppSettings
 * working copy. Clicks change only that copy, move the check marks and reapply colors through
 * helpers inherited from GradientActivity. Each swatch is recolored after layout by drawing its
 * background into a bitmap and tinting it with its palette colors. Swatches 3 to 5 of every row
 * are pro: without premium, picking one sets a flag, and leaving then shows a purchase dialog
 * instead of writing the working copy back.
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
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.loader.AppodealInterstitialLoader;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.dialog.OpenPurchaseDialog;
import com.qr.scanner.reader.custom.utils.ContentFormats;
import com.qr.scanner.reader.custom.storage.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The applyTheme* helpers called from applyThemeColors come from GradientActivity and take an
 * AppSettings instance plus the views to color.
 */
public class ThemesActivity extends GradientActivity {

    /**
     * Swatch views are named by a row digit and a position digit; the position equals the theme
     * number 1 to 5 that the click handlers store and the update methods read back. These five
     * form the secondary background row, stored as the back2 theme.
     */
    @BindView(R.id.ivBack21)
    protected ImageView ivBack21;
    @BindView(R.id.ivBack22)
    protected ImageView ivBack22;
    @BindView(R.id.ivBack23)
    protected ImageView ivBack23;
    @BindView(R.id.ivBack24)
    protected ImageView ivBack24;
    @BindView(R.id.ivBack25)
    protected ImageView ivBack25;

    /**
     * Primary background row; positions 3 to 5 have matching tvPro labels below, which refreshAll
     * hides for premium users.
     */
    @BindView(R.id.ivBack11)
    protected ImageView ivBack11;
    @BindView(R.id.ivBack12)
    protected ImageView ivBack12;
    @BindView(R.id.ivBack13)
    protected ImageView ivBack13;
    @BindView(R.id.ivBack14)
    protected ImageView ivBack14;
    @BindView(R.id.ivBack15)
    protected ImageView ivBack15;
    @BindView(R.id.tvProBack13)
    protected TextView tvProBack13;
    @BindView(R.id.tvProBack14)
    protected TextView tvProBack14;
    @BindView(R.id.tvProBack15)
    protected TextView tvProBack15;
    @BindView(R.id.tvProBack23)
    protected TextView tvProBack23;
    @BindView(R.id.tvProBack24)
    protected TextView tvProBack24;
    @BindView(R.id.tvProBack25)
    protected TextView tvProBack25;

    /**
     * Pro labels and pro swatches, filled by initButtonLists; isFreeChoice matches a clicked view
     * against proImageViews by view id.
     */
    private List<TextView> proTextViews;
    private List<ImageView> proImageViews;

    /**
     * One list per row, in position order, used to clear check marks; allButtonRows groups the
     * four so applyPreviewBackgrounds can walk every swatch.
     */
    private List<ImageView> backButtons1;
    private List<ImageView> backButtons2;
    private List<ImageView> textButtons1;
    private List<ImageView> textButtons2;
    private List<List<ImageView>> allButtonRows;

    /**
     * Primary text row; ivText11 gets a green-tinted check when selected.
     */
    @BindView(R.id.ivText11)
    protected ImageView ivText11;
    @BindView(R.id.ivText12)
    protected ImageView ivText12;
    @BindView(R.id.ivText13)
    protected ImageView ivText13;
    @BindView(R.id.ivText14)
    protected ImageView ivText14;
    @BindView(R.id.ivText15)
    protected ImageView ivText15;
    @BindView(R.id.tvProText13)
    protected TextView tvProText13;
    @BindView(R.id.tvProText14)
    protected TextView tvProText14;
    @BindView(R.id.tvProText15)
    protected TextView tvProText15;
    @BindView(R.id.tvProText23)
    protected TextView tvProText23;
    @BindView(R.id.tvProText24)
    protected TextView tvProText24;
    @BindView(R.id.tvProText25)
    protected TextView tvProText25;

    /**
     * Secondary text row, stored as the text2 theme.
     */
    @BindView(R.id.ivText21)
    protected ImageView ivText21;
    @BindView(R.id.ivText22)
    protected ImageView ivText22;
    @BindView(R.id.ivText23)
    protected ImageView ivText23;
    @BindView(R.id.ivText24)
    protected ImageView ivText24;
    @BindView(R.id.ivText25)
    protected ImageView ivText25;

    /**
     * Views that applyThemeColors recolors to preview the current picks.
     */
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.sv)
    protected View sv;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.viewBack)
    protected View viewBack;
    @BindView(R.id.tvBackgroundColor)
    protected TextView tvBackgroundColor;
    @BindView(R.id.tvTextColor)
    protected TextView tvTextColor;
    @BindView(R.id.tvText2Color)
    protected TextView tvText2Color;
    @BindView(R.id.tvBackground2Color)
    protected TextView tvBackground2Color;

    /**
     * Working copy of the four theme numbers; only onBackPressed copies them back into
     * App.getSettings().
     */
    private AppSettings themeSettings;

    /**
     * Each click sets its row's flag to whether that pick is a pro swatch without premium; a later
     * free pick in the same row sets it false again.
     */
    private boolean back1Changed, back2Changed, text1Changed, text2Changed;

    /**
     * Renders a drawable at the given size into a new ARGB bitmap; a width or height of zero makes
     * Bitmap.createBitmap throw, which is why the caller waits for layout.
     */
    private Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds decide where the drawable paints on the canvas, so they are set to cover the
        // whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of source whose visible pixels take a top-to-bottom fill: a gradient from the
     * first to the second color when the list has two or more entries, otherwise a flat first
     * color. Entries go through Color.parseColor, which throws on strings it cannot parse, and an
     * empty list throws at colors.get(0).
     */
    private Bitmap applyGradient(Bitmap source, List<String> colors) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // The source is drawn first so the SRC_IN pass below has its alpha to keep.
        canvas.drawBitmap(source, 0, 0, null);

        Paint paint = new Paint();
        if (colors.size() > 1) {
            LinearGradient gradient = new LinearGradient(
                    0, 0, 0, height,
                    Color.parseColor(colors.get(0)),
                    Color.parseColor(colors.get(1)),
                    Shader.TileMode.CLAMP
            );
            paint.setShader(gradient);
            // SRC_IN keeps the existing alpha and takes the shader's color, so transparent corners
            // of the swatch stay transparent and only its shape is tinted; entries after the
            // second are ignored.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawRect(0, 0, width, height, paint);
        } else {
            String color = colors.get(0);
            // Both gradient stops use the same color, which makes this a solid fill drawn the same
            // way as the two-color branch.
            LinearGradient gradient = new LinearGradient(
                    0, 0, 0, height,
                    Color.parseColor(colors.get(0)),
                    Color.parseColor(colors.get(0)),
                    Shader.TileMode.CLAMP
            );
            paint.setShader(gradient);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawRect(0, 0, width, height, paint);

            // A white swatch gets a black outline while the first secondary background is selected
            if (color.equals("#ffffff") && themeSettings.getBack2Theme() == 1) {
                Paint borderPaint = new Paint();
                borderPaint.setColor(Color.BLACK);
                borderPaint.setStrokeWidth(4f);
                borderPaint.setStyle(Paint.Style.STROKE);

                // With a width of 100 the circle is centered at 50 and has radius 47; the 4-pixel
                // stroke is centered on that radius and spans 45 to 49, so it stays inside the
                // bitmap.
                float centerX = width / 2;
                float centerY = height / 2;
                float radius = (width / 2) - 3;

                canvas.drawCircle(centerX, centerY, radius, borderPaint);
            }
        }

        return resultBitmap;
    }

    // Premium users may pick anything; otherwise the pro swatches are not free
    private boolean isFreeChoice(ImageView view) {
        if (PurchaseHelper.isPremium()) {
            return true;
        }

        // Matching is by view id, so the pro set is exactly the twelve views added to
        // proImageViews.
        for (ImageView imageView : proImageViews) {
            if (imageView.getId() == view.getId()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Moves the check mark to the primary background swatch matching the stored theme and recolors
     * the preview; a stored value outside 1 to 5 leaves every swatch in the row unchecked but
     * still applies colors.
     */
    private void updateBack1Selection() {
        // Clearing first means at most one swatch in the row shows a check.
        clearChecks(backButtons1);
        ImageView nextCheck = null;
        switch (themeSettings.getBack1Theme()) {
            case 1:
                nextCheck = ivBack11;
                break;
            case 2:
                nextCheck = ivBack12;
                break;
            case 3:
                nextCheck = ivBack13;
                break;
            case 4:
                nextCheck = ivBack14;
                break;
            case 5:
                nextCheck = ivBack15;
                break;
        }
        if (nextCheck != null) {
            nextCheck.setImageResource(R.drawable.ic_check);
        }
        // Each update method ends here, so one pick repaints the whole preview.
        applyThemeColors();
    }

    /**
     * Same flow as updateBack1Selection for the secondary background row, reading getBack2Theme.
     */
    private void updateBack2Selection() {
        clearChecks(backButtons2);
        ImageView nextCheck = null;
        switch (themeSettings.getBack2Theme()) {
            case 1:
                nextCheck = ivBack21;
                break;
            case 2:
                nextCheck = ivBack22;
                break;
            case 3:
                nextCheck = ivBack23;
                break;
            case 4:
                nextCheck = ivBack24;
                break;
            case 5:
                nextCheck = ivBack25;
                break;
        }
        if (nextCheck != null) {
            nextCheck.setImageResource(R.drawable.ic_check);

            // mutate() gives this view's check drawable its own state, so the green filter does
            // not carry over to other views showing the same ic_check resource.
            if (nextCheck.getId() == R.id.ivBack21) {
                nextCheck.getDrawable().mutate().setColorFilter(
                        getResources().getColor(R.color.green),
                        PorterDuff.Mode.SRC_IN
                );
            }
        }
        applyThemeColors();
    }

    private void updateText1Selection() {
        clearChecks(textButtons1);
        ImageView nextCheck = null;
        switch (themeSettings.getText1Theme()) {
            case 1:
                nextCheck = ivText11;
                break;
            case 2:
                nextCheck = ivText12;
                break;
            case 3:
                nextCheck = ivText13;
                break;
            case 4:
                nextCheck = ivText14;
                break;
            case 5:
                nextCheck = ivText15;
                break;
        }
        if (nextCheck != null) {
            nextCheck.setImageResource(R.drawable.ic_check);

            // Same green tint as for ivBack21, applied when the first primary text swatch is
            // checked.
            if (nextCheck.getId() == R.id.ivText11) {
                nextCheck.getDrawable().mutate().setColorFilter(
                        getResources().getColor(R.color.green),
                        PorterDuff.Mode.SRC_IN
                );
            }
        }
        applyThemeColors();
    }

    /**
     * Secondary text counterpart, with no tint on the check.
     */
    private void updateText2Selection() {
        clearChecks(textButtons2);
        ImageView nextCheck = null;
        switch (themeSettings.getText2Theme()) {
            case 1:
                nextCheck = ivText21;
                break;
            case 2:
                nextCheck = ivText22;
                break;
            case 3:
                nextCheck = ivText23;
                break;
            case 4:
                nextCheck = ivText24;
                break;
            case 5:
                nextCheck = ivText25;
                break;
        }
        if (nextCheck != null) {
            nextCheck.setImageResource(R.drawable.ic_check);
        }
        applyThemeColors();
    }

    /**
     * Only the foreground image is removed; the background, which holds the colored swatch, stays.
     */
    private void clearChecks(List<ImageView> imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(null);
        }
    }

    // Recolors the swatch's background once it has been laid out and has a size
    private void applyPreviewGradient(ImageView target, List<String> colors) {
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first makes each registration run once, on the next layout
                // change after it was added.
                target.removeOnLayoutChangeListener(this);

                Drawable drawable = target.getBackground();

                // The background read here is the tinted bitmap from an earlier pass if there was
                // one, so repeated passes work on that bitmap rather than the layout's original
                // drawable.
                Bitmap bitmap = drawToBitmap(drawable, target.getWidth(), target.getHeight());
                Bitmap gradientBitmap = applyGradient(bitmap, colors);

                Drawable newBackground = new BitmapDrawable(gradientBitmap);
                target.setBackground(newBackground);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it copies the bound field values into the lists and
     * those fields are null before binding.
     */
    private void initButtonLists() {
        proTextViews = new ArrayList<TextView>(){{
            add(tvProBack13);
            add(tvProBack14);
            add(tvProBack15);

            add(tvProBack23);
            add(tvProBack24);
            add(tvProBack25);

            add(tvProText13);
            add(tvProText14);
            add(tvProText15);

            add(tvProText23);
            add(tvProText24);
            add(tvProText25);
        }};

        // Positions 3 to 5 of every row; isFreeChoice treats these as pro.
        proImageViews = new ArrayList<ImageView>(){{
            add(ivBack13);
            add(ivBack14);
            add(ivBack15);

            add(ivBack23);
            add(ivBack24);
            add(ivBack25);

            add(ivText13);
            add(ivText14);
            add(ivText15);

            add(ivText23);
            add(ivText24);
            add(ivText25);
        }};

        backButtons1 = new ArrayList<ImageView>(){{
            add(ivBack11);
            add(ivBack12);
            add(ivBack13);
            add(ivBack14);
            add(ivBack15);
        }};

        backButtons2 = new ArrayList<ImageView>(){{
            add(ivBack21);
            add(ivBack22);
            add(ivBack23);
            add(ivBack24);
            add(ivBack25);
        }};

        textButtons1 = new ArrayList<ImageView>(){{
            add(ivText11);
            add(ivText12);
            add(ivText13);
            add(ivText14);
            add(ivText15);
        }};

        textButtons2 = new ArrayList<ImageView>(){{
            add(ivText21);
            add(ivText22);
            add(ivText23);
            add(ivText24);
            add(ivText25);
        }};

        // The order here is the order in which applyPreviewBackgrounds visits the rows.
        allButtonRows = new ArrayList<List<ImageView>>(){{
            add(backButtons1);
            add(backButtons2);
            add(textButtons1);
            add(textButtons2);
        }};
    }

    /**
     * Rebuilds the screen from the working copy: registers swatch recoloring, hides pro labels for
     * premium users, then sets the checks in all four rows. applyThemeColors therefore runs four
     * times, once per update call.
     */
    private void refreshAll() {
        applyPreviewBackgrounds();

        if (PurchaseHelper.isPremium()) {
            for (TextView text : proTextViews) {
                text.setVisibility(View.GONE);
            }
        }

        updateBack1Selection();
        updateBack2Selection();
        updateText1Selection();
        updateText2Selection();
    }

    /**
     * Maps each swatch id to one palette list: primary backgrounds use PALETTE_GREEN, secondary
     * backgrounds PALETTE_YELLOW, primary text PALETTE_WHITE and secondary text PALETTE_DARK,
     * passing the swatch's position 1 to 5 to get. For example ivText23 gets PALETTE_DARK.get(3).
     * The repaint itself happens later in the layout listener.
     */
    private void applyPreviewBackgrounds() {
        for (List<ImageView> imageViews : allButtonRows) {
            for (ImageView imageView : imageViews) {
                List<String> theme = null;
                switch (imageView.getId()) {
                    case R.id.ivBack11:
                        theme = ContentFormats.ColorPalettes.PALETTE_GREEN.get(1);
                        break;
                    case R.id.ivBack12:
                        theme = ContentFormats.ColorPalettes.PALETTE_GREEN.get(2);
                        break;
                    case R.id.ivBack13:
                        theme = ContentFormats.ColorPalettes.PALETTE_GREEN.get(3);
                        break;
                    case R.id.ivBack14:
                        theme = ContentFormats.ColorPalettes.PALETTE_GREEN.get(4);
                        break;
                    case R.id.ivBack15:
                        theme = ContentFormats.ColorPalettes.PALETTE_GREEN.get(5);
                        break;

                    case R.id.ivBack21:
                        theme = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(1);
                        break;
                    case R.id.ivBack22:
                        theme = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(2);
                        break;
                    case R.id.ivBack23:
                        theme = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(3);
                        break;
                    case R.id.ivBack24:
                        theme = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(4);
                        break;
                    case R.id.ivBack25:
                        theme = ContentFormats.ColorPalettes.PALETTE_YELLOW.get(5);
                        break;

                    case R.id.ivText11:
                        theme = ContentFormats.ColorPalettes.PALETTE_WHITE.get(1);
                        break;
                    case R.id.ivText12:
                        theme = ContentFormats.ColorPalettes.PALETTE_WHITE.get(2);
                        break;
                    case R.id.ivText13:
                        theme = ContentFormats.ColorPalettes.PALETTE_WHITE.get(3);
                        break;
                    case R.id.ivText14:
                        theme = ContentFormats.ColorPalettes.PALETTE_WHITE.get(4);
                        break;
                    case R.id.ivText15:
                        theme = ContentFormats.ColorPalettes.PALETTE_WHITE.get(5);
                        break;

                    case R.id.ivText21:
                        theme = ContentFormats.ColorPalettes.PALETTE_DARK.get(1);
                        break;
                    case R.id.ivText22:
                        theme = ContentFormats.ColorPalettes.PALETTE_DARK.get(2);
                        break;
                    case R.id.ivText23:
                        theme = ContentFormats.ColorPalettes.PALETTE_DARK.get(3);
                        break;
                    case R.id.ivText24:
                        theme = ContentFormats.ColorPalettes.PALETTE_DARK.get(4);
                        break;
                    case R.id.ivText25:
                        theme = ContentFormats.ColorPalettes.PALETTE_DARK.get(5);
                        break;
                }

                // A view id outside the switch leaves theme null and the swatch is skipped.
                if (theme != null) {
                    applyPreviewGradient(imageView, theme);
                }
            }
        }
    }

    /**
     * Passes the working copy rather than App.getSettings(), so the screen shows picks that are
     * not saved yet.
     */
    private void applyThemeColors() {
        applyThemeBackground(themeSettings, viewBack);
        applyThemeSecondaryBackground(themeSettings, sv, flRoot);
        applyThemeTextColor(themeSettings, tvTitle);
        applyThemeAccentTextColor(themeSettings, tvBackgroundColor, tvTextColor, tvText2Color, tvBackground2Color);
    }

    /**
     * Records whether this pick is a locked pro swatch, stores the position as the back1 theme
     * even when locked so the preview shows it, then redraws the row and registers swatch
     * recoloring again.
     */
    @OnClick({R.id.ivBack11, R.id.ivBack12, R.id.ivBack13, R.id.ivBack14, R.id.ivBack15})
    protected void onBack1Clicked(ImageView view) {
        // For example, without premium tapping ivBack14 sets the flag true and tapping ivBack12
        // afterwards sets it false again.
        back1Changed = !isFreeChoice(view);
        int theme = -1;
        switch (view.getId()) {
            case R.id.ivBack11:
                theme = 1;
                break;
            case R.id.ivBack12:
                theme = 2;
                break;
            case R.id.ivBack13:
                theme = 3;
                break;
            case R.id.ivBack14:
                theme = 4;
                break;
            case R.id.ivBack15:
                theme = 5;
                break;
        }

        // -1 remains only for an id outside the switch, which leaves the stored theme untouched.
        if (theme != -1) {
            themeSettings.setBack1Theme(theme);
        }

        updateBack1Selection();
        applyPreviewBackgrounds();
    }

    /**
     * Secondary background counterpart; setBack2Theme runs before applyPreviewBackgrounds, and
     * applyGradient reads getBack2Theme when the listener later fires to decide on the white
     * swatch outline.
     */
    @OnClick({R.id.ivBack21, R.id.ivBack22, R.id.ivBack23, R.id.ivBack24, R.id.ivBack25})
    protected void onBack2Clicked(ImageView view) {
        back2Changed = !isFreeChoice(view);
        int theme = -1;
        switch (view.getId()) {
            case R.id.ivBack21:
                theme = 1;
                break;
            case R.id.ivBack22:
                theme = 2;
                break;
            case R.id.ivBack23:
                theme = 3;
                break;
            case R.id.ivBack24:
                theme = 4;
                break;
            case R.id.ivBack25:
                theme = 5;
                break;
        }

        if (theme != -1) {
            themeSettings.setBack2Theme(theme);
        }

        updateBack2Selection();
        applyPreviewBackgrounds();
    }

    /**
     * Sends the on-screen back view through the same save or purchase logic as the system back
     * key.
     */
    @OnClick(R.id.viewBack)
    protected void onBackClicked() {
        onBackPressed();
    }

    /**
     * Decides whether the working copy is written back to App.getSettings() before the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        // Premium users always save, whatever the flags hold.
        if (PurchaseHelper.isPremium()) {
            App.getSettings().setText1Theme(themeSettings.getText1Theme());
            App.getSettings().setText2Theme(themeSettings.getText2Theme());
            App.getSettings().setBack1Theme(themeSettings.getBack1Theme());
            App.getSettings().setBack2Theme(themeSettings.getBack2Theme());

            super.onBackPressed();
            return;
        }

        // A pro swatch was picked without premium: offer the purchase instead of saving
        if (text1Changed || back1Changed || back2Changed || text2Changed) {
            // onConfirm opens the promo and keeps this screen open with nothing saved; onCancel
            // closes the screen without writing the working copy back.
            OpenPurchaseDialog.show(ThemesActivity.this, new OpenPurchaseDialog.PurchaseListener() {
                @Override
                public void onConfirm() {
                    PurchaseHelper.openPromo(ThemesActivity.this);
                }

                @Override
                public void onCancel() {
                    // ThemesActivity.super calls the inherited onBackPressed directly; calling
                    // onBackPressed() here would run this check again and reopen the dialog.
                    ThemesActivity.super.onBackPressed();
                }
            });
        } else {
            // No locked pick is pending, so the working copy is saved as for premium users.
            App.getSettings().setText1Theme(themeSettings.getText1Theme());
            App.getSettings().setText2Theme(themeSettings.getText2Theme());
            App.getSettings().setBack1Theme(themeSettings.getBack1Theme());
            App.getSettings().setBack2Theme(themeSettings.getBack2Theme());

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_activity);

        ButterKnife.bind(this);

        // The working copy starts from App.getSettings()'s four theme values below; onBackPressed
        // is where they are written back.
        themeSettings = new AppSettings();

        themeSettings.setBack1Theme((App.getSettings().getBack1Theme()));
        themeSettings.setBack2Theme((App.getSettings().getBack2Theme()));
        themeSettings.setText1Theme((App.getSettings().getText1Theme()));
        themeSettings.setText2Theme((App.getSettings().getText2Theme()));

        // The lists must exist before refreshAll, which walks them.
        initButtonLists();
        refreshAll();

        // Without premium an interstitial is shown with about a 30% chance, since Math.random()
        // returns a value in [0, 1).
        if (!PurchaseHelper.isPremium() && Math.random() > 0.7) {
            AppodealInterstitialLoader.showInterstitial(this, false, App.getSettings().isPersonalizeAd(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies colors each time the screen returns to the foreground, such as after the promo
        // opened from the purchase dialog.
        applyThemeColors();
    }

    /**
     * Same flow as onBack1Clicked for primary text; the check set here directly is cleared and set
     * again by updateText1Selection from the stored theme.
     */
    @OnClick({R.id.ivText11, R.id.ivText12, R.id.ivText13, R.id.ivText14, R.id.ivText15})
    protected void onText1Clicked(ImageView view) {
        text1Changed = !isFreeChoice(view);
        int theme = -1;
        switch (view.getId()) {
            case R.id.ivText11:
                theme = 1;
                break;
            case R.id.ivText12:
                theme = 2;
                break;
            case R.id.ivText13:
                theme = 3;
                break;
            case R.id.ivText14:
                theme = 4;
                break;
            case R.id.ivText15:
                theme = 5;
                break;
        }

        if (theme != -1) {
            themeSettings.setText1Theme(theme);
        }

        clearChecks(textButtons1);
        view.setImageResource(R.drawable.ic_check);

        updateText1Selection();
        applyPreviewBackgrounds();
    }

    /**
     * Secondary text counterpart of onText1Clicked, storing the position as the text2 theme.
     */
    @OnClick({R.id.ivText21, R.id.ivText22, R.id.ivText23, R.id.ivText24, R.id.ivText25})
    protected void onText2Clicked(ImageView view) {
        text2Changed = !isFreeChoice(view);
        int theme = -1;
        switch (view.getId()) {
            case R.id.ivText21:
                theme = 1;
                break;
            case R.id.ivText22:
                theme = 2;
                break;
            case R.id.ivText23:
                theme = 3;
                break;
            case R.id.ivText24:
                theme = 4;
                break;
            case R.id.ivText25:
                theme = 5;
                break;
        }

        if (theme != -1) {
            themeSettings.setText2Theme(theme);
        }

        updateText2Selection();
        applyPreviewBackgrounds();
    }

}
