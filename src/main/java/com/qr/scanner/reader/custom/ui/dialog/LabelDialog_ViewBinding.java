/*
 * Connects LabelDialog to its layout. It looks up the edit field and stores it in the dialog's
 * field. It then finds the OK and remove views and gives each a debouncing listener that calls the
 * matching dialog handler. Each lookup fails at once if its id is missing. The dialog's field is
 * written directly, which works because it is protected and both classes share a package.
 */
package com.qr.scanner.reader.custom.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class LabelDialog_ViewBinding implements Unbinder {
    private View okButton;
    private View removeButton;

    public LabelDialog_ViewBinding(final LabelDialog labelDialog, View view) {
        // Throws if R.id.etTextLabel is absent. The quoted string only names the target in that
        // error message.
        labelDialog.etTextLabel = Utils.findRequiredViewAsType(view, R.id.etTextLabel, "field 'etTextLabel'", EditText.class);
        this.okButton = Utils.findRequiredView(view, R.id.tvOk, "method 'onOkClicked'");
        // The debouncing listener drops rapid repeated taps, so one burst of taps runs onOkClicked
        // once.
        this.okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                labelDialog.onOkClicked();
            }
        });
        this.removeButton = Utils.findRequiredView(view, R.id.tvRemove, "method 'onRemoveClicked'");
        this.removeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                labelDialog.onRemoveClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
