/*
 * Renders each earn card on the partner page and forwards taps on its button to a
 * ShareClickListener. setListener stores the listener on the delegate. Every bind copies that
 * listener, together with the bound EarnEntity, into the row's ShareViewHolder, and the holder's
 * click handler passes the entity back. The icon, title, image, button label and main-color
 * description all come from the entity.
 */
package com.lansator.bst.biz.user.partner;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description :合伙人轻松赚现金的View
 *
 */
public class PartnerShareDelegate extends AdapterDelegate<PartnerIndexInfo.EarnEntity, PartnerShareDelegate.ShareViewHolder> {
    /**
     * Stays null until setListener is called. Each row keeps the value it received at its own most
     * recent bind.
     */
    private ShareClickListener listener;

    public void setListener(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_share, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, PartnerIndexInfo.EarnEntity item, RecyclerView.Adapter adapter, ShareViewHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.titleView.setText(item.getTitle());
        ImageLoader.display(item.getImg(), holder.imgView, R.drawable.shape_solid_gray);
        int mainColor = ContextCompat.getColor(holder.descView.getContext(), R.color.main_color);
        Spanned desc = SpanUtil.formatColor(item.getDesc(), new int[]{mainColor});
        holder.shareView.setText(item.getBtnName());
        holder.descView.setText(desc);
        // Listener and entity are rewritten on every bind. This makes a recycled row report the
        // item it currently shows, not the one it showed before.
        holder.listener = listener;
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof PartnerIndexInfo.EarnEntity;
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;
        private TextView titleView;
        private TextView shareView;
        private ImageView imgView;
        private TextView descView;
        ShareClickListener listener;
        PartnerIndexInfo.EarnEntity entity;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            shareView = itemView.findViewById(R.id.share_tv);
            imgView = itemView.findViewById(R.id.img_iv);
            descView = itemView.findViewById(R.id.desc_tv);
            shareView.setOnClickListener(this);
        }

        /**
         * Ignores taps until the holder has been bound with both a listener and an entity. A row
         * bound before setListener was called therefore does nothing when tapped.
         */
        @Override
        public void onClick(View v) {
            if (listener != null && entity != null) {
                listener.onShareClick(entity);
            }
        }
    }

    /**
     * Implemented by the partner fragment, which decides what each tapped entry does.
     */
    public interface ShareClickListener {
        void onShareClick(PartnerIndexInfo.EarnEntity entity);
    }
}
