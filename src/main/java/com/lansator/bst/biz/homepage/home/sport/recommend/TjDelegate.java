/*
 * An adapter delegate that claims every TjListItem and gives it a view inflated from
 * item_home_recommend_expert_tj. Binding changes nothing in the holder, so each row shows the
 * layout as inflated. Its holder only wraps that view.
 */
package com.lansator.bst.biz.homepage.home.sport.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class TjDelegate extends AdapterDelegate<TjListItem, TjDelegate.TjHolder>{


    @Override
    public TjHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, which adds the
        // view itself. The parent still supplies the layout params.
        View itemView = inflater.inflate(R.layout.item_home_recommend_expert_tj, parent, false);

        return new TjHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return  item instanceof TjListItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, TjHolder holder, int position) {
    }

    static class TjHolder extends RecyclerView.ViewHolder{


        public TjHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
