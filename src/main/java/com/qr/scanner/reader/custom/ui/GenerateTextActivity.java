/*
 * Lets the user type free text and hands it to GereratorQRActivity to be made into a QR code. The
 * screen has the same five-star rate panel as the grid screen. onCreate binds the views, calls
 * GradientActivity's applyApp helpers on the frame, background, title and description, and hides
 * or keeps the rate panel. It then requests a native ad into flNative for users who are not
 * premium. A star tap marks the rating done in settings and opens either the store page or a
 * feedback mail.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.loader.AppodealNativeLoader;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;

public class GenerateTextActivity extends GradientActivity {

    @BindView(R.id.titleGenerateActivity)
    protected TextView titleGenerateActivity;
    @BindView(R.id.descrGenerateActivity)
    protected TextView descrGenerateActivity;
    @BindView(R.id.etText)
    protected EditText etText;
    @BindView(R.id.ivStar1)
    protected ImageView ivStar1;
    @BindView(R.id.ivStar2)
    protected ImageView ivStar2;
    @BindView(R.id.ivStar3)
    protected ImageView ivStar3;
    @BindView(R.id.ivStar4)
    protected ImageView ivStar4;
    @BindView(R.id.ivStar5)
    protected ImageView ivStar5;
    @BindView(R.id.flNative)
    protected FrameLayout flNative;
    @BindView(R.id.llFrame)
    protected LinearLayout llFrame;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.llRateUs)
    protected LinearLayout llRateUs;

    @OnClick(value = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5})
    public void onBtnApplyClicked(View view) {

        int stars = 0;
        switch (view.getId()) {
            case R.id.ivStar1:
                stars = 1;
                break;

            case R.id.ivStar2:
                stars = 2;
                break;
            case R.id.ivStar3:
                stars = 3;
                break;
            case R.id.ivStar4:
                stars = 4;
                break;
            case R.id.ivStar5:
                stars = 5;
                break;
        }
        // Saved before the store or mail screen opens, so later onCreate calls hide the panel.
        App.getSettings().setRateUs(true);
        App.getSettings().saveSettings();
        llRateUs.setVisibility(View.GONE);

        // 4 or 5 stars open the store page. 1 to 3, or an unmatched id (stars stays 0), open a
        // feedback mail chooser.
        if (stars >= 4) {
            String storeUrl = "https://play.google.com/store/apps/details?id="
                    + App.getAppContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(storeUrl));
            startActivity(intent);
        } else {
            // Failures while building or starting the mail chooser are caught and ignored; the
            // store intent above is not guarded.
            try {

                Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.report));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subj));
                startActivity(Intent.createChooser(emailIntent, "Send Email via"));
            } catch (Exception e) {
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);
        ButterKnife.bind(this);
        applyAppBackground(llFrame);
        applyAppSecondaryBackground(fullBack);
        applyAppTextColor(titleGenerateActivity);
        applyAppAccentTextColor(descrGenerateActivity);
        // An unrated user keeps the panel only when roll is at most 0.2, roughly one open in five;
        // once rated it is always hidden.
        if(!App.getSettings().isRateUs()){
            double roll = Math.random();
            if(roll > 0.2){
                llRateUs.setVisibility(View.GONE);
            }

        }else{
            llRateUs.setVisibility(View.GONE);
        }


        // Only non-premium users trigger the ad request; for premium users flNative is left as
        // laid out.
        if (!PurchaseHelper.isPremium())
            AppodealNativeLoader.loadNative(this, flNative, false, App.getSettings().isPersonalizeAd(), null);
    }


    @OnClick(R.id.llGenerate)
    public void onGenerateClicked() {
        // The emptiness test uses the trimmed text, but the extra carries it untrimmed. For
        // example, "  hi " is sent with its spaces, while "   " only shows the toast.
        if (!etText.getText().toString().trim().equals("")) {
            Intent intent = new Intent(GenerateTextActivity.this, GereratorQRActivity.class);
            // CODE_TO_QR is the extra key that carries the typed text to GereratorQRActivity.
            intent.putExtra("CODE_TO_QR", etText.getText().toString());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Write text to make QR code", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivBack)
    public void onFinishClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start these run right after the same calls in onCreate, since onResume follows
        // onCreate; later resumes reapply them alone.
        applyAppBackground(llFrame);
        applyAppSecondaryBackground(fullBack);
        applyAppTextColor(titleGenerateActivity);
        applyAppAccentTextColor(descrGenerateActivity);
    }
}
