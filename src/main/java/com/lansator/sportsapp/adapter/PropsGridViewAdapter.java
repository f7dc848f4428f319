/*
 * Shows PropData items as a single-choice grid. getView draws each cell's image and price and
 * shows a check mark only on the cell whose id matches the selected item. A click on a cell
 * replaces the selection and redraws the grid, and getSelected returns the current choice to the
 * caller.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.PropData;

import java.util.List;

public class PropsGridViewAdapter extends ImageBaseAdapter {

    /**
     * The current choice; comparisons use PropData ids, not object identity.
     */
    private PropData selected;
    private ViewHolder holder;

    /**
     * The first item starts out selected, so the list must hold at least one entry, because get(0)
     * on an empty list throws.
     */
    public PropsGridViewAdapter(Context context, List<PropData> items) {
        super(context);
        this.items = items;
        selected = (PropData) this.items.get(0);
    }

    public PropData getSelected() {
        return selected;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.props_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PropData item = (PropData) items.get(position);
        final int id = item.getId();
        // For ids 3, 5 and 7 with 3 selected, only the cell for id 3 shows the check. If ids
        // repeat, every cell sharing the selected id shows it.
        if (selected.getId() == id) {
            holder.ivChoose.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose.setVisibility(View.GONE);
        }

        imageLoader.displayImage(item.getImg(), holder.ivBg, photoOptions);
        // A price of 12 displays as "12 V".
        holder.tvMoney.setText(item.getPrice() + " V");

        holder.reRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already selected cell does nothing. Any other tap selects that
                // item, and the full redraw moves the check mark to its cell.
                if (selected.getId() == id) return;
                selected = item;
                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.re_root)
        RelativeLayout reRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
