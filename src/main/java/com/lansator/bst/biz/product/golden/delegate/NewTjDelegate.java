/*
 * Draws recommendations that have no result yet. The row is the same as HistoryTjDelegate's, but
 * the price appears in the result field.
 */
package com.lansator.bst.biz.product.golden.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 尚无结果的推荐：结果处显示价格
 */
public class NewTjDelegate extends HistoryTjDelegate {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // An empty or null result is what makes an item new.
        return item instanceof TjListItem && TextUtils.isEmpty(((TjListItem) item).getResult());
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, TjHolder holder, int position) {
        // The parent binds first and the price then overwrites the result text; in the other order
        // the price would be lost. The selected state from isHit still comes from the parent.
        super.onBindViewHolder(items, item, adapter, holder, position);
        holder.resultTv.setText(item.getPrice());
    }
}
