/*
 * A bottom PopupWindow with one EditText and a send button. Tapping send passes the current text
 * to OnSendListener without clearing the field. Filters can be appended one at a time, and
 * MaxLengthFilter adds a toast to the platform length limit. show places the popup at the bottom
 * of the anchor's window, focuses the field and toggles the soft keyboard.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Arrays;

/**
 * 底部弹出的输入框：一个输入框和一个发送按钮，点发送把输入的文字交给 OnSendListener
 */
public class InputPopup extends PopupWindow {

    private final EditText inputEt;
    private OnSendListener sendListener;

    public interface OnSendListener {
        void onSend(String text);
    }

    /** 超过最大字数时截断并提示 */
    public static class MaxLengthFilter extends InputFilter.LengthFilter {
        private final Context context;
        private final int max;

        public MaxLengthFilter(Context context, int max) {
            super(max);
            this.context = context;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // LengthFilter returns null when the edit fits and a shortened or empty replacement
            // otherwise, so a non-null result means input was cut. With max 10 and 9 characters
            // present, pasting 3 keeps 1 and shows the toast.
            CharSequence result = super.filter(source, start, end, dest, dstart, dend);
            if (result != null) {
                ToastUtil.show(context, "最多输入" + max + "个字");
            }
            return result;
        }
    }

    public InputPopup(Context context) {
        this(context, "发送", "");
    }

    public InputPopup(Context context, String sendText, String hint) {
        super(View.inflate(context, R.layout.popupwindow_input, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take keyboard input; outside-touchable with a transparent
        // background so a touch outside dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // ADJUST_RESIZE shrinks the window for the keyboard, so the popup stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputEt = (EditText) getContentView().findViewById(R.id.et_input);
        inputEt.setHint(hint);
        TextView sendTv = (TextView) getContentView().findViewById(R.id.tv_post);
        sendTv.setText(sendText);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    sendListener.onSend(getText());
                }
            }
        });
    }

    public void addFilter(InputFilter filter) {
        // Copies the existing filters into an array one longer and puts the new filter last, so
        // filters added earlier, such as a max length, still run first.
        InputFilter[] filters = Arrays.copyOf(inputEt.getFilters(), inputEt.getFilters().length + 1);
        filters[filters.length - 1] = filter;
        inputEt.setFilters(filters);
    }

    public InputPopup setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
        return this;
    }

    public String getText() {
        return inputEt.getText().toString();
    }

    public void setText(String text) {
        inputEt.setText(text);
    }

    /** 贴着窗口底部弹出并打开软键盘 */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested before toggling the keyboard, so typed input goes to this field.
        inputEt.requestFocus();
        InputMethodManager manager = (InputMethodManager) inputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
