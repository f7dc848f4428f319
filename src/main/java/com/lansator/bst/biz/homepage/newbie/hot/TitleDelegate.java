/*
 * Renders the numbered section headers that NewbieHotFragment inserts before each section, showing
 * a number, a title and a description that is hidden when empty. TitleItem holds the three
 * strings, and the binding shows them unchanged.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p>
 * 功能描述：新手热门页标题 Item Delegate
 */

public class TitleDelegate extends AdapterDelegate<TitleDelegate.TitleItem, TitleDelegate.TitleHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_newbie_hot_title, viewGroup, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, TitleItem titleItem, RecyclerView.Adapter adapter, TitleHolder titleHolder, int i) {
        // The number is shown as the given string, for example "3" for the third section, built
        // with String.valueOf in the fragment.
        titleHolder.num.setText(titleItem.num);
        titleHolder.title.setText(titleItem.getTitle());
        titleHolder.desc.setText(titleItem.getDesc());
        // Visibility is set on every bind because holders are recycled; a null or empty
        // description collapses with GONE so the header shrinks.
        titleHolder.desc.setVisibility(TextUtils.isEmpty(titleItem.getDesc()) ? View.GONE : View.VISIBLE);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView num;
        private TextView title;
        private TextView desc;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            num = (TextView) itemView.findViewById(R.id.num_tv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }

    /**
     * Has no setters after construction; num is kept as a String so it can be set directly as
     * TextView text.
     */
    static class TitleItem {
        private String num;
        private String title;
        private String desc;

        public TitleItem(String num, String title, String desc) {
            this.num = num;
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getNum() {
            return num;
        }
    }
}
