/*
 * Builds the horizontal expert card for beans with parent type "3" and type "2". Binding fills in
 * the name, the description, the avatar and a new-count badge. It also stores the bean in KingVH,
 * so that onClick can open the expert's user center by member id. The click is then logged with
 * HomePageDataStore by adapter position. The Context given to the constructor serves only the
 * Glide avatar loads.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * 名家推介item
 */
public class KingHorizontalItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, KingHorizontalItemDelegate.KingVH> {

    /**
     * Glide request scope for avatar loads, held as long as the delegate.
     */
    private Context context;

    public KingHorizontalItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public KingVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_page_king_horizontal, parent, false);
        return new KingVH(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, KingVH holder, int i) {
        holder.descTv.setText(item.getDesc());
        holder.nameTv.setText(item.getName());
        // A count above 0 shows the badge, and above 99 the text is capped: "150" shows "99+" and
        // "7" shows "7". The text is set even when the badge stays hidden.
        double count = NumberUtils.toDouble(item.getNewCount());
        boolean showNew = count > 0;
        holder.newTv.setText(count > 99 ? "99+" : item.getNewCount());
        // INVISIBLE keeps the badge's space, so the card's layout does not shift with the count.
        // The vertical card uses GONE instead.
        holder.newLayout.setVisibility(showNew ? View.VISIBLE : View.INVISIBLE);
        // The gray shape shows while loading and on failure. asBitmap makes Glide decode a still
        // image, not an animation.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIv);
        holder.itemView.setOnClickListener(holder);
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        if (o instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) o;
            return TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals("2");
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Each card takes two grid spans.
        return 2;
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        private HomePageBean.RecommendProductBean product;

        public KingVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through KingHorizontalItemDelegate$KingVH_ViewBinding, so
            // the layout must contain every bound id.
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
            // TextUtils.equals treats two nulls as equal, so a bean with no member id counts as
            // own when the session id is null too.
            boolean isOwn = TextUtils.equals(product.getMemberId(), UserSession.getMemberId());
            IntentUtils.openUserCenter(v.getContext(), isOwn, product.getMemberId());

            //记录首页-名家推介点击
            String pageCode = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            // pageCode uses the same "%d00%2d" pattern with 4 as the see-more cell. A card and
            // that cell at the same position therefore log the same code, and only the titles
            // differ.
            String pageTitle = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), pageCode, pageTitle);
        }
    }
}
