/*
 * Renders a column list entity as a card with an image whose height is half the card width, plus a
 * title, a read-count line and a subtitle. isForViewType accepts any ColumnListInfo.ListEntity.
 * onCreateViewHolder builds a holder that sizes the image once and registers itself as the click
 * listener. Each bind fills the texts and image and then stores the entity on the holder, where
 * onClick reads its id to open HotNewsDetailActivity.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 普通样式的Item布局
 */
public class DiscoveryShowNormalItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, DiscoveryShowNormalItemDelegate.NewsHolder> {
    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_show_normal, parent, false);
        return new NewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        // The image is loaded through ImageLoader.display2 on every bind, and the text views are
        // filled through ListViewUtil.setText.
        ImageLoader.display2(item.getImage(), holder.mImgIv);

        ListViewUtil.setText(holder.mTitleTv, item.getTitle());

        // A non-empty count such as "120" becomes "120人看过". A null or empty count becomes "", so
        // no suffix shows alone.
        String readCount = TextUtils.isEmpty(item.getReadCount()) ? "" : String.format("%s人看过", item.getReadCount());
        ListViewUtil.setText(holder.mReadCountTv, readCount);

        ListViewUtil.setText(holder.mSubtitleTv, item.getSubtitle());

        // Stored last, so a click opens the entity of the current bind.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the type is checked, so every ColumnListInfo.ListEntity matches regardless of its
        // fields.
        return items instanceof ColumnListInfo.ListEntity;
    }

    static class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.img_iv)
        ImageView mImgIv;
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.read_count_tv)
        TextView mReadCountTv;
        @BindView(R2.id.subtitle_tv)
        TextView mSubtitleTv;

        ColumnListInfo.ListEntity item;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Image height is half of the screen width minus 20dp. For example, a 1080 px screen
            // at density 3 gives 1080 − 60 = 1020, so the height is 510 px. This is set once per
            // holder, not per bind.
            int width = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 20.0F);
            mImgIv.getLayoutParams().height = width * 1 / 2;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind, when item is still null, do nothing.
            if (item != null) {
                v.getContext().startActivity(HotNewsDetailActivity.newIntent(v.getContext(), item.getId()));
            }
        }
    }
}
