/*
 * Compound view that inflates a layout containing a MyPtrFrameLayout and a RecyclerView and wires
 * pull-to-refresh between them. The layout is base_activity_recycview unless the mainLayoutId
 * attribute names another. Each constructor reads attributes before inflating, because initView
 * needs layoutId. Pulling stays disabled until setRefreshListener installs a handler, and that
 * call also starts a refresh at once.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyPtrRecycView extends FrameLayout {

    protected MyPtrFrameLayout ptrLayout;
    protected RecyclerView recycler;
    protected int layoutId;
    protected int scrollbarStyle;

    private RelativeLayout reRoot;

    public MyPtrRecycView(Context context) {
        super(context);
        initAttrs(null);
        initView(context);
    }

    public MyPtrRecycView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView(context);

    }

    public MyPtrRecycView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView(context);
    }

    protected void initAttrs(AttributeSet attrs) {
        // recycle runs in finally, so the TypedArray is released even if a lookup throws;
        // scrollbarStyle falls back to -1, meaning not set.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.myptrrecyclerview);
        try {
            layoutId = typedArray.getResourceId(R.styleable.myptrrecyclerview_mainLayoutId,
                    R.layout.base_activity_recycview);
            scrollbarStyle = typedArray.getInt(R.styleable.myptrrecyclerview_scrollbarStyle, -1);
        } finally {
            typedArray.recycle();
        }
    }

    public RelativeLayout getReRoot() {
        return reRoot;
    }

    public MyPtrFrameLayout getmPtrLayout() {
        return ptrLayout;
    }

    public RecyclerView getmRecycler() {
        return recycler;
    }

    private void initView(Context context) {
        // In the layout editor nothing is inflated, so ptrLayout, recycler and reRoot stay null
        // there.
        if (isInEditMode()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this);

        // The chosen layout must contain re_root as a RelativeLayout and ptr_framelayout as a
        // MyPtrFrameLayout, or these casts fail.
        reRoot = (RelativeLayout) view.findViewById(R.id.re_root);

        ptrLayout = (MyPtrFrameLayout) view.findViewById(R.id.ptr_framelayout);
        ptrLayout.setEnabled(false);

        initRecycler(view, context);

    }

    protected void initRecycler(View view, Context context) {
        //实例化recyclerView
        recycler = (RecyclerView) view.findViewById(R.id.m_recyc_view);
        // The layout may omit the RecyclerView. When it is present, it gets a vertical
        // LinearLayoutManager and, only if the attribute was set, the scrollbar style.
        if (recycler != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(linearLayoutManager);
            if (scrollbarStyle != -1) {
                recycler.setScrollBarStyle(scrollbarStyle);
            }
        }
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        // Enables pulling and sends each refresh start to listener.onRefresh; PtrDefaultHandler's
        // content check decides whether a pull may begin.
        ptrLayout.setEnabled(true);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Posted so that ptrLayout.autoRefresh() runs after the current layout pass.
        ptrLayout.post(new Runnable() {
            @Override
            public void run() {
                ptrLayout.autoRefresh();
            }
        });
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Calls refreshComplete, which ends the running refresh so the header can close.
        ptrLayout.refreshComplete();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
