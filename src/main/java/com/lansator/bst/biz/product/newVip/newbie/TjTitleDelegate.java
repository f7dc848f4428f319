/*
 * Renders the heading row placed above each recommendation group in the newbie list. isForViewType
 * routes ProductUserParkInfo.TjTitle rows here, onCreateViewHolder inflates the title layout, and
 * binding loads the group icon with ImageLoader and sets the description. The title the presenter
 * copies onto the row is not bound. A small nested string-pair holder is also declared alongside.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class TjTitleDelegate extends AdapterDelegate<ProductUserParkInfo.TjTitle, TjTitleDelegate.TjTitleViewHolder> {
    @NonNull
    @Override
    public TjTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_newbie_title, parent, false);
        return new TjTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull ProductUserParkInfo.TjTitle item, RecyclerView.Adapter adapter, @NonNull TjTitleViewHolder holder, int position) {
        ImageLoader.display2(item.getIcon(), holder.icon);

        holder.desc.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The presenter creates a TjTitle only for recommendation groups with at least one item,
        // so this row never appears for an empty group.
        return item instanceof ProductUserParkInfo.TjTitle;
    }

    public static class TextPair {
        private String first;
        private String second;

        public String getSecond() {
            return first;
        }

        public String getFirst() {
            return second;
        }

        public void setSecond(String second) {
            this.first = second;
        }

        public void setFirst(String first) {
            this.second = first;
        }
    }

    /**
     * Holds the icon and description views looked up once at creation, so each bind reuses them.
     */
    static class TjTitleViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        TextView desc;

        public TjTitleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            desc = itemView.findViewById(R.id.desc_tv);
        }

    }
}
