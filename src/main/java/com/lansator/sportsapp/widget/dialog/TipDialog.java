/*
 * Title-less Dialog configured by Builder.build, which creates a fresh TipDialog on each call. The
 * new dialog gets the content view if one was set, the cancelable flag (true by default), and a
 * transparent window background so that only the view's own shape shows.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 以自定义 View 为内容的提示对话框
 */
public class TipDialog extends Dialog {

    public static class Builder {
        private final Context context;
        private View contentView;
        private int animationStyle;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** 窗口进出的动画样式 */
        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TipDialog build() {
            TipDialog dialog = new TipDialog(context);
            // A null content view leaves the dialog with no content set.
            if (contentView != null) dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // 0, the default, keeps the window's own animations.
                if (animationStyle != 0) window.setWindowAnimations(animationStyle);
            }
            return dialog;
        }

        public TipDialog create() {
            return build();
        }
    }

    public TipDialog(Context context) {
        super(context);
        // Runs in the constructor, before the builder calls setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
