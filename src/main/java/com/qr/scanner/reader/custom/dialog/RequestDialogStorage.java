/*
 * Storage-permission explainer built the same way as the camera one but from its own layout. The
 * OK button animates in, and a tap reports to the storage listener and then closes the dialog.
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

public class RequestDialogStorage extends BaseDialog {

    @BindView(R.id.btnOk)
    public Button btnOk;

    private StoragePermissionListener listener;

    private RequestDialogStorage(Context context, StoragePermissionListener listener) {
        super(context);
        this.listener = listener;
        // Called only after super() has inflated and bound the layout, so btnOk exists; the
        // animation starts 100 ms later.
        animateButton();
    }

    public static void show(Context context, StoragePermissionListener listener) {
        new RequestDialogStorage(context, listener);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_storage, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.btnOk)
    public void btnOkClick() {

        // The confirmation reaches the listener before dismiss runs.
        listener.onStoragePermissionConfirm();
        dismiss();

    }

    public interface StoragePermissionListener {
        void onStoragePermissionConfirm();
    }

    private void animateButton() {
        animateIn(btnOk, 100);
    }

}
