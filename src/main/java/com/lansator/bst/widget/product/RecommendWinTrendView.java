/*
 * Draws a results trend as a row of small images, one per list entry. initItems builds maxItem
 * square views of pointSize pixels from XML attributes; setWinTrend then shows as many as the list
 * has entries and hides the rest. Each entry's look comes from the optional string-to-drawable map
 * set through setMapRes or, without one, from the selected state, which is on only for the entry
 * "1".
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

import java.util.List;
import java.util.Map;

public class RecommendWinTrendView extends LinearLayout {

    private ImageView[] itemViews;
    private int itemDrawableRes=0;
    private int maxItem=7;
    private int pointSize =10;
    private static final int DEFAULT_MAX_ITEM = 7;

    public RecommendWinTrendView(Context context) {
        this(context, null);
    }

    public RecommendWinTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendWinTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItems(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendWinTrendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initItems(attrs);
    }

    private void initItems(AttributeSet attrs) {
        // Absent attributes give 7 items, drawable resource 0 and a point size of 0 pixels.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RecommendWinTrendView);
        if (array != null) {
            maxItem= array.getInteger(R.styleable.RecommendWinTrendView_maxItem,DEFAULT_MAX_ITEM);
            itemDrawableRes=array.getResourceId(R.styleable.RecommendWinTrendView_drawable,0);
            pointSize= array.getDimensionPixelSize(R.styleable.RecommendWinTrendView_pointSize,0);
            array.recycle();
        }

        // The view count is fixed here; list entries beyond maxItem are never shown.
        itemViews = new ImageView[maxItem];

        for (int i = 0; i < maxItem; i++) {
            itemViews[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(pointSize, pointSize);
            params.rightMargin = AbViewUtil.dip2px(getContext(), 2f);
            itemViews[i].setImageResource(itemDrawableRes);
            this.addView(itemViews[i], params);
        }
    }


    private Map<String, Integer> resMap;

    /**
     * Takes effect on the next setWinTrend call; images already set are not updated.
     */
    public void setMapRes(Map<String, Integer> resMaps) {
        resMap = resMaps;
    }

    public void setWinTrend(List<String> winTrendList) {
        // A null or empty list hides the whole row and leaves the item views as they were.
        if (winTrendList != null && !winTrendList.isEmpty()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        for (int i = 0; i < itemViews.length; i++) {
            if (i < winTrendList.size()) {
                // With a map, each entry picks its image; an entry missing from the map shows
                // the default drawable.
                if (resMap != null && !resMap.isEmpty()) {
                    Integer integer = resMap.get(winTrendList.get(i));
                    itemViews[i].setImageResource(integer != null ? integer : itemDrawableRes);
                } else {
                    // Example with no map and maxItem 7: ["1", "0", "1"] selects views 0 and 2,
                    // leaves view 1 unselected and hides views 3 to 6.
                    itemViews[i].setSelected(TextUtils.equals("1", winTrendList.get(i)));
                }

                itemViews[i].setVisibility(View.VISIBLE);
            } else {
                itemViews[i].setVisibility(View.GONE);
            }
        }
    }
}
