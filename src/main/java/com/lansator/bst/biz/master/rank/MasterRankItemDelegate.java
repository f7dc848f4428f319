/*
 * Turns MasterRankListItem objects into ranking rows for a delegation adapter. onCreateViewHolder
 * inflates a row and its RankHolder, onBindViewHolder styles the row by rank and fills in the
 * expert's data, and the holder turns clicks into either a follow request to an
 * OnSubscribeListener or a jump to the expert's page. Each bind copies the delegate's listener
 * into the holder, so the listener must be set before rows are bound for follow taps to reach it.
 */
package com.lansator.bst.biz.master.rank;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class MasterRankItemDelegate extends AdapterDelegate<MasterRankListItem, MasterRankItemDelegate.RankHolder> {
    public interface OnSubscribeListener{
        void onSubscribe(MasterRankListItem item, int position);
    }

    /**
     * This receives follow taps, and MasterRankFragment sets itself here.
     */
    private OnSubscribeListener listener;

    public void setListener(OnSubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public RankHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_master_rank_list, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, MasterRankListItem item, RecyclerView.Adapter adapter, RankHolder holder, int position) {
        // Holders are recycled, so every bind reassigns the listener and item, and a click reports
        // the row now shown.
        holder.listener = listener;
        holder.item = item;

        // Ranks 1 to 3 get a medal image, a coloured avatar border and a tinted row. For example,
        // rank "1" hides the rank text and shows icon_expert_rank_no1 on a pale red background.
        int index = NumberUtils.toInt(item.getRank());
        switch (index){
            case 1:
                // Each branch sets the visibility of both rank views, since a recycled row may
                // have last been bound in the other case.
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no1);
                holder.mImgIv.setBorderColor(Color.parseColor("#ed453c"));
                holder.itemView.setBackgroundColor(Color.parseColor("#fff1f0"));
                break;
            case 2:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no2);
                holder.mImgIv.setBorderColor(Color.parseColor("#64b3f3"));
                holder.itemView.setBackgroundColor(Color.parseColor("#eff4fb"));
                break;
            case 3:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no3);
                holder.mImgIv.setBorderColor(Color.parseColor("#b0978e"));
                holder.itemView.setBackgroundColor(Color.parseColor("#fff7f2"));
                break;
            default:
                // The default branch clears the row background, so a recycled top-three row does
                // not keep its tinted colour.
                holder.mRankIv.setVisibility(View.GONE);
                holder.mRankTv.setVisibility(View.VISIBLE);
                // The rank is shown as the item's own string, such as "12", not as the parsed
                // number.
                holder.mRankTv.setText(item.getRank());
                holder.mImgIv.setBorderColor(Color.WHITE);
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        ImageLoader.displayCircle(item.getImg(), holder.mImgIv);
        holder.mNameTv.setText(item.getName());
        holder.mDescTv.setText(item.getDesc());
        holder.mValueTv.setText(item.getVal());

        // The button's text and selected state both follow isFollow, so flipping the flag and
        // notifying the row is enough to update it.
        if (item.isFollow()){
            holder.mSubscribeTv.setText("取消");
            holder.mSubscribeTv.setSelected(true);
        }else {
            holder.mSubscribeTv.setText("关注");
            holder.mSubscribeTv.setSelected(false);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The adapter routes any MasterRankListItem to this delegate.
        return item instanceof MasterRankListItem;
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.value_tv)
        TextView mValueTv;
        @BindView(R.id.subscribe_tv)
        TextView mSubscribeTv;

        /**
         * onBindViewHolder sets both, and they stay null until the holder's first bind.
         */
        OnSubscribeListener listener;
        MasterRankListItem item;

        RankHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.subscribe_tv, R.id.item_ll})
        public void OnClick(View v) {
            switch (v.getId()){
                case R.id.subscribe_tv:
                    // getAdapterPosition gives the row's current place in the adapter, which the
                    // fragment uses to redraw only that row.
                    if (item !=null && listener != null){
                        listener.onSubscribe(item, getAdapterPosition());
                    }
                    break;
                case R.id.item_ll:
                    // A row tap opens the expert's page using the bound item's id.
                    v.getContext().startActivity(MasterUserActivity.createIntent(v.getContext(), item.getId()));
                    break;
            }
        }
    }
}
