/*
 * Renders the free-articles title row, an image and an SMS reminder button, and passes button taps
 * to a listener. The listener given to setListener is copied into each holder on bind, together
 * with the TitleItem, so the holder can pass itself and the current item to onSettingClick. The
 * item's status decides the button: empty hides it, "1" means on, and any other value means off.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductFreeTitleID extends AdapterDelegate<ProductFreeTitleID.TitleItem, ProductFreeTitleID.TitleHolder> {

    /**
     * Reaches holders only during bind, so a listener set after rows are bound takes effect on
     * their next bind.
     */
    private TitleClickListener listener;

    public static class TitleItem {
        String title;
        /**
         * Reminder state: "1" is on, any other non-empty value is off, and null or empty hides the
         * setting button.
         */
        String status;

        public TitleItem(String title, String status) {
            this.title = title;
            this.status = status;
        }

        /**
         * For example, status "1" gives true, while "0" or null gives false.
         */
        public boolean isOn() {
            return "1".equals(status);
        }

        /**
         * Lets a caller flip the state after a successful request and re-bind without creating a
         * new item.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    public interface TitleClickListener {
        void onSettingClick(ProductFreeTitleID.TitleHolder holder, ProductFreeTitleID.TitleItem item);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView settingView;
        private TitleClickListener listener;
        private TitleItem item;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            settingView = itemView.findViewById(R.id.set_tv);
            settingView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps that arrive before the first bind, or with no listener set, are dropped.
            if (listener == null || item == null)
                return;
            listener.onSettingClick(this, item);
        }
    }

    public void setListener(TitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {

        View view = inflater.inflate(R.layout.item_product_free_title_v10, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder viewHolder, int position) {

        // The title field is what is passed to ImageLoader as the image source for iconView; the
        // row shows no title text.
        ImageLoader.display(item.title, viewHolder.iconView, 0);
        if (TextUtils.isEmpty(item.status)) {
            viewHolder.settingView.setVisibility(View.GONE);
        } else {
            viewHolder.settingView.setVisibility(View.VISIBLE);
            // The label follows isOn(): the cancel label when the reminder is on, and the
            // set-SMS-reminder label when it is off.
            viewHolder.settingView.setText(item.isOn() ? "取消提醒" : "设置短信提醒");
        }

        viewHolder.listener = listener;
        viewHolder.item = item;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductFreeTitleID.TitleItem;
    }
}
