/*
 * Dialog fragment that collects shipping details and hands them to a SubmitListener. onCreateView
 * inflates the form, keeps the four fields and routes the submit view's tap to onClick. onClick
 * trims the input and requires name, mobile and address, showing a toast if any is empty. It then
 * passes all four strings to the listener, where size may be empty. onClick never dismisses the
 * dialog itself.
 */
package com.lansator.bst.biz.share.invitation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * Asks where to post a physical prize: name, mobile, address and (optional) size.
 */
class FillRecipientInfoDialog extends DialogFragment implements View.OnClickListener {
    private SubmitListener submitListener;
    /**
     * These fields are assigned in onCreateView, which always runs before the submit view can be
     * tapped.
     */
    private EditText nameEdt;
    private EditText mobileEdt;
    private EditText addressEdt;
    private EditText sizeEdt;

    void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fill_recipient, container, false);
        nameEdt = view.findViewById(R.id.name_edt);
        mobileEdt = view.findViewById(R.id.mobile_edt);
        addressEdt = view.findViewById(R.id.address_edt);
        sizeEdt = view.findViewById(R.id.size_edt);
        view.findViewById(R.id.submit_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String name = nameEdt.getText().toString().trim();
        String mobile = mobileEdt.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        // Trimming comes first, so input made only of spaces counts as empty. Size is left out of
        // this check on purpose because it is optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(address)) {
            ToastUtil.getInstance(getContext()).show("请填写完整的收件信息");
            return;
        }
        // If no listener is set, valid input is dropped without any message.
        if (submitListener != null) {
            submitListener.onSubmit(name, mobile, address, sizeEdt.getText().toString().trim());
        }
    }

    interface SubmitListener {
        void onSubmit(String userName, String mobile, String postAddress, String size);
    }
}
