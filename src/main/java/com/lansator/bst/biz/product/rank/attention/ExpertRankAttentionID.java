/*
 * Renders an ExpertRankAttentionItem as an expert row: avatar, name, hit text, summary, follow
 * state, good-at text, and a preview of the first tj entry with a price label that depends on its
 * status. onCreateViewHolder reuses the shared ExpertRankItemHolder layout, and onBindViewHolder
 * stores the item and the current listener on the holder before filling its views. A tap on the
 * row opens the expert detail screen. A tap on the follow area goes to the AttentionListener along
 * with the holder's adapter position, and whoever set the listener carries out the follow action.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.rank.common.ExpertRankItemHolder;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ColorTextUtil;

import java.util.List;

public class ExpertRankAttentionID extends AdapterDelegate<ExpertRankAttentionItem, ExpertRankAttentionID.ExpertHolder> {
    /**
     * Copied into each holder at bind time, so a later setListener reaches only rows that are
     * bound afterwards.
     */
    private AttentionListener listener;

    public void setListener(AttentionListener listener) {
        this.listener = listener;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = ExpertRankItemHolder.createView(inflater, parent);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> datas, ExpertRankAttentionItem mData, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // Both are saved for onClick, which reads them when the user taps, possibly long after
        // this bind.
        holder.expertItem = mData;
        holder.listener = listener;

        ImageLoader.displayCircle(mData.getHead(), holder.mHeadIv);
        holder.mNameTv.setText(mData.getExpertName());

        // Both branches set visibility explicitly because a recycled holder may still carry the
        // state of the item it showed before.
        if (TextUtils.isEmpty(mData.getHit())) {
            holder.mHitTv.setVisibility(View.GONE);
        } else {
            holder.mHitTv.setVisibility(View.VISIBLE);
            holder.mHitTv.setText(mData.getHit());
        }

        holder.mInfoTv.setText(mData.getSummary());
        holder.mInfoTv.setText(mData.getSummary());

        // The selected state and the label change together, and both are set in each branch so no
        // follow state leaks from a recycled row.
        if (mData.isIsAttention()) {
            holder.mAttentionTv.setSelected(true);
            holder.mAttentionTv.setText("已关注");
        } else {
            holder.mAttentionTv.setSelected(false);
            holder.mAttentionTv.setText("+关注");
        }

        // TextUtils.isEmpty is true for null as well as for empty text, and in either case the
        // whole good-at row is hidden.
        CharSequence sequence = mData.getGoodAtSp(holder.itemView.getContext());

        if (TextUtils.isEmpty(sequence)) {
            holder.mGoodAtLl.setVisibility(View.GONE);
        } else {
            holder.mGoodAtLl.setVisibility(View.VISIBLE);
            holder.mGoodAtTv.setText(sequence);
        }

        List<TjListItem> tj = mData.getTj();
        // Only the first entry is previewed, and an empty list hides the whole preview block.
        if (tj.isEmpty()) {
            holder.mTjLl.setVisibility(View.GONE);
        } else {
            holder.mTjLl.setVisibility(View.VISIBLE);
            TjListItem item = tj.get(0);

            holder.mTjTitleTv.setText(item.getTitle());

            // Both extra price views start hidden, and only the "0" branch may show them again, so
            // they never carry over from a previous item.
            holder.mOriPriceTv.setVisibility(View.GONE);
            holder.mVipPriceTv.setVisibility(View.GONE);

            String s = item.getStatus();
            // A String switch compares with equals, and any status other than the five listed
            // falls to default, which shows only the formatted price.
            switch (s) {
                case "0":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    // The price is formatted through global_price_unit, prefixed with a bracketed
                    // label, and then passed to ColorTextUtil.colorBracketText with a single
                    // color.
                    String priceText = String.format("[价格:] %s", holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));

                    holder.mPriceTv.setText(ColorTextUtil.colorBracketText(priceText, new int[]{0xff999999}));

                    // The original price appears only when non-empty and is drawn with the
                    // strike-through set in the holder's constructor.
                    if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                        holder.mOriPriceTv.setVisibility(View.VISIBLE);
                        holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                    }

                    if (!TextUtils.isEmpty(item.getVipPrice())) {
                        holder.mVipPriceTv.setVisibility(View.VISIBLE);
                        holder.mVipPriceTv.setText(String.format("VIP: %s", holder.itemView.getResources().getString(R.string.global_price_unit, item.getVipPrice())));
                    }

                    break;
                case "3":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("可查阅");
                    break;
                case "1":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    // Status "1" is the only case that marks the price view selected.
                    holder.mPriceTv.setSelected(true);
                    holder.mPriceTv.setText("已查阅");
                    break;
                case "2":
                    // Status "2" hides the price label entirely.
                    holder.mPriceTv.setVisibility(View.GONE);
                    break;
                case "4":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("限免");
                    break;
                default:
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
                    break;
            }

        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertRankAttentionItem;
    }

    /**
     * Receives taps on the follow area; the position comes from getAdapterPosition, which can be
     * RecyclerView.NO_POSITION (-1) while the row is being removed or laid out again.
     */
    interface AttentionListener {
        void onAttentionClick(ExpertRankAttentionItem item, int position);
    }

    static class ExpertHolder extends ExpertRankItemHolder {
        private ExpertRankAttentionItem expertItem;

        AttentionListener listener;

        public ExpertHolder(@NonNull View itemView) {
            super(itemView);
            // Done once per holder because these settings stay with the views across rebinds;
            // setFlags replaces the paint's flags with just strike-through and anti-alias.
            mValueLl.setVisibility(View.GONE);
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        @OnClick({R.id.item_ll, R.id.attention_fl})
        public void onClick(View v) {
            // A tap before any bind is ignored.
            if (null == expertItem) {
                return;
            }
            Context context = itemView.getContext();
            int id = v.getId();
            // The clicked view's id decides the action: the row opens expert details by expert id,
            // and the follow area defers to the listener.
            if (id == R.id.item_ll) {
                context.startActivity(ExpertDetailActivity.createIntent(context, expertItem.getExpertId()));
            } else if (id == R.id.attention_fl) {
                // When no listener is set, a tap on the follow area does nothing.
                if (null != listener) {
                    listener.onAttentionClick(expertItem, getAdapterPosition());
                }
            }
        }
    }

}
