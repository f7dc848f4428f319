/*
 * Hosts an inflated input bar with a text field and a send button, and enables the button only
 * while the field holds text. Tapping send passes the current text to the registered
 * OnSendTextListener, clears the field and hides the soft keyboard. Outside the layout editor
 * every constructor casts the Context to an Activity and inflates the child layout. The views,
 * listeners and input method manager are then wired either by the context-only constructor or by
 * onFinishInflate when the view comes from XML. showKeyboard, hideKeyboard and clicks all depend
 * on that wiring having run.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

public class FaceLayout extends RelativeLayout implements View.OnClickListener {

    private Activity activity;
    private EditText contentEditText;
    private Button sendButton;

    private InputMethodManager inputMethodManager;

    private OnSendTextListener sendTextListener;

    private LinearLayout inputBarLayout;

    public FaceLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
            initViews();
        }
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FaceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void initViews() {
        // Runs from onFinishInflate, or from the context-only constructor, after init has
        // inflated the child layout into this view, so these lookups can find the inflated ids.
        inputBarLayout = (LinearLayout) findViewById(R.id.ll_input_bar);
        contentEditText = (EditText) findViewById(R.id.et_content);
        sendButton = (Button) findViewById(R.id.btn_send);
        // This view itself is the click listener, and onClick filters by id.
        sendButton.setOnClickListener(this);

        // Kept for showKeyboard and hideKeyboard, which both use this manager.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入为空时禁用发送按钮
                if (TextUtils.isEmpty(contentEditText.getText())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns null until initViews has run.
     */
    public View getInpuBarLayout() {
        return inputBarLayout;
    }

    @Override
    public void onClick(View v) {
        // Clearing and hiding happen even with no listener set, so in that case the typed text is
        // simply discarded.
        if (v.getId() == R.id.btn_send) {
            if (sendTextListener != null) {
                sendTextListener.onSendText(contentEditText.getText().toString());
            }
            // Clearing the field fires the text watcher, which disables the send button again.
            contentEditText.setText("");
            hideKeyboard();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initViews();
    }

    public void setOnSendTextInterface(OnSendTextListener onSendTextListener) {
        this.sendTextListener = onSendTextListener;
    }

    public interface OnSendTextListener {
        void onSendText(String text);
    }

    private void init(Context context) {
        // Throws ClassCastException when the view is created with a Context that is not an
        // Activity.
        activity = (Activity) context;
        // Passing this as the root attaches the layout's views as children, so initViews can find
        // their ids.
        RelativeLayout.inflate(context, R.layout.ex_edittext_layout, this);
    }

    public void showKeyboard() {
        // Focus comes first so that the field is the view the soft keyboard types into.
        contentEditText.requestFocus();
        inputMethodManager.showSoftInput(contentEditText, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard() {
        // The field's window token identifies the window whose keyboard is closed, and flags 0
        // requests the default behaviour.
        inputMethodManager.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
    }
}
