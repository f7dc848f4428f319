/*
 * Shows the details of one existing group buy and lets the user pay to join it. onCreate puts the
 * merge id from the arguments into requestParams. onActivityCreated sets up the horizontal
 * participant list and calls loadData, whose response is stored in mergeInfo and bound to the
 * views; binding starts a countdown whose ticks rewrite the remaining-slots line. The join button
 * opens the PayManager pay dialog, and a successful payment is reported to the JoinCallback with
 * true. The timer is cancelled in onDestroyView, and responses that arrive after the view is gone
 * are dropped.
 */
package com.lansator.bst.biz.product.analysis.pin;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.common.timer.TimerHelper;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Describe:参团dialog
 */
public class GroupBuyJoinDialog extends DialogFragment implements View.OnClickListener, LoadStatusView.OnRetryListener, TimerHelper.TimerListener, PayManager.PaySuccessListener {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_ID = "id";
    private LoadStatusView statusManager;
    private LinearLayout contentLayout;
    private LinearLayout tjLayout;
    private TextView tjTitleText;
    private TextView priceText;
    private TextView oriPriceText;
    private TextView leftInfoText;
    private RecyclerView itemList;
    private TextView descText;
    private TextView joinButton;
    private ImageView closeButton;

    private String groupId;
    private MergeServerApi mergeApi;

