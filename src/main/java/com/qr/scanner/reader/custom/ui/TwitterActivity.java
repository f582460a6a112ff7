/*
 * Collects a Twitter ID and opens the QR generator with that ID joined to a fixed Twitter prefix.
 * Clicks arrive through the ButterKnife binding: the back image closes the screen and the generate
 * button runs the check and launch in generateQr.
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

public class TwitterActivity extends GradientActivity {

    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.etId)
    protected EditText etId;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which needs the inflated views to fill
        // the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a theme changed while this screen was hidden is picked up on
        // return.
        applyAppBackground(llBack);
        // Tints the back image with the first colour string of the white palette entry for the
        // current text theme; an unparseable string makes parseColor throw.
        ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }

    @OnClick
    public void onGenerateClicked() {
        generateQr();
    }

    @OnClick
    public void onFinishClicked() {
        finish();
    }

    private void generateQr() {
        // Only an empty field is rejected; whitespace-only input passes and gets prefixed.
        if (etId.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter your Twitter ID", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, GereratorQRActivity.class);
            // For example, if the ID entered is abc, the extra is TWITTER_PREFIX followed by abc,
            // passed under the key CODE_TO_QR.
            intent.putExtra("CODE_TO_QR", ContentFormats.Twitter.TWITTER_PREFIX + etId.getText().toString());
            startActivity(intent);
        }
    }
}
