/*
 * RecyclerView holder backed by a bare, empty View created from the given context, showing
 * nothing.
 */
package com.lansator.sportsapp.simplelistener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyVH extends RecyclerView.ViewHolder {
    public EmptyVH(Context ctx) {
        super(new View(ctx));
    }
}
