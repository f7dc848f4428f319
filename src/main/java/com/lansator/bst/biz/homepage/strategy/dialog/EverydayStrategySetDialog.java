/*
 * Shows a full-width dialog whose pages are built from tabs loaded from the server, with one
 * product-list fragment per tab. `onCreate` prepares the status wrapper and the API client, and
 * `onCreateView` inflates the content inside that wrapper. `onActivityCreated` then requests the
 * tabs, and `setupTabs` fills the pager and strip once they arrive. The dialog closes when its
 * close icon is clicked or when a child page calls `onDismissRequested`.
 */
package com.lansator.bst.biz.homepage.strategy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyProductSetTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class EverydayStrategySetDialog extends DialogFragment implements
        LoadStatusView.OnRetryListener, View.OnClickListener, DialogDismissListener {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    /**
     * Wraps the dialog content so it can switch between error, empty and content states; its retry
     * callback is this dialog's `onRetry`.
     */
    private LoadStatusView statusLayout;

    private StrategyServerApi strategyApi;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in `onCreate` because `setupTabs` needs `tabStrip` and
        // `contentPager`, which only exist after `onCreateView` has run.
        loadTabs();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click here closes the dialog;
        // `dismissAllowingStateLoss` avoids an exception if the state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before `onCreateView`, which asks this wrapper to inflate and hold the content
        // layout.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        strategyApi = new StrategyServerApi(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title area so the dialog shows only the inflated layout; this must happen
        // before the window's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // `setContentById` inflates the layout inside the status wrapper and returns it, so the
        // tab strip, pager and close icon are looked up in the returned view.
        View contentLayout = statusLayout.setContentById(R.layout.fragment_everyday_strategy_set);
        tabStrip = contentLayout.findViewById(R.id.tab_strip);
        contentPager = contentLayout.findViewById(R.id.content_vp);
        contentLayout.findViewById(R.id.close_iv).setOnClickListener(this);
        return contentLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getActivity();
        // Window adjustments need a context for the colour and the screen width, so they are
        // skipped when the fragment is not attached.
        if (context == null) {
            return;
        }

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
        window.setBackgroundDrawable(dw);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width becomes the full screen width and the height keeps the window's current value,
        // so the dialog spans edge to edge over a transparent background.
        window.setLayout(DensityUtil.getScreenWidth(context), lp.height);
    }

    @Override
    public void onDismissRequested() {
        // Called by a child page, for example after its "more" button navigates away, so the whole
        // dialog closes with it.
        dismissAllowingStateLoss();
    }

    private void loadTabs() {
        strategyApi.loadUserProductSetTag(new ResponseCallback<List<EverydayStrategyProductSetTab>>() {
            @Override
            public void onResult(ApiResponse<List<EverydayStrategyProductSetTab>> response) {
                // An error response shows the retry view, and a retry calls `loadTabs` again
                // through `onRetry`.
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    List<EverydayStrategyProductSetTab> tabs = response.getData();
                    // `getData()` is used as non-null on success; an empty list shows the empty
                    // state and builds no pages.
                    if (tabs.isEmpty()) {
                        statusLayout.showEmpty();
                     } else {
                        statusLayout.showContent();
                        setupTabs(tabs);
                    }
                }
            }
        });
    }

    private void setupTabs(List<EverydayStrategyProductSetTab> tabs) {
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (EverydayStrategyProductSetTab tab : tabs) {
            // Each page receives only the tab's type string, which decides which list it requests
            // and which buttons it shows.
            EverydayStrategySetProductFragment fragment = EverydayStrategySetProductFragment.newInstance(tab.getType());
            // Lets the page close this dialog without holding a reference to the dialog class
            // itself.
            fragment.setDismissListener(this);
            pagerAdapter.addTab(fragment, tab.getName());
        }
        contentPager.setAdapter(pagerAdapter);
        // Keeps every tab's page alive at once, so all pages stay registered for product-change
        // events and reload together.
        contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Bound last so the strip reads the adapter's titles from the pager that now has them.
        tabStrip.setViewPager(contentPager);
    }

    @Override
    public void onRetry() {
        loadTabs();
    }
}
