/*
 * Shows up to three avatar images in a row, picking one of three layouts by how many URLs are
 * given.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 显示头像列表控件
 */
public class FloatImageRowView extends FrameLayout {


    public FloatImageRowView(Context context) {
        super(context);
    }

    /**
     * Clears old children first so repeated calls never stack layouts. One URL uses the single
     * layout and two use the two-image layout. Three or more use the three-image layout and show
     * only the first three, so five URLs still display three. An empty list leaves the view blank.
     */
    public void setContent(List<String> urls) {
        removeAllViews();
        int size = urls.size();
        if (size == 1) {
            // Inflating with this as root attaches the layout, which is why findViewById on this
            // view finds the icon.
            LayoutInflater.from(getContext()).inflate(R.layout.view_home_activity_float_row, this);
            ImageView iconIv = findViewById(R.id.icon_iv);

            ImageLoader.display(urls.get(0), iconIv, R.drawable.bg_default_header_small);

        } else if (size == 2) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_activity_float_row2, this);
            ImageView iconIv1 = rootView.findViewById(R.id.icon1_iv);
            ImageView iconIv2 = rootView.findViewById(R.id.icon2_iv);

            ImageLoader.display(urls.get(0), iconIv1, R.drawable.bg_default_header_small);
            ImageLoader.display(urls.get(1), iconIv2, R.drawable.bg_default_header_small);

        } else if (size >= 3) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_activity_float_row3, this);
            ImageView iconIv1 = rootView.findViewById(R.id.icon1_iv);
            ImageView iconIv2 = rootView.findViewById(R.id.icon2_iv);
            ImageView iconIv3 = rootView.findViewById(R.id.icon3_iv);

            ImageLoader.display(urls.get(0), iconIv1, R.drawable.bg_default_header_small);
            ImageLoader.display(urls.get(1), iconIv2, R.drawable.bg_default_header_small);
            ImageLoader.display(urls.get(2), iconIv3, R.drawable.bg_default_header_small);
        }
    }
}
