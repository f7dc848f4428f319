/*
 * Shows a fixed layout inside a LoadStatusView that is created in onCreate and returned by
 * onCreateView. The fragment is the retry listener, and its onRetry has an empty body.
 */
package com.lansator.bst.biz.talent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

public class TalentIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private LoadStatusView statusView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to inflate the layout.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is returned as the fragment's view, wrapped by statusView.
        return statusView.setContentById(R.layout.fragment_talent_tj);
    }

    @Override
    public void onRetry() {

    }
}
