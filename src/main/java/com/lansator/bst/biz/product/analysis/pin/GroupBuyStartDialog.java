/*
 * Bottom sheet for starting a new group buy as its creator. onCreate reads the web id and product
 * id, and onActivityCreated calls loadData. The price response fills the title, the highlighted
 * group price, the creator discount and the description. The start button opens the PayManager pay
 * dialog at the creator price, and a successful payment is reported through StartCallback together
 * with this dialog. The button does nothing until the price has loaded.
 */
package com.lansator.bst.biz.product.analysis.pin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.tjDetail.TjMergePriceInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.Map;

/**
 * Serves both as the load-status retry target and as the payment result listener for its own
 * PayManager.
 */
public class GroupBuyStartDialog extends BottomSheetDialogFragment implements LoadStatusView.OnRetryListener, View.OnClickListener, PayManager.PaySuccessListener {

    private static final String ARG_ID = "id";
    private static final String ARG_PRODUCT_ID = "productId";
    private TextView titleText;
    private TextView priceText;
    private TextView discountText;
    private TextView descText;
    private TextView startButton;
    private LoadStatusView statusManager;
    private MergeServerApi mergeApi;

    private String webId;
    private String productId;
    /**
     * Null until getMergePrice succeeds; startGroupBuy checks it before paying.
     */
    private TjMergePriceInfo priceInfo;

    private PayManager joinHelper;
    /**
     * Optional; without it a successful payment is not reported anywhere.
     */
    private StartCallback listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webId = getArguments().getString(ARG_ID);
            productId = getArguments().getString(ARG_PRODUCT_ID);
        }
        statusManager = new LoadStatusView.Builder(getContext())
                .build();
        statusManager.setOnRetryListener(this);
        mergeApi = new MergeServerApi(getContext());
        joinHelper = new PayManager(getContext());
        joinHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through statusManager, and the returned root is where the views
        // are looked up and what this fragment shows.
        View root = statusManager.setContentById(R.layout.fragment_group_buy_start_dialog);
        titleText = (TextView) root.findViewById(R.id.title_tv);
        priceText = (TextView) root.findViewById(R.id.price_tv);
        discountText = (TextView) root.findViewById(R.id.discount_tv);
        descText = (TextView) root.findViewById(R.id.desc_tv);
        startButton = (TextView) root.findViewById(R.id.start_tv);
        startButton.setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist at this point, so the response can bind to them directly.
        loadData();
    }

    public void setListener(StartCallback listener) {
        this.listener = listener;
    }

    public interface StartCallback {
        void onResult(GroupBuyStartDialog dialog, boolean isSuccess);
    }

    private void loadData() {
        Map<String, String> requestParams = new FilterNullMap<>();
        requestParams.put("productId", productId);
        requestParams.put("webId", webId);
        mergeApi.getMergePrice(requestParams, new ResponseCallback<TjMergePriceInfo>() {
            @Override
            public void onResult(ApiResponse<TjMergePriceInfo> response) {
                // On error the status view shows its error state, and onRetry repeats the same
                // request.
                if (response.hasError()) {
                    statusManager.showError();
                } else {
                    statusManager.showContent();
                    priceInfo = response.getData();
                    bindPriceInfo();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void bindPriceInfo() {
        titleText.setText(priceInfo.getTitle());
        // Square brackets mark the highlighted price. For example, a price of "9.9" yields "拼单价:
        // [¥9.9]", and the bracketed part is passed in the main color.
        String priceTitle = String.format("拼单价: [¥%s]", priceInfo.getPrice());
        Spanned spanned = SpanUtil.highlight(priceTitle, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        priceText.setText(spanned);
        // The creator discount is shown as plain text, for example "拼主优惠: ¥2" for a discount of
        // "2".
        String discountTitle = String.format("拼主优惠: ¥%s", priceInfo.getCreatorDiscount());
        discountText.setText(discountTitle);
        descText.setText(priceInfo.getDesc());
    }

    @Override
    public void onClick(View view) {
        // Only the start button is registered, so every click starts the purchase.
        startGroupBuy();
    }

    private void startGroupBuy() {
        if (priceInfo != null) {
            // Pays at the creator price rather than the displayed group price and, unlike joining,
            // passes no merge id.
            joinHelper.showPayDialog(getActivity(), webId, priceInfo.getCreatorPrice(), "15");
        }
    }

    public static GroupBuyStartDialog newInstance(String webId, String productId) {

        Bundle args = new Bundle();
        args.putString(ARG_ID, webId);
        args.putString(ARG_PRODUCT_ID, productId);
        GroupBuyStartDialog fragment = new GroupBuyStartDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPaySuccess(BstProductInfoItem itemData) {
        if (listener != null) {
            // Only success is reported, always as true, with this dialog as the first argument.
            listener.onResult(this, true);
        }
    }
}
