/*
 * A dialog that shows the logged-in user's weekly win figure, score and win count, with a button
 * that opens the financial report screen. show() adds a new instance through a fragment
 * transaction. onCreateView removes the title, makes the window background transparent, inflates
 * and binds the layout, and then fills it from MyApplication's login user. The win-count row and
 * its divider are hidden when the count is zero.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;

public class ReportDialogFragment extends BaseDialogFragment {
    @BindView(R.id.report_dialog_close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.report_dialog_win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.report_dialog_win_count_tv)
    TextView mWinCountTv;
    @BindView(R.id.report_dialog_win_count_divider)
    View mWinCountDivider;
    @BindView(R.id.report_dialog_score_tv)
    TextView mScoreTv;
    @BindView(R.id.report_dialog_offer_btn)
    Button mOfferBtn;
    @BindView(R.id.report_dialog_win_count_layout)
    LinearLayout mWinCountLayout;


    /**
     * Full-screen mode is turned off at construction, before any lifecycle callback runs.
     */
    public ReportDialogFragment() {
        setFullScreen(false);
    }

    /**
     * Assumes a login user is available, since the result is used directly. A win count of 5 is
     * shown as "5场"; a count of 0 hides both the row and its divider.
     */
    private void bindLoginUserInfo() {
        User user = MyApplication.getLoginUserInfo();
        mWinRateTv.setText(user.getWinWeek());
        mScoreTv.setText(user.getWinScore());
        if (user.getWinCount() == 0) {
            mWinCountLayout.setVisibility(View.GONE);
            mWinCountDivider.setVisibility(View.GONE);
        } else {
            mWinCountLayout.setVisibility(View.VISIBLE);
            mWinCountDivider.setVisibility(View.VISIBLE);
            mWinCountTv.setText(String.format("%d场", user.getWinCount()));
        }
    }


    /**
     * Does nothing for a null or finishing activity. commitAllowingStateLoss lets the commit go
     * through even after state has been saved. Each call adds another instance under the same tag.
     */
    public static void show(Activity activity, FragmentManager fragmentManager) {
        if (activity == null || activity.isFinishing()) return;

        ReportDialogFragment fragment = new ReportDialogFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, "tag");
        ft.commitAllowingStateLoss();
    }


    @OnClick({R.id.report_dialog_offer_btn, R.id.report_dialog_close_btn})
    public void onClick(View view) {
        // Close dismisses the dialog. Offer starts FinancialReportActivity and leaves the dialog
        // open.
        switch (view.getId()) {
            case R.id.report_dialog_close_btn:
                dismiss();
                break;
            case R.id.report_dialog_offer_btn:
                startActivity(new Intent(getActivity(), FinancialReportActivity.class));
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested here because it must be set before the dialog's content
        // is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.fragment_dialog_report, container, false);
        ButterKnife.bind(this, view);

        // This runs after binding, because it writes to the bound view fields.
        bindLoginUserInfo();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
