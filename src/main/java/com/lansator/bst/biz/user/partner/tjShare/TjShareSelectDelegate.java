/*
 * Binds rows the way the analysis list delegate does, but with a share-specific layout, and puts a
 * highlight foreground on the row whose id matches selectedId. The full bind runs the parent's
 * binding first. The payload bind runs it only when the payload list is empty, so the fragment's
 * "status" notifications change just the foreground. Row roots are cast to FrameLayout, so the
 * item layout's root must be a FrameLayout.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 选择推介item代理
 */
public class TjShareSelectDelegate extends AnalysisListItemDelegate{

    private String selectedId = "";

    /**
     * Must be set before the adapter is notified, because the rebind compares against this value.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_share_analysis_list,parent,false);
        return new ShareItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        super.onBindViewHolder(items, item, adapter, holder, position);

        // The transparent drawable in the else branch clears a highlight left on a recycled row.
        if(TextUtils.equals(item.getId(),selectedId)){
            ((FrameLayout) holder.itemView).setForeground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.bg_partner_share_select_tj));
        }else {
            ((FrameLayout) holder.itemView).setForeground(new ColorDrawable(0));
        }
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position, List<Object> payloads) {
        if(payloads.isEmpty()){
            super.onBindViewHolder(items, item, adapter, holder, position);
        }

        if(TextUtils.equals(item.getId(),selectedId)){
            ((FrameLayout) holder.itemView).setForeground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.bg_partner_share_select_tj));
        }else {
            ((FrameLayout) holder.itemView).setForeground(new ColorDrawable(0));
        }
    }

    static class ShareItemHolder extends AnalysisHolder {

        ShareItemHolder(View itemView) {
            super(itemView);
            // Makes the whole row clickable, with the holder itself as the click handler.
            itemView.setOnClickListener(this);
        }
    }
}
