/*
 * Binds a DkOnlineTitle to the shared live chat room title layout: it loads the icon with
 * ImageLoader and sets the name. Rows are matched purely by type.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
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
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;

import java.util.List;

/**
 * Title row of a big-shot section: its icon and name.
 */
public class DkOnlineTitleItemDelegate extends AdapterDelegate<DkOnlineTitle, DkOnlineTitleItemDelegate.TitleHolder> {
    /**
     * Kept from the constructor because onBindViewHolder passes it to ImageLoader.display.
     */
    private Context context;

    public DkOnlineTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TitleHolder(inflater.inflate(R.layout.item_home_live_chat_room_title, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, DkOnlineTitle item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        // Icon and name are set on every bind, so a recycled title row never keeps the previous
        // section's values.
        ImageLoader.display(context, item.getIcon(), holder.logoIv);
        holder.nameTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkOnlineTitle;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView logoIv;
        TextView nameTv;

        /**
         * The two views are looked up once per holder rather than on each bind.
         */
        TitleHolder(View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.logo_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
