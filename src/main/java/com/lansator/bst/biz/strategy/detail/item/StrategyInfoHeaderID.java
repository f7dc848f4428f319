/*
 * Binds the top row of a strategy group's detail list: the group image, its experts, a grid of
 * labels and, for buyers, the change, remind and receive buttons. The delegate keeps one
 * HeaderActionListener and copies it into each holder on bind, and the holder forwards button
 * clicks to it. bind() rebuilds the row only when a different detail object arrives. Because the
 * remind flag may be flipped on the same object, onBindViewHolder refreshes the remind and receive
 * buttons itself. Clicks only report the request; the button text changes on the next bind.
 */
package com.lansator.bst.biz.strategy.detail.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.sport.ExpertContainerLayout;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * 图文详情头部
 */
public class StrategyInfoHeaderID extends AdapterDelegate<StrategyGroupDetailInfo, StrategyInfoHeaderID.HeaderHolder> {

    /**
     * Shared by every holder this delegate binds; it can be set at any time, since it is copied on
     * each bind.
     */
    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View root = layoutInflater.inflate(R.layout.item_strategy_info_header, viewGroup, false);
        return new HeaderHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, StrategyGroupDetailInfo detailInfo, RecyclerView.Adapter adapter, HeaderHolder headerHolder, int i) {
        headerHolder.bind(detailInfo);
        //回填状态
        if (detailInfo.isIsBuy()) {
            headerHolder.updateReceiveState();
            headerHolder.updateRemindState();
        }
        // Assigned after bind, so a holder bound before setListener was called keeps null and
        // ignores clicks until its next bind.
        headerHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof StrategyGroupDetailInfo;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Detail last bound, compared by reference in bind() and read by the two state updaters.
         */
        private StrategyGroupDetailInfo info;
        private HeaderActionListener listener;

        private ImageView imageView;
        private LinearLayout operationLayout;
        private TextView changeProductTv;
        private TextView remindTv;
        private TextView receiveTv;
        private ExpertContainerLayout expertLayout;
        private RecyclerView labelRecycler;

        private LoadMoreDelegationAdapter labelAdapter;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_iv);

            changeProductTv = itemView.findViewById(R.id.change_product_tv);
            changeProductTv.setOnClickListener(this);

            remindTv = itemView.findViewById(R.id.remind_tv);
            remindTv.setOnClickListener(this);

            receiveTv = itemView.findViewById(R.id.receive_tv);
            receiveTv.setOnClickListener(this);

            operationLayout = itemView.findViewById(R.id.operation_ll);
            labelRecycler = itemView.findViewById(R.id.label_rv);

            expertLayout = itemView.findViewById(R.id.expert_layout);

            Context context = itemView.getContext();
            labelRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(ContextCompat.getColor(context, R.color.gray_line))
                    .margin(DensityUtil.dip2px(context, 8.0F))
                    .build());

            // Created once per holder, but attached to the grid only when a bind finds labels.
            labelAdapter = new LoadMoreDelegationAdapter(false, null);
            labelAdapter.delegatesManager.addDelegate(new LabelDelegate());

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Image height is a third of the screen width, e.g. a 1080 px wide screen gives a 360
            // px tall image.
            params.height = DensityUtil.getScreenWidth(itemView.getContext()) / 3;
            imageView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // With no listener set yet, clicks do nothing.
            if (listener == null) {
                return;
            }
            if (id == R.id.change_product_tv) {
                listener.onChangeProduct();
            } else if (id == R.id.remind_tv) {
                listener.onRemind();
            } else if (id == R.id.receive_tv) {
                listener.onReceive();
            }
        }

        private void updateRemindState() {
            // The selected flag and the text change together, so the button's look and wording
            // always match the remind flag.
            if (info.isIsRemind()) {
                remindTv.setSelected(true);
                remindTv.setText("已设置提醒");
            } else {
                remindTv.setSelected(false);
                remindTv.setText("发布提醒");
            }
        }

        public void bind(StrategyGroupDetailInfo info) {
            if (this.info != info) {
                this.info = info;
                StrategyGroupDetailInfo.GroupEntity group = this.info.getGroup();
                // Without a group, the image and expert views keep whatever visibility they
                // already had.
                if (group != null) {
                    if (TextUtils.isEmpty(group.getImg())) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        ImageLoader.display(group.getImg(), imageView, R.drawable.shape_solid_gray);
                    }
                    if (group.getExpertList().isEmpty()) {
                        expertLayout.setVisibility(View.GONE);
                    } else {
                        expertLayout.setVisibility(View.VISIBLE);
                        expertLayout.setExperts(group.getExpertList());
                    }
                }

                // Non-buyers get the whole operation bar hidden, so the three buttons are
                // reachable only after purchase.
                if (this.info.isIsBuy()) {
                    operationLayout.setVisibility(View.VISIBLE);
                    //是否能换场次
                    changeProductTv.setVisibility(this.info.isCanChange() ? View.VISIBLE : View.GONE);
                    //提醒状态
                    updateRemindState();
                    //接收状态
                    updateReceiveState();
                } else {
                    operationLayout.setVisibility(View.GONE);
                }

                List<StrategyGroupDetailInfo.LabelEntity> labels = info.getLabels();
                if (labels.isEmpty()) {
                    labelRecycler.setVisibility(View.GONE);
                } else {
                    labelRecycler.setVisibility(View.VISIBLE);

                    // Columns equal the label count, capped at four: 3 labels give 3 columns in
                    // one row, and 6 labels give 4 columns over two rows.
                    int span = labels.size();
                    if (labels.size() > 4) {
                        span = 4;
                    }
                    // A new layout manager is set on each rebuild because the column count depends
                    // on this detail's labels.
                    labelRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), span));
                    labelAdapter.setItems(labels);
                    labelRecycler.setAdapter(labelAdapter);
                }
            }
        }

        private void updateReceiveState() {
            // Same pattern as updateRemindState, applied to the receive flag.
            if (info.isIsReceive()) {
                receiveTv.setSelected(true);
                receiveTv.setText("已设置接收");
            } else {
                receiveTv.setSelected(false);
                receiveTv.setText("推介接收");
            }
        }
    }

    /**
     * Each method matches one button of the operation bar and is called from onClick.
     */
    public interface HeaderActionListener {
        void onChangeProduct();

        void onRemind();

        void onReceive();
    }
}
