/*
 * Renders a home-page section whose typeId is 19: a header with a title and an optional review
 * link above a horizontal, nested list of hot experts. onBindViewHolder sets the header texts and
 * passes the expert list to ExpertHolder.bindExperts. That method builds a fresh layout manager
 * and an inner adapter backed by ExpertListChildItemDelegate, but only when the list changed. A
 * click on more_tv opens ExpertRankActivity, and a click on review_tv opens NewsTopicActivity on
 * its default topic.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class ExpertListItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotExpertBean>, ExpertListItemDelegate.ExpertHolder> {


    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_expert_list, parent, false);
        // parent must be a RecyclerView; any other ViewGroup makes the cast throw
        // ClassCastException.
        return new ExpertHolder(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.HotExpertBean> item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // When the title is null or empty, the TextView keeps whatever text it already shows.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.mTitleTv.setText(item.getTitle());
        }
        holder.bindExperts(item.getList());
        // Both branches set visibility, so a recycled header resets the review link for each
        // section.
        if (TextUtils.isEmpty(item.getName())) {
            holder.mReviewTv.setVisibility(View.GONE);
        } else {
            holder.mReviewTv.setVisibility(View.VISIBLE);
            holder.mReviewTv.setText(item.getName());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only DataBean instances with typeId exactly 19 match. The raw cast is needed because the
        // generic argument cannot be checked at runtime.
        return items instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) items).getTypeId() == 19;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.review_tv)
        TextView mReviewTv;
        @BindView(R.id.review_fl)
        FrameLayout mReviewFl;
        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;

        /**
         * The list last bound, compared in bindExperts to avoid rebuilding the inner list.
         */
        private List<HomePageBean.HotExpertBean> experts;
        private LoadMoreDelegationAdapter adapter;

        ExpertHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindExperts(List<HomePageBean.HotExpertBean> experts) {
            // A null list keeps the previously shown experts. A changed list gets a new layout
            // manager and adapter, so the inner list starts again from its first item.
            if (experts != null && !ListUtils.listsEqual(experts, this.experts)) {
                this.experts = experts;
                LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                mExpertRv.setLayoutManager(manager);
                // Keeps the inner list's scrolls from being dispatched as nested scrolling to an
                // enclosing parent.
                mExpertRv.setNestedScrollingEnabled(false);
                adapter = new LoadMoreDelegationAdapter(false,null);

                // setSource is never called here, so the child cells keep a null source and use
                // the non-"1" event id.
                ExpertListChildItemDelegate expertItemDelegate = new ExpertListChildItemDelegate();
                adapter.delegatesManager.addDelegate(expertItemDelegate);
                mExpertRv.setAdapter(adapter);
                adapter.setItems(experts);
            }
        }

        @OnClick({R.id.more_tv, R.id.review_tv})
        public void onClick(View view) {
            Context context = view.getContext();
            Intent intent;
            int id = view.getId();
            // Both views share this handler, so it branches on the view id; any other id does
            // nothing.
            if (id == R.id.more_tv) {
                intent = new Intent(context, ExpertRankActivity.class);
                context.startActivity(intent);
            } else if (id == R.id.review_tv) {
                context.startActivity(NewsTopicActivity.createIntent(context, NewsTopicActivity.DEFAULT_TOPIC_ID, "复盘列表"));
            }
        }
    }
}
