/*
 * Asks for the user's daily ball-king ranking and shows it only when the server says to.
 * showDialog stores the fragment manager and starts the request through ActivityRequestHelper.
 * onResult checks the reply, builds the message, stores it in the arguments and shows the dialog.
 * onCreateDialog reads the message back from those arguments.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.model.redpkgpool.BallRank;

/**
 * 球王每日排行弹窗：请求昨日盈利、周榜与月榜名次，服务器要求显示（show）时弹出
 */
public class BallRankDialog extends DialogFragment implements DataCallbacks.BallRankCallback {
    private static final String ARG_MESSAGE = "message";
    /**
     * Set by showDialog and read later by onResult, so showDialog must run first.
     */
    private FragmentManager fragmentManager;

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        new ActivityRequestHelper().loadBallRank(context, BallRankDialog.class.getName(), this);
    }

    @Override
    public void onResult(int code, @Nullable BallRank result) {
        // Nothing is shown unless the reply has code 200, has data and has the show flag set. It
        // is also skipped once the manager has saved its state, when show would fail.
        if (code != 200 || result == null || result.getData() == null || !result.getData().isShow() || fragmentManager.isStateSaved()) return;
        BallRank.DataBean data = result.getData();
        StringBuilder message = new StringBuilder()
                .append("昨日盈利：").append(data.getYesterday())
                .append("\n盈利场次：").append(data.getProfitCount())
                .append("\n周榜排名：").append(data.getWeekRank())
                .append("\n月榜排名：").append(data.getMonthRank());
        // The task and sign lines are added only when their flag is set and their text is not
        // empty.
        if (data.isHasTask() && !TextUtils.isEmpty(data.getTaskText())) message.append("\n").append(data.getTaskText());
        if (data.isCanSign() && !TextUtils.isEmpty(data.getSignText())) message.append("\n").append(data.getSignText());
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message.toString());
        // Keeping the message in the arguments lets onCreateDialog rebuild the same dialog after
        // recreation.
        setArguments(args);
        show(fragmentManager, BallRankDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("球王排行")
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton("知道了", null).create();
    }
}
