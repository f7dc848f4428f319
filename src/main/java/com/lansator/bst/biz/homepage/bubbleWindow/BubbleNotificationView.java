/*
 * Shows several bubble notifications as a horizontally paged, looping carousel inside a given
 * FrameLayout. A title and an option-button list follow the current page. The constructor keeps
 * only items whose isDisplay() is true. init then creates the HomeServerApi, and initViews wires
 * the page and option adapters and attaches the root view to the parent. Each page change maps the
 * adapter position back into the filtered list and rebinds the title and options. An option click
 * requires login, then posts a claim request and notifies the reward listener on success. The
 * close button hides the view and calls the dismiss listener.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.PageChangeSnapHelper;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 浮层显示界面 - 多个消息内容
 */

public class BubbleNotificationView implements BubbleView, View.OnClickListener, PageChangeSnapHelper.OnPageChangedListener, BubbleContentOptItemDelegate.OptClickListener {
    private FrameLayout contentLayout;
    private TextView titleView;
    private LooperPageRecyclerView pageRecyclerView;
    private RecyclerViewCircleIndicator indicatorView;

    private OnDismissListener dismissListener;
    private LoadMoreDelegationAdapter pageAdapter;
    private LoadMoreDelegationAdapter optAdapter;
    private CardView optCardView;
    private HomeServerApi serverApi;
    private Context context;
    private OnRewardListener rewardListener;
    private List<BubbleNotificationItem> items;
    private FrameLayout parentLayout;
    private RecyclerView optRecyclerView;
    private View rootView;

    public BubbleNotificationView(FrameLayout parentLayout, List<BubbleNotificationItem> items) {
        this.context = parentLayout.getContext();
        this.parentLayout = parentLayout;
        // This is a filtered copy, so the caller's list is left untouched. Every later
        // items.size(), including the modulo in onPageChanged, counts only displayable items.
        this.items = new ArrayList<>();
        for (BubbleNotificationItem item :
                items) {
            if (item.isDisplay()) {
                this.items.add(item);
            }
        }
        // init must run after the filtering, because initViews binds items directly.
        init();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_bubble_notification_content, parentLayout, false);
        rootView.findViewById(R.id.close_iv).setOnClickListener(this);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.content_fl);
        titleView = (TextView) rootView.findViewById(R.id.title_tv);
        pageRecyclerView = (LooperPageRecyclerView) rootView.findViewById(R.id.looper_rv);
        indicatorView = (RecyclerViewCircleIndicator) rootView.findViewById(R.id.looper_indicator_rv);
        optRecyclerView = (RecyclerView) rootView.findViewById(R.id.opt_rv);
        optCardView = (CardView) rootView.findViewById(R.id.opt_cv);

        // With fewer than two items the real count is reported. With two or more the adapter
        // claims Integer.MAX_VALUE positions, and onPageChanged wraps each position back with a
        // modulo. For example, with 3 items, position 7 shows item 7 % 3 = 1.
        pageAdapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                // 少于两条数据时，直接返回实际数量
                if (super.getItemCount() < 2) {
                    return super.getItemCount();
                }
                // 两条及以上时，最多显示2的31次方-1个item，达到无限滚动
                return Integer.MAX_VALUE;
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pageRecyclerView.setLayoutManager(layoutManager);
        BubbleContentDelegate delegate = new BubbleContentDelegate();
        pageAdapter.delegatesManager.addDelegate(delegate);
        pageRecyclerView.setAdapter(pageAdapter);
        pageRecyclerView.addOnPageChangedListener(this);

        // With an empty list no items are set and the indicator keeps the visibility it has in the
        // inflated layout.
        if (items != null && !items.isEmpty()) {
            pageAdapter.setItems(items);
            if (items.size() == 1) {
                indicatorView.setVisibility(View.GONE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
                // The indicator gets the real item count, not the adapter's inflated count, so it
                // shows one dot per notification.
                indicatorView.setupWithRecyclerView(items.size(), pageRecyclerView);
            }
        }

        // 按钮
        optRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The option list gets a divider between buttons. Its delegate reports clicks back to
        // onOptClick through the listener set below.
        optRecyclerView.addItemDecoration(DividerUtil.createDivider(context));
        optAdapter = new LoadMoreDelegationAdapter(false, null);
        BubbleContentOptItemDelegate optItemDelegate = new BubbleContentOptItemDelegate();
        optItemDelegate.setListener(this);
        optAdapter.delegatesManager.addDelegate(optItemDelegate);
        optRecyclerView.setAdapter(optAdapter);

        // The root view is attached here, during construction. show() and dismiss() only toggle
        // its visibility afterwards.
        parentLayout.addView(rootView);

        if (!items.isEmpty()) {
            // The page-change callback does not fire for the first page on its own, so the title
            // and options of item 0 are bound by hand. The isEmpty guard also keeps onPageChanged
            // from taking a modulo by zero.
            onPageChanged(layoutManager, 0);
        }
    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismiss();
        }
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    private void init() {
        serverApi = new HomeServerApi(context);

        initViews();
    }

    public void dismiss() {
        rootView.setVisibility(View.GONE);
        // dismissListener is called without a null check, so setDismissListener must be called
        // before the close button can be tapped.
        dismissListener.onDismiss();
    }

    @Override
    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onPageChanged(RecyclerView.LayoutManager layoutManager, int position) {
        // This maps the adapter's looping position into 0..size-1. It needs at least one item.
        position = position % items.size();
        BubbleNotificationItem item = items.get(position);
        titleView.setText(item.getTitle());
        // getOpt() must not return null. An empty list hides the whole option card instead of
        // showing an empty one.
        if (item.getOpt().isEmpty()) {
            optCardView.setVisibility(View.GONE);
        } else {
            optCardView.setVisibility(View.VISIBLE);
            optAdapter.setItems(item.getOpt());
        }
    }

    @Override
    public void onOptClick(BubbleNotificationItem.OptEntity optEntity) {


        // The parent's context is cast to Activity, so this view only works inside an Activity.
        // When the login check returns false, no request is sent.
        if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
            return;
        }
        // The option's oid is sent as ticketId, together with a fixed type value. The request goes
        // through serverApi, and the callback reports the result.
        Map<String, String> params = new FilterNullMap<>();
        params.put("ticketId", optEntity.getOid());
        params.put("type", "7");
        serverApi.getDetailByMap(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                // Failures show the server's message. Success shows a fixed message and then calls
                // the reward listener, but only if one has been set.
                if (response.hasError()) {
                    ToastUtil.getInstance(context).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(context).show("领取成功");
                    // 需要外部做点东西
                    if (rewardListener != null) {
                        rewardListener.onReward();
                    }
                }
            }
        });
    }

    public void setRewardListener(OnRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }


}
