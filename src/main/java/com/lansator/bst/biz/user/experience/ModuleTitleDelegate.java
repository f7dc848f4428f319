/*
 * Draws a section heading row. ModuleTitleItem wraps one string, and any instance of it is matched
 * by type and shown in the title text view.
 */
package com.lansator.bst.biz.user.experience;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 *
 * 模块标题代理
 */
public class ModuleTitleDelegate extends AdapterDelegate<ModuleTitleDelegate.ModuleTitleItem, ModuleTitleDelegate.ModuleTitleHolder> {

    @Override
    public ModuleTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_experience_module_title,parent,false);
        return new ModuleTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ModuleTitleItem item, RecyclerView.Adapter adapter, ModuleTitleHolder holder, int position) {
        // The private field title can be read here because ModuleTitleItem is nested in this
        // class.
        holder.titleTv.setText(item.title);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ModuleTitleItem;
    }

    static class ModuleTitleHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;

        public ModuleTitleHolder(@NonNull View view){
            super(view);
            titleTv = view.findViewById(R.id.title_tv);
        }
    }

    /**
     * An immutable heading value. Callers add it to the outer item list ahead of the section it
     * labels.
     */
    public static class ModuleTitleItem{
        private String title;

        public ModuleTitleItem(String title) {
            this.title = title;
        }
    }
}
