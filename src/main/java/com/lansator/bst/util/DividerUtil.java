/*
 * Creates horizontal divider decorations for RecyclerView lists and turns off item animations. The
 * shorter createDivider overloads all lead to the four-argument one. They fill in a 1-pixel size,
 * the gray_line color and no divider after the last item.
 */
package com.lansator.bst.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DividerUtil {

    public static RecyclerView.ItemDecoration createDivider(Context context){
        return createDivider(context, false);
    }

    public static RecyclerView.ItemDecoration createDivider(Context context, boolean showLastDivider){
        return createDivider(context, 1, ContextCompat.getColor(context, R.color.gray_line), showLastDivider);
    }

    public static RecyclerView.ItemDecoration createDivider(Context context, int size, int color){
        return createDivider(context, size, color, false);
    }

    public static RecyclerView.ItemDecoration createDivider(Context context, int size, int color, boolean showLastDivider){
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context)
                .size(size)
                .color(color);
        // The divider under the last item is added only on request.
        if(showLastDivider){
            builder.showLastDivider();
        }

        return builder.build();
    }

    /**
     * Setting every duration to zero makes adds, changes, moves and removals apply at once. A null
     * animator means there is nothing to animate, so nothing is done.
     */
    public static void disableItemAnimations(RecyclerView recyclerView){
        // Disable default item animations
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            // For a SimpleItemAnimator this also turns off the cross-fade when an item is changed,
            // so a rebound row is redrawn in place.
            if(recyclerView.getItemAnimator() instanceof SimpleItemAnimator){
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
    }
}
