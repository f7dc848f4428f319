/*
 * Renders a list title row made of an icon loaded from a URL and a text. The adapter picks this
 * delegate for TitleItem objects, and each bind simply copies the item's two fields into the
 * cached views.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 专家榜标题
 */

public class HomeVipListTitleItemDelegate extends AdapterDelegate<HomeVipListTitleItemDelegate.TitleItem, HomeVipListTitleItemDelegate.TitleHolder> {

    /**
     * Holds only the icon URL and the title text. The outer delegate reads the private fields
     * directly, which it can do because TitleItem is a nested class.
     */
    public static class TitleItem{
        private String iconUrl;
        private String title;

        public TitleItem(String iconUrl,String title){
            this.iconUrl = iconUrl;
            this.title = title;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_vip_list_title, parent, false);
        return new TitleHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        // 0 is passed in the placeholder position, where the product delegate passes a drawable
        // resource.
        ImageLoader.display(item.iconUrl,holder.iconImage,0);
        holder.titleText.setText(item.title);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        /**
         * 图标
         */
        private ImageView iconImage;

        /**
         * 标题
         */
        private TextView titleText;

        /**
         * The icon and title views are looked up once per holder in bindViews.
         */
        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View root) {
            iconImage = (ImageView) root.findViewById(R.id.icon_iv);
            titleText = (TextView) root.findViewById(R.id.title_tv);
        }
    }
}
