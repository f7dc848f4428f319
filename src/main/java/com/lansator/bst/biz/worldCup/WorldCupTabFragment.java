/*
 * Builds the top-level tab pager from a server-supplied tab list and moves to a requested tab when
 * a page switch is pending. Tab loading starts from setupViews or from a retry. Each item becomes
 * either a web page for its URL or one of three native fragments chosen by its type, and an empty
 * result is treated as an error. Once the tabs are shown, the fragment registers with EventBus and
 * also checks once, after layout, for a pending switch. Both routes go through onSwitchPage, which
 * consults SwitchPageManager, and the registration is removed in onDestroy.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.worldCup.analysis.WorldCupAnalysisFragment;
import com.lansator.bst.model.worldCup.WorldCupTabItem;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bst.widget.webview.CommonWebFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupTabFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    private LoadStatusView stateHelper;
    private WorldCupServerApi serverApi;

    private void loadTabs() {
        serverApi.loadTabs(new ResponseCallback<WorldCupTabList>() {
            @Override
            public void onResult(ApiResponse<WorldCupTabList> response) {
                if (response.hasError()) {
                    stateHelper.showError();
                } else {
                    WorldCupTabList tabList = response.getData();
                    showTabs(tabList.getList());
                }
            }
        });
    }

    private void showTabs(List<WorldCupTabItem> list) {
        // A new adapter is built on each load; fragments are kept in insertion order, which is the
        // order of the tabs.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        for (WorldCupTabItem item : list) {
            // A non-empty URL wins over the type, so such an item becomes a web page whatever its
            // type field says.
            if (!TextUtils.isEmpty(item.getUrl())) {
                adapter.addFragment(CommonWebFragment.newInstance(item.getUrl()), item.getTitle());
            } else {
                String type = item.getType();
                // Types other than "1", "2" and "3" add no tab, so there can be fewer pages than
                // list items.
                switch (type) {
                    case "1":
                        adapter.addFragment(new WorldCupTjFragment(), item.getTitle());
                        break;
                    case "2":
                        adapter.addFragment(new WorldCupStrategyFragment(), item.getTitle());
                        break;
                    case "3":
                        adapter.addFragment(new WorldCupAnalysisFragment(), item.getTitle());
                        break;
                }
            }
        }

        // This covers both an empty list and a list in which no item matched. With no pages, the
        // error state is shown, and its retry button calls onRetry.
        if(adapter.getCount()==0){
            stateHelper.showError();
            return;
        }

        // tabCount stays 0 until a successful build, so switch requests that arrive earlier are
        // ignored by the listener in onSwitchPage.
        tabCount = adapter.getCount();


        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count keeps every page's fragment alive once it is
        // created, so moving between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabStrip.setViewPager(viewPager);

        stateHelper.showContent();

        // Posting delays the first switch check until the pager has taken its new adapter, so
        // setCurrentItem has pages to select.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                onSwitchPage(null);
            }
        });

        // Registration happens only after the tabs are shown, so switch events sent before that
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        loadTabs();
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);

        serverApi = new WorldCupServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world_cup_tab, container, false);
        tabStrip = view.findViewById(R.id.tab_strip);
        viewPager = view.findViewById(R.id.content_vp);
        // Only the pager is handed to the status view as its content; the tab strip belongs to the
        // returned layout but not to that content.
        stateHelper.setContent(viewPager);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Set by showTabs, and used by the switch listener to reject page numbers above the tab count.
     */
    private int tabCount = 0;

    /**
     * Called both by EventBus and directly with null; the argument is unused: when this page's
     * action is on top of the switch stack it is popped and its page shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        SwitchPageManager.getInstance().popIfTopPage(WorldCupTabFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                // A tabCount of 0 means no tabs have been built yet, so the switch is skipped.
                if (tabCount != 0 && action.getPage() <= tabCount) {
                    viewPager.setCurrentItem(action.getPage());
                }
            }
        });
    }
}
