/*
 * A RecyclerView adapter built on BaseLoadMoreRecyclerAdapter. It inflates
 * item_three_six_recommend for each row and wraps it in a ContentHolder whose views ButterKnife
 * binds. Binding sets only the row border: position 1 gets the main-colour stroke, and every other
 * position gets the grey stroke.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;

public class ThreeSixAdapter extends BaseLoadMoreRecyclerAdapter {

    public ThreeSixAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_three_six_recommend, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the second row is highlighted. The else branch resets the border, so a recycled
        // view does not keep the highlight.
        if (position == 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_main_color_stroke_corner);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_gray_stroke_conrner);

        }

    }

    @Override
    public int getItemCount() {

        // Adds a fixed five rows to whatever count the base class reports.
        return super.getItemCount() + 5;
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.three_six_follow_count_tv)
        TextView followCountTv;
        @BindView(R.id.three_six_go_detail_tv)
        TextView goDetailTv;
        @BindView(R.id.three_six_avatar_iv)
        RoundedImageView avatarIv;
        @BindView(R.id.three_six_name_tv)
        TextView nameTv;
        @BindView(R.id.three_six_has_count_tv)
        TextView hasCountTv;
        @BindView(R.id.three_six_type_tv)
        TextView typeTv;
        @BindView(R.id.three_six_price_tv)
        TextView priceTv;
        @BindView(R.id.three_six_privilege_tv)
        TextView privilegeTv;
        @BindView(R.id.three_six_buy_tv)
        Button buyTv;

        ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
