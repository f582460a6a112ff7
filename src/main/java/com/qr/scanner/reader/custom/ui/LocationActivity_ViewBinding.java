/*
 * Fills the location activity's view fields from its layout and sends the back and generate clicks
 * to its handlers. The constructor does all lookups at once. Any missing or mistyped view throws
 * there, naming the field or method it was meant for. unbind nulls the activity's references and
 * detaches both click listeners, and it can run only once per binding object.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private View generateButtonView;
    private LocationActivity target;
    private View ivBackView;

    public LocationActivity_ViewBinding(LocationActivity locationActivity, View view) {
        this.target = locationActivity;
        locationActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        locationActivity.etLatitude = Utils.findRequiredViewAsType(view, R.id.etLatitude, "field 'etLatitude'", EditText.class);
        locationActivity.etLongitude = Utils.findRequiredViewAsType(view, R.id.etLongitude, "field 'etLongitude'", EditText.class);
        locationActivity.etLocation = Utils.findRequiredViewAsType(view, R.id.etLocation, "field 'etLocation'", EditText.class);
        locationActivity.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        // ivBack is needed both as a typed field and as a click target, so one lookup serves both
        // and the raw view is kept for unbind.
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        locationActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not finish the screen twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                locationActivity.onFinishClicked();
            }
        });
        // buttonGenerate has no field on the activity. Its view is held here only so unbind can
        // clear its listener.
        View generateView = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        this.generateButtonView = generateView;
        generateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                locationActivity.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LocationActivity locationActivity = this.target;
        // A null target means unbind already ran, so a repeated call reaches the
        // IllegalStateException instead of touching cleared views.
        if (locationActivity != null) {
            this.target = null;
            locationActivity.fullBack = null;
            locationActivity.etLatitude = null;
            locationActivity.etLongitude = null;
            locationActivity.etLocation = null;
            locationActivity.llBack = null;
            locationActivity.ivBack = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.generateButtonView.setOnClickListener(null);
            this.generateButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