    /**
     * Null until the first successful load. bindMergeInfo, onTick and the join button all read it.
     */
    private TjMergeInfo mergeInfo;
    private TimerHelper countDownTimer;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Built once in onCreate and reused by every loadData call, including retries.
     */
    private Map<String, String> requestParams;
    private PayManager joinHelper;
    private JoinCallback listener;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.join_tv) {
            // Joining needs the merge's tj entry: payment uses the entry's id and the merge price,
            // and the merge id travels in the extra params. Without the entry the click does
            // nothing.
            TjMergeInfo.TjEntity tjEntity = mergeInfo.getTj();
            if (tjEntity != null) {
                String webId = tjEntity.getId();
                Map<String, String> params = new FilterNullMap<>();
                params.put("mergeId", groupId);
                joinHelper.showPayDialogWithParams(getActivity(), webId, mergeInfo.getPrice(), "16", params);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusManager = new LoadStatusView.Builder(getContext())
                .build();
        statusManager.setOnRetryListener(this);
        // Request parameters go into a FilterNullMap. If there are no arguments, the id entry is
        // never added.
        requestParams = new FilterNullMap<>();
        if (getArguments() != null) {
            groupId = getArguments().getString(ARG_ID);
            requestParams.put("id", groupId);
        }
        mergeApi = new MergeServerApi(getContext());
        joinHelper = new PayManager(getContext());
        joinHelper.setShareAfterPay(true);
        // This dialog receives onPaySuccess from its own PayManager.
        joinHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the inflated view becomes the dialog's content, which a window feature
        // request has to precede.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_group_buy_join_dialog, container, false);
        contentLayout = (LinearLayout) root.findViewById(R.id.content_ll);
        tjLayout = (LinearLayout) root.findViewById(R.id.tj_ll);
        tjTitleText = (TextView) root.findViewById(R.id.tj_title_tv);
        priceText = (TextView) root.findViewById(R.id.price_tv);
        oriPriceText = (TextView) root.findViewById(R.id.ori_price_tv);
        leftInfoText = (TextView) root.findViewById(R.id.left_info_tv);
        itemList = (RecyclerView) root.findViewById(R.id.item_rv);
        descText = (TextView) root.findViewById(R.id.desc_tv);
        joinButton = (TextView) root.findViewById(R.id.join_tv);
        closeButton = (ImageView) root.findViewById(R.id.close_iv);
        closeButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        // Gives the content layout to statusManager, whose showContent and showError calls in
        // loadData switch what is visible.
        statusManager.setContent(contentLayout);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setFlags replaces all paint flags, so anti-aliasing is OR'd back in alongside the
        // strike-through on the original price.
        oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        itemList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (getContext() != null) {
            // A transparent 20 dp divider spaces the participant avatars horizontally.
            itemList.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(), 20))
                    .color(Color.TRANSPARENT)
                    .build());
        }
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new GroupBuyJoinUserID());
        itemList.setAdapter(adapter);
        // Loading starts only after the adapter exists, because the response path calls
        // adapter.setItems.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks from updating text views that no longer belong to a live view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to the screen width while keeping its height. A ColorDrawable of 0
        // makes the window background transparent, so only the layout's own background shows.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(DensityUtil.getScreenWidth(getActivity()), lp.height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setListener(JoinCallback listener) {
        this.listener = listener;
    }

    public interface JoinCallback {
        void onResult(boolean isSuccess);
    }

    private void loadData() {
        mergeApi.getMergeDetail(requestParams, new ResponseCallback<TjMergeInfo>() {
            @Override
            public void onResult(ApiResponse<TjMergeInfo> response) {
                // A null view means the dialog's view was destroyed while the request was in
                // flight, so the response is ignored.
                if (getView() == null) {
                    return;
                }
                if (response.hasError()) {
                    statusManager.showError();
                } else {
                    statusManager.showContent();
                    mergeInfo = response.getData();
                    bindMergeInfo();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // Retry repeats the same request with the same parameters.
        loadData();
    }

    /**
     * The tj block, merge price and struck-through single-purchase price appear only when the
     * merge has a tj entry; otherwise the block is hidden.
     */
    private void bindMergeInfo() {
        TjMergeInfo.TjEntity tjEntity = mergeInfo.getTj();
        if (tjEntity != null) {
            tjLayout.setVisibility(View.VISIBLE);
            tjTitleText.setText(tjEntity.getTitleSp(getContext()));
            priceText.setText(String.format("¥%s", mergeInfo.getPrice()));
            oriPriceText.setText(String.format("单买价¥%s", tjEntity.getPrice()));
        } else {
            tjLayout.setVisibility(View.GONE);
        }

        // Cancels any countdown from an earlier load, so a reload never leaves two timers running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The deadline is in seconds and is converted to milliseconds before the current time is
        // subtracted. For example, a deadline of 1,000,000 s and a clock of 999,940,000 ms give
        // the timer 60,000 ms. Once the deadline has passed, no timer starts and the
        // remaining-info line keeps its previous text.
        long leftTime = mergeInfo.getDeadlineVal() * 1000L - System.currentTimeMillis();
        if (leftTime > 0) {
            countDownTimer = new TimerHelper(this, leftTime);
            countDownTimer.start();
        }

        descText.setText(mergeInfo.getDesc());
        List<TjMergeInfo.ItemsEntity> items = mergeInfo.getItems();
        // An empty participant list hides the RecyclerView instead of showing it empty.
        if (items.isEmpty()) {
            itemList.setVisibility(View.GONE);
        } else {
            itemList.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    @Override
    public void onTick(long day, long hour, long minute) {
        // Each tick shows the needed count and three zero-padded fields built from day, hour and
        // minute. The square brackets mark the parts that are passed, with the main color, to
        // SpanUtil.highlight.
        String text = String.format(Locale.getDefault(), "仅剩[%s]个名额|[%02d:%02d:%02d]后结束", mergeInfo.getNeedMore(), day, hour, minute);
        Spanned spanned = SpanUtil.highlight(text, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        leftInfoText.setText(spanned);
    }

    @Override
    public void onPaySuccess(BstProductInfoItem itemData) {
        // Only a successful payment is reported, always as true; nothing in this class reports
        // false.
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Storing the id in the arguments keeps it available when the fragment is recreated.
     */
    public static GroupBuyJoinDialog newInstance(String groupId) {

        Bundle args = new Bundle();
        args.putString(ARG_ID, groupId);

        GroupBuyJoinDialog fragment = new GroupBuyJoinDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
