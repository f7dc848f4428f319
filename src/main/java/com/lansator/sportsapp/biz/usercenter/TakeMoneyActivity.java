/*
 * Withdraws a user's balance to an account entered on screen. onCreate binds the views, sizes the
 * status-bar spacer and builds the model. It then calls initRecyclerView, which covers the page,
 * shows six preset amounts and requests the user's saved account, real name and balance; the
 * RedPkgUserResult overload of onResult removes the cover and fills those in. The submit button
 * runs submitWithdraw, which checks each field and the balance, then shows the loading dialog and
 * calls withdrawRedPkg. The ABaseModel overload of onResult dismisses that dialog and shows a
 * toast.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.usercenter.TakeMoneyAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.usercenter.RedPkgUser;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */

public class TakeMoneyActivity extends AbstractActivity implements
    FinanceCallbacks.RedPkgUserCallback,
    FinanceCallbacks.BaseModelResultCallback,
    SimpleRecyclerAdapter.ItemClickListener<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.AmountItem> {


    /**
     * Accepts a positive whole number without a leading zero, or a number with one or two decimals
     * whose integer part is 0 or has no leading zero. For example, "12", "12.5" and "0.05" pass,
     * while "0", "012", "1." and "1.234" fail.
     */
    public static boolean isValidAmount(String money) {
        String regex = "^(([1-9]\\d*)|(([1-9][0-9]*\\.[0-9]{1,2})|([0]\\.[0-9]{1,2})))$";
        return money.matches(regex);
    }

    private static final String TAG = TakeMoneyActivity.class.getSimpleName();
    private AskApiService withdrawModel;
    private LoadingDialog loadingDialog;
    /**
     * Starts at 0 and is set only by a successful user fetch, so until then any amount above zero
     * fails the balance check.
     */
    private double balance;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.pay_account_tv)
    ClearEditText payAccountEt;//支付宝账号
    @BindView(R.id.real_name_tv)
    ClearEditText realNameEt;//真实姓名
    @BindView(R.id.remaining_tv)
    TextView remainingTv;//余额
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.money_et)
    ClearEditText moneyEt;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Built in onCreate before initRecyclerView, which passes it to showCover; its top value is
     * the action bar height.
     */
    private Rect statusBarPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        hideTitleLayout();
        clearRootBackground();
        // Binding must follow setContentView, because the bindings look views up in the window.
        ButterKnife.bind(this);
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);

        // The spacer takes the status bar's height and is shown only from KitKat on; below that it
        // is removed from the layout.
        boolean isKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitkat ? View.VISIBLE : View.GONE);
        statusBarPadding = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);

        withdrawModel = new AskApiService();
        loadingDialog = new LoadingDialog();
        // Runs last because it uses statusBarPadding and the views bound above.
        initRecyclerView();
    }

    @OnClick({R.id.back_iv, R.id.take_money_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.take_money_tv:
                submitWithdraw();
                break;
        }
    }

    private void initRecyclerView() {
        SimpleRecyclerAdapter<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.AmountItem> adapter = new TakeMoneyAdapter(this);
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns with 12dp gaps, so the six preset amounts form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) ViewSizeUtil.dipToPx(this, 12.0F), false));
        adapter.loadItems(1, buildAmountItems());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The cover stays until the user fetch answers; onResult removes it whatever the status.
        PageStateManager.getInstance().showCover(rootLl, statusBarPadding);
        withdrawModel.fetchRedPkgUsers(this, TAG, this);
    }

    private void submitWithdraw() {
        String account = payAccountEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.getInstance(this).show("请输入支付宝账号");
            return;
        }
        String realName = realNameEt.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.getInstance(this).show("请输入真实姓名");
            return;
        }
        String money = moneyEt.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.getInstance(this).show("请输入提现金额");
            return;
        }
        if (!isValidAmount(money)) {
            ToastUtil.getInstance(this).show("请输入正确的金额");
            return;
        }

        // Example: with a balance of 5.00 and an amount of "6" the result is -1.0, so the request
        // is refused with a toast.
        double surplus = balance - Double.parseDouble(money);
        if (surplus < 0) {
            ToastUtil.getInstance(this).show("余额不足");
            return;
        }
        // The ABaseModel onResult dismisses this dialog once the withdrawal answers.
        loadingDialog.show(getSupportFragmentManager(), "take_money");
        withdrawModel.withdrawRedPkg(this, TAG, account, realName, money, this);
    }


    public List<TakeMoneyAdapter.AmountItem> buildAmountItems() {
        List<TakeMoneyAdapter.AmountItem> amountItems = new ArrayList<>();
        // Values run from 1 through 6, one item each.
        for (int i = 0; i < 6; i++) {
            int perAmount = (i + 1);
            TakeMoneyAdapter.AmountItem amountItem = new TakeMoneyAdapter.AmountItem();
            amountItem.setValue(perAmount);
            amountItems.add(amountItem);
        }
        return amountItems;
    }

    @Override
    public void onResult(int status, RedPkgUserResult model) {
        PageStateManager.getInstance().removeCover(rootLl);
        // Fields and balance change only for status 200 with a non-null model; otherwise the form
        // keeps what the user typed and balance keeps its previous value.
        if (status == 200 && model != null) {
            RedPkgUser user = model.getData();
            payAccountEt.setText(user.getAlipay());
            realNameEt.setText(user.getTruename());
            balance = Double.parseDouble(user.getMoney());
            remainingTv.setText(String.format("%s元", user.getMoney()));
        }
    }

    @Override
    public void onItemClick(View v, TakeMoneyAdapter.TakeMoneyVH viewHolder, SimpleRecyclerAdapter<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.AmountItem> parentAdapter) {
        SimpleRecyclerAdapter<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.AmountItem> adapter = parentAdapter;
        // Example: tapping the third tile writes "3" into the amount box and marks position 2 as
        // selected in the adapter.
        TakeMoneyAdapter.AmountItem amountItem = adapter.getItem(viewHolder.getAdapterPosition());
        moneyEt.setText(amountItem.getValue() + "");
        ((TakeMoneyAdapter) adapter).setSelectedPosition(viewHolder.getAdapterPosition());
    }

    @Override
    public void onResult(int status, ABaseModel obj) {
        loadingDialog.dismiss();
        // Both default texts go to ResultMessageUtil, which picks the toast text using the
        // response object.
        String msg = ResultMessageUtil.getMessageOrDefault(obj, "提现成功", "提现失败");
        ToastUtil.getInstance(this).show(msg);
    }
}
