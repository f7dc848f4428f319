/*
 * Renders list items whose display model is the three-image kind as a row with a title, a tag, a
 * time and a nested three-column grid of pictures. isForViewType picks these items,
 * onCreateViewHolder inflates the row, and onBindViewHolder fills the text and passes the image
 * URLs to the holder. The bind also stores the item as the row's tag, so one shared click listener
 * can open the column detail screen for whichever item is clicked. The holder owns the nested grid
 * and its adapter and rebinds the grid only when the URL list changes.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicChildItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * 新闻 3张图
 */

public class BallNewsThreeItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, BallNewsThreeItemDelegate.NewsHolder> {

    /**
     * One instance serves every row and keeps no per-row state; it relies on onBindViewHolder
     * having stored the entity as the row's tag, and does nothing for any other tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) v.getTag();

                Context context = v.getContext();
                context.startActivity(ColumnDetailActivity.newIntent(context, entity.getId()));
            }
        }
    };


    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int resId) {
        View itemView = inflater.inflate(R.layout.item_ball_news_three_img, parent, false);
        return new NewsHolder(itemView);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Both the entity type and the three-image display model must match; other ListEntity
        // items are not handled by this delegate.
        return item instanceof ColumnListInfo.ListEntity && ColumnListInfo.MODEL_THREE_IMG.equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        Context context = holder.mTagTv.getContext();
        holder.mTagTv.setText(item.getTagSp(context));
        holder.mTimeTv.setText(item.getFormatCreateTime());
        // The holder decides whether the grid actually needs new items.
        holder.setImages(item.getImg());

        // The listener and tag are written on every bind, so a recycled row opens the item it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setTag(item);

    }

    static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        /**
         * Created once per holder and reused across binds; it holds only the picture child
         * delegate.
         */
        private LoadMoreDelegationAdapter adapter;
        /**
         * The URL list last passed to the nested adapter, used by setImages to skip rebinding
         * identical lists.
         */
        private List<String> imageUrls;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Three columns, so each picture takes one cell of the row.
            mListRv.setLayoutManager(new GridLayoutManager(context, 3));
            // 6 dp of spacing, converted and rounded to whole pixels.
            int space = Math.round(ViewSizeUtil.dipToPx(context, 6));
            mListRv.addItemDecoration(new GridSpacingItemDecoration(space, false, 0));
            this.adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new NewsThreePicChildItemDelegate(context));
            mListRv.setAdapter(this.adapter);
        }

        /**
         * Does nothing when the new list equals the stored one. Otherwise it stores the new list,
         * gives it to the nested adapter and briefly unfreezes layout.
         */
        void setImages(final List<String> imgs) {
            if (!ListUtils.listsEqual(imgs, this.imageUrls)) {
                this.imageUrls = imgs;
                this.adapter.setItems(this.imageUrls);
                // The grid is unfrozen so the new items can lay out, then frozen again in a posted
                // task that runs after this bind. This keeps the nested grid from laying out or
                // scrolling between image changes.
                mListRv.setLayoutFrozen(false);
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
