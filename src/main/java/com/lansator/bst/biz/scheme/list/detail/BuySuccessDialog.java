/*
 * Shows the result of a share purchase in a dialog that is 85% of the screen width. It shows
 * either a success panel with the bought count or a notice for the insufficient status. The
 * factory methods store the count and status in the argument Bundle, onCreate copies them into
 * fields, and onActivityCreated chooses the panel after the views are bound. Touches outside the
 * dialog do not cancel it, so it closes through the confirm button.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

public class BuySuccessDialog extends DialogFragment {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_INSUFFICIENT = 2;
    public static final String STATUS_KEY = "status";
    public static final String BUY_NUM_KEY = "buy_num";
    /**
     * Count text shown in the success panel; it stays null when no arguments were supplied.
     */
    String buyNum;
    /**
     * Stays 0 when there are no arguments. 0 matches neither constant, so the success panel is
     * shown.
     */
    private int status;
    @BindView(R2.id.insufficient_tv)
    TextView mInsufficientTv;
    @BindView(R2.id.num_tv)
    TextView num_tv;
    @BindView(R2.id.success_layout)
    LinearLayout mSuccessLayout;

    /**
     * A missing status defaults to STATUS_SUCCESS, so bundles from newInstanceForBuyNum also show
     * the success panel.
     */
    private void readArguments(Bundle args) {
        this.buyNum = args.getString(BUY_NUM_KEY);
        status = args.getInt(STATUS_KEY, STATUS_SUCCESS);
    }

    /**
     * 使用status控制显示的View
     */
    public static BuySuccessDialog newInstance(int status, String buyNum) {

        // The values go in the argument Bundle so they are restored when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString(BUY_NUM_KEY, buyNum);
        args.putInt(STATUS_KEY, status);

        BuySuccessDialog fragment = new BuySuccessDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 只使用num显示购买成功
     */
    @Deprecated
    public static BuySuccessDialog newInstanceForBuyNum(String buyNum) {
        BuySuccessDialog dialog = new BuySuccessDialog();
        Bundle args = new Bundle();
        args.putString(BUY_NUM_KEY, buyNum);
        dialog.setArguments(args);
        return dialog;
    }

    @OnClick(R2.id.determine_tv)
    public void OnClick(View view) {
        int id = view.getId();
        // determine_tv is the only bound id, so each click dismisses the dialog.
        if (id == R.id.determine_tv) {
            dismiss();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Width is 85% of the screen width. Example: 1080 px gives (int)(1080 * .85f) = 918 px,
        // with wrap-content height.
        int dialogWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The window settings apply only when the dialog has a window; the panel choice below runs
        // in either case.
        if (getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setLayout((int) (dialogWidth * .85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Only STATUS_INSUFFICIENT shows the notice. Any other value shows the success panel with
        // the count, for example buyNum "3" is shown as "3份".
        if (status == STATUS_INSUFFICIENT) {
            mSuccessLayout.setVisibility(View.GONE);
            mInsufficientTv.setVisibility(View.VISIBLE);
        } else {
            mSuccessLayout.setVisibility(View.VISIBLE);
            mInsufficientTv.setVisibility(View.GONE);
            num_tv.setText(buyNum + "份");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so it is set here.
        setStyle(STYLE_NORMAL, R.style.goBallDialog);

        Bundle args = getArguments();
        if (args != null) {
            // The fields are filled here so that onActivityCreated, which runs later, can read
            // them.
            readArguments(args);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_buy_success, container, false);
        // Binding fills the three view fields that onActivityCreated reads.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
