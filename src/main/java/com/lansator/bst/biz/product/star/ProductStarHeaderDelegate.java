/*
 * Renders the header row of the star list from a ProductStarInfo: name, avatar, description,
 * either a profit block or a win-rate and trend block, three action buttons and an optional group
 * picker. The delegate hands its action listener to the holder on each bind, and the holder
 * forwards button taps and grid taps to it. Inside the header, a horizontal list of group titles
 * drives a grid of the chosen group's items. The holder listens to both nested delegates, so a
 * title tap rebuilds the grid.
 */
package com.lansator.bst.biz.product.star;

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
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * 达人头部信息代理
 */
public class ProductStarHeaderDelegate extends AdapterDelegate<ProductStarInfo, ProductStarHeaderDelegate.ProductStarHeaderHolder> {
    /**
     * Copied into the holder on every bind, so a listener set later still reaches holders bound
     * after that.
     */
    private ProductStarActionListener listener;

    public void setListener(ProductStarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductStarHeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int capacity) {
        View view = inflater.inflate(R.layout.item_product_star_header_info, parent, false);
        return new ProductStarHeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductStarInfo item, RecyclerView.Adapter adapter, ProductStarHeaderHolder holder, int position) {
        // Set before bindInfo so taps reach the current listener even when bindInfo skips a repeat
        // bind of the same info object.
        holder.listener = listener;
        holder.bindInfo(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductStarInfo;
    }

    static class ProductStarHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, GroupTitleDelegate.GroupTitleListener, GroupChildDelegate.GroupChildListener {
        public TextView nameView;
        public TextView descView;
        public TextView gradeView, goodAtView, winRateView, leftView;
        public TextView lastProfitView, thisProfitView;

        public ImageView headView, attentionIcon, remindIcon, receiveIcon;

        public RecommendWinTrendView trendView;

        public LinearLayout lcLayout, jcLayout, goodAtLayout, trendLayout, attentionLayout, groupLayout;
        public FrameLayout attentionButton, remindButton, receiveButton;

        public RecyclerView titleList, groupList;

        /**
         * Compared by reference in bindInfo to skip repeat binds, and handed to the receive action
         * on tap.
         */
        private ProductStarInfo info;

        private ProductStarActionListener listener;

        /**
         * titleAdapter is attached in the constructor. groupAdapter is attached to groupList only
         * in onTitleClick, after a layout manager with the right column count is set.
         */
        private LoadMoreDelegationAdapter titleAdapter;
        private LoadMoreDelegationAdapter groupAdapter;

        public ProductStarHeaderHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            itemView.setBackgroundColor(Color.WHITE);
            bindViews(itemView);
            titleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Puts 12dp transparent gaps between titles; colour 0 is fully transparent ARGB.
            titleList.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 12.0F))
                    .color(0)
                    .build());
            titleAdapter = new LoadMoreDelegationAdapter(false, null);
            GroupTitleDelegate groupTitleDelegate = new GroupTitleDelegate();
            groupTitleDelegate.setListener(this);
            titleAdapter.delegatesManager.addDelegate(groupTitleDelegate);
            titleList.setAdapter(titleAdapter);

            GroupChildDelegate groupChildDelegate = new GroupChildDelegate();
            groupAdapter = new LoadMoreDelegationAdapter(false, null);
            groupChildDelegate.setListener(this);
            groupAdapter.delegatesManager.addDelegate(groupChildDelegate);
        }

        @Override
        public void onClick(View v) {
            // Taps made before any listener is set are dropped.
            if (listener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.attention_fl) {
                listener.onAttentionClick();
            } else if (id == R.id.remind_fl) {
                listener.onRemindClick();
            } else if (id == R.id.receive_fl) {
                listener.onMsgReceiveClick(info);
            }
        }

        /**
         * Looks up each child view once and makes this holder the click handler of the three
         * action buttons. onClick tells them apart by view id.
         */
        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name_tv);
            descView = (TextView) view.findViewById(R.id.desc_tv);
            headView = (ImageView) view.findViewById(R.id.head_iv);
            lcLayout = (LinearLayout) view.findViewById(R.id.lc_ll);
            trendView = (RecommendWinTrendView) view.findViewById(R.id.trend_view);
            jcLayout = (LinearLayout) view.findViewById(R.id.jc_ll);
            lastProfitView = (TextView) view.findViewById(R.id.last_profit_tv);
            thisProfitView = (TextView) view.findViewById(R.id.this_profit_tv);
            goodAtLayout = (LinearLayout) view.findViewById(R.id.good_at_ll);
            gradeView = (TextView) view.findViewById(R.id.grade_tv);
            goodAtView = (TextView) view.findViewById(R.id.good_at_tv);
            attentionLayout = (LinearLayout) view.findViewById(R.id.attention_ll);
            attentionButton = (FrameLayout) view.findViewById(R.id.attention_fl);
            attentionIcon = (ImageView) view.findViewById(R.id.attention_iv);
            remindButton = (FrameLayout) view.findViewById(R.id.remind_fl);
            remindIcon = (ImageView) view.findViewById(R.id.remind_iv);
            receiveButton = (FrameLayout) view.findViewById(R.id.receive_fl);
            receiveIcon = (ImageView) view.findViewById(R.id.receive_iv);
            groupLayout = (LinearLayout) view.findViewById(R.id.group_ll);
            titleList = (RecyclerView) view.findViewById(R.id.title_rv);
            groupList = (RecyclerView) view.findViewById(R.id.group_rv);
            winRateView = (TextView) view.findViewById(R.id.win_rate_tv);
            trendLayout = (LinearLayout) view.findViewById(R.id.trend_ll);
            leftView = (TextView) view.findViewById(R.id.left_tv);

            attentionButton.setOnClickListener(this);
            remindButton.setOnClickListener(this);
            receiveButton.setOnClickListener(this);
        }

        private void bindInfo(ProductStarInfo info) {
            // Binding the same ProductStarInfo object again does nothing, while a freshly loaded
            // object rebinds everything, including resetting the grid to the first group.
            if (this.info != info) {
                this.info = info;
                nameView.setText(info.getTitle());
                int profitColor = Color.parseColor("#F6A121");
                com.lansator.bst.util.ImageLoader.display(this.info.getImg(), headView, R.drawable.shape_solid_gray);

                descView.setText(this.info.getDesc());
                // The jc branch shows the two profit lines and hides the win rate and trend. The
                // other branch shows the lc layout with win rate and trend. Each line is hidden
                // when its value is empty.
                if (info.isJc()) {
                    jcLayout.setVisibility(View.VISIBLE);
                    lcLayout.setVisibility(View.GONE);
                    winRateView.setVisibility(View.GONE);
                    trendLayout.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(info.getLastProfit())) {
                        lastProfitView.setVisibility(View.GONE);
                    } else {
                        lastProfitView.setVisibility(View.VISIBLE);
                        // The value sits in square brackets and is passed with the profit colour
                        // to SpanUtil.highlight.
                        String lastProfitStr = String.format("上周盈利: [%s]", info.getLastProfit());
                        lastProfitView.setText(SpanUtil.highlight(lastProfitStr, new int[]{profitColor}));
                    }

                    if (TextUtils.isEmpty(info.getThisProfit())) {
                        thisProfitView.setVisibility(View.GONE);
                    } else {
                        thisProfitView.setVisibility(View.VISIBLE);
                        String thisProfitStr = String.format("本周盈利: [%s]", info.getThisProfit());
                        thisProfitView.setText(SpanUtil.highlight(thisProfitStr, new int[]{profitColor}));
                    }
                } else {
                    jcLayout.setVisibility(View.GONE);
                    lcLayout.setVisibility(View.VISIBLE);
                    trendLayout.setVisibility(View.VISIBLE);

                    String winRate = info.getWinRate();
                    // Hidden when the string is empty or NumberUtils.toInt reads it as 0, for
                    // example "0".
                    if (TextUtils.isEmpty(winRate) || NumberUtils.toInt(winRate) == 0) {
                        winRateView.setVisibility(View.GONE);
                    } else {
                        winRateView.setVisibility(View.VISIBLE);
                        // %% yields a literal percent sign, so a rate of "65" ends in [65%].
                        String rateStr = String.format("胜率: [%s%%]", winRate);
                        winRateView.setText(SpanUtil.highlight(rateStr, new int[]{profitColor}));
                    }

                    List<String> winTrade = info.getWinTrade();
                    // getWinTrade must not return null, since isEmpty is called on it directly. An
                    // empty trend hides the layout that was just made visible.
                    if (winTrade.isEmpty()) {
                        trendLayout.setVisibility(View.GONE);
                    } else {
                        trendLayout.setVisibility(View.VISIBLE);
                        trendView.setWinTrend(winTrade);
                    }
                }

                goodAtLayout.setVisibility(View.GONE);
                // The icons come from addresses in the loaded info, so each button's look follows
                // whatever state the server data describes.
                ImageLoader.display(this.info.getAttentionButton(), attentionIcon, 0);
                ImageLoader.display(this.info.getRemindButton(), remindIcon, 0);
                ImageLoader.display(this.info.getReceiveButton(), receiveIcon, 0);

                // getGroup must not return null. When groups exist, the title row gets all of
                // them, and the first group's items appear at once through a direct onTitleClick
                // call, which leaves the title delegate's stored selection as it was.
                List<NewBstProductDetail.GroupEntity> group = this.info.getGroup();
                if (group.isEmpty()) {
                    groupLayout.setVisibility(View.GONE);
                } else {
                    groupLayout.setVisibility(View.VISIBLE);
                    titleAdapter.setItems(group);
                    onTitleClick(group.get(0));
                }
            }
        }

        @Override
        public void onTitleClick(NewBstProductDetail.GroupEntity entity) {
            // An empty list returns before anything changes, leaving the previous grid and
            // description on screen. It also keeps the span count from being 0, which
            // GridLayoutManager rejects.
            List<NewBstProductDetail.GroupListItem> list = entity.getList();
            if (list.isEmpty()) {
                return;
            }
            // At most four columns: 3 items give 3 columns in one row, and 7 items give 4 columns
            // over two rows.
            int spanCount = list.size() <= 4 ? list.size() : 4;
            groupList.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            groupAdapter.setItems(list);
            // Setting the adapter here is what first attaches it, since the constructor only
            // prepared it.
            groupList.setAdapter(groupAdapter);
            leftView.setText(entity.getDesc());
        }

        @Override
        public void onItemClick(NewBstProductDetail.GroupListItem item) {
            if (listener != null) {
                listener.onGroupItemClick(item);
            }
        }
    }
}
