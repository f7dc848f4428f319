/*
 * Shows a paged screen with two tabs, a shared-tips fragment and an invitation fragment, with the
 * tab strip bound to the pager. newIntent stores "page" and "type" as int extras. onCreate reads
 * each one through IntentExtraReader and falls back on the plain int extra. It then opens the
 * pager at the chosen page and hands the type to the shared-tips fragment when that fragment is
 * created.
 */
package com.lansator.bst.biz.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.share.invitation.InvitationFragment;
import com.lansator.bst.biz.share.promotion.SharePromotionFragment;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

/**
 * 分享赚钱 (router 1102): the shared-tips page (共享推介) and the invitation page (邀请好友) as tabs.
 * "page" picks the tab; "type" picks the shared-tips sub tab (0 view, 1 share).
 */
public class ShareActivity extends BaseActivity {
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_TYPE = "type";

    public static Intent newIntent(Context context, int page, int type) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("分享赚钱");

        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // The default given to the reader is the int extra that newIntent wrote, or 0 when that
        // extra is absent, so the first tab shows when no page is supplied.
        int page = reader.getInt(EXTRA_PAGE, getIntent().getIntExtra(EXTRA_PAGE, 0));
        int type = reader.getInt(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, SharePromotionFragment.TYPE_SEE));

        // The order of addFragment calls fixes the page indexes: 0 is shared tips and 1 is the
        // invitation page.
        NoStateTabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(SharePromotionFragment.newInstance(type), "共享推介");
        adapter.addFragment(new InvitationFragment(), "邀请好友");
        ViewPager viewPager = findViewById(R.id.content_vp);
        viewPager.setAdapter(adapter);
        ((PagerSlidingTabStrip) findViewById(R.id.tab_strip)).setViewPager(viewPager);
        // This runs only after the adapter and the tab strip are attached, so the strip already
        // follows the pager when it jumps to the requested tab.
        viewPager.setCurrentItem(page);
    }
}
