package com.qr.scanner.reader.custom.ui.watch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.GradientActivity;

public class ResultWatchScanActivity extends GradientActivity {

    /**
     * Not null after onCreate, so the prefix checks and the send actions below can use it
     * directly.
     */
    String resultText;
    @BindView(R.id.tvTextResult)
    protected TextView tvTextResult;
    @BindView(R.id.buttonOpenInBrowser)
    protected Button buttonOpenInBrowser;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.llRoot)
    protected LinearLayout llRoot;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.activity_result_qrwatch);
        ButterKnife.bind(this);

        resultText = getIntent().getStringExtra("RESULT_SCAN");
        if (resultText != null) {
            tvTextResult.setText(resultText);
        } else {
            // Started without the extra, the screen shows and copies an empty text.
            resultText = "";
        }

        if (resultText.startsWith("http://") || resultText.startsWith("https://")) {
            buttonOpenInBrowser.setText(R.string.open_in_browser);
        } else {
            buttonOpenInBrowser.setText(R.string.copy);
        }
    }

    @OnClick(R.id.buttonOpenInBrowser)
    protected void open() {
        if (!resultText.startsWith("http://") && !resultText.startsWith("https://")) {
            copyToClipboard();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resultText)));
        }
    }

    @OnClick(R.id.buttonShare)
    protected void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, resultText);
        // The chooser lists the apps that accept plain text and lets the user pick one.
        startActivity(Intent.createChooser(share, getString(R.string.chooser)));
    }

    @OnClick(R.id.llSendToPhone)
    protected void onSendToSW() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, resultText);
            // Limits the send to the com.android.bluetooth package; any failure to start it is
            // swallowed with no message.
            sendIntent.setPackage("com.android.bluetooth");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.chooser)));
        } catch (Exception ignored) {

        }
    }

    @OnClick(R.id.llHistory)
    protected void onHistory() {
        startActivity(new Intent(this, HistoryWatchActivity.class));
    }

    private void copyToClipboard() {
        // The confirmation shows first, and then the text is placed on the primary clip, replacing
        // what was there before.
        Snackbar.make(llRoot, getString(R.string.copied), Snackbar.LENGTH_SHORT).show();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", resultText);
        clipboard.setPrimaryClip(clip);
    }

    @OnClick(R.id.llBack)
    protected void onBackClicked() {
        onBackPressed();
    }
}
