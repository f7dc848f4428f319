/*
 * Shows a full-screen drop-down grid of expert names, four per row, and reports picks through a
 * listener set on the grid's adapter. The constructor builds the view and the window at once, so
 * the select and dismiss listeners can be set any time after construction. showBelow refreshes the
 * grid and then anchors the window under a view. hide, or a touch on the blank-area layout,
 * dismisses it.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.model.ExpertLiveInfoData;

import java.util.List;

/**
 * 专家名称选择弹窗
 */
public class ExpertNamePopup {

    private Activity activity;
    private View contentView;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    private LinearLayout touchLayout;               //用来监听点击空白的布局

    private int selectedPosition;
    private ExpertPopExpertNameAaptert nameAdapter;

    public ExpertNamePopup(Activity context, List<ExpertLiveInfoData> list) {
        this.activity = context;
        initViews(list);
    }

    public void setSelectListener(ExpertPopExpertNameAaptert.OnExpertSelectListener listener) {
        this.nameAdapter.setOnExpertSelectListener(listener);
    }
    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * 控制外部选中item时，对adapter的控制
     *
     * @param position 选中Item的位置
     */
    public void selectItem(int position) {
        //使用adapter来选中item
        nameAdapter.setSelectedExpertId(position);
        // Redraws every cell, so the old highlight and the new one both update.
        nameAdapter.notifyDataSetChanged();
    }


    private void initViews(List<ExpertLiveInfoData> list) {
        contentView = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        touchLayout = (LinearLayout) contentView.findViewById(R.id.linearview);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.hot_topic_pop_recycler_view);
        // Four columns: for example, ten experts fill three rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        nameAdapter = new ExpertPopExpertNameAaptert(activity, list);
        recyclerView.setAdapter(nameAdapter);

        // MATCH_PARENT in both directions makes the window cover everything below the anchor, so
        // the blank area around the grid belongs to the popup and can catch taps.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent2)));
        popupWindow.setTouchable(true);
        // Outside-touchable and focusable, with the background set above, let an outside tap or
        // the back key dismiss the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);


        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hide();
                // Returning false leaves the touch unconsumed, so the view's normal handling still
                // runs after the dismiss starts.
                return false;
            }
        });
    }

    public void showBelow(View anchor) {
        if (popupWindow == null && activity.isFinishing()) {
            return;
        }
        // The refresh before showing picks up any change made to the list since the adapter got
        // it, such as a reloaded header.
        nameAdapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        if (popupWindow == null && activity.isFinishing()) {
            return;
        }
        popupWindow.dismiss();
    }
}
