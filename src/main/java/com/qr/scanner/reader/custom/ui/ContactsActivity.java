/*
 * Collects name, phone, email and address from four text fields and builds contact text from the
 * ContentFormats.VCard parts when the generate button is tapped. It then opens GereratorQRActivity
 * with that text in the "CODE_TO_QR" extra. Views are bound in onCreate. onResume colors the
 * background and tints the back arrow from the app settings, so a theme change shows on return.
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
import com.qr.scanner.reader.custom.utils.ContentFormats.VCard;

import static com.qr.scanner.reader.custom.utils.ContentFormats.newline;

public class ContactsActivity extends GradientActivity {
    /**
     * Starts as VCARD_BEGIN and is reused across taps; buildContactPayload trims it back to that
     * prefix before each rebuild.
     */
    private StringBuffer qrContent = new StringBuffer(VCard.VCARD_BEGIN);

    @BindView(R.id.etAdress) protected EditText etAdress;
    @BindView(R.id.etEmail) protected EditText etEmail;
    @BindView(R.id.etFullName) protected EditText etFullName;
    @BindView(R.id.etPhone) protected EditText etPhone;

    @BindView(R.id.ivBack) protected ImageView ivBack;

    @BindView(R.id.fullBack) protected LinearLayout fullBack;
    @BindView(R.id.llBack) protected LinearLayout llBack;


    /**
     * Reads the fields at tap time and writes, in order, the version, name, phone, email and
     * address lines, then VCARD_END, each separated by newline.
     */
    private void buildContactPayload() {
        String oPhone = this.etPhone.getText().toString();
        String oMail = this.etEmail.getText().toString();
        String oAddress = this.etAdress.getText().toString();
        String oName = this.etFullName.getText().toString();
        // Keeps the first 11 characters, which must be exactly VCARD_BEGIN; without this trim a
        // second tap would append a whole second card after the first.
        this.qrContent.delete(11, this.qrContent.length());
        this.qrContent.append(newline + VCard.VCARD_VERSION + newline);
        // An empty field still gets its property line with nothing after the prefix; for an empty
        // value both branches produce the same text.
        if (!oName.isEmpty()) {
            this.qrContent.append(VCard.VCARD_NAME + oName + newline);
        } else {
            this.qrContent.append(VCard.VCARD_NAME + newline);
        }
        if (!oPhone.isEmpty()) {
            this.qrContent.append(VCard.VCARD_TEL + oPhone + newline);
        } else {
            this.qrContent.append(VCard.VCARD_TEL + newline);
        }
        if (!oMail.isEmpty()) {
            this.qrContent.append(VCard.VCARD_EMAIL + oMail + newline);
        } else {
            this.qrContent.append(VCard.VCARD_EMAIL + newline);
        }
        if (!oAddress.isEmpty()) {
            this.qrContent.append(VCard.VCARD_ADDRESS + oAddress + newline);
        } else {
            this.qrContent.append(VCard.VCARD_ADDRESS + newline);
        }
        this.qrContent.append(VCard.VCARD_END);

        Intent intent = new Intent(ContactsActivity.this, GereratorQRActivity.class);
        // "CODE_TO_QR" is the same key CustomizeActivity reads its content from.
        intent.putExtra("CODE_TO_QR", this.qrContent.toString());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // Binding must follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @OnClick()
    public void onFinishClicked() {
        finish();
    }

    @OnClick()
    public void onGenerateClicked() {
        buildContactPayload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyAppBackground(llBack);
        // The tint is the first color of the palette chosen by text1Theme, so that setting must
        // have an entry in PALETTE_WHITE.
        ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
