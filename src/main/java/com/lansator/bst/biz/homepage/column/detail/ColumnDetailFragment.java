/*
 * Shows the detail screen for one column entry. A presenter built in onCreate loads data and calls
 * back into the view methods here. Those methods bind the title, author line, odds rows, HTML
 * body, video and audio entry points, a product list and a related-analysis list. Views exist only
 * after onCreateView binds them through ButterKnife into the layout held by the load-status
 * helper, and initData then sets up both lists before starting the presenter. Likes, comments and
 * rewards go through a login check and then to the presenter, whose result callbacks bump counters
 * kept as strings on the cached models.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.column.comment.CommentListActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.freeball.FreeBallUserHomePageActivity;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.utils.AppVersion2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the contract's view and as the listener for the comment popup, retry, pull-to-refresh,
 * reward confirmation, related-item clicks and completed payments, so all of those components call
 * back into this one instance.
 */
public class ColumnDetailFragment extends BaseFragment implements ColumnDetailContract.ColumnDetailView,
        CommentEditPopup.CommentEditListener, LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        ColumnRewardDialog.OnRewardConfirmListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {
    /**
     * Bundle key under which newInstance stores the column id and onCreate reads it back.
     */
    private static final String PARAMS_ID_KEY = "params_id";
    /**
     * Request code for the analysis detail screen; onActivityResult reloads the related list only
     * when this request comes back with RESULT_OK.
     */
    private static final int REQUEST_ANALYSIS_DETAIL = 0x111;

    /**
     * Wraps the content layout and switches between content and error states; it is built in
     * onCreate because onCreateView asks it for the content view.
     */
    private LoadStatusView stateHelper;
    private ColumnDetailContract.ColumnDetailPresenter presenter;
    private String columnId;
    private CommentEditPopup commentHelper;
    /**
     * Latest detail from showDetail, null until the first successful load; comment and praise
     * counts are updated in place on it after successful actions.
     */
    private ColumnDetailInfo detailInfo;
    /**
     * Set by showProducts; showRewardDialog does nothing while it is null, and showRewardResult
     * increments its count.
     */
    private ColumnDetailProductInfo productInfo;
    /**
     * productAdapter feeds the product list; moreAdapter feeds the related-analysis list filled by
     * showTjList.
     */
    private LoadMoreDelegationAdapter productAdapter, moreAdapter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.expert_avatar_iv)
    ImageView mExpertAvatarIv;
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.like_tv)
    TextView mLikeTv;
    @BindView(2131430962)
    LinearLayout mProductLayout;
    @BindView(R.id.reward_count_tv)
    TextView mRewardCountTv;
    @BindView(R.id.product_rv)
    RecyclerView mProductRv;
    @BindView(2131431509)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.against_tv)
    TextView mAgainstTv;
    @BindView(R.id.odds_layout)
    LinearLayout mOddsLayout;
    @BindView(R.id.text_content_tv)
    TextView mTextContentTv;
    @BindView(R.id.video_avatar_iv)
    ImageView mVideoAvatarIv;
    @BindView(R.id.video_play_btn)
    ImageView mVideoPlayBtn;
    @BindView(R.id.audio_tv)
    TextView mAudioTv;
    @BindView(R.id.reward_btn)
    Button mRewardBtn;
    @BindView(R.id.comment_count_tv)
    TextView mCommentCountTv;
    @BindView(R.id.edit_comment_tv)
    TextView mEditCommentTv;
    @BindView(R.id.against_divider)
    View mAgainstDivider;
    /**
     * Section holding the related list; hidden when the related response has an error or no items.
     */
    @BindView(R.id.more_more_layout)
    LinearLayout mMoreLayout;
    @BindView(R.id.more_rv)
    RecyclerView mMoreRv;
    @BindView(R.id.video_container_layout)
    FrameLayout mVideoContainerLayout;
    @BindView(R.id.video_view)
    PlayVideoView mVideoView;
    @BindView(R.id.odds_container_layout)
    LinearLayout mOddsContainerLayout;
    /**
     * Kept so showRewardResult can dismiss the dialog after a successful reward.
     */
    private ColumnRewardDialog rewardDialog;
    /**
     * Shared player taken from IjkVideoPlayer.getInstance on the first playAudio; it stays null
     * until then, which is why the release calls check it.
     */
    private IjkVideoPlayer audioPlayer;
    /**
     * Animated audio icon started once playback is prepared; kept so reset, pause and view
     * destruction can stop it.
     */
    private AnimationDrawable audioAnimation;
    /**
     * Optional receiver for the screen title chosen in showDetail.
     */
    private ColumnTitleListener titleListener;

    /**
     * Prepares the related list. Nested scrolling is turned off so it moves with its enclosing
     * scroll container. A divider of size 1 inset by 12dp is added only when an activity is
     * attached. The adapter gets two delegates: one for ordinary analysis items that report clicks
     * to onItemClick, and one for sensitive items whose handler reports completed payments to
     * onComplete.
     */
    private void initMoreRecyclerView() {
        mMoreRv.setNestedScrollingEnabled(false);
        mMoreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (getActivity() != null)
            mMoreRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .size(1)
                    .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                    .margin(AbViewUtil.dip2px(getActivity(), 12))
                    .build());
        moreAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        moreAdapter.delegatesManager.addDelegate(delegate);
        moreAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(),
                getChildFragmentManager(), this)));
        mMoreRv.setAdapter(moreAdapter);
    }

    /**
     * Returns the audio entry to its idle look by stopping the shared player and any running icon
     * animation and restoring the prompt text and static icon. It dereferences audioPlayer, so it
     * may run only after playAudio has assigned it; it is used for a second tap on the playing
     * track, on error and on completion.
     */
    private void resetAudioState() {
        audioPlayer.stopPlayback();
        if (audioAnimation != null && audioAnimation.isRunning())
            audioAnimation.stop();
        mAudioTv.setText("点击播放音频");
        mAudioTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
    }

    /**
     * Copies detailInfo into the views and runs from showDetail right after the field is set. Each
     * optional part (avatar, odds block, HTML body, video and audio) is hidden when its source is
     * empty or null and shown otherwise, so a refresh that drops a part hides it again.
     */
    private void bindDetailInfo() {
        mTitleTv.setText(detailInfo.getTitle());
        if (TextUtils.isEmpty(detailInfo.getExpert_img())) {
            mExpertAvatarIv.setVisibility(View.GONE);
        } else {
            mExpertAvatarIv.setVisibility(View.VISIBLE);
            // Transformations apply in order: the image is center-cropped first and then rounded
            // with argument 18, so the corners are cut from the cropped image.
            Glide.with(getActivity()).load(detailInfo.getExpert_img())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(getActivity()),
                            new RoundedCornerTransform(getContext(), 18)

                    })
                    .crossFade()
                    .into(mExpertAvatarIv);
        }
        // Without an expert name only the date is shown; otherwise the name and date are joined by
        // one space.
        if (TextUtils.isEmpty(detailInfo.getExpertname())) {
            mExpertNameTv.setText(detailInfo.getDate());
        } else {
            String expertText = String.format("%s %s", detailInfo.getExpertname(), detailInfo.getDate());
            mExpertNameTv.setText(expertText);
        }
        mCommentCountTv.setText(String.format("%s评", detailInfo.getComment()));
        mLikeTv.setText(detailInfo.getPraise());
        mLikeTv.setSelected(detailInfo.hasPraise());

        // Shows the praise count at first; showProducts later overwrites this text with the
        // product count, so whichever of the two callbacks runs last decides what is displayed.
        mRewardCountTv.setText(String.format("%s人点赞", detailInfo.getPraise()));
        // With no odds, the odds block, the match line and its divider are all hidden.
        if (detailInfo.getGame_odds() == null) {
            mAgainstTv.setText(detailInfo.getTitle());
            mOddsContainerLayout.setVisibility(View.GONE);
            mAgainstTv.setVisibility(View.GONE);
            mAgainstDivider.setVisibility(View.GONE);
        } else {
            mOddsContainerLayout.setVisibility(View.VISIBLE);
            mAgainstTv.setVisibility(View.VISIBLE);
            mAgainstDivider.setVisibility(View.VISIBLE);
            ColumnDetailInfo.GameOddsEntity game_odds = detailInfo.getGame_odds();
            String gameText = String.format("%s: %sVS%s", game_odds.getLeague(), game_odds.getHome(), game_odds.getAway());
            mAgainstTv.setText(gameText);
            // Old rows are cleared first because this runs on every refresh; without it each
            // refresh would append another set of rows.
            mOddsLayout.removeAllViews();
            // Each of the three odds kinds adds one row only when present, so the visible block
            // holds from zero to three rows.
            if (game_odds.getAh() != null) {
                addOddsRow("亚赔", game_odds.getAh());
            }
            if (game_odds.getHda() != null) {
                addOddsRow("欧赔", game_odds.getHda());
            }
            if (game_odds.getOu() != null) {
                addOddsRow("大小", game_odds.getOu());
            }
        }
        if (TextUtils.isEmpty(detailInfo.getContent())) {
            mTextContentTv.setVisibility(View.GONE);
        } else {
            mTextContentTv.setVisibility(View.VISIBLE);
            // The body is rendered as HTML; images inside it get click spans that open the image
            // browser through a weakly held reference to this fragment.
            ImageHtmlHelper.setHtmlText(mTextContentTv, detailInfo.getContent(),
                    new WeakImageClickListener(this));
        }

        if (TextUtils.isEmpty(detailInfo.getVideourl())) {
            mVideoContainerLayout.setVisibility(View.GONE);
        } else {
            mVideoContainerLayout.setVisibility(View.VISIBLE);
            // Only the cover image is loaded here; playback starts later from the play button, and
            // playVideo hides this cover.
            ImageLoader.display(getActivity(), detailInfo.getCoverpath(), mVideoAvatarIv, R.drawable.imgdefaultb);
        }
        if (TextUtils.isEmpty(detailInfo.getMp3url())) {
            mAudioTv.setVisibility(View.GONE);
        } else {
            mAudioTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the related list from the detail's own moreNews with a fresh adapter and layout
     * manager, replacing whatever initMoreRecyclerView installed on the same RecyclerView. An
     * empty list hides the section and leaves the adapter untouched.
     */
    private void bindMoreNews() {
        List<ColumnListInfo.ListEntity> moreNews = detailInfo.getMoreNews();
        if (moreNews.size() == 0) {
            mMoreLayout.setVisibility(View.GONE);
            return;
        }
        mMoreLayout.setVisibility(View.VISIBLE);
        mMoreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ColumnDetailMoreDelegate(getActivity()));
        adapter.addItems(moreNews);
        mMoreRv.setAdapter(adapter);
    }


    /**
     * Without a login the redirect runs and nothing else happens. The popup is created once,
     * reused for later taps and anchored to the comment prompt.
     */
    private void onEditCommentClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (commentHelper == null) {
            commentHelper = new CommentEditPopup(getActivity());
            commentHelper.setListener(this);
        }
        commentHelper.show(mEditCommentTv);
    }

    /**
     * Needs both a logged-in user and loaded product info. The products are copied into an
     * ArrayList, the type handed to newInstance. A new dialog is built on each call and added with
     * commitAllowingStateLoss, so a tap after the state is saved does not throw.
     */
    private void showRewardDialog() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (productInfo == null) {
            return;
        }
        ArrayList<ColumnDetailProductInfo.ListEntity> list = new ArrayList<>();
        list.addAll(productInfo.getList());

        rewardDialog = ColumnRewardDialog.newInstance(list);
        rewardDialog.setListener(this);
        getChildFragmentManager()
                .beginTransaction()
                .add(rewardDialog, rewardDialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * The fragment must be created through this factory, since onCreate reads the column id from
     * the arguments stored here.
     */
    public static ColumnDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID_KEY, id);
        ColumnDetailFragment fragment = new ColumnDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both adapters are created before presenter.start, so the result callbacks that fill them
     * find them in place; the refresh listener is attached last.
     */
    @Override
    public void initData() {
        super.initData();
        initMoreRecyclerView();
        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        productAdapter = new LoadMoreDelegationAdapter(false, null);
        productAdapter.delegatesManager.addDelegate(new ColumnProductDelegate(getActivity()));
        mProductRv.setAdapter(productAdapter);
        presenter.start();
        mRefreshLayout.setOnRefreshListener(this);
    }

    public boolean isVideoPlaying() {
        return mVideoView.isPlaying();
    }

    /**
     * Toggles audio. A tap while the shared player is playing this same URL (matched through the
     * tag set below) stops it and resets the icon. Any other tap stops whatever was playing, loads
     * this URL and installs listeners for prepare, error and completion.
     */
    public void playAudio() {
        String mp3url = detailInfo.getMp3url();
        if (detailInfo == null || TextUtils.isEmpty(detailInfo.getMp3url())) {
            return;
        }
        audioPlayer = IjkVideoPlayer.getInstance();
        if (audioPlayer.isPlaying() && TextUtils.equals(audioPlayer.getTag(), mp3url)) {
            resetAudioState();
            return;
        }
        // The player is a shared instance, so any earlier source is stopped before the new one is
        // set.
        audioPlayer.stopPlayback();
        audioPlayer.setDataSource(mp3url);
        // The URL is stored as the tag so the next tap can tell whether this track is the one
        // already playing.
        audioPlayer.setTag(mp3url);
        mAudioTv.setText("请稍候...");
        audioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mAudioTv.setText("正在播放");
                mAudioTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);
                // Index 0 is the left drawable that was set just above.
                Drawable[] drawables = mAudioTv.getCompoundDrawables();
                if (drawables[0] instanceof AnimationDrawable) {
                    Handler handler = new Handler();
                    // Starting is posted to a Handler on the current thread's looper instead of
                    // running inside the prepared callback; a running animation is stopped first
                    // so that start restarts it from the beginning.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AnimationDrawable drawable = (AnimationDrawable) drawables[0];
                            if (drawable.isRunning()) {
                                drawable.stop();
                            }
                            drawable.start();
                            audioAnimation = drawable;
                        }
                    });
                }
            }
        });

        // Returning true marks the error as handled; the user sees a failure toast and the entry
        // returns to its idle state.
        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                ToastUtil.getInstance(getActivity()).show("播放失败");
                resetAudioState();
                return true;
            }
        });

        audioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                resetAudioState();
            }
        });
    }

    /**
     * Returns quietly when there is no detail or no video URL; otherwise it hides the cover and
     * play button before playback starts in the same container.
     */
    public void playVideo() {
        if (detailInfo == null || TextUtils.isEmpty(detailInfo.getVideourl())) {
            return;
        }
        mVideoAvatarIv.setVisibility(View.GONE);
        mVideoPlayBtn.setVisibility(View.GONE);
        mVideoView.play(detailInfo.getVideourl(), true);
    }

    /**
     * The title is passed as both the share title and text, and the fragment tag is the class name
     * followed by the title.
     */
    public void shareDetail() {
        if (detailInfo != null) {
            ShareFragment fragment = ShareFragment.newInstance(detailInfo.getTitle(), detailInfo.getTitle(),
                    detailInfo.getCoverpath(), detailInfo.getShareUrl());
            getChildFragmentManager()
                    .beginTransaction()
                    .add(fragment, ShareFragment.class.getName() + detailInfo.getTitle())
                    .commitAllowingStateLoss();

        }
    }

    /**
     * Plays at once on Wi-Fi. Otherwise it asks first: the left button only dismisses the dialog,
     * and the right button dismisses it and then plays.
     */
    public void checkWifiAndPlay() {
        if (AppVersion2.isWifiConnected(getContext())) {
            playVideo();
        } else {
            new CommonTipsDialog.Builder(this)
                    .setContent("当前为非Wi-Fi环境，是否使用流量观看?")
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int type, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("继续播放", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int type, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            playVideo();
                        }
                    }).show();
        }
    }

    /**
     * Presenter callback for a successful load. It shows the content, stores and binds the detail
     * and stops the refresh spinner. The title is chosen from the expert type: empty gives the
     * generic detail title, "1" gives one column title and any other value gives the other.
     */
    @Override
    public void showDetail(ColumnDetailInfo detail) {
        stateHelper.showContent();
        this.detailInfo = detail;
        bindDetailInfo();
        mRefreshLayout.setRefreshing(false);
        if (titleListener != null) {
            String titleText = TextUtils.isEmpty(detailInfo.getExpertType()) ? "新闻详细" :
                    TextUtils.equals("1", detailInfo.getExpertType()) ? "名家专栏" : "达人专栏";
            titleListener.setTitle(titleText);
        }
    }

    /**
     * Always toasts the message. commentHelper exists here because comments are sent only from the
     * popup through onSend, and on success the popup is cleared and closed.
     */
    @Override
    public void showVoteResult(boolean result, String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
        if (result) {
            commentHelper.setInputText("");
            commentHelper.dismiss();
            // The count is read, incremented and written back as a string. For example, "12" becomes
            // "13". Only a comment that went through counts.
            int commentCount = NumberUtils.toInt(detailInfo.getComment());
            commentCount++;
            detailInfo.setComment(String.valueOf(commentCount));
            mCommentCountTv.setText(String.format("%s评", detailInfo.getComment()));
        }
    }

    /**
     * Sends the popup text as a comment with an empty string as the second argument; the outcome
     * arrives in showVoteResult.
     */
    @Override
    public void onSend(String content) {
        presenter.vote(content, "");
    }

    /**
     * The error screen replaces the page only if no content has been shown yet; a failed refresh
     * keeps the existing content and just stops the spinner.
     */
    @Override
    public void showLoadError() {
        if (stateHelper.getState() != LoadStatusView.STATE_CONTENT) {
            stateHelper.showError();
        }
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * An error response or an empty list hides the related section; otherwise the items are handed
     * to the adapter through setItems.
     */
    @Override
    public void showTjList(ApiResponse<List<TjListItem>> response) {
        if (response.hasError()) {
            mMoreLayout.setVisibility(View.GONE);
        } else {
            List<TjListItem> mData = response.getData();
            if (mData.isEmpty()) {
                mMoreLayout.setVisibility(View.GONE);
            } else {
                mMoreLayout.setVisibility(View.VISIBLE);
                moreAdapter.setItems(mData);
            }
        }
    }

    /**
     * On success the product count is bumped, so "4" becomes "5", and the reward dialog is closed
     * if one was opened.
     */
    @Override
    public void showRewardResult(boolean result, String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
        if (result) {
            int count = NumberUtils.toInt(productInfo.getCount());
            ++count;
            productInfo.setCount(String.valueOf(count));
            mRewardCountTv.setText(String.format("%s人赞赏", productInfo.getCount()));
            if (rewardDialog != null) {
                rewardDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Only a successful return from the analysis detail screen reloads the related list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ANALYSIS_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.loadTjList();
        }
    }

    /**
     * The id is read before the presenter is built with it, and stateHelper must exist before
     * onCreateView runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnId = getArguments().getString(PARAMS_ID_KEY);

        stateHelper = new LoadStatusView.Builder(getActivity()).build();
        stateHelper.setOnRetryListener(this);
        presenter = new ColumnDetailPresenterImpl(this, columnId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The state helper wraps the inflated layout, so the returned view is its container and
        // ButterKnife binds against that tree.
        View contentView = stateHelper.setContentById(R.layout.fragment_column_detail);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Releases video and audio, stops the icon animation and detaches the presenter when the view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVideoView.release();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
        presenter.onDetach();
    }

    /**
     * Playback is released on every pause and nothing here restarts it, so the user taps again
     * after returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        mVideoView.release();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * One handler for all the bound clickable views, dispatched by view id. Liking needs a login.
     * The match line opens match info only when a game id exists. The comment count opens the
     * comment list for this column, and the expert block opens the user home page only for
     * expert-type entries.
     */
    @OnClick({R.id.like_tv, R.id.against_tv, R.id.video_play_btn, R.id.audio_tv, R.id.reward_btn, R.id.edit_comment_tv,
            R.id.comment_count_tv, R.id.expert_layout})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.like_tv) {
            if (AppHelper.checkLoginOrRedirect(getActivity()))
                presenter.like();

        } else if (i == R.id.against_tv) {
            if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getGame_id())) {
                startActivity(MatchInfoActivity.createIntent(getActivity(), detailInfo.getGame_id()));
            }
        } else if (i == R.id.video_play_btn) {
            checkWifiAndPlay();
        } else if (i == R.id.audio_tv) {
            playAudio();

        } else if (i == R.id.reward_btn) {
            showRewardDialog();

        } else if (i == R.id.edit_comment_tv) {
            onEditCommentClick();
        } else if (i == R.id.comment_count_tv) {
            startActivity(CommentListActivity.createIntent(getActivity(), columnId, detailInfo.getTitle()));
        } else if (i == R.id.expert_layout) {
            if (detailInfo.isExpertType()) {
                startActivity(FreeBallUserHomePageActivity.createIntent(getActivity(), detailInfo.getExpertid()));
            }
        }
    }

    /**
     * Cancelling keeps the typed text by copying it to the prompt view before the popup closes.
     */
    @Override
    public void onCancel(String inputText) {
        mEditCommentTv.setText(inputText);
        commentHelper.dismiss();
    }

    /**
     * A completed payment for a sensitive item reloads the related list.
     */
    @Override
    public void onComplete() {
        presenter.loadTjList();
    }


    /**
     * Passes the chosen amount string to the presenter; the result comes back in showRewardResult.
     */
    @Override
    public void onConfirm(String money) {
        presenter.reward(money);
    }

    /**
     * Set by the host; when it is null, showDetail skips choosing a title.
     */
    public void setTitleListener(ColumnTitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * Implemented by the host to receive the title chosen in showDetail.
     */
    interface ColumnTitleListener {
        void setTitle(String title);
    }

    /**
     * Replaces the presenter created in onCreate with the one given.
     */
    @Override
    public void setPresenter(ColumnDetailContract.ColumnDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Inflates one row without attaching it, fills in the label and the three prices, colors each
     * price by its matching flag and then appends the row to the odds layout.
     */
    private void addOddsRow(String lot, ColumnDetailInfo.OddsEntity entity) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_actuary_analyze_odds,
                mOddsLayout, false);
        OddsHolder holder = new OddsHolder(rootView);

        holder.lotteryTv.setText(lot);
        holder.hOddsTv.setText(entity.getHp());
        setOddsColor(holder.hOddsTv, entity.getHasc());
        holder.cOddsTv.setText(entity.getCp());
        setOddsColor(holder.cOddsTv, entity.getCasc());
        holder.aOddsTv.setText(entity.getAp());
        setOddsColor(holder.aOddsTv, entity.getAasc());

        mOddsLayout.addView(rootView);
    }

    /**
     * Holds the four text views of one odds row; a new holder is bound for each inflated row.
     */
    static class OddsHolder {
        @BindView(2131430153)
        TextView lotteryTv;
        @BindView(2131430151)
        TextView hOddsTv;
        @BindView(2131430148)
        TextView cOddsTv;
        @BindView(2131430147)
        TextView aOddsTv;

        OddsHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Retry from the error view reloads through the same path as pull-to-refresh.
     */
    @Override
    public void onRetry() {
        presenter.refresh();
    }

    /**
     * On success it increments the praise count and marks the like view selected, the same state
     * bindDetailInfo shows when hasPraise is true.
     */
    @Override
    public void showLikeResult(boolean result, String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
        if (result) {
            int count = NumberUtils.toInt(detailInfo.getPraise());
            ++count;
            detailInfo.setPraise(String.valueOf(count));
            mLikeTv.setText(detailInfo.getPraise());
            mLikeTv.setSelected(true);
        }
    }

    @Override
    public void hideLoading() {
        // LoadingDialog.dismiss dismisses whenever the dialog is added, even if it is not yet
        // visible. Calling this before showLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Flag "0" leaves the view untouched. "1" and "-1" each set a different opaque background and
     * then turn the text white; any other value keeps the background but still turns the text
     * white.
     */
    private void setOddsColor(TextView view, String flag) {
        if (TextUtils.equals("0", flag)) {
            return;
        }
        switch (flag) {
            case "1":
                view.setBackgroundColor(0xFFFB8181);
                break;
            case "-1":
                view.setBackgroundColor(0xFF46A046);
                break;
            default:

                break;
        }
        view.setTextColor(0xFFFFFFFF);
    }

    /**
     * Stores the product info and shows its count. An empty product list hides the section;
     * otherwise the adapter is cleared and then refilled, so repeated loads do not stack
     * duplicates.
     */
    @Override
    public void showProducts(ColumnDetailProductInfo kingColumnInfo) {
        this.productInfo = kingColumnInfo;
        mRewardCountTv.setText(String.format("%s人点赞", kingColumnInfo.getCount()));
        if (kingColumnInfo.getProducts().size() == 0) {
            mProductLayout.setVisibility(View.GONE);
        } else {
            mProductLayout.setVisibility(View.VISIBLE);
            if (productAdapter != null) {
                productAdapter.clearItems();
                productAdapter.addItems(kingColumnInfo.getProducts());
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The same LoadingDialog instance is reused across calls; show skips it while it is added,
        // and the commit is executed at once, so a second call before a dismiss sees it added.
        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Holds the fragment weakly so the HTML spans kept by the TextView do not keep it alive, and a
     * click does nothing once the fragment is gone. The browser opens from the clicked view's
     * context with fade animations.
     */
    private static class WeakImageClickListener implements ImageClickSpan.SpanImageClickListener {

        private WeakReference<ColumnDetailFragment> fragmentRef;

        WeakImageClickListener(ColumnDetailFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onImageClick(String url, View view) {
            if (fragmentRef.get() != null) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(view.getContext(),
                        R.anim.set_fade_in,
                        R.anim.set_fade_out);
                Intent intent = ImageBrowserActivity.createIntent(view.getContext(), url);
                ContextCompat.startActivity(view.getContext(), intent, options.toBundle());
            }
        }
    }

    /**
     * Opens the analysis detail for a result; onActivityResult reloads the related list when that
     * screen returns RESULT_OK.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_ANALYSIS_DETAIL);
    }
}
