/*
 * Shows a hot-product card for DataBean items with type id 4: a header icon and name, a tab strip
 * built from a comma-separated title string, and a nested six-column grid of the selected tab's
 * products. On bind, the data is stored on the holder and the holder becomes the strip's
 * page-select listener. bindTitles then rebuilds the tabs when the titles changed, reselects the
 * remembered tab, and marks with a red dot each tab whose products report a positive new count.
 * Selecting a tab calls onPageSelected, which replaces the grid's items with that tab's product
 * list.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldMoreItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldPicThreeColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldThreeColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.KingHorizontalItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.KingVerticalItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class HotProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotRecommendProductBean>, HotProductItemDelegate.HotProductVH> {

    /**
     * Used only for the Glide load of the header icon.
     */
    private Context context;

    public HotProductItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotProductVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.ite_home_page_hot_product, viewGroup, false);
        return new HotProductVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> dataBean, RecyclerView.Adapter adapter, HotProductVH hotProductVH, int i) {
        hotProductVH.titleTv.setText(dataBean.getName());
        Glide.with(context).load(dataBean.getIcon()).asBitmap().into(hotProductVH.titleIv);
        // Data must be stored before bindTitles runs, because bindTitles reads it, and before any
        // tab selection, because onPageSelected reads it without a null check.
        hotProductVH.setData(dataBean);
        hotProductVH.tabLayout.setOnPageSelectListener(hotProductVH);
        hotProductVH.bindTitles(dataBean.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Type id 4 picks this card. The element type of the DataBean is not checked here.
        return o instanceof HomePageBean.DataBean && ((HomePageBean.DataBean<?>) o).getTypeId() == 4;
    }


    static class HotProductVH extends RecyclerView.ViewHolder implements PagerTitleStrip.OnPageSelectListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.tab_layout)
        PagerTitleStrip tabLayout;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Product grid adapter, created once per holder. Its items are replaced on each tab
         * selection.
         */
        LoadMoreDelegationAdapter adapter;
        HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> data;
        /**
         * Index of the last selected tab. It starts at 0 and persists when the same holder is
         * bound again.
         */
        private int currentTab;

        /**
         * The title string the current tabs were built from, used to skip rebuilding when it is
         * unchanged.
         */
        private String titles;
        /**
         * Dot views indexed by tab, with null where no dot has been made yet.
         */
        private List<View> redDots;

        public HotProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            redDots = new ArrayList<>();
            tabLayout.setCanCancelState(false);
            // Tab left margin of 6dp, converted to pixels.
            tabLayout.setTabMarginLeft((int) ViewSizeUtil.dipToPx(context, 6));

            // With focus and nested scrolling off, the grid does not take focus or scroll by
            // itself, so scrolling is left to the enclosing list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            GridLayoutManager glm = new GridLayoutManager(context, 6);
            recyclerView.setLayoutManager(glm);

            // Each product item is drawn by whichever of the registered delegates claims it.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new GoldMoreItemDelegate());
            adapter.delegatesManager.addDelegate(new GoldPicThreeColumnItemDelegate(context));
            adapter.delegatesManager.addDelegate(new GoldThreeColumnItemDelegate(context));
            adapter.delegatesManager.addDelegate(new GoldTwoColumnItemDelegate(context));
            adapter.delegatesManager.addDelegate(new KingHorizontalItemDelegate(context));
            adapter.delegatesManager.addDelegate(new KingVerticalItemDelegate(context));

            recyclerView.setAdapter(adapter);
        }

        public void bindTitles(String title) {
            // Rebuilds tabs only when the title string changes; otherwise the existing tabs and
            // dots are kept and only the selection and dots are refreshed.
            if (!TextUtils.equals(this.titles, title)) {
                this.titles = title;
                // Dots made for the previous titles belong to the old tabs, which setTitles drops.
                redDots.clear();
                // "A,B,C" gives three tabs, and a title without a comma gives a single tab. A null
                // title on a fresh holder equals the initial null titles, so no tabs are built.
                String[] titles = title.contains(",") ? title.split(",") : new String[]{title};
                tabLayout.setTitles(titles);
            }

            // Restores the remembered tab after a rebuild or a rebind.
            tabLayout.setCurrentTab(currentTab);

            // i counts product groups, so group k's dot goes on tab k.
            int i = 0;
            List<HomePageBean.HotRecommendProductBean> list = data.getList();
            // Without product groups the tabs stay as they are, but no dot is updated.
            if (list == null || list.isEmpty()) {
                return;
            }
            for (HomePageBean.HotRecommendProductBean top3BstBean : list) {
                List<HomePageBean.RecommendProductBean> product = top3BstBean.getList();
                updateRedDot(hasNewCount(product), i++);
            }
        }

        @Override
        public void onPageSelected(int tab) {
            this.currentTab = tab;
            if (data.getList() == null) {
                return;
            }
            List<HomePageBean.HotRecommendProductBean> list = data.getList();
            if (list.size() <= tab) {
                return;
            }
            List<HomePageBean.RecommendProductBean> product = list.get(tab).getList();
            adapter.setItems(product);
        }

        private boolean hasNewCount(List<HomePageBean.RecommendProductBean> product) {
            int count = 0;
            if (product == null || product.isEmpty()) {
                return false;
            }

            for (HomePageBean.RecommendProductBean everyProductBean : product) {
                count += NumberUtils.toDouble(everyProductBean.getNewCount());
            }

            return count > 0;
        }

        /**
         * @param hasNew  是否有新数据
         * @param tabIdx tab Index
         */
        private void updateRedDot(boolean hasNew, int tabIdx) {
            // The tab is the strip container's child at tabIdx, cast to a LinearLayout.
            LinearLayout tab = (LinearLayout) tabLayout.getTabContainer().getChildAt(tabIdx);
            View dotView = null;
            // Dots are stored and looked up by tab index.
            if (redDots.size() > tabIdx && tabIdx >= 0) {
                dotView = redDots.get(tabIdx);
            }
            // With new items, the recorded dot is reused or a new one is inflated. It is shown if
            // it is already in the tab; otherwise it is added to the tab and recorded at tabIdx.
            if (hasNew) {
                if (dotView == null) {
                    dotView = LayoutInflater.from(tab.getContext()).inflate(R.layout.view_home_red_dot, tab, false);
                }
                if (tab.indexOfChild(dotView) != -1) {
                    dotView.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dotView.getLayoutParams();
                    tab.addView(dotView, layoutParams);
                    // Pads with nulls so the set at tabIdx is in range. For example, size 1 and
                    // tabIdx 3 adds nulls at indices 1, 2 and 3.
                    while (redDots.size() <= tabIdx) {
                        redDots.add(null);
                    }
                    redDots.set(tabIdx, dotView);
                }
            } else if (dotView != null) {
                if (tab.indexOfChild(dotView) != -1) {
                    dotView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Only stores the data. The grid changes only when onPageSelected runs.
         */
        public void setData(HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> data) {
            this.data = data;
        }
    }

}
