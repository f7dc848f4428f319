/*
 * Binds one recommendation row: title, optional grade icon and league, an info line, and a price
 * area chosen by the item's status string. The shadowed or plain layout is fixed when the delegate
 * is constructed. Each bind copies the listener and the item onto the holder. A tap calls that
 * listener when one is set; otherwise it opens the analysis detail screen for the item id.
 * OnItemClickListener is the same callback type ExpertTjDelegate uses to pass row clicks outward.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 推荐tab - 专家推荐
 */

public class TjItemDelegate extends AdapterDelegate<TjListItem, TjItemDelegate.TjItemViewHolder> {

    /**
     * When null, a row tap starts AnalysisDetailActivity directly instead of calling back.
     */
    private OnItemClickListener listener;
    /**
     * Fixed for the life of the delegate, so every holder it creates uses the same layout.
     */
    private boolean showShadow;

    public TjItemDelegate(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TjItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(showShadow?R.layout.item_home_recommend_expert_tj_shadow:R.layout.item_home_recommend_expert_tj, parent, false);
        return new TjItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, TjItemViewHolder holder, int position) {
        holder.titleView.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            holder.gradeIcon.setVisibility(View.GONE);
        } else {
            holder.gradeIcon.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getGradeIcon(), holder.gradeIcon, 0);
        }

        if (TextUtils.isEmpty(item.getLeague())) {
            holder.leagueView.setVisibility(View.GONE);
        } else {
            holder.leagueView.setVisibility(View.VISIBLE);
            holder.leagueView.setText(item.getLeague());
        }

        holder.timeView.setText(item.getOtherInfo());

        // Java's switch on a String throws NullPointerException for null, so status must be
        // non-null. The three optional price views are reset first so each case only turns on what
        // it needs, while priceView's visibility is set inside every case.
        String status = item.getStatus();
        holder.vipPriceView.setVisibility(View.GONE);
        holder.readView.setVisibility(View.GONE);
        holder.originalPriceView.setVisibility(View.GONE);
        switch (status) {
            // For status "0", the price is always shown, and the vip price and struck-through
            // original price are added only when their strings are non-empty.
            case "0":

                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setSelected(false);
                // global_price_unit is formatted with the price string as its single argument.
                holder.priceView.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));

                //如果vip价格不为空，显示

                if(!TextUtils.isEmpty(item.getVipPrice())){
                    holder.vipPriceView.setVisibility(View.VISIBLE);
                    holder.vipPriceView.setText(holder.itemView.getResources()
                            .getString(R.string.global_price_unit, item.getVipPrice()));
                }
                //如果原价格不为空，显示

                if(!TextUtils.isEmpty(item.getOriginalPrice())){
                    holder.originalPriceView.setVisibility(View.VISIBLE);
                    holder.originalPriceView.setText(holder.itemView.getContext()
                            .getString(R.string.global_price_unit, item.getOriginalPrice()));
                }

                break;
            // For status "1", the price is hidden and only the read view is shown.
            case "1":

                holder.priceView.setVisibility(View.GONE);
                holder.readView.setVisibility(View.VISIBLE);
                break;
            case "4":// 限免

                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setSelected(false);
                holder.priceView.setText("限免");
                break;
            // For status "3", the price view shows a fixed label instead of an amount.
            case "3":

                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setSelected(false);
                holder.priceView.setText("可查阅");
                break;
            // For status "2", the whole price area stays hidden.
            case "2":

                holder.priceView.setVisibility(View.GONE);
                holder.readView.setVisibility(View.GONE);
                break;
            // Any other status, including unknown codes, shows the plain formatted price like "0"
            // does, but never the vip or original price.
            default:

                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setSelected(false);
                holder.priceView.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
                break;
        }


        // Copied here so the holder's onClick uses the current item and the delegate's current
        // listener.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only TjListItem entries are routed to this delegate.
        return items instanceof TjListItem;
    }


    static class TjItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView titleView;
        private ImageView gradeIcon;
        private TextView leagueView;
        private TextView originalPriceView;
        private TextView timeView;
        private TextView vipPriceView;
        private TextView priceView;
        private TextView readView;

        private OnItemClickListener listener;
        private TjListItem item;

        public TjItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            gradeIcon = itemView.findViewById(R.id.grade_iv);
            leagueView = itemView.findViewById(R.id.league_tv);
            timeView = itemView.findViewById(R.id.time_tv);
            vipPriceView = itemView.findViewById(R.id.vip_price_tv);
            priceView = itemView.findViewById(R.id.price_tv);
            readView = itemView.findViewById(R.id.read_tv);
            originalPriceView = itemView.findViewById(R.id.ori_price_tv);


            // setFlags replaces all paint flags with strike-through plus anti-alias. This is set
            // once per holder and persists across rebinds, so the original price is always drawn
            // struck through.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks that arrive before the first bind are ignored.
            if (item == null) return;

            if (listener == null) {

                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));

            } else {
                listener.onItemClick(item);
            }
        }
    }


    /**
     * Also implemented by ExpertTjDelegate's view holder to receive row taps from its nested list.
     */
    public interface OnItemClickListener {

        void onItemClick(TjListItem item);
    }
}
