/*
 * Takes a URL typed by the user and opens the QR generator with it unchanged. The back image
 * closes the screen and the generate button checks the field and launches the generator.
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

public class UrlActivity extends GradientActivity {

    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.etUrl)
    protected EditText etUrl;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come first, because ButterKnife.bind reads the views from this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, so a theme change made elsewhere appears when the user
        // returns.
        applyAppBackground(llBack);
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
        // Only an empty string is refused. There is no URL format check, so any non-empty text,
        // including spaces, is sent.
        if (etUrl.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter your URL", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, GereratorQRActivity.class);
            // The text is passed as typed, with no prefix, under the same CODE_TO_QR key the
            // Twitter screen uses.
            intent.putExtra("CODE_TO_QR", etUrl.getText().toString());
            startActivity(intent);
        }
    }
}
