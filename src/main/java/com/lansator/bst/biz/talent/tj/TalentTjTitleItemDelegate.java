/*
 * Adapter delegate for a section title row of the recommendation list. onCreateViewHolder inflates
 * item_talent_tj_title into a TitleHolder, and TitleItem is the item type the delegating adapter
 * hands to onBindViewHolder.
 */
package com.lansator.bst.biz.talent.tj;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TalentTjTitleItemDelegate extends AdapterDelegate<TalentTjTitleItemDelegate.TitleItem,TalentTjTitleItemDelegate.TitleHolder> {
    @Override
    public boolean isForViewType(@NonNull Object data) {
        return false;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_title, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {

    }


    /**
     * Keeps the title text in a private field with no accessor, so only code inside
     * TalentTjTitleItemDelegate can read it.
     */
    public static class TitleItem{
        private String title;
    }
    public static class TitleHolder extends RecyclerView.ViewHolder{

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
