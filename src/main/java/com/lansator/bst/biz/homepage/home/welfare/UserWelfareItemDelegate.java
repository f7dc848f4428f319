/*
 * Shows each UserWelfareItem as a row with an icon, a description and a button whose label depends
 * on the item type. A tap on the button reaches the holder, which passes its adapter position, its
 * item and itself to the listener set on this delegate. The listener and the item are copied into
 * the holder at bind time, so a listener set later only reaches rows bound after that.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe:福利项的代理
 */
public class UserWelfareItemDelegate extends AdapterDelegate<UserWelfareItem, UserWelfareItemDelegate.WelfareHolder> {

    private WelfareClickListener clickListener;

    public void setClickListener(WelfareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public WelfareHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_user_welfare_list, parent, false);
        return new WelfareHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull UserWelfareItem bean, RecyclerView.Adapter adapter, @NonNull WelfareHolder holder, int position) {
        // item数据的填充
        ImageLoader.display2(bean.getIcon(), holder.mIconIv);
        holder.mDescTv.setText(bean.getDesc());
        // Every bind resets the button to enabled, since a recycled holder may come back with a
        // state left by the listener, which receives the holder.
        holder.mGetTv.setEnabled(true);
        // TextUtils.equals tolerates null, so an item with no type gets the 领取 label.
        if (TextUtils.equals(UserWelfareItem.TYPE_RECHARGE, bean.getType())) {
            // 充值按钮
            holder.mGetTv.setText("充值");
        }else {
            holder.mGetTv.setText("领取");
        }
        holder.item = bean;
        holder.clickListener = this.clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserWelfareItem;
    }

    public interface WelfareClickListener{
        /** 按钮点击事件 */
        void onItemClick(int pos, UserWelfareItem item, WelfareHolder holder);
    }

    static class WelfareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private WelfareClickListener clickListener;
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;
        private UserWelfareItem item;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mGetTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is reported before the first bind, while item is still null.
            // getAdapterPosition may return RecyclerView.NO_POSITION if the row is pending
            // removal.
            if (item != null && clickListener != null){
                clickListener.onItemClick(getAdapterPosition(), item, this);
            }
        }
    }
}
