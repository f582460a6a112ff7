/*
 * Camera-permission explainer. Showing it inflates the layout, binds the OK button and animates
 * the button in. A tap notifies the listener and then closes the dialog.
 */
package com.qr.scanner.reader.custom.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;

public class RequestDialogCamera extends BaseDialog {

    @BindView(R.id.btnOk)
    public Button btnOk;

    private CameraPermissionListener listener;

    private RequestDialogCamera(Context context, CameraPermissionListener listener) {
        super(context);
        this.listener = listener;
        // Runs after super(), so createView has already bound btnOk; the button fades and scales
        // in after a 100 ms delay.
        animateButton();
    }

    public static void show(Context context, CameraPermissionListener listener) {
        new RequestDialogCamera(context, listener);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_camera, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.btnOk)
    public void btnOkClick() {

        // The listener is told before the dialog is dismissed.
        listener.onCameraPermissionConfirm();
        dismiss();

    }

    public interface CameraPermissionListener {
        void onCameraPermissionConfirm();
    }

    private void animateButton() {
        animateIn(btnOk, 100);
    }

}
