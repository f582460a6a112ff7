/*
 * Fills EventActivity's view fields from its layout and attaches debounced click listeners to four
 * views: both time labels, the back icon and buttonGenerate. Each lookup throws if the id is
 * missing or the view has another class, so the activity's fields are all set once the constructor
 * completes.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class EventActivity_ViewBinding implements Unbinder {
    private View beginTimeView;
    private View endTimeView;
    private View generateButtonView;
    private View ivBackView;

    public EventActivity_ViewBinding(final EventActivity eventActivity, View view) {
        eventActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        eventActivity.etTitle = Utils.findRequiredViewAsType(view, R.id.etTitle, "field 'etTitle'", EditText.class);
        eventActivity.etDescription = Utils.findRequiredViewAsType(view, R.id.etDescription, "field 'etDescription'", EditText.class);
        eventActivity.etLocation = Utils.findRequiredViewAsType(view, R.id.etLocation, "field 'etLocation'", EditText.class);
        // Each time label is found once and used both as the activity field and as the click
        // target.
        View beginView = Utils.findRequiredView(view, R.id.tvBeginTime, "field 'tvBeginTime' and method 'onTimeClicked'");
        eventActivity.tvBeginTime = Utils.castView(beginView, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
        this.beginTimeView = beginView;
        beginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the clicked view to TextView before it reaches onTimeClicked;
                // the string and index arguments only describe the call if that cast fails. Both
                // labels share one handler, so this argument is what tells them apart.
                eventActivity.onTimeClicked(Utils.castParam(view, "doClick", 0, "onTimeClicked", 0, TextView.class));
            }
        });
        View endView = Utils.findRequiredView(view, R.id.tvEndTime, "field 'tvEndTime' and method 'onTimeClicked'");
        eventActivity.tvEndTime = Utils.castView(endView, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        this.endTimeView = endView;
        endView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                eventActivity.onTimeClicked(Utils.castParam(view, "doClick", 0, "onTimeClicked", 0, TextView.class));
            }
        });
        // llBack is a plain field; EventActivity paints the background on it in onResume.
        eventActivity.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        eventActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                eventActivity.onFinishClicked();
            }
        });
        // buttonGenerate has no field; its listener starts generateQr through onGenerateClicked,
        // and the debouncing drops a fast repeat tap.
        View generateView = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        this.generateButtonView = generateView;
        generateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                eventActivity.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
