/*
 * Lists time options as labels. A tap makes the tapped position the only selected one and then
 * redraws the whole list. Callers can preselect an option by numeric id and read back the first
 * selected option. Rows are drawn the same way as in the other filter adapters, including a
 * payload path that rebinds from a time object.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class FilterTimeAdapter extends SimpleRecyclerAdapter<FilterTimeAdapter.FilterOddsVH, OddsTime.DataBean> implements SimpleRecyclerAdapter.ItemClickListener<FilterTimeAdapter.FilterOddsVH, OddsTime.DataBean> {


    public FilterTimeAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }


    /**
     * Walks getItems with a counter, so for four items and index 2 the flags become false, false,
     * true, false. An index that matches no item clears them all.
     */
    private void selectIndex(int index) {
        int i = 0;
        for (OddsTime.DataBean bean : getItems()) {
            bean.setSelect(i == index);
            i++;
        }

        notifyDataSetChanged();
    }

    /**
     * Marks the first item whose id, converted by NumberUtils.toInt, equals timeId. Later
     * duplicates and all other items keep their flags, and no change is notified, so the rows show
     * the new state on their next bind.
     */
    public void selectById(int timeId) {
        for (OddsTime.DataBean bean : getItems()) {
            int id = NumberUtils.toInt(bean.getId());
            if (id == timeId) {
                bean.setSelect(true);
                break;
            }
        }
    }

    @Override
    public FilterOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_filter_odds, parent, false);
        return new FilterOddsVH(view);
    }

    @Override
    public void bindItem(FilterOddsVH holder, int position, View.OnClickListener onClickListener) {
        OddsTime.DataBean bean = getItem(position);
        bindItem(holder, bean);
        holder.leagueTv.setOnClickListener(onClickListener);
    }

    /**
     * Returns the first selected item in getItems order, or null when none is selected or the list
     * is empty.
     */
    public OddsTime.DataBean getSelected() {
        for (OddsTime.DataBean bean : getItems()) {
            if (bean.isSelect())
                return bean;
        }

        return null;
    }

    private void bindItem(FilterOddsVH holder, OddsTime.DataBean bean) {
        holder.leagueTv.setText(bean.getName());
        holder.leagueTv.setSelected(bean.isSelect());
        if (bean.isSelect()) {
            try {
                holder.leagueTv.setBackgroundColor(Color.parseColor(bean.getColor()));
            } catch (Exception e) {
                // invalid color string: keep the current background
            }
        } else {
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }

    }


    @Override
    public void bindItemWithPayloads(FilterOddsVH holder, int position, View.OnClickListener onClickListener, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemWithPayloads(holder, position, onClickListener, payloads);
        } else {
            // Only the first payload is read; a payload that is not a time object leaves the row
            // as it is.
            Object o = payloads.get(0);
            if (o != null && o instanceof OddsTime.DataBean) {
                bindItem(holder, (OddsTime.DataBean) o);
            }
        }

    }

    @Override
    public void onItemClick(View view, FilterOddsVH holder, SimpleRecyclerAdapter<FilterOddsVH, OddsTime.DataBean> adapter) {
        if (view.getId() == R.id.league_tv) {
            selectIndex(holder.getAdapterPosition());
        }
    }

    static class FilterOddsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView leagueTv;

        public FilterOddsVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
