/*
 * Assigns each bound view field of BallKingFragment from the inflated layout and clears those
 * fields again on unbind. The constructor fails fast if a required view id is missing or has the
 * wrong type. unbind works only once: it drops the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class BallKingFragment_ViewBinding implements Unbinder {
    private BallKingFragment target;

    @UiThread
    public BallKingFragment_ViewBinding(BallKingFragment target, View source) {
        this.target = target;

        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.ball_king_play_view, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mPlayDivider = Utils.findRequiredView(source, R.id.ball_king_play_divider_view, "field 'mPlayDivider'");
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.ball_king_news_lv, "field 'mNewsLv'", ListView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.ball_king_content_pager, "field 'mContentPager'", CustomViewPager.class);
        target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.ball_king_release_tv, "field 'mReleaseTv'", TextView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingFragment target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated call fails at the
        // check above.
        this.target = null;

        target.mPlayView = null;
        target.mPlayDivider = null;
        target.mNewsLv = null;
        target.mTabLayout = null;
        target.mBarLayout = null;
        target.mContentPager = null;
        target.mReleaseTv = null;
        target.mPtrLayout = null;
    }
}
