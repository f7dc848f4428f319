package com.lansator.sportsapp.widget.autoRecyclerView;

/** Shared AutoScroller (timed page-by-page scrolling) under the name these callers use. */
public class AutoPlayHelper extends RecyclerAttacher {
}
