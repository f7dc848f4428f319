/*
 * Binds a plain String item as a section title row of the user list and wires its more icon to
 * navigate through PageNavigator. The string's own text is not written to any view.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.List;

public class UserTitleDelegate extends AdapterDelegate<String, ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_title, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.setOnClickListener(R.id.more_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to page constant 21000 with no arguments.
                PageNavigator.getInstance().navigateTo(21000, null);
            }
        });
    }

    /**
     * Any String item in the list matches this delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof String;
    }
}
