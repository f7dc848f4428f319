/*
 * Renders one nearby lottery store row: name, address, distance, opening hours and cover image.
 * Each bind stores the item in the holder and makes the holder the row's click listener. A tap
 * opens the store detail screen for the stored id. The bind also tags the row view with a Boolean
 * that is false only at the position just before the adapter's last. isForViewType claims any
 * NearStoreList.Store.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.lotteryStore.StoreDetailActivity;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 附近彩店 item 的委托类
 */

public class NearStoreID extends AdapterDelegate<NearStoreList.Store, NearStoreID.NearStoreVH> {

    @Override
    public NearStoreVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_near_store, parent, false);
        return new NearStoreVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, NearStoreList.Store item, RecyclerView.Adapter adapter, NearStoreVH holder, int position) {
        // The store is set on every bind because recycled holders must not keep a previous row's
        // store for clicks.
        holder.setStore(item);
        holder.itemView.setOnClickListener(holder);
        // With 10 adapter items, showLine is false only at position 8, which is itemCount minus 2.
        // Every other position gets true.
        boolean showLine = (adapter.getItemCount() - 2) != position;
        // The Boolean travels as the view's tag. It is not read in this delegate.
        holder.itemView.setTag(showLine);

        holder.storeNameTv.setText(item.getRemark_name());
        holder.storeAddressTv.setText(item.getAddress());
        holder.distanceTv.setText(item.getRange());
        // The working time is put into a fixed prefix with String.format. A null time prints as
        // "null".
        holder.businessTimeTv.setText(String.format("营业时间：%s", item.getWorking_time()));
        ImageLoader.getInstance().display(item.getCover(), holder.storeLogoIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof NearStoreList.Store;
    }

    static class NearStoreVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.store_logo_iv)
        ImageView storeLogoIv;
        @BindView(R.id.store_name_tv)
        TextView storeNameTv;
        @BindView(R.id.store_address_tv)
        TextView storeAddressTv;
        @BindView(R.id.business_time_tv)
        TextView businessTimeTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;

        public NearStoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private NearStoreList.Store store;

        public void setStore(NearStoreList.Store store) {
            this.store = store;
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a bind has set a store do nothing.
            if (store == null) {
                return;
            }

            Context context = v.getContext();
            Intent intent = StoreDetailActivity.newIntent(context, store.getKefu_id());
            // The new-task flag allows starting the activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
