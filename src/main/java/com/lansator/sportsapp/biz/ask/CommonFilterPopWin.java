/*
 * Shows a list of filter choices in a drop-down PopupWindow and reports which one the user taps.
 * The constructor inflates the popup layout, fills a RecyclerView through the inner adapter and
 * builds the window, so the listener and selection setters work right away and show can follow.
 * The adapter reads and writes the outer selectedIndex, which marks exactly one row as chosen.
 * Each row displays its item's toString() text.
 */
package com.lansator.sportsapp.biz.ask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterPopWin<T> {
    private Activity activity;
    private PopupWindow popupWindow;

    private CommonFilterPopWin<T>.FilterAdapter adapter;

    /**
     * Zero by default, so the first row is marked until setSelectedIndex or a tap changes it. Rows
     * read this value only when they are bound.
     */
    private int selectedIndex;

    public CommonFilterPopWin(Activity activity, List<T> filterConditions) {
        this.activity = activity;
        initView(filterConditions);
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    /**
     * Does not refresh the list, so call it before show for the rows to pick it up. An index
     * outside the list marks no row.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private void initView(List<T> filterConditions) {
        View view = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        RecyclerView recyclerView = view.findViewById(R.id.hot_topic_pop_recycler_view);
        // Nine or more items cap the list at 360dp, converted to pixels, so it scrolls. Eight or
        // fewer keep the layout's own height.
        if (filterConditions.size() > 8) {
            ViewGroup.LayoutParams lps = recyclerView.getLayoutParams();
            lps.height = AbViewUtil.dip2px(activity, 360f);
            recyclerView.setLayoutParams(lps);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FilterAdapter(activity, filterConditions);
        recyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background lets the outside-touchable, focusable window close on an
        // outside tap or the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public PopupWindow show(View anchor) {
        // Shows nothing and returns null once the activity is finishing, so callers must check the
        // result.
        if (popupWindow != null && !activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor);
            return popupWindow;
        }
        return null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private class FilterAdapter extends RecyclerView.Adapter {
        private List<T> items = new ArrayList<>();
        private Context context;
        private OnItemSelectListener<T> listener;

        public FilterAdapter(Context context, List<T> items) {
            this.context = context;
            // Keeps the caller's list by reference, replacing the empty list above.
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ContentHolder contentHolder = (ContentHolder) holder;
            final T item = items.get(position);
            String text = items.get(position).toString();
            contentHolder.textTv.setText(text);
            // With selectedIndex 2, row 2 gets a selected text view and a visible indicator. Every
            // other row sets its indicator INVISIBLE, which still keeps the indicator's space in
            // the layout.
            contentHolder.textTv.setSelected(position == selectedIndex);
            contentHolder.indicator.setVisibility(position != selectedIndex ? View.INVISIBLE : View.VISIBLE);
            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the choice and tells the listener, then rebinds every row so only
                    // the tapped one stays marked. position is the value captured when this row
                    // was bound.
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onItemSelected(position, item);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_filter, parent, false);
            return new ContentHolder(contentView);
        }

        public void setListener(OnItemSelectListener<T> listener) {
            this.listener = listener;
        }
    }


    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_filter_indicator)
        View indicator;
        @BindView(R.id.recommend_filter_text_tv)
        TextView textTv;

        /**
         * Holds the whole row view so a tap anywhere on the row selects it.
         */
        View rootView;
        public ContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectListener<T> {
        void onItemSelected(int position, T data);
    }

}
