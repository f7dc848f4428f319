/*
 * Feeds a RecyclerView with a list of recommendation rows, where each row's own entity decides
 * whether it is a title image or a product card. onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder casts the holder back to the same class and fills it. A card shows
 * either a detail section or a purchase preview, depending on the entity's expire and read flags.
 * Clicks on the card, pay button, price area and subscribe label all go through one
 * ItemClickListener per bind. That listener routes them by view id to the ItemActionListener given
 * through setListener.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.recommend.SingleListInfo;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * These values must match what ListEntity.getViewType returns. For any other value
     * onCreateViewHolder returns null, and onBindViewHolder binds nothing.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * The constructor replaces this initial list with the caller's list reference. Later changes
     * the caller makes to that list are seen here once the adapter is notified. A null argument
     * makes getItemCount throw NullPointerException.
     */
    private List<SingleListInfo.ListEntity> entities = new ArrayList<>();
    private Context context;

    public RecommendSingleAdapter(Context context, List<SingleListInfo.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Row type comes from the data, so the order of titles and cards is set by whoever builds the
     * list.
     */
    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleListInfo.ListEntity entity = entities.get(position);
        // The cast below matches the holder class that onCreateViewHolder built for this same type
        // value.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE:
                bindTitleHolder((TitleHolder) holder, entity);
                break;

            case TYPE_ITEM:
                bindSingleHolder((SingleHolder) holder, entity, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_TITLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_single_title, parent, false);
                return new TitleHolder(itemView);

            case TYPE_ITEM:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_single, parent, false);
                return new SingleHolder(itemView);
        }

        // Reached only for a view type other than TYPE_TITLE or TYPE_ITEM.
        return null;
    }

    /**
     * May be null. ItemClickListener then drops every click.
     */
    private ItemActionListener listener;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    private void bindTitleHolder(TitleHolder holder, SingleListInfo.ListEntity entity) {
        holder.titleIv.setImageResource(entity.getTitleResId());
    }

    private void bindSingleHolder(SingleHolder holder, SingleListInfo.ListEntity entity, int position) {
        // A fresh listener per bind captures this row's position and entity. A recycled holder
        // therefore reports the row it currently shows, not the one it showed before.
        ItemClickListener listener = new ItemClickListener(position, entity);

        // Reset to VISIBLE first because a recycled holder may still have this view GONE from an
        // earlier row. Seq "1", "2" and "3" pick a rank badge, and any other value hides it. A
        // null seq throws NullPointerException from the string switch.
        holder.numIv.setVisibility(View.VISIBLE);
        switch (entity.getSeq()) {
            case "1":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_one);
                break;

            case "2":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_two);
                break;

            case "3":
                holder.numIv.setImageResource(R.drawable.icon_recommend_single_three);
                break;

            default:
                holder.numIv.setVisibility(View.GONE);
                break;
        }

        // The 4 dp corner radius is converted to pixels for the current screen density. The
        // drawable given is the placeholder.
        ImageLoadUtil.getInstance().displayRounded(entity.getImg(), holder.imgIv, AbViewUtil.dip2px(context, 4), R.drawable.imgdefaultb);

        holder.goldIv.setVisibility(entity.isGold() ? View.VISIBLE : View.GONE);
        holder.readTv.setVisibility(entity.isRead() ? View.VISIBLE : View.GONE);
        holder.hitIv.setVisibility(entity.isHit() ? View.VISIBLE : View.GONE);
        holder.nameTv.setText(entity.getProductName());

        // Both visibility branches are set explicitly so that a reused holder does not keep the
        // state of the previous row.
        if (TextUtils.isEmpty(entity.getWinInfo())) {
            holder.winCountTv.setVisibility(View.GONE);
        } else {
            holder.winCountTv.setVisibility(View.VISIBLE);
            holder.winCountTv.setText(entity.getWinInfo());
        }

        if (TextUtils.isEmpty(entity.getProductType())) {
            holder.productTypeTv.setVisibility(View.GONE);
        } else {
            holder.productTypeTv.setVisibility(View.VISIBLE);
            holder.productTypeTv.setText(entity.getProductType());
        }

        // An expired or already read entry shows the full detail section. Otherwise the purchase
        // preview is shown and the detail section is hidden.
        if (entity.isExpire() || entity.isRead()) {
            holder.notPayLayout.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.VISIBLE);

            holder.againstTv.setText(entity.getDetailAgainst(context));
            holder.recommendTv.setText(entity.getDetailTj(context));
            holder.analysisTv.setText(entity.getDetailAnalysis(context));

            if (TextUtils.isEmpty(entity.getSign())) {
                holder.signTv.setVisibility(View.GONE);
            } else {
                holder.signTv.setVisibility(View.VISIBLE);
                holder.signTv.setText(entity.getSign());
            }

        } else {
            holder.notPayLayout.setVisibility(View.VISIBLE);
            holder.detailLayout.setVisibility(View.GONE);

            holder.notPayReadCountTv.setText(entity.getSign());
            String info = entity.getMatchTime() + " " + entity.getTjType();
            holder.notPayInfoTv.setText(info);

            // When there are readers the text set just above is replaced by the count, for example
            // persons "12" gives "已有12人查阅". Otherwise the view is hidden.
            if (entity.hasReadPerson()) {    // 有阅读人数
                holder.notPayReadCountTv.setVisibility(View.VISIBLE);
                String count = String.format("已有%s人查阅", entity.getPersons());
                holder.notPayReadCountTv.setText(count);
            } else {
                holder.notPayReadCountTv.setVisibility(View.GONE);
            }

            // 价格
            holder.lotteryTypeTv.setText(entity.getTjType());
            // The price is passed as the format argument of a string resource, so the unit and
            // layout of the price text come from resources.
            String priceStr = context.getString(R.string.global_price_unit, entity.getPrice());
            holder.priceTv.setText(priceStr);

            // The tag carries the entity, and clicks on the price area are treated like the pay
            // button.
            holder.priceLayout.setTag(entity);
            holder.priceLayout.setOnClickListener(listener);
        }

        // One listener serves several views. onClick tells them apart by view id, and the row's
        // own view falls through to onItemClick.
        holder.itemView.setOnClickListener(listener);
        holder.payBtn.setOnClickListener(listener);

        // The selected state drives any state-dependent background or text color. The left icon is
        // removed when subscribed and restored otherwise, so a recycled row never shows the wrong
        // icon.
        if (entity.isReceive()) {
            holder.subscribeTv.setSelected(true);
            holder.subscribeTv.setText("已订阅");
            holder.subscribeTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            holder.subscribeTv.setText("订阅");
            int resId = R.drawable.icon_single_subscription;
            holder.subscribeTv.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
            holder.subscribeTv.setSelected(false);
        }
        holder.subscribeTv.setOnClickListener(listener);
    }

    /**
     * Looks up its single view directly in the constructor instead of using generated binding.
     */
    static class TitleHolder extends RecyclerView.ViewHolder{
        ImageView titleIv;

        public TitleHolder(View itemView) {
            super(itemView);
            titleIv = (ImageView) itemView.findViewById(R.id.title_iv);
        }
    }

    /**
     * Fields are package-private so that the generated binding class can assign them.
     * ButterKnife.bind fills them before any bind call reads them.
     */
    static class SingleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.product_type_tv)
        TextView productTypeTv;
        @BindView(R.id.not_pay_read_count_tv)
        TextView notPayReadCountTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.not_pay_info_tv)
        TextView notPayInfoTv;
        @BindView(R.id.pay_btn)
        Button payBtn;
        @BindView(R.id.not_pay_layout)
        RelativeLayout notPayLayout;
        @BindView(R.id.against_tv)
        TextView againstTv;
        @BindView(R.id.recommend_tv)
        TextView recommendTv;
        @BindView(R.id.sign_tv)
        TextView signTv;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.detail_layout)
        RelativeLayout detailLayout;
        @BindView(R.id.num_iv)
        ImageView numIv;
        @BindView(R.id.hit_iv)
        ImageView hitIv;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.lottery_type_tv)
        TextView lotteryTypeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.subscribe_tv)
        TextView subscribeTv;

        SingleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static, so it reads the adapter's listener at click time. A listener set after binding
     * still receives clicks.
     */
    public class ItemClickListener implements View.OnClickListener{
        private int position;
        private SingleListInfo.ListEntity entity;

        public ItemClickListener(int position, SingleListInfo.ListEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;

            // The pay button and the price area both count as a purchase action.
            if (v.getId() == R.id.pay_btn || v.getId() == R.id.price_layout) {
                listener.onPayClick(entity, position);

            } else if (v.getId() == R.id.subscribe_tv) {
                listener.onSubscribeClick(entity, position);

            } else {
                listener.onItemClick(entity, position);
            }
        }
    }

    /**
     * Implemented by the host to react to row clicks. Each method receives the entity and the
     * adapter position captured when the row was bound.
     */
    public interface ItemActionListener{
        void onItemClick(SingleListInfo.ListEntity entity, int position);

        void onPayClick(SingleListInfo.ListEntity entity, int position);

        void onSubscribeClick(SingleListInfo.ListEntity entity, int position);
    }
}
