/*
 * Shows a dialog of five preset QR code sizes. Each button writes its value into the static
 * qrConfig of CustomizeActivity, redraws the code from the stored qrCodeText and closes the
 * dialog. The values run from 200 for very small to 600 for huge, in steps of 100. The static
 * state in CustomizeActivity must already be set up before any button is pressed.
 */
package com.qr.scanner.reader.custom.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.CustomizeActivity;

public class SizeDialog extends Dialog {
    private CustomizeActivity customizeActivity;

    public SizeDialog(Activity activity) {
        super(activity);
        // The cast throws ClassCastException when the activity is not a CustomizeActivity.
        this.customizeActivity = (CustomizeActivity) activity;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the layout itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.size_dialog);
        // Attaches the five click listeners from SizeDialog_ViewBinding. There are no view fields
        // to fill.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onHugeClicked() {
        // The size is set before showQrCode, so the redraw already uses 600, the largest preset.
        CustomizeActivity.qrConfig.setSize(600);
        CustomizeActivity.showQrCode(CustomizeActivity.qrCodeText);
        dismiss();
    }

    @OnClick
    public void onMediumClicked() {
        CustomizeActivity.qrConfig.setSize(400);
        // Medium is 400, between small (300) and large (500).
        CustomizeActivity.showQrCode(CustomizeActivity.qrCodeText);
        dismiss();
    }

    @OnClick
    public void onSmallClicked() {
        CustomizeActivity.qrConfig.setSize(300);
        CustomizeActivity.showQrCode(CustomizeActivity.qrCodeText);
        dismiss();
    }

    @OnClick
    public void onLargeClicked() {
        CustomizeActivity.qrConfig.setSize(500);
        CustomizeActivity.showQrCode(CustomizeActivity.qrCodeText);
        dismiss();
    }

    @OnClick
    public void onVerySmallClicked() {
        // 200 is the smallest of the five presets.
        CustomizeActivity.qrConfig.setSize(200);
        CustomizeActivity.showQrCode(CustomizeActivity.qrCodeText);
        dismiss();
    }
}
