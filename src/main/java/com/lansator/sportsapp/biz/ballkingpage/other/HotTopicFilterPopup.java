/*
 * Shows a drop-down list of topic strings below an anchor view, in a popup that fills the width
 * and wraps its height. The list and popup are built once in the constructor. setListener forwards
 * item selection to the adapter, refresh marks a topic as selected and redraws, and show and
 * dismiss open and close the popup. Every method relies on fields set in initView, so they can all
 * be called any time after construction.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;

import java.util.List;

public class HotTopicFilterPopup {

    private RecyclerView recyclerView;
    private RecommendFilterAdapter adapter;
    private RecommendFilterAdapter.OnItemSelectedListener listener;

    private Activity activity;
    private View rootView;
    private PopupWindow popupWindow;

    public HotTopicFilterPopup(Activity activity, List<String> topics) {
        this.activity = activity;
        initView(topics);
    }

    public void setListener(RecommendFilterAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
        adapter.setOnItemSelectedListener(listener);
    }

    /**
     * Setting the selection alone does not redraw the rows; notifyDataSetChanged rebinds them so
     * the highlighted item updates.
     */
    public void refresh(String topic) {
        adapter.setSelectedItem(topic);
        adapter.notifyDataSetChanged();
    }

    private void initView(List<String> topics) {
        rootView = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.hot_topic_pop_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecommendFilterAdapter(activity, topics);
        recyclerView.setAdapter(adapter);

        // Focusable and outside-touchable together, so a tap outside the popup closes it; the
        // background is a colour resource rather than fully transparent.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent2)));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show(View aboveView) {
        if (popupWindow != null || !activity.isFinishing()) {
            adapter.notifyDataSetChanged();
            popupWindow.showAsDropDown(aboveView);
        }
    }

    public void dismiss() {
        if (popupWindow != null || !activity.isFinishing()) popupWindow.dismiss();
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

}
