/*
 * Shows a whole list of menu entries as one row that contains a nested grid of at most four
 * columns. The outer list claims an item for this delegate when it is a non-empty list whose first
 * element is a Menu. Each holder's inner adapter uses a MenuDelegate with the holder as its
 * listener. A tapped cell goes to the holder, which forwards it to the listener copied in at the
 * last bind.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class MenuListDelegate extends AdapterDelegate<List<EverydayStrategyInfo.Menu>, MenuListDelegate.MenuListHolder> {
    private MenuListener listener;

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public MenuListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_menu, parent, false);
        return new MenuListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<EverydayStrategyInfo.Menu> item, RecyclerView.Adapter adapter, MenuListHolder holder, int position) {
        holder.setMenus(item);
        // Set after setMenus. Taps are forwarded through this field when they happen, so the
        // newest listener is always the one used.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof List) {
            List list = (List) item;
            // Empty lists are rejected and only the first element is checked, so the rest of the
            // list is assumed to hold menus as well.
            return list.size() > 0 && list.get(0) instanceof EverydayStrategyInfo.Menu;
        }
        return false;
    }

    static class MenuListHolder extends RecyclerView.ViewHolder implements MenuListener {
        MenuListener listener;

        private RecyclerView recyclerView;

        private LoadMoreDelegationAdapter adapter;
        private List<EverydayStrategyInfo.Menu> menus;

        MenuListHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);

            adapter = new LoadMoreDelegationAdapter(false, null);

            MenuDelegate menuDelegate = new MenuDelegate();
            menuDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(menuDelegate);
        }

        public void setMenus(List<EverydayStrategyInfo.Menu> menus) {
            // Skips rebuilding the grid when ListUtils reports that the new list matches the one
            // already shown.
            if (ListUtils.listsEqual(menus, this.menus)) {
                return;
            }
            this.menus = menus;
            Context context = itemView.getContext();

            // at most four columns
            int count = this.menus.size() <= 4 ? this.menus.size() : 4;
            // For example, 3 menus give 3 columns in one row, while 6 menus give 4 columns over
            // two rows (4 then 2). An empty list would give 0 columns, which GridLayoutManager
            // rejects, but isForViewType keeps empty lists from reaching this method.
            recyclerView.setLayoutManager(new GridLayoutManager(context, count));
            // The adapter is attached here, after the layout manager, rather than in the
            // constructor. Until the first setMenus call, the inner list has no adapter.
            recyclerView.setAdapter(adapter);
            adapter.setItems(this.menus);
        }

        @Override
        public void onMenuClick(EverydayStrategyInfo.Menu menu) {
            if (listener != null) {
                listener.onMenuClick(menu);
            }
        }
    }
}
