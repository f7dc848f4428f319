/*
 * Dialog fragment with one text field and one send button, whose hint and label come from its
 * arguments. newInstance builds it, puts the hint and label into the argument bundle, attaches the
 * submit listener and adds it to the given FragmentManager, which shows it. onCreate reads the
 * arguments before onCreateView binds the views and applies them. A tap on the button hands the
 * current text to the listener.
 */
package com.lansator.sportsapp.biz.ask;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class EditAndSendFragment extends BaseDialogFragment {

    public static final String EXTRA_EDIT_HINT = "params_edit_hint";
    public static final String EXTRA_BUTTON_TEXT = "params_button_text";

    @BindView(R.id.ask_detail_input_edt)
    EditText mInputEdt;
    @BindView(R.id.ask_detail_send_btn)
    Button mSendBtn;

    private String editHint;
    private String buttonText;

    /**
     * Held only in this field, not in the arguments, so an instance the system recreates has no
     * listener and taps do nothing.
     */
    private OnSubmitListener listener;

    private void updateViews() {
        mInputEdt.setHint(editHint);
        mSendBtn.setText(buttonText);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the text even when it is empty and leaves the dialog open; closing it is up to the
     * listener.
     */
    @OnClick(R.id.ask_detail_send_btn)
    public void onClick() {
        String text = mInputEdt.getText().toString();
        if (listener != null) {
            listener.onSubmit(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        editHint = bundle.getString(EXTRA_EDIT_HINT);
        buttonText = bundle.getString(EXTRA_BUTTON_TEXT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the dialog receives its content, which a window feature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.view_input_and_send_popwin, container, false);
        ButterKnife.bind(this, rootView);
        updateViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Runs after super.onStart has set up the dialog's window, so the default dialog
        // background is replaced with a transparent one.
        window.setBackgroundDrawable(new ColorDrawable(0));
        mInputEdt.requestFocus();
    }

    public static EditAndSendFragment newInstance(FragmentManager fragmentManager, String hint, String btnText, OnSubmitListener listener) {
        EditAndSendFragment dialogFragment = new EditAndSendFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EditAndSendFragment.EXTRA_EDIT_HINT, hint);
        bundle.putString(EditAndSendFragment.EXTRA_BUTTON_TEXT, btnText);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnSubmitListener(listener);

        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Every instance uses the same tag "fragment". commitAllowingStateLoss lets this run after
        // the host has saved its state, in which case the add is not part of that saved state.
        beginTransaction.add(dialogFragment, "fragment");
        dialogFragment.setCancelable(true);
        beginTransaction.commitAllowingStateLoss();
        return dialogFragment;
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }
}
