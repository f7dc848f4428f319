/*
 * A dialog that offers replacement products for one product in a group and carries out the swap.
 * onCreate reads the old product id and group id. onCreateView binds the buttons, and
 * onActivityCreated sets up a two-column grid and loads the candidates. Tapping a candidate
 * records newProductId. OK first asks the server for tips on that swap; when the swap is allowed,
 * a confirm dialog shows the tips and, once confirmed, the change request runs. After a successful
 * change the listener is notified and the dialog closes. The loading dialog is shown around both
 * requests.
 */
package com.lansator.bst.biz.strategy.change;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.biz.strategy.combo.ProductChildDelegate;
import com.lansator.bst.biz.strategy.combo.ProductSelectListener;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.strategy.StrategyChangProductTips;
import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * Description : 选择产品
 */

public class StrategySelectProductDialog extends DialogFragment implements View.OnClickListener, ProductSelectListener, LoadStatusView.OnRetryListener {
    /**
     * Argument keys are private; newInstance is the one place that writes them.
     */
    private static final String PRODUCT_ID_KEY = "product_id";
    private static final String PRODUCT_GROUP_ID_KEY = "product_group_id";
    private String productId;
    private String productGroupId;
    private LoadStatusView stateLayout;
    private View rootView;
    private RecyclerView listView;
    private TextView cancelTv;
    private TextView okTv;
    private LoadMoreDelegationAdapter adapter;
    private StrategyServerApi api;
    /**
     * The candidate list from the server; onItemSelected walks it, so selection relies on a
     * successful load.
     */
    private List<StrategySelectProductItem> items;
    private ChangeSuccessListener successListener;
    /**
     * Empty until a candidate is tapped; submitChange refuses to proceed while it is empty.
     */
    private String newProductId;
    /**
     * Created on first use and then reused for every request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only a pre-check: it sends the old id, the new id and the group id to get tips and changes
     * nothing itself. The real swap happens in confirmChange, after the user confirms.
     */
    private void submitChange() {
        if (TextUtils.isEmpty(newProductId)) {
            ToastUtil.getInstance(getContext()).show("请选择产品");
            return;
        }
        showLoading();
        Map<String, String> params = new FilterNullMap<>();
        params.put("oldProductId", productId);
        params.put("newProductId", newProductId);
        params.put("groupId", productGroupId);

        api.loadChangeProductTips(params, new ResponseCallback<StrategyChangProductTips>() {
            @Override
            public void onResult(ApiResponse<StrategyChangProductTips> response) {
                // Hidden before the error check so the spinner goes away on both outcomes.
                hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    return;
                }
                StrategyChangProductTips data = response.getData();
                String tips = data.getTips();
                // When the swap is allowed the tips go into the confirm dialog, tinted with the
                // main color; otherwise they only show as a toast and the flow stops.
                if (data.isCanChange()) {
                    Spanned spanned = SpanUtil.colorize(tips, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
                    showConfirmDialog(spanned);
                } else {
                    ToastUtil.getInstance(getContext()).show(tips);
                }
            }
        });
    }

    private void loadChangeProducts() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("productId", productId);
        // Candidates depend only on the old product id, not on the group.
        api.loadChangeProductList(params, new ResponseCallback<List<StrategySelectProductItem>>() {
            @Override
            public void onResult(ApiResponse<List<StrategySelectProductItem>> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                    return;
                }
                items = response.getData();
                // An empty list gets its own empty-state message instead of an empty grid.
                if (items.isEmpty()) {
                    stateLayout.showEmptyWithText("暂无可替换的产品");
                } else {
                    stateLayout.showContent();
                    adapter.setItems(items);
                }
            }
        });
    }

    /**
     * Uses the same three parameters as submitChange, so the pair that was checked is the pair
     * that gets changed.
     */
    private void confirmChange() {
        showLoading();
        Map<String, String> params = new FilterNullMap<>();
        params.put("oldProductId", productId);
        params.put("newProductId", newProductId);
        params.put("groupId", productGroupId);
        api.changeProduct(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    return;
                }
                String msg = response.getData();
                ToastUtil.getInstance(getContext()).show(msg);
                // The dialog is dismissed inside this branch, so it only closes by itself when a
                // success listener has been set.
                if (successListener != null) {
                    successListener.onSuccess();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two columns, and the spacing decoration's column count must match this span count.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getContext(), 12.0F), false));
        adapter = new LoadMoreDelegationAdapter(false,null);
        ProductChildDelegate productChildDelegate = new ProductChildDelegate();
        productChildDelegate.setSelectListener(this);
        adapter.delegatesManager.addDelegate(productChildDelegate);
        listView.setAdapter(adapter);
        loadChangeProducts();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel dismisses directly, while OK goes through validation and the tips request first.
        if (i == R.id.cancel_tv) {
            dismiss();

        } else if (i == R.id.ok_tv) {
            submitChange();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString(PRODUCT_ID_KEY);
            productGroupId = getArguments().getString(PRODUCT_GROUP_ID_KEY);
        }
        api = new StrategyServerApi(getContext());
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content is set, which is why this
        // comes before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = stateLayout.setContentById(R.layout.fragment_strategy_select_product_dialog);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size can only be set once the dialog is showing. The returned early cases leave
        // the default size.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the app screen width minus a 64 dp margin in pixels. If the screen is 1080 px
        // and 64 dp comes to 192 px, the dialog is 888 px wide; the height stays as it was.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity())-DensityUtil.dip2px(getContext(),64.0F), lp.height);
        // The transparent window background lets the layout's own background and shape show
        // through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Safe to call before any request has run, because the dialog is created lazily.
     */
    private void hideLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        loadChangeProducts();
    }

    public interface ChangeSuccessListener {
        void onSuccess();
    }

    public void setSuccessListener(ChangeSuccessListener successListener) {
        this.successListener = successListener;
    }

    public static StrategySelectProductDialog newInstance(String productId, String productGroupId) {
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID_KEY, productId);
        args.putString(PRODUCT_GROUP_ID_KEY, productGroupId);
        StrategySelectProductDialog fragment = new StrategySelectProductDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.list_rv);
        cancelTv = view.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        okTv = view.findViewById(R.id.ok_tv);
        okTv.setOnClickListener(this);
    }

    private void showConfirmDialog(CharSequence tips) {
        new CommonTipsDialog.Builder(this)
                .setTitle("提示")
                .setContent(tips)
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int dialogId, CommonTipsDialog tipsDialog) {
                        tipsDialog.dismiss();
                    }
                })
                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int dialogId, CommonTipsDialog tipsDialog) {
                        tipsDialog.dismiss();
                        confirmChange();
                    }
                })
                .show();
    }

    /**
     * newProductId is recorded even when the tapped item is already selected, and in that case the
     * method returns false without touching the list. Otherwise every item whose id equals the
     * tapped one becomes selected and all others are cleared. The grid is then fully refreshed and
     * the method returns true.
     */
    @Override
    public boolean onItemSelected(StrategySelectProductItem item) {
        newProductId = item.getProductId();
        if (item.isSelected()) {
            return false;
        }
        item.setSelected(true);
        for (StrategySelectProductItem si : items) {
            si.setSelected(TextUtils.equals(si.getProductId(), item.getProductId()));
        }
        adapter.notifyDataSetChanged();
        return true;
    }


    /**
     * Shown through the child fragment manager with no tag; the same instance is shown again on
     * later requests.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }
}
