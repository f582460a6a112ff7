/*
 * The watch home screen: its three rows open the camera scanner, the text-to-QR generator and the
 * history list, each as a new activity on top of this one.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;

public class MainWatchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_main_watch);
        // Binding only wires the three click handlers, since this class has no bound fields.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llScan)
    protected void onScanClicked() {
        startActivity(new Intent(MainWatchActivity.this, CameraWatchActivity.class));
    }

    @OnClick(R.id.llGenerate)
    protected void onGenerateClicked() {
        startActivity(new Intent(MainWatchActivity.this, GenerateQRWatchActivity.class));
    }

    @OnClick(R.id.llHistory)
    protected void onHistoryClicked() {
        startActivity(new Intent(MainWatchActivity.this, HistoryWatchActivity.class));
    }
}
