/*
 * Shows one question with its expert's recorded reply and a paged comment list, and lets the
 * signed-in user play, pay for, like, reward and comment on that reply. onCreate reads the
 * question id from the intent, or from the inherited groupJson when that is present, and builds
 * the RecyclerView with the question card as an adapter header. It then starts the detail request
 * and the first comments page side by side. The detail response fills the shared question field,
 * which the play, pay, like, reward, share and expert actions read or change in place before
 * updating the header views. Every request goes through the inherited httpUtil, parses JSON
 * quietly and treats a code of 0 as success.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskDetailCommentAdapter;
import com.lansator.sportsapp.adapter.ask.QuestionCommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AwardPricePopup;
import com.lansator.sportsapp.biz.ask.fragment.QuestionLookerFragment;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.model.ask.AskDetailInfo;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * QuestionDetailActivity 约问详情活动界面
 */
public class QuestionDetailActivity extends AbstractActivity {
    /**
     * Wraps the content layout and switches among the error, empty and content states. Its retry
     * callback reruns both the detail request and the page-1 comment request.
     */
    private LoadStatusView loadingLayout;
    /**
     * Shared by the RecyclerView and by every scroll listener, so reloadComments can build a
     * replacement listener on the same manager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the paging listener now attached, so reloadComments can detach exactly that instance
     * before it adds a new one.
     */
    private EndlessRecyclerOnScrollListener endlessScrollListener;

    /**
     * Tapping this view opens the input popup. Its text is what the send button submits, and it
     * takes the popup's text whenever the popup closes.
     */
    @BindView(R.id.ask_detail_input_tv)
    TextView mInputTv;
    @BindView(R.id.ask_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ask_detail_send_btn)
    Button mSendBtn;
    /**
     * Created in initCommentList. initHeader adds the header to this instance, so the adapter must
     * exist before the header is built.
     */
    private QuestionCommentAdapter commentAdapter;
    /**
     * Built lazily on first use and then reused, so a draft typed into it survives between
     * openings.
     */
    private InputPopup inputPopup;
    private View headerView;
    private HeaderHolder headerHolder;

    /**
     * Replaced in initCommentList by the intent extra or by groupJson. The detail, comment-list
     * and send-comment requests all read this value.
     */
    private String questionId = "0";
    /**
     * Stays null until the first detail load succeeds. The share button and onPlayClick return
     * early while it is null.
     */
    private AskLookerList.QuestionsEntity question;
    /**
     * Starts empty, so the first tip tap triggers a fetch. After a successful fetch the list acts
     * as a cache for later taps.
     */
    private List<AskAwardValues.ValuesEntity> awardValues = Collections.emptyList();

    /**
     * Key that createIntent writes the id under and that initCommentList reads back.
     */
    public static final String PARAMS_ID_EXTRA = "params_id";


