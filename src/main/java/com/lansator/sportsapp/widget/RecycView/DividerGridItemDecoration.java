package com.lansator.sportsapp.widget.RecycView;

public class DividerGridItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
}
