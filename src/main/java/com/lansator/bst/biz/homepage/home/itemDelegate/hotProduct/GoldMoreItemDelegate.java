/*
 * Supplies the "see more" cell of the home recommendation list. isForViewType takes beans whose
 * parent type is not "3" and whose type is "100". onBindViewHolder stores the bean in the holder
 * and makes the holder its own click listener. A click opens the EXPERT page through
 * PageNavigator, then records the click with HomePageDataStore, keyed by the cell's adapter
 * position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介查看更多
 */
public class GoldMoreItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, GoldMoreItemDelegate.GoldMoreVH> {

    @Override
    public GoldMoreVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_page_gold_more, parent, false);
        return new GoldMoreVH(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, GoldMoreVH viewHolder, int i) {
        // The holder handles its own click, so no listener object is allocated per bind; the same
        // holder is reused when the view is recycled.
        viewHolder.itemView.setOnClickListener(viewHolder);
        // Must run on each bind so a recycled holder clicks through with the bean now shown, not
        // the previous one.
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        if (o instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) o;
            // TextUtils.equals accepts a null parent type, which therefore matches here. The King
            // delegates require parent type "3", so none of the three claims the same bean.
            return !TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals("100");
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Always two grid spans, whatever the manager's span count.
        return 2;
    }

    static class GoldMoreVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HomePageBean.RecommendProductBean product;

        public GoldMoreVH(View itemView) {
            super(itemView);
        }

        public void bind(HomePageBean.RecommendProductBean bean) {
            this.product = bean;
        }

        @Override
        public void onClick(View v) {
            // The product is null only before the first bind; clicks then do nothing.
            if (product == null) {
                return;
            }
            PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT, null);

            //记录首页-名家推介更多点击
            String pageCode = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            // The code above pads the position to two places with spaces: position 3 gives "400 3"
            // and position 12 gives "40012". The title appends the plain position, e.g.
            // "首页-名家推介更多-3".
            String pageTitle = String.format(Locale.CHINESE, "首页-名家推介更多-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), pageCode, pageTitle);
        }
    }
}
