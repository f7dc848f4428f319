/*
 * Shows the outcome of a grab in the shared red-text layout. show stores success and money in the
 * arguments and adds the dialog, and onCreateView picks the title and message from them.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 抢红包的结果：抢到时显示金额，否则显示没抢到
 */
public class RedResultDialog extends BaseDialogFragment {

    private static final String KEY_SUCCESS = "params_success";
    private static final String KEY_MONEY = "params_money";

    /**
     * Both values go into the arguments, so they survive recreation. money is read only when
     * success is true, so it may be null for a failure.
     */
    public static RedResultDialog show(boolean success, String money, FragmentManager fragmentManager) {
        RedResultDialog dialog = new RedResultDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SUCCESS, success);
        args.putString(KEY_MONEY, money);
        dialog.setArguments(args);
        // commitAllowingStateLoss lets this run even after the activity has saved its state.
        fragmentManager.beginTransaction().add(dialog, RedResultDialog.class.getName()).commitAllowingStateLoss();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullScreen(false);
        View view = inflater.inflate(R.layout.dialog_red_text, container, false);
        // Example: success true with money "5" shows the title 恭喜你 and the text 抢到5元红包. Success
        // false ignores money and shows the fixed miss message.
        boolean success = getArguments().getBoolean(KEY_SUCCESS);
        ((TextView) view.findViewById(R.id.red_title_tv)).setText(success ? "恭喜你" : "很遗憾");
        ((TextView) view.findViewById(R.id.red_content_tv)).setText(success
                ? "抢到" + getArguments().getString(KEY_MONEY) + "元红包" : "红包没抢到，下次再来");
        view.findViewById(R.id.red_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
