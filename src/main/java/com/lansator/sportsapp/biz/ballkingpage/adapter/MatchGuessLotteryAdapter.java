/*
 * Offers six fixed bet-type choices as a single-selection row of icon labels. The constructor
 * builds the items in a set order and preselects the first one whose type code equals
 * selectedType. If none matches, nothing starts selected. A tap clears the previous choice, marks
 * the tapped item, redraws every row, and then reports the item to the listener if one is set.
 * selectedItem is the state shared by the constructor and the click handlers, and it keeps at most
 * one item selected.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class MatchGuessLotteryAdapter extends RecyclerView.Adapter<MatchGuessLotteryAdapter.LotteryHeaderViewHolder> {
    /**
     * List order is display order, which differs from the type codes: 6, 5, 1, 2, 3, 4.
     */
    private List<LotteryItem> items = new ArrayList<>();
    private Context context;
    private LotteryItem selectedItem;
    private OnLotteryItemSelectedListener listener;

    public MatchGuessLotteryAdapter(Context context, int selectedType) {
        this.context = context;
        initItems(selectedType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void initItems(int selectedType) {
        items.add(new LotteryItem(6, R.drawable.selector_icon_lottery_asia, "亚盘"));
        items.add(new LotteryItem(5, R.drawable.selector_icon_lottery_big_small, "大小球"));
        items.add(new LotteryItem(1, R.drawable.selector_icon_lottery_single, "单关"));
        items.add(new LotteryItem(2, R.drawable.selector_icon_lottery_two, "二串一"));
        items.add(new LotteryItem(3, R.drawable.selector_icon_lottery_three, "三串一"));
        items.add(new LotteryItem(4, R.drawable.selector_icon_lottery_four, "三串四"));
        // The loop stops at the first match. The codes here are distinct, so at most one item
        // starts selected.
        for (LotteryItem item : items) {
            if (item.getType() == selectedType) {
                item.selected =true;
                selectedItem = item;
                break;
            }
        }
    }

    @Override
    public LotteryHeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_match_guess_header, viewGroup, false);
        return new LotteryHeaderViewHolder(view);
    }

    public void setOnItemSelectedListener(OnLotteryItemSelectedListener onLotteryItemSelectedListener) {
        this.listener = onLotteryItemSelectedListener;
    }

    @Override
    public void onBindViewHolder(LotteryHeaderViewHolder holder, int i) {
        final LotteryItem item = items.get(i);
        holder.nameTv.setText(item.getName());
        holder.nameTv.setSelected(item.isSelected());
        // The arguments are left, top, right and bottom, so the icon is drawn above the text. A 0
        // means no drawable on that side.
        holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedItem is still null here when the constructor found no matching type.
                if (selectedItem != null) {
                    selectedItem.selected = false;
                }
                item.selected = true;
                selectedItem = item;
                // A full refresh rebinds every row, so the previously selected label is redrawn
                // unselected. Tapping the item that is already selected still refreshes the rows
                // and notifies the listener.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    static class LotteryHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;

        LotteryHeaderViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.match_guess_header_name_tv);
        }
    }

    public interface OnLotteryItemSelectedListener {
        void onItemSelected(LotteryItem item);
    }

    /**
     * selected has no setter. The enclosing adapter writes the private field directly to move the
     * selection.
     */
    public static class LotteryItem {
        private int type;
        private String name;
        private int iconRes;
        private boolean selected;

        /**
         * The parameters come in the order type, iconRes, name, which differs from the field
         * order. Callers pass the drawable before the label.
         */
        public LotteryItem(int type, int iconRes, String name) {
            this.type = type;
            this.iconRes = iconRes;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
