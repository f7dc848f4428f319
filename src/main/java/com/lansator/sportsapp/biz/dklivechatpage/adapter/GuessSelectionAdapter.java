/*
 * Shows a list of answer choices as text rows and reports a tapped choice, with its position, to
 * one listener. The listener is supplied through setListener and must be set before any row is
 * tapped, because the click handler calls it without a null check.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class GuessSelectionAdapter extends RecyclerView.Adapter<GuessSelectionAdapter.SelectionHolder> {

    private Context context;
    private List<String> selections = new ArrayList<>();

    private OnSelectListener listener;

    public GuessSelectionAdapter(Context context, List<String> selections) {
        this.context = context;
        this.selections = selections;
    }

    @Override
    public int getItemCount() {
        return selections.size();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dk_question_selection,parent, false);
        return new SelectionHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, final int position) {
        // The text and position are captured for the click handler at bind time, so the reported
        // position is the one from the last bind of this row.
        final String selection = selections.get(position);
        holder.selectionTv.setText(selection);

        // The handler is attached to the text view rather than to itemView, so only taps on the
        // text report a selection.
        holder.selectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(selection,position);

            }
        });
    }

    static class SelectionHolder extends RecyclerView.ViewHolder {
        TextView selectionTv;
        SelectionHolder(View itemView) {
            super(itemView);
            selectionTv = itemView.findViewById(R.id.selection_tv);
        }
    }

    /**
     * Callback that receives the tapped choice's text and its list index.
     */
    public interface OnSelectListener {
        void onSelect(String selection, int pos);
    }
}
