/*
 * Multi-select list of Handicap.DataBean built on SimpleRecyclerAdapter, registered as its own
 * item click listener. Selection lives in each bean's select flag, so whoever holds the beans
 * shares it and it survives rebinding. bindItem mirrors the flag into the name view's selected
 * state, and the click handler toggles it.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.matchOdds.Handicap;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘口筛选：多选，选中状态保存在每个条目的 select 标记里
 */
public class FilterHandicapAdapter extends SimpleRecyclerAdapter<FilterHandicapAdapter.HandicapVH, Handicap.DataBean> implements SimpleRecyclerAdapter.ItemClickListener<FilterHandicapAdapter.HandicapVH, Handicap.DataBean> {

    public FilterHandicapAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    /** 按列表顺序返回选中的条目 */
    public List<Handicap.DataBean> getSelectedItems() {
        List<Handicap.DataBean> result = new ArrayList<>();
        // With beans A (selected), B and C (selected) this returns [A, C].
        for (Handicap.DataBean bean : getItems()) {
            if (bean.isSelect()) result.add(bean);
        }
        return result;
    }

    public void invertSelection() {
        for (Handicap.DataBean bean : getItems()) {
            // Flips every flag, so A on and B off becomes A off and B on.
            bean.setSelect(!bean.isSelect());
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (Handicap.DataBean bean : getItems()) {
            bean.setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public HandicapVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HandicapVH(inflater.inflate(R.layout.item_filter_odds, parent, false));
    }

    @Override
    public void bindItem(HandicapVH holder, int position, View.OnClickListener onClickListener) {
        Handicap.DataBean bean = getItem(position);
        holder.nameTv.setText(bean.getName());
        holder.nameTv.setSelected(bean.isSelect());
        // The base class's click listener goes on the name view, which is why onItemClick checks
        // for the league_tv id.
        holder.nameTv.setOnClickListener(onClickListener);
    }

    @Override
    public void onItemClick(View view, HandicapVH holder, SimpleRecyclerAdapter<HandicapVH, Handicap.DataBean> adapter) {
        int position = holder.getAdapterPosition();
        // Ignores clicks from other views and from rows whose adapter position is NO_POSITION,
        // such as rows being removed.
        if (view.getId() != R.id.league_tv || position == RecyclerView.NO_POSITION) return;
        Handicap.DataBean bean = getItem(position);
        bean.setSelect(!bean.isSelect());
        // Only this row is redrawn; the other beans' flags are untouched.
        notifyItemChanged(position);
    }

    static class HandicapVH extends RecyclerView.ViewHolder {
        TextView nameTv;

        HandicapVH(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.league_tv);
        }
    }
}
