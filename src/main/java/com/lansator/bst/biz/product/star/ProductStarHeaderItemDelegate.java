/*
 * Shows the star product header as one row of a delegating RecyclerView list: image, title, win
 * rate or profit figures, price, description, action icons and a package card. On bind, the
 * delegate passes a ProductStarInfo to HeaderHolder.setInfo, which redraws only when a different
 * object arrives. The package card holds two nested lists: a grid of groups and a two-column grid
 * of the selected group's items. Selecting a group refills the item grid and shows that group's
 * first item in the card. Clicks from header views and item cells end up in the
 * ProductStarActionListener that the delegate gives the holder on every bind.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.detail.GroupDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductStarHeaderItemDelegate extends AdapterDelegate<ProductStarInfo, ProductStarHeaderItemDelegate.HeaderHolder> {


    /**
     * Copied into each holder on bind, so setting it after rows exist reaches them only when they
     * are bound again.
     */
    private ProductStarActionListener listener;

    public void setListener(ProductStarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new HeaderHolder(layoutInflater.inflate(R.layout.item_product_star_header, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductStarInfo productStarHeader, RecyclerView.Adapter adapter, HeaderHolder headerHolder, int i) {
        // Info and listener are both set on every bind. setInfo skips the redraw when the same
        // object comes back, but the listener is replaced each time.
        headerHolder.setInfo(productStarHeader);
        headerHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ProductStarInfo;
    }

    /**
     * Implements the group and field callbacks itself, so both nested lists report back to the
     * holder. The holder then updates the card or forwards the item to the action listener.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder implements GroupDelegate.OnGroupSelectedListener,
            ProductFieldDelegate.FieldClickListener{
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.win_trade_ll)
        LinearLayout mWinRateLl;
        @BindView(R.id.win_trend_view)
        RecommendWinTrendView mWinTrendView;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.cur_price_tv)
        TextView mCurPriceTv;
        @BindView(R.id.price_ll)
        LinearLayout mPriceLl;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.tj_remind_iv)
        ImageView mTjRemindIv;
        @BindView(R.id.msg_receive_iv)
        ImageView mMsgReceiveIv;
        @BindView(R.id.tj_attention_iv)
        ImageView mAttentionIv;
        @BindView(R.id.group_rv)
        RecyclerView mGroupRv;
        @BindView(R.id.group_img_iv)
        ImageView mGroupImgIv;
        @BindView(R.id.group_name_tv)
        TextView mGroupNameTv;
        @BindView(R.id.group_price_tv)
        TextView mGroupPriceTv;
        @BindView(R.id.group_ori_price_tv)
        TextView mGroupOriPriceTv;
        @BindView(R.id.group_buy_tv)
        TextView mGroupBuyTv;
        @BindView(R.id.group_left_tv)
        TextView mGroupLeftTv;
        @BindView(R.id.heat_tv)
        TextView mHeatTv;
        @BindView(R.id.heat_ll)
        LinearLayout mHeatLl;
        @BindView(R.id.group_content_rl)
        RelativeLayout mGroupContentRl;
        @BindView(R.id.group_ll)
        LinearLayout mGroupLl;
        @BindView(R.id.group_cv)
        CardView mGroupCv;
        @BindView(R.id.lc_ll)
        LinearLayout mLcLl;
        @BindView(R.id.jc_llc)
        LinearLayoutCompat mJcLlc;
        @BindView(R.id.last_profit_llc)
        LinearLayoutCompat mLastProfitLlc;
        @BindView(R.id.last_profit_tv)
        TextView mLastProfitTv;
        @BindView(R.id.this_profit_llc)
        LinearLayoutCompat mThisProfitLlc;
        @BindView(R.id.this_profit_tv)
        TextView mThisProfitTv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;
        @BindView(R.id.field_rv)
        RecyclerView mFieldRv;

        /**
         * Both adapters are created once per holder and reused across binds. groupAdapter is
         * attached to mGroupRv only when the groups change.
         */
        private LoadMoreDelegationAdapter groupAdapter;
        private LoadMoreDelegationAdapter fieldAdapter;
        /**
         * Last bound info, compared by reference in setInfo.
         */
        ProductStarInfo info;
        ProductStarActionListener listener;
        /**
         * Last group list shown; bindGroups compares against it to skip rebuilding the grid when
         * the contents are equal.
         */
        private List<NewBstProductDetail.GroupEntity> groups;
        /**
         * The item shown in the card, reported when the buy button is tapped. It stays null until
         * a group with items has been shown.
         */
        private NewBstProductDetail.GroupListItem groupItem;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Must run before the bound fields are used below, as they are null until ButterKnife
            // binds them.
            ButterKnife.bind(this, itemView);

            // Win trend entries are string codes: "1" draws the win icon and "0" the lose icon.
            Map<String, Integer> map = new HashMap<>();
            map.put("1",R.drawable.user_icon_win);
            map.put("0",R.drawable.user_icon_lose);
            mWinTrendView.setMapRes(map);

            // The group adapter gets its delegate here but is attached to mGroupRv only in
            // bindGroups, because that grid's column count depends on how many groups there are.
            groupAdapter = new LoadMoreDelegationAdapter(false, null);
            GroupDelegate groupDelegate = new GroupDelegate();
            groupDelegate.setListener(this);
            groupAdapter.delegatesManager.addDelegate(groupDelegate);

            // 划中横线
            mGroupOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            setupFieldList();

        }

        /**
         * Sets up a two-column grid of the selected group's items with 8dp spacing converted to
         * pixels; item taps come back through onFieldClick.
         */
        private void setupFieldList() {
            Context context = itemView.getContext();
            int spanCount = 2;
            mFieldRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            int space = AbViewUtil.dip2px(context, 8);
            // Called only from the constructor, since each addItemDecoration call adds another
            // decoration.
            mFieldRv.addItemDecoration(new GridSpacingItemDecoration(space, true, 0));

            ProductFieldDelegate productFieldDelegate = new ProductFieldDelegate();
            productFieldDelegate.setListener(this);

            fieldAdapter = new LoadMoreDelegationAdapter(false, null);
            fieldAdapter.delegatesManager.addDelegate(productFieldDelegate);

            mFieldRv.setAdapter(fieldAdapter);
        }

        /**
         * Fills every header view from info. Each optional view is hidden or shown explicitly, so
         * a reused holder never keeps the visibility or text of earlier data.
         */
        private void bindInfo() {
            ImageLoader.displayTransformed(info.getImg(), mImgIv, 2, R.drawable.shape_solid_gray);
            // 标题
            mTitleTv.setText(info.getTitle());

            // The check uses getWinRate, but the text shown comes from getWinRateSp.
            if (TextUtils.isEmpty(info.getWinRate())) {
                // 胜率
                mWinRateTv.setVisibility(View.GONE);
            }else {
                mWinRateTv.setVisibility(View.VISIBLE);
                mWinRateTv.setText(info.getWinRateSp());
            }

            // 累计战绩
            if (info.isJc()) {
                // In Jc mode the profit rows show and the win trend block is hidden; the other
                // mode does the reverse. Each profit row hides on its own when its text is empty.
                mLcLl.setVisibility(View.GONE);
                mJcLlc.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(info.getLastProfit())) {
                    mLastProfitLlc.setVisibility(View.GONE);
                }else {
                    mLastProfitLlc.setVisibility(View.VISIBLE);
                    mLastProfitTv.setText(info.getLastProfit());
                }
                if (TextUtils.isEmpty(info.getThisProfit())) {
                    mThisProfitLlc.setVisibility(View.GONE);
                }else {
                    mThisProfitLlc.setVisibility(View.VISIBLE);
                    mThisProfitTv.setText(info.getThisProfit());
                }
            }else {
                mLcLl.setVisibility(View.VISIBLE);
                mJcLlc.setVisibility(View.GONE);
                // 战绩
                List<String> winTrade = info.getWinTrade();
                if (winTrade.isEmpty()) {
                    mWinRateLl.setVisibility(View.GONE);
                } else {
                    mWinRateLl.setVisibility(View.VISIBLE);
                    // 1:胜   0:负
                    mWinTrendView.setWinTrend(winTrade);
                }
            }

            // 价格
            if (TextUtils.isEmpty(info.getCurPrice())) {
                mPriceLl.setVisibility(View.GONE);
            } else {
                mPriceLl.setVisibility(View.VISIBLE);
                mCurPriceTv.setText(info.getCurPrice());
            }

            mDescTv.setText(info.getDesc());

            if (TextUtils.isEmpty(info.getLeftDesc())) {
                mLeftTv.setVisibility(View.GONE);
            }else {
                mLeftTv.setVisibility(View.VISIBLE);
                mLeftTv.setText(info.getLeftDesc());
            }

            // 加载标识
            ImageLoader.display(info.getAttentionButton(),mAttentionIv,0);
            // The three action icons load from image addresses carried in info, with no
            // placeholder resource.
            ImageLoader.display(info.getRemindButton(),mTjRemindIv,0);
            ImageLoader.display(info.getReceiveButton(),mMsgReceiveIv,0);

            // 套餐
            bindGroups(info.getGroup());
        }

        /**
         * Reached through the view binding's debouncing listeners for these five ids. It returns
         * at once until a listener is set.
         */
        @OnClick({R.id.group_buy_tv,R.id.tj_remind_iv, R.id.msg_receive_iv, R.id.price_ll, R.id.tj_attention_iv})
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.price_ll) {
                // 价格跳转
                listener.onPriceClick(info);
            } else if (id == R.id.group_buy_tv) {
                // groupItem is null until a group with items has been shown, and then the buy tap
                // reports nothing.
                if (groupItem != null) {
                    listener.onGroupItemClick(groupItem);
                }
            } else if (id == R.id.tj_remind_iv) {
                // 提醒
                listener.onRemindClick();
            } else if (id == R.id.tj_attention_iv) {
                // 加关
                listener.onAttentionClick();
            } else if (id == R.id.msg_receive_iv) {
                // 消息推送
                listener.onMsgReceiveClick(info);
            }
        }

        /**
         * Redraws only when a different object arrives, compared by reference. Passing the same
         * instance after changing it leaves the views as they were.
         */
        public void setInfo(ProductStarInfo info) {
            if (info != this.info) {
                this.info = info;
                bindInfo();
            }
        }

        /**
         * Hides the card when the list is empty. Otherwise it rebuilds the grid with one column
         * per group and shows the first group's fields and its first item, but only when that
         * group has items.
         */
        private void bindGroups(List<NewBstProductDetail.GroupEntity> group) {
            if (group.isEmpty()) {
                mGroupCv.setVisibility(View.GONE);
            } else {
                mGroupCv.setVisibility(View.VISIBLE);
                Context context = itemView.getContext();
                // listsEqual against the previous list avoids recreating the layout manager and
                // resetting the adapter on every rebind. When the lists are equal, the group grid,
                // item grid and card keep their current state.
                if (!ListUtils.listsEqual(group, groups)) {
                    groups = group;
                    mGroupRv.setVisibility(View.VISIBLE);
                    // One column per group puts all groups in a single row; for example, three
                    // groups give three equal columns.
                    mGroupRv.setLayoutManager(new GridLayoutManager(context, groups.size()));
                    mGroupRv.setAdapter(groupAdapter);
                    groupAdapter.setItems(groups);
                    // showFieldList reads get(0), so it runs only when the first group has items;
                    // otherwise the item grid and card keep what they showed before.
                    if (!groups.isEmpty() && !groups.get(0).getList().isEmpty()) {
                        showFieldList(groups.get(0));
                    }
                }
            }
        }

        @Override
        public void onGroupSelected(NewBstProductDetail.GroupEntity group) {
            // A group with no items is ignored, leaving the previous group's items and card in
            // place.
            if (!group.getList().isEmpty()) {
                showFieldList(group);
            }
        }

        @Override
        public void onFieldClick(NewBstProductDetail.GroupListItem groupItem) {
            // Forwards the tapped cell's item directly, without changing which item the card
            // shows.
            if (listener != null) {
                listener.onGroupItemClick(groupItem);
            }
        }

        /**
         * Callers make sure the list is non-empty, because get(0) on an empty list would throw.
         */
        private void showFieldList(NewBstProductDetail.GroupEntity group) {
            fieldAdapter.setItems(group.getList());
            bindGroupItem(group.getList().get(0));
        }

        private void bindGroupItem(NewBstProductDetail.GroupListItem groupItem) {
            this.groupItem = groupItem;
            mGroupNameTv.setText(groupItem.getTitle());
            ImageLoader.display(groupItem.getIcon(), mGroupImgIv, R.drawable.shape_solid_gray);
            // For example, count description "4" and price "30" give "4/周 30V".
            String price = String.format("%s/周 %sV", groupItem.getCountDesc(), groupItem.getPrice());
            mGroupPriceTv.setText(price);
            if (TextUtils.isEmpty(groupItem.getOriPrice())) {
                mGroupOriPriceTv.setVisibility(View.GONE);
            } else {
                mGroupOriPriceTv.setVisibility(View.VISIBLE);
                String oriPrice = String.format("原价: %sV", groupItem.getOriPrice());
                mGroupOriPriceTv.setText(oriPrice);
            }

            // NumberUtils.toInt converts the remaining count string; zero or below hides the row.
            // Otherwise the text goes to SpanUtil.toColorSpanned with the main color.
            if (NumberUtils.toInt(groupItem.getLeft()) > 0) {
                mGroupLeftTv.setVisibility(View.VISIBLE);
                int mainColor = ContextCompat.getColor(itemView.getContext(), R.color.main_color);
                Spanned s = SpanUtil.toColorSpanned(String.format("剩余场次: [%s场]", groupItem.getLeft()), new int[]{mainColor});
                mGroupLeftTv.setText(s);
            } else {
                mGroupLeftTv.setVisibility(View.GONE);
            }

            // An empty heat value hides the whole heat row, not just the text view.
            if (TextUtils.isEmpty(groupItem.getHeat())) {
                mHeatLl.setVisibility(View.GONE);
            }else {
                mHeatLl.setVisibility(View.VISIBLE);
                mHeatTv.setText(groupItem.getHeat());
            }
        }
    }
}
