/*
 * Shows one scrolling-tip row: isForViewType claims TipItem entries, the created TipHolder caches
 * the tip's text view, and each bind sets the text and attaches a click handler that opens the
 * item's link. Rows without a link still display but ignore taps.
 */
package com.lansator.bst.biz.product.analysis.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 方案详情 滚动条 item
 */
public class TjDetailTipsItemDelegate extends AdapterDelegate<TjDetailTipsItemDelegate.TipItem, TjDetailTipsItemDelegate.TipHolder> {
    @Override
    public TipHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View root = layoutInflater.inflate(R.layout.item_tj_detail_scroll_tip, viewGroup, false);
        return new TipHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, final TipItem item, RecyclerView.Adapter adapter, TipHolder tipHolder, int i) {
        tipHolder.tipsText.setText(item.text);
        // A new listener is set on every bind so that a recycled holder opens the link of the item
        // it now shows, not the one it showed before; the item is captured as a final parameter
        // for this reason.
        tipHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the click do nothing.
                if (!TextUtils.isEmpty(item.link)) {
                    IntentUtils.openUrl(v.getContext(), item.link);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TipItem;
    }

    public static class TipItem {
        private String text;
        private String link;

        public TipItem(String text, String link) {
            this.text = text;
            this.link = link;
        }
    }

    /**
     * Only the text view is cached; click handling is attached to itemView during binding.
     */
    public static class TipHolder extends RecyclerView.ViewHolder {
        TextView tipsText;

        public TipHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(R.id.tips_tv);
        }
    }
}
