/*
 * Renders the home page expert roll row: a title with an optional icon and a description, a
 * horizontal strip of experts, and a vertical looping list of roll news with an optional review
 * link. isForViewType accepts only entries with type id 29 and a non-empty list. For such entries,
 * onCreateViewHolder inflates the row and the holder builds both inner adapters once. On each bind
 * the delegate copies its channel id into the holder and passes the first list element to
 * bindRollInfo. That method refills the inner adapters only when the element is a different object
 * from the last one bound.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListChildItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.HomeExpertRollInfoBean;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Description :首页-专家滚动信息栏
 */
public class HomePageExpertRollItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomeExpertRollInfoBean>
        , HomePageExpertRollItemDelegate.ExpertInfoHolder> {

    /**
     * Pushed into the holder on every bind, so a later setChannelId reaches only rows bound after
     * the change.
     */
    private String channelId;

    public HomePageExpertRollItemDelegate(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public ExpertInfoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_expert_roll_info, parent, false);
        return new ExpertInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items
            , HomePageBean.DataBean<HomeExpertRollInfoBean> item
            , RecyclerView.Adapter adapter
            , ExpertInfoHolder holder
            , int position) {
        // A null or empty icon hides the image. The VISIBLE branch is needed because a recycled
        // holder may have been hidden by an earlier item.
        if (TextUtils.isEmpty(item.getIcon())) {
            holder.mIconIv.setVisibility(View.GONE);
        } else {
            holder.mIconIv.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getIcon(), holder.mIconIv, 0);
        }
        holder.mTitleTv.setText(item.getName());
        List<HomeExpertRollInfoBean> rollInfoBeans=item.getList();
        // The channel id is set before bindRollInfo so that the expert child delegate already has
        // its source when bindContent hands the experts to expertAdapter.
        holder.setChannelId(channelId);

        holder.mDescTv.setText(item.getDesc());
        // get(0) cannot fail because isForViewType accepts only entries whose list is non-empty.
        // Any further elements are not shown.
        holder.bindRollInfo(rollInfoBeans.get(0));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.DataBean) {
            HomePageBean.DataBean gdBean = (HomePageBean.DataBean) item;
            // The raw DataBean cast leaves the list's element type unchecked here. An entry with
            // type id 29 and an empty list is rejected.
            return gdBean.getTypeId() == 29
                    && gdBean.getList().size() > 0;
        }
        return false;
    }

    /**
     * Holds the row's views and two inner adapters that are built once per holder and reused
     * across binds. rollInfo remembers the last element shown so that a bind with the same object
     * is skipped.
     */
    static class ExpertInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.expert_rv)
        RecyclerView mExpertRv;
        @BindView(R2.id.scroll_product_rv)
        LooperPageRecyclerView mScrollProductRv;
        @BindView(R2.id.expert_review_tv)
        TextView mExpertReviewTv;
        @BindView(R2.id.roll_ll)
        LinearLayout mRollLl;
        @BindView(R2.id.icon_iv)
        ImageView mIconIv;
        @BindView(R2.id.desc_tv)
        TextView mDescTv;

        private LoadMoreDelegationAdapter expertAdapter;
        private ExpertListChildItemDelegate expertChildDelegate;
        private LoadMoreDelegationAdapter rollNewsAdapter;
        HomeExpertRollInfoBean rollInfo;
        private String channelId;

        public ExpertInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // A horizontal strip in normal order. Nested scrolling is off, so its scrolls are not
            // dispatched to a nested-scrolling parent.
            mExpertRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mExpertRv.setNestedScrollingEnabled(false);

            expertAdapter = new LoadMoreDelegationAdapter(false, null);
            expertChildDelegate = new ExpertListChildItemDelegate();
            expertAdapter.delegatesManager.addDelegate(expertChildDelegate);
            mExpertRv.setAdapter(expertAdapter);

            // This list does not take focus. It uses a vertical layout manager that also refuses
            // horizontal scrolling.
            mScrollProductRv.setFocusable(false);
            mScrollProductRv.setNestedScrollingEnabled(false);
            mScrollProductRv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // 无限循环滚动：有数据时返回最大条目数
            rollNewsAdapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // Positions can therefore run past the real list size. For example, with 3
                    // news items the view may ask for any position up to Integer.MAX_VALUE - 1,
                    // while with no items it gets 0 rows.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            rollNewsAdapter.delegatesManager.addDelegate(new ScrollProductChildItemDelegate());
            mScrollProductRv.setAdapter(rollNewsAdapter);
        }

        @OnClick({R2.id.more_tv, R2.id.expert_review_tv})
        public void onViewClicked(View view) {
            Context context = view.getContext();
            int id = view.getId();
            // Both bound views route here, and the view id decides which screen opens.
            if (id == R.id.more_tv) {
                // TextUtils.equals handles null, so a null channel id takes the else branch and
                // opens the rank screen with 1.
                if (TextUtils.equals("2", channelId)) {
                    context.startActivity(ExpertRankActivity.newIntent(view.getContext(), 3));
                } else {
                    context.startActivity(ExpertRankActivity.newIntent(view.getContext(), 1));
                }
            } else if (id == R.id.expert_review_tv) {
                // Opens the topic screen with the default topic id and a fixed title string.
                context.startActivity(NewsTopicActivity.createIntent(context, NewsTopicActivity.DEFAULT_TOPIC_ID, "复盘列表"));
            }

        }

        private void bindRollInfo(final HomeExpertRollInfoBean rollInfo) {
            // Uses a reference comparison. The same object bound again is skipped, but an equal
            // new object from a refresh is bound again. A null element leaves the previous content
            // in place.
            if (rollInfo == null || this.rollInfo == rollInfo)
                return;
            this.rollInfo = rollInfo;
            bindContent();
        }

        private void setChannelId(String channelId) {
            this.channelId = channelId;
            // The id is also forwarded to the expert child delegate through setSource, which keeps
            // the holder and the delegate in step.
            expertChildDelegate.setSource(channelId);

        }

        private void bindContent() {
            expertAdapter.setItems(rollInfo.getExperts());

            // The review link is shown only when the element asks for it.
            mExpertReviewTv.setVisibility(rollInfo.isShowReview() ? View.VISIBLE : View.GONE);
            List<?> rollNews = rollInfo.getRollNews();

            // getRollNews must not return null here, because isEmpty is called on it. The roll
            // area is hidden only when there is no news and no review link. For example, with no
            // news but showReview true, the area stays visible showing only the link.
            if (rollNews.isEmpty() && !rollInfo.isShowReview()) {
                mRollLl.setVisibility(View.GONE);
            } else {
                mRollLl.setVisibility(View.VISIBLE);
                // Items are set only in the visible branch. When the area is hidden, the adapter
                // keeps what it held before.
                rollNewsAdapter.setItems(rollInfo.getRollNews());
            }
        }
    }
}
