/*
 * Renders a section title row that can also show two text buttons, remind and receive, each with a
 * checked state. TitleItem values are built with ofTitle for a bare title or with of for the full
 * set of fields. Binding hides a button when its text is empty; otherwise it shows the button with
 * its selected state taken from the matching checked flag. Button clicks go through the holder to
 * the TitleActionListener set on the delegate, passing the checked flag as bound. The row never
 * changes that flag itself, so a new TitleItem has to be bound for the shown state to change.
 */
package com.lansator.bst.biz.strategy.group.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class StrategyGroupDetailTitleDelegate extends AdapterDelegate<StrategyGroupDetailTitleDelegate.TitleItem, StrategyGroupDetailTitleDelegate.TitleHolder> {
    private TitleActionListener listener;

    public void setListener(TitleActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(List<?> list, TitleItem dataSource, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.titleText.setText(dataSource.title);

        // TextUtils.isEmpty treats null and "" alike. A TitleItem from ofTitle, whose button texts
        // stay null, therefore hides both buttons.
        if (TextUtils.isEmpty(dataSource.remindText)) {
            holder.remindText.setVisibility(View.GONE);
        } else {
            holder.remindText.setVisibility(View.VISIBLE);
            // The checked flag is mapped onto the view's selected state rather than onto a
            // checkbox.
            holder.remindText.setSelected(dataSource.isRemindChecked());
        }

        if (TextUtils.isEmpty(dataSource.receiveText)) {
            holder.receiveText.setVisibility(View.GONE);
        } else {
            holder.receiveText.setVisibility(View.VISIBLE);
            holder.receiveText.setSelected(dataSource.isReceiveChecked());
        }

        // Set again on every bind so that a recycled holder reports clicks for the item it now
        // shows, using the listener current at bind time.
        holder.listener = listener;
        holder.item = dataSource;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int t) {
        View view = layoutInflater.inflate(R.layout.item_strategy_group_detail_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof TitleItem;
    }

    /**
     * Leaves both button texts null and both flags false, which binding renders as a row with the
     * title only.
     */
    public static TitleItem ofTitle(String title) {
        TitleItem item = new TitleItem();
        item.title = title;
        return item;
    }

    /**
     * The two texts decide whether each button is shown; the two booleans decide whether a shown
     * button is selected.
     */
    public static TitleItem of(String title, String remindText, String receiveText, boolean remindChecked, boolean receiveChecked) {
        TitleItem item = new TitleItem();
        item.title = title;
        item.remindText = remindText;
        item.receiveText = receiveText;
        item.remindChecked = remindChecked;
        item.receiveChecked = receiveChecked;
        return item;
    }

    /**
     * Its fields are written only by the two factory methods. The holder reads the flags directly
     * because it is nested in the same outer class.
     */
    public static class TitleItem {
        private String  title;
        private String  remindText;
        private String  receiveText;
        private boolean remindChecked;
        private boolean receiveChecked;

        public boolean isReceiveChecked() {
            return receiveChecked;
        }

        public boolean isRemindChecked() {
            return remindChecked;
        }

        public String getTitle() {
            return title;
        }

        public String getReceiveText() {
            return receiveText;
        }

        public String getRemindText() {
            return remindText;
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TitleActionListener listener;
        private TitleItem           item;
        private TextView            titleText;
        private TextView            remindText;
        private TextView            receiveText;

        public TitleHolder(@NonNull View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            remindText = (TextView) view.findViewById(R.id.remind_tv);
            receiveText = (TextView) view.findViewById(R.id.receive_tv);

            remindText.setOnClickListener(this);
            receiveText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both fields are null until the first bind, and listener stays null if setListener
            // was never called; clicks are then dropped.
            if (listener == null || item == null) {
                return;
            }

            int id = v.getId();
            if (id == R.id.remind_tv) {
                // Passes the flag as it was bound, not its inverse. For example, a remind button
                // shown selected reports true, and the listener decides the new state.
                listener.onRemindChanged(item.remindChecked);
            } else if (id == R.id.receive_tv) {
                listener.onReceiveChanged(item.receiveChecked);
            }
        }
    }

    /**
     * Receives the bound checked flag of the button that was clicked.
     */
    public interface TitleActionListener {
        void onRemindChanged(boolean checked);

        void onReceiveChanged(boolean checked);
    }
}
