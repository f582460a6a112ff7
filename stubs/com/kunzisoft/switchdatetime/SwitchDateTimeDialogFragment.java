/*
 * Stand-in for the SwitchDateTime picker library (not served by any registry): a dialog with a
 * header showing the picked month and day, a DatePicker, a TimePicker and up to three buttons, each
 * of which hands the picked date and time to the listener.
 */
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SwitchDateTimeDialogFragment extends DialogFragment {
    private static final String TAG_LABEL = "LABEL";
    private static final String TAG_POSITIVE_BUTTON = "POSITIVE_BUTTON";
    private static final String TAG_NEGATIVE_BUTTON = "NEGATIVE_BUTTON";
    private static final String TAG_NEUTRAL_BUTTON = "NEUTRAL_BUTTON";

    private TimeZone timeZone = TimeZone.getDefault();
    private boolean is24HoursMode;
    private boolean highlightAMPMSelection;
    private boolean startAtCalendarView;
    private SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("MMMM dd", Locale.getDefault());
    private Date defaultDateTime;
    private OnButtonClickListener listener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView header;

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton, String negativeButton, String neutralButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_LABEL, label);
        args.putString(TAG_POSITIVE_BUTTON, positiveButton);
        args.putString(TAG_NEGATIVE_BUTTON, negativeButton);
        args.putString(TAG_NEUTRAL_BUTTON, neutralButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void set24HoursMode(boolean is24HoursMode) {
        this.is24HoursMode = is24HoursMode;
    }

    /** Kept only: the stock TimePicker marks its AM/PM choice itself. */
    public void setHighlightAMPMSelection(boolean highlightAMPMSelection) {
        this.highlightAMPMSelection = highlightAMPMSelection;
    }

    /** The header's format: month and day fields only (quoted text and separators aside). */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        String fields = format.toPattern().replaceAll("'[^']*'", "").replaceAll("[^A-Za-z]", "");
        if (!fields.matches("[Md]+")) {
            throw new SimpleDateMonthAndDayFormatException(format.toPattern() + " is not a month and day format");
        }
        monthAndDayFormat = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /** The date picker comes first; otherwise the time picker does. */
    public void startAtCalendarView() {
        startAtCalendarView = true;
    }

    /** Where the pickers start; null is now. */
    public void setDefaultDateTime(Date date) {
        defaultDateTime = date;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(defaultDateTime != null ? defaultDateTime : new Date());
        header = new TextView(context);
        header.setTextSize(20);
        datePicker = new DatePicker(context);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> showMonthAndDay());
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(is24HoursMode);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        // This stub stacks both pickers in one scrolling view, unlike the SwitchDateTime library,
        // which shows one at a time and switches between date and time; here startAtCalendarView
        // only decides which picker comes first.
        content.addView(startAtCalendarView ? datePicker : timePicker);
        content.addView(startAtCalendarView ? timePicker : datePicker);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        showMonthAndDay();

        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(args.getString(TAG_LABEL))
                .setView(scrollView)
                .setPositiveButton(args.getString(TAG_POSITIVE_BUTTON), (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositiveButtonClick(pickedDate());
                    }
                })
                .setNegativeButton(args.getString(TAG_NEGATIVE_BUTTON), (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegativeButtonClick(pickedDate());
                    }
                });
        if (args.getString(TAG_NEUTRAL_BUTTON) != null) {
            builder.setNeutralButton(args.getString(TAG_NEUTRAL_BUTTON), (dialog, which) -> {
                if (listener instanceof OnButtonWithNeutralClickListener) {
                    ((OnButtonWithNeutralClickListener) listener).onNeutralButtonClick(pickedDate());
                }
            });
        }
        return builder.create();
    }

    private void showMonthAndDay() {
        monthAndDayFormat.setTimeZone(timeZone);
        header.setText(monthAndDayFormat.format(pickedDate()));
    }

    /** The pickers' date and time, to the minute, in the dialog's time zone. */
    private Date pickedDate() {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return calendar.getTime();
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public interface OnButtonWithNeutralClickListener extends OnButtonClickListener {
        void onNeutralButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        public SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }
}
