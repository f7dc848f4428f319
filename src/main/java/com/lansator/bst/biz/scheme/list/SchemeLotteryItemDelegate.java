/*
 * Draws one scheme row: the expert's head, name and record, the lottery type, the amounts and the
 * deadline. The follow button shows only while the scheme's status equals STATUS_BUYING, and a tap
 * on it passes the item to the follow listener. A tap anywhere else on the row opens the scheme by
 * its id. The listener is read at tap time, so it can be set before or after rows are bound.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.scheme.list.detail.BuyTogetherDetailsActivity;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 彩票方案-方案item: the expert, the lottery type, the amounts and the deadline; a tap opens the
 * scheme, the follow button asks the listener to follow it.
 */
public class SchemeLotteryItemDelegate extends AdapterDelegate<SchemeListInfo.ListEntity, SchemeLotteryItemDelegate.SchemeHolder> {
    /**
     * Null until setFollowListener is called; follow taps do nothing while it is null.
     */
    private OnFollowClickListener followListener;

    /**
     * Receives the row's item; what following does is up to the listener.
     */
    public interface OnFollowClickListener {
        void onFollowClick(SchemeListInfo.ListEntity item);
    }

    public void setFollowListener(OnFollowClickListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof SchemeListInfo.ListEntity;
    }

    @Override
    public SchemeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SchemeHolder(inflater.inflate(R.layout.item_lottery_scheme, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final SchemeListInfo.ListEntity item, RecyclerView.Adapter adapter, SchemeHolder holder, int position) {
        ImageLoader.displayCircle(item.getExpertHead(), holder.headIv);
        holder.nameTv.setText(item.getExpertName());
        holder.recordTv.setText(item.getExpertRecord());
        holder.typeTv.setText(item.getTypeName());
        // The item builds the amount text and needs the row's context to do so.
        holder.countTv.setText(item.getCountInfoTx(holder.itemView.getContext()));
        holder.deadlineTv.setText(item.getBuyDeadline());
        // Set on every bind because holders are recycled; otherwise a row that last showed a
        // buying scheme would keep its button. The constant is compared first, so a null status
        // hides the button.
        holder.followTv.setVisibility(SchemeListInfo.STATUS_BUYING.equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this row's item.
        holder.followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) {
                    followListener.onFollowClick(item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scheme detail by scheme id.
                v.getContext().startActivity(BuyTogetherDetailsActivity.newIntent(v.getContext(), item.getSchemeId()));
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    static class SchemeHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView nameTv;
        TextView recordTv;
        TextView typeTv;
        TextView countTv;
        TextView deadlineTv;
        TextView followTv;

        SchemeHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            recordTv = itemView.findViewById(R.id.record_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            countTv = itemView.findViewById(R.id.count_tv);
            deadlineTv = itemView.findViewById(R.id.deadline_tv);
            followTv = itemView.findViewById(R.id.follow_tv);
        }
    }
}
