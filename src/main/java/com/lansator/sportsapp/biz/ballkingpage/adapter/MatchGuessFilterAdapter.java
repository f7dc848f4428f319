/*
 * Shows league filter entries as toggleable labels. A tap flips the entity's selected flag in
 * place and updates only that label, without notifying the adapter. The constructor stores the
 * caller's list as given, so selections can be read back from those same entity objects.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;

import java.util.ArrayList;
import java.util.List;

public class MatchGuessFilterAdapter extends RecyclerView.Adapter<MatchGuessFilterAdapter.FilterViewHolder> {

    private Context context;
    /**
     * The constructor replaces this initial list, so the list passed in must not be null, because
     * getItemCount calls size on it.
     */
    private List<MatchGuessMenu.FilterEntity> entities = new ArrayList<>();

    public MatchGuessFilterAdapter(Context context, List<MatchGuessMenu.FilterEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int i) {
        final MatchGuessMenu.FilterEntity filterEntity = entities.get(i);
        holder.labelTv.setSelected(filterEntity.isSelected());
        holder.labelTv.setText(filterEntity.getName());
        // The listener is set again on every bind and captures the entity for that position, so a
        // recycled holder always toggles its current item.
        holder.labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterEntity.setSelected(!filterEntity.isSelected());
                holder.labelTv.setSelected(filterEntity.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.item_match_guess_filter, viewGroup, false);
        return new FilterViewHolder(view);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView labelTv;

        public FilterViewHolder(View itemView) {
            super(itemView);
            labelTv = (TextView) itemView.findViewById(R.id.match_guess_filter_league_tv);
        }
    }
}
