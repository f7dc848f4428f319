/*
 * Drives the bottom ask bar of an expert's question screen. The constructor binds the input and
 * send views under the given root. Tapping the input opens a reusable popup editor, and both the
 * bar and the popup end in sendQuestion. sendQuestion posts the text with the expert id and shows
 * a loading dialog until the reply arrives. A QuizInfo supplies the hint, button text, asking
 * permission and recharge URL, so it must be filled before the view is built. On success the
 * registered listener is notified, and both the bar and the popup text are cleared.
 */
package com.lansator.bst.biz.expert.detail.quiz.ask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Map;

/**
 * 描述 提问界面
 */

public class AskQuestionView implements View.OnClickListener {

    private View rootView;
    private TextView inputView, sendView;
    private Context context;
    /**
     * Read in the constructor and on every click; its canAsk flag decides whether a send tap
     * submits the question or opens the recharge page.
     */
    private QuizInfo quizInfo;
    private LoadingDialog loadingDialog;
    private FragmentManager fragmentManager;
    private InputPopup askDialog;
    private ExpertQuestionApi api;
    private OnQuestionAskedListener listener;

    /**
     * rootView must contain input_tv and send_tv. initViews runs last, so both views get their
     * hint, text and click listeners from the quizInfo already stored.
     */
    public AskQuestionView(View rootView, QuizInfo quizInfo, FragmentManager fm) {
        this.rootView = rootView;
        this.quizInfo = quizInfo;
        context = rootView.getContext();
        fragmentManager = fm;
        api = new ExpertQuestionApi(context);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so the root view must come from an activity context.
        // When the login check fails, the click is dropped.
        if (!AppHelper.checkLoginOrRedirect(((Activity) context))) {
            return;
        }
        int id = v.getId();
        if (id == R.id.send_tv) {
            if (quizInfo.canAsk) {
                sendQuestion(inputView.getText().toString());
            } else {
                if (!TextUtils.isEmpty(quizInfo.getRechargeUrl())) {
                    IntentUtils.openUrl(context, quizInfo.getRechargeUrl());
                }
            }
        } else if (id == R.id.input_tv && quizInfo.canAsk) {
            showAskDialog();
        }
    }


    private void initViews() {
        inputView = rootView.findViewById(R.id.input_tv);
        sendView = rootView.findViewById(R.id.send_tv);
        inputView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        inputView.setHint(quizInfo.getUserTip());
        sendView.setText(quizInfo.getButtonText());
    }

    public void showAskDialog() {
        // The popup is built once and reused, so its draft text survives between openings.
        if (askDialog == null) {
            String hint = quizInfo.getUserTip();
            askDialog = new InputPopup(context, quizInfo.getButtonText(), hint);
            // Limits the popup input through a MaxLengthFilter of 100.
            askDialog.addFilter(new InputPopup.MaxLengthFilter(context, 100));
            askDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Copies the popup text back into the bar on dismiss, so a closed draft stays
                    // visible and the send button can submit it.
                    inputView.setText(askDialog.getText());
                }
            });
            askDialog.setSendListener(new InputPopup.OnSendListener() {
                @Override
                public void onSend(String text) {
                    // The bar is cleared before sending. The popup keeps its text until a
                    // successful reply clears it.
                    inputView.setText("");
                    sendQuestion(text);
                }
            });
        }
        askDialog.show(rootView);
    }

    public void sendQuestion(String inputText) {
        // Null or empty text only shows a prompt toast; no request is made and no loading dialog
        // is shown.
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.with(context).show("请输入问题");
            return;
        }
        Map<String, String> params = new FilterNullMap<>();
        params.put("question", inputText);
        params.put("expertId", quizInfo.getExpertId());
        // The loading dialog is shown before the call and dismissed first in the callback, on both
        // error and success.
        showLoading();
        api.saveQuestion(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                dismissLoading();
                if (response.hasError()) {
                    // On error the server message is shown, and the typed text is not cleared, so
                    // the user can send again.
                    ToastUtil.with(context).show(response.getMessage());
                } else {
                    String msg = response.getData();
                    // A blank success payload falls back to a default success message.
                    if (TextUtils.isEmpty(msg)) {
                        msg = "提问成功";
                    }
                    ToastUtil.with(context).show(msg);
                    if (listener != null) {
                        listener.onQuestionAsked();
                    }
                    inputView.setText("");
                    // Only a popup that is still open is cleared and closed. A closed popup
                    // already copied its text into the bar, which was cleared just above.
                    if (askDialog != null && askDialog.isShowing()) {
                        askDialog.setText("");
                        askDialog.dismiss();
                    }
                }
            }
        });
    }

    private void showLoading() {
        // One dialog instance is created lazily and reused across requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(fragmentManager, null);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Gson maps the snake_case keys onto these fields. expertId has no annotation, so Gson would
     * match a key of the same name. In the screen shown it is filled through setters instead.
     */
    public static class QuizInfo {
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("my_total")
        private String myTotal;
        @SerializedName("recharge_url")
        private String rechargeUrl;
        @SerializedName("user_tip")
        private String userTip;
        @SerializedName("ask_count")
        private String askCount;
        @SerializedName("can_ask")
        private boolean canAsk;
        private String expertId;

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getExpertId() {
            return expertId;
        }

        public void setMyTotal(String myTotal) {
            this.myTotal = myTotal;
        }

        public void setRechargeUrl(String rechargeUrl) {
            this.rechargeUrl = rechargeUrl;
        }

        public void setUserTip(String userTip) {
            this.userTip = userTip;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setCanAsk(boolean canAsk) {
            this.canAsk = canAsk;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getMyTotal() {
            return myTotal;
        }

        public String getRechargeUrl() {
            return rechargeUrl;
        }

        public String getUserTip() {
            return userTip;
        }

        public void setAskCount(String askCount) {
            this.askCount = askCount;
        }

        public String getAskCount() {
            return askCount;
        }

        public boolean isCanAsk() {
            return canAsk;
        }
    }

    public void setListener(OnQuestionAskedListener listener) {
        this.listener = listener;
    }

    public interface OnQuestionAskedListener {
        void onQuestionAsked();
    }
}
