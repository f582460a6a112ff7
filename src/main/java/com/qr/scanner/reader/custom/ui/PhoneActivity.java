/*
 * Collects a phone number and opens the QR generator with it as tel content. generateQr prefixes
 * the typed text with the tel prefix and starts GereratorQRActivity with the result under the
 * CODE_TO_QR extra. onResume reapplies the themed background and the back-icon color each time the
 * screen comes back into view.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class PhoneActivity extends GradientActivity {

  private StringBuffer qrContent = new StringBuffer(ContentFormats.Tel.TEL_PREFIX);

  @BindView(R.id.llBack) protected LinearLayout llBack;
  @BindView(R.id.ivBack) protected ImageView ivBack;
  @BindView(R.id.fullBack) protected LinearLayout fullBack;
  @BindView(R.id.etPhone) protected EditText etPhone;

  private void generateQr() {
    // Rebuilt from the prefix on each call so repeated taps don't stack earlier numbers; an empty
    // field still sends just the prefix.
    qrContent = new StringBuffer(ContentFormats.Tel.TEL_PREFIX);

    String phone = etPhone.getText().toString();
    qrContent.append(phone);


    Intent intent = new Intent(PhoneActivity.this, GereratorQRActivity.class);
    intent.putExtra("CODE_TO_QR", qrContent.toString());
    PhoneActivity.this.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_phone);
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    applyAppBackground(llBack);
    // Takes the first color of the palette entry chosen by the text theme setting;
    // Color.parseColor throws on a string it cannot read.
    ivBack.setColorFilter(Color.parseColor(
        ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
  }

  @OnClick public void onFinishClicked() {
    finish();
  }

  @OnClick public void onGenerateClicked() {
    generateQr();
  }
}
