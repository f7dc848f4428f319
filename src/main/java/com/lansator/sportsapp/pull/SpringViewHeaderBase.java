/*
 * Abstract header base that returns 0 for all three DragHandler height queries, leaving the view
 * and state callbacks to subclasses.
 */
package com.lansator.sportsapp.pull;

import android.view.View;

public abstract class SpringViewHeaderBase implements SpringView.DragHandler {

	@Override
	public int getLimitHeight(View currentTargetView) {
		return 0;
	}

	@Override
	public int getMaxHeight(View currentTargetView) {
		return 0;
	}
	@Override
	public int getSpringHeight(View currentTargetView) {
		return 0;
	}
}
