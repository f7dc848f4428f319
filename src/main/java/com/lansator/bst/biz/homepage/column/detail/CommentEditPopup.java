/*
 * Shows a bottom-anchored comment input in a PopupWindow and reports the typed text to a
 * CommentEditListener. The constructor builds the view and window once. show places the window at
 * the bottom of the given view's window and then opens the soft keyboard. The cancel and send
 * buttons and every dismissal hand the current input text to the listener. The text is read but
 * never cleared, so a caller can keep a draft and put it back later with setInputText.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;

/**
 * 专栏评论输入Pup
 */

public class CommentEditPopup implements View.OnClickListener,PopupWindow.OnDismissListener {

    private  Context context;
    private PopupWindow popupWindow;
    private  EditText inputEdt;
    private  CommentEditListener listener;
    private  TextView titleTv;

    public CommentEditPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.view_column_comment_edit_pop,null);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.send_tv).setOnClickListener(this);
        inputEdt = (EditText) view.findViewById(R.id.input_edt);

        // Full width and as tall as its content; the transparent background together with
        // outside-touchable lets a tap outside close the window, and focusable lets the EditText
        // receive typing.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // ADJUST_RESIZE resizes the window above the keyboard instead of letting the keyboard
        // cover the input.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
    }

    /**
     * 弹出输入框键盘
     */
    private void showKeyboard() {
        // Runs only after showAtLocation in show, so the EditText is already on screen when the
        // keyboard is requested.
        KeyboardUtil.showSoftInput(inputEdt, 100);
    }


    public void setListener(CommentEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            if (listener != null) {
                // Cancel does not close the popup here; it only passes the current text, and the
                // listener decides whether to dismiss.
                String text = inputEdt.getText().toString();
                listener.onCancel(text);
            }
        } else if (id == R.id.send_tv) {
            if (listener != null) {
                String text = inputEdt.getText().toString();
                listener.onSend(text);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Every close path, an outside tap or dismiss(), hides the keyboard and reports the
        // current text through onCancel.
        KeyboardUtil.hideSoftInput(inputEdt);

        if (listener != null) {
            String text = inputEdt.getText().toString();
            listener.onCancel(text);
        }
    }

    public void setInputText(String text) {
        inputEdt.setText(text);
        // text must be non-null, because its length places the cursor at the end of the restored
        // draft.
        inputEdt.setSelection(text.length());
    }

    public PopupWindow show(View showPoint) {
        // The constructor already ran initView, so this branch runs only when popupWindow is null.
        if (popupWindow == null){
            initView();
        }
        popupWindow.showAtLocation(showPoint, Gravity.BOTTOM, 0, 0);
        showKeyboard();
            return popupWindow;

    }

    public PopupWindow dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
        return popupWindow;

    }

    public void setTitle(String string){
        titleTv.setText(string);
    }

    public interface CommentEditListener {
        void onSend(String content);

        void onCancel(String content);
    }
}
