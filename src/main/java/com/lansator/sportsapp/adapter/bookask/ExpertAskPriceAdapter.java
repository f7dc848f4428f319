/*
 * Shows one column per expert price plus a leading header column in a horizontal list. The columns
 * share the screen width equally. getItemCount adds one column for the header, and
 * onBindViewHolder maps positions from 1 upward back onto the price list. Header columns show no
 * avatar and get the primary text color. Expert columns show the name, the video and voice prices
 * with a V suffix, and an avatar loaded with Glide.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class ExpertAskPriceAdapter extends RecyclerView.Adapter<ExpertAskPriceAdapter.ExpertAskPriceVH> {
    private Context context;
    private List<ExpertPrice> prices;
    private int primaryTextColor;

    public ExpertAskPriceAdapter(Context context, List<ExpertPrice> prices) {
        this.context = context;
        this.prices = prices;
        // The color is read once here so that each bind reuses it instead of looking it up again.
        primaryTextColor = context.getResources().getColor(R.color.primary_text_color);
    }

    @Override
    public int getItemCount() {
        // The extra column is the header at position 0. An empty price list still yields one
        // header column.
        return this.prices.size() + 1;
    }

    @Override
    public void onBindViewHolder(ExpertAskPriceVH vh, int position) {
        // first column is the header column, the rest share the remaining width
        vh.rootLl.getLayoutParams().width = (int) ((ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 26.0F)) / getItemCount());
        if (position == 0){
            vh.logoIv.setVisibility(View.GONE);
            vh.videoAskTv.setTextColor(primaryTextColor);
            vh.voiceAskTv.setTextColor(primaryTextColor);
        }else {
            // The header takes position 0, so position 1 reads prices.get(0).
            ExpertPrice price = this.prices.get(position - 1);
            vh.logoIv.setVisibility(View.VISIBLE);
            vh.nameTv.setText(price.getName());
            // For example, a video price of 20 is shown as "20V".
            vh.videoAskTv.setText(String.format("%sV", price.getVideoPrice()));
            vh.voiceAskTv.setText(String.format("%sV", price.getSoundPrice()));
            // The head image is loaded as a center-cropped bitmap. login_head is shown while it
            // loads and if it fails.
            Glide.with(context).load(price.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(vh.logoIv);
        }
    }

    @Override
    public ExpertAskPriceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_ask_price, parent, false);
        return new ExpertAskPriceVH(view);
    }

    public static class ExpertAskPriceVH extends RecyclerView.ViewHolder {

        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.voice_ask_tv)
        TextView voiceAskTv;
        @BindView(R.id.video_ask_tv)
        TextView videoAskTv;
        public ExpertAskPriceVH(View itemView) {
            super(itemView);
            // Fills the BindView fields below from itemView, so they can be used in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
