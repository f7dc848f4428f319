/*
 * Shows a web page in a child WebViewFragment, but only when the user is logged in. The page is
 * requested on lazy load and each time the fragment is shown again, until one request gets
 * through. pageLoaded records that success, so that later unhides do not stack a second web
 * fragment into the container.
 */
package com.lansator.bst.biz.homepage.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.core.AppHelper;

public class LotteryFragment extends BaseFragment {

    private View rootView;
    private static final String lotteryUrl = "http://app.example/app/login.aspx?url=http%3a%2f%2fapp.example%2fv.html%23!%2flotteryIndex";
    /**
     * Set only after the child fragment is added. It stays false when the login check returns
     * early, so the next unhide tries again.
     */
    private boolean pageLoaded;

    public LotteryFragment() {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadWebPage();
    }

    public void loadWebPage() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        WebViewFragment fragment = WebViewFragment.newInstance(lotteryUrl);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // added fragment can then be missing after a restore.
        getChildFragmentManager().beginTransaction()
                .add(R.id.container_layout, fragment)
                .commitAllowingStateLoss();
        pageLoaded = true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lottery, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!pageLoaded)
                loadWebPage();
        }
    }
}
