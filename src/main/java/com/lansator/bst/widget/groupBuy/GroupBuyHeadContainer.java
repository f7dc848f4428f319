/*
 * Lays out a list of circular avatar views that overlap and spread across the container's width.
 * setHead and any width change seen in onMeasure both post layoutHeads, so the work runs after the
 * current pass, when a width is known. layoutHeads rebuilds all children from the list, spacing
 * their left margins evenly and loading each avatar's image or fallback resource.
 */
package com.lansator.bst.widget.groupBuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

public class GroupBuyHeadContainer extends FrameLayout {
    private List<? extends GroupBuyHeadItem> heads;
    private static final int HEAD_SIZE_DP = 38;
    /**
     * Pixel sizes, set from dp in initSizes.
     */
    private int headSize = 0, borderWidth = 1;
    private int containerWidth;

    public GroupBuyHeadContainer(@NonNull Context context) {
        this(context, null);
    }

    public GroupBuyHeadContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBuyHeadContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heads = Collections.emptyList();
        initSizes();
    }

    private void initSizes() {
        headSize = DensityUtil.dip2px(getContext(), HEAD_SIZE_DP);
        borderWidth = DensityUtil.dip2px(getContext(), 1);
    }

    private void layoutHeads() {
        // With no heads this returns before clearing, so avatars from an earlier list stay shown.
        if (heads.isEmpty()) {
            return;
        }
        removeAllViews();

        // containerWidth comes from onMeasure and getWidth is a fallback; with no width yet the
        // method returns until a later posted call.
        if (containerWidth == 0) {
            containerWidth = getWidth();
        }

        if (containerWidth == 0) {
            return;
        }

        LogUtil.logMessage("tag", "width: " + containerWidth);


        int perLeftMargin = 0;

        if (heads.size() > 1) {
            // Even steps so the last avatar ends at the right edge: width 200, headSize 76 and 4
            // heads give (200 - 76) / 3 = 41, so margins 0, 41, 82 and 123. A single head stays at
            // margin 0.
            perLeftMargin = (containerWidth - headSize) / ((heads.size()) - 1);
        }

        // Added from last to first, so earlier heads are added later and FrameLayout draws them on
        // top of the ones after them.
        for (int i = heads.size() - 1; i >= 0; i--) {
            final GroupBuyHeadItem item = heads.get(i);
            final String head = item.getHead();
            // 1. create CircleImageView, and set the size =headSize
            final CircleImageView headView = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(headSize, headSize);
            params.leftMargin = i * perLeftMargin;
            headView.setLayoutParams(params);

            // 2. set border with border color: @color/gray_line and border width : 1dp;
            headView.setBorderColor(ContextCompat.getColor(getContext(), R.color.gray_line));
            headView.setBorderWidth(borderWidth);
            // 3. add to the parent
            addView(headView);

            // 4. load image from url, maybe head is empty , then use placeholder

            headView.post(new Runnable() {
                @Override
                public void run() {
                    // Loading is posted on the head view so it runs after the view has been added;
                    // each run uses its own captured head and item.
                    if (TextUtils.isEmpty(head)) {
                        ImageLoader.displayResource(item.getDefaultRes(), headView);
                    } else {
                        ImageLoader.displayCircle(head, headView);
                    }
                }
            });


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a changed width triggers a rebuild, posted so children are not added in the middle
        // of measuring.
        if (containerWidth != width) {
            containerWidth = width;

            post(new Runnable() {
                @Override
                public void run() {
                    layoutHeads();
                }
            });
        }
        LogUtil.logMessage("tag", "onMeasure width: " + containerWidth);
    }

    public void setHead(List<? extends GroupBuyHeadItem> heads) {
        // The list is kept by reference and read later by the posted layout.
        this.heads = heads;
        post(new Runnable() {
            @Override
            public void run() {
                layoutHeads();
            }
        });
    }
}
