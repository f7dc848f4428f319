/*
 * Shows a rating as a row of star images. The constructors build a fixed set of maxCount stars,
 * and setStar shows the first count of them; the rest either keep their space while hidden or drop
 * out of layout, as isAutoFit selects.
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

public class RecommendStarView extends LinearLayout {

    private ImageView[] stars;
    private int maxCount;
    //是否填充内容区域
    private boolean isAutoFit=false;

    public RecommendStarView(Context context) {
        this(context, null);
    }

    public RecommendStarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // maxCount defaults to 5 when the attribute is absent.
        TypedArray array= context.obtainStyledAttributes(attrs, R.styleable.RecommendStarView);
        if(array!=null){
            maxCount=array.getInt(R.styleable.RecommendStarView_maxCount,5);
            isAutoFit=array.getBoolean(R.styleable.RecommendStarView_isAutoFit,false);
            array.recycle();
        }
        initStars();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This constructor reads only maxCount, so isAutoFit keeps its false default here.
        TypedArray array= context.obtainStyledAttributes(attrs, R.styleable.RecommendStarView);
        if(array!=null){
            maxCount=array.getInt(R.styleable.RecommendStarView_maxCount,5);
            array.recycle();
        }
        initStars();
    }

    private void initStars() {
        // Stars are created once, each with a 2dp right margin, so the total cannot change after
        // construction.
        stars = new ImageView[maxCount];
        for (int i = 0; i < maxCount; i++) {
            stars[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = AbViewUtil.dip2px(getContext(), 2f);
            stars[i].setImageResource(R.drawable.icon_star5);
            this.addView(stars[i], params);
        }
    }

    public void setStar(int count) {
        for (int i = 0; i < stars.length; i++) {
            // A count above maxCount shows every star and zero or less shows none; with maxCount 5
            // and count 3, stars 0 to 2 show and 3 and 4 are hidden.
            if (i < count) {
                stars[i].setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the row's width fixed; GONE lets it shrink to the shown stars.
                stars[i].setVisibility(isAutoFit?INVISIBLE:GONE);
            }
        }
    }
}
