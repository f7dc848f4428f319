/*
 * Shows the chosen experts as a row of avatars with names. When showClose is set, each avatar has
 * a close button and the row is split evenly across the screen. Tapping close removes that expert
 * from the list passed to the constructor. It posts a RemoveExpertEvent on the default EventBus
 * and then redraws every item. A price marked as common reply shows a fixed icon, with no avatar
 * background and no badge.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertHeaderAdapter extends RecyclerView.Adapter<ExpertHeaderAdapter.ExpertHeaderVH> {
    private Context context;
    private List<ExpertPrice> prices;
    /**
     * Controls both the close button's visibility and whether item widths are set to an even share
     * of the screen.
     */
    private boolean showClose;

    public ExpertHeaderAdapter(Context context, List<ExpertPrice> prices,boolean showClose) {
        this.context = context;
        this.prices = prices;
        this.showClose = showClose;
    }

    public ExpertPrice getItem(int position){
        // Reads the caller's list directly, so any removal done in the close handler is visible
        // here right away.
        return this.prices.get(position);
    }

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    @Override
    public void onBindViewHolder(final ExpertHeaderVH vh, final int position) {
        if (showClose){
            // Example: a 1080px screen with 3 experts gives each item 360px. Without showClose the
            // layout's own width is kept.
            vh.rootLl.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(context) / getItemCount();
        }
        final ExpertPrice price=getItem(position);
        vh.nameTv.setText(price.getName());
        // A common-reply entry has no expert photo. It gets the common_reply drawable, no badge
        // and no avatar background.
        boolean isLookAll = price.isCommonReply();
        vh.bigvIv.setVisibility(isLookAll?View.GONE:View.VISIBLE);
        // Passing 0 removes the background, so a recycled holder does not keep the avatar frame
        // from an expert item.
        vh.headerLayout.setBackgroundResource(isLookAll?0:R.drawable.bg_question_expert_avatar);
        if (isLookAll) vh.logoIv.setImageResource(R.drawable.common_reply);
        else Glide.with(context).load(price.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(vh.logoIv);
        vh.closeIv.setVisibility(showClose?View.VISIBLE:View.GONE);
        vh.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, because
                // earlier removals shift the items. NO_POSITION means the holder is no longer tied
                // to an item, so nothing is removed.
                int pos = vh.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // This removes the item from the same List object the caller passed in, not from a
                // copy.
                prices.remove(pos);
                // The count is taken after the removal. With 2 items, one close posts (price, 1).
                // Closing the last item posts (null, 0).
                EventBus.getDefault().post(new RemoveExpertEvent(getItemCount() > 0?price:null,getItemCount()));
                // The whole list is redrawn, not just the removed item, so each remaining item
                // gets its width recomputed for the new count.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ExpertHeaderVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_header, parent, false);
        return new ExpertHeaderVH(view);
    }

    private OnExpertSelectListener expertSelectListener;

    public void setExpertSelectListener(OnExpertSelectListener expertSelectListener) {
        this.expertSelectListener = expertSelectListener;
    }

    public interface OnExpertSelectListener {
        void onExpertSelected(ExpertPrice expertPrice, ExpertHeaderAdapter adapter);
    }

    public static class ExpertHeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.close_iv)
        ImageView closeIv;
        @BindView(R.id.bigv_iv)
        ImageView bigvIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.header_layout)
        RelativeLayout headerLayout;
        public ExpertHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
