/*
 * Shows a coupon tip: the message passed to newInstance is read in onCreate and set in
 * onViewCreated, highlighted in the red1 color. Tapping the close icon dismisses the dialog.
 * onStart centers the window at a fixed width of 320dip on a transparent background.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * 我的福利-优惠券提示
 */

public class UserWelfareCouponDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String msgKey = "msg";

    /**
     * Null when the dialog is created without arguments.
     */
    private String msg;

    public static UserWelfareCouponDialog newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString(msgKey, msg);
        UserWelfareCouponDialog fragment = new UserWelfareCouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the close icon registers this listener, so every click here dismisses.
     */
    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(msgKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_welfare_coupon, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null || getActivity() == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // The width is converted from dip to pixels: at density 2 this is 640px.
        params.width = AbViewUtil.dip2px(getActivity(), 320);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));

    }

    /**
     * Without a context the text keeps the layout's default, but the close listener is still
     * attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView msgTv = view.findViewById(R.id.msg_tv);
        if (getContext() != null) {
            int color = ContextCompat.getColor(getContext(), R.color.red1);
            msgTv.setText(SpanUtil.highlight(msg, new int[]{color}));
        }
        view.findViewById(R.id.close_iv).setOnClickListener(this);
    }
}
