/*
 * Builds the betting dialog in code: one text per chosen match, a line for the multiple, and a
 * horizontal radio group filled from the network. onCreateDialog builds the views and starts
 * loadScores. Its callback fills priceTv and scoreGroup and stores betData. The positive button
 * calls confirm, which passes the checked radio's tag and betData's price to the listener. That
 * button is wired in onShow so a tap never dismisses, and api is disposed in onDestroy.
 */
package com.lansator.bst.biz.ballking.guess;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 下注: lists the chosen matches, loads the scores the user may stake and hands the chosen score
 * (and the current multiple) to the listener. The caller closes the dialog once the bet went
 * through.
 */
public class BetSelectScoreDialog extends DialogFragment {
    private static final String ARG_DATA = "data";
    /**
     * May be null; confirm then still checks for a chosen score but reports nothing.
     */
    private OnScoreSelectListener listener;
    private MatchGuessApi api;
    private RadioGroup scoreGroup;
    private TextView priceTv;
    /**
     * Set only by a successful load; confirm reads it whenever a radio is checked, which holds
     * because radios are only added after it is set.
     */
    private MatchGuessBetScore.DataEntity betData;

    public interface OnScoreSelectListener {
        /**
         * @param score the score staked
         * @param price the multiple shown for the user's level
         */
        void confirm(int score, String price);
    }

    public static BetSelectScoreDialog newInstance(MatchDataInfo data) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, data);
        BetSelectScoreDialog dialog = new BetSelectScoreDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnScoreSelectListener(OnScoreSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, e.g. density 2.0 gives 32 px; the bottom stays 0 because the
        // dialog buttons follow.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        MatchDataInfo data = getArguments().getParcelable(ARG_DATA);
        if (data != null) {
            for (MatchDataInfo.Match match : data.getMatches()) {
                TextView matchTv = new TextView(getActivity());
                // Two lines per match: the title, then the score and detail; a null detail prints
                // as an empty string rather than "null".
                matchTv.setText(String.format("%s\n%s %s", match.getTitle(), match.getScore(), match.getDetail() == null ? "" : match.getDetail()));
                content.addView(matchTv);
            }
        }
        priceTv = new TextView(getActivity());
        content.addView(priceTv);
        scoreGroup = new RadioGroup(getActivity());
        scoreGroup.setOrientation(RadioGroup.HORIZONTAL);
        content.addView(scoreGroup);

        // The positive button is created with no listener here; a builder listener would dismiss
        // the dialog on every tap, even when no score was chosen.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("选择下注积分")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new android.content.DialogInterface.OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface d) {
                // getButton only returns the button once the dialog is shown, which is why the
                // listener is set here.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm();
                    }
                });
            }
        });
        // Runs before the dialog shows; priceTv and scoreGroup already exist, so the callback can
        // fill them whenever it arrives.
        loadScores();
        return dialog;
    }

    private void loadScores() {
        api = new MatchGuessApi(getActivity());
        api.getBetScore(new ResponseCallback<MatchGuessBetScore>() {
            @Override
            public void onResult(ApiResponse<MatchGuessBetScore> response) {
                // The fragment may be detached by the time the response arrives; stopping here
                // keeps the null activity from being used.
                if (getActivity() == null) return;
                // Errors and a missing payload at either level are handled alike: a toast with the
                // response's message, and no radios, so confirm keeps asking for a choice.
                if (response.hasError() || response.getData() == null || response.getData().getData() == null) {
                    ToastUtil.getInstance(getActivity()).show(response.getMessage());
                    return;
                }
                betData = response.getData().getData();
                priceTv.setText(String.format("Lv%s 倍数: %s", betData.getLv(), betData.getPrice()));
                for (MatchGuessBetScore.ScoreEntity score : betData.getScore()) {
                    RadioButton button = new RadioButton(getActivity());
                    button.setText(String.valueOf(score.getVal()));
                    // The tag holds the score as an Integer, which confirm casts back; radios for
                    // invalid scores are shown but disabled, so they can't be checked.
                    button.setTag(score.getVal());
                    button.setEnabled(score.isValid());
                    scoreGroup.addView(button);
                }
            }
        });
    }

    private void confirm() {
        // With nothing checked the group returns -1, and findViewById(-1) returns null, which
        // leads to the prompt below.
        View checked = scoreGroup.findViewById(scoreGroup.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtil.getInstance(getActivity()).show("请选择下注积分");
            return;
        }
        if (listener != null) {
            // The dialog stays open; the listener's owner closes it once the bet went through.
            listener.confirm((Integer) checked.getTag(), betData.getPrice());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // api is null if onCreateDialog never ran; disposeAll is the api's own call for ending its
        // requests.
        if (api != null) {
            api.disposeAll();
        }
    }
}
