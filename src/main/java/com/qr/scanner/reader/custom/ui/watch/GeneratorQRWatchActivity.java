/*
 * Renders the text received under GENERATE_RESULT as a 500 by 500 QR bitmap and records it in the
 * history table with the current time. The screen then offers share, send over Bluetooth, history
 * and back. onCreate saves first and encodes second. Both share actions use qrBitmap, which is set
 * only when encoding succeeds.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.utils.AppActions;

public class GeneratorQRWatchActivity extends AppCompatActivity {

    @BindView(R.id.ivCode)
    protected ImageView ivCode;
    @BindView(R.id.llShare)
    protected LinearLayout llShare;
    @BindView(R.id.llSendToPhone)
    protected LinearLayout llSendToPhone;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.llHistory)
    protected LinearLayout llHistory;

    /**
     * Text from the intent. It is null when the activity starts without the extra, and then
     * nothing is saved or drawn.
     */
    private String generatedText;
    /**
     * Set only by a successful encode, and passed to both share actions.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_generator_qrwatch);
        ButterKnife.bind(this);

        generatedText = getIntent().getStringExtra("GENERATE_RESULT");
        if (generatedText != null) {
            // Each creation of this screen inserts a new row, so a recreated activity records the
            // same text again.
            App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity(generatedText, System.currentTimeMillis()));
            generateQrCode();
        }
    }

    private void generateQrCode() {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Encoding failures are only logged, which leaves the image view empty and qrBitmap
            // unset.
            BitMatrix bitMatrix = writer.encode(generatedText, BarcodeFormat.QR_CODE, 500, 500);
            qrBitmap = new BarcodeEncoder().createBitmap(bitMatrix);
            ivCode.setImageBitmap(qrBitmap);
        } catch (WriterException exception) {
            exception.printStackTrace();
        }
    }

    @OnClick(R.id.llShare)
    protected void onShare() {
        AppActions.shareImage(this, qrBitmap, "");
    }

    @OnClick(R.id.llHistory)
    protected void onHistory() {
        startActivity(new Intent(this, HistoryWatchActivity.class));
    }

    @OnClick(R.id.llSendToPhone)
    protected void onSendToSW() {
        AppActions.shareImageViaBluetooth(this, qrBitmap, "");
    }

    @OnClick(R.id.llBack)
    protected void onBackClicked() {
        onBackPressed();
    }
}
