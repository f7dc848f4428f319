/*
 * Shows an agreement dialog built from a PrivacyPolicyInfo that newInstance packs into the
 * fragment arguments. The fragment lifecycle orders the work: onCreate reads the info back,
 * onCreateView inflates the layout and bindViews fills the view fields, and onActivityCreated
 * writes title, head, HTML content and a row of clickable links into those views. The user cannot
 * leave by back key or outside tap, which onStart blocks. Cancel only shows a toast; confirm
 * records the choice through PreferenceHelper and closes the dialog.
 */
package com.lansator.bst.biz.home.protocol;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.model.home.potocol.PrivacyPolicyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;

public class ProtocolDialog extends DialogFragment implements View.OnClickListener {
    private static final String ARG_INFO = "info";

    /**
     * Stays null when no arguments were set; then onActivityCreated leaves the views empty and
     * cancel falls back to the default tip.
     */
    private PrivacyPolicyInfo info;

    public static ProtocolDialog newInstance(PrivacyPolicyInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        ProtocolDialog fragment = new ProtocolDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in bindViews during onCreateView, so they are usable from onActivityCreated onward
     * but still null in onCreate.
     */
    private TextView titleTv, descTv, contentTv, checkTv,cancelBtn, confirmBtn;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bindViews has already filled every view field used below.
        if (info != null) {
            titleTv.setText(info.getTitle());
            descTv.setText(info.getHead());
            ImageHtmlHelper.setHtmlText(contentTv, info.getContent(), null);
            // Lets the possibly long HTML content scroll inside its own TextView instead of
            // growing the dialog.
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            List<PrivacyPolicyInfo.FootEntity> foot = info.getFoot();
            // With no foot entries the link row is removed with GONE so it takes no space.
            if (foot.isEmpty()) {
                checkTv.setVisibility(View.GONE);
            } else {
                checkTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("详情查看");
                int color = ContextCompat.getColor(getContext(), R.color.main_color);
                for (final PrivacyPolicyInfo.FootEntity entity : foot) {
                    String name = entity.getName();
                    ssb.append(name);
                    // The span covers only the name just appended. For example, with names "X" and
                    // "YZ", the four-character prefix puts "X" at [4,5); after the space, "YZ"
                    // lands at [6,8). EXCLUSIVE_EXCLUSIVE keeps the trailing space out of the
                    // span.
                    ssb.setSpan(new ForegroundColorSpan(color), ssb.length() - name.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new FootEntitySpan(entity), ssb.length() - name.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssb.append(" ");
                }
                checkTv.setText(ssb);
                // Without LinkMovementMethod the TextView would not route touches to the
                // FootEntitySpan click handlers.
                checkTv.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // The default tip is used when info is null or its tips text is empty; the dialog
                // stays open either way.
                String tips = "同意后方可开启好波世界~";
                if (info != null && !TextUtils.isEmpty(info.getTips())) {
                    tips = info.getTips();
                }
                ToastUtil.getInstance(getContext()).show(tips);
                break;
            case R.id.confirm_btn:
                // Records the acceptance before closing. dismissAllowingStateLoss still dismisses
                // when the state has already been saved, where dismiss would throw.
                PreferenceHelper.dismissFirstProtocolShow(getContext());
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here, before the dialog receives its content view, because window features
        // must be set before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 仅设置背景透明，以此达到
            // 去除对话框的背景
        }
        View view = inflater.inflate(R.layout.fragment_protocol_dialog, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCancelable(false);//返回键
            getDialog().setCanceledOnTouchOutside(false);//点外面
            // Back is consumed for both key down and key up, so it never reaches the dialog; every
            // other key returns false and is handled as usual.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Must run before onActivityCreated populates the views. Both buttons route to this fragment's
     * onClick, which tells them apart by id.
     */
    private void bindViews(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        descTv = view.findViewById(R.id.desc_tv);
        contentTv = view.findViewById(R.id.content_tv);
        checkTv = view.findViewById(R.id.check_tv);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        confirmBtn = view.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * Inner class so onClick can use the fragment's getContext. One instance is attached to each
     * foot entry name.
     */
    private class FootEntitySpan extends ClickableSpan {


        private PrivacyPolicyInfo.FootEntity entity;

        public FootEntitySpan(PrivacyPolicyInfo.FootEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Entries with an empty URL stay clickable but do nothing.
            if (!TextUtils.isEmpty(entity.getUrl())) {
                IntentUtils.openUrl(getContext(), entity.getUrl());
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Not calling super skips ClickableSpan's default link colour and underline, so the
            // colour comes only from the ForegroundColorSpan set alongside it.
            ds.setUnderlineText(false);
        }
    }

}
