/*
 * Renders one prop as an image, name and price, tracking the selected prop by its id.
 * onBindViewHolder draws padding entries, those with an empty id, as blank cells that ignore taps.
 * For real props it marks the cell selected when its id equals selectedId, and a tap stores the
 * new id and reports it to the listener. Selection lives only in selectedId, so other cells
 * reflect a change only when they are bound again.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class PropItemDelegate extends AdapterDelegate<PropItemEntity, PropItemDelegate.PropHolder> {

    private Context context;
    /**
     * Starts empty so no prop matches until a tap or setSelectedId; padding entries also have
     * empty ids but return before the comparison.
     */
    private String selectedId = "";
    private OnPropSelectedListener listener;

    public PropItemDelegate(Context context) {

        this.context = context;
    }

    public void setListener(OnPropSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public PropHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View view = inflater.inflate(R.layout.item_dk_prop_list, parent, false);
        return new PropHolder(view);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(List<?> items, PropItemEntity item
            , RecyclerView.Adapter adapter, PropHolder holder, int position) {

        // Padding entries reset every view and get a no-op listener, because a recycled holder may
        // still carry a real prop's image, price icon and click handler.
        if (TextUtils.isEmpty(item.getId())) {
            holder.propIv.setImageResource(R.drawable.shape_bg_transparent);
            holder.nameTv.setText("");
            holder.priceTv.setText("");
            holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return;
        }

        ImageLoader.display(context, item.getImg(), holder.propIv, 0);
        holder.nameTv.setText(item.getName());
        holder.priceTv.setText(item.getShowPrice());

        // Free props show no icon, since 0 clears the drawable; priced ones show the currency icon
        // to the left of the price.
        int resId = item.isFree() ? 0 : R.drawable.icon_props_price_vb;

        holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

        holder.itemView.setSelected(TextUtils.equals(item.getId(), selectedId));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this cell is marked selected here; a previously selected cell keeps its
                // selected look until it is rebound.
                holder.itemView.setSelected(true);
                selectedId = item.getId();
                if (null != listener) {
                    listener.onPropSelected(selectedId);
                }
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every PropItemEntity, padding entries included.
        return item instanceof PropItemEntity;
    }

    static class PropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prop_iv)
        ImageView propIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        PropHolder(View itemView) {
            super(itemView);
            // Fills the three fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPropSelectedListener {
        void onPropSelected(String propId);
    }

}
