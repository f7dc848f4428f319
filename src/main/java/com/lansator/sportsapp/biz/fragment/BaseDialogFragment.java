/*
 * Base for the app's dialog fragments. onCreateDialog removes the title, and onStart applies a
 * transparent background, the optional full-screen size and the outside-touch rule. Subclasses
 * change fullScreen and cancelOnTouchOutside before onStart runs, usually in onCreate or
 * onCreateView. The many setter names are aliases for those two settings and for setCancelable.
 */
package com.lansator.sportsapp.biz.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

import com.lansator.sportsapp.util.ToastUtil;

/**
 * 对话框式 Fragment 的基类：无标题、透明背景，默认铺满屏幕、点外部可关闭。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read in onStart, so a change made after the dialog has started applies only at the next
     * start.
     */
    private boolean fullScreen = true;
    private boolean cancelOnTouchOutside = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // An outside touch closes the dialog only when this flag and isCancelable are both true,
        // so setCancelable(false) blocks it too.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside && isCancelable());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Without full screen the window keeps the size its layout gives it.
            if (fullScreen) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** false 时窗口按内容大小显示 */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** 点对话框外部是否关闭 */
    public void setCancelOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    public void setOutsideCancelable(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }

    public void setTouchOutsideCancel(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }

    public void setTouchOutsideCancelable(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }

    public void setCancelOutside(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }

    /** 返回键与点外部是否能关闭 */
    public void setDialogCancelable(boolean cancelable) {
        // Delegates to DialogFragment.setCancelable, which also feeds the outside-touch rule in
        // onStart.
        setCancelable(cancelable);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public void setFlag(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setDialogFlag(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }
}
