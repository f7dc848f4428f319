/*
 * ListView that reports the full height of all its rows instead of a scrolling window.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FullListView extends ListView {

	public FullListView(Context context) {
		super(context);
	}

	public FullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**  
	* 重写onMeasure方法, 展开全部内容高度
	* @param widthMeasureSpec
	* @param heightMeasureSpec
	* @see android.view.View#onMeasure(int, int)
	*  
	*/
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	    // This second measurement overwrites the first, so the final height is that of all rows,
	    // limited only by the large AT_MOST bound.
	    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, 
	                        MeasureSpec.AT_MOST)); 
	}
	
}
