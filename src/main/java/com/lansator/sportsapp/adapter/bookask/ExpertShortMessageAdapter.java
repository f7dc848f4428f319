/*
 * Shows short-message options as fixed-height tiles, keeps exactly one of them selected, and
 * reports taps to an optional listener. selectedPosition starts at 0, so the first tile is
 * selected until another is tapped. A tap stores the tapped position and refreshes every row so
 * the old highlight clears. It then passes that position and this adapter to the listener.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertShortMessage;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 达人短信接口适配器
 */
public class ExpertShortMessageAdapter extends RecyclerView.Adapter<ExpertShortMessageAdapter.InteractVH> {
    private Context context;
    private List<ExpertShortMessage> messages;
    /**
     * Index of the highlighted tile; an int field starts at 0, which selects the first tile before
     * any tap.
     */
    private int selectedPosition;
    private int itemHeight;

    public ExpertShortMessageAdapter(Context context, List<ExpertShortMessage> messages) {
        this.context = context;
        this.messages = messages;
        // The height is 60% of a third of the screen width, with the division done in integers
        // before scaling. For example, width 1080 gives 360 and then 216, while width 1000 gives
        // 333, then 199.8, truncated to 199.
        itemHeight = (int) ((float) (ViewSizeUtil.getAppScreenWidth(context) / 3) * 0.6f);
    }

    public ExpertShortMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public InteractVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_uw_reply_interact, parent, false);
        return new InteractVH(view);
    }

    @Override
    public void onBindViewHolder(final InteractVH holder, int position) {
        // Every row, new or recycled, gets the same computed height on its root layout.
        ViewGroup.LayoutParams layoutParams = holder.rootLl.getLayoutParams();
        layoutParams.height = itemHeight;

        ExpertShortMessage message = getItem(position);
        holder.titleTv.setText(message.getLabel());
        holder.rootLl.setSelected(selectedPosition == position);
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the one passed to onBindViewHolder
                // can be stale. It can be -1 (NO_POSITION) while an update is pending.
                selectedPosition = holder.getAdapterPosition();
                // A full refresh rebinds both the old and the new tile, so each redraws its
                // selected state.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemClick(selectedPosition, ExpertShortMessageAdapter.this);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, ExpertShortMessageAdapter adapter);
    }

    /**
     * The constructor binds the title and root views, so they are set before onBindViewHolder uses
     * them.
     */
    public static class InteractVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public InteractVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
