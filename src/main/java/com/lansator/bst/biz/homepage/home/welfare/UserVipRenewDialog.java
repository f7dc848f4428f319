/*
 * VIP renewal reminder that shows a message and a renew button opening a URL in CommonWebActivity.
 * newInstance puts the message and the URL into the arguments, and onCreate reads them back.
 * onActivityCreated sets the text on the view that onCreateView bound.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * VIP会员 续费提醒
 */

public class UserVipRenewDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String msgKey = "MSG";
    private static final String urlKey = "url";

    /**
     * Empty defaults apply when there are no arguments; a missing key in existing arguments leaves
     * null, because Bundle.getString returns null.
     */
    private String msg = "";
    private String url = "";
    private TextView msgTv;

    public static UserVipRenewDialog newInstance(String msg, String url) {
        Bundle args = new Bundle();
        args.putString(msgKey, msg);
        args.putString(urlKey, url);
        UserVipRenewDialog fragment = new UserVipRenewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onCreateView, so msgTv is already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        msgTv.setText(msg);
    }

    /**
     * A renew tap with a null or empty URL does nothing. A valid one starts the web page but
     * leaves this dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.renew_iv) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            startActivity(CommonWebActivity.createIntent(getContext(), url));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(msgKey);
            url = getArguments().getString(urlKey);
        }
        setOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_renew_tips, container, false);
        msgTv = view.findViewById(R.id.msg_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        view.findViewById(R.id.renew_iv).setOnClickListener(this);
        return view;
    }

    /**
     * Centers the window on a transparent background, and stops if the window or activity is
     * missing.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null || getActivity() == null) {
            return;
        }
        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }
}
