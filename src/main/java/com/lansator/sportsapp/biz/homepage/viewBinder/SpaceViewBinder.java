/*
 * Provides a blank gap row for the home list. Each holder wraps a new Space view 10 dp tall, built
 * in code without a layout file, and binding does nothing because a Space item carries no data to
 * show.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class SpaceViewBinder extends ItemViewBinder<HomePageData.Space, SpaceViewBinder.SpaceVH2> {
    @NonNull
    @Override
    public SpaceViewBinder.SpaceVH2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Space root = new Space(parent.getContext());
        // The height is 10 dp converted to pixels through ViewSizeUtil and cast to int; the width
        // stays WRAP_CONTENT.
        int height = (int) ViewSizeUtil.dipToPx(parent.getContext(), 10.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        root.setLayoutParams(lp);
        return new SpaceViewBinder.SpaceVH2(root);
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceViewBinder.SpaceVH2 holder, @NonNull HomePageData.Space item) {

    }

    static class SpaceVH2 extends RecyclerView.ViewHolder {

        public SpaceVH2(View root) {
            super(root);
        }

    }

    /**
     * Spans 6 units of the grid, like the news rows.
     */
    @Override
    public int getSpanSize() {
        return 6;
    }
}
