// Stand-in for aspsine IRecyclerView's IViewHolder: the library is served by no registry; positions skip the two leading wrapper rows.
package com.aspsine.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class IViewHolder extends RecyclerView.ViewHolder {
    boolean wrapped;

    public IViewHolder(View itemView) {
        super(itemView);
    }

    public final int getIAdapterPosition() {
        int position = getAdapterPosition();
        return wrapped && position != RecyclerView.NO_POSITION ? position - IRecyclerView.LEADING_ROWS : position;
    }
}
