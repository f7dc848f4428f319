/*
 * Renders one home page card that holds two three-entry rankings, a win-rate list and a
 * recent-sales list, with tab labels to switch between them. The delegate accepts only DataBean
 * items whose type id is 21, and it hands the first HomePopProduct in the bean's list to the
 * holder. The holder remembers that product and shows the win-rate list by default. On a tab tap
 * it redraws the three rows from the other list. topItems records which list is on screen, so
 * tapping a row opens the product at that position in the list the user actually sees.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePopProductItem;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页 人气产品 布局
 */
public class HomePopProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HomePopProduct>, HomePopProductItemDelegate.ProductHolder>{
    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_home_pop_product, parent, false);

        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.HomePopProduct> item, RecyclerView.Adapter adapter, ProductHolder holder, int positon) {
        // Only the first entry of the bean's list is shown, so that list must hold at least one
        // element. A repeat bind with an equal product is skipped inside bindProduct.
        holder.bindProduct(item.getList().get(0));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The instanceof test runs first so the cast cannot fail. A DataBean with any type id
        // other than 21 is rejected here.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean)item).getTypeId() == 21;
    }

    /**
     * Holds the card's views, the product being shown, and the list whose first three entries are
     * currently on screen.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.hot_sale_tv)
        TextView mHotSaleTv;

        @BindView(R.id.first_img_iv)
        ImageView mFirstImgIv;
        @BindView(R.id.first_name_tv)
        TextView mFirstNameTv;
        @BindView(R.id.first_grade_tv)
        TextView mFirstGradeTv;
        @BindView(R.id.first_win_info_tv)
        TextView mFirstWinInfoTv;
        @BindView(R.id.first_summary_tv)
        TextView mFirstSummaryTv;
        @BindView(R.id.first_match_tv)
        TextView mFirstMatchTv;
        @BindView(R.id.first_win_rate_tv)
        TextView mFirstWinRateTv;
        @BindView(R.id.second_img_iv)
        ImageView mSecondImgIv;
        @BindView(R.id.second_name_tv)
        TextView mSecondNameTv;
        @BindView(R.id.second_win_info_tv)
        TextView mSecondWinInfoTv;
        @BindView(R.id.second_summary_tv)
        TextView mSecondSummaryTv;
        @BindView(R.id.second_win_rate_tv)
        TextView mSecondWinRateTv;
        @BindView(R.id.third_img_iv)
        ImageView mThirdImgIv;
        @BindView(R.id.third_name_tv)
        TextView mThirdNameTv;
        @BindView(R.id.third_win_info_tv)
        TextView mThirdWinInfoTv;
        @BindView(R.id.third_summary_tv)
        TextView mThirdSummaryTv;
        @BindView(R.id.third_win_rate_tv)
        TextView mThirdWinRateTv;
        @BindView(R.id.first_win_rate)
        TextView mFirstWinRate;
        @BindView(R.id.second_win_rate)
        TextView mSecondWinRate;
        @BindView(R.id.third_win_rate)
        TextView mThirdWinRate;
        @BindView(R.id.first_new_iv)
        GifImageView mFirstNewIv;
        @BindView(R.id.first_new_tv)
        TextView mFirstNewTv;
        @BindView(R.id.first_new_fl)
        FrameLayout mFirstNewFl;
        @BindView(R.id.second_new_iv)
        GifImageView mSecondNewIv;
        @BindView(R.id.second_new_tv)
        TextView mSecondNewTv;
        @BindView(R.id.second_new_fl)
        FrameLayout mSecondNewFl;
        @BindView(R.id.third_new_iv)
        GifImageView mThirdNewIv;
        @BindView(R.id.third_new_tv)
        TextView mThirdNewTv;
        @BindView(R.id.third_new_fl)
        FrameLayout mThirdNewFl;

        /**
         * Points at whichever of the product's winTop or buyTop lists was drawn last. It stays
         * null until the first successful draw, and while it is null, row taps do nothing.
         */
        private List<HomePopProductItem> topItems;

        /**
         * The last product accepted. It is compared with equals so that binding the same data
         * again does not redraw the card.
         */
        private HomePageBean.HomePopProduct product;

        public ProductHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields and wires the @OnClick handler declared in this class.
            ButterKnife.bind(this, itemView);
        }

        private void bindProduct(HomePageBean.HomePopProduct pro) {
            if (pro == null) {
                return;
            }

            // Returning here keeps whichever tab the user picked when an equal product is bound
            // again. A different product is stored and redrawn starting from the win-rate tab.
            if (pro.equals(this.product)) {
                // 如果是相同的
                return;
            }
            // Stored before drawing because showWinRate reads this field, not the argument.
            product = pro;
            // 显示 胜率排行
            showWinRate();
        }

        @OnClick({R.id.win_rate_tv, R.id.hot_sale_tv, R.id.first_rl, R.id.second_rl, R.id.third_rl})
        public void onViewClicked(View view) {
            // Tab ids redraw the rows from the other list, and row ids map to indexes 0, 1 and 2
            // of the list currently on screen.
            int id = view.getId();
            if (id == R.id.win_rate_tv) {
                // 显示胜率排行
                showWinRate();
            } else if (id == R.id.hot_sale_tv) {
                // 显示近期热销
                showBuyTop();
            } else if (id == R.id.first_rl) {
                openProductDetail(0);
            } else if (id == R.id.second_rl) {
                openProductDetail(1);
            } else if (id == R.id.third_rl) {
                openProductDetail(2);
            }
        }

        /**
         * 打开产品主页
         */
        private void openProductDetail(int index) {
            // 获取对应的项目
            if (topItems == null || topItems.size() <= index) {
                // If no list has been drawn yet, or the index is past the end, the tap does
                // nothing.
                return;
            }
            HomePopProductItem homePopProductItem = topItems.get(index);
            // Builds the detail intent from the item view's own context and passes only the
            // product id of the tapped entry.
            itemView.getContext().startActivity(ProductDetailActivity.createIntent(itemView.getContext(), homePopProductItem.getProductId()));
        }

        /**
         * 显示近期热销
         */
        private void showBuyTop() {
            if (product == null) {
                return;
            }

            // With fewer than three entries, the method returns before touching anything, because
            // bindTopItems reads indexes 0 to 2 unconditionally.
            if (product.getBuyTop().size() < 3) {
                // 没有3个不显示近期热销
                return;
            }

            // The selected state is swapped on both labels so exactly one tab appears active.
            mWinRateTv.setSelected(false);
            mHotSaleTv.setSelected(true);

            bindTopItems(false, product.getBuyTop());
        }



        /**
         * 显示胜率排行
         */
        private void showWinRate() {
            if (product == null) {
                return;
            }
            // Applies the same three-entry rule as showBuyTop. It also governs the first draw
            // triggered from bindProduct.
            if (product.getWinTop().size() < 3) {
                // 没有3个不显示胜率排行
                return;
            }

            mWinRateTv.setSelected(true);
            mHotSaleTv.setSelected(false);

            bindTopItems(true, product.getWinTop());
        }

        /**
         * 绑定TOP项目
         */
        private void bindTopItems(boolean showWinRate, List<HomePopProductItem> items) {

            // Saved first so that later row taps open products from this list. For example, after
            // the sales tab is shown, tapping the second row opens buyTop.get(1).
            topItems = items;

            HomePopProductItem winRateProductItem1 = items.get(0);
            HomePopProductItem winRateProductItem2 = items.get(1);
            HomePopProductItem winRateProductItem3 = items.get(2);

            ImageLoader.displayCircle(winRateProductItem1.getHeadUrl(), mFirstImgIv);
            mFirstNameTv.setText(winRateProductItem1.getProductName());
            // Only the first row has a grade label. Its visibility follows getGrade, while its
            // text comes from getGradeName.
            if (TextUtils.isEmpty(winRateProductItem1.getGrade())) {
                mFirstGradeTv.setVisibility(View.GONE);
            } else {
                mFirstGradeTv.setVisibility(View.VISIBLE);
                mFirstGradeTv.setText(winRateProductItem1.getGradeName());
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a missing win title hides the
            // label instead of leaving a blank line.
            if (TextUtils.isEmpty(winRateProductItem1.getWinWeekTitle())) {
                mFirstWinInfoTv.setVisibility(View.GONE);
            } else {
                mFirstWinInfoTv.setVisibility(View.VISIBLE);
                mFirstWinInfoTv.setText(winRateProductItem1.getWinWeekTitle());
            }
            mFirstSummaryTv.setText(winRateProductItem1.getProductDesc().trim());
            // Only the first row has a match line; the second and third rows have no view for it.
            mFirstMatchTv.setText(winRateProductItem1.getNewMatch());


            ImageLoader.displayCircle(winRateProductItem2.getHeadUrl(), mSecondImgIv);
            mSecondNameTv.setText(winRateProductItem2.getProductName());
            if (TextUtils.isEmpty(winRateProductItem2.getWinWeekTitle())) {
                mSecondWinInfoTv.setVisibility(View.GONE);
            } else {
                mSecondWinInfoTv.setVisibility(View.VISIBLE);
                mSecondWinInfoTv.setText(winRateProductItem2.getWinWeekTitle());
            }
            mSecondSummaryTv.setText(winRateProductItem2.getProductDesc().trim());

            ImageLoader.displayCircle(winRateProductItem3.getHeadUrl(), mThirdImgIv);
            mThirdNameTv.setText(winRateProductItem3.getProductName());
            if (TextUtils.isEmpty(winRateProductItem3.getWinWeekTitle())) {
                mThirdWinInfoTv.setVisibility(View.GONE);
            } else {
                mThirdWinInfoTv.setVisibility(View.VISIBLE);
                mThirdWinInfoTv.setText(winRateProductItem3.getWinWeekTitle());
            }
            mThirdSummaryTv.setText(winRateProductItem3.getProductDesc().trim());


            // The caption is the same for both tabs, so switching lists changes only the values
            // beside it.
            mFirstWinRate.setText("胜率");
            mSecondWinRate.setText("胜率");
            mThirdWinRate.setText("胜率");

            // %s prints the value as given and %% adds a literal percent sign, so a win-week value
            // of 65 is shown as "65%".
            mFirstWinRateTv.setText(String.format("%s%%", winRateProductItem1.getWinWeek()));
            mSecondWinRateTv.setText(String.format("%s%%", winRateProductItem2.getWinWeek()));
            mThirdWinRateTv.setText(String.format("%s%%", winRateProductItem3.getWinWeek()));

            // The whole frame is toggled, so its GIF image and count appear or disappear together.
            if (winRateProductItem1.hasNew()) {
                mFirstNewFl.setVisibility(View.VISIBLE);
                mFirstNewTv.setText(winRateProductItem1.getNewCount());

            } else {
                mFirstNewFl.setVisibility(View.GONE);
            }

            if (winRateProductItem2.hasNew()) {
                mSecondNewFl.setVisibility(View.VISIBLE);
                mSecondNewTv.setText(winRateProductItem2.getNewCount());
            } else {
                mSecondNewFl.setVisibility(View.GONE);
            }

            if (winRateProductItem3.hasNew()) {
                mThirdNewFl.setVisibility(View.VISIBLE);
                mThirdNewTv.setText(winRateProductItem3.getNewCount());
            } else {
                mThirdNewFl.setVisibility(View.GONE);
            }
        }

    }

}
