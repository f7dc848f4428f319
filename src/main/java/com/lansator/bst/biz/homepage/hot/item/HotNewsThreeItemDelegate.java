/*
 * Renders three-image entries. Each row shows a title, a tag and counts, plus an inner
 * three-column grid of image URLs. onBindViewHolder writes the text fields and hands the URL list
 * to NewsHolder.setImages, which skips reloading when the list is unchanged. Taps go through one
 * listener shared by all rows of this delegate. It reads the entity from the tapped view's tag and
 * opens its detail screen, so each bind must refresh that tag.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicChildItemDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * Description : +热点资讯
 */
public class HotNewsThreeItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HotNewsThreeItemDelegate.NewsHolder> {
    // 三图
    public HotNewsThreeItemDelegate() {
    }

    /**
     * Shared across holders: it keeps no row state and gets the entity from the clicked view's
     * tag, which onBindViewHolder sets.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check also covers a null tag, so a view clicked before any bind opens
            // nothing.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) v.getTag();
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
            }
        }
    };

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_news_three_img, parent, false);
        return new NewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        Context context = holder.mTagTv.getContext();
        holder.mTagTv.setText(item.getTagSp(context));
        holder.setImages(item.getImg());
        // 设置监听
        holder.itemView.setOnClickListener(clickListener);
        // The tag is overwritten on every bind, so a recycled row opens the entity it shows now,
        // not a previous one.
        holder.itemView.setTag(item);
        // 浏览量
        if (TextUtils.isEmpty(item.getReadCount())) {
            holder.mViewerCountTv.setVisibility(View.GONE);
        } else {
            holder.mViewerCountTv.setVisibility(View.VISIBLE);
            // Unlike the shared holder, this shows the raw read count without a viewer suffix.
            holder.mViewerCountTv.setText(item.getReadCount());
        }
        // 留言数
        if (TextUtils.isEmpty(item.getCommentCount())) {
            holder.mCommentCountTv.setVisibility(View.GONE);
        } else {
            holder.mCommentCountTv.setVisibility(View.VISIBLE);
            holder.mCommentCountTv.setText(item.getCommentCount());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The cast only happens after instanceof succeeds, and a null display model gives false.
        return item instanceof ColumnListInfo.ListEntity && ColumnListInfo.MODEL_THREE_IMG.equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    // -----------------------------------------------------------------------------------------------

    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.viewer_count_tv)
        TextView mViewerCountTv;
        @BindView(R.id.comment_count_tv)
        TextView mCommentCountTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;

        /**
         * The inner adapter is created once per holder and reused across binds; only its item list
         * changes.
         */
        private LoadMoreDelegationAdapter adapter;
        /**
         * Last URL list handed to the inner adapter; each new list is compared against it to
         * decide whether to reload.
         */
        private List<String> imageUrls;

        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = itemView.getContext();
            // With three columns each image gets a third of the row width less spacing, and any
            // fourth image wraps to a second row.
            mListRv.setLayoutManager(new GridLayoutManager(context, 3));

            // 图片间距
            int space = Math.round(ViewSizeUtil.dipToPx(context, 6));
            // The spacing is 6dp rounded to whole pixels, for example 18px at density 3.
            mListRv.addItemDecoration(new GridSpacingItemDecoration(space, false, 0));
            // 注册适配器
            this.adapter = new LoadMoreDelegationAdapter(false, null);
            // NewsThreePicChildItemDelegate is the only delegate registered, so every URL in the
            // list is drawn by it.
            adapter.delegatesManager.addDelegate(new NewsThreePicChildItemDelegate(context));
            mListRv.setAdapter(adapter);
        }

        void setImages(List<String> images) {
            // When listsEqual reports the same contents, nothing is reset, so an unchanged row
            // does not reload its grid on every rebind.
            if (!ListUtils.listsEqual(images, this.imageUrls)) {
                this.imageUrls = images;
                adapter.setItems(imageUrls);
                // The grid is unfrozen before the new items take effect, because a frozen
                // RecyclerView defers layout requests.
                mListRv.setLayoutFrozen(false);
                // Refreezing is posted so it runs after the new images have been laid out; while
                // frozen, the grid skips its own layout and touch scrolling.
                mListRv.post(new Runnable() {
                    @Override
                    public void run() {
                        mListRv.setLayoutFrozen(true);
                    }
                });
            }
        }
    }
}
