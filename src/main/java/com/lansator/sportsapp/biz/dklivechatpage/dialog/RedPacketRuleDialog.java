/*
 * Shows fixed rule text in the shared red-text layout with a close button. show adds it through a
 * transaction that may commit after state is saved.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 直播间红包的规则说明
 */
public class RedPacketRuleDialog extends BaseDialogFragment {

    /**
     * Returns null without showing anything when the activity is null or finishing. Otherwise it
     * adds the dialog under its class name and returns it.
     */
    public static RedPacketRuleDialog show(FragmentActivity activity, FragmentManager fragmentManager) {
        if (activity == null || activity.isFinishing()) return null;
        RedPacketRuleDialog dialog = new RedPacketRuleDialog();
        fragmentManager.beginTransaction().add(dialog, RedPacketRuleDialog.class.getName()).commitAllowingStateLoss();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here, before the base class's onStart reads it, so the window is sized to its
        // content.
        setFullScreen(false);
        View view = inflater.inflate(R.layout.dialog_red_text, container, false);
        ((TextView) view.findViewById(R.id.red_title_tv)).setText("红包规则");
        ((TextView) view.findViewById(R.id.red_content_tv)).setText("比赛进球时直播间发放进球红包，登录后点击即可抢；"
                + "每个红包每人只能抢一次，抢到的金额存入红包账户。");
        view.findViewById(R.id.red_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
