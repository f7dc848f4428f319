/*
 * Drop-down popup that lists weeks in a vertical RecyclerView with 1 px dividers above a shadow
 * area that dismisses the popup when tapped. Each showAsDropDown inflates a new layout, lets the
 * optional PopupBindListener see the RecyclerView and the shadow first, then sets the layout
 * manager, divider and adapter.
 */
package com.lansator.sportsapp.widget;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.selvalio.common.util.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 *
 * 选周弹窗
 */

public class WeekPopupWindow extends PopupWindow {

    private RecyclerView.Adapter adapter;

    private PopupBindListener showListener;

    /**
     * The no-argument PopupWindow constructor runs implicitly, so content, width and height are
     * all set in showAsDropDown.
     */
    public WeekPopupWindow(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A fresh view tree per show means nothing from an earlier show's RecyclerView carries
        // over; only the adapter object is reused.
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.pop_financial_sel_week, new LinearLayout(anchor.getContext()), false);
        setContentView(view);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());

        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View shadowView = view.findViewById(R.id.shadow_view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        if (showListener != null) {
            // onBind runs before the layout manager and adapter are set below, so a layout manager
            // set by the listener is always replaced, and its adapter is replaced whenever the
            // field is non-null.
            showListener.onBind(recyclerView, shadowView);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(anchor.getContext(), LinearLayoutManager.VERTICAL, false));
        // Divider colour comes from divider_line and its thickness is 1 px.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(anchor.getContext())
                .colorResId(R.color.divider_line).size(1).build());
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }

        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.showAsDropDown(anchor, xoff, yoff);

    }

    public void setShowListener(PopupBindListener listener) {
        this.showListener = listener;
    }

    public interface PopupBindListener {
        void onBind(RecyclerView recyclerView, View shadowView);
    }

}
