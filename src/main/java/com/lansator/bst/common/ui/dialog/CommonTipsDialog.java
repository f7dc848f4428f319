/*
 * Shows a tips dialog whose title, content and two button texts travel in the fragment arguments
 * and are read back in onCreate. onCreateView binds the views, and updateViews hides any view
 * whose text is empty. Builder fills all four arguments and attaches the listeners directly to the
 * instance, while the static show sets only title and content, which gives a dialog without
 * buttons. Button clicks only call the matching listener with BUTTON_CANCEL or BUTTON_CONFIRM;
 * closing the dialog is left to that listener.
 */
package com.lansator.bst.common.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 通用提示对话框，包含标题、内容以及左右两个按钮
 */
public class CommonTipsDialog extends BaseDialogFragment {

    /**
     * These codes are passed to TipsDialogListener.onButtonClick to say which button was pressed.
     */
    public static final int BUTTON_CANCEL = 0x01;
    public static final int BUTTON_CONFIRM = 0x02;

    public static final String ARG_CONTENT = "params_content";
    public static final String ARG_TITLE = "params_title";
    public static final String ARG_LEFT = "params_left";
    public static final String ARG_RIGHT = "params_right";

    @BindView(R.id.show_tips_content_tv)
    TextView mContentTv;
    @BindView(R.id.show_tips_confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.show_tips_cancel_btn)
    TextView mCancelBtn;
    @BindView(R.id.show_tips_title_tv)
    TextView mTitleTv;

    /**
     * The defaults apply only when there are no arguments; with arguments, a missing key leaves
     * null, which updateViews treats as empty.
     */
    private CharSequence title = "";
    private CharSequence content = "";
    private CharSequence leftText = "";
    private CharSequence rightText = "";

    public void updateViews() {

        // Must run after binding. The left text drives the cancel button and the right text drives
        // the confirm button.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        }

        if (TextUtils.isEmpty(leftText)) {
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            mConfirmBtn.setVisibility(View.GONE);
        } else {
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(rightText);
        }
    }


    public interface TipsDialogListener {
        void onButtonClick(int button, CommonTipsDialog dialog);
    }

    /**
     * Held only in fields, so an instance recreated by the system restores its texts from the
     * arguments but has no listeners.
     */
    private TipsDialogListener cancelListener;
    private TipsDialogListener confirmListener;

    public void setCancelListener(TipsDialogListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(TipsDialogListener listener) {
        this.confirmListener = listener;
    }

    @OnClick({R.id.show_tips_confirm_btn, R.id.show_tips_cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_tips_confirm_btn:
                if (confirmListener != null) {
                    // The dialog is passed along so the listener can dismiss it; this method never
                    // dismisses it.
                    confirmListener.onButtonClick(BUTTON_CONFIRM, this);
                }
                break;
            case R.id.show_tips_cancel_btn:
                if (cancelListener != null) {
                    cancelListener.onButtonClick(BUTTON_CANCEL, this);
                }
                break;
        }
    }


    public CommonTipsDialog() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlag(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getCharSequence(ARG_TITLE);
            content = arguments.getCharSequence(ARG_CONTENT);

            leftText = arguments.getCharSequence(ARG_LEFT);
            rightText = arguments.getCharSequence(ARG_RIGHT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, so it comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (getDialog().getWindow() != null) {
            // 透明窗口背景
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final View root = inflater.inflate(R.layout.fragment_show_tips_dialog, container, false);
        ButterKnife.bind(this, root);

        updateViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    public static CommonTipsDialog show(Activity activity, FragmentManager fm, String tips, CharSequence content) {
        // Returns null for a missing or finishing activity; fm is used as given.
        if (activity != null && !activity.isFinishing()) {
            // 显示提示
            CommonTipsDialog dialog = new CommonTipsDialog();

            Bundle args = new Bundle();
            // Stored with putSerializable but still read by getCharSequence in onCreate, since a
            // String is a CharSequence.
            args.putSerializable(ARG_TITLE, tips);
            args.putCharSequence(ARG_CONTENT, content);
            dialog.setArguments(args);

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "dialog");
            ft.commitAllowingStateLoss();
            return dialog;
        }
        return null;
    }

    public static class Builder {
        private CharSequence title = "";
        private CharSequence content = "";
        private CharSequence leftText = "";
        private CharSequence rightText = "";

        private TipsDialogListener cancelListener;
        private TipsDialogListener confirmListener;

        private FragmentActivity activity;
        private Fragment fragment;

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }


        public Builder setLeftButton(CharSequence text, TipsDialogListener listener) {
            this.leftText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, TipsDialogListener listener) {
            this.rightText = text;
            this.confirmListener = listener;

            return this;
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public CommonTipsDialog build() {
            // 显示提示
            CommonTipsDialog dialog = new CommonTipsDialog();

            // The listeners go on the instance, not into the arguments.
            if (cancelListener != null)
                dialog.setCancelListener(cancelListener);
            if (confirmListener != null)
                dialog.setConfirmListener(confirmListener);

            Bundle args = new Bundle();
            args.putCharSequence(ARG_TITLE, title);
            args.putCharSequence(ARG_CONTENT, content);
            args.putCharSequence(ARG_LEFT, leftText);
            args.putCharSequence(ARG_RIGHT, rightText);
            dialog.setArguments(args);
            return dialog;
        }

        public CommonTipsDialog show() {
            if (activity != null || fragment != null) {
                FragmentManager fm = null;
                if (activity != null) {
                    fm = activity.getSupportFragmentManager();
                }
                // For a fragment host, the child FragmentManager is used and the activity comes
                // from the fragment; a detached fragment gives a null activity, and show then
                // returns null.
                if (fragment != null) {
                    fm = fragment.getChildFragmentManager();
                    activity = fragment.getActivity();
                }

                if (activity != null && !activity.isFinishing()) {
                    // 显示提示
                    CommonTipsDialog dialog = build();
                    // Tagged "tips", unlike the "dialog" tag used by the static show.
                    fm.beginTransaction().add(dialog, "tips").commitAllowingStateLoss();
                    return dialog;
                }
            }
            return null;
        }
    }
}
