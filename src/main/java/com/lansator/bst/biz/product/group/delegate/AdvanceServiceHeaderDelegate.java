/*
 * Renders the detail header of an advance service from one AdvanceServiceDetailInfo: image, title,
 * a collapsible description, tags, recommend reason, icon buttons, promise and present lists, a
 * ticket image, a buy button and a group-tab section with a price grid. The delegate holds a
 * GroupActionListener and copies it into the holder on each bind. The holder builds its nested
 * adapters once in the constructor and fills them in bindDetail. Group-tab selection and
 * price-grid clicks come back through the listener interfaces the holder implements. Header button
 * taps are mapped to listener callbacks, except recharge, which opens the buy URL directly.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;
import com.lansator.bst.model.product.advance.AdvanceServiceGroupItem;
import com.lansator.bst.model.product.item.ProductListRecommendInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class AdvanceServiceHeaderDelegate extends AdapterDelegate<AdvanceServiceDetailInfo, AdvanceServiceHeaderDelegate.HeaderHolder> {

    /**
     * Set by the screen and copied into the holder on every bind, so a holder never keeps a
     * listener from before the last bind.
     */
    private GroupActionListener listener;

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceServiceDetailInfo item, RecyclerView.Adapter adapter, HeaderHolder viewHolder, int position) {
        // bindDetail may return early for an already bound instance, but the listener assignment
        // after it still runs every time.
        viewHolder.bindDetail(item);
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceServiceDetailInfo;
    }

    /**
     * Acts as its own click handler, as the tab-selection listener for the group title list and as
     * the click listener for the price grid, so all nested callbacks end here.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder implements GroupTitleDelegate.GroupSelectListener, View.OnClickListener, GroupChildDelegate.OnGroupChildClickListener {
        /**
         * Line count shown while the description is collapsed, also the threshold above which the
         * fold toggle appears.
         */
        private static final int COLLAPSED_LINES = 3;

        private ImageView imageView;
        private TextView nameView;
        private TextView descView;
        private TextView foldView;
        private RecyclerView tagsRecyclerView;
        private FrameLayout promiseFrame;
        private LinearLayoutCompat attentionLayout;
        private FrameLayout attentionFrame;
        private ImageView attentionIcon;
        private FrameLayout remindFrame;
        private ImageView remindIcon;
        private FrameLayout receiveFrame;
        private ImageView receiveIcon;
        private TextView promiseView;
        private TextView matchPromiseView;
        private TextView buyButton;
        private FrameLayout groupFrame;
        private RecyclerView groupTitleRecycler;
        private TextView groupLeftView;
        private RecyclerView groupRecycler;
        private RecyclerView promiseRecycler;
        private TextView promiseTitleView;
        private TextView promiseFoldView;
        private View promiseMaskView;
        private ImageView groupTicketView;
        private LinearLayout promiseTitleLayout;
        private LinearLayout customerServiceLayout;
        private TextView recommendReasonView;
        private FrameLayout rechargeFrame;
        private ImageView rechargeIcon;
        private RecyclerView presentRecyclerView;
        private TextView presentTitleView;
        private LinearLayout presentTitleLayout;

        /**
         * Last bound info. It is compared by reference to skip repeat binds, and it is read by the
         * recharge click for the buy URL.
         */
        private AdvanceServiceDetailInfo detailInfo;

        private GroupActionListener listener;
        private LoadMoreDelegationAdapter promiseAdapter;
        private LoadMoreDelegationAdapter groupTitleAdapter;
        private GroupTitleDelegate groupTabDelegate;
        private LoadMoreDelegationAdapter groupAdapter;
        private LoadMoreDelegationAdapter presentAdapter;

        /**
         * The nested adapters for tabs, group grid, promises and presents are created once per
         * holder and only refilled on bind. The tags adapter is instead rebuilt in bindDetail.
         */
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            Context context = itemView.getContext();

            groupTitleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
            groupTitleAdapter = new LoadMoreDelegationAdapter(false, null);
            groupTabDelegate = new GroupTitleDelegate();
            groupTabDelegate.setListener(this);
            groupTitleAdapter.delegatesManager.addDelegate(groupTabDelegate);
            groupTitleRecycler.setAdapter(groupTitleAdapter);

            // The group adapter is not attached here; onGroupSelected attaches it together with a
            // grid layout manager sized for the selected group.
            groupAdapter = new LoadMoreDelegationAdapter(false, null);
            GroupChildDelegate childDelegate = new GroupChildDelegate();
            childDelegate.setListener(this);
            groupAdapter.delegatesManager.addDelegate(childDelegate);

            promiseRecycler.setLayoutManager(new LinearLayoutManager(context));
            // A transparent 8dp divider acts only as vertical spacing between promise rows.
            promiseRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 8f))
                    .color(Color.TRANSPARENT).build());
            promiseAdapter = new LoadMoreDelegationAdapter(false, null);
            promiseAdapter.delegatesManager.addDelegate(new PromiseDelegate());
            promiseRecycler.setAdapter(promiseAdapter);

            presentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            presentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 8f))
                    .color(Color.TRANSPARENT).build());
            presentAdapter = new LoadMoreDelegationAdapter(false, null);
            // The present list holds PromiseItem objects too, so it reuses PromiseDelegate with
            // its own adapter instance.
            presentAdapter.delegatesManager.addDelegate(new PromiseDelegate());
            presentRecyclerView.setAdapter(presentAdapter);

            // The service view is bound to its layout once and not kept in a field.
            CustomerServiceView serviceView = new CustomerServiceView();
            serviceView.bindView(customerServiceLayout);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until the delegate has bound a listener into this holder. This also
            // skips the local fold toggles and the recharge link.
            if (listener == null) {
                return;
            }
            int id = v.getId();
            // The mapping is fixed by view id: attention to onAttention, remind to onLike, receive
            // to onShare and the buy button to onFilter.
            if (id == R.id.attention_fl) {
                listener.onAttention();
            } else if (id == R.id.remind_fl) {
                listener.onLike();
            } else if (id == R.id.receive_fl) {
                listener.onShare();
            } else if (id == R.id.buy_btn_tv) {
                listener.onFilter();
            } else if (id == R.id.recharge_fl) {
                // The short-circuit checks the URL first, so a login redirect is only attempted
                // when there is something to open. The cast requires the view's context to be an
                // Activity.
                if (!TextUtils.isEmpty(detailInfo.getBuyUrl()) && AppHelper.checkLoginOrRedirect((Activity) v.getContext())) {
                    IntentUtils.openUrl(v.getContext(), detailInfo.getBuyUrl());
                }
            } else if (id == R.id.fold_tv) {
                // The view's selected flag stores the expanded state: selected means the full text
                // with an unlimited max line count, unselected means COLLAPSED_LINES.
                foldView.setSelected(!foldView.isSelected());
                if (foldView.isSelected()) {
                    descView.setMaxLines(Integer.MAX_VALUE);
                    foldView.setText("收起");
                } else {
                    descView.setMaxLines(COLLAPSED_LINES);
                    foldView.setText("详情");
                }
            } else if (id == R.id.promise_fold_tv) {
                promiseFoldView.setSelected(!promiseFoldView.isSelected());
                // Expanded means wrap-content height with the mask hidden. Collapsed means a fixed
                // 100dp height with the mask shown over the cut-off rows. setLayoutParams
                // reapplies the changed height.
                ViewGroup.LayoutParams lp = promiseFrame.getLayoutParams();
                if (promiseFoldView.isSelected()) {
                    promiseFoldView.setText("收起");
                    promiseMaskView.setVisibility(View.GONE);
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    promiseFoldView.setText("展开");
                    promiseMaskView.setVisibility(View.VISIBLE);
                    lp.height = DensityUtil.dip2px(v.getContext(), 100f);
                }
                promiseFrame.setLayoutParams(lp);
            }
        }

        /**
         * Looks up every header view by id. Only the seven tappable views route to onClick;
         * everything else is display-only.
         */
        private void bindViews(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
            foldView = (TextView) itemView.findViewById(R.id.fold_tv);
            tagsRecyclerView = (RecyclerView) itemView.findViewById(R.id.tags_rv);
            promiseFrame = (FrameLayout) itemView.findViewById(R.id.promise_fl);
            attentionLayout = (LinearLayoutCompat) itemView.findViewById(R.id.attention_ll);
            attentionFrame = (FrameLayout) itemView.findViewById(R.id.attention_fl);
            attentionIcon = (ImageView) itemView.findViewById(R.id.attention_iv);
            remindFrame = (FrameLayout) itemView.findViewById(R.id.remind_fl);
            remindIcon = (ImageView) itemView.findViewById(R.id.remind_iv);
            receiveFrame = (FrameLayout) itemView.findViewById(R.id.receive_fl);
            receiveIcon = (ImageView) itemView.findViewById(R.id.receive_iv);
            promiseView = (TextView) itemView.findViewById(R.id.promise_tv);
            matchPromiseView = (TextView) itemView.findViewById(R.id.match_promise_tv);
            buyButton = (TextView) itemView.findViewById(R.id.buy_btn_tv);
            groupFrame = (FrameLayout) itemView.findViewById(R.id.group_fl);
            groupTitleRecycler = (RecyclerView) itemView.findViewById(R.id.group_title_rv);
            groupLeftView = (TextView) itemView.findViewById(R.id.group_left_tv);
            groupRecycler = (RecyclerView) itemView.findViewById(R.id.group_rv);
            promiseRecycler = (RecyclerView) itemView.findViewById(R.id.promise_rv);
            recommendReasonView = (TextView) itemView.findViewById(R.id.recommend_reason_tv);
            promiseTitleView = (TextView) itemView.findViewById(R.id.promise_title_tv);
            customerServiceLayout = (LinearLayout) itemView.findViewById(R.id.customer_service_ll);
            presentTitleView = (TextView) itemView.findViewById(R.id.present_title_tv);
            presentRecyclerView = (RecyclerView) itemView.findViewById(R.id.present_rv);
            rechargeFrame = (FrameLayout) itemView.findViewById(R.id.recharge_fl);
            rechargeIcon = (ImageView) itemView.findViewById(R.id.recharge_iv);
            groupTicketView = (ImageView) itemView.findViewById(R.id.group_ticket_iv);
            promiseTitleLayout = (LinearLayout) itemView.findViewById(R.id.promise_title_ll);
            presentTitleLayout = (LinearLayout) itemView.findViewById(R.id.present_title_ll);
            promiseFoldView = (TextView) itemView.findViewById(R.id.promise_fold_tv);
            promiseMaskView = itemView.findViewById(R.id.mask_promise_view);

            attentionFrame.setOnClickListener(this);
            remindFrame.setOnClickListener(this);
            receiveFrame.setOnClickListener(this);
            rechargeFrame.setOnClickListener(this);
            buyButton.setOnClickListener(this);
            foldView.setOnClickListener(this);
            promiseFoldView.setOnClickListener(this);
        }

        /**
         * The check is by reference, so a new object with equal content still rebinds fully. A
         * mutated instance that is bound again is not redrawn.
         */
        private void bindDetail(AdvanceServiceDetailInfo detailInfo) {
            if (this.detailInfo == detailInfo) {
                return;
            }
            this.detailInfo = detailInfo;

            Context context = itemView.getContext();
            ImageLoader.display(detailInfo.getImg(), imageView, R.drawable.shape_solid_gray);
            nameView.setText(detailInfo.getTitle());
            // The text is laid out with unlimited lines first so that the posted runnable can read
            // the true line count after layout. It then clamps to COLLAPSED_LINES with an end
            // ellipsis. For example, 5 lines show the fold toggle and 2 lines hide it.
            descView.setLines(Integer.MAX_VALUE);
            descView.setText(detailInfo.getDesc());
            descView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = descView.getLineCount();
                    foldView.setVisibility(lineCount > COLLAPSED_LINES ? View.VISIBLE : View.GONE);
                    descView.setLines(COLLAPSED_LINES);
                    descView.setEllipsize(TextUtils.TruncateAt.END);
                }
            });

            //初始化详情数据
            List<String> tags = detailInfo.getTags();
            // getTags must return a non-null list. Each bind with tags creates a fresh flexbox
            // layout manager and adapter.
            if (tags.isEmpty()) {
                tagsRecyclerView.setVisibility(View.GONE);
            } else {
                tagsRecyclerView.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                tagsRecyclerView.setLayoutManager(flexboxLayoutManager);
                LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
                HeaderTagDelegate delegate = new HeaderTagDelegate();
                adapter.delegatesManager.addDelegate(delegate);
                tagsRecyclerView.setAdapter(adapter);
                adapter.setItems(tags);
            }

            ProductListRecommendInfo recommendReason = detailInfo.getRecommendReason();
            // The reason is shown only when its text is non-empty. A title "A" and text "B" yield
            // "[A], B", passed to SpanUtil with one highlight color.
            if (recommendReason != null && !TextUtils.isEmpty(recommendReason.getText())) {
                Spanned spannable = SpanUtil.colorText(String.format("[%s], %s", recommendReason.getTitle(), recommendReason.getText()), new int[]{
                        Color.parseColor("#117BFF")
                });
                recommendReasonView.setVisibility(View.VISIBLE);
                recommendReasonView.setText(spannable);
            } else {
                recommendReasonView.setVisibility(View.GONE);
            }

            String attentionButton = detailInfo.getAttentionButton();
            String remindButton = detailInfo.getRemindButton();
            String receiveButton = detailInfo.getReceiveButton();
            String rechargeButton = detailInfo.getRechargeButton();
            // Each of the four icon buttons follows the same rule: hidden when its image string is
            // empty, otherwise shown with that image loaded and no placeholder (resource 0).
            if (TextUtils.isEmpty(attentionButton)) {
                attentionFrame.setVisibility(View.GONE);
            } else {
                attentionFrame.setVisibility(View.VISIBLE);
                ImageLoader.display(attentionButton, attentionIcon, 0);
            }

            if (TextUtils.isEmpty(remindButton)) {
                remindFrame.setVisibility(View.GONE);
            } else {
                remindFrame.setVisibility(View.VISIBLE);
                ImageLoader.display(remindButton, remindIcon, 0);
            }

            if (TextUtils.isEmpty(receiveButton)) {
                receiveFrame.setVisibility(View.GONE);
            } else {
                receiveFrame.setVisibility(View.VISIBLE);
                ImageLoader.display(receiveButton, receiveIcon, 0);
            }

            if (TextUtils.isEmpty(rechargeButton)) {
                rechargeFrame.setVisibility(View.GONE);
            } else {
                rechargeFrame.setVisibility(View.VISIBLE);
                ImageLoader.display(rechargeButton, rechargeIcon, 0);
            }

            List<AdvanceServiceDetailInfo.PromiseItem> promise = detailInfo.getPromise();
            // getPromise must be non-null. An empty list hides both the title row and the list.
            if (promise.isEmpty()) {
                promiseRecycler.setVisibility(View.GONE);
                promiseTitleLayout.setVisibility(View.GONE);
            } else {
                promiseRecycler.setVisibility(View.VISIBLE);
                promiseTitleLayout.setVisibility(View.VISIBLE);
                promiseAdapter.setItems(promise);
            }

            List<AdvanceServiceDetailInfo.PromiseItem> groupPresent = detailInfo.getGroupPresent();
            // The present title is set only when there are presents to show, and it is hidden
            // together with the list otherwise.
            if (groupPresent.isEmpty()) {
                presentTitleLayout.setVisibility(View.GONE);
                presentRecyclerView.setVisibility(View.GONE);
            } else {
                presentTitleLayout.setVisibility(View.VISIBLE);
                presentRecyclerView.setVisibility(View.VISIBLE);
                presentTitleView.setText(detailInfo.getGroupPresentTitle());
                presentAdapter.setItems(groupPresent);
            }

            String groupTicket = detailInfo.getGroupTicket();
            if (TextUtils.isEmpty(groupTicket)) {
                groupTicketView.setVisibility(View.GONE);
            } else {
                groupTicketView.setVisibility(View.VISIBLE);
                // The ticket image uses the adjust-height loader, unlike the fixed icons above.
                ImageLoader.displayAdjustHeight(groupTicket, groupTicketView, 0);
            }

            if (TextUtils.isEmpty(detailInfo.getButton())) {
                buyButton.setVisibility(View.GONE);
            } else {
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setText(detailInfo.getButton());
            }

            List<AdvanceServiceGroupItem> group = detailInfo.getGroup();
            // The first group is preselected. Its name goes to the tab delegate before setItems so
            // the tabs bind with the right highlight, and onGroupSelected fills the grid directly
            // because no tab click has happened.
            if (group.isEmpty()) {
                groupFrame.setVisibility(View.GONE);
            } else {
                groupFrame.setVisibility(View.VISIBLE);
                AdvanceServiceGroupItem groupItem = group.get(0);
                groupTabDelegate.setSelectedName(groupItem.getName());
                onGroupSelected(groupItem);
                groupTitleAdapter.setItems(group);
            }
        }

        @Override
        public void onGroupSelected(AdvanceServiceGroupItem item) {
            Spanned spanned = SpanUtil.colorText(item.getDesc(), new int[]{
                    ContextCompat.getColor(itemView.getContext(), R.color.main_color)
            });
            groupLeftView.setText(spanned);

            List<AdvanceServiceGroupItem.ListEntity> list = item.getList();
            // Span count is the item count capped at 4, so 2 items give 2 columns and 7 give 4
            // columns over 2 rows. An empty list still gets 1 column, since GridLayoutManager
            // rejects 0.
            int spanCount = list.size() <= 4 ? Math.max(list.size(), 1) : 4;
            groupRecycler.setLayoutManager(new GridLayoutManager(groupRecycler.getContext(), spanCount));
            // Re-setting the adapter after the new layout manager makes the grid lay out again
            // with the new column count.
            groupAdapter.setItems(item.getList());
            groupRecycler.setAdapter(groupAdapter);
        }

        @Override
        public void onItemClick(AdvanceServiceGroupItem.ListEntity listEntity) {
            if (listener != null) {
                listener.onHisTimeClick(listEntity);
            }
        }
    }
}
