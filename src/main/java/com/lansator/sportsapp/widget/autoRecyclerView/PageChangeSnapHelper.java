package com.lansator.sportsapp.widget.autoRecyclerView;

/** The shared page snap helper, under the package these callers import. */
public class PageChangeSnapHelper extends com.lansator.widget.autoRecyclerView.PageChangeSnapHelper {
}
