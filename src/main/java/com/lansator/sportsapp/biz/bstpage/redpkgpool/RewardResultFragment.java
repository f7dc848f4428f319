/*
 * Shows the page that follows a successful reward. Its only button forwards the click, with
 * positive_tv as the view, to the host's clickListener, and does nothing when none is set.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

/**
 * 打赏红包池成功后的结果页，"确定"经 clickListener 交给对话框
 */
public class RewardResultFragment extends Fragment {

    /**
     * Read at click time, so a listener set after the view is created still takes effect.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_pool_reward_result, container, false);
        view.findViewById(R.id.positive_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(v);
            }
        });
        return view;
    }
}
