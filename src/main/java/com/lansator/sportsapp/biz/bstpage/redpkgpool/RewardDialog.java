/*
 * Shows a dimmed dialog, 88 percent of the screen wide, that hosts two child pages in one
 * container: a reward page first, then a result page. newInstance stores the reward position in
 * arguments, and onCreate reads it and builds both pages. onActivityCreated sets up the window,
 * wires the page clicks and shows the reward page. Confirm on the reward page reports
 * actionConfirm and swaps to the result page, cancel reports actionCancel and closes, and confirm
 * on the result page closes. The listener is optional and must be set before any click to receive
 * it.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RewardDialog extends DialogFragment  {

    public static final int rewardPosFirst = 1;
    public static final int rewardPosSecond = 2;
    public static final int rewardPosThird = 3;
    public static final int rewardPosFourth = 4;
    /**
     * Argument key for the reward position. rewardPos stays 0 when no position is given.
     */
    public static final String argKeyRewardPos = "key_reward_pos";
    public static final int actionCancel = 1;
    public static final int actionConfirm = 2;
    private int rewardPos;
    /**
     * Created in onCreate on the child fragment manager, so both pages live inside this dialog.
     */
    private FragmentSwitcher fragmentSwitcher;
    private RewardFragment rewardFragment;
    private RewardResultFragment resultFragment;
    /**
     * May stay null, and every call site checks it first.
     */
    private RewardListener rewardListener;

    public static RewardDialog newInstance(@RewardPos int rewardPos) {
        RewardDialog rewardDialog = new RewardDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(argKeyRewardPos, rewardPos);
        rewardDialog.setArguments(arguments);
        return rewardDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window the method returns before wiring clicks or showing any page, which
        // leaves the container empty.
        if (getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);

        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Width is 88 percent of the screen width, truncated: 1080 px gives 950.
        int dialogWidth = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        rewardFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.positive_tv:
                        if (rewardListener != null) {
                            // The listener is told before the page swap.
                            rewardListener.onRewardAction(actionConfirm);
                        }
                        switchFragment(resultFragment);
                        break;
                    case R.id.cancel_tv:
                        if (rewardListener != null) {
                            rewardListener.onRewardAction(actionCancel);
                        }
                        dismiss();
                        break;
                }
            }
        });
        resultFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.positive_tv) {
                    dismiss();
                }
            }
        });
        switchFragment(rewardFragment);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rewardPos = arguments.getInt(argKeyRewardPos);
        }
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        // Both pages are built once here and reused by every switch.
        rewardFragment = RewardFragment.newInstance(rewardPos);
        resultFragment = new RewardResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_pool_reward, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    private void switchFragment(Fragment fragment) {
        // Replaces whatever occupies fragment_container in this dialog's layout.
        fragmentSwitcher.replaceFragment(R.id.fragment_container, fragment);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Source-only annotations: lint checks the allowed values, and nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({actionCancel, actionConfirm})
    public @interface Action {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({rewardPosFirst, rewardPosSecond, rewardPosThird, rewardPosFourth})
    public @interface RewardPos {
    }

    /**
     * Implemented by the host to learn whether the reward page was confirmed or cancelled.
     */
    public interface RewardListener {
        //点击确定或取消后的动作
        void onRewardAction(@Action int action);
    }
}
