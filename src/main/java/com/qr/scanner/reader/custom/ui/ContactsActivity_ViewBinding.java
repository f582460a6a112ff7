/*
 * Wires ContactsActivity's view fields and click handlers from a layout. Each view is looked up by
 * id and cast to its field type. The back arrow and the generate button get debouncing click
 * listeners that call onFinishClicked and onGenerateClicked.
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

public class ContactsActivity_ViewBinding implements Unbinder {
    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        // Each lookup is required: a missing id or wrong type fails here at bind time rather than
        // leaving a null field.
        target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);

        // ivBack is fetched once and serves as both a field and the back click target.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFinishClicked();
            }
        });


        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etAdress = Utils.findRequiredViewAsType(source, R.id.etAdress, "field 'etAdress'", EditText.class);
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);

        // buttonGenerate has no field on the target; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.buttonGenerate, "method 'onGenerateClicked'");
        generateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onGenerateClicked();
            }
        });
    }


    private View backView;
    private View generateView;

    @Override
    public void unbind() {}
}
