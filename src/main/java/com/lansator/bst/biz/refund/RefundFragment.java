/*
 * Collects a refund request. On lazy load it fills a fixed list of reasons and asks the presenter
 * to fetch refund info, whose amount it shows and keeps. The user picks a reason in a bottom-sheet
 * picker and types account, name and description. Submit checks those fields and the loaded info
 * before passing them to the presenter. Loading dialogs and results come back through the view
 * callbacks, and a successful submit posts an event and navigates back.
 */
package com.lansator.bst.biz.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundFragment extends BaseFragment implements RefundContract.RefundView, SelectReasonDialog.ReasonSelectListener {

    // ids: alipay_edt, name_edt, money_tv, reason_tv, desc_edt, desc_count_tv
    @BindView(2131427551)
    EditText mAlipayEdt;
    @BindView(2131430441)
    EditText mNameEdt;
    @BindView(2131430383)
    TextView mMoneyTv;
    @BindView(2131431315)
    TextView mReasonTv;
    @BindView(2131428365)
    EditText mDescEdt;
    @BindView(2131428363)
    TextView mDescCountTv;
    private RefundContract.RefundPresenter presenter;
    private ArrayList<String> reasons = new ArrayList<>();
    private SelectReasonDialog reasonDialog;
    /**
     * Set only by showRefundInfo. Submit refuses to proceed while it is null, because the amount
     * sent is read from here and not from the money text view.
     */
    private RefundInfo refundInfo;
    private LoadingDialog loadingDialog;

    /**
     * Keeps the counter text in step with the description length; for example, 12 characters shows
     * "12/100".
     */
    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String tips = String.format("%s/100", s.toString().length());
            mDescCountTv.setText(tips);
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_refund, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built in onCreate, where the fragment already has a context for the
        // presenter's constructor, while its view calls only begin later from lazyLoad.
        presenter = new RefundPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Fills the reasons and attaches the description watcher before the presenter starts
        // loading the refund info.
        initReasons();
        presenter.start();
    }

    /**
     * Appends the fixed reasons in display order, and the picker's position index refers to this
     * order.
     */
    private void initReasons() {
        mDescEdt.addTextChangedListener(descWatcher);
        reasons.add("3天无理由退款");
        reasons.add("APP出错，无法正常使用");
        reasons.add("付费内容准确度不符要求");
        reasons.add("付费内容未按约定时间发送");
        reasons.add("客户服务态度恶劣");
    }

    // ids: reason_tv, commit_btn
    @OnClick({2131431315, 2131428112})
    public void onViewClicked(View view) {
        // Both clicked ids reach here through the binding class, and any other id falls through
        // with no action.
        int id = view.getId();
        if (id == R.id.reason_tv) {
            showReasonDialog();
        } else if (id == R.id.commit_btn) {
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in form order and stop at the first failure, so at most one toast shows:
        // account, then name, then description, then loaded info. The reason text is passed on as
        // it stands.
        String alipay = mAlipayEdt.getText().toString();
        if (TextUtils.isEmpty(alipay)) {
            showToast("请输入支付宝账号");
            return;
        }
        String name = mNameEdt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        String reason = mReasonTv.getText().toString();
        String desc = mDescEdt.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入退款说明");
            return;
        }
        if (refundInfo == null) {
            showToast("退款信息加载中，请稍后再试");
            return;
        }
        // The amount comes from the server-supplied refund info, not from anything the user typed.
        String money = refundInfo.getMoney();
        presenter.submitRefund(alipay, name, money, reason,desc);
    }

    /**
     * 显示选择原因Dialog
     */
    private void showReasonDialog() {
        // The dialog is built once and reused, so later opens add the same instance again under
        // the same tag.
        if (reasonDialog == null) {
            reasonDialog = SelectReasonDialog.newInstance(reasons);
            reasonDialog.setListener(this);
        }
        // The tag is Class.toString plus "dialog", i.e. "class
        // com.lansator.bst.biz.refund.SelectReasonDialogdialog".
        String tag = SelectReasonDialog.class + "dialog";
        getChildFragmentManager().beginTransaction()
                .add(reasonDialog, tag)
                .commitAllowingStateLoss();
    }

    private void showToast(String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
    }

    @Override
    public void setPresenter(RefundContract.RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReasonSelected(int position, String reason) {
        // Only the shown text is kept, and submit later reads it back as the reason; the position
        // is discarded.
        mReasonTv.setText(reason);
    }

    @Override
    public void showLoading() {
        // Reuses one LoadingDialog instance and adds it under the tag "dialog" each time loading
        // starts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        getChildFragmentManager().beginTransaction()
                .add(loadingDialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Does nothing when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showRefundInfo(RefundInfo info) {
        refundInfo = info;
        // The amount is shown with a yuan suffix; for example, money "30" displays as "30元".
        mMoneyTv.setText(String.format("%s元", info.getMoney()));
    }

    @Override
    public void onCommitResult(boolean result, String msg) {
        // The message is shown for both outcomes. On success a sendPlaySuccess event goes to the
        // default EventBus, then back navigation is triggered on the host activity.
        showToast(msg);
        if(result){
            EventBus.getDefault().post(new sendPlaySuccess());
            getActivity().onBackPressed();
        }
    }
}
