/*
 * IRecyclerView holder showing the item_match_result_error layout; a throwaway LinearLayout parent
 * with attachToRoot false lets the root's layout params resolve without attaching it.
 */
package com.lansator.sportsapp.simplelistener;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;

public class ErrorIVH extends IViewHolder {
    public ErrorIVH(Context ctx) {
        super(LayoutInflater.from(ctx).inflate(R.layout.item_match_result_error, new LinearLayout(ctx), false));
    }
}
