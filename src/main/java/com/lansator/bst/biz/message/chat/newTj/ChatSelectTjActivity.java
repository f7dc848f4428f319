/*
 * Lets the user pick one recommendation from tabbed lists and return it to the caller. onCreate
 * builds the toolbar with a send button, wraps the ViewPager in a LoadStatusView and calls
 * loadTabs. The tab request either shows the error or empty state, or hands the tab list to
 * setupTabs, which creates one ChatSelectedTjFragment per tab, keyed by the tab's type. The send
 * button forwards to the fragment on the current page, which sets the result under EXTRA_KEY_TJ
 * and finishes the activity. onRetry repeats the tab request after an error.
 */
package com.lansator.bst.biz.message.chat.newTj;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.message.ChatSelectTjTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageTJTabItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

/**
 * 私信-发送推介-选择推介
 */
public class ChatSelectTjActivity extends BaseActivity implements LoadStatusView.OnRetryListener {

    /**
     * Intent extra key under which the chosen TjListItem is returned; ChatSelectedTjFragment
     * writes it, so callers must read the result with this same key.
     */
    public static final String EXTRA_KEY_TJ = "tj";

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Null until the first successful tab load; sendSelectedTj checks it, so a send tap before
     * then does nothing.
     */
    private NoStateTabPagerAdapter tabAdapter;

    /**
     * Switches the pager area between content, error and empty views; its retry action calls
     * onRetry.
     */
    private LoadStatusView statusLayout;

    private MessageServerApi messageApi;


    @Override
    public void onRetry() {
        // Requests the tabs again; on success setupTabs builds a fresh adapter, which replaces any
        // previous one.
        loadTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_select_tj);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        viewPager = findViewById(R.id.content_vp);
        tabLayout = findViewById(R.id.tab_layout);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("选择产品");
        helper.addTextButton("发送", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelectedTj();
            }
        });

        statusLayout = new LoadStatusView.Builder(this).build();
        statusLayout.setContent(viewPager);
        statusLayout.setOnRetryListener(this);

        messageApi = new MessageServerApi(this);

        loadTabs();
    }

    private void sendSelectedTj() {
        if (tabAdapter != null) {
            // Page index matches adapter order because setupTabs adds one fragment per tab item in
            // list order, so position 1 is the second tab's fragment.
            ChatSelectedTjFragment curFragment = (ChatSelectedTjFragment) tabAdapter.getItem(viewPager.getCurrentItem());
            curFragment.submitSelection();
        }
    }

    private void loadTabs() {
        messageApi.getTjTabs(new ResponseCallback<ChatSelectTjTab>() {
            @Override
            public void onResult(ApiResponse<ChatSelectTjTab> response) {
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    List<HomePageTJTabItem> tabs = response.getData().getTabs();
                    // An empty tab list shows the empty state instead of an empty pager.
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

    private void setupTabs(List<HomePageTJTabItem> tabItems) {
        tabAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabItems.size(); i++) {
            HomePageTJTabItem item = tabItems.get(i);
            ChatSelectedTjFragment fragment = ChatSelectedTjFragment.newInstance(item.getType());
            tabAdapter.addTab(fragment, item.getTitle());
        }
        viewPager.setAdapter(tabAdapter);
        // Setting the limit to the page count (for example 3 tabs gives limit 3) keeps every page
        // alive, so each fragment keeps its view and selection while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // below must be applied after this call or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);

        // Tab i corresponds to tabItems.get(i) because the adapter was filled in the same order;
        // getTabAt returns null for an index with no tab, hence the check.
        for (int i = 0; i < tabItems.size(); i++) {
            HomePageTJTabItem item = tabItems.get(i);
            TabLayout.Tab curTab = tabLayout.getTabAt(i);
            if (curTab != null) {
                curTab.setCustomView(R.layout.view_home_tj_tab);
                View tabView = curTab.getCustomView();
                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.title_tv);
                    tv.setText(item.getTitle());
                    TextView tv2 = tabView.findViewById(R.id.summary_tv);
                    tv2.setText(item.getSummary());
                }
            }
        }
    }
}
