/*
 * Renders one audio entry of a column list in a RecyclerView: the delegate claims only ListEntity
 * items with a non-empty mp3 url, inflates the audio row, and on bind fills the cover, title and
 * description and hands the holder both the entity and the current click listener. A tap on the
 * row then goes either to that listener or, when none is set, to the column detail screen.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipWorldAudioItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, VipWorldAudioItemDelegate.AudioHolder> {
    private VideoClickListener listener;

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AudioHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_audio, parent, false);
        return new AudioHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, AudioHolder holder, int position) {
        ImageLoader.displayTransformed(item.getImage(), holder.mImgIv, 4, 0);
        holder.mTitleTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDescription());
        holder.entity = item;
        // The listener is copied onto the holder at each bind, so a later setListener only reaches
        // rows once they are bound again.
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.isEmpty treats both null and zero-length urls as empty, so such entries are
        // left for other delegates to claim.
        return item instanceof ColumnListInfo.ListEntity && !TextUtils.isEmpty(((ColumnListInfo.ListEntity) item).getMp3url());
    }

    static class AudioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ColumnListInfo.ListEntity entity;
        VideoClickListener listener;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.play_iv)
        ImageView mPlayIv;

        public AudioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks on the whole row, so a click reads whatever entity
            // and listener the latest bind stored.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind, entity is null and a click does nothing.
            if (entity != null) {
                // Without a listener, open the column detail page directly
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(ColumnDetailActivity.newIntent(context, entity.getId()));
                } else {
                    listener.onVideoClick(entity);
                }
            }

        }
    }
}
