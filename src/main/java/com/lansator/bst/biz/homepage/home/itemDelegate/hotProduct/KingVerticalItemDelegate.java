/*
 * Builds the full-width vertical expert card for beans with parent type "3" and type "1". Binding
 * fills in the description, win rate, name, specialty, price, avatar and new-count badge. It then
 * stores the bean in KingVH, whose onClick opens the expert's user center and logs the click by
 * adapter position with HomePageDataStore. The constructor's Context is used only for Glide loads.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介vertical item
 */
public class KingVerticalItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, KingVerticalItemDelegate.KingVH> {

    /**
     * Glide request scope for avatar loads, held as long as the delegate.
     */
    private Context context;

    public KingVerticalItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public KingVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_page_king_vertical, parent, false);
        return new KingVH(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, KingVH holder, int i) {
        // winCountTv shows the bean's description text.
        holder.winCountTv.setText(item.getDesc());
        holder.winRateTv.setText(item.getWinRate());
        holder.nameTv.setText(item.getName());
        // Uses the default locale, and a null specialty prints as "null" after the label.
        holder.goodAtTv.setText(String.format("擅长：%s", item.getSpecialty()));
        // A trailing "V" follows the price, e.g. "18" becomes "18V".
        holder.priceTv.setText(String.format("%sV", item.getPrice()));
        // A count above 0 shows the badge, and above 99 the text becomes "99+": "120" shows "99+"
        // and "3" shows "3".
        double count = NumberUtils.toDouble(item.getNewCount());
        boolean showNew = count > 0;
        holder.newTv.setText(count > 99 ? "99+" : item.getNewCount());
        // GONE removes the badge's space when the count is 0 or less, unlike the INVISIBLE used by
        // the horizontal card.
        holder.newLayout.setVisibility(showNew ? View.VISIBLE : View.GONE);
        // The gray shape covers both the loading and the failed-load state, and asBitmap keeps the
        // image still.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIv);
        holder.itemView.setOnClickListener(holder);
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        if (o instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) o;
            return TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals("1");
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Fills the whole row, whatever the manager's span count.
        return gridLayoutManager.getSpanCount();
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.good_at_tv)
        TextView goodAtTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageBean.RecommendProductBean product;

        public KingVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through KingVerticalItemDelegate$KingVH_ViewBinding, so
            // every bound id must exist in the layout.
            ButterKnife.bind(this, itemView);
        }

        public void bind(HomePageBean.RecommendProductBean item) {
            this.product = item;
        }

        @Override
        public void onClick(View v) {
            if (product == null) {
                return;
            }
            // Two null ids count as equal here, so a bean with no member id counts as own when the
            // session id is null as well.
            boolean isOwn = TextUtils.equals(product.getMemberId(), UserSession.getMemberId());
            IntentUtils.openUserCenter(v.getContext(), isOwn, product.getMemberId());

            //记录首页-名家推介点击
            String pageCode = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            // The code matches the horizontal card's pattern: position 5 gives "400 5" and
            // position 21 gives "40021".
            String pageTitle = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), pageCode, pageTitle);
        }
    }
}
