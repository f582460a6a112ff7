/*
 * Star-rating prompt. Tapping one of five stars first records and saves that the user has rated.
 * Four- or five-star ratings then open the app's store page, and lower ones open a feedback mail
 * chooser. Either way an analytics event with the rating is logged and the dialog closes. The
 * later button only closes the dialog and saves nothing.
 */
package com.qr.scanner.reader.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;

public class RateDialog extends BaseDialog {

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

    private RateDialog(Context context) {
        super(context);
    }

    public static void show(Context context) {
        new RateDialog(context);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.later)
    protected void later() {
        dismiss();
    }

    @OnClick({R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5})
    public void onBtnApplyClicked(View v) {
        int rate;
        // View ids map to star counts, e.g. ivStar3 gives 3. Any other id falls to -1, which takes
        // the feedback branch.
        switch (v.getId()) {
            case R.id.ivStar1:
                rate = 1;
                break;
            case R.id.ivStar2:
                rate = 2;
                break;
            case R.id.ivStar3:
                rate = 3;
                break;
            case R.id.ivStar4:
                rate = 4;
                break;
            case R.id.ivStar5:
                rate = 5;
                break;
            default:
                rate = -1;
                break;
        }

        // The rated flag is set and saved before any navigation, so it is stored whatever the star
        // count.
        App.getSettings().setRateUs(true);
        App.getSettings().saveSettings();

        // Ratings of 4 or 5 open the store listing for this package through an ACTION_VIEW intent;
        // 1 to 3 and -1 go to feedback.
        if (rate >= 4) {

            String url = "https://play.google.com/store/apps/details?id=" + App.getAppContext().getPackageName();

            Intent storeIntent = new Intent(Intent.ACTION_VIEW);

            storeIntent.setData(Uri.parse(url));

            getContext().startActivity(storeIntent);

        } else {
            // Failures while building or launching the mail chooser are swallowed, so logging and
            // dismiss still run.
            try {
                Intent reportIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:feedback@mail.example"));
                reportIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"feedback@mail.example"});
                reportIntent.putExtra(Intent.EXTRA_TEXT,
                        getContext().getResources().getString(R.string.report));
                reportIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getContext().getResources().getString(R.string.subj));
                getContext().startActivity(Intent.createChooser(reportIntent, "Send Email via"));
            } catch (Exception e) {

            }
        }
        // The event name ends with the settings' rate-us type, and the amount is the rating as
        // text, e.g. "4" or "-1".
        Analytics.logEvent("rate_us_click_" + App.getSettings().getRateUsType(), "rate_amount", "" + rate);
        dismiss();
    }
}
