/*
 * Lists odds companies as labels the user toggles one at a time, with helpers to select every
 * item, invert every flag and collect the selected companies. Each data object carries its own
 * select flag, so the adapter reads and writes selection directly on its items. A tap flips one
 * flag and notifies only that row, passing the object as the payload; the payload bind path then
 * refreshes the row's text, selected state and background. The bulk calls redraw the whole list.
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
import com.lansator.sportsapp.model.matchOdds.OddsCompany;

import java.util.ArrayList;
import java.util.List;

public class FilterOddsAdapter extends SimpleRecyclerAdapter<FilterOddsAdapter.FilterOddsVH, OddsCompany.DataBean> implements SimpleRecyclerAdapter.ItemClickListener<FilterOddsAdapter.FilterOddsVH, OddsCompany.DataBean> {

    public FilterOddsAdapter(Context context) {
        super(context);
        // Makes this adapter its own click receiver, so taps reach onItemClick.
        setOnItemClickListener(this);
    }

    private void toggleItem(int index) {
        OddsCompany.DataBean bean = getItem(index);
        boolean select = bean.isSelect();
        bean.setSelect(!select);
        // Passing the bean as the payload sends the bind down the partial path, which keeps the
        // click listener set in the earlier full bind.
        notifyItemChanged(index, bean);
    }

    public List<OddsCompany.DataBean> getSelected() {
        List<OddsCompany.DataBean> result = new ArrayList<>();

        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsCompany.DataBean companyBean = getItem(i);
            if (companyBean.isSelect())
                result.add(companyBean);
        }

        return result;
    }

    public void toggleAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsCompany.DataBean companyBean = getItem(i);
            // Each flag flips on its own: selected items become unselected and the rest become
            // selected.
            companyBean.setSelect(!companyBean.isSelect());
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsCompany.DataBean companyBean = getItem(i);
            companyBean.setSelect(true);
        }
        // No payload is given, so the rows go through the full bind rather than the payload path.
        notifyDataSetChanged();
    }

    @Override
    public FilterOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_filter_odds, parent, false);
        return new FilterOddsVH(view);
    }

    @Override
    public void bindItem(FilterOddsVH holder, int position, View.OnClickListener onClickListener) {
        OddsCompany.DataBean bean = getItem(position);
        bindItem(holder, bean);
        holder.leagueTv.setOnClickListener(onClickListener);
    }

    private void bindItem(FilterOddsVH holder, OddsCompany.DataBean bean) {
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
        // With no payload the base class handles the bind. Otherwise only the first payload is
        // read, and it is ignored unless it is a company object.
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemWithPayloads(holder, position, onClickListener, payloads);
        } else {
            Object o = payloads.get(0);
            if (o != null && o instanceof OddsCompany.DataBean) {
                bindItem(holder, (OddsCompany.DataBean) o);
            }
        }

    }

    @Override
    public void onItemClick(View view, FilterOddsVH holder, SimpleRecyclerAdapter<FilterOddsVH, OddsCompany.DataBean> adapter) {
        if (view.getId() == R.id.league_tv) {
            int position = holder.getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder's item is being removed or a
            // layout is pending. This guard keeps such a tap from reaching getItem.
            if (position != RecyclerView.NO_POSITION) {
                toggleItem(position);
            }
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
