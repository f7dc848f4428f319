/*
 * Shows a betting dialog where the user picks a stake from up to three server-supplied amounts or
 * types one, then hands the stake and a comment to an OnBetSubmitListener. show() adds the
 * fragment with the match text as an argument. onCreate reads that text and builds the HTTP helper
 * and status layout. onCreateView inflates the layout through the status layout and binds the
 * views, and onActivityCreated fetches the stake options. Tapping an amount updates betScore,
 * which the commit button passes on directly. The confirm button first caps typed input at the
 * user's points and requires a comment of at least 60 characters.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class NewMatchGuessBetDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which show() stores the match text that onCreate reads back.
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
    private LoadingDialog2 loadingDialog;
    /**
     * Match text passed through show(). When it is empty, the match line is hidden; when it is
     * null or empty, no quick tag is added.
     */
    private CharSequence selectedData;
    @BindView(R.id.info_edt)
    EditText mInfoEdt;
    @BindView(R.id.quick_ll)
    LinearLayout mQuickLl;

    private LoadStatusView statusLayout;

    /**
     * Stake options in the order the server sent them. Indexes 0 to 2 map to the three amount
     * buttons.
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();
    private AbHttpUtil httpUtil;
    private MatchGuessBetScore.DataEntity scoreData;
    /**
     * Stake handed to the listener. It is set in three places: by the first option once loading
     * succeeds, by tapping an option that exists, and by commitBet from the typed number.
     */
    private int betScore = 0;
    private NewMatchGuessBetDialog.OnBetSubmitListener listener;
    /**
     * Comment sent with the stake. Only commitBet assigns it, so the commit button passes whatever
     * commitBet last stored, or null if it never did.
     */
    String info;

    //监听输入框 输入数值小于等于积分值
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and caps the number at the logged-in user's points.
            // With 500 points, typing 800 replaces the text with "500" and puts the cursor at
            // position 3. The setText call fires this watcher again, but 500 is not above 500, so
            // it stops there.
            String inputStr = mInputEdt.getText().toString();
            int totalScore = MyApplication.getLoginUserInfo().getBetScore();
            if (NumberUtils.parseInt(inputStr) > totalScore) {
                String num = String.valueOf(totalScore);
                mInputEdt.setText(num);
                mInputEdt.setSelection(num.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Options are fetched only after the views exist, because the response callbacks write
        // straight into them.
        loadBetScores();
    }

    @OnClick({R.id.match_guess_bet_sure_btn,R.id.match_guess_bet_commit_btn, R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv, R.id.match_guess_bet_other_tv})
    @Override
    public void onClick(View v) {
        // One handler serves every clickable view, told apart by id. The quick tag reaches it
        // through setOnClickListener(this) in addQuickTag, not through the binding.
        switch (v.getId()) {
            case R.id.quick_name_tv:
                // The tag holds the same name the tag displays. The name is appended to the
                // comment field and the cursor is moved to the end.
                String name = (String) v.getTag();
                mInfoEdt.setText(mInfoEdt.getText() + name);
                mInfoEdt.setSelection(mInfoEdt.getText().length());
                break;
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
            // The confirm button checks the typed input and comment length before submitting. The
            // commit button passes betScore and info straight through.
            case R.id.match_guess_bet_sure_btn:
                commitBet();
                break;
            case R.id.match_guess_bet_commit_btn:
                notifyListener();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        Bundle bundle = getArguments();
        // Expects arguments as set by show(); a dialog built without them has no bundle here.
        selectedData = bundle.getCharSequence(PARAM_SELECTED_DATA);
        httpUtil = new AbHttpUtil(getActivity());
        loadingDialog = new LoadingDialog2(getActivity());
        statusLayout = new LoadStatusView.Builder(getActivity()).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into statusLayout and its view is returned, so binding works
        // against that root.
        View v = statusLayout.setContentById(R.layout.view_new_match_guess_betting);
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    private void setupViews() {

        if (TextUtils.isEmpty(selectedData)) {
            mMatchTv.setVisibility(View.GONE);
        } else {
            mMatchTv.setVisibility(View.VISIBLE);
            mMatchTv.setText(selectedData);
        }

        // Shows the content two seconds after setup, whether or not the score request has finished
        // by then.
        mMatchTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusLayout.showContent();
            }
        }, 2000);

        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //收起键盘
                KeyboardUtil.hideKeyboard(mInputEdt);
            }
        });
        // Attached once the views are bound, so the cap on typed points applies from the first
        // keystroke.
        mInputEdt.addTextChangedListener(inputWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending on the helper created in onCreate, the one loadBetScores
        // uses.
        httpUtil.cancelAll();
    }

    @Nullable
    public static NewMatchGuessBetDialog show(Activity activity, FragmentManager fm, CharSequence selectedData) {
        // Returns null and adds nothing when the activity is null or finishing.
        // commitAllowingStateLoss lets the add go through even after state was saved. The class
        // name serves as the fragment tag.
        if (!(activity == null || activity.isFinishing())) {
            NewMatchGuessBetDialog dialog = new NewMatchGuessBetDialog();
            Bundle bundle = new Bundle();
            bundle.putCharSequence(PARAM_SELECTED_DATA, selectedData);
            dialog.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, NewMatchGuessBetDialog.class.getName());
            dialog.setCancelable(true);
            ft.commitAllowingStateLoss();
            return dialog;
        }
        return null;
    }

    public void setListener(NewMatchGuessBetDialog.OnBetSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * 选择竞猜的分数方式：1，2，3固定分数，4手动输入
     *
     * @param select 选择的方式，从0开始
     */
    private void selectOption(int select, View view) {
        // Clears all four options so that only the tapped view stays selected.
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        mOtherTv.setSelected(false);
        view.setSelected(true);

        // Index 3 switches to typed entry: the fixed-amount views, commit button and match line
        // are hidden and the input row is shown. Focus and the keyboard are requested in a post so
        // that they run after the visibility changes.
        if (select == 3) {
            mBetScoreTv.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mMatchTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            mInputEdt.post(new Runnable() {
                @Override
                public void run() {
                    mInputEdt.requestFocus();
                    KeyboardUtil.showKeyboard(mInputEdt);
                }
            });
        } else {
            mBetScoreTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);
            // When the server sent no option at this index, betScore and the shown value stay as
            // they were. For example, with two options, index 2 changes nothing.
            if (scoreList.size() > select) {
                betScore = scoreList.get(select).getVal();
                mBetScoreTv.setText(String.valueOf(betScore));
            }
        }
    }

    private void notifyListener() {
        // Does nothing until a listener has been set through setListener.
        if (listener != null) {
            listener.onSubmit(betScore,info);
        }
    }

    private void commitBet() {
        String inputText = mInputEdt.getText().toString();
        // Empty input shows the input hint and returns before any parsing.
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.with(getActivity()).show(getString(R.string.match_guess_bet_input_hint));
            return;
        }

        int totalScore = MyApplication.getLoginUserInfo().getBetScore();
        int inputScore = NumberUtils.parseInt(inputText);
        // The stake is the smaller of the typed and available points. With 500 available, typing
        // 300 gives 300 and typing 800 gives 500.
        betScore = inputScore > totalScore ? totalScore : inputScore;

        // The comment is trimmed before the 60-character check and stored trimmed. Below 60, a
        // toast asks for more and nothing is submitted, though betScore has already been updated.
        if (mInfoEdt.getText().toString().trim().length() >= 60) {
            info = mInfoEdt.getText().toString().trim();
            notifyListener();
        } else {
            ToastUtil.with(getActivity()).show("输入不少于60个字");
        }

    }

    private void loadBetScores() {
        String betScoreUrl = ApiUrls.ApiNiuGetBetScoreV6Url;
        LogUtil.log("aaa", "获取投注积分信息:" + betScoreUrl);
        httpUtil.get(betScoreUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusLayout.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.log("aaa", "获取投注积分结果：" + content);
                // A null model or missing data counts as failure and leads to an error toast and
                // the error state.
                MatchGuessBetScore model = JsonHelper.fromJson(content, MatchGuessBetScore.class);
                if (model != null && model.getData() != null) {
                    scoreData = model.getData();

                    // addAll appends to whatever scoreList already holds.
                    scoreList.addAll(scoreData.getScore());
                    // selectedData may be null; addQuickTag then skips the tag.
                    addQuickTag(selectedData == null ? null : selectedData.toString());
                    // The buttons and header are filled before the content state is shown.
                    showScoreButtons();
                    showMatchHeader();
                    statusLayout.showContent();
                } else {
                    showToast("获取投注积分失败");
                    statusLayout.showError();
                }
            }
        });
    }

    private void showMatchHeader() {
        // Loads the level image into mLevelIv and formats the price through the price-unit string.
        ImageLoadUtil.getInstance().display(scoreData.getLvImg(), mLevelIv);

        mPriceTv.setText(getString(R.string.global_price_unit, scoreData.getPrice()));
    }

    private void showScoreButtons() {

        // Each button is shown only when its option exists. The first option is also selected and
        // becomes the default stake. For example, options 10 and 50 show buttons 10 and 50, with
        // 10 selected and betScore set to 10.
        if (scoreList.size() > 0) {
            // This local shadows the field, which is why the field is written through
            // this.betScore below.
            int betScore = scoreList.get(0).getVal();
            mScore1Tv.setVisibility(View.VISIBLE);
            mScore1Tv.setText(String.valueOf(betScore));
            mScore1Tv.setSelected(true);

            mBetScoreTv.setText(String.valueOf(betScore));
            this.betScore = betScore;
        }

        if (scoreList.size() > 1) {
            mScore2Tv.setVisibility(View.VISIBLE);
            mScore2Tv.setText(String.valueOf(scoreList.get(1).getVal()));
        }

        if (scoreList.size() > 2) {
            mScore3Tv.setVisibility(View.VISIBLE);
            mScore3Tv.setText(String.valueOf(scoreList.get(2).getVal()));
        }
    }

    //添加快捷赛事
    private void addQuickTag(String name) {
        // Replaces any earlier tag with a single new one. A null or empty name leaves mQuickLl as
        // it is.
        if (!TextUtils.isEmpty(name)) {
            mQuickLl.removeAllViews();
            View v = View.inflate(getActivity(), R.layout.item_quick_view, null);
            TextView tv = (TextView) v.findViewById(R.id.quick_name_tv);
            tv.setText(name);
            tv.setTag(name);
            // Clicks on the tag go to onClick, which appends the name to the comment field.
            tv.setOnClickListener(this);
            mQuickLl.addView(v);
        }
    }


    /**
     * Receives the chosen stake and the comment, which is null on the commit path if commitBet has
     * not stored one.
     */
    public interface OnBetSubmitListener {
        void onSubmit(int score, String info);
    }
}
