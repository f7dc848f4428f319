/*
 * Shows a dialog that summarizes an AskQuestion taken from the arguments (experts, match details,
 * reply media) and lets the user edit the question text. After a confirmation dialog that shows
 * the price, it submits the question through AskApiService. The price is the question's fixed
 * common-reply price, or else the sum of each expert's video or sound price, cut by 10% for two
 * experts and 20% for three or more. The fragment itself receives the result as a
 * BaseModelStatusCallback. On status 200 it returns to HomeActivity and posts a QuestionEvbus; on
 * the insufficient-balance error it calls the CommitListener; in every case it then dismisses.
 * Create it through newInstance so the question is in the arguments.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.sportsapp.adapter.bookask.ExpertHeaderAdapter;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.bookask.AskQuestion;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交约问问题(dialog)
 */
public class CommitQuestionFM extends DialogFragment implements FinanceCallbacks.BaseModelStatusCallback {
    /**
     * Passed as the request tag to submitEventReply.
     */
    private static final String TAG = CommitQuestionFM.class.getSimpleName();

    private static final String ARG_QUESTION = "ask_question";

    /**
     * Media type codes compared with AskQuestion.getMediaType; they pick which expert price
     * totalPrice sums.
     */
    private static final String MEDIA_VIDEO = "1";
    private static final String MEDIA_SOUND = "2";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.match_type_tv)
    TextView matchTypeTv;
    @BindView(R.id.match_name_tv)
    TextView matchNameTv;
    @BindView(R.id.match_ll)
    LinearLayout matchLl;
    @BindView(R.id.expert_tv)
    TextView expertTv;
    @BindView(R.id.question_et)
    EditText questionEt;
    @BindView(R.id.reply_type)
    TextView replyType;

    /**
     * Put into the arguments by newInstance and read back in onCreate; stays null without
     * arguments, in which case onViewCreated fills nothing.
     */
    private AskQuestion question;
    private AskApiService committer;
    /**
     * 加载框
     */
    private LoadingDialog loadingDialog;
    /**
     * One Toast reused for every message, with its text replaced before each show.
     */
    private Toast toast;

    /**
     * Optional; set through setListener and called only when submission fails for lack of balance.
     */
    private CommitListener listener;

    @OnClick({R.id.positive_tv, R.id.close_tv})
    public void onClick(final View v) {
        int viewId = v.getId();
        if (viewId == R.id.positive_tv) {
            // A common reply uses its fixed price; otherwise the amount is priced by the chosen
            // media type, formatted with one decimal.
            String amount = question.isCommonReply() ? question.getCommonReplyPrice() : String.format(Locale.CHINESE, "%.1f", totalPrice(question.getList(), question.getMediaType()));
            // Example: two experts with video prices "10" and "20" sum to 30, and the 0.9 factor
            // gives the amount "27.0" shown in the pay_amount text.
            final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                    .setTitle("是否约问?").setTitleColor(R.color.primary_text_color)
                    .setMessage(Html.fromHtml(getString(R.string.pay_amount, "约问需要", amount, "V"))).setMessageColor(R.color.primary_text_color)
                    .setNegativeButton("取消", R.color.primary_text_color).setPositiveButton("确定", R.color.primary_text_color)
            );
            AlertDialog finalDialog = dialog;
            // Submission starts only from the confirm button; the cancel button just closes the
            // confirmation.
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                    commitQuestion();
                }
            });
            // Shown through the child fragment manager, so the confirmation belongs to this dialog
            // fragment.
            dialog.show(getChildFragmentManager(), null);
        } else if (viewId == R.id.close_tv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog style; the dim, width and outside-touch behaviour are applied later in
        // configureWindow.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle args = getArguments();
        if (null != args) {
            question = args.getParcelable(ARG_QUESTION);
        }
        committer = new AskApiService();
        loadingDialog = new LoadingDialog();
        // Created with empty text, which is replaced before each show.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_commit_question, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == question) return;

        // Type "3" hides the match information block, and any other type shows it.
        boolean isActivityEvent = question.getType().equals("3");
        matchLl.setVisibility(isActivityEvent ? View.GONE : View.VISIBLE);

        // ==== 约问对象(专家) start ====
        List<ExpertPrice> priceList = question.getList();
        if (null != priceList) {
            // One grid column per expert, so all experts sit in a single row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), priceList.size());
            recyclerView.setLayoutManager(gridLayoutManager);
            ExpertHeaderAdapter adapter = new ExpertHeaderAdapter(getContext(), priceList, false);
            recyclerView.setAdapter(adapter);
        }
        expertTv.setText(Html.fromHtml(getString(R.string.ask_expert, question.getAskExpert())));

        // ==== 约问的问题 start ====
        questionEt.setHint(Html.fromHtml(getString(R.string.ask_question_hint)));
        // Limits typed input to 80 characters; commitQuestion checks the same limit again before
        // submitting.
        questionEt.setFilters(new InputFilter[]{new InputPopup.MaxLengthFilter(getActivity(), 80)});
        // Preset content is shown and can be edited before commitQuestion submits the field's
        // text.
        if (!TextUtils.isEmpty(question.getContent())) questionEt.setText(question.getContent());

        // ==== 赛事信息 start ====
        dateTv.setText(String.format("日期:  %s", question.getMatchDate()));
        matchTypeTv.setText(String.format("赛事:  %s", question.getMatchType()));
        matchNameTv.setText(question.getMatchName());

        // ==== 约问要求 start ====
        String type = MEDIA_VIDEO.equals(question.getMediaType()) ? "视频回复" : "语音回复";
        // Any media type other than "1" is labelled as a voice reply.
        replyType.setText(String.format("约问要求:%s", type));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the window settings once the dialog and its content view exist.
        configureWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化窗口样式
     */
    public void configureWindow() {
        // Dims the area behind to 40%, cancels on an outside touch, and sets the width to 88% of
        // the app screen width with wrapped height; for example, a width of 1080 pixels gives 950.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true); //外部点击取消
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.88f); //设置宽度
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The question travels as a Parcelable in the arguments, so it is available again when the
     * fragment is recreated.
     */
    public static CommitQuestionFM newInstance(AskQuestion question) {
        CommitQuestionFM fragment = new CommitQuestionFM();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    private void commitQuestion() {
        AskQuestion qs = question;
        // A common reply sends expert id "0"; otherwise the member ids of the listed experts are
        // joined.
        String expirtId = qs.isCommonReply() ? "0" : joinExpertIds(question.getList());
        // The text field holds any preset content along with the user's edits.
        String content = questionEt.getText().toString();
        // Empty text, or text longer than 80 chars, shows a toast and returns before the loading
        // dialog or the request.
        if (TextUtils.isEmpty(content)) {
            toast.setText("请输入赛事推介问题");
            toast.show();
            return;
        } else if (content.length() > 80) {
            toast.setText("问题不能超过80个字");
            toast.show();
            return;
        }
        // The isAdded check keeps a repeated tap while a request is pending from adding the
        // loading dialog twice.
        if (!loadingDialog.isAdded())
            loadingDialog.show(getChildFragmentManager(), "commit_question");
        // The result comes back through onActionResult on this fragment.
        committer.submitEventReply(getContext(), TAG, qs.getType(), expirtId, qs.getMediaType(), qs.getMatchId(), qs.getMatchName(),
                qs.getMatchType(), qs.getMatchDate(), content, qs.isAnonymous(), qs.isPublic(), this);
    }

    /**
     * Example: member ids 12 and 34 give "12,34"; a null or empty list gives an empty string.
     */
    private String joinExpertIds(List<ExpertPrice> list) {
        StringBuilder builder = new StringBuilder();
        if (null != list && !list.isEmpty()) {
            Iterator<ExpertPrice> iterator = list.iterator();
            while (iterator.hasNext()) {
                ExpertPrice price = iterator.next();
                if (builder.length() > 0) builder.append(",");
                builder.append(price.getMemberId());
            }
        }
        return builder.toString();
    }

    /**
     * @param type 1视频 2语音
     */
    private double totalPrice(List<ExpertPrice> priceList, String type) {
        // Each price string goes through Double.parseDouble, so a non-numeric price throws
        // NumberFormatException; a type other than "1" or "2" adds nothing and the total stays 0.
        double price = 0;
        if (null != priceList && !priceList.isEmpty()) {
            Iterator<ExpertPrice> iterator = priceList.iterator();
            while (iterator.hasNext()) {
                ExpertPrice expert = iterator.next();
                if (type.equals(MEDIA_VIDEO)) {
                    price += Double.parseDouble(expert.getVideoPrice());
                } else if (type.equals(MEDIA_SOUND)) {
                    price += Double.parseDouble(expert.getSoundPrice());
                }
            }
            //折扣
            int expertCount = priceList.size();
            // Three or more experts pay 80% and exactly two pay 90%. The float factors widen to
            // double, so 30 × 0.8f is about 24.0000004, which the %.1f format shows as "24.0".
            if (expertCount >= 3) {
                price *= 0.8f;
            } else if (expertCount >= 2) {
                price *= 0.9f;
            }
            return price;
        }
        return price;
    }

    @Override
    public void onActionResult(int type, @Nullable ABaseModel model) {
        // Results arriving after the fragment is no longer added are dropped.
        if (!isAdded()) return;
        loadingDialog.dismiss();
        // Status 200 means success. For any other status the model's error message is shown, or a
        // generic failure text when model is null.
        boolean isSuccess = type == 200;
        StringBuilder builder = new StringBuilder()
                .append(isSuccess ? "提交成功" : model == null ? "提交失败" : model.getErrMsg());
        String message = builder.toString();
        toast.setText(message);
        toast.show();
        if (isSuccess) {
            // 回到首页
            Intent intent = new Intent(getContext(), HomeActivity.class);
            // CLEAR_TOP clears the activities above an existing HomeActivity in the task, so the
            // user lands back on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            EventBus.getDefault().post(new QuestionEvbus(0));
        } else {
            // The balance case is recognised only by an exact match of the returned error text.
            if ("用户V币不足".equals(message)) {
                if (null != listener) listener.onBalanceInsufficient();
            }
        }
        // The dialog closes after both success and failure.
        dismiss();
    }

    public void setListener(CommitListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the one failure case the dialog singles out.
     */
    public interface CommitListener {

        void onBalanceInsufficient();

    }
}
