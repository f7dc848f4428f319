/*
 * Builds a simple dialog in code: a white panel with rounded corners holds a title, a message, an
 * input box, a custom-view container and a two-button bar. Each section stays hidden until a
 * setter gives it content. Setters return this for chaining, and show() displays the one
 * underlying Dialog; builder(), build(), create() and withDefaults() change nothing. A button
 * click runs the caller's listener first and then dismisses. inputText is static, so it is shared
 * by every builder, and each new builder clears it.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.simplelistener.SimpleTextWatcher;

/**
 * 提示对话框：标题、内容、可选的输入框或自定义 View，及左右两个按钮。
 * 左边是否定/取消一侧（Negative / Left），右边是肯定一侧（Positive / Right / Confirm）；
 * 按钮的 dismiss 参数为 false 时点击后不关闭（由调用方关闭）。
 * 输入框中当前的文字同时记在 inputText 中。
 */
public class AlertDialogBuilder {

    /** 输入框中当前的文字 */
    public static String inputText = "";

    private final Context context;
    /**
     * This builder fills one Dialog, and show and dismiss act on it directly, so showing again
     * reuses the same views and content.
     */
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final EditText editText;
    private final FrameLayout customContainer;
    private final LinearLayout buttonBar;
    private final TextView leftButton;
    private final TextView rightButton;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        // Reset on construction so a value left by an earlier dialog does not carry over; since
        // the field is static, creating a second builder also clears the first one's text.
        inputText = "";
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        // Minimum width is 280 dp converted to pixels, for example 840 px at density 3.
        root.setMinimumWidth(dp(280));

        // Every section starts GONE, so an unused section takes no space; the setters below make
        // sections visible.
        titleView = text(18, Color.BLACK);
        titleView.setVisibility(View.GONE);
        messageView = text(15, 0xFF333333);
        messageView.setVisibility(View.GONE);
        editText = new EditText(context);
        editText.setVisibility(View.GONE);
        // Fires after every edit, including setText through getEditText(), so inputText always
        // mirrors the box.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputText = s.toString();
            }
        });
        customContainer = new FrameLayout(context);
        customContainer.setVisibility(View.GONE);
        buttonBar = new LinearLayout(context);
        // The bar stays hidden until setButton shows it along with one button; if only one button
        // is configured, it fills the bar, because the other stays GONE and gets no share of the
        // weight.
        buttonBar.setVisibility(View.GONE);
        leftButton = text(16, 0xFF666666);
        rightButton = text(16, 0xFF1E88E5);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        // Zero width with weight 1 splits the bar evenly when both buttons are visible.
        buttonBar.addView(leftButton, new LinearLayout.LayoutParams(0, dp(48), 1f));
        buttonBar.addView(rightButton, new LinearLayout.LayoutParams(0, dp(48), 1f));

        // The order of the addView calls below fixes the top-to-bottom layout: title, message,
        // input, custom view, buttons.
        LinearLayout.LayoutParams wide = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(titleView, wide);
        root.addView(messageView, wide);
        root.addView(editText, wide);
        root.addView(customContainer, wide);
        root.addView(buttonBar, wide);
        dialog.setContentView(root);
        // Making the window background transparent leaves only the rounded panel's own background
        // visible.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Shared factory for the title, message and button labels: centered text at the given sp size,
     * with 16 dp padding left and right and 12 dp top and bottom.
     */
    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    private int dp(float value) {
        // Rounds to whole pixels; at density 2.75, 8 dp gives 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    public AlertDialogBuilder builder() {
        return this;
    }

    public AlertDialogBuilder build() {
        return this;
    }

    public AlertDialogBuilder create() {
        return this;
    }

    public AlertDialogBuilder withDefaults() {
        return this;
    }

    /**
     * Shows the title even when no text has been set, unlike setTitle, which hides it for empty
     * text.
     */
    public AlertDialogBuilder withTitle() {
        return setTitleVisible(true);
    }

    public AlertDialogBuilder setTitle(String title) {
        titleView.setText(title);
        // An empty or null title hides the view, so setTitle("") undoes an earlier title.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        // Same rule as setTitle: an empty or null message hides the text view.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMsg(CharSequence message) {
        return setMessage(message);
    }

    /** 显示输入框及其提示 */
    public AlertDialogBuilder setEditHint(String hint) {
        editText.setHint(hint);
        editText.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setInputHint(String hint) {
        return setEditHint(hint);
    }

    /**
     * Makes the input visible as a side effect, so calling this only to read text still shows the
     * box.
     */
    public EditText getEditText() {
        editText.setVisibility(View.VISIBLE);
        return editText;
    }

    /** 用自定义 View 作内容 */
    public AlertDialogBuilder setView(View view) {
        // Removes any earlier custom view first, so repeated calls replace it rather than stack
        // views.
        customContainer.removeAllViews();
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        return this;
    }

    /** 内容由 setView 给出时，不显示默认的内容文字 */
    public AlertDialogBuilder setUseCustomView(boolean custom) {
        // Passing false does nothing; it does not show a message that was hidden earlier.
        if (custom) messageView.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder setContentViewMode(boolean custom) {
        return setUseCustomView(custom);
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * All button setters come here; setting the same side twice replaces its text and listener,
     * because a view keeps only its last click listener.
     */
    private AlertDialogBuilder setButton(TextView button, String text, final View.OnClickListener listener, final boolean dismiss) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it still sees the open dialog and its
                // input; a null listener gives a button that only dismisses, or does nothing when
                // dismiss is false.
                if (listener != null) listener.onClick(v);
                if (dismiss) dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The two-argument forms always dismiss after the click.
     */
    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(rightButton, text, listener, true);
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(rightButton, text, listener, dismiss);
    }

    /**
     * Identical to the three-argument setPositiveButton; its name adds no dismissal behaviour of
     * its own.
     */
    public AlertDialogBuilder setPositiveButtonAutoDismiss(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(rightButton, text, listener, dismiss);
    }

    public AlertDialogBuilder setConfirmButton(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(rightButton, text, listener, dismiss);
    }

    public AlertDialogBuilder setRightButton(String text, View.OnClickListener listener) {
        return setButton(rightButton, text, listener, true);
    }

    public AlertDialogBuilder setRightButton(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(rightButton, text, listener, dismiss);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(leftButton, text, listener, true);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(leftButton, text, listener, dismiss);
    }

    public AlertDialogBuilder setLeftButton(String text, View.OnClickListener listener) {
        return setButton(leftButton, text, listener, true);
    }

    public AlertDialogBuilder setLeftButton(String text, View.OnClickListener listener, boolean dismiss) {
        return setButton(leftButton, text, listener, dismiss);
    }

    /**
     * Can be called with no setters applied; in that case every section stays hidden and only the
     * empty panel appears.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
