/*
 * Pops up a centered dialog listing the user's report: an optional header, then a "今日产品推荐" and a
 * "建议暂停接收产品" section of products. onCreate builds the load-status helper and API client,
 * onCreateView inflates the layout and gives the list to that helper, and onActivityCreated builds
 * the adapter before the first loadReport. That order matters because the load callback writes
 * into both adapter and loadingHelper. A receive tap opens SetSMSDialog, and a successful result
 * reloads the report so the buttons show the new state.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.biz.setsms.SetSMSDialog;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

public class VipWorldReportDialog extends BaseDialogFragment implements LoadStatusView.OnRetryListener, VipReportProductItemDelegate.OnReceiveListener, SetSMSDialog.ResultListener, View.OnClickListener {
    private RecyclerView listRv;

    private LoadMoreDelegationAdapter adapter;

    private LoadStatusView loadingHelper;

    private VIPAreaApi api;

    /**
     * Each call sends a new request; an error switches to the status view's error state, whose
     * retry comes back here through onRetry, and success rebuilds the whole list from the
     * response.
     */
    private void loadReport() {
        api.getUserReport(new ResponseCallback<VipWorldUserReportInfo>() {
            @Override
            public void onResult(ApiResponse<VipWorldUserReportInfo> response) {
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    loadingHelper.showContent();
                    VipWorldUserReportInfo data = response.getData();
                    showReport(data);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadReport();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three delegates cover each item type that showReport adds: the ReportEntity header,
        // String headings and ProductEntity rows.
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ReportHeaderDelegate());
        adapter.delegatesManager.addDelegate(new TitleDelegate());
        VipReportProductItemDelegate delegate = new VipReportProductItemDelegate();
        // The dialog itself receives receive-button taps through onReceiveClick.
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        listRv.setAdapter(adapter);

        loadReport();
    }

    @Override
    public void onClick(View view) {
        // Only the close icon registers this listener, so any click here dismisses; allowing state
        // loss keeps the dismiss from throwing after state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        api = new VIPAreaApi(getContext());
        setFullScreen(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vip_world_user_report, container, false);
        listRv = root.findViewById(R.id.list_rv);
        root.findViewById(R.id.close_iv).setOnClickListener(this);

        // The list is the content view, so showError and showContent swap it with the status
        // views.
        loadingHelper.setContent(listRv);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window dialogWindow = getDialog().getWindow();

        if (dialogWindow != null && getActivity() != null) {

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;

                // Width is fixed at 325 dp, converted to pixels for this device; the height is
                // left as the layout sets it.
                lp.width = AbViewUtil.dip2px(getActivity(), 325);

                dialogWindow.setAttributes(lp);
            }
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        }
    }

    /**
     * Clears and rebuilds the list: the header first when present, then each non-empty section as
     * a heading string followed by its products. getRecommend and getReduce are used without null
     * checks, so they must be non-null; an empty one also omits its heading. Example: a report,
     * two recommended products and no reduce entries give four items: header, heading, two
     * products.
     */
    public void showReport(VipWorldUserReportInfo ext) {
        adapter.clearItems();
        if (ext.getReport() != null) {
            adapter.addItem(ext.getReport());
        }
        if (!ext.getRecommend().isEmpty()) {
            adapter.addItem("今日产品推荐");
            adapter.addItems(ext.getRecommend());
        }

        if (!ext.getReduce().isEmpty()) {
            adapter.addItem("建议暂停接收产品");
            adapter.addItems(ext.getReduce());
        }
    }

    @Override
    public void onReceiveClick(VipWorldUserReportInfo.ProductEntity productEntity, int pos) {
        // opType is "2" when the product is currently received (marked as cancel below) and "1"
        // otherwise; the first argument likewise passes the state being requested, the negation of
        // isReceive.
        String opType;
        if (productEntity.isReceive()) {
            // 取消
            opType = "2";
        } else {
            opType = "1";
        }
        SetSMSDialog dialog = SetSMSDialog.newInstance(!productEntity.isReceive(), productEntity.getProductId(), "", opType);
        dialog.setResultListener(this);
        dialog.show(getChildFragmentManager(), "mSetSMSDialog");
    }

    @Override
    public void onResult(ABaseModel abs_data) {
        // Starts as the failure text used when abs_data is null; a code of 0 counts as success,
        // reloads the report and switches to the SMS notice, while any other code shows the
        // server's error message.
        String msg = "加载失败";
        if (abs_data == null) {
            ToastUtil.getInstance(getContext()).show(msg);
        } else {
            if (abs_data.getCode() == 0) {
                loadReport();
                msg = "最新推介会以短信方式发送到您的手机，请注意查收！";
            } else {
                msg = abs_data.getErrMsg();
            }
        }
        ToastUtil.getInstance(getContext()).show(msg);
    }
}
