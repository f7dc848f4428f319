/*
 * Renders one discounted product tile: image, name, win info, win rate, current price and
 * struck-through original price. Taps go to a GoodClickListener. The tile sits inside the grid
 * built by GoodListItemDelegate, whose holder is the listener; the fragment's own adapter does not
 * register this delegate.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class GoodItemDelegate extends AdapterDelegate<VIPChannelIndexInfo.GoodEntity, GoodItemDelegate.GoodViewHolder> {

    private GoodClickListener listener;

    public void setListener(GoodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_discount_child, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VIPChannelIndexInfo.GoodEntity item, RecyclerView.Adapter adapter, GoodViewHolder viewHolder, int position) {
        ImageLoader.display(item.getImg(), viewHolder.imageView, R.drawable.shape_solid_gray);
        viewHolder.nameView.setText(item.getName());
        viewHolder.winInfoView.setText(item.getWinInfo());
        viewHolder.winRateView.setText(item.getWinRate());
        // Both prices arrive as ready-made strings, so nothing is formatted here.
        viewHolder.priceView.setText(item.getPriceStr());
        viewHolder.oriPriceView.setText(item.getOriPriceStr());

        // Listener and item are refreshed on each bind, so a recycled holder reports the good it
        // now shows.
        viewHolder.listener = listener;
        viewHolder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Claims single GoodEntity objects, which here are the elements of the nested grid's list.
        return items instanceof VIPChannelIndexInfo.GoodEntity;
    }

    static class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView nameView;
        private TextView winInfoView;
        private TextView winRateView;
        private TextView priceView;
        private TextView oriPriceView;

        private GoodClickListener listener;
        private VIPChannelIndexInfo.GoodEntity item;

        public GoodViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            winInfoView = (TextView) itemView.findViewById(R.id.win_info_tv);
            winRateView = (TextView) itemView.findViewById(R.id.win_rate_tv);
            priceView = (TextView) itemView.findViewById(R.id.price_tv);
            oriPriceView = (TextView) itemView.findViewById(R.id.ori_price_tv);
            // setFlags replaces the paint's existing flags, so anti-aliasing is set again
            // alongside strike-through. It is done once per holder because the flags persist
            // across binds.
            oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing until the holder has been bound with a listener.
            if (listener != null && item != null) {
                listener.onGoodClick(item);
            }
        }
    }

    /**
     * Implemented by GoodListViewHolder, which forwards each tap to the fragment.
     */
    public interface GoodClickListener {
        void onGoodClick(VIPChannelIndexInfo.GoodEntity good);
    }
}
