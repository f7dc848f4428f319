/*
 * Shows one product group and lets the user grab it, top up, contact support or switch SMS receipt
 * for it. loadData asks presenter.loadProductGroup for groupId, and the answer arrives in
 * onResult(int, ProductGroupModel); that fills the views, stores productData and swaps a
 * JinYuManTangFragment into the container. A grab opens GrabFinancialMenuDialog, whose
 * onResult(boolean) reloads the group and then shows a bind-mobile or success dialog. The SMS row
 * goes through sendMsgSetting, and the answer arrives in onResult(int, boolean, ABaseModel). A
 * cover hides the page from onViewCreated until the first result arrives.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.realwin.GrabFinancialMenuDialog;
import com.lansator.sportsapp.biz.realwin.GrabSuccessDialog;
import com.lansator.sportsapp.biz.realwin.JinYuManTangFragment;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealSuccessFragment extends LazyLoadFragment implements GrabFinancialMenuDialog.OnGrabResultListener, DataCallbacks.ProductGroupCallback, BindMobileDialog.OnBindSuccessListener,DataCallbacks.BaseModelFlagCallback {
    /**
     * Used both as the request tag passed to the presenter and as the log tag.
     */
    private static final String TAG = RealSuccessFragment.class.getCanonicalName();

    private static final String LAZY_LOAD_KEY = "is_lazy_load";
    private static final String GROUP_ID_KEY = "group_id";
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.expert_header_iv)
    RoundedImageView expertHeaderIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.current_price_tv)
    TextView currentPriceTv;
    @BindView(R.id.expert_intro_tv)
    TextView expertIntroTv;
    @BindView(R.id.pay_main_title_tv)
    TextView payMainTitleTV;
    @BindView(R.id.pay_sub_title_tv)
    TextView paySubTitleTv;
    @BindView(R.id.set_msg_ll)
    LinearLayout msgSettingLl;
    @BindView(R.id.imag_set_msg)
    ImageView msgSettingIv;
    @BindView(R.id.set_img_line)
    ImageView msgSettingLine;
    @BindView(R.id.set_msg_tv)
    TextView msgSettingTv;
    @BindView(R.id.set_msginfo_tv)
    TextView msgSettingInfoTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomLayout;
    @BindView(R.id.kf_tv)
    ImageView kfTv;

    private LoadingDialog loadingDialog;
    private ActivityRequestHelper presenter;
    private RetryClickListener retryListener;
    private FragmentSwitcher fragmentSwitcher;

    private boolean isLazyLoad;
    private String groupId;
    /**
     * Null until a status-200 result with a non-null model arrives; the grab, support and recharge
     * paths all check it first.
     */
    private ProductGroupModel.DataBean productData;
    /**
     * Mirrors the server's receive flag; sendMsgSetting asks for its opposite, so this must be
     * current before a toggle.
     */
    private boolean msgReceived;

    /**
     * onCreate reads these arguments back. With isLazyLoad true, nothing loads until lazyLoad;
     * with false, onViewCreated loads.
     */
    public static RealSuccessFragment newInstance(boolean isLazyLoad, String groupId) {
        RealSuccessFragment fragment = new RealSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_KEY, isLazyLoad);
        bundle.putString(GROUP_ID_KEY, groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag check keeps a non-lazy instance, which already loaded in onViewCreated, from
     * loading a second time.
     */
    @Override
    public void lazyLoad() {
        if (isLazyLoad) {
            loadData();
        }
    }

    /**
     * Once a mobile is bound, the SMS toggle goes ahead, whether the dialog was opened from the
     * SMS row or after a grab.
     */
    @Override
    public void onBindSuccess(String mobile) {
        sendMsgSetting();
    }

    /**
     * Puts the loading cover back over the error cover before reloading, so onResult can remove it
     * again.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PageStateManager.getInstance().showCover(rootFl, null);
            loadData();
        }
    }

    /**
     * Single handler for the four views the binding class wires up; it branches on the view id.
     */
    @OnClick({R.id.set_msg_ll, R.id.pay_ll, R.id.grab_ll,R.id.kf_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.set_msg_ll) {// 短信接收
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // SMS can only be set with a bound mobile, so a user without one sees the bind
                // dialog (not from grab), and onBindSuccess finishes the toggle.
                if (TextUtils.isEmpty(UserSession.currentUser.getMobile())) {
                    showBindMobileDialog(false);
                } else {
                    sendMsgSetting();
                }
            }
        } else if (id == R.id.pay_ll) {
            goToRecharge();
        } else if (id == R.id.grab_ll) {
            if (UserSession.currentUser != null && productData != null) {
                // productData stays null until the first status-200 result arrives. A grab tap
                // before that does nothing.
                double price = productData.getPrice();
                String productId = "" + productData.getId();
                // Too little balance offers a recharge dialog instead of the grab menu.
                if (isBalanceEnough(price)) {
                    GrabFinancialMenuDialog dialog = GrabFinancialMenuDialog.newInstance(price, productId);
                    dialog.setResultListener(this);
                    dialog.show(getChildFragmentManager(), null);
                } else {
                    showInsufficientBalanceDialog();
                }
            }
        } else if (id == R.id.kf_tv) {
            // With no support URL the tap does nothing; onResult also hides the icon in that case.
            if (productData != null) {
                if (!TextUtils.isEmpty(productData.getOnlineService())){
                    Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                    intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "盈盈客服");
                    intent.putExtra(MyWebViewActivity.EXTRA_URL, productData.getOnlineService());
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * Picks the sports account when appType is 1, else the other account, and parses that string.
     * The balance must exceed the price: balance "10.00" and price 10 gives 0 > 0, which is false,
     * so the insufficient dialog shows. A balance string that is not numeric makes parseDouble
     * throw.
     */
    private boolean isBalanceEnough(double price) {
        return null != UserSession.currentUser && Double.parseDouble((AppConfig.appType == 1 ? UserSession.currentUser.getSportsAccount() : UserSession.currentUser.getDfwAccount())) - price > 0;
    }

    /**
     * Result of the grab dialog; a failed grab changes nothing. A success reloads so the new
     * status hides the bottom bar, posts sendPlaySuccess on the default EventBus, then asks for a
     * mobile if none is bound, or else shows the success dialog.
     */
    @Override
    public void onResult(boolean isOk) {
        if (!isOk) {
            return;
        }
        loadData();
        EventBus.getDefault().post(new sendPlaySuccess());
        boolean isBindMobile = false;
        if (null != UserSession.currentUser && !TextUtils.isEmpty(UserSession.currentUser.getMobile())) {
            isBindMobile = true;
        }
        if (!isBindMobile) {
            showBindMobileDialog(true);
        } else {
            showGrabSuccessDialog();
        }
    }

    /**
     * Helpers are built once per instance, before any view exists, because loadData and the
     * dialogs use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
        retryListener = new RetryClickListener();
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLazyLoad = bundle.getBoolean(LAZY_LOAD_KEY);
            groupId = bundle.getString(GROUP_ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_red_three, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cover goes up before any load starts, so the content stays hidden until onResult
        // removes it.
        PageStateManager.getInstance().showCover(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoad) {
            loadData();
        }
    }

    private void showContentView() {
        PageStateManager.getInstance().removeCover(rootFl);
    }

    @Override
    public void onResult(int status, ProductGroupModel model) {
        showContentView();
        // Set from the status alone here, then set again below from the grabbed state when data
        // exists.
        bottomLayout.setVisibility(status == 200 ? View.VISIBLE : View.GONE);
        // Status 200 with a null model falls through to the else branch and shows the empty-data
        // text.
        if (status == 200 && model != null) {
            productData = model.getData();

            currentPriceTv.setText(productData.getPriceDesc());
            expertIntroTv.setText(productData.getDesc());
            titleTv.setText(productData.getName());
            productNameTv.setText(productData.getPriceDesc());
            payMainTitleTV.setText(productData.getBtnTitle());
            paySubTitleTv.setText(productData.getBtnSubTitle());
            // The server flag wins over any local toggle made before this reload.
            msgReceived = productData.isReceive();
            refreshMsgSettingView();

            ImageRequest request = new ImageRequest.Builder().setFragment(this).setUrl(productData.getImg()).setPlaceholder(R.drawable.imgdefault).setTarget(expertHeaderIv).build();
            ImageLoaderHolder.getLoader().load(request);

            // Any status other than 0 counts as grabbed; a grabbed product hides the bottom
            // pay/grab bar.
            boolean isGrab = productData.getStatus()!=0;
            LogUtil.logMessage(TAG,isGrab);
            JinYuManTangFragment jinYuManTangFragment = JinYuManTangFragment.newInstance(isGrab,groupId);
            // Replaced on each successful load, so a reload after a grab hands the child the new
            // grabbed flag.
            fragmentSwitcher.replaceFragment(R.id.fragment_container, jinYuManTangFragment);
            bottomLayout.setVisibility(isGrab?View.GONE:View.VISIBLE);
            kfTv.setVisibility(!TextUtils.isEmpty(productData.getOnlineService())?View.VISIBLE : View.GONE);
        } else {
            // 404 picks the load-failed text. Any other case reaching here, including a 200 with
            // no model, picks the no-data text. The retry listener reloads.
            String msg = status == 404 ? "加载失败" : "暂无数据";
            PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.white, msg, retryListener);
        }
    }

    /**
     * Answer to sendMsgSetting. It closes the loading dialog that sendMsgSetting opened and
     * applies isReceived whatever the status; only a 404 also shows a toast built from the model.
     */
    @Override
    public void onResult(int status, boolean isReceived, ABaseModel model) {
        loadingDialog.dismiss();

        msgReceived = isReceived;
        refreshMsgSettingView();
        if (status == 404) {
            String message = ResultMessageUtil.getMessageOrDefault(model, "设置成功", "设置失败");
            ToastUtil.getInstance(getContext()).show(message);
        }
    }

    /**
     * The result arrives in onResult(int, ProductGroupModel) because this fragment is the
     * callback.
     */
    private void loadData() {
        presenter.loadProductGroup(getContext(), TAG, groupId, this);
    }

    /**
     * The positive button closes the dialog and continues to the same recharge page as the pay
     * row.
     */
    private void showInsufficientBalanceDialog() {
        final AlertDialog alertDialog = AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setMessage("余额不足").setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("去充值", R.color.primary_text_color));
        alertDialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                goToRecharge();
            }
        });
        alertDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Needs a login and loaded productData. It builds a title/URL pair from the button fields,
     * plus an extra carrying the group id; index 0 is the page title and index 1 the URL.
     */
    private void goToRecharge() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            if (null != productData) {
                List<String> info = AppHelper.buildWebUrlPair(productData.getBtnUrlWebTitle(), productData.getBtnUrl(), "0&groupId=" + productData.getId());
                Intent it = new Intent(getContext(), PayWebViewActivity.class);
                it.putExtra(PayWebViewActivity.TITLE_KEY, info.get(0));
                it.putExtra(PayWebViewActivity.URL_KEY, info.get(1));
                startActivity(it);
            }
        }
    }

    /**
     * Requests the opposite of the current state; the loading dialog blocks further taps until the
     * callback dismisses it.
     */
    private void sendMsgSetting() {
        loadingDialog.show(getChildFragmentManager(), null);
        presenter.toggleRecommendFollow(getContext(), TAG, !msgReceived, groupId, this);
    }

    /**
     * When receiving, the row is selected and the icon, line and hint are hidden; otherwise all
     * three show and the label asks the user to set it.
     */
    private void refreshMsgSettingView() {

        msgSettingLl.setSelected(msgReceived);

        msgSettingTv.setText(msgReceived ? "已设置短信接收" : "短信接收设置");

        msgSettingIv.setVisibility(msgReceived ? View.GONE : View.VISIBLE);
        msgSettingLine.setVisibility(msgReceived ? View.GONE : View.VISIBLE);
        msgSettingInfoTv.setVisibility(msgReceived ? View.GONE : View.VISIBLE);
    }

    private void showGrabSuccessDialog() {
        GrabSuccessDialog grabSuccessDialog = new GrabSuccessDialog();
        grabSuccessDialog.show(getChildFragmentManager(), "grab_success");
    }

    /**
     * isFromGrab is passed to the dialog, and the callback goes to onBindSuccess here.
     */
    private void showBindMobileDialog(boolean isFromGrab) {
        BindMobileDialog dialog = BindMobileDialog.newInstance(isFromGrab);
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(), null);
    }
}
