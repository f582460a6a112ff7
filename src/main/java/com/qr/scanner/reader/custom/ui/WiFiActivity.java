/*
 * Collects an SSID, a password and a security type, and turns them into a WIFI: string that is
 * passed to GereratorQRActivity. ButterKnife fills the view fields and routes clicks to the
 * handlers. The type chips write securityType and restyle themselves, and the generate button
 * reads that field together with both text boxes to rebuild the shared buffer. onResume reapplies
 * the background and icon tint from the current settings.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.ContentFormats;

public class WiFiActivity extends GradientActivity {

    @BindView(R.id.etSSID)
    protected EditText etSsid;
    @BindView(R.id.etPassword)
    protected EditText etPassword;

    @BindView(R.id.tvType1)
    protected TextView tvType1;
    @BindView(R.id.tvType2)
    protected TextView tvType2;
    @BindView(R.id.tvType3)
    protected TextView tvType3;

    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;


    /**
     * Must hold WPA, WEP or nopass: updateTypeSelection highlights nothing for any other value,
     * and the value is written into the code exactly as it is.
     */
    private String securityType = "WPA";
    /**
     * Reused across generate clicks; buildWifiCode truncates it back to the prefix before
     * appending, so each code starts fresh.
     */
    private StringBuffer qrBuffer = new StringBuffer(ContentFormats.Wifi.WIFI_PREFIX);

    private void buildWifiCode() {

        // keep only the 5-character prefix, then rebuild the rest
        qrBuffer.delete(5, qrBuffer.length());
        // \ ; , " and : are escaped with a backslash, as the WIFI: format asks
        String ssid = etSsid.getText().toString().replaceAll("([\\\\;,\":])", "\\\\$1");
        // For example, a password a;b becomes a\;b.
        String password = etPassword.getText().toString().replaceAll("([\\\\;,\":])", "\\\\$1");

        // An empty SSID drops the SSID key and writes only a separator.
        if (!ssid.isEmpty()) {
            qrBuffer.append(ContentFormats.Wifi.WIFI_SSID).append(ssid).append(ContentFormats.semicolon);
        } else {
            qrBuffer.append(ContentFormats.semicolon);
        }
        // The type is always written and holds one of the three type tokens set by onTypeClicked
        // (WPA, WEP, nopass), WPA by default.
        qrBuffer.append(ContentFormats.Wifi.WIFI_TYPE).append(securityType).append(ContentFormats.semicolon);
        // An empty password still writes the password key, with an empty value.
        if (!password.isEmpty()) {
            qrBuffer.append(ContentFormats.Wifi.WIFI_PASSWORD).append(password).append(ContentFormats.semicolon);
        } else {
            qrBuffer.append(ContentFormats.Wifi.WIFI_PASSWORD).append(ContentFormats.semicolon);
        }
        // The hidden flag is always written as false.
        qrBuffer.append(ContentFormats.Wifi.WIFI_HIDDEN).append("false").append(ContentFormats.semicolon);

        // The finished string travels under the CODE_TO_QR key.
        Intent intent = new Intent(this, GereratorQRActivity.class);
        intent.putExtra("CODE_TO_QR", qrBuffer.toString());
        startActivity(intent);
    }

    /**
     * Resets all three chips to white text with no background, then gives the one matching
     * securityType black text on a white background.
     */
    private void updateTypeSelection() {
        resetTypeStyles();

        TextView textView = null;
        if ("WPA".equalsIgnoreCase(securityType)) {
            textView = tvType1;
        } else if ("WEP".equalsIgnoreCase(securityType)) {
            textView = tvType2;
        } else if ("nopass".equalsIgnoreCase(securityType)) {
            textView = tvType3;
        }
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void resetTypeStyles() {
        tvType1.setBackground(null);
        tvType2.setBackground(null);
        tvType3.setBackground(null);
        tvType1.setTextColor(getResources().getColor(R.color.white));
        tvType2.setTextColor(getResources().getColor(R.color.white));
        tvType3.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wi_fi);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since it dereferences the bound tvType fields; this
        // call shows the default WPA selection.
        updateTypeSelection();
    }

    /**
     * The click wiring for these handlers lives in WiFiActivity_ViewBinding, not in the annotation
     * arguments.
     */
    @OnClick
    public void onFinishClicked() {
        finish();
    }

    @OnClick
    public void onGenerateClicked() {
        buildWifiCode();
    }

    @OnClick
    public void onTypeClicked(View view) {
        // Any other id leaves securityType unchanged, though the chips are still restyled.
        switch (view.getId()) {
            case R.id.tvType1:
                securityType = "WPA";
                break;
            case R.id.tvType2:
                securityType = "WEP";
                break;
            case R.id.tvType3:
                securityType = "nopass";
                break;
        }
        updateTypeSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so settings changed elsewhere take effect; on the first resume
        // llBack may still be zero-sized, in which case the deferred layout listener handles it.
        applyAppBackground(llBack);
        ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
