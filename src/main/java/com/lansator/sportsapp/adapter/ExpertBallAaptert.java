/*
 * Shows one expert name per ExpertLiveInfoData and tracks a single selected expert by id, where 0
 * means none. Binding highlights the name whose id matches selectedId. A tap toggles the
 * selection, then rebinds every row so only one stays highlighted. After that it reports the new
 * id and the row's position to the optional OnExpertSelectedListener.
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
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * TopHead头像适配器
 */
public class ExpertBallAaptert extends MyBaseRecyclerAdapter {

    /**
     * Expert id of the current selection; 0 means no expert is selected.
     */
    private int selectedId = 0;
    private OnExpertSelectedListener listener;

    public ExpertBallAaptert(Context context, List<ExpertLiveInfoData> list) {
        super(context);
        this.data = list;
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Only stores the id; the list must be refreshed for the highlight to change.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_headgrid, parent, false);
        return new ViewHolder(view);
    }

    public ExpertBallAaptert(Context context, List<ExpertLiveInfoData> list, OnExpertSelectedListener listener) {
        super(context);
        this.data = list;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        // Items in data must be ExpertLiveInfoData, or this cast fails.
        ExpertLiveInfoData infoData = (ExpertLiveInfoData) data.get(position);

        final int expertId = infoData.getExpertId();
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvExpertName.setText(infoData.getExpertName());

        if (getSelectedId() == expertId) {
            viewHolder.tvExpertName.setTextColor(context.getResources().getColor(R.color.main_color));
            viewHolder.tvExpertName.setBackgroundResource(R.drawable.expter_tv_press);
        } else {
            viewHolder.tvExpertName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvExpertName.setBackgroundResource(R.drawable.expter_tv_default);
        }
        viewHolder.topHeadview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected expert clears the selection to 0, and tapping another
                // expert selects it. For example, with 7 selected, tapping 7 gives 0, and tapping
                // 9 gives 9.
                if (getSelectedId() == expertId) {
                    setSelectedId(0);
                } else {
                    setSelectedId(expertId);

                }
                // Rebinds every row, not just the tapped one, so the previous highlight is
                // cleared.
                notifyDataSetChanged();
                if (listener != null) {
                    // After a deselect the listener receives 0 as the id.
                    listener.onExpertSelected(getSelectedId(), position);
                }

            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.top_headview)
        LinearLayout topHeadview;

        /**
         * ButterKnife binds the fields first, because the width change below needs tvExpertName to
         * be set.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams linearParams = tvExpertName.getLayoutParams(); //取控件textView当前的布局参数
            linearParams.width = ViewSizeUtil.getAppScreenWidth(view.getContext()) / 5;// 控件的宽设为屏幕宽度的五分之一
            tvExpertName.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
        }
    }

    /**
     * Called after each tap with the resulting selected id, which is 0 when the tap cleared the
     * selection.
     */
    public interface OnExpertSelectedListener {
        void onExpertSelected(int expertId, int position);
    }


}
