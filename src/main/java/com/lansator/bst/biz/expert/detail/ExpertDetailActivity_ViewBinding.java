/*
 * Binds ExpertDetailActivity's view fields and its follow-button click by looking up each id in a
 * source view, which defaults to the window's decor view. Each ButterKnife findRequired call fails
 * when a view is missing or has the wrong type. The follow view is kept so its listener can be
 * removed later. unbind nulls every field and the listener, and it may run only once per binding.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Instances hold the activity until unbind.
 */
public class ExpertDetailActivity_ViewBinding implements Unbinder {
    private ExpertDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View attentionView;

    @UiThread
    public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
        // The decor view covers the whole window, so this works once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
        this.target = target;

        target.mBigImgIv = Utils.findRequiredViewAsType(source, R.id.big_img_iv, "", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        View view;
        // Looked up untyped once, so the same reference serves the cast field, the listener, and
        // the later unbind.
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
        target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
        attentionView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession
        // before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
        target.mBottomFl = Utils.findRequiredViewAsType(source, R.id.bottom_fl, "field 'mBottomFl'", FrameLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mTabFl = Utils.findRequiredViewAsType(source, R.id.tab_fl, "field 'mTabFl'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBigImgIv = null;
        target.mNameTv = null;
        target.mSummaryTv = null;
        target.mAttentionTv = null;
        target.mHeaderFl = null;
        target.mTitleTv = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.mGroupRv = null;
        target.mRefreshLayout = null;
        target.mCollapsingLayout = null;
        target.mTabStrip = null;
        target.mContentVp = null;
        target.mContainerFl = null;
        target.mBottomFl = null;
        target.mBottomLl = null;
        target.mTabFl = null;

        // Detaching the listener drops the last reference from the view to the activity.
        attentionView.setOnClickListener(null);
        attentionView = null;
    }
}
