/*
 * Collects a recipient, subject and message and turns them into a mail link, which is handed to
 * GereratorQRActivity under the CODE_TO_QR extra. The link is built in a StringBuffer kept across
 * clicks: generateQr trims it back each time and then appends the parts that are filled in.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

public class EmailActivity extends GradientActivity {
    @BindView(R.id.etMessage)
    protected EditText etMessage;
    @BindView(R.id.etSubject)
    protected EditText etSubject;
    @BindView(R.id.etTo)
    protected EditText etTo;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    /**
     * Starts as the mail prefix and is reused by every generateQr call; the truncation there stops
     * repeated taps from piling up earlier addresses.
     */
    private StringBuffer qrContent = new StringBuffer(ContentFormats.Email.MAILTO_PREFIX);

    private void generateQr() {
        String to = this.etTo.getText().toString();
        String subject = this.etSubject.getText().toString();
        String message = this.etMessage.getText().toString();
        // Keep only the prefix from the previous run
        this.qrContent.delete(7, this.qrContent.length());
        if (!to.isEmpty()) {
            this.qrContent.append(to + "?");
        } else {
            this.qrContent.append("?");
        }
        if (!subject.isEmpty()) {
            this.qrContent.append("&subject=" + Uri.encode(subject));
        }
        if (!message.isEmpty()) {
            this.qrContent.append("&body=" + Uri.encode(message));
        }
        Intent intent = new Intent(this, GereratorQRActivity.class);
        intent.putExtra("CODE_TO_QR", this.qrContent.toString());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_email);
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
        applyAppBackground(this.llBack);
        this.ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
