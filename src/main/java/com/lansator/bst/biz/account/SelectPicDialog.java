/*
 * Lists two picture sources and reports the tapped one to the listener as a 1-based type.
 */
package com.lansator.bst.biz.account;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 选择头像来源：1 相册，2 拍照
 */
public class SelectPicDialog extends DialogFragment {

    public interface OnPicSelectedListener {
        void onItemSelected(int type);
    }

    private OnPicSelectedListener listener;

    public void setOnPicSelectedListener(OnPicSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"从相册选择", "拍照"}, (dialog, which) -> {
                    // which is the 0-based row, so the take-photo row 1 becomes type 2; tapping an
                    // item also closes the list dialog.
                    if (listener != null) listener.onItemSelected(which + 1);
                })
                .create();
    }
}
