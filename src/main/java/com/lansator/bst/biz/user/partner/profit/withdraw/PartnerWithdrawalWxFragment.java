/*
 * Shows a partner's withdrawable balance for one payout channel and sends withdrawal requests to
 * that channel. The channel is read from the fragment arguments in onCreate. Both the info fetch
 * and the withdrawal call choose their server endpoint from it, and any value other than ali or
 * gift goes to the wechat endpoints. Info loads on lazy load and again on retry, and the response
 * is kept in withdrawalInfo, which the "all" and typed-amount withdrawal paths read for the amount
 * and limits. A successful withdrawal sets the host activity's result to RESULT_OK and, if the
 * server returns a message, shows it in a dialog whose confirm button finishes the activity.
 */
package com.lansator.bst.biz.user.partner.profit.withdraw;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.user.partner.PartnerWithdrawalInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Map;

/**
 * 微信提现 (also 支付宝 and 礼品, by the channel argument)
 */
public class PartnerWithdrawalWxFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {

    /**
     * Switches between the content and the error view; the retry action in the error state calls
     * back into onRetry.
     */
    private LoadStatusView stateManager;

    private LinearLayout serviceLayout;
    private CircleImageView headImage;
    private TextView nameText;
    private TextView descText;

    private ClearEditText inputEdit;
    private TextView limitDescText;
    private TextView canWithdrawalText;

    private TextView allText;
    private TextView stateText;
    private TextView goWithdrawalText;


    private MergeServerApi serverApi;

    /**
     * Last successfully loaded info, null until the first load succeeds; the error branch of a
     * reload does not clear it, so an earlier value survives a failed retry.
     */
    private PartnerWithdrawalInfo withdrawalInfo;

    /**
     * Created on the first showLoading call and reused for every later request.
     */
    private LoadingDialog loadingDialog;

    /** Where the money goes: one of the CHANNEL_ values; wechat unless an argument says otherwise. */
    public static final String ARG_CHANNEL = "channel";
    public static final String CHANNEL_WX = "wx";
    public static final String CHANNEL_ALI = "ali";
    public static final String CHANNEL_GIFT = "gift";
    /**
     * Stays wechat when the fragment has no arguments.
     */
    private String channel = CHANNEL_WX;

    /**
     * Bundle.getString with a default returns that default for a null value too, so
     * newInstance(null) still ends up on the wechat channel in onCreate.
     */
    public static PartnerWithdrawalWxFragment newInstance(String channel) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        PartnerWithdrawalWxFragment fragment = new PartnerWithdrawalWxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView hands the layout to it, so it must exist before
        // the view is created.
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        serverApi = new MergeServerApi(getContext());
        if (getArguments() != null) {
            channel = getArguments().getString(ARG_CHANNEL, CHANNEL_WX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is passed to the status view, and the view it returns is both searched for
        // children and returned as the fragment's root.
        View view = stateManager.setContentById(R.layout.fragment_partner_widthdrawal_wx);

        serviceLayout = view.findViewById(R.id.service_ll);
        headImage = view.findViewById(R.id.head_iv);
        nameText = view.findViewById(R.id.name_tv);
        descText = view.findViewById(R.id.desc_tv);

        inputEdit = view.findViewById(R.id.input_edt);
        limitDescText = view.findViewById(R.id.limit_desc_tv);
        canWithdrawalText = view.findViewById(R.id.can_withdrawal_desc_tv);

        allText = view.findViewById(R.id.all_tv);
        stateText = view.findViewById(R.id.state_tv);
        goWithdrawalText = view.findViewById(R.id.go_withdrawal_tv);

        allText.setOnClickListener(this);
        stateText.setOnClickListener(this);
        goWithdrawalText.setOnClickListener(this);

        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first fetch waits for the lazy-load hook rather than running in onCreateView.
        loadWithdrawalInfo();
    }

    @Override
    public void onRetry() {
        loadWithdrawalInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all_tv) {
            confirmWithdrawAll();
        } else if (id == R.id.state_tv) {
            // The link is enabled by urlDesc, the text shown on stateText, so an empty label means
            // the click does nothing; the URL opened is whatever getUrl holds.
            if (withdrawalInfo != null && !TextUtils.isEmpty(withdrawalInfo.getUrlDesc())) {
                IntentUtils.openUrl(getContext(), withdrawalInfo.getUrl());
            }
        } else if (id == R.id.go_withdrawal_tv) {
            withdrawByInput();
        }
    }

