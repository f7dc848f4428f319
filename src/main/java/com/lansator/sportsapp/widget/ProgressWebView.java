/*
 * Adds a 2dp orange strip at the top left of a WebView. Its own WebChromeClient widens the strip
 * as the page loads and hides it once progress reaches 100.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.lansator.bstapplib.R;

public class ProgressWebView extends WebView {

	private View progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new View(context);
		progressBar.setBackgroundColor(getResources().getColor(R.color.orange));
		// AbsoluteLayout params place the strip at x 0, y 0 inside the WebView.
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 2f), 0, 0);
		progressBar.setLayoutParams(layoutParams);
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient());
	}

	private int screenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public int dpToPx(Context context, float dp) {
		// Truncates: 2dp at density 2.625 is 5.25, giving 5px.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public class ProgressChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar.setVisibility(GONE);
			} else {
				progressBar.setVisibility(VISIBLE);
				ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
				// Width follows the display width, not the view's: progress 40 on a 1080px-wide
				// display gives 432px.
				layoutParams.width = (int) (screenWidth(getContext()) * newProgress / 100f);
				progressBar.setLayoutParams(layoutParams);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
