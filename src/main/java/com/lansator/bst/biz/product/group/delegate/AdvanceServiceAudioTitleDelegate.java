/*
 * Renders a section-title row with a title and a "more" view, and opens the media screen for that
 * section when "more" is tapped. The delegate claims only AudioTitleItem objects. Each
 * AudioTitleItem carries both the shown text and the media id that the tap passes on.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.group.media.AdvanceServiceMediaActivity;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Inflates the title row, binds the item's text and wires the "more" view to launch a media
 * activity built from the same item.
 */
public class AdvanceServiceAudioTitleDelegate extends AdapterDelegate<AdvanceServiceAudioTitleDelegate.AudioTitleItem, AdvanceServiceAudioTitleDelegate.AudioTitleHolder> {

    @Override
    public AudioTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_audio_title, parent, false);
        return new AudioTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AudioTitleItem item, RecyclerView.Adapter adapter, AudioTitleHolder viewHolder, int position) {
        viewHolder.titleView.setText(item.title);
        // A new listener is set on every bind, so a recycled holder always launches with the item
        // it currently shows rather than a previous one.
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent gets both mediaId and title, so the media screen receives the id and
                // the same heading text shown in the row.
                v.getContext().startActivity(AdvanceServiceMediaActivity.createIntent(v.getContext(), item.mediaId, item.title));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AudioTitleItem;
    }

    static class AudioTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView moreView;

        public AudioTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            moreView = (TextView) itemView.findViewById(R.id.more_tv);
        }
    }

    /**
     * Immutable pair built by the caller: title feeds the row text and the launched screen, and
     * mediaId only the launched screen.
     */
    public static class AudioTitleItem {
        private String title;
        private String mediaId;

        public AudioTitleItem(String title, String mediaId) {
            this.title = title;
            this.mediaId = mediaId;
        }
    }
}
