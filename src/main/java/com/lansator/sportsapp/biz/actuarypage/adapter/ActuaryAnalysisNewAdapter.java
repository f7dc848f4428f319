/*
 * Hands all view creation and binding to one ActuarialAnalysisItemDelegate, so every row has the
 * same type. The adapter itself only owns the inflater and the item list.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.actuary.ActuarialAnalysisItemDelegate;
import com.lansator.sportsapp.model.MatchActuaryModel;

import java.util.List;

/**
 * 精算分析的比赛列表，每行与首页精算列表相同（ActuarialAnalysisItemDelegate），点击进入比赛详情
 */
public class ActuaryAnalysisNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<MatchActuaryModel> items;
    /**
     * Held as a raw AdapterDelegate, which is why the bind call below needs an unchecked
     * suppression.
     */
    @SuppressWarnings("rawtypes")
    private final AdapterDelegate delegate = new ActuarialAnalysisItemDelegate();

    public ActuaryAnalysisNewAdapter(Context context, List<MatchActuaryModel> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(inflater, parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate receives the full list and this adapter as well as the item and holder.
        delegate.onBindViewHolder(items, items.get(position), this, holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
