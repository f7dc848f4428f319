/*
 * Builds one popup per instance that holds a vertical list of four fixed quantity choices, and
 * reports the chosen one as a string. The constructor inflates the content view and sets up the
 * RecyclerView with a thin divider and NumAdapter before it creates the PopupWindow. show places
 * the window at fixed offsets from the bottom-right of the anchor's window, and dismiss hides it.
 * Row taps go to the listener stored through setListener, which is read at tap time; a selection
 * does not close the popup here.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 数量选择
 */

public class NumSelectPopup {
    /**
     * Array order is display order from top to bottom, so row 0 shows "20" and row 3 shows "1";
     * the adapter's item count is this array's length, so each added entry adds a row.
     */
    private static final String[] numbers = new String[]{"20", "10", "5", "1"};
    private Activity activity;
    private View contentView;
    private PopupWindow popupWindow;
    private OnNumSelectListener listener;


    public NumSelectPopup(Activity activity) {
        this.activity = activity;
        // initView runs in the constructor because show and dismiss rely on popupWindow and
        // contentView already existing.
        initView();
    }

    private void initView() {
        contentView = View.inflate(activity, R.layout.view_dk_prop_select_num, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        int margin = AbViewUtil.dip2px(activity, 4);
        // size(1) and margin(margin) are builder calls of the divider library, applied with a 1 and the
        // 4dp margin.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).size(1).margin(margin).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new NumAdapter());

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background, even a transparent one, together with outside-touchable and focusable,
        // lets a tap outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void setListener(OnNumSelectListener listener) {
        this.listener = listener;
    }

    public PopupWindow show(View anchorView) {
        // Showing a window for an activity that is finishing can fail, so the call is skipped and
        // null is returned; callers must handle a null result.
        if (popupWindow != null && !activity.isFinishing()) {
            int margin = AbViewUtil.dip2px(activity, 74);
            int margin2 = AbViewUtil.dip2px(activity, 40);
            // With RIGHT|BOTTOM gravity the offsets count inward from the window's right and
            // bottom edges, so the popup sits 74dp from the right and 40dp from the bottom
            // wherever the anchor is; the anchor only supplies the window to attach to.
            popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.BOTTOM, margin, margin2);

            return popupWindow;
        }
        return null;
    }

    public PopupWindow dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Returns the popup whether or not it was showing; a second call is harmless because
        // isShowing blocks a repeated dismiss.
        return popupWindow;
    }

    public interface OnNumSelectListener {

        /**
         * Receives the row text exactly as stored in numbers, for example "5", not a parsed
         * number.
         */
        void onNumSelected(String num);
    }

    private static class NumHolder extends RecyclerView.ViewHolder {
        TextView textView;

        NumHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
            // Rows are built in code without a layout file, so their styling is applied here, once
            // per holder; the size of 16 uses TextView's default unit, sp.
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_2));
        }
    }

    private class NumAdapter extends RecyclerView.Adapter<NumHolder> {
        @Override
        public void onBindViewHolder(NumHolder holder, int position) {

            // The value is captured as final so the listener reports the number bound at this
            // position; a recycled holder gets a fresh listener each time it is bound again.
            final String num = numbers[position];
            holder.textView.setText(num);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNumSelected(num);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return numbers.length;
        }

        @Override
        public NumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a plain TextView that fills the list width at a fixed height of 40dp.
            TextView textView = new TextView(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(activity, 40));
            textView.setLayoutParams(lp);
            return new NumHolder(textView);
        }
    }
}
