/*
 * Binds the ProductHolder's view fields and its click handling to an inflated row, and later
 * undoes that binding. The constructor looks up each id in the source view and stores the result
 * in the holder's matching field. It also connects five clickable views, the two tab labels and
 * the three row containers, to the holder's single onViewClicked handler. unbind reverses this by
 * nulling the holder's fields and detaching those listeners. Construction must come first, and
 * unbind can succeed only once, because a second call finds target already null and throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class HomePopProductItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is also how a repeated unbind
     * is detected.
     */
    private HomePopProductItemDelegate.ProductHolder target;

    /**
     * Clickable views are kept here so unbind can remove their listeners. The three row containers
     * have no holder field, so these fields are the only references to them.
     */
    private View winRateView;
    private View hotSaleView;
    private View firstRlView;
    private View secondRlView;
    private View thirdRlView;

    @UiThread
    public HomePopProductItemDelegate$ProductHolder_ViewBinding(final HomePopProductItemDelegate.ProductHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from the layout or the view has a different type. The layout and the holder must
        // therefore agree on every id below.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // Views that are both stored and clickable are looked up once, then cast separately, so
        // the same instance gets both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.win_rate_tv, "field 'mWinRateTv' and method 'onViewClicked'");
        target.mWinRateTv = Utils.castView(view, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        winRateView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks, so a double tap does
        // not switch tabs or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both tab labels and all three rows route to one handler, which tells them apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_sale_tv, "field 'mHotSaleTv' and method 'onViewClicked'");
        target.mHotSaleTv = Utils.castView(view, R.id.hot_sale_tv, "field 'mHotSaleTv'", TextView.class);
        hotSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Purely display views follow; each is only looked up and assigned, with no listener
        // attached.
        target.mFirstImgIv = Utils.findRequiredViewAsType(source, R.id.first_img_iv, "field 'mFirstImgIv'", ImageView.class);
        target.mFirstNameTv = Utils.findRequiredViewAsType(source, R.id.first_name_tv, "field 'mFirstNameTv'", TextView.class);
        target.mFirstGradeTv = Utils.findRequiredViewAsType(source, R.id.first_grade_tv, "field 'mFirstGradeTv'", TextView.class);
        target.mFirstWinInfoTv = Utils.findRequiredViewAsType(source, R.id.first_win_info_tv, "field 'mFirstWinInfoTv'", TextView.class);
        target.mFirstSummaryTv = Utils.findRequiredViewAsType(source, R.id.first_summary_tv, "field 'mFirstSummaryTv'", TextView.class);
        target.mFirstMatchTv = Utils.findRequiredViewAsType(source, R.id.first_match_tv, "field 'mFirstMatchTv'", TextView.class);
        target.mFirstWinRateTv = Utils.findRequiredViewAsType(source, R.id.first_win_rate_tv, "field 'mFirstWinRateTv'", TextView.class);
        target.mSecondImgIv = Utils.findRequiredViewAsType(source, R.id.second_img_iv, "field 'mSecondImgIv'", ImageView.class);
        target.mSecondNameTv = Utils.findRequiredViewAsType(source, R.id.second_name_tv, "field 'mSecondNameTv'", TextView.class);
        target.mSecondWinInfoTv = Utils.findRequiredViewAsType(source, R.id.second_win_info_tv, "field 'mSecondWinInfoTv'", TextView.class);
        target.mSecondSummaryTv = Utils.findRequiredViewAsType(source, R.id.second_summary_tv, "field 'mSecondSummaryTv'", TextView.class);
        target.mSecondWinRateTv = Utils.findRequiredViewAsType(source, R.id.second_win_rate_tv, "field 'mSecondWinRateTv'", TextView.class);
        target.mThirdImgIv = Utils.findRequiredViewAsType(source, R.id.third_img_iv, "field 'mThirdImgIv'", ImageView.class);
        target.mThirdNameTv = Utils.findRequiredViewAsType(source, R.id.third_name_tv, "field 'mThirdNameTv'", TextView.class);
        target.mThirdWinInfoTv = Utils.findRequiredViewAsType(source, R.id.third_win_info_tv, "field 'mThirdWinInfoTv'", TextView.class);
        target.mThirdSummaryTv = Utils.findRequiredViewAsType(source, R.id.third_summary_tv, "field 'mThirdSummaryTv'", TextView.class);
        target.mThirdWinRateTv = Utils.findRequiredViewAsType(source, R.id.third_win_rate_tv, "field 'mThirdWinRateTv'", TextView.class);
        target.mFirstWinRate = Utils.findRequiredViewAsType(source, R.id.first_win_rate, "field 'mFirstWinRate'", TextView.class);
        target.mSecondWinRate = Utils.findRequiredViewAsType(source, R.id.second_win_rate, "field 'mSecondWinRate'", TextView.class);
        target.mThirdWinRate = Utils.findRequiredViewAsType(source, R.id.third_win_rate, "field 'mThirdWinRate'", TextView.class);
        target.mFirstNewIv = Utils.findRequiredViewAsType(source, R.id.first_new_iv, "field 'mFirstNewIv'", GifImageView.class);
        target.mFirstNewTv = Utils.findRequiredViewAsType(source, R.id.first_new_tv, "field 'mFirstNewTv'", TextView.class);
        target.mFirstNewFl = Utils.findRequiredViewAsType(source, R.id.first_new_fl, "field 'mFirstNewFl'", FrameLayout.class);
        target.mSecondNewIv = Utils.findRequiredViewAsType(source, R.id.second_new_iv, "field 'mSecondNewIv'", GifImageView.class);
        target.mSecondNewTv = Utils.findRequiredViewAsType(source, R.id.second_new_tv, "field 'mSecondNewTv'", TextView.class);
        target.mSecondNewFl = Utils.findRequiredViewAsType(source, R.id.second_new_fl, "field 'mSecondNewFl'", FrameLayout.class);
        target.mThirdNewIv = Utils.findRequiredViewAsType(source, R.id.third_new_iv, "field 'mThirdNewIv'", GifImageView.class);
        target.mThirdNewTv = Utils.findRequiredViewAsType(source, R.id.third_new_tv, "field 'mThirdNewTv'", TextView.class);
        target.mThirdNewFl = Utils.findRequiredViewAsType(source, R.id.third_new_fl, "field 'mThirdNewFl'", FrameLayout.class);
        // Row containers are needed only for clicks, so they are looked up but never assigned to
        // the holder.
        view = Utils.findRequiredView(source, R.id.first_rl, "method 'onViewClicked'");
        firstRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_rl, "method 'onViewClicked'");
        secondRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.third_rl, "method 'onViewClicked'");
        thirdRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the clears below still reach the
        // holder.
        HomePopProductItemDelegate.ProductHolder target = this.target;
        // A second unbind ends here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be released even while the holder object
        // is still referenced elsewhere.
        target.mTitleTv = null;
        target.mWinRateTv = null;
        target.mHotSaleTv = null;
        target.mFirstImgIv = null;
        target.mFirstNameTv = null;
        target.mFirstGradeTv = null;
        target.mFirstWinInfoTv = null;
        target.mFirstSummaryTv = null;
        target.mFirstMatchTv = null;
        target.mFirstWinRateTv = null;
        target.mSecondImgIv = null;
        target.mSecondNameTv = null;
        target.mSecondWinInfoTv = null;
        target.mSecondSummaryTv = null;
        target.mSecondWinRateTv = null;
        target.mThirdImgIv = null;
        target.mThirdNameTv = null;
        target.mThirdWinInfoTv = null;
        target.mThirdSummaryTv = null;
        target.mThirdWinRateTv = null;
        target.mFirstWinRate = null;
        target.mSecondWinRate = null;
        target.mThirdWinRate = null;
        target.mFirstNewIv = null;
        target.mFirstNewTv = null;
        target.mFirstNewFl = null;
        target.mSecondNewIv = null;
        target.mSecondNewTv = null;
        target.mSecondNewFl = null;
        target.mThirdNewIv = null;
        target.mThirdNewTv = null;
        target.mThirdNewFl = null;

        // Each listener captures the holder, so it is removed from its view before that view
        // reference is dropped. Otherwise the view would keep the holder reachable.
        winRateView.setOnClickListener(null);
        winRateView = null;
        hotSaleView.setOnClickListener(null);
        hotSaleView = null;
        firstRlView.setOnClickListener(null);
        firstRlView = null;
        secondRlView.setOnClickListener(null);
        secondRlView = null;
        thirdRlView.setOnClickListener(null);
        thirdRlView = null;
    }
}
