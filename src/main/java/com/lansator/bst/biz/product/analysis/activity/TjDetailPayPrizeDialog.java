/*
 * Shows a prize popup with the prize's count, title and validity, taken from a TjDetailPayPrize.
 * newInstance stores the prize in the fragment arguments, and onCreate reads it back.
 * onViewCreated fills the labels and starts a four-second countdown 200 ms later, which shows the
 * seconds left on addTv. The dialog closes through dismissDelayed when the countdown finishes or
 * when addTv is clicked. onDestroyView cancels and clears the timer so that no tick touches the
 * views after they are gone.
 */
package com.lansator.bst.biz.product.analysis.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailPayPrize;

import java.lang.ref.WeakReference;

/**
 * 中奖弹窗，显示奖品数量、名称和有效期，倒计时结束或点击"+"号后关闭
 */

public class TjDetailPayPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * key: 奖品数据
     */
    private static final String KEY_PRIZE = "prize";
    /**
     * view: 奖品数量
     */
    private TextView numTv;
    /**
     * view: 有效期
     */
    private TextView validTv;
    /**
     * 红包名称
     */
    private TextView titleTv;
    /**
     * 加号按钮
     */
    private TextView addTv;
    /**
     * 中奖数据
     */
    private TjDetailPayPrize prize;

    /**
     * Created only when a prize is present, and set back to null in onDestroyView; the delayed
     * start checks it, so a timer cleared in the meantime is never started.
     */
    private PrizeCountDown countDown;

    /**
     * Ticks every 1000 ms for the length passed to the constructor (4000 ms here), writing the
     * whole seconds left onto addTv. On finish it closes the dialog through dismissDelayed. It
     * reaches the dialog only through a weak reference.
     */
    private class PrizeCountDown extends CountDownTimer {
        private WeakReference<TjDetailPayPrizeDialog> dialogRef;

        public PrizeCountDown(long millisInFuture, TjDetailPayPrizeDialog dialog) {
            super(millisInFuture, 1000);
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onFinish() {
            if (dialogRef != null) {
                dialogRef.get().addTv.setText("");
                dialogRef.get().dismissDelayed();
            }
        }

        @Override
        public void onTick(long l) {
            if (dialogRef != null) {

                // l is the milliseconds left, and integer division truncates, so 3999 ms shows as
                // 3 and 999 ms as 0.
                String time = String.valueOf(l / 1000);
                dialogRef.get().addTv.setText(String.format("", time));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the layout is inflated, and the transparent
        // background removes the default dialog backdrop so only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_tj_detail_pay_prize, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from writing to addTv after the views are
        // gone; setting the field to null also makes a still-pending delayed start skip.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        numTv = view.findViewById(R.id.num_tv);
        titleTv = view.findViewById(R.id.title_tv);
        validTv = view.findViewById(R.id.valid_tv);
        addTv = view.findViewById(R.id.add_tv);
        addTv.setOnClickListener(this);

        // Without a prize the labels keep their layout text and no timer runs, so only a click on
        // addTv closes the dialog.
        if (prize != null) {
            numTv.setText(prize.getNum());
            titleTv.setText(prize.getTitle());
            validTv.setText(prize.getValid());

            // 4秒倒计时，结束后自动关闭
            countDown = new PrizeCountDown(4000, this);
            // Starts the timer 200 ms after the labels are filled; the null check covers the case
            // where onDestroyView ran during that delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDown != null) {
                        countDown.start();
                    }
                }
            }, 200);
        }
    }

    /**
     * The prize goes into the arguments Bundle as a Parcelable so it survives re-creation of the
     * fragment; onCreate restores it from there.
     */
    public static TjDetailPayPrizeDialog newInstance(TjDetailPayPrize prize) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_PRIZE, prize);

        TjDetailPayPrizeDialog fragment = new TjDetailPayPrizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDialogCancelable(false);
        Bundle args = getArguments();
        // Arguments are null when the dialog was built without newInstance, and prize then stays
        // null.
        if (args != null) {
            prize = args.getParcelable(KEY_PRIZE);
        }
    }

    @Override
    public void onClick(View view) {
        dismissDelayed();
    }

    /**
     * Both the click and the timer's finish end here. After 200 ms, dismissAllowingStateLoss
     * closes the dialog without throwing if the activity state was already saved.
     */
    private void dismissDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 200);
    }
}
