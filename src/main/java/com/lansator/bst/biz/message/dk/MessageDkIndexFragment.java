/*
 * Builds a tabbed page from a server-supplied tab list. onLazyLoad and each retry request the
 * tabs, and setupTabs turns each tab into a page fragment chosen by its id. It then fills a
 * ViewPager through NoStateTabPagerAdapter and links it to the tab strip. A failed request or an
 * empty list leaves stateLayout, which wraps the pager, in its error state. With a single page the
 * strip is hidden and the toolbar shows that page's name. Hiding or showing this fragment pauses
 * or resumes video when the current page is a MessageDkChatFragment.
 */
package com.lansator.bst.biz.message.dk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.biz.message.dk.chat.MessageDkChatFragment;
import com.lansator.bst.biz.message.dk.list.DkActivityIndexFragment;
import com.lansator.bst.biz.message.dk.video.MessageDkVideoFragment;
import com.lansator.bst.model.message.MessageDkChatTab;
import com.lansator.bst.widget.webview.CommonWebFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

/**
 * 内容摘要：大咖首页
 */
public class MessageDkIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    /**
     * ButterKnife fills these fields in onCreateView through the generated binding, which assigns
     * them directly, so they stay non-private.
     */
    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private LoadStatusView stateLayout;
    private MessageServerApi serverApi;
    /**
     * Stays null until the first successful tab load; onHiddenChanged checks it before touching
     * pages.
     */
    private NoStateTabPagerAdapter pagerAdapter;

    private void loadChatTabs() {
        serverApi.getChatTabs(new ResponseCallback<List<MessageDkChatTab>>() {
            @Override
            public void onResult(ApiResponse<List<MessageDkChatTab>> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    List<MessageDkChatTab> list = response.getData();
                    // An empty tab list is treated as an error, so the user gets the retry view
                    // instead of a blank pager.
                    if (list.isEmpty()) {
                        stateLayout.showError();
                    } else {
                        setupTabs(list);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter that replaces any previous one on the pager.
     */
    private void setupTabs(List<MessageDkChatTab> tabs) {
        stateLayout.showContent();
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        // 根据tab的id决定页面类型，其他id有url时显示网页
        for (MessageDkChatTab tab : tabs) {
            // Ids "1" to "5" map to fixed page types. Any other id becomes a web page only if it
            // has a non-empty url and is skipped otherwise. Because of this, the page count can be
            // smaller than the list size.
            switch (tab.getId()) {
                case "1":
                    pagerAdapter.addTab(new MessageDkChatFragment(), tab.getName());
                    break;
                case "2":
                    pagerAdapter.addTab(MessageDkGroupFragment.newInstance(false), tab.getName());
                    break;
                case "3":
                    pagerAdapter.addTab(new DkOnlineFragment(), tab.getName());
                    break;
                case "4":
                    pagerAdapter.addTab(new MessageDkVideoFragment(), tab.getName());
                    break;
                case "5":
                    pagerAdapter.addTab(new DkActivityIndexFragment(), tab.getName());
                    break;
                default:
                    if (!TextUtils.isEmpty(tab.getUrl())) {
                        pagerAdapter.addTab(CommonWebFragment.newInstance(tab.getUrl()), tab.getName());
                    }

                    break;
            }
        }

        viewPager.setAdapter(pagerAdapter);

        // Example: tabs with id "2" and id "9" (no url) give one page, so the strip is hidden and
        // the toolbar shows the group tab's name. Two pages or more show the strip.
        if (pagerAdapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
            if (getActivity() != null) {
                // The cast requires the host activity to be an AppCompatActivity; the false
                // argument is passed through to ToolbarHelper unchanged.
                ToolbarHelper helper = new ToolbarHelper((AppCompatActivity) getActivity(), toolBar, false);
                CharSequence title = pagerAdapter.getPageTitle(0);
                if (!TextUtils.isEmpty(title)) {
                    helper.setTitle(title.toString());
                }
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count keeps every created page in memory, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadChatTabs();
    }

    @Override
    public void onRetry() {
        loadChatTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new MessageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_tab, container, false);
        ButterKnife.bind(this, view);
        // stateLayout switches the pager area between content and the error view with retry.
        stateLayout.setContent(viewPager);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter != null) {
            // Only the page at the current pager position is paused or resumed; other pages are
            // left as they are.
            Fragment item = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (item instanceof MessageDkChatFragment) {
                if (hidden) {
                    ((MessageDkChatFragment) item).pauseVideo();
                } else {
                    ((MessageDkChatFragment) item).resumeVideo();
                }
            }
        }
    }
}
