/*
 * IRecyclerView holder backed by a bare, empty View created from the given context.
 */
package com.lansator.sportsapp.simplelistener;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.IViewHolder;

public class EmptyIVH extends IViewHolder {
    public EmptyIVH(Context ctx) {
        super(new View(ctx));
    }
}
