/*
 * Shows the outcome of a sign-in task in a dialog that marks itself not dismissible and closes
 * from its close or OK button. The result travels as a Parcelable argument: newInstance stores it
 * and onCreate reads it back. onCreateView inflates and binds the views, and onActivityCreated
 * copies the result's fields into them. onStart makes the window background transparent so only
 * the layout's own drawing shows.
 */
package com.lansator.bst.biz.homepage.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;

/**
 * 签到结果对话框
 */
public class SignResultSuccessDialog extends BaseDialogFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_INFO = "info";

    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.reward_tv)
    TextView mRewardTv;
    @BindView(R.id.sign_day_tv)
    TextView mSignDayTv;
    @BindView(R.id.next_sign_tv)
    TextView mNextSignTv;
    @BindView(R.id.next_sign_reward_tv)
    TextView mNextSignRewardTv;

    /**
     * Null when no arguments were set, in which case the views keep their layout defaults.
     */
    private SignTaskResultInfo resultInfo;


    public static SignResultSuccessDialog newInstance(SignTaskResultInfo resultInfo) {
        SignResultSuccessDialog fragment = new SignResultSuccessDialog();
        Bundle args = new Bundle();
        // Stored in the arguments so the result survives the system recreating the fragment.
        args.putParcelable(KEY_INFO, resultInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist here and onCreate has already read
        // resultInfo.
        if (resultInfo != null) {
            ImageLoader.display2(resultInfo.getImg(), mImgIv);
            mTitleTv.setText(resultInfo.getTitle());
            mInfoTv.setText(resultInfo.getInfo());
            mRewardTv.setText(resultInfo.getReward());
            mSignDayTv.setText(resultInfo.getSignDay());
            mNextSignTv.setText(resultInfo.getNextSign());
            mNextSignRewardTv.setText(resultInfo.getNextSignReward());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultInfo = getArguments().getParcelable(KEY_INFO);
        }
        setDismissible(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_result_success, container, false);
        // Fills the @BindView fields and wires the @OnClick handler from the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 透明背景
        if (window != null && getActivity() != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        }
    }

    @OnClick({R.id.close_iv, R.id.ok_tv})
    public void onViewClicked(View view) {
        // Both buttons act the same; dismissAllowingStateLoss avoids an exception if the host
        // state was already saved.
        switch (view.getId()) {
            case R.id.close_iv:
            case R.id.ok_tv:
                dismissAllowingStateLoss();
                break;
        }
    }
}
