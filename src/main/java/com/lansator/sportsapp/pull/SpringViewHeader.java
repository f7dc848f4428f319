/*
 * Pull-to-refresh header implementing SpringView.DragHandler. The constructor loads the two arrow
 * rotation animations. createView inflates bst_refresh_headview, caches and tints its arrow,
 * success icon, title and spinner. onReset, onDragLimit and onRelease then change the label, arrow
 * and spinner, so createView must run first.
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

public class SpringViewHeader extends SpringViewHeaderBase {

	private Context context;
	private Animation rotateUp;
	private Animation rotateDown;

	TextView titleView;
	ImageView arrowView;
	ImageView successView;
	ProgressBar progressBar;

	public SpringViewHeader(Context context) {
		this(context, R.drawable.progress_small, R.drawable.arrow);
	}

	public SpringViewHeader(Context context, int progressDrawableRes, int arrowDrawableRes) {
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
		// Only the arrow and title show at first; the spinner appears in onRelease.
		successView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);

		// 这里你可以设置主题颜色
		int color = context.getResources().getColor(R.color.primary_text_color);
		// SRC_ATOP tints only the opaque pixels, so the icons keep their shapes in
		// primary_text_color; the spinner drawable is tinted the same way.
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
		// The arrow is shown again because onRelease hides it. isSlideToDestination false gives
		// 松开刷新 (release to refresh) with rotate_up; true gives 下拉刷新 (pull down to refresh) with
		// rotate_down.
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
		// Any rotation left from onDragLimit is cleared before the arrow is hidden and the spinner
		// shows under 正在刷新 (refreshing).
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
