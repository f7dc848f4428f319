/*
 * RecyclerView holder showing the item_space layout; a throwaway LinearLayout parent with
 * attachToRoot false resolves its layout params without attaching it.
 */
package com.lansator.sportsapp.simplelistener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;

/**
 * 间隔
 */

public class SpaceVH extends RecyclerView.ViewHolder {
    public SpaceVH(Context ctx) {
        super(LayoutInflater.from(ctx).inflate(R.layout.item_space, new LinearLayout(ctx), false));
    }
}
