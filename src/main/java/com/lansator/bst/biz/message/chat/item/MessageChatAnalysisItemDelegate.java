/*
 * Renders a chat message carrying a TjListItem as a card inside the base chat layout. The holder
 * inflates its analysis ViewStub and binds the card's views. The delegate then fills the title,
 * deadline, expert, prices and activity description from the item. A message qualifies only when
 * the base delegate accepts it, it has ExtData with show type 8 or 13, and that ExtData has a
 * non-null TjListItem. Tapping the card opens AnalysisDetailActivity for the bound item's id and
 * act type.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class MessageChatAnalysisItemDelegate extends BaseMessageChatDelegate<MessageChatAnalysisItemDelegate.AnalysisHolder> {

    public MessageChatAnalysisItemDelegate(boolean isMySelf) {
        super(isMySelf);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // && evaluates left to right, so the null check on extractExtData runs before getTj is
        // called. A message without ext data is rejected instead of throwing.
        return super.isForViewType(item) && extractExtData(item) != null
                && (matchesShowType(item, 8) || matchesShowType(item, 13)) && extractExtData(item).getTj() != null;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        View itemView = inflater.inflate(layoutRes(), container, false);
        return new AnalysisHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData messageData, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The base class binding runs first. The code below touches only the analysis card views.
        super.onBindViewHolder(items, messageData, adapter, holder, position);
        Context context = holder.itemView.getContext();
        int greenColor = ContextCompat.getColor(context, R.color.main_color);
        ExtData extData = messageData.getExtData();
        TjListItem tj = extData.getTj();

        holder.mTitleTv.setText(tj.getTitleContent(context, greenColor, holder.mTitleTv));
        holder.mDeadlineTv.setText(tj.getOtherInfo());
        // Each optional view is set to VISIBLE or GONE on every bind because holders are recycled.
        // A view hidden for one message must reappear for the next.
        if (TextUtils.isEmpty(tj.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            holder.mExpertTv.setText(tj.getExpertName());
            ImageLoader.displayCircle(tj.getHeadImg(), holder.mExpertIv);
        }

        holder.mPriceTv.setVisibility(View.VISIBLE);
        // Selected state is reset explicitly, since a recycled view can keep whatever selection it
        // had before.
        holder.mPriceTv.setSelected(false);
        // All three prices use the same global_price_unit format string, filled with the raw value
        // from the item.
        holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getPrice()));
        if (TextUtils.isEmpty(tj.getOriginalPrice())) {
            holder.mOriPriceTv.setVisibility(View.GONE);
        } else {
            holder.mOriPriceTv.setVisibility(View.VISIBLE);
            holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getOriginalPrice()));
        }

        if (TextUtils.isEmpty(tj.getVipPrice())) {
            holder.mVipPriceTv.setVisibility(View.GONE);
        } else {
            holder.mVipPriceTv.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getVipPrice()));
        }

        if (TextUtils.isEmpty(tj.getActDesc())) {
            holder.mActDescTv.setVisibility(View.GONE);
        } else {
            holder.mActDescTv.setVisibility(View.VISIBLE);
            holder.mActDescTv.setText(tj.getActDesc());
        }

        // Stored last so that onViewClick opens the item this holder now shows. It stays null
        // until the first bind, and clicks before then are ignored.
        holder.tjItem = tj;
    }

    static class AnalysisHolder extends MessageChatHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.expert_iv)
        ImageView mExpertIv;
        @BindView(R.id.expert_tv)
        TextView mExpertTv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.act_desc_tv)
        TextView mActDescTv;

        private TjListItem tjItem;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = itemView.findViewById(R.id.analysis_vs);
            // The stub must be inflated before ButterKnife.bind, because the bound ids live inside
            // the stub's layout and the required lookups would fail otherwise.
            viewStub.inflate();
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tj_ll)
        public void onViewClick(View v) {
            if (tjItem != null) {
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), tjItem.getId(), tjItem.getActType()));
            }
        }
    }

}
