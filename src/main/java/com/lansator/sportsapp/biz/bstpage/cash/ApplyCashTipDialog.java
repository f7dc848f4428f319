/*
 * Shows a short tip dialog with an optional title, highlight line, content text and up to two
 * buttons. TipDialogBuilder puts the texts into the arguments Bundle, sets the listeners directly
 * on the instance, and its show method adds the dialog. After binding, onCreateView calls
 * applyArguments, which hides every part whose text is empty. A button click runs its listener, if
 * set, and then closes the dialog.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.LogUtil;

public class ApplyCashTipDialog extends BaseDialogFragment {
    /**
     * Argument keys that build writes and applyArguments reads.
     */
    private static final String KEY_TITLE = "params_title";

    private static final String KEY_CONTENT = "params_content";
    private static final String KEY_HIGH_LIGHT = "params_high_light";
    private static final String KEY_POSITIVE = "params_positive";
    private static final String KEY_NEGATIVE = "params_negative";
    private static final String TAG = ApplyCashTipDialog.class.getSimpleName();

    @BindView(R2.id.apply_cash_dialog_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.apply_cash_dialog_high_light_tv)
    TextView mHighLightTv;

    @BindView(R2.id.apply_cash_dialog_content_tv)
    TextView mContentTv;

    @BindView(R2.id.apply_cash_dialog_negative_btn)
    Button mNegativeBtn;

    @BindView(R2.id.apply_cash_dialog_positive_btn)
    Button mPositiveBtn;

    /**
     * Hidden whenever either button is hidden.
     */
    @BindView(R2.id.apply_cash_dialog_positive_negative_divider)
    View mBtnDivider;

    /**
     * Hidden together with the title.
     */
    @BindView(R2.id.apply_cash_dialog_titlt_content_divider)
    View mTitleDividerView;

    /**
     * Set directly on the instance, not stored in the arguments Bundle.
     */
    private ButtonClickListener positiveListener;
    private ButtonClickListener negativeListener;

    /**
     * Runs after binding. Null arguments close the dialog at once. Title and buttons are only ever
     * hidden here, so otherwise they keep the visibility the layout gives them, while highlight
     * and content are made visible explicitly.
     */
    private void applyArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        CharSequence title = arguments.getCharSequence(KEY_TITLE);
        CharSequence highLight = arguments.getCharSequence(KEY_HIGH_LIGHT);
        CharSequence content = arguments.getCharSequence(KEY_CONTENT);
        CharSequence positiveText = arguments.getCharSequence(KEY_POSITIVE);
        CharSequence negativeText = arguments.getCharSequence(KEY_NEGATIVE);

        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
            mTitleDividerView.setVisibility(View.GONE);
        } else {
            mTitleTv.setText(title);
        }

        if (TextUtils.isEmpty(highLight)) {
            mHighLightTv.setVisibility(View.GONE);
        } else {
            mHighLightTv.setVisibility(View.VISIBLE);
            mHighLightTv.setText(highLight);
        }

        if (TextUtils.isEmpty(content)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        }

        // Example: with only positive text set, this hides the negative button and the divider,
        // leaving a single button.
        if (TextUtils.isEmpty(negativeText)) {
            mNegativeBtn.setVisibility(View.GONE);
            mBtnDivider.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setText(negativeText);
        }

        if (TextUtils.isEmpty(positiveText)) {
            mPositiveBtn.setVisibility(View.GONE);
            mBtnDivider.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setText(positiveText);
        }
    }

    public void setNegativeListener(ButtonClickListener listener) {
        this.negativeListener = listener;
    }

    public void setPositiveListener(ButtonClickListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Either button runs its listener first and then closes the dialog, even when no listener was
     * set.
     */
    @OnClick({R2.id.apply_cash_dialog_negative_btn,
            R2.id.apply_cash_dialog_positive_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.apply_cash_dialog_negative_btn) {
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            dismiss();
        } else if (id == R.id.apply_cash_dialog_positive_btn) {
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.fragment_apply_cash_tips, container, false);
        ButterKnife.bind(this, rootView);
        applyArguments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called with no arguments; the dialog closes right after it returns.
     */
    public interface ButtonClickListener {
        void onClick();
    }

    /**
     * Every value is optional, and a null or empty text hides that part of the dialog.
     */
    public static class TipDialogBuilder {
        private CharSequence title;
        private CharSequence highLight;
        private CharSequence content;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private ButtonClickListener negativeListener;
        private ButtonClickListener positiveListener;

        public TipDialogBuilder setContent(@Nullable CharSequence content) {
            this.content = content;
            return this;
        }

        public TipDialogBuilder setHighLight(@Nullable CharSequence text) {
            this.highLight = text;
            return this;
        }

        public TipDialogBuilder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public TipDialogBuilder setNegativeButton(@Nullable CharSequence text, @Nullable ButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public TipDialogBuilder setPositiveButton(@Nullable CharSequence text, @Nullable ButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The texts go into the arguments, while the listeners are handed straight to the new
         * instance.
         */
        public ApplyCashTipDialog build() {
            ApplyCashTipDialog tipDialog = new ApplyCashTipDialog();
            Bundle arguments = new Bundle();
            arguments.putCharSequence(KEY_TITLE, title);
            arguments.putCharSequence(KEY_HIGH_LIGHT, highLight);
            arguments.putCharSequence(KEY_CONTENT, content);
            arguments.putCharSequence(KEY_POSITIVE, positiveText);
            arguments.putCharSequence(KEY_NEGATIVE, negativeText);
            tipDialog.setArguments(arguments);
            tipDialog.setNegativeListener(negativeListener);
            tipDialog.setPositiveListener(positiveListener);
            return tipDialog;
        }

        /**
         * Returns null and logs if the activity is gone. The tag adds the instance hash code to
         * the class name, so each shown dialog gets its own tag.
         */
        @Nullable
        public ApplyCashTipDialog show(FragmentActivity activity) {
            if (activity == null || activity.isFinishing()) {
                LogUtil.logInfo(TAG,"activity has finished");
                return null;
            }
            ApplyCashTipDialog dialog = build();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getClass().getName() + dialog.hashCode());
            transaction.commitAllowingStateLoss();
            return dialog;
        }
    }
}
