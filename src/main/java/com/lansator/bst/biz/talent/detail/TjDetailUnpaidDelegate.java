/*
 * Renders the row shown when the viewer has not bought the recommendation: a tagged title, an
 * optional preview, a price line and a buy button. It claims UnpaidItem rows. Taps on the preview
 * or the button go through the holder to the delegate's OnBuyClickListener, which the fragment
 * sets before adding the delegate. UnpaidItem carries the buy info, tj entity and title, and
 * builds the tag-plus-title text itself.
 */
package com.lansator.bst.biz.talent.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.span.RoundRectBorderSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class TjDetailUnpaidDelegate extends AdapterDelegate<TjDetailUnpaidDelegate.UnpaidItem, TjDetailUnpaidDelegate.UnpaidHolder> {
    /**
     * Set once on the delegate and copied into each holder at bind time.
     */
    private OnBuyClickListener listener;

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UnpaidHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_detail_unpaid, parent, false);
        return new UnpaidHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, UnpaidItem item, RecyclerView.Adapter adapter, UnpaidHolder holder, int position) {
        holder.bind(item);
        // Assigned after bind and outside its same-item check, so a holder always carries the
        // current listener even when bind returns early.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UnpaidItem;
    }

    /**
     * Implemented by the fragment, whose onBuyClick starts payment.
     */
    public interface OnBuyClickListener{
        void onBuyClick();
    }

    static class UnpaidHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleTv;
        private TextView previewTv;
        private TextView priceTv;
        private TextView buyTv;

        private OnBuyClickListener listener;

        private UnpaidItem item;

        public UnpaidHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            previewTv = (TextView) itemView.findViewById(R.id.preview_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            buyTv = (TextView) itemView.findViewById(R.id.buy_tv);
            buyTv.setOnClickListener(this);
            previewTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The preview and the buy button lead to the same action. Without a listener, the
            // click is ignored.
            if (id == R.id.preview_tv ||
                    id == R.id.buy_tv) {
                if(listener==null){
                    return;
                }

                listener.onBuyClick();
            }
        }

        private void bind(UnpaidItem item) {
            // Skipped for the same instance. The fragment builds a new UnpaidItem on each detail
            // load, so reloads still rebind.
            if (this.item == item) return;
            Context context = itemView.getContext();
            this.item = item;

            titleTv.setText(this.item.buildTitle(context));

            TjDetailInfo.TjEntity tjEntity = this.item.getTjEntity();
            TjDetailInfo.BuyInfoEntity buyInfoEntity = item.getBuyInfo();

            // The preview is hidden when there is no tj entity or its preview text is empty.
            // getPreviewSp supplies the styled text.
            if (tjEntity == null || TextUtils.isEmpty(tjEntity.getPreview())) {
                previewTv.setVisibility(View.GONE);
            } else {
                previewTv.setVisibility(View.VISIBLE);
                previewTv.setText(tjEntity.getPreviewSp(context));
            }

            // The act text goes through colorBrackets with the main color.
            Spanned spannedItem = SpanUtil.colorBrackets(buyInfoEntity.getAct(),
                    new int[]{ContextCompat.getColor(context, R.color.main_color)});

            priceTv.setText(spannedItem);

            // The button label is the price string resource formatted with the price, followed by
            // a suffix.
            String priceStr = String.format("%s购买",context.getString(R.string.global_price_unit,buyInfoEntity.getPrice()));

            buyTv.setText(priceStr);
        }

    }

    public static class UnpaidItem {
        TjDetailInfo.BuyInfoEntity buyInfo;
        TjDetailInfo.TjEntity tjEntity;
        String title;

        public TjDetailInfo.BuyInfoEntity getBuyInfo() {
            return buyInfo;
        }

        public TjDetailInfo.TjEntity getTjEntity() {
            return tjEntity;
        }

        public void setBuyInfo(TjDetailInfo.BuyInfoEntity buyInfo) {
            this.buyInfo = buyInfo;
        }

        public void setTjEntity(TjDetailInfo.TjEntity tjEntity) {
            this.tjEntity = tjEntity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns empty text when there is no tj entity or no type name, and the title is appended
         * only after a type name. For example, type name "X" becomes the tag " X " with the span
         * covering indices 0 to 3, followed by a space and the title.
         */
        public CharSequence buildTitle(Context context) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (tjEntity != null) {
                if (!TextUtils.isEmpty(tjEntity.getTjTypeName())) {
                    String name = String.format(" %s ", tjEntity.getTjTypeName());
                    builder.append(name);
                    int color = ContextCompat.getColor(context, R.color.main_color);
                    int radius = DensityUtil.sp2px(context, 10.0F);
                    // RoundRectBorderSpan receives white, the main color twice, 2, and the value
                    // computed from 10sp. EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards
                    // outside the span.
                    builder.setSpan(new RoundRectBorderSpan(Color.WHITE, color, color
                            , 2, radius), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    builder.append(title);
                }
            }

            return builder;
        }
    }
}
