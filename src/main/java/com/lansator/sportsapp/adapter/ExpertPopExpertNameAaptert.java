/*
 * Lists expert names from ExpertLiveInfoData entries and tracks at most one selected expert by id.
 * Tapping a row toggles selectedExpertId between that expert's id and 0, then passes the new id
 * and the row's position to an optional OnExpertSelectListener. The list given to the constructor
 * becomes the adapter's data. Callers can also read or preset the selection through the getter and
 * setter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.model.ExpertLiveInfoData;

import java.util.List;

public class ExpertPopExpertNameAaptert extends MyBaseRecyclerAdapter {
    /**
     * 0 means no expert is selected, and it is also the starting value. An expert whose id is 0
     * cannot be told apart from no selection.
     */
    private int selectedExpertId;

    public ExpertPopExpertNameAaptert(Context context, List<ExpertLiveInfoData> experts) {
        super(context);
        // data is the base adapter's list field, so every element must be an ExpertLiveInfoData
        // for the cast in onBindViewHolder to hold.
        data=experts;
    }

    public int getSelectedExpertId() {
        return selectedExpertId;
    }

    public void setSelectedExpertId(int selectedExpertId) {
        this.selectedExpertId = selectedExpertId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_pop_name, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isScrolling) {
        // position is captured at bind time and later passed to the listener as it was then.
        final ExpertLiveInfoData info= (ExpertLiveInfoData)data.get(position);
        final ViewHolder viewHolder= (ViewHolder)holder;
        viewHolder.tvExpertName.setText(info.getExpertName());
        viewHolder.topHeadview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle rule: if the selection is 7, tapping expert 7 sets it to 0, and tapping
                // expert 9 sets it to 9. Rows are not redrawn here, and the bind code sets no
                // selected look.
                if(getSelectedExpertId()==info.getExpertId()){
                    setSelectedExpertId(0);
                }else{
                    setSelectedExpertId(info.getExpertId());
                }
                // The listener is optional; with none set the selection still changes, but nobody
                // is told.
                if(selectListener!=null){
                    selectListener.onExpertSelected(getSelectedExpertId(),position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.top_headview)
        LinearLayout topHeadview;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private OnExpertSelectListener selectListener;

    public void setOnExpertSelectListener(OnExpertSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the id after the toggle, 0 when a tap cleared the selection, and the tapped row's
     * bind-time position.
     */
    public interface OnExpertSelectListener {
        void onExpertSelected(int expertId, int position);
    }
}
