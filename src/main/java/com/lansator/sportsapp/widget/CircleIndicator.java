/*
 * Draws one dot per ViewPager page and paints the current page's dot in the selected color.
 * setViewPager reads the page count and position once, then repaints whenever a page is selected.
 * onMeasure and onDraw use the same total-width formula, so the row of dots sits centered. Colors,
 * radius and spacing come from XML attributes, with defaults when they are absent.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

/**
 * ViewPager 的圆点指示器：每页一个点，当前页用选中色
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor;
    private int selectedColor;
    private float radius;
    private float space;
    /**
     * Captured once in setViewPager; adapter changes after that do not change the number of dots.
     */
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        normalColor = a.getColor(R.styleable.CircleIndicator_normalColor, Color.LTGRAY);
        selectedColor = a.getColor(R.styleable.CircleIndicator_selectedColor, Color.WHITE);
        // Defaults are a 3 dp radius and a 6 dp gap in pixels, for example 9 px and 18 px at
        // density 3.
        radius = a.getDimension(R.styleable.CircleIndicator_radius, 3 * density);
        space = a.getDimension(R.styleable.CircleIndicator_space, 6 * density);
        a.recycle();
    }

    public void setViewPager(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // Width depends on count, so a new layout pass is needed; invalidate alone would keep the
        // old size.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 dots of radius 9 with space 18 need 5*18 + 4*18 = 162 px plus padding, and
        // resolveSize then fits this to the parent's limit.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(0, count - 1) * space;
        // Starts at the first dot's center and centers the row in the actual width, which may
        // differ from the measured request.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
