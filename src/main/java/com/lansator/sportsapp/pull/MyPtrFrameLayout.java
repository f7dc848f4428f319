package com.lansator.sportsapp.pull;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * PtrFrameLayout that always installs an AbPtrHander as its header, for every constructor path.
 */
public class MyPtrFrameLayout extends PtrFrameLayout {


    public MyPtrFrameLayout(Context context) {
        this(context,null);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initHeader();
    }

    private void initHeader() {
        AbPtrHander header = new AbPtrHander(getContext());

        setHeaderView(header);

        // The header is passed to addPtrUIHandler(...) as well as set as the header view; both calls are needed
        // for it to be used.
        addPtrUIHandler(header);

    }

}
