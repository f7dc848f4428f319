/*
 * Shows the home page's hot-product block: a horizontal pager of product pages that loops, with a
 * circle indicator and a header icon. The outer delegate accepts a DataBean whose typeId is 14. On
 * bind it passes the bean's nested product lists to NewHotProductVH and loads the icon with Glide.
 * The holder wraps each list of two or three products in a RecommendProductWrapper and feeds the
 * wrappers to an inner adapter. The inner pager shares the outer list's view pool.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销产品
 */

public class LpHotProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>>, LpHotProductItemDelegate.NewHotProductVH> {

    private Context context;

    public LpHotProductItemDelegate(Context context) {
        this.context = context;
    }

    public int getViewTypeCount() {
        return 1;
    }

    @NonNull
    @Override
    public NewHotProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_home_page_lp_hot_product, parent, false);
        // The parent is cast to RecyclerView so that its view pool can be shared with the inner
        // pager. A parent of any other type throws ClassCastException here.
        RecyclerView vp = (RecyclerView) parent;
        return new NewHotProductVH(itemView, vp.getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>> item, RecyclerView.Adapter adapter, @NonNull NewHotProductVH holder, int position) {
        holder.setProductLists(item.getList());

        // The same drawable serves as placeholder and as error image, so a missing or failing icon
        // still shows a picture.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.index_icon_dwtj).error(R.drawable.index_icon_dwtj).into(holder.hotProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.DataBean && (((HomePageBean.DataBean) items).getTypeId() == 14);
    }

    static class NewHotProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_rv)
        LooperPageRecyclerView hotProductRv;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator indicator;
        @BindView(R.id.hot_product_icon)
        ImageView hotProductIv;

        LoadMoreDelegationAdapter adapter;

        List<List<HomePageBean.RecommendProductBean>> productLists;

        public NewHotProductVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            // Focus and nested scrolling are turned off so the inner horizontal list neither takes
            // focus nor joins the outer list's scrolling.
            hotProductRv.setFocusable(false);
            hotProductRv.setNestedScrollingEnabled(false);

            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // 多于一页时返回极大值，用于循环滚动
                    int count = super.getItemCount();
                    // With more than one page the count becomes Integer.MAX_VALUE, so the pager
                    // can keep scrolling as a loop. With 0 or 1 page the real count is returned,
                    // so a single page does not scroll. For example, 3 pages report 2147483647
                    // items, while the indicator still shows 3.
                    if (count == 0) {
                        return 0;
                    } else if (count > 1) {
                        return Integer.MAX_VALUE;
                    } else {
                        return 1;
                    }
                }
            };

            // Each page delegate accepts wrappers of exactly one size:
            // LpHotProductPageItemDelegate takes 3 products and LpHotProductPage2ItemDelegate
            // takes 2. These are the two sizes that toWrappers keeps.
            adapter.delegatesManager.addDelegate(1100, new LpHotProductPageItemDelegate());


            adapter.delegatesManager.addDelegate(1555, new LpHotProductPage2ItemDelegate());

            hotProductRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            hotProductRv.setRecycledViewPool(recycledViewPool);
            hotProductRv.setAdapter(adapter);
            indicator.attachToRecyclerView(0, hotProductRv);
        }

        // 只保留含2个或3个商品的分页
        private List<HomePageBean.RecommendProductWrapper> toWrappers(List<List<HomePageBean.RecommendProductBean>> list) {
            List<HomePageBean.RecommendProductWrapper> result = new ArrayList<>();
            // A null or empty input gives an empty list, which sets the indicator to 0 and leaves
            // the adapter with no pages.
            if (list == null || list.isEmpty()) {
                return result;
            }
            for (List<HomePageBean.RecommendProductBean> sub : list) {
                // Lists of any other size are dropped because no registered page delegate accepts
                // them. For example, sizes [3, 1, 2] give two wrappers, for the first and third
                // lists.
                if (sub.size() == 2 || sub.size() == 3) {

                    HomePageBean.RecommendProductWrapper wrapper = new HomePageBean.RecommendProductWrapper();
                    wrapper.setList(sub);
                    result.add(wrapper);
                }
            }
            return result;
        }

        public void setProductLists(List<List<HomePageBean.RecommendProductBean>> productList) {
            // A null input keeps the current pages. An input that ListUtils.listsEqual finds equal
            // to the stored lists is skipped, so rebinding the same data does not reset the pager
            // or the indicator.
            if (productList != null && !ListUtils.listsEqual(productList, productLists)) {
                productLists = productList;

                List<HomePageBean.RecommendProductWrapper> wrappers = toWrappers(productList);

                // The indicator counts the kept pages rather than the raw lists, so its dots match
                // what the adapter holds.
                indicator.setCount(wrappers.size());
                adapter.setItems(wrappers);
            }
        }

    }
}
