/*
 * Adapter delegate that renders each UserRemunerationInfo.ListEntity as one row showing its name,
 * date and value, with the value text colored from the entry's color string.
 */
package com.lansator.bst.biz.user.remuneration;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 稿酬列表代理
 */
public class UserRemunerationListDelegate extends AdapterDelegate<UserRemunerationInfo.ListEntity, UserRemunerationListDelegate.ListViewHolder> {

    @Override
    public ListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View view = inflater.inflate(R.layout.item_user_remuneration_list, root, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, UserRemunerationInfo.ListEntity item, RecyclerView.Adapter adapter, ListViewHolder holder, int position) {
        // All three texts are set on every bind because holders are reused across entries.
        holder.nameView.setText(item.getName());
        holder.dateView.setText(item.getDate());
        holder.valueView.setText(item.getValue());
        // The color is set on each bind as well, so a recycled holder never keeps the previous
        // entry's color.
        holder.valueView.setTextColor(SpanUtil.parseColor(item.getValueColor(), 0xFFFE5302));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only entries, leaving the header info and the empty-text item to the other
        // delegates.
        return item instanceof UserRemunerationInfo.ListEntity;
    }

    /**
     * Looks up its three text views once in the constructor so binding doesn't search the view
     * tree again.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView dateView;
        private TextView valueView;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            dateView = (TextView) itemView.findViewById(R.id.date_tv);
            valueView = (TextView) itemView.findViewById(R.id.value_tv);
        }
    }
}
