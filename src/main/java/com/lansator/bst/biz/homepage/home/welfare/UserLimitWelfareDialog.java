/*
 * Shows limited-time welfare in a horizontally paging list with a circle indicator, one page for
 * recommendations and one for the claimable list. onCreate reads a UserWelfareItemList from the
 * arguments and creates the HomeApi. onActivityCreated gives the adapter two page delegates and
 * the non-empty pages. An item tap comes back through onItemClick: a recharge item with a URL
 * opens the URL, and any other item is claimed through HomeApi.getDataByKey behind a loading
 * dialog. A successful claim sets received, and onDismiss then posts a sendPlaySuccess event.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 限时福利
 */

public class UserLimitWelfareDialog extends BaseDialogFragment implements UserWelfareItemDelegate.WelfareClickListener {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String infoKey = "info";

    /**
     * Package-private so the binding class can assign these views after inflation.
     */
    @BindView(R.id.pager_indicator)
    RecyclerViewCircleIndicator mPagerIndicator;
    @BindView(R.id.pager_rv)
    LooperPageRecyclerView mPagerRv;
    private UserWelfareItemList welfareList;
    private LoadingDialog loadingDialog;
    private HomeApi api;
    /**
     * Becomes true when any claim returns code 0 and is never reset; onDismiss reads it.
     */
    private boolean received = false;
    private LoadMoreDelegationAdapter adapter;

    public UserLimitWelfareDialog() {
    }

    public static UserLimitWelfareDialog newInstance(UserWelfareItemList welfareList) {
        Bundle args = new Bundle();
        args.putParcelable(infoKey, welfareList);
        UserLimitWelfareDialog fragment = new UserLimitWelfareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only recharge items with a non-empty URL open a page. Every other item, including a recharge
     * item without a URL, is claimed through the API.
     */
    @Override
    public void onItemClick(int position, UserWelfareItem entity, UserWelfareItemDelegate.WelfareHolder holder) {
        if (TextUtils.equals(entity.getType(), UserWelfareItem.TYPE_RECHARGE) && !TextUtils.isEmpty(entity.getUrl())) {
            IntentUtils.openUrl(getContext(), entity.getUrl());
        } else {
            showLoading();
            api.getDataByKey(entity.getId(), new ResponseCallback<BaseModel>() {
                @Override
                public void onResult(ApiResponse<BaseModel> response) {
                    // The loading dialog closes before the reply is examined, whatever the
                    // outcome.
                    dismissLoading();

                    String msg;
                    // On a request error the toast shows the response message. Otherwise errMsg
                    // wins over msg, which wins over the default text meaning "claimed
                    // successfully". Example: msg "ok" with an empty errMsg shows "ok", and both
                    // empty shows the default.
                    if (response.hasError()) {
                        msg = response.getMessage();
                    } else {
                        ABaseModel result = response.getData();
                        // Code 0 counts as success: the congratulations dialog opens with the
                        // item's description, and this row's button is disabled and labelled as
                        // already claimed.
                        if (result.getCode() == 0) {
                            received = true;
                            // 领是成功 改为已领按钮
                            showCongratsTips(entity.getDesc());
                            holder.mGetTv.setEnabled(false);
                            holder.mGetTv.setText("已领取");
                        }
                        msg = TextUtils.isEmpty(result.getMsg()) ? "领取成功" : result.getMsg();
                        msg = TextUtils.isEmpty(result.getErrMsg()) ? msg : result.getErrMsg();
                    }
                    ToastUtil.getInstance(getContext()).show(msg);
                }
            });
        }
    }

    /**
     * Creates one LoadingDialog on first use and reuses it for later claims, showing it in the
     * child fragment manager under the tag "loading".
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * Does nothing if showLoading never ran.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The title goes inside brackets in the congratulations text, and both texts are passed
     * through SpanUtil.highlight with the same color. The left button closes only the tips dialog.
     * The right button closes the tips dialog and this dialog, then navigates with PageNavigator.
     */
    private void showCongratsTips(String title) {
        final Spanned tipsSpan = SpanUtil.highlight(String.format("恭喜您获得[%s]", title), new int[]{Color.parseColor("#803C25")});
        final Spanned goToSpan = SpanUtil.highlight("[查看推介]", new int[]{Color.parseColor("#803C25")});

        new CommonTipsDialog.Builder(this)
                .setTitle("我的福利")
                .setContent(tipsSpan)
                .setLeftButton("知道了", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(goToSpan, new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        UserLimitWelfareDialog.this.dismissAllowingStateLoss();
                        PageNavigator.getInstance().navigateTo(20000, null);
                    }
                })
                .show();
    }

    /**
     * The adapter and both delegates are set up before any items are given. Pages are added in a
     * fixed order, recommendations first and then the list, and empty ones are skipped. The
     * indicator count therefore equals the page count: an empty recommendation list with a
     * non-empty item list gives one page.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPagerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new LoadMoreDelegationAdapter(false, null);
        UserWelfarePageDelegate pageDelegate = new UserWelfarePageDelegate();
        pageDelegate.setClickListener(this);
        adapter.delegatesManager.addDelegate(pageDelegate);
        adapter.delegatesManager.addDelegate(new UserWelfareRecommendPageDelegate());
        mPagerRv.setAdapter(adapter);

        if (welfareList == null && isVisible()) {
            dismissAllowingStateLoss();
        } else {
            List<Object> pagers = new ArrayList<>();
            if (!welfareList.getRecommend().isEmpty()) {
                pagers.add(welfareList.getRecommend());
            }
            if (!welfareList.getList().isEmpty()) {
                pagers.add(welfareList.getList());
            }
            adapter.setItems(pagers);
            mPagerIndicator.attach(pagers.size(), mPagerRv);
        }
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    /**
     * The API object is created here so that it exists before any item tap, and outside taps are
     * turned off before the dialog is shown.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new HomeApi(getContext());
        if (getArguments() != null) {
            welfareList = getArguments().getParcelable(infoKey);
        }
        setOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills mPagerRv and mPagerIndicator and wires the close icon to onViewClicked.
        View inflate = inflater.inflate(R.layout.fragment_user_limit_welfare, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Centers the window and gives it a transparent background; the size is left as set by the
     * layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    /**
     * Disposes the HomeApi work when the view goes away, matching its creation in onCreate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }

    /**
     * Other screens hear about a claim only once the dialog closes, and only if a claim succeeded.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (received) {
            // 领取了福利 发送通知
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }
}
