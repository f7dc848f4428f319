/*
 * Shows financial-center entries in a RecyclerView as square cells one third of the screen wide,
 * each with an icon, a name and a count badge. The constructor works out the cell size once.
 * onCreateViewHolder inflates the row, and its holder binds the child views; onBindViewHolder then
 * fills them from the list item at that position. A tap on a cell is forwarded to the listener
 * registered through setOnItemClickListener, if one is set.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.FinancialCenter;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class  FinancialCenterAdapter extends RecyclerView.Adapter<FinancialCenterAdapter.FinancialCenterVH> {
    private Activity activity;
    private List<FinancialCenter> items;
    private int itemSize;

    private OnItemClickListener listener;

    public FinancialCenterAdapter(Activity activity, List<FinancialCenter> items) {
        this.items = items;
        this.activity = activity;

        // Computed once from the screen width so that three cells fill a row; on a 1080 px wide
        // screen each cell is 360 px square.
        itemSize = ViewSizeUtil.getAppScreenWidth(activity) / 3;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FinancialCenterVH holder, int position) {
        final FinancialCenter item = items.get(position);

        holder.msgNumberTv.setText(item.getNum());
        holder.nameTv.setText(item.getName());

        // Only a count equal to the text "0" hides the badge; every other value keeps it shown.
        boolean hasNum = !"0".equals(item.getNum());
        holder.msgNumberTv.setVisibility(hasNum ? View.VISIBLE : View.GONE);

        // The layout params object is changed in place, so the root becomes itemSize square on the
        // next layout pass.
        ViewGroup.LayoutParams layoutParams = holder.rootLl.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;

        // The icon is decoded at 48 dp in each direction, and the default face drawable stands in
        // while it loads or after a failed load.
        com.bumptech.glide.Glide.with(activity).load(item.getIcon())
                .placeholder(R.drawable.default_face)
                .error(R.drawable.default_face)
                .override((int) ViewSizeUtil.dipToPx(activity, 48.0F), (int) ViewSizeUtil.dipToPx(activity, 48.0F))
                .into(holder.logoIv);

        // The listener is replaced on every bind, so a recycled row reports its current item; taps
        // made before a listener is set do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public FinancialCenterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_financial_center, parent, false);
        return new FinancialCenterVH(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class FinancialCenterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.msg_number_tv)
        TextView msgNumberTv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public FinancialCenterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FinancialCenter center);
    }
}
