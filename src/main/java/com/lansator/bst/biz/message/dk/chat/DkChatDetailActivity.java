/*
 * Shows one chat room's detail screen: a 16:9 header that plays video or audio, a top bar that
 * fades in as the app bar collapses, a tab pager and a bottom chat input. onCreate reads the room
 * id from the intent, binds the views and starts a detail presenter. That presenter's
 * showRoomDetail callback stores the DkChatDetailInfo and calls applyMediaType, which picks video,
 * audio or both and then builds the tabs. Audio runs on the shared IjkVideoPlayer instance, whose
 * tag holds the URL it last loaded; starting audio stops the video, and starting video releases
 * the audio if it is playing. DkChatLiveTimer is marked in onResume, updated in onPause, and saved
 * and reported on back press.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.odds.MatchOddsIndexTabFragment;
import com.lansator.bst.biz.message.chat.MessageBuilder;
import com.lansator.bst.biz.message.chat.list.CommonChatListFragment;
import com.lansator.bst.biz.message.chat.operation.ChatOperationPresenter;
import com.lansator.bst.biz.message.dk.chat.info.DkChatMatchInfoFragment;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.VideoController;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.playVideo.SimpleVideoController;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.PlayerControl;
import com.lansator.utils.AppVersion2;
import com.lansator.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the view for the detail presenter, the chat list touch callback, the chat operation
 * presenter and the video controller's show and hide callback, so those collaborators call back
 * into this activity.
 */
