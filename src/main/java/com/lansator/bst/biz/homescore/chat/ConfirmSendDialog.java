/*
 * Shows a dialog that previews the image at the path given to newInstance, and reports the user's
 * choice to the listener. The send button calls confirm(true) and the cancel button calls
 * confirm(false). The path is kept in the fragment arguments, so it survives re-creation. The
 * listener is only a field, so a re-created dialog has none until setOnConfirmListener is called
 * again.
 */
package com.lansator.bst.biz.homescore.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import java.io.File;

/**
 * 发送确认: previews the picked image and tells the listener whether the user chose to send it.
 */
public class ConfirmSendDialog extends DialogFragment {
    /**
     * Argument key under which newInstance stores the image path and onCreateDialog reads it back.
     */
    private static final String ARG_PATH = "path";
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(boolean ok);
    }

    public static ConfirmSendDialog newInstance(String path) {
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        ConfirmSendDialog dialog = new ConfirmSendDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView preview = new ImageView(getActivity());
        // Lets the view keep the image's aspect ratio when the dialog sizes it.
        preview.setAdjustViewBounds(true);
        // The empty-string default means a missing argument does not pass null to the File
        // constructor.
        preview.setImageURI(Uri.fromFile(new File(getArguments().getString(ARG_PATH, ""))));
        return new AlertDialog.Builder(getActivity())
                .setView(preview)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm(false);
                    }
                })
                .create();
    }

    /**
     * With no listener set, the choice is silently dropped and the dialog still closes.
     */
    private void confirm(boolean ok) {
        if (listener != null) {
            listener.onConfirm(ok);
        }
    }
}