    /**
     * 加载提现信息
     */
    private void loadWithdrawalInfo() {
        ResponseCallback<PartnerWithdrawalInfo> callback = new ResponseCallback<PartnerWithdrawalInfo>() {
            @Override
            public void onResult(ApiResponse<PartnerWithdrawalInfo> response) {
                // On error only the status view changes and withdrawalInfo keeps its previous
                // value; on success the content is shown before rendering so the filled views are
                // visible.
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    stateManager.showContent();
                    withdrawalInfo = response.getData();
                    showWithdrawalInfo();
                }
            }
        };
        // Same channel dispatch as in withdraw: ali and gift get their own endpoints and
        // everything else uses wechat.
        if (CHANNEL_ALI.equals(channel)) {
            serverApi.getWithdrawalToAliPay(callback);
        } else if (CHANNEL_GIFT.equals(channel)) {
            serverApi.getWithdrawalToGift(callback);
        } else {
            serverApi.getWithdrawalToWechat(callback);
        }
    }


    /**
     * 显示提现信息
     */
    private void showWithdrawalInfo() {

        PartnerWithdrawalInfo.CustomerServiceEntity customerService = withdrawalInfo.getCustomerService();
        // With no customer service entry the whole service block is hidden rather than left with
        // stale values.
        if (customerService != null) {
            serviceLayout.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(customerService.getHead(), headImage, 0);
            // Builds "nameDesc[name]", for example nameDesc "A" and name "B" give "A[B]", and
            // colors the whole string with main_color.
            CharSequence nameDesc = SpanUtil.colorSpan(String.format("%s[%s]", customerService.getNameDesc(), customerService.getName()), ContextCompat.getColor(getContext(), R.color.main_color));
            nameText.setText(nameDesc);
            descText.setText(customerService.getDesc());
        } else {
            serviceLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(withdrawalInfo.getLimitDesc())) {
            limitDescText.setVisibility(View.GONE);
        } else {
            limitDescText.setVisibility(View.VISIBLE);
            // A non-empty limit text is wrapped in parentheses, for example "10-500" shows as
            // "(10-500)".
            limitDescText.setText(String.format("(%s)", withdrawalInfo.getLimitDesc()));
        }
        // Label and amount are joined with no separator, so any spacing has to come from the
        // server's label text.
        canWithdrawalText.setText(String.format("%s%s", withdrawalInfo.getCanWithdrawalDesc(), withdrawalInfo.getCanWithdrawal()));

        stateText.setText(withdrawalInfo.getUrlDesc());
    }

    /**
     * 确认全部提现
     */
    private void confirmWithdrawAll() {
        if (withdrawalInfo != null) {
            // The amount is parsed to an int only to block a zero balance; for example "0" shows
            // the toast and no dialog opens.
            int canWithdrawal = NumberUtils.toInt(withdrawalInfo.getCanWithdrawal());
            if (canWithdrawal == 0) {
                ToastUtil.getInstance(getContext()).show("可提现的金额为0");
                return;
            }
            new CommonTipsDialog.Builder(this)
                    .setContent("确定要全部提现?")
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int whichButton, CommonTipsDialog mDialog) {
                            mDialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int whichButton, CommonTipsDialog mDialog) {
                            mDialog.dismissAllowingStateLoss();
                            // The amount is read again as the server's raw string and sent
                            // unchanged, not the int parsed above; an empty string sends nothing.
                            String canWithdrawal = withdrawalInfo.getCanWithdrawal();
                            if (!TextUtils.isEmpty(canWithdrawal)) {
                                withdraw(canWithdrawal);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 通过输入的金额提现
     */
    private void withdrawByInput() {
        String money = inputEdit.getText().toString();
        // The int is used only for the range check; the raw typed text is what gets sent. Both
        // bounds are inclusive: with min 10 and max 500, 10 and 500 pass and 9 or 501 show the
        // limit text.
        int money2 = NumberUtils.toInt(money);
        // When no info has loaded yet the range check is skipped and the request goes out
        // directly.
        if (withdrawalInfo != null && (money2 < withdrawalInfo.getMin() || money2 > withdrawalInfo.getMax())) {
            ToastUtil.getInstance(getContext()).show(withdrawalInfo.getLimitDesc());
        } else {// 请求提现
            withdraw(money);
        }
    }


    private void withdraw(String money) {
        Map<String, String> params = new FilterNullMap<>();
        // The amount is the only request parameter, passed as a string.
        params.put("money", money);
        // Shown before the request and dismissed first in the callback, on success and on error
        // alike.
        showLoading();
        ResponseCallback<String> callback = new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                dismissLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    // The OK result is set before any dialog, so it holds even when no message
                    // comes back and the activity stays open.
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    String message = response.getData();
                    if (!TextUtils.isEmpty(message)) {
                        new CommonTipsDialog.Builder(PartnerWithdrawalWxFragment.this)
                                .setContent(message)
                                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                                    @Override
                                    public void onButtonClick(int whichButton, CommonTipsDialog mDialog) {
                                        mDialog.dismissAllowingStateLoss();
                                        // The activity closes only after the user confirms the
                                        // server's message.
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                })
                                .show();
                    }
                }
            }
        };
        if (CHANNEL_ALI.equals(channel)) {
            serverApi.doWithdrawalToAliPay(params, callback);
        } else if (CHANNEL_GIFT.equals(channel)) {
            serverApi.doWithdrawalToGift(params, callback);
        } else {
            serverApi.doWithdrawalToWechat(params, callback);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Shown through the child fragment manager with no tag; the same instance is reused on
        // later calls.
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
