/*
 * Single-direction divider for a RecyclerView. init checks the orientation, converts size from dp
 * to pixels and builds the Paint. getItemOffsets then reserves that many pixels below each item
 * (vertical) or to its right (horizontal), and onDraw fills that gap for each attached child.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.lansator.bstapplib.R;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int size=1;
    private int orientation = LinearLayoutManager.VERTICAL;
    private int color= R.color.lisview_line;

    public MyItemDecoration(Context context, int orientation) {
        // Uses the field defaults: 1 dp and lisview_line.
        init(context, orientation, size, color);

    }
    public MyItemDecoration(Context context, int orientation, int size, int color) {
        init(context, orientation, size, color);
    }

    private void init(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        this.color = color;

        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; anything else throws with
        // the message 请传入正确的参数 (please pass a correct parameter).
        if(orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("请传入正确的参数");
        }
        // Converts dp to pixels, and the cast truncates: 1 dp becomes 2 px at density 2.0 but 1 px
        // at density 1.5.
        this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL){
            // Vertical lists reserve space below each item and horizontal lists to the right,
            // matching where onDraw paints.
            outRect.set(0, 0, 0, size);
        }else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL){
            drawVertical(c, parent);
        }else {
            drawHorizontal(c,parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The divider runs the parent's height inside its padding, as one strip to the right of
        // each child's margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width inside its padding and sits directly under each
        // child's bottom margin, filling the offset from getItemOffsets.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
