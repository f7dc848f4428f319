/*
 * Renders composite product entries with status 1 or 2 as rows in a delegate-driven RecyclerView
 * list, and opens the analysis detail page when a row is tapped. isForViewType decides which list
 * items reach this delegate, and onCreateViewHolder inflates the row layout. onBindViewHolder
 * fills the holder's views and stores the bound item in the holder. The holder is its own click
 * listener, so the item it opens is always the one last bound to it, even after the view is
 * recycled.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 已读的课程的条目代理
 */

public class CourseReadDelegate extends AdapterDelegate<BstProductInfoItem, CourseReadDelegate.CourseReadViewHolder> {
    @Override
    public CourseReadViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_detail_course_read, parent, false);

        return new CourseReadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, BstProductInfoItem item, RecyclerView.Adapter adapter, CourseReadViewHolder holder, int position) {
        ImageLoader.displayCircle(item.getExpertHead(), holder.productIv, R.drawable.bg_default_header_small);
        holder.expertNameTv.setText(item.getExpertName());
        // Status 1 shows the read marker in place of the date. Any other status that passes
        // isForViewType, which is 2, hides the marker and shows the short match time instead. Both
        // branches set both visibilities because a recycled holder keeps the state of its previous
        // item.
        if (item.getStatus() == 1) {
            holder.readIv.setVisibility(View.VISIBLE);
            holder.dateTv.setVisibility(View.GONE);
        } else {
            holder.readIv.setVisibility(View.GONE);
            holder.dateTv.setVisibility(View.VISIBLE);
            holder.dateTv.setText(item.getMatchTimeShort());
        }
        List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
        StringBuilder builder = new StringBuilder();
        // A newline goes before every title after the first, even when that title is empty, so
        // titles "A", "", "B" give "A\n\nB". An empty match list leaves the title blank.
        for (int i = 0; i < matchList.size(); i++) {
            if(i > 0){
                builder.append("\n");
            }
            String matchTitle = matchList.get(i).getMatchTitle();
            if (!TextUtils.isEmpty(matchTitle)) {
                builder.append(matchTitle);
            }
        }
        holder.titleTv.setText(builder.toString());
        // Stored here so the holder's onClick opens the message id of the item now shown.
        holder.currentItem = item;
    }

    @Override
    public boolean isForViewType(@android.support.annotation.NonNull Object o) {
        // Only a BstProductInfoItem with status 1 or 2 that is also composite is claimed; other
        // statuses and non-composite items go to other delegates.
        return o instanceof BstProductInfoItem
                && (((BstProductInfoItem) o).getStatus() == 1 || ((BstProductInfoItem) o).getStatus() == 2)
                //只处理复合方案
                && ((BstProductInfoItem) o).isComposite();
    }

    static class CourseReadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CircleImageView productIv;
        private TextView expertNameTv;
        private TextView dateTv;
        private TextView titleTv;
        private ImageView readIv;
        private BstProductInfoItem currentItem;

        public CourseReadViewHolder(@android.support.annotation.NonNull View itemView) {
            super(itemView);
            productIv = (CircleImageView) itemView.findViewById(R.id.product_iv);
            expertNameTv = (TextView) itemView.findViewById(R.id.product_tv);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            readIv = (ImageView) itemView.findViewById(R.id.read_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // currentItem is null until the first bind, so a tap on a row that was never bound
            // does nothing.
            if(currentItem != null){
                Context context = v.getContext();
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(currentItem.getMessageId())));
            }
        }
    }
}
