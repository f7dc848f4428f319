/*
 * Screen for placing a score bet on a match: it shows quick-input chips and a selection list built
 * from the MatchDataInfo in its arguments, loads a level image, a price and preset bet values, and
 * submits the chosen value with a text of at least 60 characters typed in mInfoEdt. onCreate reads
 * the arguments and builds the LoadStatusView, onViewCreated creates the MatchGuessHelper, and
 * initData starts the score request, so the helper must exist before initData runs. The two
 * onResult overloads are the helper's callbacks: one fills the score options, the other ends the
 * submit and closes the activity on success. selectedScore is the single bet value shared by the
 * preset buttons, the custom input and commitBet.
 */
package com.lansator.bst.biz.ballking.guess;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import butterknife.Unbinder;

import com.lansator.bst.api.ballGuess.MatchGuessCallbacks;
import com.lansator.bst.api.ballGuess.MatchGuessHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuessBetFragment extends BaseFragment implements MatchGuessCallbacks.BetScoreCallback, MatchGuessCallbacks.BetCallback, View.OnClickListener, LoadStatusView.OnRetryListener {

    /**
     * Set as the activity result when a bet is accepted, so the caller can tell success apart.
     */
    public static final int RESULT_SUCCESS = Activity.RESULT_OK;

    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;
    @BindView(R.id.match_guess_bet_score_ll)
    LinearLayout mScoreLayout;
    @BindView(R.id.match_guess_bet_other_tv)
    TextView mOtherTv;
    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;
    @BindView(R.id.match_guess_bet_input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.match_guess_bet_sure_btn)
    Button mBetSureBtn;
    @BindView(R.id.level_iv)
    ImageView mLevelIv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.match_tv)
    TextView mMatchTv;
    @BindView(R.id.bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R.id.info_edt)
    EditText mInfoEdt;
    @BindView(R.id.input_tips_tv)
    TextView mInputTipsTv;
    @BindView(2131431156)
    TextView mQuickInputTv;
    @BindView(R.id.quick_ll)
    LinearLayout mQuickLl;
    @BindView(R.id.selection_list_tv)
    TextView mSelectionListTv;
    @BindView(R.id.bet_ll)
    LinearLayout mBetLl;

    private LoadingDialog loadingDialog;
    private MatchDataInfo matchInfo;
    private MatchGuessBetScore.DataEntity betData;

    /**
     * Clamps the custom bet value to the logged-in user's bet score while typing.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = mInputEdt.getText().toString();
            int score = MyApplication.getLoginUserInfo().getBetScore();
            int val = NumberUtils.parseInt(input);
            // Example: with a bet score of 500, typing 800 replaces the text with "500" and moves
            // the cursor to the end; the setText call re-enters this method, but 500 is not above
            // 500, so it stops there.
            if (val > score) {
                String newInput = String.valueOf(score);
                mInputEdt.setText(newInput);
                mInputEdt.setSelection(newInput.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Preset bet values from the score request, appended on every successful result and never
     * cleared.
     */
    private List<MatchGuessBetScore.ScoreEntity> scores = new ArrayList<>();
    /**
     * Stays 0 until a preset is shown or picked or a custom value is confirmed; commitBet sends
     * whatever it holds.
     */
    private int selectedScore = 0;

    MatchGuessHelper ballGuessApi;


    /**
     * The match travels as a Parcelable under "data"; onCreate reads it back with the same key.
     */
    public static GuessBetFragment newInstance(MatchDataInfo matchInfo) {

        Bundle args = new Bundle();
        args.putParcelable("data", matchInfo);
        GuessBetFragment fragment = new GuessBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    private LoadStatusView popup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_guess_bet, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ballGuessApi = new MatchGuessHelper(getActivity());

        // popup was built in onCreate, which the fragment lifecycle runs before onViewCreated, so
        // it is ready here.
        popup.setContent(mBetLl);
    }

    @Override
    public void initData() {
        super.initData();
        // Quick inputs need only the arguments, so they are shown before the score request
        // returns.
        if (matchInfo != null) {
            showQuickInputs(matchInfo);
        }
        // 加载倍数等级
        ballGuessApi.getBetScore(this);
    }

    @Override
    public void onClick(View v) {
        // A quick-input chip appends its title, stored as its tag, to the info text and keeps the
        // cursor at the end.
        if (v.getId() == R.id.quick_name_tv) {
            String quickName = (String) v.getTag();
            mInfoEdt.setText(mInfoEdt.getText() + quickName);
            mInfoEdt.setSelection(mInfoEdt.getText().length());
        }
    }

    @OnClick({R.id.match_guess_bet_sure_btn, R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_other_tv, R.id.match_guess_bet_commit_btn})
    public void onViewClicked(View v) {

        int id = v.getId();
        // Positions 0 to 2 map to the three preset buttons and 3 to the custom input.
        if (id == R.id.match_guess_bet_score1_tv) {
            selectScore(0, v);
        } else if (id == R.id.match_guess_bet_score2_tv) {
            selectScore(1, v);
        } else if (id == R.id.match_guess_bet_score3_tv) {
            selectScore(2, v);
        } else if (id == R.id.match_guess_bet_other_tv) {
            selectScore(3, v);
        } else if (id == R.id.match_guess_bet_sure_btn) {
            onSureBet();
        } else if (id == R.id.match_guess_bet_commit_btn) {
            // 提交竞猜
            commitBet();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchInfo = getArguments().getParcelable("data");

        popup = new LoadStatusView.Builder(getContext()).build();
        popup.setOnRetryListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is released and the views unbound when the view goes away; after unbind the
        // bound view fields are null.
        ballGuessApi.release();
        unbinder.unbind();
    }

    private void selectScore(int pos, View v) {
        // Clearing all four first leaves only the tapped button selected.
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);

        v.setSelected(true);

        if (pos == 3) {
            mBetScoreTv.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mMatchTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);

            // Focus and the keyboard are posted so they run after this click handler returns and
            // the input layout has been made visible.
            mInputEdt.post(new Runnable() {
                @Override
                public void run() {
                    mInputEdt.requestFocus();
                    KeyboardUtil.showSoftInput(mInputEdt);
                }
            });
        } else {
            mBetScoreTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);
            // If the list has no entry at pos, selectedScore and the shown value stay unchanged.
            if (scores.size() > pos) {
                selectedScore = scores.get(pos).getVal();
                mBetScoreTv.setText(String.valueOf(selectedScore));
            }
        }
    }

    private void onSureBet() {
        String scoreText = mInputEdt.getText().toString();
        // An empty custom value is rejected with a hint toast instead of being sent as a bet.
        if (TextUtils.isEmpty(scoreText)) {
            ToastUtil.getInstance(getActivity()).showToast(getString(R.string.match_guess_bet_input_hint));
            return;
        }

        int score = MyApplication.getLoginUserInfo().getBetScore();
        int val = NumberUtils.parseInt(scoreText);
        // Capped here as well, so 900 against a bet score of 500 is sent as 500.
        if (val > score) {
            val = score;
        }

        selectedScore = val;
        commitBet();
    }

    private void commitBet() {
        String betInfo = mInfoEdt.getText().toString().trim();
        // The 60-character rule counts the trimmed text, while the request sends the untrimmed
        // text; matchInfo must be non-null here, as it is dereferenced without a check.
        if (betInfo.length() >= 60) {
            // The loading dialog stays up until the submit callback calls dismissLoading.
            showLoading();
            ballGuessApi.submitBet(matchInfo.getMatchId(), selectedScore, matchInfo.getMatchDate(), mInfoEdt.getText().toString(), this);
        } else {
            ToastUtil.getInstance(getActivity()).showToast("输入不得少于60个字");
        }
    }

    private void showLevelAndPrice() {
        ImageLoadUtil.getInstance().display(betData.getLvImg(), mLevelIv);

        String price = getString(R.string.global_price_unit, betData.getPrice());
        mPriceTv.setText(price);
    }

    private void showScoreOptions() {
        // Up to three presets are shown; the first is preselected and becomes selectedScore, so an
        // empty list leaves selectedScore at 0.
        if (scores.size() > 0) {
            int val = scores.get(0).getVal();
            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(val));
            mScore1Tv.setSelected(true);
            mBetScoreTv.setText(String.valueOf(val));
            selectedScore = val;
        }
        if (scores.size() > 1) {
            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(scores.get(1).getVal()));
        }
        if (scores.size() > 2) {
            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(scores.get(2).getVal()));
        }
    }

    // 等级和倍数
    @Override
    public void onResult(boolean result, MatchGuessBetScore data) {
        // The loading view gives way to the content whether or not the request succeeded.
        popup.showContent();
        if (result) {
            betData = data.getData();
            scores.addAll(betData.getScore());

            // Watchers are attached only once the score data has loaded, so the clamp and the
            // counter start working then; each successful result adds them again.
            mInputEdt.addTextChangedListener(inputWatcher);
            mInfoEdt.addTextChangedListener(infoWatcher);

            showScoreOptions();
            showLevelAndPrice();
        }
    }

    // 提交竞猜
    @Override
    public void onResult(boolean result, ABaseModel data) {
        dismissLoading();
        // The success event is posted for every submit result, including failures and a null
        // response.
        EventBus.getDefault().post(new sendPlaySuccess());
        if (data != null) {
            ToastUtil.getInstance(getActivity()).showToast(data.getMsg());
            // The bet counts as accepted only when code is 0 and status is 1; otherwise the
            // activity stays open after the message toast.
            if (data.getCode() == 0 && data.getStatus() == 1) {
                getActivity().setResult(RESULT_SUCCESS);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onRetry() {

    }

    private TextWatcher infoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the untrimmed length, so 58 characters plus two trailing spaces
            // reads 60/60, yet commitBet still refuses it because the trimmed length is 58.
            String input = mInfoEdt.getText().toString();
            String inputTips = String.format("输入不少于60个字  %s/60", input.length());
            mInputTipsTv.setText(inputTips);
        }
    };

    private void showQuickInputs(MatchDataInfo info) {
        // The layout is emptied first so repeated calls do not stack duplicate chips.
        if (info.getMatches().size() > 0) {
            // init selection list
            mQuickLl.removeAllViews();
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < info.getMatches().size(); i++) {
                MatchDataInfo.Match match = info.getMatches().get(i);
                View v = View.inflate(getActivity(), R.layout.item_quick_view, null);
                TextView tvName = (TextView) v.findViewById(R.id.quick_name_tv);
                tvName.setText(match.getTitle());
                tvName.setTag(match.getTitle());
                tvName.setOnClickListener(this);
                mQuickLl.addView(v);

                // Each match adds one line holding its title and score separated by a space.
                builder.append(String.format("%s %s", match.getTitle(), match.getScore()));
                builder.append("\n");
            }

            mSelectionListTv.setText(builder.toString());
        }
    }

    public void showLoading() {
        // The dialog is created once and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        // LoadingDialog.show commits allowing state loss and skips a dialog already added; the
        // commit is executed at once, so a second call before a dismiss sees the dialog added.
        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
        getChildFragmentManager().executePendingTransactions();
    }

    public void dismissLoading() {
        // LoadingDialog.dismiss dismisses whenever the dialog is added, even if not yet visible.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
