/*
 * Binds WelfareActListInfo.WelfareItem entries to cards in a delegation adapter. It claims any
 * item of that type, inflates the list row, and fills in the image, title and validity text. Each
 * view holder keeps the item it was last bound to, and a click on the row opens that item's url.
 */
package com.lansator.bst.biz.user.welfareAct;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class WelfareActDelegate extends AdapterDelegate<WelfareActListInfo.WelfareItem, WelfareActDelegate.WelfareActViewHolder> {
    @Override
    public WelfareActViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_welfare_act_list, parent, false);
        return new WelfareActViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, WelfareActListInfo.WelfareItem data, RecyclerView.Adapter adapter, WelfareActViewHolder vh, int viewType) {
        ImageLoader.display2(data.getImg(), vh.imageView);
        vh.titleView.setText(data.getTitle());
        // The title is marked selected for valid items, and the status label is shown only for
        // items that are not valid.
        vh.titleView.setSelected(data.isValid());
        vh.validView.setText(data.getValid());
        vh.statusView.setVisibility(data.isValid()? View.GONE:View.VISIBLE);
        // Holders are recycled, so item is reassigned on every bind; this keeps a click pointing
        // at the row's current data.
        vh.item=data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof WelfareActListInfo.WelfareItem;
    }

    static class WelfareActViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CardView cardView;
        private ImageView imageView;
        private TextView titleView;
        private TextView validView;
        private TextView statusView;

        /**
         * item is null until the first bind, and onClick ignores clicks while it is null.
         */
        WelfareActListInfo.WelfareItem item;

        public WelfareActViewHolder(View itemView) {
            super(itemView);
            cardView=(CardView) itemView.findViewById(R.id.group_cv);
            imageView=(ImageView) itemView.findViewById(R.id.img_iv);
            titleView=(TextView) itemView.findViewById(R.id.title_tv);
            validView=(TextView) itemView.findViewById(R.id.valid_tv);
            statusView=(TextView) itemView.findViewById(R.id.status_tv);
            // The whole row is the click target, not just the card or the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click does nothing when the item's url is null or empty.
            if (item!=null&&!TextUtils.isEmpty(item.getUrl()))
            IntentUtils.openUrl(v.getContext(),item.getUrl());
        }
    }
}
