/*
 * Shows the 小投注 conclusion text in one TextView. onCreate opens a progress dialog and starts the
 * request with this activity as callback, and onResult closes the dialog and shows either the text
 * or a toast.
 */
package com.lansator.sportsapp.biz.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.lottery.SmallInvest;

/**
 * 小投注：显示小投注公共推荐结论（Lottery/GetSmallInvestList 的 Data 文本）。
 */
public class LotterySmallInvestActivity extends AbstractActivity implements DataCallbacks.SmallInvestCallback {
    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_small_invest);
        setTitle("小投注");
        contentTv = (TextView) findViewById(R.id.content_tv);
        // The dialog opened here is closed in onResult on both success and failure.
        showProgressDialog();
        new MatchDataRepository().loadSmallInvest(this, getClass().getName(), this);
    }

    @Override
    public void onResult(int i, @Nullable SmallInvest result) {
        dismissProgressDialog();
        if (i == 200) {
            contentTv.setText(result.getData());
        } else {
            // Shows the server's message when there is one, otherwise "加载失败".
            showToast(result != null && result.getMsg() != null ? result.getMsg() : "加载失败");
        }
    }
}
