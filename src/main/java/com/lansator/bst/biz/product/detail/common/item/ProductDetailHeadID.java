/*
 * Adapter delegate for the product header row, the single NewBstProductDetail.DataBean in the
 * list. HeadHolder fills the profile, stats, badges and action buttons. It also hosts two nested
 * lists: horizontal group-title tabs (GroupTitleDelegate) and a grid of field cells
 * (ProductFieldDelegate) that shows the selected group. The holder itself listens for tab
 * selection, field taps, button clicks and the customer-service view, and forwards them to the
 * HeadActionListener it receives on each bind. bindData skips rebinding when given the same
 * DataBean instance, so a refresh needs a new object.
 */
package com.lansator.bst.biz.product.detail.common.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.biz.product.service.OnlineServiceListener;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.item.ProductListRecommendInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailHeadID extends AdapterDelegate<NewBstProductDetail.DataBean, ProductDetailHeadID.HeadHolder> {

    private HeadActionListener listener;

    public void setListener(HeadActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeadHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_header, parent, false);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewBstProductDetail.DataBean item, RecyclerView.Adapter adapter, HeadHolder holder, int position) {
        // The listener is set before bindData because bindData may return early; this keeps the
        // forwarded callbacks pointed at the current listener either way.
        holder.setActionListener(listener);
        holder.bindData(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewBstProductDetail.DataBean;
    }

    /**
     * Acts as the listener for its own nested delegates, buttons and service view, and routes
     * every event through actionListener.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder implements GroupTitleDelegate.GroupSelectListener, View.OnClickListener, ProductFieldDelegate.FieldClickListener, OnlineServiceListener {

        private NewBstProductDetail.DataBean data;
        private HeadActionListener actionListener;


        public TextView nameText;
        public TextView descText;
        public ImageView headImage;
        public RecommendWinTrendView trendView;
        public LinearLayout jcLayout;
        public TextView lastProfitText;
        public TextView thisProfitText;
        public LinearLayout goodAtLayout;
        public TextView goodAtText;
        public LinearLayout attentionLayout;
        public FrameLayout attentionFrame;
        public ImageView attentionImage;
        public FrameLayout remindFrame;
        public ImageView remindImage;
        public FrameLayout receiveFrame;
        public ImageView receiveImage;
        public LinearLayout groupLayout;
        public RecyclerView titleRecycler;
        public RecyclerView groupRecycler;
        public TextView winRateText;
        public LinearLayout trendLayout;
        public TextView leftText;
        public FrameLayout rechargeFrame;
        public ImageView rechargeImage;
        public ImageView gradeImage;
        public LinearLayout customerServiceLayout;
        /**
         * Both nested adapters are created once per holder and reused across binds; only their
         * items change.
         */
        private LoadMoreDelegationAdapter titleAdapter;
        private LoadMoreDelegationAdapter groupAdapter;

        private LinearLayout recommendReasonLayout;
        private ImageView recommendReasonImage;
        private TextView recommendReasonTitleText;
        private TextView recommendReasonText;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            //标题
            titleAdapter = new LoadMoreDelegationAdapter(false, null);
            GroupTitleDelegate titleDelegate = new GroupTitleDelegate();
            titleDelegate.setSelectListener(this);
            titleAdapter.delegatesManager.addDelegate(titleDelegate);
            Context context = itemView.getContext();
            // The tab list scrolls horizontally, and the transparent 10dp divider gives the gap
            // between tabs.
            titleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            titleRecycler.setAdapter(titleAdapter);
            RecyclerView.ItemDecoration divider = new VerticalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 10.0F))
                    .color(Color.TRANSPARENT)
                    .build();
            titleRecycler.addItemDecoration(divider);
            //分组
            groupAdapter = new LoadMoreDelegationAdapter(false, null);
            ProductFieldDelegate fieldDelegate = new ProductFieldDelegate();
            fieldDelegate.setClickListener(this);
            groupAdapter.delegatesManager.addDelegate(fieldDelegate);
            // The group grid gets no layout manager here; onGroupSelected sets one each time,
            // because its span count depends on the group's size.
            groupRecycler.setAdapter(groupAdapter);

        }

        @Override
        public void onOnlineServiceClick() {
            if (actionListener != null) {
                actionListener.onCustomerServiceClick();
            }

        }

        /**
         * While no actionListener is set, every click is ignored, including recharge, which
         * doesn't need the listener.
         */
        @Override
        public void onClick(View v) {
            if (actionListener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.attention_fl) {
                actionListener.onAttentionClick();
            } else if (id == R.id.remind_fl) {
                actionListener.onRemindClick();
            } else if (id == R.id.receive_fl) {
                // Passes the receive flag as currently bound, i.e. the state before the tap.
                actionListener.onReceiveClick(data.isReceive());
            } else if (id == R.id.recharge_fl) {
                // The recharge link opens only when bound data has a non-empty btn_url.
                if (data != null && !TextUtils.isEmpty(data.getBtn_url())) {
                    IntentUtils.openUrl(v.getContext(), data.getBtn_url());
                }
            }

        }

        private void bindViews(View v) {
            nameText = v.findViewById(R.id.name_tv);
            descText = v.findViewById(R.id.desc_tv);
            headImage = v.findViewById(R.id.head_iv);
            trendView = v.findViewById(R.id.trend_view);
            jcLayout = v.findViewById(R.id.jc_ll);
            lastProfitText = v.findViewById(R.id.last_profit_tv);
            thisProfitText = v.findViewById(R.id.this_profit_tv);
            goodAtLayout = v.findViewById(R.id.good_at_ll);
            goodAtText = v.findViewById(R.id.good_at_tv);
            attentionLayout = v.findViewById(R.id.attention_ll);
            attentionFrame = v.findViewById(R.id.attention_fl);
            attentionImage = v.findViewById(R.id.attention_iv);
            remindFrame = v.findViewById(R.id.remind_fl);
            remindImage = v.findViewById(R.id.remind_iv);
            receiveFrame = v.findViewById(R.id.receive_fl);
            receiveImage = v.findViewById(R.id.receive_iv);
            groupLayout = v.findViewById(R.id.group_ll);
            titleRecycler = v.findViewById(R.id.title_rv);
            groupRecycler = v.findViewById(R.id.group_rv);
            winRateText = v.findViewById(R.id.win_rate_tv);
            trendLayout = v.findViewById(R.id.trend_ll);
            leftText = v.findViewById(R.id.left_tv);
            rechargeFrame = v.findViewById(R.id.recharge_fl);
            rechargeImage = v.findViewById(R.id.recharge_iv);
            gradeImage = v.findViewById(R.id.grade_iv);
            customerServiceLayout = v.findViewById(R.id.customer_service_ll);
            recommendReasonLayout = v.findViewById(R.id.recommend_reason_ll);
            recommendReasonImage = v.findViewById(R.id.recommend_reason_iv);
            recommendReasonTitleText = v.findViewById(R.id.recommend_reason_title_tv);
            recommendReasonText = v.findViewById(R.id.recommend_reason_tv);
            //添加监听器
            attentionFrame.setOnClickListener(this);
            remindFrame.setOnClickListener(this);
            receiveFrame.setOnClickListener(this);
            rechargeFrame.setOnClickListener(this);
            //设置客服
            CustomerServiceView serviceView = new CustomerServiceView();
            serviceView.bindView(customerServiceLayout);
            serviceView.setListener(this);

        }

        public void setActionListener(HeadActionListener actionListener) {
            this.actionListener = actionListener;
        }


        private void bindData(NewBstProductDetail.DataBean data) {
            // This is an identity check: rebinding the same object does nothing, while a freshly
            // loaded DataBean is always redrawn.
            if (this.data == data) {
                return;
            }
            this.data = data;
            // With no product, the profile section keeps whatever it showed before; the buttons
            // and groups below are still bound.
            NewBstProductDetail.DataBean.ProductBean product = data.getProduct();
            if (product != null) {
                int orangeColor = Color.parseColor("#F6A121");
                //产品信息
                nameText.setText(product.getProduct_name());
                descText.setText(product.getProduct_desc());
                ImageLoader.display(product.getHead_url(), headImage, R.drawable.shape_solid_gray);
                //判断产品
                int cpType = product.getCp_type();
                // cp_type 1 or 2 shows the profit block and hides win rate and trend; any other
                // value does the reverse.
                if (cpType == 1 || cpType == 2) {
                    jcLayout.setVisibility(View.VISIBLE);
                    winRateText.setVisibility(View.GONE);
                    trendLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(product.getLastweek_profit())) {
                        lastProfitText.setVisibility(View.VISIBLE);
                        // For example, a profit of "12" gives 上周盈利: [12]. This string goes to
                        // SpanUtil.highlight with the single orange color.
                        String value = String.format("上周盈利: [%s]", product.getLastweek_profit());
                        lastProfitText.setText(SpanUtil.highlight(value, new int[]{orangeColor}));
                    } else {
                        lastProfitText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(product.getThisweek_profit())) {
                        thisProfitText.setVisibility(View.VISIBLE);
                        String value = String.format("本周盈利: [%s]", product.getThisweek_profit());
                        thisProfitText.setText(SpanUtil.highlight(value, new int[]{orangeColor}));
                    } else {
                        thisProfitText.setVisibility(View.GONE);
                    }
                } else {
                    jcLayout.setVisibility(View.GONE);
                    String winRate = product.getWin_month();
                    winRateText.setVisibility(View.VISIBLE);
                    trendLayout.setVisibility(View.VISIBLE);
                    // The win rate is hidden when it is empty or parses to 0. A value like "65"
                    // becomes 胜率: [65%], where %% in the format writes a literal percent sign.
                    if (TextUtils.isEmpty(winRate) || NumberUtils.parseNumber(winRate) == 0) {
                        winRateText.setVisibility(View.GONE);
                    } else {
                        winRateText.setVisibility(View.VISIBLE);
                        String value = String.format("胜率: [%s%%]", winRate);
                        winRateText.setText(SpanUtil.highlight(value, new int[]{orangeColor}));
                    }
                    //胜率走势
                    List<String> trends = product.getWin_trend();
                    // The trend row appears only when the list has entries; otherwise the earlier
                    // VISIBLE is overridden.
                    if (trends.isEmpty()) {
                        trendLayout.setVisibility(View.GONE);
                    } else {
                        trendLayout.setVisibility(View.VISIBLE);
                        trendView.setWinTrend(trends);
                    }

                }
                //评级
                goodAtLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(product.getGradeIcon())) {
                    gradeImage.setVisibility(View.GONE);
                } else {
                    gradeImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayAdjustWidth(product.getGradeIcon(), gradeImage, 0);
                }
                if (TextUtils.isEmpty(product.getGoodAt())) {
                    goodAtText.setVisibility(View.GONE);
                } else {
                    goodAtText.setVisibility(View.VISIBLE);
                    String value = String.format("擅长: [%s]", product.getGoodAt());
                    goodAtText.setText(SpanUtil.highlight(value, new int[]{orangeColor}));
                    goodAtLayout.setVisibility(View.VISIBLE);
                }
                //推荐理由
                ProductListRecommendInfo recommendInfo = product.getRecommendReason();
                // The recommend-reason block needs non-empty text; its icon is shown or hidden
                // separately, based on its own URL.
                if (recommendInfo == null || TextUtils.isEmpty(recommendInfo.getText())) {
                    recommendReasonLayout.setVisibility(View.GONE);
                } else {
                    recommendReasonLayout.setVisibility(View.VISIBLE);
                    recommendReasonTitleText.setText(recommendInfo.getTitle());
                    recommendReasonText.setText(recommendInfo.getText());
                    String recommendReasonIcon = product.getRecommendReasonIcon();
                    if (TextUtils.isEmpty(recommendReasonIcon)) {
                        recommendReasonImage.setVisibility(View.GONE);
                    } else {
                        recommendReasonImage.setVisibility(View.VISIBLE);
                        ImageLoader.display(recommendReasonIcon, recommendReasonImage, 0);
                    }
                }
            }
            //图标
            ImageLoader.display(data.getAttentionButton(), attentionImage, 0);
            ImageLoader.display(data.getRemindButton(), remindImage, 0);
            ImageLoader.display(data.getReceiveButton(), receiveImage, 0);
            if (TextUtils.isEmpty(data.getRechargeButton())) {
                rechargeFrame.setVisibility(View.GONE);
            } else {
                rechargeFrame.setVisibility(View.VISIBLE);
                ImageLoader.display(data.getRechargeButton(), rechargeImage, 0);
            }
            //组

            bindFieldGroups();
        }

        /**
         * Builds up to two tabs, fields first and then days, adding each only if its list is
         * non-empty. The whole group section is hidden when both lists are empty. getField() and
         * getDays() must not return null here. The first tab's fields are pushed into the grid at
         * once, so the grid is filled before the user taps anything.
         */
        private void bindFieldGroups() {
            List<ProductFieldListItem> fields = data.getField();
            List<ProductFieldListItem> days = data.getDays();
            String fieldTitle = data.getFieldTitle();
            String dayTitle = data.getDayTitle();
            if (fields.isEmpty() && days.isEmpty()) {
                groupLayout.setVisibility(View.GONE);
                return;
            }
            groupLayout.setVisibility(View.VISIBLE);
            List<GroupTitleDelegate.GroupItem> items = new ArrayList<>();
            if (!fields.isEmpty()) {
                GroupTitleDelegate.GroupItem group = new GroupTitleDelegate.GroupItem(fieldTitle, data.getFieldLeft(), fields);
                items.add(group);
            }
            if (!days.isEmpty()) {
                GroupTitleDelegate.GroupItem group = new GroupTitleDelegate.GroupItem(dayTitle, data.getDayLeft(), days);
                items.add(group);
            }
            if (!items.isEmpty()) {
                // This fills the grid with the first group; GroupTitleDelegate's default selection
                // marks the first bound title to match.
                onGroupSelected(items.get(0));
            }
            titleAdapter.setItems(items);
        }

        @Override
        public void onFieldSelected(ProductFieldListItem item) {
            if (actionListener != null) {
                actionListener.onFieldClick(item);
            }
        }

        @Override
        public void onGroupSelected(GroupTitleDelegate.GroupItem group) {
            // An empty group is ignored, which leaves the grid and the beside-text showing the
            // previous group.
            List<ProductFieldListItem> items = group.getItems();
            if (items.isEmpty()) {
                return;
            }
            leftText.setText(group.getLeft());
            // Columns are the item count capped at 4. For example, 3 fields give 3 columns in one
            // row, and 6 fields give 4 columns over two rows.
            int spanCount = items.size() <= 4 ? items.size() : 4;
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), spanCount);
            groupRecycler.setLayoutManager(manager);
            groupAdapter.setItems(items);
            // A new GridLayoutManager is built on every selection, and the adapter is set again
            // alongside it.
            groupRecycler.setAdapter(groupAdapter);
        }
    }
}
