/*
 * After a payment, shows an alert built from a ShareAfterPayInfo; its positive button opens a
 * ShareFragment with the same four values. show copies the info into the fragment's arguments, so
 * the dialog can be rebuilt from them after recreation. onCreateDialog reads the arguments back
 * for both the alert text and the share panel.
 */
package com.lansator.bst.biz.activity.payShare;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.lansator.bst.model.share.ShareAfterPayInfo;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;

/**
 * After a purchase: invites the user to share the server's content; "分享" opens the share panel.
 */
public class ShareAfterPayDialog extends DialogFragment {
    /**
     * show and onCreateDialog must use these same bundle keys.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_IMG = "img";
    private static final String KEY_URL = "url";

    public static void show(Context context, FragmentManager fragmentManager, ShareAfterPayInfo info) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, info.getTitle());
        args.putString(KEY_CONTENT, info.getContent());
        args.putString(KEY_IMG, info.getImg());
        args.putString(KEY_URL, info.getUrl());
        ShareAfterPayDialog dialog = new ShareAfterPayDialog();
        dialog.setArguments(args);
        // commitAllowingStateLoss lets this run even after the host has saved its state; in that
        // case the dialog may not come back on restore.
        fragmentManager.beginTransaction().add(dialog, ShareAfterPayDialog.class.getName()).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only set when the dialog is made through show; final so the click listener below reads
        // the same bundle.
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getContext())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_CONTENT))
                .setNegativeButton("取消", null)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the share panel on this dialog's fragment manager with all four
                        // values; the alert itself closes as the button is handled.
                        ShareFragment.newInstance(args.getString(KEY_TITLE), args.getString(KEY_CONTENT),
                                args.getString(KEY_IMG), args.getString(KEY_URL)).show(getFragmentManager(), "ShareFragment");
                    }
                })
                .create();
    }
}