    /**
     * The input view opens the popup only after the login check passes. The send button posts the
     * view's current text, and sendComment rejects it if it is empty.
     */
    @OnClick({R.id.ask_detail_input_tv, R.id.ask_detail_send_btn})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ask_detail_input_tv) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                showCommentInput();
            }
        } else if (vId == R.id.ask_detail_send_btn) {
            sendComment(mInputTv.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retry reloads both the detail and the comments because either request may be the one
        // that failed.
        loadingLayout = new LoadStatusView.Builder(this).build();
        loadingLayout.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadQuestionDetail();
                reloadComments();//重试加载评论列表
            }
        });
        // The activity layout is inflated inside the loading wrapper and the wrapper becomes the
        // content view. ButterKnife.bind has to run after setContentView so it can find the views.
        View contentView = loadingLayout.setContentById(R.layout.activity_ask_detail);
        setContentView(contentView);
        ButterKnife.bind(this);

        setTitle("约问正文");
        // Share taps are ignored until the detail has loaded, because AskHelper.shareQuestion
        // needs the question entity.
        setRightImageAndListener(R.drawable.icon_chat_room_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (question == null) return;
                AskHelper.shareQuestion(QuestionDetailActivity.this, question, httpUtil);
            }
        });

        // The order here matters. initCommentList sets questionId and creates the adapter,
        // initHeader attaches the header to that adapter, and both requests below build their URLs
        // from questionId.
        initCommentList();
        initHeader();
        loadQuestionDetail();
        loadComments(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started from the title-bar
        // button can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is a shared singleton, so it is stopped here. Otherwise audio started by
        // playAudio would keep playing after this screen closes.
        IjkVideoPlayer.getInstance().stopPlayback();
    }

    /**
     * 点赞或取消赞 回答
     */
    public void toggleReplyGood() {
        // A login check runs first. The request sends the reply id and the desired new state, and
        // the header is updated only after the server confirms.
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }

        final AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();

        // type is the requested new state: 1 likes a reply that is not yet liked, and 0 unlikes a
        // liked one. For example, isGood() true sends type=0.
        final int type = replyInfo.isGood() ? 0 : 1;

        String url = ApiUrls.ApiQaSetReplyGoodUrl + "?replyId=" + replyInfo.getReplyId() + "&type=" + type;
        LogUtil.logMessage("aaa", "设置回复点赞url: " + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    showToast("数据出错");
                    return;
                }

                showToast(model.getErrMsg());

                // The server message is shown as a toast in every case, but local state changes
                // only on code 0. For example, a liked reply with goodCount 5 becomes unliked with
                // 4.
                if (model.getCode() != 0) return;

                if (replyInfo.isGood()) {
                    replyInfo.setIsGood(0);
                    replyInfo.setGoodCount(replyInfo.getGoodCount() - 1);
                } else {
                    replyInfo.setIsGood(1);
                    replyInfo.setGoodCount(replyInfo.getGoodCount() + 1);
                }

                // Only the like view is refreshed, not the whole card. Its selected state follows
                // isGood().
                headerHolder.mLikeCountTv.setSelected(replyInfo.isGood());
                headerHolder.mLikeCountTv.setText(String.valueOf(replyInfo.getGoodCount()));

            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requires login. Picking an amount submits a reward for the current question's reply and then
     * closes the popup, which hangs below the tip button.
     */
    private void showAwardPopup(View anchor) {
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }

        final AwardPricePopup popup = new AwardPricePopup(this, awardValues);

        popup.setOnPriceSelectListener(new AwardPricePopup.OnPriceSelectListener() {
            @Override
            public void onPriceSelected(AskAwardValues.ValuesEntity value) {
                //选定某个金额
                submitReward(question, value);
                popup.dismiss();
            }
        });

        popup.showAsDropDown(anchor);

    }

    /**
     * 加载打赏金额
     *
     * @param anchor 用于显示的View
     */
    private void loadAwardValues(final View anchor) {
        // Cached amounts open the popup at once. With an empty cache, such as on the first tap,
        // the code fetches the list and opens the popup once the amounts arrive. With a null
        // anchor it only fills the cache.
        if (awardValues.size() != 0 && anchor != null) {
            showAwardPopup(anchor);
            return;
        }

        String url = ApiUrls.ApiQaQueryAwardValuesUrl + "?";
        LogUtil.logMessage("aaa", "查询打赏金额:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskAwardValues values = JsonHelper.parseObjectQuietly(content, AskAwardValues.class);
                // A failed parse, a nonzero code or missing data leaves the cache empty and shows
                // no popup, so the next tap fetches again.
                if (values == null || values.getCode() != 0) return;
                if (values.getData() == null) return;

                awardValues = values.getData().getValues();
                if (anchor != null) {
                    showAwardPopup(anchor);
                }

            }
        });
    }

    /**
     * 提交打赏金额
     */
    private void submitReward(AskLookerList.QuestionsEntity q, AskAwardValues.ValuesEntity value) {
        // Sends the reply id, the chosen amount, the asker's member id as rewardUserID and the
        // reward option id. It sends these together with the stat params that
        // AppHelper.putStatParams adds, as a GET with parameters.
        String url = ApiUrls.ApiQaRewardAnswerUrl;

        HashMap<String, String> stat = new HashMap<>();
        AppHelper.putStatParams(this, stat);
        AbRequestParams params = new AbRequestParams(stat);
        params.put("replyInfoID", q.getReplyInfo().getReplyId());
        params.put("amount", value.getValue());
        params.put("rewardUserID", q.getUser().getMemberId());
        params.put("rewardId", value.getId());

        LogUtil.logMessage("aaa", "提交打赏 url:" + url);
        LogUtil.logMessage("aaa", "提交打赏 params:" + params);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "提交打赏 result:" + content);
                TipsResultModel model = JsonHelper.parseObjectQuietly(content, TipsResultModel.class);
                if (model == null) return;
                // Codes -2 and -3 are both handled as a low balance: a toast appears and the
                // top-up page opens. Other nonzero codes show the server message. Code 0 posts a
                // sendPlaySuccess event and shows the success dialog.
                if (model.getCode() == -2 || model.getCode() == -3) {
                    showToast("余额不足，请充值");
                    //余额不足，充值
                    AskHelper.openPayWebPage(QuestionDetailActivity.this);
                } else if (model.getCode() != 0) {
                    showToast(model.getErrMsg());
                } else {
                    //打赏成功广播
                    EventBus.getDefault().post(new sendPlaySuccess());
                    QuestionTipSuccessDialog.show(QuestionDetailActivity.this, getSupportFragmentManager());
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaa", "error content : " + content);
            }
        });

    }


    private void initHeader() {
        // The header is inflated with the RecyclerView as parent but not attached, so its layout
        // params resolve while the adapter handles the insertion.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_question_detail_header, mRecyclerView, false);
        commentAdapter.addHeaderView(headerView);// 设置header
        // The holder binds the header views and sends their clicks back to this activity's
        // methods.
        headerHolder = new HeaderHolder(headerView);
    }

    private void initCommentList() {
        // The intent extra is read first. When groupJson is non-null, its questionId takes over.
        questionId = getIntent().getStringExtra(PARAMS_ID_EXTRA);

        // If groupJson lacks questionId, the empty state is shown but setup continues, and
        // questionId keeps the intent value.
        if (groupJson != null) {
            try {
                questionId = groupJson.getString("questionId");
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.logMessage("aaa", "question id is null");
                loadingLayout.showEmptyWithText("无法获取约问内容");
            }
        }
        commentAdapter = new QuestionCommentAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(commentAdapter);

        // As the user scrolls near the end, the listener asks for the next page number.
        // loadComments appends every page after page 1.
        endlessScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadComments(currentPage);
            }
        };

        mRecyclerView.addOnScrollListener(endlessScrollListener);

        // Like taps on comment rows go to commentLikeListener, which posts the like and redraws
        // only that row.
        commentAdapter.setLikeListener(commentLikeListener);
    }

    private void loadQuestionDetail() {
        // On success the question is stored, bound into the header and the content is shown. An
        // unusable payload shows a tap-to-retry error, and a network failure shows the default
        // error.
        String url = ApiUrls.ApiQaQueryQuestionDetailUrl + "?questionID=" + questionId;
        LogUtil.logMessage("aaa", "查询内容详情:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                AskDetailInfo info = JsonHelper.parseObjectQuietly(content, AskDetailInfo.class);
                if (info == null || info.getCode() != 0 || info.getData() == null) {
                    loadingLayout.showError("加载失败, 请点击重试");
                    return;
                }

                question = info.getData();
                bindQuestionInfo();
                loadingLayout.showContent();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loadingLayout.showError();
            }
        });
    }

    private void loadComments(final int pageIndex) {
        // The page size is fixed at 20, and the page number comes from the caller or the scroll
        // listener.
        final String url = ApiUrls.ApiQaQueryQuestionCommentsUrl + "?pageIndex=" + pageIndex + "&pageSize=20&questionID=" + questionId;
        LogUtil.logMessage("aaa", "问题的评论列表:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                AskDetailComment comments = JsonHelper.parseObjectQuietly(content, AskDetailComment.class);
                if (comments == null || comments.getCode() != 0) return;

                if (comments.getData() == null) return;

                AskDetailComment.DataEntity data = comments.getData();

                List<AskDetailComment.CommentsEntity> list = data.getComments();

                // Page 1 replaces the list, which covers the first load, a retry and the reload
                // after sending. Later pages are added after the existing rows.
                if (pageIndex == 1) {
                    commentAdapter.clearItems();// 清空之前的数据
                }

                commentAdapter.addItems(list);
                commentAdapter.notifyDataSetChanged();

                boolean hasNext = data.getHasNext();
                // The adapter's load-more state follows the server's hasNext flag.
                commentAdapter.setLoadMoreState(hasNext, hasNext);

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    private void reloadComments() {
        // A fresh listener replaces the old one so that paging starts over together with the
        // page-1 reload. This runs on retry and after a comment is sent.
        mRecyclerView.removeOnScrollListener(endlessScrollListener);

        endlessScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadComments(currentPage);
            }
        };

        mRecyclerView.addOnScrollListener(endlessScrollListener);
        loadComments(1);
    }

    /**
     * Posts the comment id and a userType of "1" for an expert login or "2" otherwise. On code 0
     * it flips the row's like flag and count; for example, a liked comment with 3 likes becomes
     * "0" and 2. Only that position is then redrawn.
     */
    private AskDetailCommentAdapter.OnLikeClickListener commentLikeListener = new AskDetailCommentAdapter.OnLikeClickListener() {
        @Override
        public void onLikeClick(final AskDetailComment.CommentsEntity comment, final int position) {
            String url = ApiUrls.ApiQaAddCommentLikedUrl;

            User user = MyApplication.getLoginUserInfo();
            HashMap<String, String> stat = new HashMap<>();
            AppHelper.putStatParams(QuestionDetailActivity.this, stat);

            AbRequestParams params = new AbRequestParams(stat);
            params.put("commentId", comment.getCommentID());
            params.put("userType", user.isExpert() ? "1" : "2");

            LogUtil.logMessage("aaa", "约问评论点赞url:" + url);
            LogUtil.logMessage("aaa", "约问评论点赞params:" + params);
            //提交点赞请求
            httpUtil.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.logMessage("aaa", "约问评论点赞结果:" + content);
                    //服务器点赞成功，更新赞的数量与点赞状态

                    BaseModel m = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                    if (m == null) return;

                    showToast(m.getErrMsg());

                    if (m.getCode() != 0) return;

                    if (comment.iHasLike()) {
                        comment.setiHasLiked("0");
                        comment.setLikedCount(comment.getLikedCount() - 1);
                    } else {
                        comment.setiHasLiked("1");
                        comment.setLikedCount(comment.getLikedCount() + 1);
                    }

                    commentAdapter.notifyItemChanged(position);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }
            });


        }
    };

    /**
     * 绑定主要的问题内容信息到view
     */
    private void bindQuestionInfo() {
        // Fills the asker's avatar, name, time, price and text first, then the expert's avatar and
        // the reply's length, play count and like state.
        if (question == null) return;

        final AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();
        AskLookerList.UserEntity user = question.getUser();

        loadImage(user.getHeadImage(), headerHolder.mUserAvatarIv);
        headerHolder.mUserNameTv.setText(user.getName());
        headerHolder.mTimeTv.setText(question.getCreateTime());
        // The price string is shown with a " V" suffix, the same unit used in the paid play
        // prompts.
        headerHolder.mPriceTv.setText(question.getPriceStr() + " V");
        headerHolder.mContentTv.setText(question.getContent());

        //填充专家的信息
        loadImage(replyerInfo.getHeadImage(), headerHolder.mExpertAvatarIv);
        headerHolder.mMediaLengthTv.setText(replyInfo.getMediaLength());
        headerHolder.mPlayTimesTv.setText(replyInfo.getPlayCount() + "次播放");
        headerHolder.mLikeCountTv.setText(String.valueOf(replyInfo.getGoodCount()));
        headerHolder.mLikeCountTv.setSelected(replyInfo.isGood());

        // The icon and bubble background use "1" for video. Any other value is treated as audio
        // here.
        final boolean isVideo = "1".equals(question.getMediaType());//1为视频

        //需要付费且还没支付时显示付款文字
        boolean needPay = replyInfo.getNeedPay() && !replyInfo.getIHasPayed();

        // needPay above is true only when the reply is priced and this user has not yet paid. It
        // picks the play-bubble text below.
        int resId = isVideo ? R.drawable.icon_question_video : R.drawable.icon_question_audio;

        headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

        //设置限时免费
        if (replyInfo.getFreeSecond() != 0) {//当等于0时不是限时免费
            int minutes = replyInfo.getFreeSecond() / 60;
            String freeTips = String.format("还剩%d分钟", minutes);
            freeTips = (minutes == 0) ? "还剩不足一分钟" : freeTips;

            headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_free);
            headerHolder.mPlayTv.setText("限时免费");
            headerHolder.mPlayTimesTv.setText(freeTips);
        } else {
            // Outside a free window the play count is shown. The bubble reads as a plain play
            // prompt, or, for an unpaid priced reply, shows the single price; for example, a price
            // of 5 reads "5V…".
            headerHolder.mPlayTimesTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));

            String tips = "点击播放";
            if (isVideo) {
                if (needPay) {
                    tips = replyInfo.getSinglePrice() + "V偷偷看";
                }
                headerHolder.mPlayTv.setText(tips);
                headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_video);
            } else {
                if (needPay) {
                    tips = replyInfo.getSinglePrice() + "V偷偷听";
                }
                headerHolder.mPlayTv.setText(tips);
                headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_audio);
            }
        }

    }

    /**
     * Loads a bitmap with Glide, cropped to the center. The same default avatar is used while
     * loading and on error.
     */
    private void loadImage(String url, ImageView img) {
        Glide.with(this)
                .load(url)
                .asBitmap().placeholder(R.drawable.bg_default_header_small)
                .error(R.drawable.bg_default_header_small)
                .centerCrop().into(img);
    }

    /**
     * 显示留言评论输入
     */
    private void showCommentInput() {
        // The login check is repeated here because the header's comment button calls this method
        // directly, without the check that the input view's click applies.
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;//检查是否登录，未登录跳转到登录界面
        }

        // The popup is set up once. Input is capped at 80 characters. Closing the popup copies its
        // text into the input view so the draft stays visible, and sending clears that view and
        // submits the popup's text.
        if (inputPopup == null) {
            inputPopup = new InputPopup(QuestionDetailActivity.this, "发送", "");
            inputPopup.addFilter(new InputPopup.MaxLengthFilter(this, 80));
            inputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //输入弹框关闭时
                    mInputTv.setText(inputPopup.getText());
                }
            });
            inputPopup.setSendListener(new InputPopup.OnSendListener() {
                @Override
                public void onSend(String text) {
                    mInputTv.setText("");
                    sendComment(inputPopup.getText());
                }
            });
        }

        // The popup is anchored at the send button.
        inputPopup.show(mSendBtn);

    }

    /**
     * 发送评论
     */
    private void sendComment(String comments) {
        // Empty or null text is rejected locally with a toast, and no request is made.
        if (TextUtils.isEmpty(comments)) {
            showToast("请输入要发送的内容");
            return;
        }
        String url = ApiUrls.ApiQaAddQuestionCommentUrl;

        User user = MyApplication.getLoginUserInfo();
        HashMap<String, String> stat = new HashMap<>();
        AppHelper.putStatParams(this, stat);

        AbRequestParams params = new AbRequestParams(stat);
        params.put("questionID", questionId);
        // userType follows the same rule as comment likes: "1" for an expert login, "2" otherwise.
        params.put("userType", user.isExpert() ? "1" : "2");
        params.put("content", comments);

        LogUtil.logMessage("aaa", "约问发送评论 url：" + url);
        LogUtil.logMessage("aaa", "约问发送评论 params：" + params);
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "约问发送评论响应:" + content);
                // The response is parsed as BaseModel but held as ABaseModel. Only the code and
                // the message are read from it.
                ABaseModel model = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (model == null) return;
                // On success the popup is cleared and closed, the input view is emptied, the local
                // comment count goes up by one and comments reload from page 1. A static flag
                // tells the question list to refresh.
                if (model.getCode() == 0) {
                    showToast("发送成功");

                    if (inputPopup != null && inputPopup.isShowing()) {
                        inputPopup.setText("");
                        inputPopup.dismiss();
                    }

                    mInputTv.setText("");

                    //更新问题的评论数量
                    question.setCommentCount(question.getCommentCountInt() + 1);

                    reloadComments();//用于更新评论列表

                    //用于更新约问列表
                    QuestionLookerFragment.needRefresh = true;
                } else {
                    showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast("发送失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 打开专家页面
     */
    private void openExpertPage() {
        // After login, the expert page opens with the reply author's id passed as "expert_id".
        boolean hasLogin = AppHelper.checkLoginOrRedirect(this);
        if (hasLogin) {
            //进入专家界面
            AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
            AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

            Intent i = new Intent(this, AskExpertActivity.class);
            i.putExtra("expert_id", replyerInfo.getId());
            startActivity(i);
        }
    }

    /**
     * 点击音频播放或者视频播放，还是弹出支付提示
     */
    private void onPlayClick() {
        // Returns while the question has not loaded.
        if (question == null) return;
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();

        // The pay dialog appears only when the reply is priced, unpaid and outside a free window.
        // A paid reply or a running free window goes straight to playback. The dialog shows the
        // single price, confirm pays, and cancel does nothing.
        if (replyInfo.getNeedPay() && !replyInfo.getIHasPayed() && replyInfo.getFreeSecond() == 0) {
            final String content = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
            ShowTipsDialog.show(this, getSupportFragmentManager(), "注意", content)
                    .setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
                        @Override
                        public void onConfirm() {
                            payForReply(question);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        } else {
            // A media type of "2" plays inline as audio. Every other value goes to
            // AskHelper.playReplyMedia as video.
            if (TextUtils.equals(question.getMediaType(), "2")) {
                playAudio();
            } else {
                //播放视频
                String mediaUrl = replyInfo.getMediaUrl();
                AskHelper.playReplyMedia(this, question, mediaUrl);
            }
        }
    }

    private void playAudio() {
        // The reply's media URL is the source. The singleton player is stopped before the new
        // source is set, so only one reply plays at a time.
        String mediaUrl = question.getReplyInfo().getMediaUrl();
        final IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        player.stopPlayback();//关闭原来的播放
        player.setDataSource(mediaUrl);//设置数据源
        player.setTag(mediaUrl);

        // The bubble shows a wait text until the player is prepared. The play count is reported
        // when playback is requested, not when it finishes.
        headerHolder.mPlayTv.setText("请稍候...");
        AskHelper.reportPlayCount(this, question);

        // Once prepared, the animated audio icon replaces the static one. A running animation is
        // stopped before start so it restarts from its first frame, and the wait text is cleared.
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);
                Drawable[] drawables = headerHolder.mPlayTv.getCompoundDrawables();
                if (drawables[0] instanceof AnimationDrawable) {
                    AnimationDrawable anim = (AnimationDrawable) drawables[0];
                    if (anim.isRunning()) {
                        anim.stop();
                    }
                    anim.start();
                }
                headerHolder.mPlayTv.setText("");
            }
        });

        // On completion the static audio icon and the play prompt come back, so the next tap can
        // start again.
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
                headerHolder.mPlayTv.setText("点击播放");
            }
        });

        // On error the bubble is reset the same way as on completion. The listener returns false,
        // so the error is not reported as handled.
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
                headerHolder.mPlayTv.setText("点击播放");
                return false;
            }
        });

    }

    /**
     * 支付解答
     */
    private void payForReply(final AskLookerList.QuestionsEntity question) {
        // Requires login and buys the reply by its id with a GET request.
        if (!AppHelper.checkLoginOrRedirect(this)) return;

        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "约问支付url：" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult model = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
                if (model == null) {
                    showToast("数据出错");
                    return;
                }

                // Codes -2 and -3 mean a low balance and open the top-up page. Any other nonzero
                // code, or a missing data object, shows the server message.
                if (model.getCode() == -2 || model.getCode() == -3) {
                    showToast("余额不足，请充值");

                    //开启充值界面

                    AskHelper.openPayWebPage(QuestionDetailActivity.this);
                } else if (model.getCode() != 0 || model.getData() == null) {
                    showToast(model.getErrMsg());
                } else {
                    String mediaUrl = model.getData().getMediaUrl();

                    // A success with no media URL ends here silently and leaves the local state
                    // unpaid.
                    if (TextUtils.isEmpty(mediaUrl)) return;

                    // Marking the reply paid makes needPay && !paid false, so later play taps skip
                    // the pay dialog. The returned URL replaces the stored one.
                    question.getReplyInfo().setiHasPayed("1");
                    question.getReplyInfo().setMediaUrl(mediaUrl);

                    //支付完成后广播
                    EventBus.getDefault().post(new sendPlaySuccess());

                    // onPlayClick passes the activity's own question field, so this check reads
                    // the same entity. As in onPlayClick, "2" plays audio inline and anything else
                    // plays as video.
                    if (TextUtils.equals(QuestionDetailActivity.this.question.getMediaType(), "2")) {
                        //完成支付改状态后重新播放音频
                        playAudio();
                    } else {
                        //播放视频
                        AskHelper.playReplyMedia(QuestionDetailActivity.this, question, mediaUrl);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Callers use this to open the screen for one question. The id goes under PARAMS_ID_EXTRA,
     * which initCommentList reads.
     */
    public static Intent createIntent(Context context, String contentId) {
        Intent i = new Intent(context, QuestionDetailActivity.class);
        i.putExtra(PARAMS_ID_EXTRA, contentId);
        return i;
    }

    /**
     * Holds the views of the question card that sits at the top of the comment list.
     * bindQuestionInfo, toggleReplyGood and playAudio write to these fields directly.
     */
    class HeaderHolder {
        @BindView(R.id.question_detail_user_avatar_iv)
        CircleImageView mUserAvatarIv;
        @BindView(R.id.question_detail_user_name_tv)
        TextView mUserNameTv;
        @BindView(R.id.question_detail_time_tv)
        TextView mTimeTv;
        @BindView(R.id.question_detail_price_tv)
        TextView mPriceTv;
        @BindView(R.id.question_detail_content_tv)
        TextView mContentTv;
        @BindView(R.id.question_detail_expert_avatar_iv)
        CircleImageView mExpertAvatarIv;
        @BindView(R.id.question_detail_play_tv)
        TextView mPlayTv;
        @BindView(R.id.question_detail_media_length_tv)
        TextView mMediaLengthTv;
        @BindView(R.id.question_detail_play_times_tv)
        TextView mPlayTimesTv;
        @BindView(R.id.question_detail_like_count_tv)
        TextView mLikeCountTv;
        @BindView(R.id.question_detail_tip_btn)
        ImageButton mTipBtn;
        @BindView(R.id.question_detail_comment_btn)
        ImageButton mCommentBtn;

        /**
         * Binds the fields and the click handler below to views inside the header, not the
         * activity.
         */
        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Dispatches header taps. The tip button passes itself as the popup anchor, and the like
         * view toggles the reply like, not a comment like.
         */
        @OnClick({R.id.question_detail_play_tv, R.id.question_detail_tip_btn, R.id.question_detail_comment_btn, R.id.question_detail_like_count_tv, R.id.question_detail_expert_avatar_iv})
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.question_detail_play_tv) {
                onPlayClick();
            } else if (id == R.id.question_detail_tip_btn) {
                loadAwardValues(v);
            } else if (id == R.id.question_detail_comment_btn) {
                showCommentInput();
            } else if (id == R.id.question_detail_like_count_tv) {
                toggleReplyGood();
            } else if (id == R.id.question_detail_expert_avatar_iv) {
                openExpertPage();
            }
        }

    }
}
