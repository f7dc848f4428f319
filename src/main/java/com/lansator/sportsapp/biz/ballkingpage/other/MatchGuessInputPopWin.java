/*
 * Shows a bottom popup where the user types a bet score for a match, with a level image and a
 * price shown above the input. initPopup binds views from the betting layout and hides its other
 * modes, so only the input row shows. A text watcher caps the typed value at the logged-in user's
 * bet score. Pressing the sure button parses the text and passes the number to the BetListener,
 * and closing the popup hides the keyboard and notifies the same listener.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtils;

public class MatchGuessInputPopWin implements PopupWindow.OnDismissListener {

    /**
     * Callbacks to the caller: onBetConfirmed receives the parsed score, and onDismiss runs each
     * time the popup closes.
     */
    public interface BetListener {

        void onBetConfirmed(long score);

        void onDismiss();

    }

    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;
    @BindView(R.id.match_guess_bet_input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.match_guess_bet_match_tv)
    TextView mMatchTv;

    private BetListener listener;

    private PopupWindow popupWindow;

    private Context context;

    public MatchGuessInputPopWin(Context context, String levelUrl, String price) {
        this.context = context;
        initPopup(levelUrl, price);
    }

    public void setListener(BetListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.match_guess_bet_sure_btn)
    public void onClick() {
        // The parsed value is handed on as it is, with no lower-bound check here, and this method
        // does not close the popup; the listener decides what happens next.
        long betScore = NumberUtils.parseLong(mInputEdt.getText().toString());
        if (listener != null)
            listener.onBetConfirmed(betScore);
    }

    @Override
    public void onDismiss() {
        // Posted to the input's queue, so hiding the keyboard runs on a later pass of the UI
        // thread, after this dismiss callback has returned.
        mInputEdt.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.hideKeyboard(mInputEdt);
            }
        });

        if (listener != null)
            listener.onDismiss();
    }

    private void initPopup(String levelUrl, String price) {
        View view = View.inflate(context, R.layout.view_match_guess_betting, null);
        // Must come before any m-field is used, since ButterKnife fills them from this inflated
        // view.
        ButterKnife.bind(this, view);

        // The betting layout has several modes; for this popup only the input row stays visible.
        mBetScoreTv.setVisibility(View.GONE);
        mInputLayout.setVisibility(View.VISIBLE);
        mScoreLayout.setVisibility(View.GONE);
        mCommitBtn.setVisibility(View.GONE);
        mMatchTv.setVisibility(View.GONE);

        mInputEdt.addTextChangedListener(textWatcher);

        //初始化信息
        ImageLoadUtil.getInstance().display(levelUrl, mLevelIv);
        mPriceTv.setText(context.getString(R.string.global_price_unit, price));

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // ADJUST_RESIZE lets the popup move up with the soft keyboard instead of being covered by
        // it; registering this object as dismiss listener is what triggers onDismiss.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
    }

    public PopupWindow showAt(View parent) {
        // Rebuilds with an empty level URL and price if no popup exists, so nothing would show for
        // those two.
        if (popupWindow == null) initPopup("", "");
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The keyboard is requested after the popup is shown, so the input field is already
        // attached to a window.
        showKeyboard();
        return popupWindow;
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = mInputEdt.getText().toString();
            int score = MyApplication.getLoginUserInfo().getBetScore();

            // Clamp the input to the user's available bet score
            if (NumberUtils.parseLong(input) > score) {
                // Example: with a bet score of 500, typing 5000 parses to 5000 > 500, so the field
                // is rewritten to "500" and the cursor is moved to its end. setText fires this
                // watcher again, but the second pass sees 500, which is not greater, so it stops.
                input = String.valueOf(score);
                mInputEdt.setText(input);
                mInputEdt.setSelection(input.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(mInputEdt, 100);
    }
}
