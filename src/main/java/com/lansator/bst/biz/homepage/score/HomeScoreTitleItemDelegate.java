/*
 * Renders section title rows in the score list. Each TitleItem holding a string becomes a centred,
 * 28dp-high TextView created in code rather than inflated, and binding only sets its text.
 */
package com.lansator.bst.biz.homepage.score;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * Describe: 标题
 */
public class HomeScoreTitleItemDelegate extends AdapterDelegate<HomeScoreTitleItemDelegate.TitleItem, HomeScoreTitleItemDelegate.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        Context context = parent.getContext();
        // The TextView is the whole row, so it takes the full width, a fixed 28dp height converted
        // to pixels, the normal background colour and the main colour for its text.
        TextView textView = new TextView(parent.getContext());
        int height = DensityUtil.dip2px(context, 28.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.normal_bg));
        // setTextSize with a single argument uses sp units, so 10 means 10sp.
        textView.setTextSize(10);
        textView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        return new TitleHolder(textView);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof TitleItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull TitleItem titleItem, @NonNull RecyclerView.Adapter adapter, @NonNull TitleHolder holder, int position) {
        // TitleItem.title is private but readable here because nested classes share access with
        // their enclosing class.
        holder.titleView.setText(titleItem.title);
    }

    /**
     * Items of this class in the adapter list are what send rows to this delegate.
     */
    public static class TitleItem {
        public TitleItem(String title) {
            this.title = title;
        }

        private String title;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TitleHolder(@NonNull TextView itemView) {
            super(itemView);
            this.titleView = itemView;
        }
    }
}
