/*
 * Shows a betting panel. loadBetScores fetches the preset scores, the level image and the price,
 * fills up to three score buttons and preselects the first. selectOption switches between a
 * preset, which takes betScore from scoreList, and the "other" input mode. The sure button caps
 * typed input at the user's bet score, and the commit button sends the current betScore. Both
 * report through OnBetListener, which the caller sets on the instance showDialog returns; the
 * dialog never dismisses itself here.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜投注弹窗：服务器给出三档积分，"其他"可手动输入（不超过用户积分）
 */
public class MatchGuessBetDialog extends BaseDialogFragment {

    /**
     * Argument key for the match text shown in mMatchTv; empty text hides that view.
     */
    public static final String PARAM_SELECTED_DATA = "params_selected_data";
    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;
    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;
    @BindView(R.id.match_guess_bet_other_tv)
    TextView mOtherTv;
    @BindView(R.id.match_guess_bet_match_tv)
    TextView mMatchTv;
    @BindView(R.id.match_guess_bet_input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;

    /**
     * Filled by loadBetScores; index i belongs to score button i+1.
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();
    private AbHttpUtil httpUtil;
    /**
     * The amount sent to the listener; it stays 0 until a preset is selected or typed input is
     * confirmed.
     */
    private int betScore;
    private OnBetListener listener;

    @Nullable
    public static MatchGuessBetDialog showDialog(Activity activity, FragmentManager fm, CharSequence selectedData) {
        // Returns null instead of attaching to a finishing activity, so callers must check for
        // null before setting a listener.
        if (activity == null || activity.isFinishing()) return null;
        MatchGuessBetDialog dialog = new MatchGuessBetDialog();
        Bundle bundle = new Bundle();
        bundle.putCharSequence(PARAM_SELECTED_DATA, selectedData);
        dialog.setArguments(bundle);
        // Allowing state loss keeps this from throwing when the activity has already saved its
        // state.
        fm.beginTransaction().add(dialog, MatchGuessBetDialog.class.getName()).commitAllowingStateLoss();
        return dialog;
    }

    public void setOnBetListener(OnBetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        httpUtil = new AbHttpUtil(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_match_guess_betting, container, false);
        // Views must be bound before the argument text is applied and before the request starts,
        // because its callback writes to the bound views.
        ButterKnife.bind(this, v);
        CharSequence selectedData = getArguments().getCharSequence(PARAM_SELECTED_DATA);
        mMatchTv.setVisibility(TextUtils.isEmpty(selectedData) ? View.GONE : View.VISIBLE);
        mMatchTv.setText(selectedData);
        loadBetScores();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending score requests so their callbacks do not run after the dialog is gone.
        httpUtil.cancelAll();
    }

    @OnClick({R.id.match_guess_bet_sure_btn, R.id.match_guess_bet_commit_btn, R.id.match_guess_bet_score1_tv,
            R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_other_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_guess_bet_score1_tv:
                selectOption(0, v);
                break;
            case R.id.match_guess_bet_score2_tv:
                selectOption(1, v);
                break;
            case R.id.match_guess_bet_score3_tv:
                selectOption(2, v);
                break;
            case R.id.match_guess_bet_other_tv:
                selectOption(3, v);
                break;
            case R.id.match_guess_bet_sure_btn:
                String inputText = mInputEdt.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtil.with(getActivity()).show(getString(R.string.match_guess_bet_input_hint));
                    return;
                }
                // The typed amount is capped at the logged-in user's bet score: with input 500 and
                // a bet score of 300, 300 is sent.
                betScore = Math.min(NumberUtils.parseInt(inputText), MyApplication.getLoginUserInfo().getBetScore());
                notifyListener();
                break;
            case R.id.match_guess_bet_commit_btn:
                // Sends whatever the last preset selection put in betScore, which is 0 if no
                // scores have loaded.
                notifyListener();
                break;
        }
    }

    private void notifyListener() {
        if (listener != null) listener.onBet(betScore);
    }

    /** 0-2：服务器给出的分数，3：手动输入 */
    private void selectOption(int select, View view) {
        // All four buttons are cleared first so exactly one stays marked as selected.
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);
        view.setSelected(true);
        // Other mode hides the preset area, the commit button and the match text, and opens the
        // keyboard; the amount then comes from the sure button instead.
        if (select == 3) {
            mBetScoreTv.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mMatchTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            mInputEdt.requestFocus();
            KeyboardUtil.showKeyboard(mInputEdt);
        } else {
            mBetScoreTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);
            // An index past the loaded list leaves betScore unchanged: with two scores loaded,
            // tapping the third button keeps the previous amount.
            if (scoreList.size() > select) {
                betScore = scoreList.get(select).getVal();
                mBetScoreTv.setText(String.valueOf(betScore));
            }
        }
    }

    private void loadBetScores() {
        httpUtil.get(ApiUrls.ApiNiuGetBetScoreV6Url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                MatchGuessBetScore model = JsonHelper.fromJson(content, MatchGuessBetScore.class);
                // A missing model or data, or views that are not bound, end with a toast and leave
                // the buttons untouched.
                if (model == null || model.getData() == null || mLevelIv == null) {
                    ToastUtil.with(getActivity()).show("获取投注积分失败");
                    return;
                }
                MatchGuessBetScore.DataEntity data = model.getData();
                scoreList.clear();
                scoreList.addAll(data.getScore());
                ImageLoadUtil.getInstance().display(data.getLvImg(), mLevelIv);
                mPriceTv.setText(getString(R.string.global_price_unit, data.getPrice()));
                TextView[] buttons = {mScore1Tv, mScore2Tv, mScore3Tv};
                // Only as many buttons as there are scores are shown and labelled; scores beyond
                // the third stay in scoreList but get no button.
                for (int i = 0; i < buttons.length && i < scoreList.size(); i++) {
                    buttons[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(String.valueOf(scoreList.get(i).getVal()));
                }
                // Preselecting the first score gives betScore a value, so the commit button has
                // something to send.
                if (!scoreList.isEmpty()) selectOption(0, mScore1Tv);
            }
        });
    }

    /**
     * Receives the chosen amount; called from both the sure and the commit buttons.
     */
    public interface OnBetListener {
        void onBet(int score);
    }
}
