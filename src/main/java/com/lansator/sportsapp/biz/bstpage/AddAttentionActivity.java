/*
 * Shows a pager of three fragments under tabs and refreshes the visible page when a launched
 * screen returns the refresh result. onCreate sets the layout and title, then
 * showInvalidOperationAndExit builds the pager and selects the starting page from the "tag" extra.
 * It then calls registerMuteReceiver to give each tab a custom view. Umeng page and session
 * tracking is started in onResume and ended in onPause.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AppPagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.AttentionFM;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.CattleAttentFM;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.ExpertAttentionFM;
import com.lansator.sportsapp.biz.fragment.bstpage.attention.LiveAttentionFM;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * Description :添加关注<br>
 */
public class AddAttentionActivity extends AbstractActivity {
	private static final String PAGE_NAME = "AddAttentionActivity";
	/**
	 * Tab numbers are 1-based, and a value passed as the "tag" extra is reduced by one to get the
	 * pager index.
	 */
	public static final int TAB_TYPE_1 = 1;

	public static final int TAB_TYPE_2 = 2;

	public static final int TAB_TYPE_3 = 3;

	/**
	 * 调起关注页面的codeId
	 */
	public static final int REQUEST_CODE_REFRESH = 119;

	/**
	 * 关注成功之后返回的codeId
	 */
	public static final int RESULT_CODE_REFRESH = 911;

	// view
	private TabLayout tabLayout;
	private ViewPager viewPager;

	/**
	 * Holds the 1-based page number from the launching intent, kept so the custom tab views can
	 * mark the starting tab as selected.
	 */
	private int tabIndex;
	private LiveAttentionFM liveFragment;
	private ExpertAttentionFM expertFragment;
	private AttentionFM attentionFragment;
	private CattleAttentFM cattleFragment;
	/** 基础适配器 */
	private AppPagerAdapter adapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the current page is refreshed. attentionFragment reloads through onLazyLoad, while
		// the other pages use their pull view's first refresh.
		if (requestCode == REQUEST_CODE_REFRESH
				&& resultCode == RESULT_CODE_REFRESH) {

			// Page 0 holds attentionFragment.
			if (viewPager.getCurrentItem() == 0) {
				if (attentionFragment != null) {
					attentionFragment.onLazyLoad();
					return;
				}
			}

			// Page 1 holds liveFragment.
			if (viewPager.getCurrentItem() == 1) {
				if (liveFragment != null) {
					liveFragment.getPullView().onFirstRefersh();
				}
				return;
			}

			// Reached on every other page, and it refreshes cattleFragment.
			if (cattleFragment != null) {
				cattleFragment.getPullView().onFirstRefersh();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hint);
		initTitleBar();

		showInvalidOperationAndExit();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		setTitle(R.string.bst_tjgz);
	}

	/**
	 * 顶部的tab布局
	 */
	private void showInvalidOperationAndExit() {
		// Defaults to 3, so with no extra the pager opens on index 2, the cattleFragment page. A
		// tag of 1 opens attentionFragment.
		tabIndex = getIntent().getIntExtra("tag", 3);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		viewPager = (ViewPager) findViewById(R.id.viewpage);

		// A zero height hides the built-in indicator line.
		tabLayout.setSelectedTabIndicatorHeight(0);

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

		attentionFragment = new AttentionFM();
		attentionFragment.setType(4);
		liveFragment = new LiveAttentionFM();
		adapter.addFragment(attentionFragment, "名家推介");
		adapter.addFragment(liveFragment, "视频推介");
		expertFragment = new ExpertAttentionFM();

		cattleFragment  =new CattleAttentFM();
		adapter.addFragment(cattleFragment,"球王达人");

		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		// Called after setupWithViewPager. The pager order is attention, live, cattle, which
		// matches the index checks in onActivityResult.
		viewPager.setCurrentItem(tabIndex - 1);

		// Must follow setupWithViewPager, which creates the tabs from the adapter's titles that
		// this method copies into each custom view.
		registerMuteReceiver();
		// A limit of 4 exceeds the three pages, so no page is destroyed when the user swipes away
		// from it.
		viewPager.setOffscreenPageLimit(4);
	}

	/**
	 * 自定义tab视图
	 */
	private void registerMuteReceiver() {

		int count = tabLayout.getTabCount();
		for (int i = 0; i < count; i++) {
			TabLayout.Tab tabAt = tabLayout.getTabAt(i);
			View inflate = LayoutInflater.from(this).inflate(
					R.layout.item_recommend_tab_customer, tabLayout, false);
			((TextView) inflate.findViewById(R.id.recommend_tab_tv))
					.setText(tabAt.getText());

			// Only the tab at tabIndex - 1 starts selected; for example, a tag of 2 marks tab 1.
			inflate.setSelected(tabIndex - 1 == i);
			tabAt.setCustomView(inflate);
		}
	}
}
