/*
 * Pull-to-refresh header implementing SpringView.DragHandler. The constructor loads the rotate_up
 * and rotate_down animations. createView inflates bst_refresh_headview, caches its arrow, success
 * icon, title and spinner, and tints them. The state callbacks then change the label, arrow
 * animation and spinner visibility, so createView must come first.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class FoldedRefreshHeader extends FoldedRefreshHeaderBase {

    private Context context;
    private Animation rotateUp;
    private Animation rotateDown;

    TextView titleView;
    ImageView arrowView;
    ImageView successView;
    ProgressBar progressBar;

    public FoldedRefreshHeader(Context context) {
        this(context, R.drawable.progress_small, R.drawable.arrow);
    }

    public FoldedRefreshHeader(Context context, int progressDrawableRes, int arrowDrawableRes) {
        this.context = context;
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.bst_refresh_headview, container, true);
        arrowView = (ImageView) root.findViewById(R.id.ivArrow);
        successView = (ImageView) root.findViewById(R.id.ivSuccess);
        titleView = (TextView) root.findViewById(R.id.tvRefresh);
        progressBar = (ProgressBar) root.findViewById(R.id.progressbar);
        // The header starts with only the arrow and title showing; onRelease is where the spinner
        // appears.
        successView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // 这里你可以设置主题颜色
        int color = context.getResources().getColor(R.color.primary_text_color);
        // SRC_ATOP paints primary_text_color only over the icons' opaque pixels, so their shapes
        // stay and only the colour changes; the spinner's indeterminate drawable gets the same
        // tint.
        arrowView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        successView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return root;
    }

    @Override
    public void onReset() {//初始化
        progressBar.setVisibility(View.GONE);
        titleView.setText("下拉刷新");
    }

    @Override
    public void onDragLimit(View currentTargetView, boolean isSlideToDestination) {
        // The arrow is made visible first because onRelease hides it. With isSlideToDestination
        // false, the label reads 松开刷新 (release to refresh) and the arrow plays rotate_up; with
        // true, it reads 下拉刷新 (pull down to refresh) and plays rotate_down.
        arrowView.setVisibility(View.VISIBLE);
        if (!isSlideToDestination) {
            titleView.setText("松开刷新");
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(rotateUp);
            }
        } else {
            titleView.setText("下拉刷新");
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(rotateDown);
            }
        }
    }

    @Override
    public void onRelease() {
        successView.setVisibility(View.GONE);
        // clearAnimation stops any rotation left over from onDragLimit before the arrow is hidden;
        // the spinner then takes its place under the label 正在刷新 (refreshing).
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        titleView.setText("正在刷新");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide(View currentTargetView) {

    }

    @Override
    public void onStateChanged(View currentTargetView, int type) {

    }

}
