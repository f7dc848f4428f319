/*
 * Shows the topic list layout as a full-width drop-down below an anchor view, with a transparent
 * background. The constructor inflates the list and builds the popup. filter marks a topic as
 * selected in the adapter, and show opens the popup under the given view.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;

import java.util.List;

public class HotTopicPopup {

    private RecyclerView recyclerView;
    private RecommendFilterAdapter adapter;
    private RecommendFilterAdapter.OnItemSelectedListener listener;

    private Activity activity;
    private View rootView;
    private PopupWindow popupWindow;

    public HotTopicPopup(Activity activity, List<String> topics) {
        this.activity = activity;
        initView(topics);
    }

    public void setListener(RecommendFilterAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only updates the adapter's selected item; no notify call is made here, so rows already on
     * screen are redrawn only when something rebinds them.
     */
    public void filter(String topic) {
        adapter.setSelectedItem(topic);
    }

    private void initView(List<String> topics) {
        rootView = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.hot_topic_pop_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecommendFilterAdapter(activity, topics);
        recyclerView.setAdapter(adapter);

        // Width matches the parent and height follows the list; being focusable and
        // outside-touchable, the popup closes on a tap outside it.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show(View aboveView) {
        if (popupWindow != null || !activity.isFinishing()) {
            popupWindow.showAsDropDown(aboveView);
        }
    }

}
