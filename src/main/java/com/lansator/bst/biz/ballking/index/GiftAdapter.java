/*
 * Shows gift list entities as fixed-width cells with an image, a name and a description, and opens
 * the entity's URL when a cell is tapped. Binding stores the entity on the holder, and the click
 * handler reads it back, so a tap acts on the item last bound to that cell. When the tap comes
 * from an Activity, it returns early if AppHelper.checkLoginOrRedirect returns false.
 */
package com.lansator.bst.biz.ballking.index;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class GiftAdapter extends AdapterDelegate<BallKingHome.ListEntity, GiftAdapter.GiftHolder> {

    @Override
    public GiftHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_bk_index_gift, parent, false);
        return new GiftHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, BallKingHome.ListEntity item, RecyclerView.Adapter adapter, GiftHolder holder, int position) {
        ImageLoader.getInstance().display(item.getImg(), holder.imgIv);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.ListEntity;
    }

    static class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgIv;
        TextView nameTv;
        TextView descTv;

        private BallKingHome.ListEntity entity;

        public GiftHolder(View itemView) {
            super(itemView);
            // Inflating with the parent and attachToRoot false gives itemView layout params that
            // can be edited here. The width is a quarter of the app screen width using integer
            // division, so 1081 px becomes 270 px and four cells fit across.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewSizeUtil.getAppScreenWidth(itemView.getContext()) / 4;
            itemView.setLayoutParams(layoutParams);
            imgIv = (ImageView) itemView.findViewById(R.id.img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // entity is null until the first bind, so a tap before then does nothing.
            if (entity == null) {
                return;
            }
            Context context = v.getContext();
            // The login check needs an Activity. From any other context it is skipped, and the URL
            // opens without it.
            if (context instanceof Activity) {
                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }
            }
            // A null or empty URL turns the tap into a no-op once the login check has passed.
            if (!TextUtils.isEmpty(entity.getUrl())) {
                IntentUtils.openUrl(context, entity.getUrl());
            }
        }
    }
}
