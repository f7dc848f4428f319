/*
 * Shows a dialog with the current user's avatar and greeting, a summary of what the membership
 * saved them, and a list of saving items. onCreate builds the loading view and API client.
 * onCreateView wraps the layout in that loading view, and onActivityCreated sets up the list
 * before requesting data. The response decides what the go button does: for members it closes the
 * dialog, and otherwise it opens VipPlusBuyActivity. onStart narrows the window to the screen
 * width less 52dp.
 */
package com.lansator.bst.biz.home.plus.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * <p/>
 * Plus计算器
 */

public class VipPlusCalculatorDialog extends BaseDialogFragment implements LoadStatusView.OnRetryListener {


    @BindView(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @BindView(R.id.hello_tv)
    TextView mHelloTv;
    @BindView(R.id.start_tv)
    TextView mStartTv;
    @BindView(R.id.consume_tv)
    TextView mConsumeTv;
    @BindView(R.id.consume_ll)
    LinearLayout mConsumeLl;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.save_ll)
    LinearLayout mSaveLl;
    @BindView(R.id.save_rv)
    RecyclerView mSaveRv;
    @BindView(R.id.go_btn)
    TextView mGoBtn;
    @BindView(R.id.save_title_tv)
    TextView mSaveTitleTv;
    private LoadStatusView mLoadingHelper;
    private VIPAreaApi mVipAreaApi;
    private LoadMoreDelegationAdapter mSaveAdapter;

    private void loadCalculatorInfo() {

        mVipAreaApi.getPlusCalculator(new ResponseCallback<VipPlusCalculatorInfo>() {
            @Override
            public void onResult(ApiResponse<VipPlusCalculatorInfo> response) {

                // On error mCalculatorInfo keeps its earlier value, so the go button still acts on
                // older data, or treats the user as a non-member while it is null.
                if (response.hasError()) {
                    mLoadingHelper.showError();
                } else {
                    mLoadingHelper.showContent();
                    mCalculatorInfo = response.getData();
                    bindCalculatorInfo();
                }

            }
        });
    }

    private void bindCalculatorInfo() {

        // User details come from the local user store, not from the response, so the header fills
        // in even when the calculator section is absent.
        User user = UserManager.getInstance().getUser(getContext());
        ImageLoader.displayCircle(user.getIcon(), mAvatarIv, R.drawable.bg_default_header_small);

        mHelloTv.setText(String.format("HI, %s", user.getNickName()));

        VipPlusCalculatorInfo.CalculatorEntity calculator = mCalculatorInfo.getCalculator();

        // Without a calculator section, only the avatar and greeting are filled; the rest keeps
        // the text it was inflated with.
        if (calculator != null) {
            mStartTv.setText(calculator.getStartTime());

            // Members see the consumption row, the "saved" title and a "keep browsing" label. For
            // others the row is set to GONE so it takes no space, the title keeps its default
            // text, and the button offers the purchase.
            if (mCalculatorInfo.isPlus()) {
                mConsumeLl.setVisibility(View.VISIBLE);
                mConsumeTv.setText(calculator.getConsume());
                mSaveTitleTv.setText("优惠特权已为您节省");
                mGoBtn.setText("继续逛逛");
            } else {
                mConsumeLl.setVisibility(View.GONE);
                mGoBtn.setText("立即购买优惠特权");
            }

            mSaveTv.setText(calculator.getSave());

            // This runs on every successful load, so a retry replaces the list instead of adding
            // to it.
            mSaveAdapter.setItems(calculator.getSaveItem());

        }
    }

    /**
     * Response data; null until the first success, and read again on each go-button tap.
     */
    private VipPlusCalculatorInfo mCalculatorInfo;

    @Override
    public void onRetry() {
        loadCalculatorInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list is set up here, after onCreateView has bound the views.
        mSaveRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSaveRv.addItemDecoration(DividerUtil.createDivider(getContext()));

        mSaveAdapter = new LoadMoreDelegationAdapter(false, null);
        mSaveAdapter.delegatesManager.addDelegate(new SaveItemAdapter());

        mSaveRv.setAdapter(mSaveAdapter);

        // Called after the adapter exists, because binding the response writes into it.
        loadCalculatorInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(false);
        mLoadingHelper = new LoadStatusView.Builder(getContext()).build();

        mLoadingHelper.setOnRetryListener(this);

        mVipAreaApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be removed before the dialog gets its content view, which happens
        // after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = mLoadingHelper.setContentById(R.layout.fragment_vip_plus_calculator);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mVipAreaApi.disposeAll();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // Skipped when the dialog has no window or the fragment has no context. Otherwise, on a
        // 1080px-wide screen at density 3 the width becomes 1080 − 156 = 924px, and this is
        // applied again on each start.
        if (window != null && getContext() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewSizeUtil.getAppScreenWidth(getContext()) - AbViewUtil.dip2px(getContext(), 52);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.go_btn, R.id.close_iv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.close_iv:
                dismissAllowingStateLoss();
                break;

            case R.id.go_btn:

                // Only members just close the dialog; everyone else, including before data has
                // loaded, goes to the purchase screen while the dialog stays open.
                if (mCalculatorInfo != null && mCalculatorInfo.isPlus()) {
                    dismissAllowingStateLoss();
                } else {
                    Intent intent = new Intent(getContext(), VipPlusBuyActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }
}
