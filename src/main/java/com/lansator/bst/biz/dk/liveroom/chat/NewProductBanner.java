/*
 * Shows a pushed product in a banner view with a countdown. show makes the banner visible,
 * restarts a one-second CountDownTimer over the product's countdown seconds and writes the
 * remaining seconds into the check label on each tick. When time runs out the label text is
 * replaced and the banner hides 300 ms later. Tapping the label opens the product detail screen
 * for the last shown product.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.NumberUtils;

/**
 * Package: com.lansator.bst.biz.dk.liveroom.chat
 * ClassName: NewProductBanner
 * Description: 服务推荐栏
 */

public class NewProductBanner implements View.OnClickListener{
    private Context context;
    private View view;
    private TextView textView;

    private PushNewProduct product;

    private CountDownTimer countDownTimer;

    public NewProductBanner(Context context, View view) {
        this.context = context;
        this.view = view;

        textView = (TextView) view.findViewById(R.id.check_tv);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first show do nothing.
        if (null != product) {
            context.startActivity(BstProductDetailActivity.createIntent(context , NumberUtils.toInt(product.getProductId())));
        }
    }

    public void show(PushNewProduct product) {
        this.product = product;

        view.setVisibility(View.VISIBLE);
        // The countdown is in seconds, so "30" gives 30000 ms and about 30 ticks.
        long es = NumberUtils.toLong(product.getCountdown()) * 1000L;

        // Cancelling first means only one timer writes to the label when show is called again.
        cancelCountdown();
        countDownTimer = new CountDownTimer(es, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A millisUntilFinished of 29500 gives 29 whole seconds.
                String remain = String.format("", millisUntilFinished/1000);
                textView.setText(remain);
            }

            @Override
            public void onFinish() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("");

                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.setVisibility(View.GONE);
                            }
                        }, 300);
                    }
                });
            }
        };

        countDownTimer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
