/*
 * Binds a StrategyGroupItem into the larger hot-group card, used in the group fragment's header
 * list and on the group list screen. Binding fills the image, name, price, description and expert
 * strip, and hides parts whose data is empty. It also hides the buy button and price once the item
 * is bought, and rebuilds the row of tj entries. The holder keeps the last bound item and listener
 * and routes taps through them.
 */
package com.lansator.bst.biz.strategy.group;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.home.sport.ExpertContainerLayout;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class StrategyGroupHotDelegate extends AdapterDelegate<StrategyGroupItem, StrategyGroupHotDelegate.HotViewHolder> {
    /**
     * Copied into each holder on bind; holders bound before setListener keep a null listener and
     * ignore clicks.
     */
    private GroupItemListener listener;

    public void setListener(GroupItemListener listener) {
        this.listener = listener;
    }

    @Override
    public HotViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View content = inflater.inflate(R.layout.item_strategy_group_hot, parent, false);
        return new HotViewHolder(content);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyGroupItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, StrategyGroupItem item, RecyclerView.Adapter adapter, HotViewHolder holder, int position) {
        // Set first because bindTjList, at the end of this method, reads holder.item.
        holder.listener = listener;
        holder.item = item;

        ImageLoader.display(item.getImg(), holder.imageIv, R.drawable.shape_solid_gray);
        holder.nameTv.setText(item.getNameStr());

        Context context = holder.itemView.getContext();
        holder.priceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        if (TextUtils.isEmpty(item.getOriPrice())) {
            holder.oriPriceTv.setVisibility(View.GONE);
        } else {
            holder.oriPriceTv.setVisibility(View.VISIBLE);
            String ori = String.format("原价: %sV", item.getOriPrice());
            holder.oriPriceTv.setText(ori);
        }

        if (TextUtils.isEmpty(item.getDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(item.getDesc());
        }

        // A bought item shows neither the buy button nor the price row. Since buyTv is the only
        // tap target besides the card, a bought card can only open details through onGroupItemBuy.
        if (item.isBuy()) {
            holder.buyTv.setVisibility(View.GONE);
            holder.priceLl.setVisibility(View.GONE);
        } else {
            holder.buyTv.setVisibility(View.VISIBLE);
            holder.priceLl.setVisibility(View.VISIBLE);
            holder.buyTv.setText("购买");
        }

        // The expert strip is hidden for an empty list and otherwise handed the whole list.
        if (item.getExpertList().isEmpty()) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);
            holder.expertLayout.setExperts(item.getExpertList());
        }

        // Called last, so the tj rows reflect the item just stored on the holder.
        holder.bindTjList();
    }

    static class HotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageIv;
        TextView profitTv, nameTv, typeTv, priceTv, oriPriceTv, buyTv, descTv;
        LinearLayout infoLl, tjLl, priceLl;

        ExpertContainerLayout expertLayout;

        StrategyGroupItem item;
        GroupItemListener listener;

        HotViewHolder(@NonNull View itemView) {
            super(itemView);

            imageIv = (ImageView) itemView.findViewById(R.id.img_iv);
            profitTv = (TextView) itemView.findViewById(R.id.profit_tv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            oriPriceTv = (TextView) itemView.findViewById(R.id.ori_price_tv);
            buyTv = (TextView) itemView.findViewById(R.id.buy_tv);
            typeTv = (TextView) itemView.findViewById(R.id.type_tv);
            infoLl = (LinearLayout) itemView.findViewById(R.id.info_ll);
            tjLl = (LinearLayout) itemView.findViewById(R.id.tj_ll);
            priceLl = (LinearLayout) itemView.findViewById(R.id.price_ll);
            expertLayout = (ExpertContainerLayout) itemView.findViewById(R.id.expert_layout);
            descTv = ((TextView) itemView.findViewById(R.id.desc_tv));

            // setFlags overwrites all of the paint's flags, so anti-aliasing is set together with
            // the strike-through on the original price.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // 计算大图的高度
            ViewGroup.LayoutParams lp = imageIv.getLayoutParams();
            Context context = itemView.getContext();
            // The image height is screen width minus 40dp, divided by three, and is worked out
            // once per holder. For example, getScreenWidth 1080 and dip2px 120 give (1080 - 120) /
            // 3 = 320; integer division drops any remainder.
            lp.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40)) / 3;
            imageIv.setLayoutParams(lp);

            itemView.setOnClickListener(this);
            buyTv.setOnClickListener(this);
        }

        void bindTjList() {
            // With no bound item, the tj block is hidden and its children are left as they are.
            if (item == null) {
                tjLl.setVisibility(View.GONE);
                return;
            }
            List<TjListItem> tjList = item.getTjList();
            if (tjList.isEmpty()) {
                tjLl.setVisibility(View.GONE);
            } else {
                tjLl.setVisibility(View.VISIBLE);
            }
            // Old rows are removed on every bind because the holder is reused; without this,
            // entries from earlier items would pile up. Each tj entry then gets its own row with
            // title and other info, in list order.
            tjLl.removeAllViews();

            for (TjListItem tj : tjList) {
                // Inflated against tjLl for its layout params but not attached, since addView
                // below attaches it.
                View content = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_strategy_group_hot_tj, tjLl, false);
                TextView titleTv = (TextView) content.findViewById(R.id.title_tv);
                TextView otherInfoTv = (TextView) content.findViewById(R.id.other_info_tv);

                titleTv.setText(tj.getTitle());
                otherInfoTv.setText(tj.getOtherInfo());

                tjLl.addView(content);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Nothing happens before the first bind or without a listener. A tap on buy_tv goes to
            // onGroupItemSelected, and any other tap on the card goes to onGroupItemBuy.
            if (listener != null && item != null) {
                if (id == R.id.buy_tv) {
                    listener.onGroupItemSelected(item);
                } else {
                    listener.onGroupItemBuy(item);
                }
            }
        }
    }
}
