/*
 * Displays the VIP header for users whose user entry reports isPlus: the signed-in user's avatar
 * and nickname, a highlighted description and validity text, a price, and a grid of privileges
 * shown by a nested RecyclerView. The outer adapter calls isForViewType, then onCreateViewHolder,
 * then onBindViewHolder. Each bind copies the delegate's listener into the holder, whose onClick
 * sends description and apply taps to it. The holder owns its own privilege adapter and remembers
 * the last privilege list, so repeated binds with a matching list skip rebuilding the grid.
 */
package com.lansator.bst.biz.home.plus.item;

import android.content.Context;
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
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Des:Vip+主页面Header
 */
public class VipPlusHeaderBuyItemDelegate extends AdapterDelegate<VipPlusIndexInfo, VipPlusHeaderBuyItemDelegate.HeaderHolder> {

    /**
     * Set through setListener and read only at bind time, so a change reaches a holder on its next
     * bind.
     */
    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_vip_plus_header_buy, parent, false);
        return new HeaderHolder(layout);
    }

    @Override
    public void onBindViewHolder(List<?> mItems, VipPlusIndexInfo item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The avatar and name come from the signed-in user held by UserManager, not from the bound
        // item.
        User user = UserManager.getInstance().getUser(context);
        ImageLoader.displayCircle(user.getIcon(), holder.mIconIv);
        holder.mNameTv.setText(user.getNickName());

        VipPlusIndexInfo.UserEntity userEntity = item.getUser();
        if (userEntity != null) {
            int color = ContextCompat.getColor(context, R.color.product_vip_main);
            holder.mDescTv.setText(SpanUtil.highlight(userEntity.getDesc(), new int[]{color}));
            holder.mValidTv.setText(userEntity.getValid());
        } else {
            // Both texts are blanked when the item has no user entry, so a recycled holder shows
            // no text from its previous item.
            holder.mDescTv.setText("");
            holder.mValidTv.setText("");
        }

        holder.bindPrivileges(item.getPrivileges());

        holder.mPriceTv.setText(item.getPriceSp());

        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof VipPlusIndexInfo) {
            VipPlusIndexInfo info = (VipPlusIndexInfo) item;
            // A null user entry matches neither this delegate nor the other header delegate, which
            // accepts only isPlus false.
            if (info.getUser() != null) {
                return info.getUser().isPlus();
            }
        }
        return false;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Null until the first bind, so onClick ignores any tap before then.
         */
        HeaderActionListener listener;

        @BindView(R.id.icon_iv)
        CircleImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.valid_tv)
        TextView mValidTv;
        @BindView(R.id.privileges_rv)
        RecyclerView mPrivilegesRv;
        @BindView(R.id.apply_tv)
        TextView mApplyTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.apply_ll)
        LinearLayout mApplyLl;

        /**
         * One adapter per holder, set up with the privilege item delegate so each PrivilegesEntity
         * gets its own cell.
         */
        private LoadMoreDelegationAdapter privilegeAdapter;
        private List<VipPlusIndexInfo.PrivilegesEntity> privileges;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            privilegeAdapter = new LoadMoreDelegationAdapter(false, null);
            privilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());
        }

        @OnClick({R.id.apply_ll, R.id.desc_tv})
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
            // Skips rebuilding when ListUtils.listsEqual reports that the stored and new lists
            // match, so rebinding the same data keeps the current grid.
            if (ListUtils.listsEqual(this.privileges, privileges)) {
                return;
            }

            this.privileges = privileges;

            // Two columns by default; fewer than four items use one column per item, e.g. 3 items
            // give 3 columns, 5 items give 2. An empty list gives a span count of 1, and a null
            // list fails at size().
            int spanCount = 2;
            if (this.privileges.size() < 4) {
                spanCount = Math.max(1, this.privileges.size());
            }

            // A new GridLayoutManager is made on every change, since the column count depends on
            // the list size.
            mPrivilegesRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            mPrivilegesRv.setAdapter(privilegeAdapter);
            privilegeAdapter.setItems(this.privileges);
        }
    }
}
