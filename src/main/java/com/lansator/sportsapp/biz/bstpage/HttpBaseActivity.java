/*
 * Shows one of several state screens (progress, error, network, empty) in a full-size cover
 * layout. showState first hides every state view. It then makes the cover visible and inflates the
 * requested layout only once, caching it as a tag on the cover keyed by its layout id. Empty,
 * network and error screens get a click listener that calls onStateClick, which by default hides
 * them again. onCreate must run before any show or hide call, because that is where the cover is
 * obtained.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * The base activity for all activity that need to requests data by HTTP
 */
public abstract class HttpBaseActivity extends AbstractActivity {

  private RelativeLayout contentLayout;
  /**
   * Type codes for showState; only the three non-progress types make the state view clickable.
   */
  protected static final int TYPE_PROGRESS = 0x01;
  protected static final int TYPE_ERROR = 0x02;
  protected static final int TYPE_NETWORK = 0x03;
  protected static final int TYPE_EMPTY = 0x04;

  private View inflateState(@LayoutRes int layoutId, ViewGroup parent) {
    return LayoutInflater.from(this).inflate(layoutId, parent, false);
  }

  /**
   * Example: the first showDefaultError call inflates default_error and adds it to the cover. A
   * second call finds it in the tag and flips it from GONE back to VISIBLE.
   */
  private void showState(@LayoutRes int layoutId, int type) {
    hideStateViews();
    contentLayout.setVisibility(View.VISIBLE);
    // state views are cached on the container, keyed by their layout id
    View target = (View) contentLayout.getTag(layoutId);
    if (target == null) {
      target = inflateState(layoutId, contentLayout);
      contentLayout.addView(target);
      contentLayout.setTag(layoutId, target);
    } else {
      target.setVisibility(View.VISIBLE);
    }
    // The progress type falls through with no listener attached.
    switch (type) {
      case TYPE_EMPTY:
      case TYPE_NETWORK:
      case TYPE_ERROR:
        target.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onStateClick(v);
          }
        });
    }
  }

  protected void onStateClick(View view) {
    hideStateViews();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentLayout = getCoverView();
    contentLayout.setLayoutParams(getCoverLayoutParams());
    clearRootBackground();
    hideTitleLayout();
  }

  protected void showEmptyLayout(@LayoutRes int layoutId) {
    showState(layoutId, TYPE_EMPTY);
  }

  protected void showNetworkLayout(@LayoutRes int layoutId) {
    showState(layoutId, TYPE_NETWORK);
  }

  protected void showErrorLayout(@LayoutRes int layoutId) {
    showState(layoutId, TYPE_ERROR);
  }

  protected void showProgressLayout(@LayoutRes int layoutId) {
    showState(layoutId, TYPE_PROGRESS);
  }

  protected void hideStateViews() {
    // Hiding the cover and each visible child leaves a blank slate, so the next showState re-shows
    // only the one view it needs.
    contentLayout.setVisibility(View.GONE);
    int count = contentLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View view = contentLayout.getChildAt(i);
      if (view.getVisibility() == View.VISIBLE) {
        view.setVisibility(View.GONE);
      }
    }
  }

  protected RelativeLayout.LayoutParams getCoverLayoutParams() {
    return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
  }

  protected void showDefaultNetwork() {
    showNetworkLayout(R.layout.default_network);
  }

  protected void showDefaultError() {
    showErrorLayout(R.layout.default_error);
  }

  protected void refreshContent() {
    contentLayout.requestLayout();
  }

  protected void showDefaultProgress() {
    showProgressLayout(R.layout.default_progress);
  }
}
