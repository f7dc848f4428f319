/*
 * Renders the recommendation author's card for ExpertEntity rows: avatar, name and up to three
 * stat lines, each with its value colored in the main color. Tapping the card opens that author's
 * user page, looked up by expert id.
 */
package com.lansator.bst.biz.talent.detail;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.talent.user.TalentUserDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class TjDetailAuthorDelegate extends AdapterDelegate<TjDetailInfo.ExpertEntity, TjDetailAuthorDelegate.AuthorHolder> {
    @Override
    public AuthorHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_detail_author, parent, false);
        return new AuthorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjDetailInfo.ExpertEntity item, RecyclerView.Adapter adapter, AuthorHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjDetailInfo.ExpertEntity;
    }

    /**
     * Keeps the bound expert so the click listener, set once in the constructor, knows whose page
     * to open.
     */
    static class AuthorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView headIv;
        private TextView nameTv,winRateTv,totalTv,scoreTv;
        private LinearLayout authorInfoLl;

        private TjDetailInfo.ExpertEntity expert;

        public AuthorHolder(@NonNull View itemView) {
            super(itemView);
            authorInfoLl = (LinearLayout) itemView.findViewById(R.id.author_info_ll);
            headIv = (CircleImageView) itemView.findViewById(R.id.head_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            scoreTv = (TextView) itemView.findViewById(R.id.score_tv);
            totalTv = (TextView) itemView.findViewById(R.id.total_tv);
            winRateTv = (TextView) itemView.findViewById(R.id.win_rate_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before any bind has no expert and does nothing.
            if (expert != null) {
                v.getContext().startActivity(TalentUserDetailActivity.newIntent(v.getContext(),expert.getExpertId()));
            }
        }

        private void bind(TjDetailInfo.ExpertEntity expert) {
            // Same-instance rebinds are skipped. Every view is set from the expert below, so a new
            // instance fully refreshes the card.
            if (this.expert == expert) return;
            this.expert = expert;

            ImageLoader.displayCircle(expert.getHead(),headIv,R.drawable.bg_default_header_small);
            nameTv.setText(expert.getExpertName());

            // Looked up once per bind and shared by all three stat lines.
            int color = ContextCompat.getColor(itemView.getContext(),R.color.main_color);

            // All three stats follow the same rule. An empty value hides its line. Otherwise the
            // value is placed in the square-bracket slot of its label format, and colorBrackets
            // receives that text with the single main color. For example, a win score of 12 ends
            // up inside the brackets after its label.
            if (TextUtils.isEmpty(expert.getWinScore())) {
                scoreTv.setVisibility(View.GONE);
            } else {
                scoreTv.setVisibility(View.VISIBLE);
                Spanned scoreSpan = SpanUtil.colorBrackets(String.format("盈利分: [%s]",expert.getWinScore()),new int[]{color});
                scoreTv.setText(scoreSpan);
            }

            if (TextUtils.isEmpty(expert.getTotal())) {
                totalTv.setVisibility(View.GONE);
            } else {
                totalTv.setVisibility(View.VISIBLE);
                Spanned totalSpan = SpanUtil.colorBrackets(String.format("场次: [%s]",expert.getTotal()),new int[]{color});
                totalTv.setText(totalSpan);
            }

            if (TextUtils.isEmpty(expert.getWinRate())) {
                winRateTv.setVisibility(View.GONE);
            } else {
                winRateTv.setVisibility(View.VISIBLE);
                Spanned winRateSpan = SpanUtil.colorBrackets(String.format("胜率: [%s]",expert.getWinRate()),new int[]{color});
                winRateTv.setText(winRateSpan);
            }
        }
    }
}
