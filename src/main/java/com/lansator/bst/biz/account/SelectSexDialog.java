/*
 * Shows male and female as single-choice items, preselects from the code passed to newInstance,
 * and reports the tapped item's text rather than a code before closing.
 */
package com.lansator.bst.biz.account;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 选择性别：sexCode "1" 男，"2" 女，其余为未选
 */
public class SelectSexDialog extends DialogFragment {

    public interface SexSelectListener {
        void onSexSelected(String sexText);
    }

    private static final String[] SEXES = {"男", "女"};
    private SexSelectListener listener;

    public static SelectSexDialog newInstance(String sexCode) {
        SelectSexDialog dialog = new SelectSexDialog();
        Bundle bundle = new Bundle();
        // Kept in the arguments, so it survives the dialog being rebuilt; the listener field does
        // not.
        bundle.putString("sex", sexCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String sex = getArguments() == null ? null : getArguments().getString("sex");
        // For example, "2" checks row 1, while null, an empty code or "3" give -1, so nothing
        // starts checked.
        int checked = "1".equals(sex) ? 0 : "2".equals(sex) ? 1 : -1;
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(SEXES, checked, (dialog, which) -> {
                    // Passes the label itself, such as row 0's text, not the code.
                    if (listener != null) listener.onSexSelected(SEXES[which]);
                    dialog.dismiss();
                })
                .create();
    }
}
