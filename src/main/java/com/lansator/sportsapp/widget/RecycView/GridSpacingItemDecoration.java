package com.lansator.sportsapp.widget.RecycView;

public class GridSpacingItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
}
