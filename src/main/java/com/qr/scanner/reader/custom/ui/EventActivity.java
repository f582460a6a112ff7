/*
 * Builds a calendar event payload from a title, location, description and a begin and end time,
 * then opens GereratorQRActivity with it in the CODE_TO_QR extra. A date-time picker dialog fills
 * the two time labels and writes them in displayDateFormat. generateQr parses them back and
 * rewrites them in isoDateFormat. The payload lives in a StringBuffer reused across taps and
 * trimmed before each build. Each field line is written even when its input is empty, so the line
 * order stays fixed.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.utils.AppActions;
import com.qr.scanner.reader.custom.utils.ContentFormats;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventActivity extends GradientActivity {
    @BindView(R.id.etDescription)
    protected EditText etDescription;
    @BindView(R.id.etLocation)
    protected EditText etLocation;
    @BindView(R.id.etTitle)
    protected EditText etTitle;
    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.tvBeginTime)
    protected TextView tvBeginTime;
    @BindView(R.id.tvEndTime)
    protected TextView tvEndTime;
    /**
     * Shared by every generateQr call; without the truncation there, a second tap would append a
     * second event body after the first.
     */
    private StringBuffer qrContent = new StringBuffer(ContentFormats.VEvent.VEVENT_BEGIN);

    private void generateQr() {
        String title = this.etTitle.getText().toString();
        String location = this.etLocation.getText().toString();
        String description = this.etDescription.getText().toString();
        // Keep only the event header from the previous run
        this.qrContent.delete(12, this.qrContent.length());
        // The summary is preceded by a newline, which separates it from the header; an empty title
        // still yields a summary line with no value.
        if (!title.isEmpty()) {
            this.qrContent.append(ContentFormats.newline + ContentFormats.VEvent.VEVENT_SUMMARY + title + ContentFormats.newline);
        } else {
            this.qrContent.append(ContentFormats.newline + ContentFormats.VEvent.VEVENT_SUMMARY + ContentFormats.newline);
        }
        // A begin time that fails to parse leaves beginTime empty, so the start line is written
        // without a value instead of the build stopping.
        String beginTime = "";
        if (!this.tvBeginTime.getText().toString().isEmpty()) {
            try {
                beginTime = ContentFormats.isoDateFormat.format(ContentFormats.displayDateFormat.parse(this.tvBeginTime.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!beginTime.isEmpty()) {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_START + beginTime + ContentFormats.newline);
        } else {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_START + ContentFormats.newline);
        }
        // The end time follows the same parse and empty-value rule as the begin time.
        String endTime = "";
        if (!this.tvEndTime.getText().toString().isEmpty()) {
            try {
                endTime = ContentFormats.isoDateFormat.format(ContentFormats.displayDateFormat.parse(this.tvEndTime.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!endTime.isEmpty()) {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_END_TIME + endTime + ContentFormats.newline);
        } else {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_END_TIME + ContentFormats.newline);
        }
        if (!location.isEmpty()) {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_LOCATION + location + ContentFormats.newline);
        } else {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_LOCATION + ContentFormats.newline);
        }
        if (!description.isEmpty()) {
            // a line break inside the text is written as the iCalendar escape \n, so it stays one line
            this.qrContent.append(ContentFormats.VEvent.VEVENT_DESCRIPTION + description.replace(ContentFormats.newline, "\\n") + ContentFormats.newline);
        } else {
            this.qrContent.append(ContentFormats.VEvent.VEVENT_DESCRIPTION + ContentFormats.newline);
        }
        // The closing line goes last, after summary, start, end, location and description in that
        // order.
        this.qrContent.append(ContentFormats.VEvent.VEVENT_END);
        Intent intent = new Intent(this, GereratorQRActivity.class);
        intent.putExtra("CODE_TO_QR", this.qrContent.toString());
        startActivity(intent);
    }

    private void showDateTimePicker(final TextView textView) {
        // A dialog already registered under the tag is reused rather than creating a second
        // instance. Its settings and listener are applied again on every call because the target
        // label may differ between calls.
        SwitchDateTimeDialogFragment dialog = (SwitchDateTimeDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT");
        if (dialog == null) {
            dialog = SwitchDateTimeDialogFragment.newInstance(getString(R.string.label_datetime_dialog), getString(android.R.string.ok), getString(android.R.string.cancel), getString(R.string.strClean));
        }
        // Times are shown in the device's default zone and in 12-hour mode.
        dialog.setTimeZone(TimeZone.getDefault());
        dialog.set24HoursMode(false);
        dialog.setHighlightAMPMSelection(false);
        // A failure from setSimpleDateMonthAndDayFormat is swallowed, and the dialog still opens.
        try {
            dialog.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
        }
        // The neutral button clears the label and the positive one writes the date in
        // displayDateFormat. That is the format both this method and generateQr parse back.
        dialog.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener() {
            @Override
            public void onNeutralButtonClick(Date date) {
                textView.setText("");
            }

            @Override
            public void onPositiveButtonClick(Date date) {
                textView.setText(ContentFormats.displayDateFormat.format(date));
            }

            @Override
            public void onNegativeButtonClick(Date date) {
            }
        });
        dialog.startAtCalendarView();
        // An empty label opens the picker at the current date and time. Otherwise the label's own
        // value is parsed so the picker starts there, and if that parse fails the null date is
        // passed on as is.
        if (textView.getText().toString().equalsIgnoreCase("")) {
            dialog.setDefaultDateTime(new Date());
        } else {
            Date date = null;
            try {
                date = ContentFormats.displayDateFormat.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.setDefaultDateTime(date);
        }
        dialog.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_event);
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
        // Applied on every resume so a theme setting changed on another screen shows on return;
        // the tint is the first colour of the PALETTE_WHITE entry chosen by getText1Theme.
        applyAppBackground(this.llBack);
        this.ivBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }

    /**
     * tvBeginTime and tvEndTime are both bound to this handler. The binding passes whichever was
     * tapped, so the picker's result goes back to that label.
     */
    @OnClick
    protected void onTimeClicked(TextView textView) {
        AppActions.toggleKeyboard(this);
        showDateTimePicker(textView);
    }
}
