/*
 * Load-more footer implementing SpringView.DragHandler. createView inflates default_footer and
 * caches its title and progress bar. The state callbacks then change the label and switch which of
 * the two is visible. createView must run before onReset, onDragLimit or onRelease, because they
 * use the cached views.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class SpringViewFooter extends SpringViewFooterBase {

	private Context context;
	private int drawableRes;

	private TextView titleView;
	private ProgressBar progressBar;

	public SpringViewFooter(Context context) {
		this(context, R.drawable.progress_small);
	}

	public SpringViewFooter(Context context, int drawableRes) {
		this.context = context;
		this.drawableRes = drawableRes;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.default_footer, container, true);
		titleView = (TextView) root.findViewById(R.id.default_footer_title);
		progressBar = (ProgressBar) root.findViewById(R.id.default_footer_progressbar);

		return root;
	}

	@Override
	public void onReset() {//初始化
		// Idle state: the label reads 查看更多 (view more); INVISIBLE hides the spinner but keeps its
		// layout space.
		titleView.setText("查看更多");
		titleView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDragLimit(View currentTargetView, boolean isSlideToDestination) {//拉动
		// When isSlideToDestination is true, the label reads 松开载入更多 (release to load more);
		// otherwise it returns to the idle text.
		if (isSlideToDestination) {
			titleView.setText("松开载入更多");
		} else {
			titleView.setText("查看更多");
		}
	}

	@Override
	public void onRelease() {//释放
		// Loading state: the label gives way to the spinner until onReset reverses it.
		titleView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHide(View currentTargetView) {

	}

	@Override
	public void onStateChanged(View currentTargetView, int type) {

	}
}
