/*
 * Shows award amount options as a single-choice list. Each row shows one option's label. Tapping a
 * row stores its position, tells the listener and redraws every row, so only the tapped row shows
 * as selected.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskAwardValues;

import java.util.List;

public class AwardAnswerAdapter extends RecyclerView.Adapter<AwardAnswerAdapter.AwardAnswerVH> {
    private Context context;
    private List<AskAwardValues.ValuesEntity> items;

    /**
     * The value -1 means nothing is selected, so no row matches until the first tap.
     */
    private int selectedPosition = -1;
    private AnswerSelectedListener answerListener;

    public AwardAnswerAdapter(Context context, List<AskAwardValues.ValuesEntity> items) {
        this.context = context;
        this.items = items;
    }

    public AskAwardValues.ValuesEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AwardAnswerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_award_answer, parent, false);
        return new AwardAnswerVH(v);
    }

    @Override
    public void onBindViewHolder(final AwardAnswerVH holder, int position) {
        AskAwardValues.ValuesEntity item = getItem(position);

        holder.amountTv.setText(item.getLabel());

        // For example, after row 2 is tapped, only the bind for position 2 sets selected to true.
        boolean selected = selectedPosition == position;
        holder.amountTv.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the position captured at bind time
                // can be stale after items move.
                selectedPosition = holder.getLayoutPosition();
                if (answerListener != null)
                    answerListener.onAnswerSelected(selectedPosition, AwardAnswerAdapter.this);

                // A full redraw is used so the previously selected row is cleared as well.
                notifyDataSetChanged();
            }
        });
    }

    public void setAnswerSelectedListener(AnswerSelectedListener l) {
        answerListener = l;
    }

    /**
     * Receives the new selected position together with this adapter, so the caller can look up the
     * option with getItem.
     */
    public interface AnswerSelectedListener {
        void onAnswerSelected(int position, AwardAnswerAdapter adapter);
    }



    public static class AwardAnswerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView amountTv;

        public AwardAnswerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
