/*
 * Base for fragments that load live data on request and report completion through an optional
 * listener.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import com.lansator.sportsapp.biz.fragment.BaseFragment;

public abstract class BaseLiveFragment extends BaseFragment {
    private LiveListener listener;

    public void setListener(LiveListener listener) {
        this.listener = listener;
    }

    public abstract void loadLiveData();

    /**
     * Without a listener set, finishing is silently ignored.
     */
    public void dispatchFinish() {
        if (listener != null) {
            listener.onFinish2();
        }
    }

    public boolean isLiveEnabled() {
        return true;
    }

    public interface LiveListener {
        void onFinish2();
    }
}
