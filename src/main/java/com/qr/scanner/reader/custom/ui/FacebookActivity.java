/*
 * Takes a Facebook ID and, when it is not empty, opens GereratorQRActivity with FACEBOOK_PREFIX
 * followed by that ID in the CODE_TO_QR extra; an empty field shows a short toast and opens
 * nothing.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class FacebookActivity extends GradientActivity {
    @BindView(R.id.etId)
    protected EditText etId;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;

    private void generateQr() {
        // Only emptiness is checked: spaces count as input, and the text is appended as typed. For
        // example, an ID of abc yields FACEBOOK_PREFIX followed by abc.
        if (this.etId.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter your Facebook ID", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, GereratorQRActivity.class);
        intent.putExtra("CODE_TO_QR", ContentFormats.Facebook.FACEBOOK_PREFIX + this.etId.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_facebook);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onFinishClicked() {
        finish();
    }

    @OnClick
    public void onGenerateClicked() {
        generateQr();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so theme changes made elsewhere show on return; the back icon takes
        // the first colour of the PALETTE_WHITE entry for the current text theme.
        applyAppBackground(this.llBack);
        this.ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
