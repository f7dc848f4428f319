/*
 * DialogFragment whose look comes entirely from the arguments Bundle filled by Builder, and whose
 * button actions come from listener fields set after creation. onCreateDialog reads the Bundle and
 * builds a rounded white column holding an optional title, an optional message and a button bar;
 * each button runs its listener and then dismisses. Text and colours live in the arguments, so
 * they return when the fragment is recreated; the listener fields do not, and must be set again on
 * the new instance.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框（DialogFragment）：标题、内容与左右两个按钮，样式由 Builder 给出（颜色为颜色资源）。
 * 按钮点击先回调监听，再关闭对话框。
 */
public class AlertDialog extends DialogFragment {

    /**
     * Each setter writes one key into the Bundle and returns the builder. Keys that are never set
     * read back as null text, colour 0 or the default size.
     */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            args.putInt("titleColor", colorRes);
            return this;
        }

        public Builder setTitleTextSize(float sp) {
            args.putFloat("titleSize", sp);
            return this;
        }

        /** 内容文字的大小（sp） */
        public Builder setTextSize(float sp) {
            args.putFloat("messageSize", sp);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public Builder setMessageColor(int colorRes) {
            args.putInt("messageColor", colorRes);
            return this;
        }

        public Builder setPositiveButton(String text, int colorRes) {
            args.putString("positive", text);
            args.putInt("positiveColor", colorRes);
            return this;
        }

        public Builder setNegativeButton(String text, int colorRes) {
            args.putString("negative", text);
            args.putInt("negativeColor", colorRes);
            return this;
        }
    }

    /**
     * Held only in fields, never in the arguments; null means the button just dismisses.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static AlertDialog newInstance(Builder builder) {
        AlertDialog dialog = new AlertDialog();
        // The Builder's Bundle becomes the fragment arguments that onCreateDialog reads.
        dialog.setArguments(builder.args);
        return dialog;
    }

    public static AlertDialog create(Builder builder) {
        return newInstance(builder);
    }

    public void setOnPositiveClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        setOnPositiveClickListener(listener);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        setOnPositiveClickListener(listener);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setOnPositiveClickListener(listener);
    }

    public void setOnNegativeClickListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        setOnNegativeClickListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to an empty Bundle, so a dialog created without newInstance shows a plain
        // white box with no text and no buttons.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Root draws the rounded white background; the window background is made transparent below
        // so these corners show.
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));
        addText(root, args.getCharSequence("title"), args.getInt("titleColor"), args.getFloat("titleSize", 17));
        addText(root, args.getCharSequence("message"), args.getInt("messageColor"), args.getFloat("messageSize", 15));
        LinearLayout buttons = new LinearLayout(getActivity());
        // Negative is added first so it sits on the left. A button with empty text is skipped, and
        // the remaining one, weighted 1, fills the whole bar.
        addButton(buttons, args.getString("negative"), args.getInt("negativeColor"), false);
        addButton(buttons, args.getString("positive"), args.getInt("positiveColor"), true);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    private void addText(LinearLayout root, CharSequence text, int colorRes, float sp) {
        // An empty title or message adds no view, so it leaves no padding behind.
        if (TextUtils.isEmpty(text)) return;
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Colours are resource ids resolved here; 0, the Bundle default when unset, keeps the
        // TextView's default colour.
        if (colorRes != 0) tv.setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        tv.setPadding(dp(16), dp(12), dp(16), dp(8));
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addButton(LinearLayout bar, String text, int colorRes, final boolean positive) {
        if (TextUtils.isEmpty(text)) return;
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (colorRes != 0) button.setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after show still takes
                // effect.
                View.OnClickListener listener = positive ? positiveListener : negativeListener;
                if (listener != null) listener.onClick(v);
                // The listener runs first, then dismissAllowingStateLoss, which avoids the
                // exception a plain dismiss throws once the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });
        // Width 0 with weight 1 splits the bar evenly among the buttons present.
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
