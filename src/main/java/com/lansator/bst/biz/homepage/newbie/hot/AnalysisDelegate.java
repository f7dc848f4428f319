/*
 * Customizes the shared analysis list item for the newbie hot page by inflating its own layout
 * and, after the parent binding runs, showing or hiding an extra reason line for each item.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * <p>
 * 功能描述：新手热门页解析列表
 */

public class AnalysisDelegate extends AnalysisListItemDelegate {

    private OnItemActionListener listener;

    @Override
    public ReasonHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        // Inflates the newbie-specific layout and wraps it in ReasonHolder, so the instanceof
        // check in onBindViewHolder holds for every holder this delegate creates.
        View view = inflater.inflate(R.layout.item_newbie_analysis_list, container, false);
        return new ReasonHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The parent fills the shared analysis fields first; only the reason line is handled here.
        super.onBindViewHolder(items, item, adapter, holder, position);
        if (holder instanceof ReasonHolder) {
            // A null or empty reason collapses the view with GONE so it takes no space; both
            // branches set visibility because a recycled holder may still show the previous item's
            // reason.
            if (TextUtils.isEmpty(item.getReason())) {
                ((ReasonHolder) holder).reason.setVisibility(View.GONE);
            } else {
                ((ReasonHolder) holder).reason.setVisibility(View.VISIBLE);
                ((ReasonHolder) holder).reason.setText(item.getReason());
            }
        }
    }

    static class ReasonHolder extends AnalysisHolder {
        private TextView reason;
        private OnItemActionListener listener;

        ReasonHolder(View itemView) {
            super(itemView);
            reason = (TextView) itemView.findViewById(R.id.reason_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    public interface OnItemActionListener {
        void onItemAction(TjListItem item, int position, boolean isFree);
    }
}
