/*
 * Shows a dialog for editing the text label on the customize screen, using a window with no title
 * and a transparent background. The field is prefilled with the text passed to the constructor. OK
 * copies non-empty input into the static labelText view of CustomizeActivity and shows that view.
 * Remove clears the view and hides it. Both buttons close the dialog, and their clicks arrive
 * through LabelDialog_ViewBinding.
 */
package com.qr.scanner.reader.custom.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.CustomizeActivity;

public class LabelDialog extends Dialog {
    /**
     * Set by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.etTextLabel)
    protected EditText etTextLabel;
    private CustomizeActivity customizeActivity;
    private String labelText;

    public LabelDialog(Activity activity, String labelText) {
        super(activity);
        // The cast throws ClassCastException when the dialog is opened from any other activity.
        this.customizeActivity = (CustomizeActivity) activity;
        this.labelText = labelText;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Swaps the default window background for a transparent one, so only the inflated layout
        // is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.label_dialog);
        // Must follow setContentView, because binding looks the views up in the content just
        // inflated.
        ButterKnife.bind(this);
        // labelText must be non-null; an empty string leaves the field blank.
        if (!this.labelText.equals("")) {
            this.etTextLabel.setText(this.labelText);
        }
    }

    @OnClick
    public void onOkClicked() {
        // Empty input leaves the current label as it is but still closes the dialog. Text made
        // only of spaces counts as non-empty.
        if (!this.etTextLabel.getText().toString().equals("")) {
            CustomizeActivity.labelText.setText(this.etTextLabel.getText().toString());
            CustomizeActivity.labelText.setVisibility(View.VISIBLE);
        }
        dismiss();
    }

    @OnClick
    public void onRemoveClicked() {
        // GONE, not INVISIBLE, so the removed label takes no layout space.
        CustomizeActivity.labelText.setText("");
        CustomizeActivity.labelText.setVisibility(View.GONE);
        dismiss();
    }
}
