/*
 * Lets the user pick a payment method for an order and optionally apply wallet balance, then hands
 * the choice back to the caller. onCreate first finds the views and wires the listeners in
 * showInvalidOperationAndExit. Then registerMuteReceiver reads the payment list, totals and
 * defaults from the launching Intent and builds the adapter; the listeners use payments and
 * paymentAdapter, so they only work once this second step has run. Taps rewrite each entry's
 * selected flag, the balance checkbox rewrites payPrice, and updateLocalPayAmounts pushes payPrice
 * into every entry.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PaymentsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.Payments;

import java.util.List;

public class GoodsPayMentsActivity extends AbstractActivity {

    private ListView paymentList;

    private List<Payments> payments;

    /**
     * Id of the chosen method, taken from the "CurPayId" extra (2 when that extra is absent) and
     * then changed by list taps.
     */
    private int selectedPayId;

    private PaymentsAdapter paymentAdapter;

    /**
     * 账户余额
     */
    private double balance;

    private double sumPrice;

    /**
     * 用户账户，累计需要支付的值
     */
    private double payPrice;

    /**
     * Initial checkbox state from the "UserQB" extra, read only once, at the end of
     * registerMuteReceiver.
     */
    private boolean useBalance;

    private RelativeLayout balanceLayout;

    private CheckBox balanceCheckBox;

    private TextView balanceText, payAmountText;


    /**
     * Clears every entry's flag, then flags those whose id equals selectedPayId; if no id matches,
     * none is flagged and finishWithResult falls back to the first entry.
     */
    private void initTitleBar() {
        for (int i = 0; i < payments.size(); i++) {
            payments.get(i).setIsSelected(false);

            if (selectedPayId == payments.get(i).getId()) {
                payments.get(i).setIsSelected(true);
            }
        }
    }

    // 初始化界面
    private void showInvalidOperationAndExit() {
        this.balanceLayout = (RelativeLayout) findViewById(R.id.rl_qbye);
        this.balanceCheckBox = (CheckBox) findViewById(R.id.cb_qbye);
        balanceText = (TextView) findViewById(R.id.tv_qbye);
        payAmountText = (TextView) findViewById(R.id.tv_kzf);
        this.paymentList = (ListView) findViewById(R.id.lv_paymentlist);

        this.paymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The list has no header here, so the click position indexes payments directly.
                Payments item = payments.get(i);

                selectedPayId = item.getId();

                initTitleBar();
                paymentAdapter.notifyDataSetChanged();
            }
        });

        this.balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                balanceCheckBox.setChecked(!balanceCheckBox.isChecked());
            }
        });

        this.balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // With a zero balance, toggling the box changes nothing and payPrice keeps its
                // value.
                if (balance != 0) {
                    if (b) {
                        // E.g. sumPrice 100 and balance 30 give 70, while a balance of 150 would
                        // give -50, which is clamped to 0 below.
                        payPrice = sumPrice - balance;

                        if (payPrice < 0) {
                            payPrice = 0;
                        }

                    } else {
                        payPrice = sumPrice;
                    }

                    updateLocalPayAmounts();
                }
            }
        });


        // 返回
        this.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finishWithResult();
            }
        });
    }

    private void registerMuteReceiver() {
        Bundle bundle = getIntent().getBundleExtra("PayMents");
        payments = (List<Payments>) bundle.getSerializable("PayMents");

        selectedPayId = getIntent().getIntExtra("CurPayId", 2);
        balance = getIntent().getDoubleExtra("Balance", 0);
        sumPrice = getIntent().getDoubleExtra("SumPrice", 0);
        useBalance = getIntent().getBooleanExtra("UserQB", false);

        // Starts at the full total so the amounts computed just below ignore the balance until the
        // checkbox says otherwise.
        payPrice = sumPrice;

        balanceText.setText("钱包余额:" + String.valueOf(balance));
        payAmountText.setText(String.valueOf(balance));

        paymentAdapter = new PaymentsAdapter(this, payments);
        paymentList.setAdapter(paymentAdapter);
        initTitleBar();
        updateLocalPayAmounts();
        // Done last, after the adapter exists: CompoundButton calls the listener only when the
        // state actually changes, so with useBalance true the reduced price is computed, and with
        // false nothing fires and the full price stays.
        balanceCheckBox.setChecked(useBalance);
    }

    private void updateLocalPayAmounts() {
        for (int i = 0; i < payments.size(); i++) {
            payments.get(i).setLocalPayAmount(String.valueOf(calcLocalPayAmount(payments.get(i).getFCHARGE())));
        }

        paymentAdapter.notifyDataSetChanged();
    }

    // 按支付方式的系数换算应付金额，系数为 0 时按 1 计
    private int calcLocalPayAmount(double charge) {
        if (charge == 0) charge = 1;

        // The cast truncates toward zero, e.g. payPrice 70 with charge 0.97 gives 67.9, stored as
        // 67.
        return (int) (payPrice * charge);
    }

    /**
     * Returns the first flagged entry, or the first in the list if none is flagged, plus whether
     * the balance box is ticked.
     */
    private void finishWithResult() {
        Payments selectedPayment = null;

        for (int i = 0; i < payments.size(); i++) {
            if (payments.get(i).getIsSelected()) {
                selectedPayment = payments.get(i);
                break;
            }
        }

        if (selectedPayment == null) {
            selectedPayment = payments.get(0);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Payments", selectedPayment);
        intent.putExtra("Payments", bundle);
        intent.putExtra("UseQB", balanceCheckBox.isChecked());
        // The caller tells this result apart by code 21.
        setResult(21, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_goodspayments);
        setTitle(R.string.title_goodspayments);

        // Views must be found here before registerMuteReceiver fills them.
        showInvalidOperationAndExit();

        registerMuteReceiver();
    }

    // 重写物理返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key takes the same result path as the title bar's back button instead of
            // closing without a result.
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