public class DkChatDetailActivity extends BaseActivity implements LoadStatusView.OnRetryListener, MessageDkChatContract.ChatView,
        VideoController.ControllerShowListener, View.OnClickListener, CommonChatListFragment.ChatTouchListener,
        ChatOperationPresenter.ChatOperationView {
    private static final int TAB_TYPE_ONE = 1;
    private static final int TAB_TYPE_TWO = 2;
    private static final int TAB_TYPE_THREE = 3;

    /**
     * Key for the room id, written by newIntent and read in onCreate both as a plain extra and
     * through IntentExtraReader.
     */
    public static final String EXTRA_CHAT_ROOM_ID = "chatRoomId";
    /**
     * Result of the last Wi-Fi check in startVideo; it is passed to videoView.play, and when it is
     * true the manual play button is hidden.
     */
    private boolean isLiving;
    private String chatRoomId;
    /**
     * Null until showRoomDetail delivers it; showShare, onShowChanged and onDestroy check for
     * null, while the media, tab and score methods assume it is already set.
     */
    private DkChatDetailInfo detailInfo;
    private FrameLayout topBarFl;
    private ImageView navIv;
    private ImageView shareIv;
    private TextView titleTv;
    private ImageView mediaSwitchIv;
    private FrameLayout videoContainerFl;
    private PlayVideoView videoView;
    private ImageView avatarIv;
    private TextView statusTv;
    private TextView leagueTv;
    private TextView hScoreTv;
    private TextView aScoreTv;
    private TextView hTeamTv;
    private ImageView videoPlayIv;
    private LinearLayout audioContainerLl;
    private LinearLayout hTeamLl;
    private CircleImageView hTeamIv;
    private TextView scoreTv;
    private ImageView audioPlayIv;
    private LinearLayout aTeamLl;
    private CircleImageView aTeamIv;
    private TextView aTeamTv;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentVp;
    private FrameLayout bottomFl;
    private ChatOperationPresenter chatPresenter;
    private DkChatLiveTimer liveTimer;

    private AppBarLayout appBarLayout;
    private FrameLayout headerFl;
    private FrameLayout headContainerFl;
    private ImageView loveIv;

    private LoadStatusView pageHelper;
    private MessageDkChatContract.ChatPresenter detailPresenter;
    private PeriscopeLayout periscopeLayout;

    /**
     * Shared player from IjkVideoPlayer.getInstance(), so other screens may hold it; its tag
     * records which audio URL it was last loaded with.
     */
    private IjkVideoPlayer audioPlayer;
    private NoStateTabPagerAdapter tabAdapter;

    /**
     * True while the video container is the visible media; set by applyMediaType and
     * toggleMediaSwitch and read by onShowChanged.
     */
    private boolean isVideoShowing = true;
    private int appBarOffset;
    /**
     * Pager position of the chat tab, or -1 when there is no chat tab, in which case no position
     * matches and the bottom input stays hidden.
     */
    private int chatTabIndex = -1;


    /**
     * INVISIBLE rather than GONE keeps the input's space in the layout; the input shows only on
     * the chat tab and only for a logged-in user.
     */
    private void updateBottomVisibility(boolean isTextChat) {
        bottomFl.setVisibility(isTextChat && AppHelper.isLoginValid() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stops the video first, then works as a play/pause toggle for the room's audio URL on the
     * shared player before refreshing the button icon.
     */
    private void toggleAudio() {
        videoView.stop();
        String audioUrl = detailInfo.getAudioUrl();
        // The tag tells whether the shared player already holds this room's stream; a different
        // tag means another URL was loaded there, so the player is released and reloaded.
        if (TextUtils.equals(audioUrl, audioPlayer.getTag())) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            } else if (audioPlayer.isInPlaybackState()) {
                audioPlayer.start();
            } else {
                // Same URL but neither playing nor in a playback state, so the stream is loaded
                // again from scratch.
                audioPlayer.release();
                audioPlayer.setDataSource(audioUrl);
                audioPlayer.setTag(audioUrl);
            }
        } else {
            audioPlayer.release();
            audioPlayer.setDataSource(audioUrl);
            audioPlayer.setTag(audioUrl);
        }
        updateAudioButton(null);
    }

    /**
     * Static so AudioStateListener can check the shared player's current URL without holding the
     * activity.
     */
    private static String getCurrentAudioUrl() {
        return IjkVideoPlayer.getInstance().getTag();
    }

    /**
     * Does nothing before the detail arrives; commitAllowingStateLoss avoids the
     * IllegalStateException a normal commit throws after the activity's state has been saved.
     */
    private void showShare() {
        if (detailInfo != null) {
            ShareFragment shareFragment = ShareFragment.newInstance(
                    detailInfo.getShareTitle(),
                    detailInfo.getShareContent(),
                    detailInfo.getShareCover(),
                    detailInfo.getShareUrl());
            getSupportFragmentManager().beginTransaction().add(shareFragment, "share").commitAllowingStateLoss();
        }
    }

    private void bindViews() {
        topBarFl = findViewById(R.id.top_bar_fl);
        appBarLayout = findViewById(R.id.app_bar_layout);
        headerFl = findViewById(R.id.header_fl);
        videoContainerFl = findViewById(R.id.video_container_fl);
        videoView = findViewById(R.id.video_view);
        avatarIv = findViewById(R.id.avatar_iv);
        videoPlayIv = findViewById(R.id.video_play_iv);
        audioContainerLl = findViewById(R.id.audio_container_ll);
        hTeamLl = findViewById(R.id.h_team_ll);
        hTeamIv = findViewById(R.id.h_team_iv);
        hTeamTv = findViewById(R.id.h_team_tv);
        leagueTv = findViewById(R.id.league_tv);
        scoreTv = findViewById(R.id.score_tv);
        audioPlayIv = findViewById(R.id.audio_play_iv);
        aTeamLl = findViewById(R.id.a_team_ll);
        aTeamIv = findViewById(R.id.a_team_iv);
        aTeamTv = findViewById(R.id.a_team_tv);
        tabStrip = findViewById(R.id.tab_strip);
        contentVp = findViewById(R.id.content_vp);
        bottomFl = findViewById(R.id.bottom_fl);
        navIv = findViewById(R.id.nav_iv);
        shareIv = findViewById(R.id.share_iv);
        mediaSwitchIv = findViewById(R.id.media_switch_iv);
        periscopeLayout = findViewById(R.id.periscope_layout);
        statusTv = findViewById(R.id.status_tv);
        hScoreTv = findViewById(R.id.h_score_tv);
        aScoreTv = findViewById(R.id.a_score_tv);
        headContainerFl = findViewById(R.id.head_container_fl);
        titleTv = findViewById(R.id.title_tv);

        navIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        videoPlayIv.setOnClickListener(this);
        audioPlayIv.setOnClickListener(this);
        mediaSwitchIv.setOnClickListener(this);

        loveIv = findViewById(R.id.love_iv);
        loveIv.setOnClickListener(this);


        // The top bar starts hidden and fully transparent; the offset listener below reveals it as
        // the header scrolls away.
        topBarFl.setVisibility(View.GONE);
        topBarFl.setAlpha(0f);

        // 头部按 16:9 显示
        ViewGroup.LayoutParams layoutParams = headerFl.getLayoutParams();
        // Height is width times 9/16 in integer pixels, for example 1080 wide gives 9720 / 16 =
        // 607.
        layoutParams.height = DensityUtil.getScreenWidth(this) * 9 / 16;
        headerFl.setLayoutParams(layoutParams);

        SimpleVideoController controller = new SimpleVideoController(getContext());
        videoView.setPlayController(controller);

        // The controller shows and hides these containers and reports each change to onShowChanged
        // through the listener set on the next line.
        controller.setControllerViews(headContainerFl, headerFl);
        controller.setOnControllerShowChangeListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // An offset of 0 means the app bar is fully expanded, so the top bar is hidden;
                // negative offsets grow as it collapses.
                if (verticalOffset >= 0) {
                    topBarFl.setVisibility(View.GONE);
                } else {
                    topBarFl.setVisibility(View.VISIBLE);
                    float alpha = -verticalOffset / (headerFl.getHeight() - ViewSizeUtil.dipToPx(DkChatDetailActivity.this, 90.0F));
                    topBarFl.setAlpha(alpha);
                }
            }
        });
    }

    /**
     * Paused audio is left loaded and only playing audio is released. Off Wi-Fi the play button is
     * shown so the user can start the video by hand.
     */
    private void startVideo() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.release();
        }
        isLiving = AppVersion2.isWifiConnected(getContext());
        videoView.play(detailInfo.getMediaUrl(), isLiving);
        videoPlayIv.setVisibility(isLiving ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the score panel and registers a new listener bound to the current audio URL on the
     * shared player. In the both-media case this runs after loadVideoInfo, so avatarIv ends up
     * showing getCover rather than getBigCover.
     */
    private void loadAudioInfo() {
        ImageLoader.displayCircle(detailInfo.getHteamIcon(), hTeamIv, R.drawable.bg_default_header_small);
        hTeamTv.setText(detailInfo.getHteam());
        ImageLoader.displayCircle(detailInfo.getAteamIcon(), aTeamIv, R.drawable.bg_default_header_small);
        aTeamTv.setText(detailInfo.getAteam());
        leagueTv.setText(detailInfo.getLeague());
        hScoreTv.setText(detailInfo.gethScore());
        aScoreTv.setText(detailInfo.getaScore());

        String audioUrl = detailInfo.getAudioUrl();
        AudioStateListener listener = new AudioStateListener(this, audioUrl);

        audioPlayer.setOnErrorListener(listener);
        audioPlayer.setOnPreparedListener(listener);
        audioPlayer.setOnBufferingUpdateListener(listener);
        audioPlayer.setOnCompletionListener(listener);

        ImageLoader.display(detailInfo.getCover(), avatarIv, R.drawable.shape_solid_gray);
    }

    /**
     * Releases both players first, so reloading the detail does not leave old media running. A
     * media type that matches no case changes no visibility and loads no media, but the tabs are
     * still built.
     */
    private void applyMediaType() {
        audioPlayer.release();
        videoView.stop();

        switch (detailInfo.getMediaType()) {
            case DkChatDetailInfo.MEDIA_TYPE_BOTH:
                videoContainerFl.setVisibility(View.VISIBLE);
                audioContainerLl.setVisibility(View.GONE);

                mediaSwitchIv.setVisibility(View.VISIBLE);

                loadVideoInfo();
                loadAudioInfo();
                isVideoShowing = true;
                break;
            case DkChatDetailInfo.MEDIA_TYPE_VIDEO:
                videoContainerFl.setVisibility(View.VISIBLE);
                audioContainerLl.setVisibility(View.GONE);

                mediaSwitchIv.setVisibility(View.GONE);

                loadVideoInfo();
                isVideoShowing = true;
                break;
            case DkChatDetailInfo.MEDIA_TYPE_AUDIO:
                videoContainerFl.setVisibility(View.GONE);
                audioContainerLl.setVisibility(View.VISIBLE);

                mediaSwitchIv.setVisibility(View.GONE);

                loadAudioInfo();
                isVideoShowing = false;
                break;
        }

        // A switch on a null String throws NullPointerException, hence the emptiness check before
        // it.
        if (!TextUtils.isEmpty(detailInfo.getLiveStatus())) {
            switch (detailInfo.getLiveStatus()) {
                case DkChatDetailInfo.LIVE_STATUS_BEFORE:
                    statusTv.setText("");
                    break;
                case DkChatDetailInfo.LIVE_STATUS_LIVING:
                    statusTv.setText("");
                    break;
                case DkChatDetailInfo.LIVE_STATUS_FINISH:
                    statusTv.setText("");
                    break;
            }
        }

        setupTabs();
    }

    /**
     * Builds a new adapter each time, with pages in the server's tab order; tab ids that match no
     * case are skipped. getTab() must return a list.
     */
    private void setupTabs() {
        tabAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        List<DkChatDetailInfo.TabEntity> tab = detailInfo.getTab();
        for (int i = 0; i < tab.size(); i++) {
            DkChatDetailInfo.TabEntity tabEntity = tab.get(i);
            switch (tabEntity.getId()) {
                case DkChatDetailInfo.TAB_ID_INFO:
                    tabAdapter.addFragment(DkChatMatchInfoFragment.newInstance(detailInfo), tabEntity.getTitle());
                    break;
                case DkChatDetailInfo.TAB_ID_ODDS:
                    tabAdapter.addFragment(MatchOddsIndexTabFragment.newInstance(detailInfo.getMatchId()), tabEntity.getTitle());
                    break;
                case DkChatDetailInfo.TAB_ID_CHAT_ROOM:
                    // The count before adding equals the new page's position, for example info,
                    // odds, then chat gives index 2.
                    chatTabIndex = tabAdapter.getCount();

                    CommonChatListFragment commonChatListFragment = new CommonChatListFragment();
                    commonChatListFragment.setTouchListener(this);
                    // The list presenter gets the fragment and the hx chat room id, while touches
                    // on the list are reported to onTouch.
                    DkChatListPresenter presenter = new DkChatListPresenter(commonChatListFragment, detailInfo.getHxChatRoom());
                    commonChatListFragment.setPresenter(presenter);

                    tabAdapter.addFragment(commonChatListFragment, tabEntity.getTitle());

                    // The heart animation layer and the love button only appear when a chat tab
                    // exists.
                    periscopeLayout.setVisibility(View.VISIBLE);
                    loveIv.setVisibility(View.VISIBLE);
                    break;
            }
        }

        contentVp.setAdapter(tabAdapter);
        // A limit equal to the page count keeps every tab's fragment alive while the user swipes.
        contentVp.setOffscreenPageLimit(tabAdapter.getCount());

        tabStrip.setViewPager(contentVp);

        contentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                updateBottomVisibility(chatTabIndex == position);
            }
        });

        if (tabAdapter.getCount() == 1) {
            tabStrip.setVisibility(View.GONE);
        }

        // The page listener only fires on later changes, so the first page's state is set here; if
        // the chat tab is first (index 0), the input shows for a logged-in user.
        updateBottomVisibility(chatTabIndex == 0);
    }

    /**
     * Starts playback first, then tells the SimpleVideoController whether the room is live and
     * shows the big cover and the title.
     */
    private void loadVideoInfo() {
        startVideo();
        VideoController controller = videoView.getController();
        if (controller instanceof SimpleVideoController) {
            ((SimpleVideoController) controller).setLiving(detailInfo.isLiving());
        }
        ImageLoader.display(detailInfo.getBigCover(), avatarIv, R.drawable.shape_solid_gray);
        String title = String.format("", detailInfo.getHteam(), detailInfo.getScore(), detailInfo.getAteam());
        titleTv.setText(title);

        titleTv.setText(title);
    }

    /**
     * Switches between the video and audio panels. Going to audio stops the video and only
     * prepares the listeners, so the user taps play to hear it; going back to video releases the
     * audio and restarts the video.
     */
    private void toggleMediaSwitch() {
        if (isVideoShowing) {
            videoView.stop();
            videoContainerFl.setVisibility(View.GONE);
            audioContainerLl.setVisibility(View.VISIBLE);
            mediaSwitchIv.setSelected(true);
            // Called while isVideoShowing is still true, so the top icons and the switch icon are
            // made visible; once the flag flips, onShowChanged takes the audio branch, which never
            // changes mediaSwitchIv.
            onShowChanged(true);

            loadAudioInfo();
            isVideoShowing = false;
        } else {
            mediaSwitchIv.setSelected(false);
            videoContainerFl.setVisibility(View.VISIBLE);
            audioContainerLl.setVisibility(View.GONE);

            audioPlayer.release();
            loadVideoInfo();
            isVideoShowing = true;
        }
    }

    /**
     * Builds a group message builder for this room; a missing hx room id becomes an empty group
     * id, and the role depends on whether the current user is an expert.
     */
    @Override
    public MessageBuilder.Builder getChatCallback() {
        String chatRoom = TextUtils.isEmpty(detailInfo.getHxChatRoom()) ? "" : detailInfo.getHxChatRoom();
        int expert = UserManager.getInstance().getUser(this).isExpert() ? ExtData.ROLE_EXPERT : ExtData.ROLE_NORMAL;
        return new MessageBuilder.Builder(this).setGroupFlag(true).setType(MessageBuilder.TYPE_CUSTOMER).setRole(expert).setGroupId(chatRoom);
    }

    @Override
    public void onTouch() {
        // A touch on the chat list starts the chat operation presenter.
        chatPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so chatPresenter can handle activities it launched.
        chatPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A false result from the video view consumes the press, so the activity stays and the
        // time is not reported.
        if (!videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();

        // The elapsed time is saved and reported only when the back press actually goes through,
        // including a press from nav_iv.
        if (liveTimer != null) {
            liveTimer.saveAndReportTime();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_iv) {
            onBackPressed();
        } else if (id == R.id.share_iv) {
            showShare();
        } else if (id == R.id.audio_play_iv) {
            toggleAudio();
        } else if (id == R.id.love_iv) {
            // Sending a heartbeat requires login; otherwise checkLoginOrRedirect handles the
            // redirect.
            if (AppHelper.checkLoginOrRedirect(this)) {
                detailPresenter.sendHeartbeat();
            }
        } else if (id == R.id.media_switch_iv) {
            toggleMediaSwitch();
        } else if (id == R.id.video_play_iv) {
            startVideo();
            // Hidden after startVideo, which off Wi-Fi would have made the button visible again.
            videoPlayIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout is wrapped by the load-status view so it can switch between error and
        // content states.
        pageHelper = new LoadStatusView.Builder(this).build();

        pageHelper.setOnRetryListener(this);
        setContentView(pageHelper.setContentById(R.layout.activity_dk_chat_detail));

        // Views are bound before any presenter is created, because the presenter callbacks write
        // to them.
        bindViews();

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_CHAT_ROOM_ID)) {
            chatRoomId = intent.getStringExtra(EXTRA_CHAT_ROOM_ID);
        }
        IntentExtraReader extraReader = new IntentExtraReader(intent);
        if (extraReader.hasGroupData()) {
            // Group data, when present, overrides the plain extra and falls back to an empty id.
            chatRoomId = extraReader.getString(EXTRA_CHAT_ROOM_ID, "");
        }

        detailPresenter = new DkChatPresenter(this, chatRoomId);
        detailPresenter.start();

        chatPresenter = new ChatInputPresenter(this, bottomFl);
        chatPresenter.attachView(this);

        audioPlayer = IjkVideoPlayer.getInstance();

        // The timer registers itself as a lifecycle observer and starts loading its stored record.
        liveTimer = new DkChatLiveTimer(this, chatRoomId);
    }

    @Override
    protected void onDestroy() {
        if (liveTimer != null) {
            // The timer also receives ON_DESTROY as a lifecycle observer; its disposed-state check
            // makes this second call harmless.
            liveTimer.onDestroy();
        }

        detailPresenter.onDetach();
        chatPresenter.detach();


        // The shared player is released only if it still holds this room's audio, so audio loaded
        // there by another screen keeps playing.
        if (detailInfo != null && TextUtils.equals(audioPlayer.getTag(), detailInfo.getAudioUrl())) {
            audioPlayer.release();
        }

        videoView.release();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        videoView.pause();

        // Stores the span since the last markStart in onResume.
        liveTimer.updateElapsed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        liveTimer.markStart();
    }

    @Override
    public void onRetry() {
        detailPresenter.start();
    }

    @Override
    public void showRedPacketTip() {
        periscopeLayout.addHeart();
    }

    @Override
    public void showToast(String aId, String hId) {
        // Passes the two ids on to the detail presenter's syncMessage.
        detailPresenter.syncMessage(aId, hId);
    }

    /**
     * In audio mode the back and share icons always stay visible and the title is hidden. In video
     * mode all three follow the controller's visibility.
     */
    @Override
    public void onShowChanged(boolean isShowing) {
        if (!isVideoShowing) {
            navIv.setVisibility(View.VISIBLE);
            shareIv.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.GONE);
            return;
        }
        if (isShowing) {
            navIv.setVisibility(View.VISIBLE);
            shareIv.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            navIv.setVisibility(View.GONE);
            shareIv.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
        }
        // The switch icon appears only for the both-media type while the controls are showing.
        if (detailInfo != null && TextUtils.equals(detailInfo.getMediaType(), DkChatDetailInfo.MEDIA_TYPE_BOTH) && isShowing) {
            mediaSwitchIv.setVisibility(View.VISIBLE);
        } else {
            mediaSwitchIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoomDetail(DkChatDetailInfo info) {
        // Stored first, because applyMediaType and later callbacks read detailInfo.
        detailInfo = info;

        pageHelper.showContent();

        chatPresenter.showOperations(info.getHxChatRoom(), info.getOperate());

        applyMediaType();
    }

    @Override
    public void showError(String message) {
        pageHelper.showError();
    }

    @Override
    public void showScore(CharSequence scoreSpan) {
        scoreTv.setText(scoreSpan);
        // Assumes detailInfo is set, since the score arrives after the room detail.
        String title = String.format("", detailInfo.getHteam(), scoreSpan, detailInfo.getAteam());
        titleTv.setText(title);
    }

    @Override
    public void showMessage(String hMessage, String aMessage) {
        hScoreTv.setText(hMessage);
        aScoreTv.setText(aMessage);
    }

    private void updateAudioButton(AudioStateListener listener) {
        // The icon follows the shared player's own state; states other than paused and playing
        // leave the current icon unchanged.
        switch (audioPlayer.getCurrentState()) {
            case PlayerControl.STATE_PAUSED:
                audioPlayIv.setImageResource(R.drawable.icon_dk_chat_audio_play_btn);
                break;
            case PlayerControl.STATE_PLAYING:
                audioPlayIv.setImageResource(R.drawable.icon_dk_chat_audio_pause_btn);
                break;
        }
    }

    @Override
    public void setPresenter(MessageDkChatContract.ChatPresenter presenter) {
        detailPresenter = presenter;
    }

    public static Intent newIntent(Context context, String chatRoomId) {
        Intent intent = new Intent(context, DkChatDetailActivity.class);
        intent.putExtra(EXTRA_CHAT_ROOM_ID, chatRoomId);
        return intent;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Holds the activity weakly, so the shared player's listeners do not keep a destroyed screen
     * in memory.
     */
    static class AudioStateListener implements IMediaPlayer.OnPreparedListener,
            IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener {
        private WeakReference<DkChatDetailActivity> activityRef;
        private String audioUrl;
        private int state;

        AudioStateListener(DkChatDetailActivity activity, String audioUrl) {
            activityRef = new WeakReference<>(activity);
            this.audioUrl = audioUrl;
        }

        private void updateState(int state) {
            // The state is recorded only while this listener's URL is the player's current one, so
            // a listener left over from another URL cannot overwrite it; the button is refreshed
            // in either case.
            if (TextUtils.equals(audioUrl, getCurrentAudioUrl())) {
                this.state = state;
            }
            DkChatDetailActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateAudioButton(this);
            }
        }

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            updateState(3);
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            updateState(2);
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            updateState(2);
            return false;
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            updateState(1);
        }

        public int getState() {
            return state;
        }
    }
}
