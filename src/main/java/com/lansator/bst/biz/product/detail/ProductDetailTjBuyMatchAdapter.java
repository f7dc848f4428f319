/*
 * Lists a product's match titles in a vertical RecyclerView, one plain TextView per match, with an
 * optional styled prefix on the first row. The list is held by reference, so the owner changes it
 * in place and then calls notifyDataSetChanged. setHeaderText only stores the prefix, which takes
 * effect the next time row 0 is bound. Every row reports taps to the single listener given at
 * construction.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class ProductDetailTjBuyMatchAdapter extends RecyclerView.Adapter<ProductDetailTjBuyMatchAdapter.MatchViewHolder> {


    private List<BstProductInfoItem.MatchListModel> matches;
    private CharSequence headerText;
    private View.OnClickListener itemClickListener;

    public ProductDetailTjBuyMatchAdapter(List<BstProductInfoItem.MatchListModel> matches, View.OnClickListener itemClickListener) {
        this.matches = matches;
        this.itemClickListener = itemClickListener;
    }

    public void setHeaderText(CharSequence headerText) {
        this.headerText = headerText;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        //title
        String matchName = matches.get(position).getMatchTitle();
        // When the header is empty or null, row 0 shows the bare title. Otherwise the header is
        // copied into a new builder before the title is appended, which keeps its spans and leaves
        // the stored header unchanged.
        if (position == 0 && !TextUtils.isEmpty(headerText)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(headerText);
            builder.append(matchName);
            holder.titleView.setText(builder);
        } else {
            holder.titleView.setText(matchName);
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        // dip2px converts the 4 dp padding to pixels for this screen.
        int padding = AbViewUtil.dip2px(context, 4);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
        // setTextSize(float) takes scaled pixels, so the size 15 follows the user's font scale.
        textView.setTextSize(15);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(itemClickListener);
        return new MatchViewHolder(textView);
    }

    static class MatchViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public MatchViewHolder(TextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }

    }
}
