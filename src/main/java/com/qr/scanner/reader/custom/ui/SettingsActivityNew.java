/*
 * Settings screen that shows two stored flags in switches and writes each flip straight back to
 * the shared App settings, so other screens get the new value on their next App.getSettings()
 * call. The views are bound after the layout is set. Then the switches are filled, their listeners
 * attached and the theme colours applied once. The feedback row and the back button are handled by
 * click methods.
 */
package com.qr.scanner.reader.custom.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.AppActions;
import com.qr.scanner.reader.custom.utils.ContentFormats;

/**
 * Settings screen: scan beep and personalised ads on or off, each saved as soon as it changes, and
 * a feedback mail.
 */
public class SettingsActivityNew extends GradientActivity {
    /**
     * Typed as plain View, so the binding does no class check for it.
     */
    @BindView(R.id.flRoot)
    protected View flRoot;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.ibBack)
    protected ImageButton ibBack;
    @BindView(R.id.swBeep)
    protected SwitchCompat swBeep;
    @BindView(R.id.swPersonalizeAd)
    protected SwitchCompat swPersonalizeAd;
    @BindView(R.id.tvFeedback)
    protected TextView tvFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_new);
        // Binding needs the content view set just above, because every lookup searches the
        // activity's layout.
        ButterKnife.bind(this);

        // The switches show the stored values before their listeners are set.
        swBeep.setChecked(App.getSettings().isBeep());
        swPersonalizeAd.setChecked(App.getSettings().isPersonalizeAd());
        // Each change is saved at once, so it is kept however the screen is left. Attaching the
        // listeners after setChecked keeps the initial fill from saving back the values that were
        // just loaded.
        swBeep.setOnCheckedChangeListener((button, checked) -> {
            App.getSettings().setBeep(checked);
            App.getSettings().saveSettings();
        });
        swPersonalizeAd.setOnCheckedChangeListener((button, checked) -> {
            App.getSettings().setPersonalizeAd(checked);
            App.getSettings().saveSettings();
        });

        applyAppBackground(llBack);
        applyAppSecondaryBackground(flRoot);
        applyAppTextColor(tvTitle);
        applyAppAccentTextColor(swBeep, swPersonalizeAd, tvFeedback);
        // The back arrow's tint is the first colour in the white palette entry for the current
        // text theme. Color.parseColor throws IllegalArgumentException if that string is not a
        // colour. Colours are applied only in onCreate, so a theme changed on another screen shows
        // here only after this activity is recreated.
        ibBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }

    @OnClick(R.id.tvFeedback)
    protected void onFeedbackClicked() {
        AppActions.sendEmail(this);
    }

    @OnClick(R.id.ibBack)
    protected void onBackClicked() {
        finish();
    }
}
