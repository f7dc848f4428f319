/*
 * Shows a list of financial suggestions, one row per entry, with product name, win description,
 * score and suggestion text. Rows are inflated from item_financial_attention, and their four text
 * views are bound by ButterKnife through the generated binding class. The score string also sets
 * the colour of the score and suggestion texts.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.FinancialSuggest;

import java.util.List;

public class FinancialAttentionAdapter extends RecyclerView.Adapter<FinancialAttentionAdapter.FinancialAttentionVH> {

    private List<FinancialSuggest> suggestions;
    private Context context;


    public FinancialAttentionAdapter(Context context, List<FinancialSuggest> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FinancialAttentionVH holder, int position) {
        FinancialSuggest suggest = suggestions.get(position);

        holder.nameTv.setText(suggest.getProductName());
        holder.winDescTv.setText(suggest.getWinDesc());
        holder.scoreTv.setText(suggest.getScore());
        holder.suggestTv.setText(suggest.getSuggest());
        try {
            // The score picks the colours: 0 or below, such as "-1.5" or "0", is green, and
            // anything above, such as "2", is red; a null or non-numeric score makes parseDouble
            // throw, and the catch leaves both colours as they were.
            double value = Double.parseDouble(suggest.getScore());
            boolean isDown = value <= 0;
            holder.scoreTv.setTextColor(getColor2(isDown ? R.color.green_score_bg : R.color.red));
            holder.suggestTv.setTextColor(getColor2(isDown ? R.color.green_score_bg : R.color.red));
        } catch (Exception e) {
        }

    }

    @ColorInt
    private int getColor2(@ColorRes int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }

    public static class FinancialAttentionVH extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.win_desc_tv)
        TextView winDescTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.suggest_tv)
        TextView suggestTv;

        public FinancialAttentionVH(View itemView) {
            super(itemView);
            // Binding runs once, when the holder is created, so onBindViewHolder can use the
            // fields directly.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public FinancialAttentionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_financial_attention, parent, false);
        return new FinancialAttentionVH(view);
    }


}
