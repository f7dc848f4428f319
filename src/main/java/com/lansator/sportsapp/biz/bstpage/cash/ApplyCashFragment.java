/*
 * Shows a dialog where a user asks to withdraw cash from their income, then sends the request and
 * reports the outcome. newInstance puts the income string into the arguments and adds the
 * fragment. onCreate parses that string into income, and onCreateView binds the views and fills
 * them through initViews. The confirm button runs validateAndSubmit, which stops at the first
 * failed check; if every check passes, submitCashRequest sends a signed GET. Only a response with
 * code 0 notifies resultListener and closes the dialog. Each InputWatcher links one input to its
 * clear button and its error text.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplyCashFragment extends BaseDialogFragment {
    public static final int REQUEST_CODE = 100;

    /**
     * Bundle key under which newInstance stores the income string; onCreate reads it back.
     */
    public static final String KEY_MONEY = "params_money";
    @BindView(R2.id.apply_cash_income_tv)
    TextView mIncomeTv;

    @BindView(R2.id.apply_cash_phone_tv)
    TextView mPhoneTv;

    @BindView(R2.id.apply_cash_money_edt)
    EditText mMoneyEdt;
    @BindView(R2.id.apply_cash_money_clear_btn)
    ImageButton mMoneyClearBtn;

    @BindView(R2.id.apply_cash_alipay_account_edt)
    EditText mAlipayAccountEdt;
    @BindView(R2.id.apply_cash_alipay_account_clear_btn)
    ImageButton mAccountClearBtn;
    @BindView(R2.id.apply_cash_alipay_name_edt)
    EditText mAlipayNameEdt;
    @BindView(R2.id.apply_cash_alipay_name_clear_btn)
    ImageButton mNameClearBtn;

    //Error_TextView
    @BindView(R2.id.apply_cash_income_error_tv)
    TextView mIncomeErrorTv;
    @BindView(R2.id.apply_cash_money_error_tv)
    TextView mMoneyErrorTv;
    @BindView(R2.id.apply_cash_alipay_account_error_tv)
    TextView mAccountErrorTv;
    @BindView(R2.id.apply_cash_alipay_name_error_tv)
    TextView mNameErrorTv;

    private LoadingDialog loadingDialog;

    /**
     * Stays 0 when the argument is not a valid number by TextUtil.isValidNumber, so the 100
     * minimum check then fails.
     */
    private double income = 0;

    /**
     * The raw argument string, shown as-is in mIncomeTv; validateAndSubmit declares a local of the
     * same name that holds the entered amount instead.
     */
    private String money;

    /**
     * Optional; submitCashRequest calls it only after a successful response.
     */
    private ResultListener resultListener;

    /**
     * Receives all five buttons. Clearing a field also fires its InputWatcher, which hides that
     * clear button and any error shown for the field.
     */
    @OnClick({R2.id.apply_cash_money_clear_btn,
            R2.id.apply_cash_alipay_account_clear_btn,
            R2.id.apply_cash_alipay_name_clear_btn,
            R2.id.apply_cash_cancel_btn,
            R2.id.apply_cash_confirm_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.apply_cash_money_clear_btn) {
            mMoneyEdt.setText("");
        } else if (id == R.id.apply_cash_alipay_account_clear_btn) {
            mAlipayAccountEdt.setText("");
        } else if (id == R.id.apply_cash_alipay_name_clear_btn) {
            mAlipayNameEdt.setText("");
        } else if (id == R.id.apply_cash_cancel_btn) {
            dismiss();
        } else if (id == R.id.apply_cash_confirm_btn) {
            validateAndSubmit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);

        Bundle bundle = getArguments();
        money = bundle.getString(KEY_MONEY);
        if (TextUtil.isValidNumber(money)) {
            income = Double.valueOf(money);
        }
        // Created once here; the request's onStart shows it and onFinish dismisses it.
        loadingDialog = new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before DialogFragment sets the dialog's content after onCreateView returns, which
        // requestWindowFeature requires; the transparent background leaves only the inflated
        // layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.fragment_apply_cash, container, false);
        // Must come before initViews, which reads the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks run in a fixed order, and only the first failure shows its error. Example: with
     * income 150, an amount of "99.5" passes the format checks but fails the 100 minimum, and
     * "100" passes.
     */
    private void validateAndSubmit() {
        //判断余额,大于或等于100才可以提现
        if (income < 100) {
            mIncomeErrorTv.setVisibility(View.VISIBLE);
            mIncomeErrorTv.setText("您的收入不够提现的最低额度100");
            return;
        }

        //金额
        String money = mMoneyEdt.getText().toString();
        if (TextUtils.isEmpty(money)) {
            mMoneyErrorTv.setVisibility(View.VISIBLE);
            mMoneyErrorTv.setText("金额不能为空");
            return;
        }
        // Rejects a lone decimal point outright, since Double.valueOf(".") would throw
        // NumberFormatException.
        if (".".equals(money)) {
            mMoneyErrorTv.setVisibility(View.VISIBLE);
            mMoneyErrorTv.setText("输入的金额有误");
            return;
        }
        if (!SpanUtil.isValidMoney(money)) {
            mMoneyErrorTv.setVisibility(View.VISIBLE);
            mMoneyErrorTv.setText("输入的金额有误");
            return;
        }
        // Parsing is safe here only because the format checks above passed; exactly 100 passes and
        // 99.99 fails.
        if (Double.valueOf(money) < 100) {
            mMoneyErrorTv.setVisibility(View.VISIBLE);
            mMoneyErrorTv.setText("提现金额必须大于100");
            return;
        }

        //支付宝账号
        String account = mAlipayAccountEdt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            mAccountErrorTv.setVisibility(View.VISIBLE);
            mAccountErrorTv.setText("账号名不能为空");
            return;
        } else {
            // Hides an error left over from an earlier attempt; editing the field also hides it
            // through InputWatcher.
            mAccountErrorTv.setVisibility(View.GONE);
        }

        //支付宝姓名
        String realName = mAlipayNameEdt.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            mNameErrorTv.setVisibility(View.VISIBLE);
            mNameErrorTv.setText("姓名不能为空");
            return;
        } else {
            mNameErrorTv.setVisibility(View.GONE);
        }

        // The entered strings go on unchanged, so the same values end up in both the signature and
        // the request parameters.
        submitCashRequest(account, realName, money);
    }

    private void initViews() {
        // Expects a logged-in user, because getMobile is called on the result without a null
        // check.
        User info = MyApplication.getLoginUserInfo();
        // Displays the argument text, not the parsed income.
        mIncomeTv.setText(money);
        mPhoneTv.setText(info.getMobile());
        mMoneyEdt.addTextChangedListener(new InputWatcher(mMoneyClearBtn, mMoneyErrorTv));
        mAlipayAccountEdt.addTextChangedListener(new InputWatcher(mAccountClearBtn, mAccountErrorTv));
        mAlipayNameEdt.addTextChangedListener(new InputWatcher(mNameClearBtn, mNameErrorTv));

        // Back presses and outside taps no longer close the dialog, so only the cancel button or a
        // successful submit closes it.
        setCancelable(false);
        // Shows the income error as soon as the dialog opens; validateAndSubmit checks again on
        // confirm.
        if (income < 100) {
            mIncomeErrorTv.setVisibility(View.VISIBLE);
            mIncomeErrorTv.setText("您的收入不够提现的最低额度100");
        }
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * In the code here, success is always true and content is the data field of the server
     * response.
     */
    public interface ResultListener {
        void onResult(boolean success, String content);
    }

    /**
     * The sign string joins member id, money, account and name in that order between fixed text,
     * then SpanUtil.encode encodes it; any change to the order or the values changes the sign. The
     * same strings are sent as parameters.
     */
    private void submitCashRequest(String account, String realName, String money) {
        User info = MyApplication.getLoginUserInfo();
        String s = "SIGN_PREFIX_PLACEHOLDER" + info.getMemberId() + money + account + realName + "SIGN_SUFFIX_PLACEHOLDER";
        String sign = SpanUtil.encode(s);
        String url = ApiUrls.ApiNiuAlipayWithDrawUrl;

        Map<String, String> statMap = new HashMap<String, String>();
        // The statistics parameters go in first, and the request fields are added to the same
        // params afterward.
        AppHelper.putStatParams(getActivity(), statMap);
        AbRequestParams params = new AbRequestParams(statMap);

        params.put("money", money);
        params.put("alipay", account);
        params.put("trueName", realName);
        params.put("sign", sign);

        LogUtil.logMessage("aaa", "提现url:" + url);
        LogUtil.logMessage("aaa", "提现params:" + params.toString());

        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.from(getActivity()).show("申请出现错误");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the loading dialog is always
                // dismissed.
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Does not show the loading dialog when the host activity is gone or closing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    loadingDialog.show(getChildFragmentManager(), null);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "球王提现申请结果：" + content);
                // A null result means the content could not be parsed, and the user sees the
                // generic error toast.
                BaseModel m = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (m == null) {
                    ToastUtil.from(getActivity()).show("申请出现错误");
                } else {
                    // Code 0 means success. Any other code shows the server message and leaves the
                    // dialog open so the user can retry.
                    if (m.getCode() != 0) {
                        //失败
                        ToastUtil.from(getActivity()).show(m.getMsg());
                    } else {
                        //成功
                        if (resultListener != null) {
                            resultListener.onResult(true, m.getData());
                        }
                        // Closes the dialog only after the listener has been notified.
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * One instance per input field, holding that field's clear button and error text.
     */
    private class InputWatcher implements TextWatcher {
        private View clearView;

        private TextView errorView;

        public InputWatcher(View clear, TextView errorTv) {
            clearView = clear;
            errorView = errorTv;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button shows only while the field has text.
            clearView.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            // Any edit hides this field's error, so an error stays visible until the user changes
            // the text.
            if (errorView.getVisibility() == View.VISIBLE) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null if the activity is gone. Otherwise the fragment is already added, under its
     * class name as tag, when returned, and the caller then sets the listener.
     * commitAllowingStateLoss avoids an exception after state is saved, but the add may be lost if
     * the activity state is later restored.
     */
    @Nullable
    public static ApplyCashFragment newInstance(FragmentActivity activity, String income) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ApplyCashFragment fragment = new ApplyCashFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MONEY, income);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, ApplyCashFragment.class.getName());
        transaction.commitAllowingStateLoss();
        return fragment;
    }
}
