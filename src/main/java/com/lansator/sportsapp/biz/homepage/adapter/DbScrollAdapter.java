/*
 * Shows a list of strings as an endless loop of one-line text rows. Each holder inflates
 * item_home_db_scroll, and binding writes the string into its desc_tv.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;

/**
 * Desction:首页底部滚动的适配器
 * </p>
 */
public class DbScrollAdapter extends SimpleRecyclerAdapter<DbScrollAdapter.DbScrollVH,String> {

    public DbScrollAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports Integer.MAX_VALUE rows, so the list can keep scrolling. An
        // empty list reports 0, which also keeps bindItem from dividing by zero.
        return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void bindItem(DbScrollVH holder, int position, View.OnClickListener l) {
        // Wraps the position back into the list: with 3 strings, position 7 shows item 7 % 3 = 1.
        holder.descTv.setText(getItem(position % getItems().size()));
    }

    @Override
    public DbScrollVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_db_scroll,parent,false);
        DbScrollVH holder = new DbScrollVH(v);
        return holder;
    }

    static class DbScrollVH extends RecyclerView.ViewHolder{
        @BindView(R.id.desc_tv) TextView descTv;
        public DbScrollVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
