/*
 * Shows one NewslistBean from BallKingHome as a single line of text. It uses the ItemViewBinder
 * contract, which passes only the holder and the item, rather than the AdapterDelegate contract
 * used by the guess rows.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

public class KingFlashViewBinder extends ItemViewBinder<BallKingHome.DataBean.NewslistBean, KingFlashViewBinder.KingFlashVH> {

    @NonNull
    @Override
    public KingFlashVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_king_flash, parent, false);
        return new KingFlashVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull KingFlashVH holder, @NonNull BallKingHome.DataBean.NewslistBean item) {
        // Joins part1 and part2, then two spaces, then part3 and part4, so parts "A", "B", "C",
        // "D" give "AB  CD". A null part prints as "null".
        holder.descTv.setText(String.format("%s%s  %s%s", item.getPart1(), item.getPart2(), item.getPart3(), item.getPart4()));
    }

    static class KingFlashVH extends RecyclerView.ViewHolder {

        @BindView(R.id.desc_tv)
        TextView descTv;

        public KingFlashVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
