/*
 * Renders the group-buy header card of the partner page. A row is inflated from
 * item_partner_index_group, and its five child views are looked up once in GroupViewHolder. Each
 * bind copies a GroupEntity's icon, title, button label, description and state into those views.
 * The description and the state both pass through SpanUtil.formatColor with the app's main color,
 * so both get the same styling.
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
 * Description :合伙人拼团部分的View
 *
 */
public class PartnerGroupDelegate extends AdapterDelegate<PartnerIndexInfo.GroupEntity, PartnerGroupDelegate.GroupViewHolder> {

    @Override
    public GroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_group, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Runs for each GroupEntity the adapter shows. The main color is read from the item view's
     * context on every bind rather than being kept in a field, so it always comes from that
     * context's resources.
     */
    @Override
    public void onBindViewHolder(List<?> data, PartnerIndexInfo.GroupEntity item, RecyclerView.Adapter adapter, GroupViewHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.titleView.setText(item.getTitle());
        holder.btnView.setText(item.getBtnName());
        int mainColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);
        Spanned desc = SpanUtil.formatColor(item.getDesc(), new int[]{mainColor});
        holder.descView.setText(desc);
        Spanned state = SpanUtil.formatColor(item.getState(), new int[]{mainColor});
        holder.stateView.setText(state);
    }

    /**
     * Only GroupEntity instances match. That lets the fragment's list mix this row with titles,
     * spacers and other entities without another delegate claiming it.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof PartnerIndexInfo.GroupEntity;
    }

    /**
     * Keeps the child views that are found once per inflated row, so rebinding a recycled row does
     * no further lookups.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView btnView;
        private TextView descView;
        private TextView stateView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            btnView = itemView.findViewById(R.id.btn_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            stateView = itemView.findViewById(R.id.state_tv);
        }
    }
}
