/*
 * Screen with a phone field and a message field. When Generate is tapped, it turns them into an
 * SMS QR payload and hands it to GereratorQRActivity. Views are bound in onCreate, and the theme
 * colours are applied in onResume, so they follow a theme changed on another screen.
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

/**
 * Builds an smsto:number:message QR payload from the two fields, the form ResultScanActivity
 * parses back, and opens the generator screen with it.
 */
public class SmsActivity extends GradientActivity {

  @BindView(R.id.llBack) protected LinearLayout llBack;
  @BindView(R.id.ivBack) protected ImageView ivBack;
  @BindView(R.id.etPhone) protected EditText etPhone;
  @BindView(R.id.etMessage) protected EditText etMessage;

  /**
   * For number 123 and message hi, the payload is SMS_PREFIX followed by 123:hi. The colon after
   * the number is always added, even when both fields are empty.
   */
  private void generateQr() {
    // Both texts are used exactly as typed; empty fields still give a payload.
    String qrContent = ContentFormats.Sms.SMS_PREFIX + etPhone.getText().toString() + ":"
        + etMessage.getText().toString();

    // The payload travels as the CODE_TO_QR string extra, which is the key the generator screen
    // has to read.
    Intent intent = new Intent(SmsActivity.this, GereratorQRActivity.class);
    intent.putExtra("CODE_TO_QR", qrContent);
    SmsActivity.this.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_sms);
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    applyAppBackground(llBack);
    ivBack.setColorFilter(Color.parseColor(
        ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
  }

  @OnClick(R.id.ivBack) public void onFinishClicked() {
    finish();
  }

  @OnClick(R.id.buttonGenerate) public void onGenerateClicked() {
    generateQr();
  }
}
