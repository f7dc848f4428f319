/*
 * Holds direct references to the views of one rank row inflated from item_expert_rank_common_list,
 * so an adapter can fill a row without searching the view tree on every bind. The static
 * createView inflates the row. The constructor passes it to the RecyclerView.ViewHolder base and
 * then looks up each child view once through bindViews. The public fields are shared, mutable
 * state: any code holding the holder reads and writes them directly.
 */
package com.lansator.bst.biz.product.rank.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ExpertRankCommonHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat itemLayout;
    public FrameLayout rankFrame;
    public ImageView rankImage;
    public TextView rankText;
    public CircleImageView headImage;
    public TextView nameText, infoText;

    public TextView attentionText;

    public LinearLayout goodAtLayout;
    public TextView goodAtText;


    public TextView valueText, winInfoText;


    public LinearLayout tjLayout;
    public GifImageView tjNewImage;
    public TextView tjTitleText;

    public TextView vipPriceText, oriPriceText, priceText;

    public ExpertRankCommonHolder(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView, not the inflater, adds the row to its
     * parent. The parent is still passed so that the root's XML layout params are resolved against
     * it. The returned view is meant to be handed to the constructor.
     */
    public static
    @NonNull View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_expert_rank_common_list, viewGroup, false);
        return view;
    }

    /**
     * Plain findViewById lookups. An id that is absent from the inflated layout leaves its field
     * null, with no error raised here, so the first use of that field fails later at bind time.
     */
    private void bindViews(@NonNull View view) {
        itemLayout = view.findViewById(R.id.item_ll);
        rankFrame = view.findViewById(R.id.rank_fl);
        rankImage = view.findViewById(R.id.rank_iv);
        rankText = view.findViewById(R.id.rank_tv);
        headImage = view.findViewById(R.id.head_iv);
        nameText = view.findViewById(R.id.name_tv);
        infoText = view.findViewById(R.id.info_tv);
        attentionText = view.findViewById(R.id.attention_tv);
        goodAtLayout = view.findViewById(R.id.good_at_ll);
        goodAtText = view.findViewById(R.id.good_at_tv);
        valueText = view.findViewById(R.id.value_tv);
        winInfoText = view.findViewById(R.id.win_info_tv);
        tjLayout = view.findViewById(R.id.tj_ll);
        tjNewImage = view.findViewById(R.id.tj_new_iv);
        tjTitleText = view.findViewById(R.id.tj_title_tv);
        vipPriceText = view.findViewById(R.id.vip_price_tv);
        oriPriceText = view.findViewById(R.id.ori_price_tv);
        priceText = view.findViewById(R.id.price_tv);
    }
}
