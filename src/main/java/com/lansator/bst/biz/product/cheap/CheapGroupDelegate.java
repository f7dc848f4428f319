/*
 * Renders one selectable price-group row in a delegate-based RecyclerView adapter and keeps track
 * of the selected group by its id. Each bind marks the row as selected when its group id equals
 * the stored id. A tap stores the tapped group's id, reports the group to the GroupSelectListener,
 * and then rebinds the whole adapter so the previously selected row is cleared. The selection
 * lives in this delegate instance, so every row it draws shares it.
 */
package com.lansator.bst.biz.product.cheap;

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
import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class CheapGroupDelegate extends AdapterDelegate<ProductCheapDetailInfo.GroupListEntity, CheapGroupDelegate.GroupViewHolder> {

    private GroupSelectListener listener;
    /**
     * Id of the selected group, or null before any pick. The comparison uses TextUtils.equals, so
     * a null id here matches a group whose id is also null.
     */
    private String selectedGroupId;

    /**
     * Presets which group is shown as selected. It takes effect on the next bind, because this
     * setter does not notify the adapter.
     */
    public void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }

    public CheapGroupDelegate(GroupSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_cheap_detail_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final ProductCheapDetailInfo.GroupListEntity item, final RecyclerView.Adapter adapter, final GroupViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The selected state is set on every bind, both true and false, because holders are
        // recycled. Without this, a reused view could keep the state of the row it showed before.
        boolean selected = TextUtils.equals(item.getGroupId(), selectedGroupId);
        holder.itemView.setSelected(selected);

        holder.bestImage.setVisibility(item.isBest() ? View.VISIBLE : View.GONE);
        holder.priceText.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        holder.countText.setText(item.getCountDesc());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tapped row at once. The rebind below then sets the state of every
                // visible row from the new id.
                holder.itemView.setSelected(true);
                selectedGroupId = item.getGroupId();
                if (listener != null) {
                    listener.onGroupSelected(item);
                }
                // A full rebind is needed because the old selection is drawn by a different
                // holder, which only this refresh clears.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof ProductCheapDetailInfo.GroupListEntity;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView bestImage;
        TextView priceText;
        TextView countText;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            priceText = itemView.findViewById(R.id.price_tv);
            countText = itemView.findViewById(R.id.count_tv);
            bestImage = itemView.findViewById(R.id.best_iv);
        }
    }
}
