/*
 * Shows a dialog with no title and a transparent window background, listing three amount views of
 * which one at most is selected at a time. show queues a fresh instance through a
 * FragmentTransaction. onCreateView then inflates the layout and binds the annotated fields, after
 * which taps on the three amount views and the two buttons arrive in onClick. Choosing an amount
 * runs selectAmount, which clears the selected state on all three amount views before setting it
 * on the tapped one.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 功能：中奖提示
 */

public class AwardTipsDialog extends BaseDialogFragment {

    @BindView(R.id.award_tips_title_tv)
    TextView mTitleTv;
    @BindView(R.id.award_tips_content_tv)
    TextView mContentTv;
    @BindView(R.id.award_tips_amount1_tv)
    TextView mAmount1Tv;
    @BindView(R.id.award_tips_amount2_tv)
    TextView mAmount2Tv;
    @BindView(R.id.award_tips_amount3_tv)
    TextView mAmount3Tv;
    @BindView(R.id.award_tips_amount_layout)
    LinearLayout mAmountLayout;
    @BindView(R.id.award_tips_negative_btn)
    Button mNegativeBtn;
    @BindView(R.id.award_tips_positive_btn)
    Button mPositiveBtn;

    /**
     * Returns null without showing anything when activity is null or finishing. Otherwise the
     * returned instance is already queued for display, with the class name as its tag.
     * commitAllowingStateLoss lets the add proceed even after the activity has saved its state.
     */
    @Nullable
    public static AwardTipsDialog show(FragmentActivity activity, FragmentManager fm) {
        AwardTipsDialog dialog;
        if (activity != null && !activity.isFinishing()) {
            dialog = new AwardTipsDialog();
            // An empty Bundle is set as the arguments, so getArguments() on this dialog returns a
            // non-null Bundle.
            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, AwardTipsDialog.class.getName());
            ft.commitAllowingStateLoss();
        } else {
            dialog = null;
        }
        return dialog;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the dialog from
     * saved state.
     */
    public AwardTipsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouchOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, so it comes ahead of
        // inflating. The transparent background removes the default window frame behind the
        // layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_award_tips, container, false);
        // Binds the @BindView fields and the @OnClick handler through AwardTipsDialog_ViewBinding.
        // Those fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.award_tips_negative_btn, R.id.award_tips_positive_btn, R.id.award_tips_amount1_tv,
            R.id.award_tips_amount2_tv, R.id.award_tips_amount3_tv})
    public void onClick(View view) {
        // Dispatches by view id. Each amount view passes its 1-based index.
        switch (view.getId()) {
            case R.id.award_tips_positive_btn:
            case R.id.award_tips_negative_btn:

                break;
            case R.id.award_tips_amount1_tv:
                selectAmount(view, 1);
                break;
            case R.id.award_tips_amount2_tv:
                selectAmount(view, 2);
                break;
            case R.id.award_tips_amount3_tv:
                selectAmount(view, 3);
                break;
        }
    }

    /**
     * For example, tapping the second amount deselects all three and then selects mAmount2Tv, so
     * exactly one amount is selected after any amount tap.
     */
    private void selectAmount(View view, int position) {
        mAmount1Tv.setSelected(false);
        mAmount2Tv.setSelected(false);
        mAmount3Tv.setSelected(false);
        view.setSelected(true);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
