package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.virtualbet.GuessGlobal;

import java.util.List;

/**
 * Shows a list of GuessGlobal entries, with each row's score, team and multiple. The adapter keeps
 * the list it is given and reads it on every call, so getItemCount and getItem reflect later
 * changes to that list once the adapter is notified.
 */
public class GuessGlobalAdapter extends RecyclerView.Adapter<GuessGlobalAdapter.GuessGlobalVH> {

    private Context context;

    private List<GuessGlobal> items;

    public GuessGlobalAdapter(Context context,List<GuessGlobal> items) {
        this.context = context;
        // The list is stored by reference. Passing null makes getItemCount throw once the list is
        // laid out.
        this.items = items;
    }

    @Override

    public void onBindViewHolder(GuessGlobalVH holder, int position) {
        GuessGlobal item = getItem(position);
        holder.gpaTv.setText(item.getScore());
        holder.teamTv.setText(item.getTeam());
        // The multiple is appended to the "倍" suffix, so a times value of "2.5" becomes "2.5倍".
        holder.timesTv.setText(String.format("%s倍", item.getTimes()));
    }

    public GuessGlobal getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override

    public GuessGlobalVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach, leaving that to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_guess, parent, false);
        return new GuessGlobalVH(view);
    }

    public static class GuessGlobalVH extends RecyclerView.ViewHolder {

        @BindView(R.id.gpa_tv)
        TextView gpaTv;

        @BindView(R.id.team_tv)
        TextView teamTv;

        @BindView(R.id.times_tv)
        TextView timesTv;

        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        public GuessGlobalVH(View view) {
            super(view);
            // Fills gpaTv, teamTv, timesTv and rootRl from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
