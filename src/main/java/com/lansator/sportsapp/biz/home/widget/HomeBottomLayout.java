/*
 * Builds the home screen's bottom bar by inflating its layout into itself and exposing the tab
 * indicator and center icon found there. It can show or hide the center icon while telling the
 * indicator to reserve or drop a gap of matching width.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

/**
 * 首页的底部菜单栏
 *
 */

public class HomeBottomLayout extends FrameLayout {


    private TabIndicator tabIndicator;
    private ImageView centerIv;

    public HomeBottomLayout(Context context) {
        this(context, null);
    }



    public HomeBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
     * which is why the two findViewById calls below can reach them.
     */
    public HomeBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom, this, true);

        tabIndicator = findViewById(R.id.tab_indicator);
        centerIv = findViewById(R.id.center_iv);


    }

    /**
     * When shown, the icon is measured with unspecified specs to get its natural width, and that
     * width becomes the gap in the tab indicator. When hidden, the icon is GONE and the gap is
     * removed.
     */
    public void updateCenterVisibility(boolean visible) {
        centerIv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // 触发中间图标的measure过程，否则还没measure的时候，获取了相关的宽度都是0
            centerIv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tabIndicator.showCenterSpace(centerIv.getMeasuredWidth());
        } else {
            tabIndicator.hideCenterSpace();
        }

    }

    public ImageView getCenterIv() {
        return centerIv;
    }

    public TabIndicator getTabIndicator() {
        return tabIndicator;
    }
}
