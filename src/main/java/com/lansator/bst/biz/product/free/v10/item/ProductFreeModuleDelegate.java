/*
 * Renders the whole module list as one row that holds a nested grid. isForViewType claims a
 * non-empty list whose first element is a ModuleEntity, and each holder owns its own adapter with
 * the child tile delegate. Binding rebuilds the grid only when the incoming list differs from the
 * one last shown.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class ProductFreeModuleDelegate extends AdapterDelegate<List<ProductFreeInfo.ModuleEntity>, ProductFreeModuleDelegate.ModuleHolder> {

    static class ModuleHolder extends RecyclerView.ViewHolder {
        private RecyclerView moduleRecycler;
        private LoadMoreDelegationAdapter adapter;
        /**
         * The list last shown in the grid; it is compared with each new bind to skip rebuilding.
         */
        private List<ProductFreeInfo.ModuleEntity> modules;

        public ModuleHolder(@NonNull View itemView) {
            super(itemView);
            moduleRecycler = itemView.findViewById(R.id.list_rv);
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new ProductFreeModuleChildDelegate());
        }

        private void bindModules(List<ProductFreeInfo.ModuleEntity> newModules) {
            // Skips the work when ListUtils.listsEqual reports the list unchanged, so re-binding
            // the same data, for example after notifyDataSetChanged, leaves the grid as it is.
            if (!ListUtils.listsEqual(newModules, modules)) {
                modules = newModules;
                // 每行最多 5 列
                int spanCount = modules.size() > 5 ? 5 : modules.size();
                moduleRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
                adapter.setItems(modules);
                moduleRecycler.setAdapter(adapter);
            }
        }


    }

    @Override
    public ModuleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        View view = inflater.inflate(R.layout.item_product_free_module, parent, false);
        return new ModuleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<ProductFreeInfo.ModuleEntity> item, RecyclerView.Adapter adapter, ModuleHolder viewHolder, int position) {
        viewHolder.bindModules(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked, so a list that starts with a ModuleEntity is claimed
        // whatever follows it.
        if (item instanceof List) {
            List l = ((List) item);
            return l.size() > 0 && l.get(0) instanceof ProductFreeInfo.ModuleEntity;
        }
        return false;
    }


}
