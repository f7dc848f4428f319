/*
 * Renders a home-page "more" entry from the item_home_page_gold_more layout. On tap, it navigates
 * to the EXPERT page and records the item's statistics type and description through
 * HomePageDataStore. onBindViewHolder stores the item in the holder and makes the holder its own
 * click listener, so the click handler reads whichever item was bound last.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.home.HomePageData;

public class MoreExpertViewBinder extends ItemViewBinder<HomePageData.MoreExpert, MoreExpertViewBinder.MoreExpertVH> {
    @NonNull
    @Override
    public MoreExpertVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_gold_more, parent, false);
        return new MoreExpertVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreExpertVH holder, @NonNull HomePageData.MoreExpert item) {
        holder.itemView.setOnClickListener(holder);
        holder.setExpert(item);
    }

    static class MoreExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.MoreExpert expert;

        public MoreExpertVH(View root) {
            super(root);
        }

        public void setExpert(HomePageData.MoreExpert expert) {
            this.expert = expert;
        }

        @Override
        public void onClick(View v) {
            // A holder tapped before any bind has no item, and without this guard reading its
            // statistics would throw.
            if (expert == null) return;
            PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT,null);
            // Statistics are saved after the navigation call, using the clicked view's context.
            HomePageDataStore.getInstance().save(v.getContext(), expert.getStatisticsType(), expert.getStatisticsDesc());
        }
    }

    /**
     * Occupies 2 span units of the grid, where the news and space rows take 6.
     */
    @Override
    public int getSpanSize() {
        return 2;
    }
}
