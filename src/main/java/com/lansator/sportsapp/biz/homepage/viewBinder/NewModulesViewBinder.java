/*
 * Binds a wrapper of home-page modules to a row holding a five-column grid of module cells. Each
 * holder creates its own MultiTypeAdapter and registers NewModulesChildViewBinder for ModulesBean
 * items. On every bind it passes the wrapper's list to setItems, which updates the adapter only
 * when the list differs from the one last applied.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class NewModulesViewBinder extends ItemViewBinder<HomePageData.ModulesWrapper, NewModulesViewBinder.NewModulesVH> {

    @NonNull
    @Override
    public NewModulesVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_new_modules, parent, false);
        return new NewModulesVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull NewModulesVH holder, @NonNull HomePageData.ModulesWrapper item) {

        holder.setItems(item.getList());
    }

    static class NewModulesVH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;


        private MultiTypeAdapter adapter;

        private List<HomePageData.ModulesBean> items;

        NewModulesVH(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Five cells per row, so ten modules fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));

            adapter = new MultiTypeAdapter();
            // ModulesBean is the only registered type, matching the element type of the wrapper's
            // list.
            adapter.register(HomePageData.ModulesBean.class, new NewModulesChildViewBinder());

            recyclerView.setAdapter(adapter);
        }

        public void setItems(List<HomePageData.ModulesBean> items) {

            // On the first bind, items is still null, so the comparison is against null. An equal
            // list skips the adapter update.
            if (!ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                adapter.setItems(items);
            }
        }
    }
}
