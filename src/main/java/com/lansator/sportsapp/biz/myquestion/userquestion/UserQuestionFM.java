/*
 * Shows the signed-in member's own consultation questions in a paged list, with a header above it
 * that details one selected question. loadQuestions fetches pages over HTTP GET. The first page
 * replaces the list and fills the header from its first item, and later pages are appended.
 * onResult either handles the command codes reported back to this fragment or takes a plain list
 * position, which moves the header to that item. The header's buttons open a reward popup, open a
 * complaint dialog built from server tags, or post an event and finish the activity.
 * currentQuestion, currentPosition and replyInfoId always describe the header's question, and the
 * reward and complaint requests read them. onFirstVisible must run first because it creates the
 * list, adapters and header that every other method uses.
 */
package com.lansator.sportsapp.biz.myquestion.userquestion;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.Base.HeaderAndFooterWrapper;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.ConsultAdapter;
import com.lansator.sportsapp.adapter.GossiAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AnswerMarkModel;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionViewHolder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的咨询
 */
public class UserQuestionFM extends BaseLiveFragment implements View.OnClickListener, ResultCallback<Integer>,
        LoadMoreRecyclerView.LoadMoreListener{


    View rootView;

    /**
     * Shown in onFinish only when the list is still empty after a request.
     */
    @BindView(R.id.tv_nodata)
    TextView mNoData;//无数据


    /**
     * Reports load-more requests to onLoadMore and refresh requests to this fragment through
     * setFreshListener.
     */
    @BindView(R.id.userquestion_recyclerview)
    LoadMoreRecyclerView userquestion_recyclerview;
    @BindView(R.id.tv_question_start)
    TextView tv_question_start;//开始提问

    /**
     * Draws the header's reply and no-reply sections; it is created with this fragment as its
     * callback.
     */
    QuestionViewHolder questionHelper;
    /**
     * This same list instance is handed to ConsultAdapter, so the code changes it in place and
     * then notifies headerWrapper instead of replacing it.
     */
    List<ConsultModel.QuestionsEntity> questions;//数据
    ConsultAdapter consultAdapter; //适配器
    /**
     * Wraps consultAdapter so the header view sits at adapter position 0, above the questions.
     */
    HeaderAndFooterWrapper headerWrapper;//包裹起来

    View headerView;//头
    TextView tvGratuity;//打赏
    TextView tvIncome;//已经赚取
    TextView tvEavesdropped;//偷听人数
    /**
     * The question shown in the header; the reward popup takes its reply id and its user id from
     * here.
     */
    ConsultModel.QuestionsEntity currentQuestion;//当前问题
    TextView tvReplyText;//回复
    RelativeLayout buttonLayout;//按钮布局
    EditText gossipEditText;//吐槽意见
    ArrayList<String> stringList;
    Dialog gossipDialog;//吐槽弹出框
    RecyclerView gossipRecyclerView;//吐槽recyclerview
    ArrayList<AnswerMarkModel.DataEntity.MarksEntity> marks;//吐槽标签
    RatingBar ratingBar;//星星
    /**
     * Index into questions of the header's question; case 1000 in onResult uses it to find the
     * item to update.
     */
    int currentPosition; //当前position
    /**
     * Reply id of the header's question, sent as replyInfoID by submitGossip.
     */
    int replyInfoId;//回复id
    /**
     * Whole star count from the rating bar; it stays 0 if the rating is never touched.
     */
    int starCount;//星星等级
    String content;

    /**
     * 条目点击及回调事件
     */
    @Override
    public void onResult(Integer position) {
        // The values 666, 888, 999 and 1000 are treated as command codes, and any other value is
        // used as an index into questions, so it must be in range.
        switch (position) {
            case 666://查看完整回复
                // The id is concatenated with "" to turn it into the String that createIntent
                // takes.
                startActivity(AskDetailActivity.createIntent(getContext(), currentQuestion.getQuestionId() + ""));
                break;
            case 888://重新加载我的问题
                // Reloads with pageIndex left unchanged, so the list is replaced only while
                // pageIndex is 1.
                loadQuestions();
                break;
            case 999://弹出提示框
                QuestionTipSuccessDialog.show(getActivity(), getFragmentManager());
                break;
            case 1000://评论数加一
                // Increments the count on the model held in the list, for the question at
                // currentPosition.
                int commentCount = questions.get(currentPosition).getCommentCount() + 1;
                questions.get(currentPosition).setCommentCount(commentCount);

                // Redraws the header from currentPosition, which was set by the last item click or
                // reset to 0 by a first-page load.
                replyInfoId = questions.get(currentPosition).getReplyInfo().getId();
                currentQuestion = questions.get(currentPosition);
                tvIncome.setText("已经赚取收入 " + currentQuestion.getIncome() + "V");
                tvEavesdropped.setText(currentQuestion.getViewTimes() + " 人偷听");

                // For an unanswered question both binders run, so the no-reply section and the
                // reply section each get this question's data.
                if (currentQuestion.getReplyInfo().getIsReply() == 0) {//没有回复
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                    questionHelper.bindNoReplyData(currentQuestion);
                    questionHelper.bindReplyData(currentQuestion);
                } else {
                    headerView.findViewById(R.id.cludeview).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                    questionHelper.bindReplyData(currentQuestion);
                }
                break;
            default://条目 点击事件
                // Remember the tapped index so that later command codes act on the same question.
                currentPosition = position;

                replyInfoId = questions.get(position).getReplyInfo().getId();
                currentQuestion = questions.get(position);
                tvIncome.setText("已经赚取收入 " + currentQuestion.getIncome() + "V");
                tvEavesdropped.setText(currentQuestion.getViewTimes() + " 人偷听");


                if (currentQuestion.getReplyInfo().getIsReply() == 0) {//没有回复
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                    tvReplyText.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    questionHelper.bindNoReplyData(currentQuestion);
                    questionHelper.bindReplyData(currentQuestion);
                } else {
                    tvReplyText.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                    questionHelper.bindReplyData(currentQuestion);
                }

                // The header is adapter item 0, so scrolling to position 0 brings the newly
                // selected question into view.
                userquestion_recyclerview.scrollToPosition(0);//列表回到顶部
                break;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Passed this fragment so that results can come back through onResult, along with the
        // shared httpUtil for its own requests.
        questionHelper = new QuestionViewHolder(null, getActivity(), this, httpUtil);
        questionHelper.setFragmentManager(getChildFragmentManager());
        questions = new ArrayList<>();
        // The adapter is backed by the questions list created on the line above.
        consultAdapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        headerWrapper = new HeaderAndFooterWrapper(consultAdapter);
        // Item clicks from the wrapper come back through onResult as their position.
        headerWrapper.setCallback(this).setClickMode(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Inflated without a parent; it gets attached only when the wrapper adds it as a header.
        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        tvGratuity = (TextView) headerView.findViewById(R.id.tv_gratuity);//打赏
        tvIncome = (TextView) headerView.findViewById(R.id.tv_income);//已经赚取
        tvEavesdropped = (TextView) headerView.findViewById(R.id.tv_eavesdropped);//偷听人数
        tvReplyText = (TextView) headerView.findViewById(R.id.tv_text);//回复
        buttonLayout = (RelativeLayout) headerView.findViewById(R.id.rl_butview);//按钮布局

        headerView.findViewById(R.id.tv_gossi).setOnClickListener(this);//吐槽
        tvGratuity.setOnClickListener(this);//打赏
        tv_question_start.setOnClickListener(this);//开始提问


        // The helper must be given these sub-layouts before any bindReplyData or bindNoReplyData
        // call, since those calls fill them.
        questionHelper.initNoReplyViews((LinearLayout) headerView.findViewById(R.id.question_no_reply_layout));
        questionHelper.initReplyViews((LinearLayout) headerView.findViewById(R.id.cludeview));
        headerWrapper.addHeaderView(headerView);
        //隐藏相关控件
        headerView.findViewById(R.id.box_other).setVisibility(View.GONE);//屏蔽其他人
        headerView.findViewById(R.id.box_anonymous).setVisibility(View.GONE);//屏蔽匿名
        headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_tip_btn).setVisibility(View.GONE);//隐藏提示按钮


        // Stays hidden until a first page arrives that contains at least one question.
        headerView.setVisibility(View.GONE);
        userquestion_recyclerview.setFreshListener(this);
        userquestion_recyclerview.setLayoutManager(layoutManager);
        userquestion_recyclerview.setAdapter(headerWrapper);
        consultAdapter.setListener(this);
        // The first load uses pageIndex at its initial value of 1.
        loadQuestions();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request and rolled back when the request fails.
        pageIndex++;
        loadQuestions();
    }


    @Override
    public boolean isLiveEnabled() {
        // Pull-to-live is allowed only when the list cannot scroll further up, meaning it is at
        // its top. Before the views are bound this method returns true.
        if (userquestion_recyclerview != null) {
            return !ViewCompat.canScrollVertically(userquestion_recyclerview, -1);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gratuity://打赏
                requestReward();
                break;
            case R.id.tv_gossi://吐槽
                requestMarks();
                break;
            case R.id.tv_question_start://开始提问
                // The event is posted before finish() so that subscribers receive it while this
                // activity is closing.
                EventBus.getDefault().post(new QuestionEvbus(1));
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_userquestion, container, false);
        // Fills the @BindView fields through UserQuestionFM_ViewBinding; onFirstVisible uses those
        // fields, such as tv_question_start and the recycler view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadLiveData() {
        // Resetting to page 1 makes the success handler clear the list and rebuild the header.
        pageIndex = 1;
        loadQuestions();
    }

    /**
     * Shared by onLoadMore, loadLiveData and the failure rollback, and sent with every request.
     */
    private int pageIndex = 1;
    /**
     * Number of questions requested per page.
     */
    private int pageSize = 20;

    private void loadQuestions() {
        // For example, page 2 builds "...&pageIndex=2&pageSize=20&type=1&status=1" after the
        // member id.
        String url = ApiUrls.ApiQaQueryMyQuestionsUrl + "?memberId=" + UserSession.getMemberId() +
                "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + 1 + "&status=1";
        LogUtil.logMessage("aaaaa", "我的约问》》》" + url);
        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; page 1 is never lowered below 1.
                if (pageIndex > 1) pageIndex--;
                dispatchFinish();
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
                hideLoading();
                // The decision uses the whole list, so a failed later page keeps the label hidden
                // as long as earlier items exist.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dispatchFinish();
                hideLoading();
                ConsultModel consultModel = JsonHelper.parseObjectQuietly(content, ConsultModel.class);
                // parseObjectQuietly may return null on bad JSON, in which case nothing is loaded.
                if (consultModel == null) return;
                int code = consultModel.getCode();
                if (code == 0) {
                    // Any nonzero hasNext keeps load-more enabled, and 0 turns it off.
                    userquestion_recyclerview.setLoadmoreState(consultModel.getData().getHasNext() != 0);
                    List<ConsultModel.QuestionsEntity> data = consultModel.getData().getQuestions();
                    // A missing question array leaves the current list and header unchanged.
                    if (data == null) return;
                    // An empty first page means the member has no questions, so earlier items are
                    // dropped.
                    if (pageIndex == 1 && data.isEmpty()) {
                        questions.clear();
                        headerView.setVisibility(View.GONE);
                        headerWrapper.notifyDataSetChanged();
                    }
                    if (data.size() > 0) {
                        // A first page replaces the list and points the header at its first
                        // question, while later pages are only appended.
                        if (pageIndex == 1) {
                            questions.clear();
                            // The header becomes visible only when the first page is not empty; an
                            // empty first page clears the list and hides it.
                            headerView.setVisibility(View.VISIBLE);
                            // The header now shows item 0, so case 1000 in onResult must target
                            // index 0.
                            currentPosition = 0;
                            currentQuestion = data.get(0);
                            replyInfoId = data.get(0).getReplyInfo().getId();
                            tvIncome.setText("已经赚取收入 " + currentQuestion.getIncome() + "V");
                            tvEavesdropped.setText(currentQuestion.getViewTimes() + " 人偷听");


                            if (currentQuestion.getReplyInfo().getIsReply() == 0) {//没有回复
                                headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                                headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                                tvReplyText.setVisibility(View.GONE);
                                buttonLayout.setVisibility(View.GONE);
                                questionHelper.bindReplyData(data.get(0));
                                questionHelper.bindNoReplyData(data.get(0));
                            } else {
                                headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.VISIBLE);
                                tvReplyText.setVisibility(View.VISIBLE);
                                buttonLayout.setVisibility(View.VISIBLE);
                                headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                                questionHelper.bindReplyData(data.get(0));
                            }
                            // Items are added after the header is bound, and headerWrapper is then
                            // notified once for either branch.
                            questions.addAll(data);
                        } else {
                            questions.addAll(data);
                        }
                        headerWrapper.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * 吐槽
     */
    private void requestMarks() {
        // Fetches the complaint tags and opens the dialog with them; on failure it only logs.
        String url = ApiUrls.ApiQaQueryUnkedExpertAnswerMarksUrl;
        LogUtil.logMessage("aaaa", "吐槽》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaa", content + statusCode + "<<<<>>>>" + error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AnswerMarkModel marksModel = JsonHelper.parseObjectQuietly(content, AnswerMarkModel.class);
                if (marksModel != null) {
                    // Neither a missing body nor missing data opens the dialog.
                    if (marksModel.getData() == null) return;
                    // This local list shadows the marks field; showMarkDialog stores it into that
                    // field.
                    ArrayList<AnswerMarkModel.DataEntity.MarksEntity> marks = marksModel.getData().getMarks();
                    showMarkDialog(marks);
                }
                LogUtil.logMessage("aaaa", "吐槽结果》》》" + content);
            }
        });


    }

    private void showMarkDialog(ArrayList<AnswerMarkModel.DataEntity.MarksEntity> list) {
        // The field is reassigned on every call, and the grid is given a new adapter on reuse so
        // it shows the same list that submitGossip reads.
        marks = list;
        // The dialog is built once and reused, so text and rating survive between openings.
        if (gossipDialog == null) {
            gossipDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            gossipDialog.setContentView(R.layout.dialog_gossip_tips);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Built over the marks list; submitGossip later reads isType on these same entries to
            // find the chosen tags.
            RecyclerView.Adapter<ViewHolder> adapter = new GossiAdapter(getActivity(), R.layout.item_gossi, marks);
            gossipRecyclerView = (RecyclerView) gossipDialog.findViewById(R.id.goossip_recyclerview);
            gossipDialog.findViewById(R.id.close_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gossipDialog != null) {
                        gossipDialog.dismiss();
                    }
                }
            });
            gossipEditText = (EditText) gossipDialog.findViewById(R.id.edit_view);
            ratingBar = (RatingBar) gossipDialog.findViewById(R.id.rat_bar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                    // The rating is truncated, so 3.5 stars is stored as 3.
                    starCount = (int) rating;
                }
            });

            gossipDialog.findViewById(R.id.post_unlikedexpertreply).setOnClickListener(new View.OnClickListener() {//发表吐槽
                @Override
                public void onClick(View view) {
                    submitGossip();
                }
            });
            gossipRecyclerView.setLayoutManager(gridLayoutManager);
            gossipRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Removes the window padding and makes the dialog full width with content height.
            Window dialogWindow = gossipDialog.getWindow();
            View decorView = dialogWindow.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            gossipDialog.show();
        } else {
            gossipRecyclerView.setAdapter(new GossiAdapter(getActivity(), R.layout.item_gossi, marks));
            gossipDialog.show();
        }
    }

    /**
     * 提交一条吐槽
     */
    private void submitGossip() {
        // Builds a comma list of selected tag ids that keeps its trailing comma, for example ids 3
        // and 7 give "3,7,". When nothing is selected the value is an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (AnswerMarkModel.DataEntity.MarksEntity marksEntity : marks) {
            if (marksEntity.isType()) {
                stringBuffer.append(marksEntity.getMarkId() + ",");
            }
        }
        String url = ApiUrls.ApiQaUnLikedExpertReplyUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // The text is sent as typed, with no check for empty input.
        params.put("content", gossipEditText.getText().toString());
        // Uses the reply id of whichever question the header showed last.
        params.put("replyInfoID", replyInfoId);
        params.put("markIDs", stringBuffer.toString());
        params.put("starCount", starCount);
        LogUtil.logMessage("aaaa", params.toString());
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaa", "吐槽onFailure>>" + content + "<<error>>>" + error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                if (gossipDialog != null) {
                    gossipDialog.dismiss();
                }
                Toast.makeText(getActivity(), "吐槽成功", Toast.LENGTH_SHORT).show();
                LogUtil.logMessage("aaaa", "吐槽专家的回复>>" + content);
            }
        });
    }

    /**
     * 打赏
     */
    private void requestReward() {
        // Fetches the reward amounts and shows them in a popup anchored to the reward button.
        String url = ApiUrls.ApiQaQueryAwardValuesAltUrl;
        LogUtil.logMessage("aaaa", "打赏》》》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaa", content + statusCode + "<<<<>>>>" + error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", "打赏结果》》》" + content);
                RewardModel rewardModel = JsonHelper.parseObjectQuietly(content, RewardModel.class);
                // An unparseable body yields null and shows no popup.
                if (rewardModel == null) return;
                if (rewardModel.getCode() == 0) {
                    // A success code with no data shows no popup.
                    if (rewardModel.getData() == null) return;
                    ArrayList<RewardModel.DataEntity.ValuesEntity> values = rewardModel.getData().getValues();
                    PopupUtil.showQuestionPopup(getActivity(), tvGratuity, values, new PopupUtil.PriceSelectListener() {
                        @Override
                        public void onPriceSelected(int position) {
                            // Sends the header question's reply id, the chosen amount's id and the
                            // id of the question's user. Only a result code of 200 posts
                            // sendPlaySuccess and shows the tip dialog, and any other code does
                            // nothing.
                            new AskApiService().rewardAnswer(DeviceConfig.context,
                                    "QueryAwardValues",
                                    currentQuestion.getReplyInfo().getId() + "",
                                    values.get(position).getId(),
                                    currentQuestion.getUser().getId() + "",
                                    new FinanceCallbacks.RewardAnswerCallback() {
                                        @Override
                                        public void onResult(int i, @Nullable RewardAnswerResult rewardAnswerResult) {
                                            if (i == 200) {
                                                EventBus.getDefault().post(new sendPlaySuccess());
                                                QuestionTipSuccessDialog.show(getActivity(), getFragmentManager());
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }
}
