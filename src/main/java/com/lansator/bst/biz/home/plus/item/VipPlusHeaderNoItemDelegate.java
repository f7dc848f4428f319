/*
 * Displays the VIP header for users whose user entry reports isPlus false: a highlighted
 * description, a privileges grid and a price, with description and apply taps sent to a
 * HeaderActionListener. isForViewType picks the item, onCreateViewHolder inflates
 * item_vip_plus_header_no, and onBindViewHolder fills the holder and hands it the delegate's
 * current listener. The holder keeps its own privilege adapter and the last bound list, so it does
 * not rebuild the grid when the data repeats.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class VipPlusHeaderNoItemDelegate extends AdapterDelegate<VipPlusIndexInfo, VipPlusHeaderNoItemDelegate.HeaderHolder> {

    /**
     * Copied into each holder during bind, so setListener affects a holder only when it is next
     * bound.
     */
    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_vip_plus_header_no, parent, false);
        return new HeaderHolder(layout);
    }

    @Override
    public void onBindViewHolder(List<?> mItems, VipPlusIndexInfo item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {

        VipPlusIndexInfo.UserEntity userEntity = item.getUser();
        if (userEntity != null) {
            int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.product_vip_main);
            holder.mDescTv.setText(SpanUtil.highlight(userEntity.getDesc(), new int[]{color}));
        } else {
            // Cleared when the user entry is missing, so a reused holder drops the previous
            // description.
            holder.mDescTv.setText("");
        }

        holder.bindPrivileges(item.getPrivileges());

        // Shown even without a user entry, because getPriceSp is read from the top-level item.
        holder.mPriceTv.setText(item.getPriceSp());

        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof VipPlusIndexInfo) {
            VipPlusIndexInfo info = (VipPlusIndexInfo) item;
            // A null user entry returns false here and in the member header delegate, so neither
            // header delegate accepts such an item.
            if (info.getUser() != null) {
                return !info.getUser().isPlus();
            }
        }
        return false;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Null until the first bind, so onClick ignores taps before then.
         */
        private HeaderActionListener listener;

        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.privileges_rv)
        RecyclerView mPrivilegesRv;
        @BindView(R.id.apply_tv)
        TextView mApplyTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.apply_ll)
        LinearLayout mApplyLl;

        private LoadMoreDelegationAdapter privilegeAdapter;
        private List<VipPlusIndexInfo.PrivilegesEntity> privileges;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Created once per holder, registered with the privilege delegate, and attached to the
            // grid on the first list change.
            privilegeAdapter = new LoadMoreDelegationAdapter(false, null);
            privilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());
        }

        @OnClick({R.id.desc_tv, R.id.apply_ll})
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            switch (v.getId()) {
                case R.id.desc_tv:
                    listener.onDescClick();
                    break;
                case R.id.apply_ll:
                    listener.onApplyClick();
                    break;
                default:
                    break;
            }
        }

        private void bindPrivileges(List<VipPlusIndexInfo.PrivilegesEntity> privileges) {
            // Skips the rework when ListUtils.listsEqual reports that the new list matches the
            // stored one; otherwise the list is stored before the column count is taken from it.
            if (ListUtils.listsEqual(this.privileges, privileges)) {
                return;
            }

            this.privileges = privileges;

            // Two columns, or one per item below four, e.g. 2 items give 2 columns. An empty list
            // gets 1 column and a null list fails at size().
            int spanCount = 2;
            if (this.privileges.size() < 4) {
                spanCount = Math.max(1, this.privileges.size());
            }

            // The layout manager is replaced on each change because the column count follows the
            // list size; setItems then hands the list to the adapter.
            mPrivilegesRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            mPrivilegesRv.setAdapter(privilegeAdapter);
            privilegeAdapter.setItems(this.privileges);
        }
    }
}
