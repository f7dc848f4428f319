/*
 * Draws a row of gradeCount copies of one icon joined by horizontal bars, and fills the bars in a
 * progress colour up to a fractional grade. onMeasure derives the bar length from the measured
 * width, and onDraw places icons and bars using that length, so drawing relies on measuring having
 * run first. Colours, count, bar height, spacing and grade come from XML attributes read once in
 * the constructor.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

/**
 * Des: 等级
 */
public class GradeView extends View {

	private int progressBgColor;
	private int progressColor;
	private int gradeCount;
	private float progressHeight;
	private float grade;
	private float space;
	Paint paint = new Paint();
	private Bitmap icon;
	private int iconWidth;
	private int iconHeight;
	/**
	 * The length of each connecting bar, set in onMeasure.
	 */
	private float itemWidth;

	public GradeView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left;
		float top;
		for (int i = 0; i < gradeCount; i++) {
			//draw grade
			left = itemWidth * i + iconWidth * i + space * i * 2;
			// Integer division rounds the vertical offset down before it becomes a float.
			top = (getMeasuredHeight() - iconHeight) / 2;
			canvas.drawBitmap(icon, left, top, paint);

			// The last icon has no bar after it.
			if (i < gradeCount - 1) {
				left = itemWidth * i + iconWidth * i + (1 + 2 * i) * space;
				left = left + iconWidth;
				top = (getMeasuredHeight() - progressHeight) / 2;
				float right = left + itemWidth;
				float bottom = top + progressHeight;
				paint.setColor(progressBgColor);
				canvas.drawRect(left, top, right, bottom, paint);
			}
			// Bars with an index below grade-1 are filled completely; grade 2.5 fills bars 0 and
			// 1.
			if( i < grade-1){
				left = itemWidth * i + iconWidth * i + (1 + 2 * i) * space;
				left = left + iconWidth;
				top = (getMeasuredHeight() - progressHeight) / 2;
				float right = left + itemWidth;
				float bottom = top + progressHeight;
				paint.setColor(progressColor);
				canvas.drawRect(left, top, right, bottom, paint);
			}

			// draw progress
			int j = (int) grade;
			float offset = grade - j;
			if (i == j) {
				left = itemWidth * i + iconWidth * i + (1 + 2 * i) * space;
				left = left + iconWidth;
				top = (getMeasuredHeight() - progressHeight) / 2;
				float right = left + itemWidth * offset;
				float bottom = top + progressHeight;
				paint.setColor(progressColor);
				canvas.drawRect(left, top, right, bottom, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int iconAllWidth=iconWidth*gradeCount;
		int width=MeasureSpec.getSize(widthMeasureSpec);
		// Width = icons + bars + two gaps per bar, solved for one bar. Example: width 300, five
		// 20px icons and space 3 give (300-100-24)/4 = 44, and the last icon then ends exactly at
		// 300.
		itemWidth=(width-iconAllWidth-(2*gradeCount-2)*space)/(gradeCount-1);
	}

	public GradeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = null;
		try {
			typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradeView);
			progressBgColor = typedArray.getColor(R.styleable.GradeView_gv_progress_bg_color, Color.GRAY);
			gradeCount = typedArray.getInt(R.styleable.GradeView_gv_progress_grade_count, 5);
			progressColor =typedArray.getColor(R.styleable.GradeView_gv_progress_color,Color.BLUE);
			// The fallback values 8 and 3 are raw pixels, not dp.
			progressHeight=typedArray.getDimensionPixelOffset(R.styleable.GradeView_gv_progress_height,8);
            grade=typedArray.getFloat(R.styleable.GradeView_gv_progress_grade, -1f);
			space=typedArray.getDimensionPixelOffset(R.styleable.GradeView_gv_progress_space,3);
		} finally {
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
		// Decoded once, and the same bitmap is drawn for every icon.
		icon=BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_price_vb);
		iconWidth=icon.getWidth();
		iconHeight=icon.getHeight();
		paint.setAntiAlias(true);
		paint.setColor(progressBgColor);
	}
}
