/*
 * Draws one video entry as a row whose height follows the screen width. onBindViewHolder loads the
 * image and title on every bind and stores the entry on the holder. The holder is the row's click
 * listener, set in its constructor, and opens the column detail screen for the stored entry's id.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class DiscoveryVideoItemID extends AdapterDelegate<ColumnListInfo.ListEntity, DiscoveryVideoItemID.VideoHolder> {

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_index_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        // There is no same-instance check here, unlike the module holders, so every bind reloads
        // the image and the title.
        ImageLoader.displayTransformed(item.getImage(), holder.mImgIv, 2, R.drawable.imgdefaultb);
        holder.mTitleTv.setText(item.getTitle());

        // The entry is stored on the holder so that the next tap opens this entry rather than the
        // one the recycled row showed before.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These form the height-to-width ratio in the formula below: height equals the available
         * width times 400, divided by 690.
         */
        private static final int RATIO_WIDTH = 400;
        private static final int RATIO_HEIGHT = 690;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        private ColumnListInfo.ListEntity item;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            final Context context = itemView.getContext();

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The available width is the screen width minus 32dp. Example: a 1080px screen at
            // density 3 gives (1080 - 96) * 400 / 690 = 570 after integer division. Multiplying
            // before dividing keeps the precision.
            params.height = (ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 32)) * RATIO_WIDTH / RATIO_HEIGHT;
            itemView.setLayoutParams(params);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no entry has been bound yet, the tap is ignored.
            if (item == null) return;

            Context context = v.getContext();

            context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
        }
    }
}
