/*
 * Wires a RecommendStrategyFragment to its layout with ButterKnife helpers. The constructor looks
 * up each required view by id, stores it into the fragment's fields, and attaches click listeners
 * that forward to the fragment's single onClick. The three clickable views are also kept in this
 * object so unbind can detach their listeners. unbind clears the fragment's view fields and those
 * listeners, and a second call throws.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class RecommendStrategyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    private RecommendStrategyFragment target;

    /**
     * Kept only so unbind can remove the click listeners; the view held in fullMoreView has no
     * fragment field and is bound for its click alone.
     */
    private View quickMoreView;
    private View quickImgView;
    private View fullMoreView;

    @UiThread
    public RecommendStrategyFragment_ViewBinding(final RecommendStrategyFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field when the id is missing
        // from source, so layout ids and binding ids must stay in step.
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.home_recommend_strategy_spring_view, "field 'mSpringView'", SpringView.class);
        view = Utils.findRequiredView(source, R.id.home_recommend_quick_more_tv, "field 'mQuickMoreTv' and method 'onClick'");
        target.mQuickMoreTv = Utils.castView(view, R.id.home_recommend_quick_more_tv, "field 'mQuickMoreTv'", TextView.class);
        quickMoreView = view;
        // The debouncing listener drops rapid repeat taps and forwards the rest to target.onClick,
        // which receives all three clickable views and must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recommend_quick_img_iv, "field 'mQuickImgIv' and method 'onClick'");
        target.mQuickImgIv = Utils.castView(view, R.id.home_recommend_quick_img_iv, "field 'mQuickImgIv'", ImageView.class);
        quickImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mQuickDescTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_desc_tv, "field 'mQuickDescTv'", TextView.class);
        target.mQuickRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_rv, "field 'mQuickRv'", RecyclerView.class);
        target.mFullDescTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_full_desc_tv, "field 'mFullDescTv'", TextView.class);
        target.mFullProductRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_full_product_rv, "field 'mFullProductRv'", RecyclerView.class);
        target.mSv = Utils.findRequiredViewAsType(source, R.id.home_recommend_sv, "field 'mSv'", ScrollView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.home_recommend_news_lv, "field 'mNewsLv'", ListView.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_news_empty_tv, "field 'mNewsEmptyTv'", TextView.class);
        // Only the click is bound for this view; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.home_recommend_full_more_tv, "method 'onClick'");
        fullMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpringView = null;
        target.mQuickMoreTv = null;
        target.mQuickImgIv = null;
        target.mQuickDescTv = null;
        target.mQuickRv = null;
        target.mFullDescTv = null;
        target.mFullProductRv = null;
        target.mSv = null;
        target.mNewsLv = null;
        target.mNewsEmptyTv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the fragment and would otherwise keep pointing back to it from the view.
        quickMoreView.setOnClickListener(null);
        quickMoreView = null;
        quickImgView.setOnClickListener(null);
        quickImgView = null;
        fullMoreView.setOnClickListener(null);
        fullMoreView = null;
    }
}
