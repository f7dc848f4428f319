/*
 * Enables drag-to-reorder for the selected grid. An ItemTouchHelper built with this callback lets
 * a held item move in four directions. As the item passes its neighbours, the callback swaps
 * entries in the adapter's backing list and reports the move to the adapter. The dragged item is
 * dimmed while held and restored when released.
 */
package com.lansator.bst.biz.home.user.editor;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;

import java.util.Collections;
import java.util.List;

public class ColumnItemTouHelperCallback extends ItemTouchHelper.Callback {
    private Context context;
    private LoadMoreDelegationAdapter adapter;

    public ColumnItemTouHelperCallback(Context context, LoadMoreDelegationAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up, down, left and right are all allowed because items sit in a grid. The swipe flags
        // are zero, so swiping is off and onSwiped is not reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Vibrates for 50 ms each time the helper queries this, then keeps the default long-press
        // behaviour.
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(50);
        }
        return super.isLongPressDragEnabled();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        List data = adapter.getItems();
        if (data == null) return false;

        // Repeated adjacent swaps shift the item one slot at a time: for src 1 and dst 3, swaps
        // (1,2) then (2,3) put the dragged item at 3 and move the old items at 2 and 3 up to 1 and
        // 2.
        int srcPos = viewHolder.getAdapterPosition();
        int dstPos = viewHolder1.getAdapterPosition();
        // 交换两个位置的数据
        if (srcPos < dstPos) {
            // 拖动的 ViewHolder 在向下移动
            for (int i = srcPos; i < dstPos; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            // 向上移动
            for (int i = srcPos; i > dstPos; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        adapter.notifyItemMoved(srcPos, dstPos);

        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.5f);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
