/*
 * Shows a tips screen whose colours come from the app's theme settings, applied once at creation,
 * and closes it from its back button. Views are bound by ButterKnife after the layout is set; the
 * inherited helpers then colour them.
 */
package com.qr.scanner.reader.custom.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class TipsActivity extends GradientActivity {
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    @BindView(R.id.tvQrTitle1)
    protected TextView tvQrTitle1;
    @BindView(R.id.tvQrTitle2)
    protected TextView tvQrTitle2;
    @BindView(R.id.tvQrTitle3)
    protected TextView tvQrTitle3;
    @BindView(R.id.tvQrTitle4)
    protected TextView tvQrTitle4;
    @BindView(R.id.tvQrTitle5)
    protected TextView tvQrTitle5;
    @BindView(R.id.tvQrTitle6)
    protected TextView tvQrTitle6;
    @BindView(R.id.tvQrTitle7)
    protected TextView tvQrTitle7;
    @BindView(R.id.viewBack)
    protected View viewBack;
    @BindView(R.id.flRoot)
    protected View flRoot;

    @BindView(R.id.ibBack)
    protected ImageButton ibBack;

    /**
     * Routes the on-screen back button to onBackPressed, so it behaves exactly like the system
     * back key.
     */
    @OnClick
    protected void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up every bound id in this layout and
        // throws if one is absent.
        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);
        // Theme colours are applied only here in onCreate, so a theme changed while this screen is
        // in the background shows only after the activity is recreated.
        applyAppBackground(viewBack);
        applyAppSecondaryBackground(flRoot);
        applyAppTextColor(tvTitle);
        // All seven QR title views get the same accent colour in one call.
        applyAppAccentTextColor(tvQrTitle1, tvQrTitle2, tvQrTitle3, tvQrTitle4, tvQrTitle5, tvQrTitle6, tvQrTitle7);

        // Takes the first colour string from the white palette entry chosen by the current text
        // theme. Color.parseColor throws IllegalArgumentException if that string is not a valid
        // colour such as #FFFFFF.
        ibBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
