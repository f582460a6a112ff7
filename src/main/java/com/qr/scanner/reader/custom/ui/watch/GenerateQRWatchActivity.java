/*
 * Takes text from an input field and opens GeneratorQRWatchActivity to render it as a QR code; a
 * back button closes this screen.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;

public class GenerateQRWatchActivity extends AppCompatActivity {

    @BindView(R.id.etText)
    protected EditText etText;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_generate_qrwatch);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonGenerate)
    protected void onGenerateClicked() {
        // Text made only of whitespace counts as empty and shows a toast. Non-blank text is passed
        // untrimmed, keeping its surrounding spaces.
        if (etText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Write text to make QR code", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(GenerateQRWatchActivity.this, GeneratorQRWatchActivity.class);
            intent.putExtra("GENERATE_RESULT", etText.getText().toString());
            // The field is cleared before the next screen opens, so coming back shows an empty
            // input.
            etText.setText("");
            startActivity(intent);
        }
    }

    @OnClick(R.id.ibBack)
    protected void onBackClicked() {
        onBackPressed();
    }
}
