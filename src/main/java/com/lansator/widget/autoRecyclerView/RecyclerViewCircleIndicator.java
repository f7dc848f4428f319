/*
 * A View that draws count dots in a row, centered in its bounds, with the selected dot in a
 * separate color. It listens for page selections from either a PageChangeSnapHelper or a
 * LooperPageRecyclerView and maps each position to a dot modulo count before redrawing. Radius,
 * gap and colors come from the CircleIndicator styleable, with defaults of 5dp and 12dp. When the
 * layout manager uses reverseLayout, dot 0 is drawn at the right end. With one dot or fewer,
 * nothing is drawn.
 */
package com.lansator.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lansator.commonlib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class RecyclerViewCircleIndicator extends View implements PageChangeSnapHelper.OnPageChangeListener {

    /**
     * Dot radius in pixels.
     */
    private int radius ;

    private Paint selectedPaint  = new Paint(Paint.ANTI_ALIAS_FLAG) ;
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG) ;

    /**
     * Gap in pixels between the edges of neighbouring dots.
     */
    private int space ;
    private int count ;

    /**
     * Index of the highlighted dot, normally in 0..count-1.
     */
    private int selectedPosition;

    private boolean reverse;

    private PageChangeSnapHelper pageSnapHelper ;
    private LooperPageRecyclerView recyclerView ;

    private LinearLayoutManager layoutManager ;

    public RecyclerViewCircleIndicator(Context context) {
        this(context,null);
    }

    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context,attrs);
    }

    @TargetApi(21)
    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,R.styleable.CircleIndicator) ;

        try {
            // When an attribute is absent, its fallback is converted from dp to pixels for the
            // current display density.
            radius = typedArray.getDimensionPixelOffset(R.styleable.CircleIndicator_radius, dpToPx(5));
            int selectColor = typedArray.getColor(R.styleable.CircleIndicator_selectedColor,0xff33b5e5);
            int normalColor = typedArray.getColor(R.styleable.CircleIndicator_normalColor,0xff868686);
            space = typedArray.getDimensionPixelOffset(R.styleable.CircleIndicator_space,dpToPx(12));

            selectedPaint.setColor(selectColor);
            normalPaint.setColor(normalColor);

            selectedPaint.setAntiAlias(true);
            normalPaint.setAntiAlias(true);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int totalWidth = getWidth();
        int totalHeight = getHeight();

        //计算居中显示时候的左边第一个小圆点的实际Left
        int width =   (radius * 2) * count +(space * (count -1) );

        // Example: radius 5, space 12, count 3 gives a row width of 30 + 24 = 54; in a
        // 100-pixel-wide view, left = 23.
        int left = (totalWidth  - width)/2 ;
        int top = (totalHeight  - (radius * 2))/2 ;

        // In reverse, left becomes the row's right end (100 - 23 = 77) and dots are drawn leftward
        // from it. top is mirrored as well, and because circles are then drawn at top - radius,
        // the vertical center stays the same.
        if(reverse) {
            left = totalWidth - left ;
        }

        if(reverse) {
            top = totalHeight - top ;
        }

        for(int i=0;i<count;i++) {
            // A count of 0 or 1 draws nothing, so a single page shows no indicator.
            if(count <= 1) {
                continue;
            }

            // Center offset of dot i from the row start: with radius 5 and space 12 the offsets
            // are 5, 27 and 49, giving centers at 28, 50 and 72 forward or 72, 50 and 28 in
            // reverse.
            int cx = (2*i+1) * radius + i * space ;

            if(reverse) {
                canvas.drawCircle(left - cx,top-radius,radius,i == selectedPosition ? selectedPaint : normalPaint);
            }
            else
            canvas.drawCircle(left + cx,top+radius,radius,i == selectedPosition ? selectedPaint : normalPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the same row-width formula as onDraw, then lets resolveSize fit it to the parent's
        // constraints.
        int expectWidth = (radius * 2) * count +(space * (count -1) );
        int expectHeight = radius * 2 ;

        int resolveWidth = View.resolveSize(expectWidth,widthMeasureSpec);
        int resolveHeight = View.resolveSize(expectHeight,heightMeasureSpec);

        setMeasuredDimension(resolveWidth,resolveHeight);
    }

    @Override
    public void onPageSelected(RecyclerView.LayoutManager layoutManager,int position) {
       // Example: position 7 with count 3 selects dot 1. count must be positive here; setCount and
       // the attach methods register this listener only when it is.
       this.selectedPosition = (position % count);
       invalidate();
    }

    /**
     * Does nothing if the count is unchanged. Otherwise it re-registers on whichever sources are
     * attached, re-reads the reverse flag and requests a new layout.
     */
    public void setCount(int count) {

        if(this.count == count)
            return;

        this.count = count ;

        // Remove-then-add keeps exactly one registration on whichever source is attached, and
        // none while count is zero or less.
        if(this.pageSnapHelper !=null) {
            this.pageSnapHelper.removeOnPageChangeListener(this);
            if(count > 0)
                this.pageSnapHelper.addOnPageChangeListener(this);
        }

        if(this.recyclerView !=null) {
            recyclerView.removeOnPageChangeListener(this);
            if(count > 0)
                recyclerView.addOnPageChangeListener(this);
        }

        // Re-read so the draw direction follows the layout manager's current reverseLayout
        // setting.
        if(this.layoutManager!=null)
            reverse = layoutManager.getReverseLayout();

        // A new layout is needed because the measured width depends on count.
        requestLayout();
    }


    //SnapHelper
    public void attachToSnapHelper(int pageCount, @NonNull LinearLayoutManager linearLayoutManager, @NonNull PageChangeSnapHelper pageSnapHelper) {
        // The references are stored even when pageCount is invalid or unchanged, so a later
        // setCount can still register with this helper. Returning early when count already equals
        // pageCount skips registration altogether.
        this.pageSnapHelper = pageSnapHelper ;
        this.layoutManager = linearLayoutManager;

        if(pageCount <= 0)
            return;
        if(count == pageCount)
            return;

        this.count = pageCount ;

        reverse = linearLayoutManager.getReverseLayout();

        pageSnapHelper.removeOnPageChangeListener(this);
        pageSnapHelper.addOnPageChangeListener(this);

        requestLayout();
    }

    //RecyclerView
    public void attachToLooperRecyclerView(int pageCount, @NonNull LooperPageRecyclerView recyclerView) {
       // The RecyclerView's layout manager must be a LinearLayoutManager, or the cast throws
       // ClassCastException.
       this.recyclerView = recyclerView ;
       this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if(pageCount <= 0)
            return;
        if(count == pageCount)
            return;

        this.count = pageCount;

        reverse = layoutManager.getReverseLayout();

        recyclerView.removeOnPageChangeListener(this);
        recyclerView.addOnPageChangeListener(this);

        requestLayout();
    }


    /**
     * Example: 5dp at a density of 2.0 gives 10 pixels.
     */
    private int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics()));
    }

}
