/*
 * Shows a confirmation dialog for buying into a group at a given price, and sends the join request
 * when the user confirms. The factory methods put the price, the group id and an optional name
 * into the arguments Bundle. onCreate reads them back and creates the request helper and the
 * loading dialog. onViewCreated then fills in the price and the balance left after buying. A
 * positive click shows the loading dialog and calls joinGroup with this dialog as the callback.
 * onOperationResult then shows a toast, hides the loading dialog, reports success to an optional
 * listener and closes the dialog.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

/**
 * 抢购理财菜谱Dialog
 */
public class GrabFinancialMenuDialog extends DialogFragment
        implements FinanceCallbacks.BaseModelCallback {
    /**
     * Sent with the join request; it is the canonical class name.
     */
    private static final String TAG = GrabFinancialMenuDialog.class.getCanonicalName();
    private static final String GRAB_PRICE_KEY = "grab_price";
    private static final String GROUP_ID_KEY = "group_id";
    private static final String GROUP_NAME_KEY = "group_name";

    /**
     * Set from the arguments in onCreate; it stays 0.0 when no Bundle was set.
     */
    private double grabPrice;
    private String groupId;
    /**
     * Null when the dialog is built with newInstance, so onViewCreated falls back to the fixed
     * default name.
     */
    private String groupName;

    /**
     * Created in onCreate, so grab must not run before onCreate.
     */
    private AskApiService presenter;

    private LoadingDialog loadingDialog;

    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * Puts the values in arguments rather than fields, so a dialog the framework recreates gets
     * them back in onCreate.
     */
    public static GrabFinancialMenuDialog newInstance(double grabPrice, String groupId) {
        GrabFinancialMenuDialog dialog = new GrabFinancialMenuDialog();

        Bundle bundle = new Bundle();
        bundle.putDouble(GRAB_PRICE_KEY, grabPrice);
        bundle.putString(GROUP_ID_KEY, groupId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static GrabFinancialMenuDialog newInstanceWithName(double grabPrice, String groupId, String groupName) {
        GrabFinancialMenuDialog dialog = new GrabFinancialMenuDialog();

        Bundle bundle = new Bundle();
        bundle.putDouble(GRAB_PRICE_KEY, grabPrice);
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putString(GROUP_NAME_KEY, groupName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick({R.id.cancel_tv, R.id.positive_tv})
    public void onClick(View view) {
        // Both ids reach here through the binding class; any other id does nothing.
        switch (view.getId()) {
            case R.id.cancel_tv:
                this.dismiss();
                break;
            case R.id.positive_tv:
                grab();
                break;
        }
    }

    /**
     * 抢购
     */
    private void grab() {
        // The loading dialog is shown before the request and is dismissed only in onOperationResult, so
        // each grab must end in a callback.
        loadingDialog.show(getChildFragmentManager(), null);
        // The callback comes back to this dialog through onOperationResult; the TAG identifies the request.
        presenter.joinGroup(getContext(), TAG, groupId, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        // A null Bundle leaves the price at 0.0 and the id and name at null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            grabPrice = bundle.getDouble(GRAB_PRICE_KEY);
            groupId = bundle.getString(GROUP_ID_KEY);
            groupName = bundle.getString(GROUP_NAME_KEY);
        }

        presenter = new AskApiService();

        loadingDialog = new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grab_financial_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a logged-in user the content text is not filled in.
        if (UserSession.currentUser == null) {
            return;
        }

        // An appType of 1 reads the sports account; any other value reads the Dfw account.
        // NumberUtils.parseDouble then turns the string into a number.
        double account = NumberUtils.parseDouble
                (AppConfig.appType == 1 ?
                        UserSession.currentUser.getSportsAccount() : UserSession.currentUser.getDfwAccount());
        // The result is not floored at zero: an account of 20 and a price of 30 give -10, which is
        // shown as is.
        double more = account - grabPrice;
        // Three values fill R.string.financial_menu_grab, which is parsed as HTML. A null or empty
        // groupName uses the fixed default name instead.
        contentTv.setText(Html.fromHtml(getString(R.string.financial_menu_grab,
                TextUtils.isEmpty(groupName) ? "球小虎净胜套餐" : groupName,
                "" + NumberUtils.format(grabPrice),
                "" + NumberUtils.format(more))));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window can be null, and then none of the styling below is applied.
        if (getDialog().getWindow() == null) return;

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // With FLAG_DIM_BEHIND added below, this darkens the screen behind the dialog to 40%.
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width is 88% of the app screen width, truncated: 1080 px gives 950.
        int width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.88f);

        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onOperationResult(int resultCode, ABaseModel result) {
        // ResultMessageUtil picks the text, with fixed success and failure fallbacks passed in.
        String message = ResultMessageUtil.getMessageOrDefault(result, "抢购成功", "抢购失败");
        ToastUtil.from(getContext()).show(message);
        loadingDialog.dismiss();
        // The listener is copied to a local before the null check.
        OnGrabResultListener resultListener = this.resultListener;
        if (resultListener != null) {
            // Only result code 200 is reported as success.
            resultListener.onResult(resultCode == 200);
        }
        // The dialog closes after every result, success or failure, if it is still there.
        if (isAdded()) dismissAllowingStateLoss();
    }

    /**
     * Optional; the caller sets it before the result arrives in order to learn the outcome.
     */
    private OnGrabResultListener resultListener;

    public void setResultListener(OnGrabResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Receives one boolean per join attempt, sent from onOperationResult.
     */
    public interface OnGrabResultListener {
        void onResult(boolean success);
    }
}
