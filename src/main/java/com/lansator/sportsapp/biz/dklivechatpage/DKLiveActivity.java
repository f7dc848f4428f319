/*
 * Shows one live room by id: it loads the room's details, then builds a video header, a tabbed
 * pager of content fragments, a floating shortcut menu, a chat editor, a team like bar and a strip
 * of related rooms from them. onCreate binds views and helpers, and initTitleBar creates the view
 * holders and starts loadRoomDetail. When that async response arrives, it stores roomDetail and
 * runs bindRoomData, which also registers the message dispatcher that feeds pushed messages into
 * handleSocketMessage. Most methods read roomDetail, so they assume the first response has
 * arrived. Video state, network changes, EventBus events and chat SDK membership callbacks all
 * route back into the same video holder and room data, and onDestroy undoes the registrations made
 * along the way.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.http.AbStringHttpResponseListener;
import com.common.im.listener.ChatRoomChangeAdapter;
import com.hyphenate.chat.EMClient;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.BaseResult;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.biz.dk.liveroom.chat.DkChatListFragment;
import com.lansator.bst.biz.dk.liveroom.chat.NewProductBanner;
import com.lansator.bst.biz.product.free.v10.ProductFreeV10Fragment;
import com.lansator.bst.biz.product.guess.CompeteMachFragment;
import com.lansator.bst.biz.product.task.ChatTaskFragment;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bstapplib.R;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.OtherChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.DKChatRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.VisitorDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.SelectTeamDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dkmain.DKMainRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.ExpertPromotionFragment;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.HighestRatedFM;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.MasterPromotionFragment;
import com.lansator.sportsapp.biz.dklivechatpage.holder.DkGuessHolder;
import com.lansator.sportsapp.biz.dklivechatpage.holder.MarqueeController;
import com.lansator.sportsapp.biz.dklivechatpage.holder.VideoPlayerHolder;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.NewChatRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatListener;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.review.ReviewFragment;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.biz.matchscorepage.promotion.PromotionTabFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGuessEvent;
import com.lansator.sportsapp.model.dklive.DkPayEvent;
import com.lansator.sportsapp.model.dklive.DkRedPacketInfo;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.PushVisitorUser;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.FloatingActionMenu;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;
import com.lansator.utils.DensityUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Serves as the result callback that appends text to the video, the chat listener that child
 * fragments call back into, and the pay listener that refreshes the room after a purchase.
 * createIntent builds the intent that opens it.
 */
public class DKLiveActivity extends AbstractActivity implements ResultCallback<String>, ChatListener, PayManager.PaySuccessListener {

    /**
     * Intent extra holding the room id as a long; initTitleBar reads it with a default of 1 when
     * it is absent.
     */
    public static final String EXTRA_CHAT_ROOM_ID = "params_chat_room_id";

    /**
     * Intent extra flag; when true, bindRoomData toggles the video holder's animation and hides
     * its animation button.
     */
    public static final String EXTRA_IS_INTELLIGENCE = "params_is_intelligence";

    /**
     * 主场
     */
    public static final int TAB_MAIN = 1;

    /**
     * 直播
     */
    public static final int TAB_LIVE = 1;

    /**
     * 聊聊
     */
    public static final int TAB_CHAT = 2;

    /**
     * 点评
     */
    public static final int TAB_REVIEW = 3;

    /**
     * 最高评
     */
    public static final int TAB_HIGHEST_RATED = 4;

    /**
     * 专家推介
     */
    public static final int TAB_EXPERT_PROMOTION = 5;

    /**
     * 疯狂竞猜
     */
    public static final int TAB_CRAZY_GUESS = 6;

    /**
     * 推介
     */
    public static final int TAB_PROMOTION = 8;

    /**
     * 精算分析
     */
    public static final int TAB_ACTUARY = 9;

    /**
     * 聊天室
     */
    public static final int TAB_NEW_CHAT_ROOM = 10;

    /**
     * 竞猜
     */
    public static final int TAB_COMPETE = 11;

    /**
     * 免费推介
     */
    public static final int TAB_PRODUCT_FREE = 12;

    /**
     * 任务
     */
    public static final int TAB_TASK = 13;

    /**
     * Every field annotated like this is injected by ButterKnife.bind in onCreate, so none of
     * these views can be used before that call.
     */
    @BindView(R.id.dk_live_top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.dk_live_app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.dk_live_chat_layout)
    FrameLayout mChatLayout;
    @BindView(R.id.dk_live_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.dk_live_content2_layout)
    FrameLayout mContent2Layout;
    @BindView(R.id.dk_live_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.player_layout)
    View mPlayerLayout;
    @BindView(R.id.dk_live_player_tv)
    LinearLayout mMarqueeLayout;
    @BindView(R.id.dk_live_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.dk_live_red_packet_layout)
    View mRedPacketLayout;
    @BindView(R.id.dk_live_top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.dk_live_red_packet_map_iv)
    ImageView mRedMapIv;
    @BindView(R.id.rootLayout)
    RelativeLayout mRootLayout;
    @BindView(R.id.title_holder_fl)
    FrameLayout mTitleHolderFl;
    @BindView(R.id.title_holder_tv)
    TextView mTitleHolderTv;
    private MarqueeController marqueeHolder;
    @BindView(R.id.dk_live_new_tj_layout)
    FrameLayout mNewTjLayout;
    @BindView(R.id.dk_live_float_layout)
    FrameLayout mFloatLayout;
    @BindView(R.id.dk_live_like_team_layout)
    LinearLayout mLikeTeamLayout;
    @BindView(R.id.dk_live_like_host_tv)
    TextView mLikeHostTeamTv;
    @BindView(R.id.dk_live_like_against_tv)
    TextView mLikeAgainstTeamTv;
    @BindView(R.id.dk_live_host_team_view)
    View mHostRatioView;
    @BindView(R.id.dk_live_against_team_view)
    View mAgainstRatioView;
    @BindView(R.id.dk_live_other_recycler)
    RecyclerView mOtherRecyclerView;
    @BindView(R.id.dk_live_other_tv)
    TextView mOtherChatRoomTv;
    @BindView(R.id.dk_live_other_layout)
    View mOtherLayout;
    //底部点赞按钮
    @BindView(R.id.love_btn)
    PeriscopeLayout mPeriscopeLayout;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.pay_price_tv)
    TextView mPriceTv;
    /**
     * Pager filled by setupTabs, with one page per entry of the room's primary tab list in list
     * order, so page positions equal list indices.
     */
    @BindView(R.id.dk_live_content_pager)
    ViewPager mContentPager;
    /**
     * Overlay list of prop and visitor messages; initPropList sets it up and showPropMessage feeds
     * it.
     */
    @BindView(R.id.prop_rv)
    RecyclerView mPropRv;
    @BindView(R.id.prize_box_layout)
    FrameLayout mPrizeBoxLayout;

    /**
     * Room id sent with the detail request. It starts at 1, is replaced by the intent extra, and
     * then by a chatRoomId key in groupJson when that object is non-null.
     */
    private long chatRoomId = 1;

    /**
     * Set in onDestroy just before leaving the chat room, so a member-exited callback caused by
     * that leave does not make onMemberExited2 rejoin.
     */
    private boolean exiting = false;

    /**
     * Read only by expandHeaderAndPause; while true, the delayed pause after expanding the header
     * is skipped.
     */
    private boolean skipDelayedPause = false;

    /**
     * Copied from the intent extra in initTitleBar and applied in bindRoomData to the video
     * holder's animation.
     */
    private boolean intelligenceMode = false;

    /**
     * This and the next two colors are resolved in onCreate. Float-tab clicks use them to hide the
     * pager tab selection, and pager tab selection puts the main color back.
     */
    private int textColorNormal = 0;

    private int indicatorColorSelected = 0;

    private int indicatorColor = 0;

    /**
     * Id of the last socket message handled; handleSocketMessage compares each new id against it
     * to drop repeated deliveries.
     */
    private String lastMsgId = "";

    /**
     * Pager position of the compete tab, recorded in setupTabs. It stays 0 when there is no such
     * tab, but competeFragment is then null, so the tab callbacks skip the reload.
     */
    private int competeTabIndex = 0;

    /**
     * Dispatcher registered with ChatManager in registerMuteReceiver. It is unregistered before
     * being replaced on each room reload, and again in onDestroy.
     */
    private MessageDispatcher chatSession;

    /**
     * Room data from the latest detail response. It is null until then and replaced on each reload
     * after login or payment.
     */
    private ChatRoomDetail.DataEntity roomDetail;

    private DkChatRoomApi chatRoomApi;

    private VideoPlayerHolder videoHolder;

    private DkGuessHolder guessHolder;

    private NewProductBanner newProductHolder;

    private PayManager payHelper;

    private RedPage redPage;

    /**
     * Player handed over by onMessageReceived from a child chat fragment. It is paused when video
     * playback starts and after the header is expanded from the title.
     */
    private MediaPlayerWrapper currentPlayer;

    private DkLiveTimer liveTimer;

    private DKChatEditorManager editorManager;

    private DkRedPacketManager redPacketManager;

    private FragmentSwitcher fragmentSwitcher;

    private OtherChatRoomAdapter otherRoomAdapter;

    /**
     * Created once by joinChatRoom and removed from the chat SDK in onDestroy.
     */
    private ChatRoomEventListener chatRoomListener;

    /**
     * Fragment of the compete tab, kept so that selecting or reselecting its tab can reload its
     * guess content.
     */
    private CompeteMachFragment competeFragment;

    private FloatingActionMenu floatViewManager;

    private LoadMoreDelegationAdapter propAdapter;

    /**
     * Backing list for the prop overlay, newest message at index 0.
     */
    private List<MessageData> propMessages;

    /**
     * Shared click handler for the floating shortcut views. Each view carries its TabEntity as its
     * tag, so a click on a view with any other tag, or none, does nothing beyond collapsing the
     * menu.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Collapses the floating menu before switching the content.
            if (floatViewManager != null) {
                floatViewManager.getCollapseAnimatorSet().start();
            }
            if (v.getTag() != null) {
                if (v.getTag() instanceof ChatRoomDetail.TabEntity) {
                    ChatRoomDetail.TabEntity tag = (ChatRoomDetail.TabEntity) v.getTag();
                    // A transparent indicator and the same text color for normal and selected
                    // states make the pager tabs look unselected while the overlay content is
                    // showing.
                    mTabLayout.setSelectedTabIndicatorColor(indicatorColorSelected);
                    mTabLayout.setTabTextColors(textColorNormal, textColorNormal);

                    // The overlay container covers the pager; openTabFragment fills it through
                    // fragmentSwitcher.
                    mContent2Layout.setVisibility(View.VISIBLE);
                    openTabFragment(tag);
                    // This listener hides the overlay again once the user picks a pager tab, and
                    // it restores the main-color indicator and selected text color.
                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Only positions 0 and 1 bring the chat editor bar back; for other
                            // positions it stays hidden, as openTabFragment left it.
                            if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                                mBottomLayout.setVisibility(View.VISIBLE);
                            }
                            // Moving the pager to the chosen tab keeps the page in step with the
                            // strip while the overlay goes away.
                            mContentPager.setCurrentItem(tab.getPosition());
                            mTabLayout.setSelectedTabIndicatorColor(indicatorColor);
                            mTabLayout.setTabTextColors(textColorNormal, indicatorColor);
                            mContent2Layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            LogUtil.logMessage("TAG", "onTabUnselected");
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            LogUtil.logMessage("TAG", "onTabReselected");
                            // Tapping the tab that is already selected does not fire
                            // onTabSelected, so the same restore steps run here, apart from
                            // changing the page.
                            if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                                mBottomLayout.setVisibility(View.VISIBLE);
                            }
                            mTabLayout.setSelectedTabIndicatorColor(indicatorColor);
                            mTabLayout.setTabTextColors(textColorNormal, indicatorColor);
                            mContent2Layout.setVisibility(View.GONE);

                        }
                    });
                }
            }
        }
    };

    /**
     * 获取红包领取数量信息
     */
    private void loadRedPacketInfo() {
        // Needs roomDetail for the media id. The URL is the base path, then the user id, a slash
        // and the media id.
        if (roomDetail == null)
            return;
        String packageRedInfoUrl = ApiUrls.DataRedpacketLogGetRedInfoUrl + UserSession.getUserId() + "/" + roomDetail.getMediaId();
        httpUtil.get(packageRedInfoUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // parseObjectQuietly can yield null for unparseable content; a null result or
                // missing data ends the callback without touching the video holder.
                DkRedPacketInfo info = JsonHelper.parseObjectQuietly(content, DkRedPacketInfo.class);
                if (info == null || info.getData() == null)
                    return;
                DkRedPacketInfo.DataEntity entity = info.getData();
                if (videoHolder != null) {
                    // The received and total counts go to the video holder's red packet display;
                    // later push updates go through the same setter in handleSocketMessage.
                    videoHolder.setRedPacketInfo(entity.getNumber(), entity.getTotal());
                }
            }
        });
    }

    //加载红包地图
    private void loadRedMapIcon() {
        // The response is a list of entries, and only the third one, at index 2, drives the map
        // icon.
        String redMapUrl = ApiUrls.DataRedpacketGetRedMapUrl;
        LogUtil.logMessage("aaa", "红包地图url:" + redMapUrl);
        httpUtil.get(redMapUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Kept so that onFullScreenChanged and the icon click can use the same entry
                // later.
                redPage = JsonHelper.parseObjectQuietly(content, RedPage.class);
                // The list must hold more than three entries before index 2 is read, so a list of
                // three or fewer leaves the icon as it is.
                if (redPage != null && redPage.getData() != null && redPage.getData().size() > 3) {
                    final RedPage.DataBean bean = redPage.getData().get(2);
                    // The response may arrive after the activity is finishing or destroyed, and
                    // Glide should not load into a destroyed activity. isDestroyed exists only
                    // from API 17, so older versions rely on isFinishing alone.
                    if (!DKLiveActivity.this.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !DKLiveActivity.this.isDestroyed())) {
                        if (DKLiveActivity.this.isFinishing()) {
                            return;
                        }
                        // The entry's status flag alone decides whether the icon shows and loads.
                        if (bean.isStatus()) {
                            mRedMapIv.setVisibility(View.VISIBLE);
                            Glide.with(DKLiveActivity.this).load(bean.getIcon()).asBitmap().centerCrop().dontAnimate()
                                    .placeholder(0).error(0).into(mRedMapIv);
                        } else {
                            mRedMapIv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Expands the app bar with animation, then, after 1500 ms, pauses any message audio player and
     * toggles the video holder's play state.
     */
    private void expandHeaderAndPause() {
        mBarLayout.setExpanded(true, true);
        if (skipDelayedPause) {
            return;
        }
        // The Handler is created on the UI thread that runs this click, so the runnable runs there
        // too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.pause();
                }
                videoHolder.togglePlay();
            }
        }, 1500);

    }

    private void showTeamSelectDialog() {
        // Asks the user to pick a side only in match rooms where no team is liked yet (like team
        // id 0) and only while the activity is not finishing. Picking a side dismisses the dialog
        // and sends the like through likeTeam.
        if (roomDetail.isMatch() && roomDetail.getLikeTeamId() == 0 && !isFinishing()) {
            final SelectTeamDialog dialog = SelectTeamDialog.show(this, getSupportFragmentManager(), roomDetail);
            dialog.setOnTeamSelectListener(new SelectTeamDialog.OnTeamSelectListener() {
                @Override
                public void onTeamSelected(boolean isHome) {
                    dialog.dismiss();
                    likeTeam(isHome);
                }
            });
        }
    }

    /**
     * 发送进入房间的信息
     */
    private void sendEnterInfo() {
        // Runs one second after the detail response. It goes on only when room data exists, the
        // room's chat level converts to at least 11, and the login is valid; for example, a level
        // of "12" sends the entry, while "10" does not.
        if (roomDetail == null) {
            return;
        }
        if (NumberUtils.toInt(roomDetail.getChatLevel()) < 11) {
            return;
        }
        if (!AppHelper.isLoginValid()) {
            return;
        }
        // The nickname comes from the locally stored user and is sent with the room's chat id and
        // level.
        User user = UserManager.getInstance().getUser(this);
        String nickName = user.getNickName();
        chatRoomApi.login(roomDetail.getHxChatRoom(), nickName, roomDetail.getChatLevel(), new ResponseCallback<BaseResult>() {
            @Override
            public void onResult(ApiResponse<BaseResult> response) {
                if (response != null) {
                    LogUtil.logMessage("aaa", "enter info send");
                }
            }
        });
    }

    /**
     * Triggered by the like button. It posts a heartbeat for the room's chat id and only logs the
     * response.
     */
    private void sendHeartbeat() {
        if (roomDetail == null) {
            return;
        }
        chatRoomApi.heartbeat(roomDetail.getHxChatRoom(), new ResponseCallback<BaseResult>() {
            @Override
            public void onResult(ApiResponse<BaseResult> response) {
                LogUtil.logMessage("aaa", "heart send");

            }
        });
    }

    /**
     * Runs after each successful detail load. setupEditor comes before setupTabs because the page
     * listener that setupTabs adds returns early while editorManager is null.
     */
    private void bindRoomData() {
        // Status "0" shows the pay bar with the formatted price; any other status hides it.
        if (TextUtils.equals(roomDetail.getStatus(), "0")) {
            mPayLl.setVisibility(View.VISIBLE);
            mPriceTv.setText(getString(R.string.global_price_unit, roomDetail.getPrice()));
        } else {
            mPayLl.setVisibility(View.GONE);
        }
        // Without a media URL, the player is hidden and a plain title bar showing the room title
        // takes its place.
        if (TextUtils.isEmpty(roomDetail.getMediaUrl())) {
            mPlayerLayout.setVisibility(View.GONE);
            mTitleHolderFl.setVisibility(View.VISIBLE);
            mTitleHolderTv.setText(roomDetail.getTitle());
        } else {
            mPlayerLayout.setVisibility(View.VISIBLE);
            mTitleHolderFl.setVisibility(View.GONE);
        }
        // Both holders get the new room before the like bar, editor and tabs are rebuilt from it.
        videoHolder.bindRoom(roomDetail);
        guessHolder.bindRoom(roomDetail);
        updateLikeTeamVisibility();

        // Intelligence mode switches the video holder's animation and removes the button that
        // would switch it back.
        if (intelligenceMode) {
            videoHolder.toggleAnimation();
            videoHolder.hideAnimButton();
        }
        setupEditor();

        setupTabs();

        // Called after the tabs exist, so the dialog opens over a built screen; it shows nothing
        // for non-match rooms or when a team is already liked.
        showTeamSelectDialog();

        // The related-rooms strip is set up only when an other-room title is present; otherwise
        // mOtherLayout keeps its layout visibility.
        if (!TextUtils.isEmpty(roomDetail.getOtherChatRoomTitle())) {
            mOtherLayout.setVisibility(View.VISIBLE);
            setupOtherRooms();
        }

        // 接收聊天室推送消息
        registerMuteReceiver();

        // Float tabs are built last and come from the secondary tab list.
        setupFloatTabs();
    }

    private void setupFloatTabs() {
        List<ChatRoomDetail.TabEntity> floatTabs = roomDetail.getTab2();
        // An empty list hides the floating container, but the menu object and its toggle button
        // are still created below.
        if (floatTabs.size() == 0) {
            mFloatLayout.setVisibility(View.GONE);
        }
        floatViewManager = new FloatingActionMenu();
        floatViewManager.init(this, mFloatLayout);
        for (ChatRoomDetail.TabEntity rec : floatTabs) {
            TextView textView = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.view_dk_float_text, mFloatLayout, false);
            String title = rec.getTitle();
            // Titles longer than two characters get a line break after the second character, so a
            // four-character title becomes two lines of two; titles of up to two characters stay
            // on one line.
            if (!TextUtils.isEmpty(title) && title.length() > 2) {
                StringBuilder builder = new StringBuilder(title);
                builder.insert(2, "\n");
                title = builder.toString();
            }

            textView.setText(title);
            // The tag carries the entity to tabClickListener, which opens it in the overlay.
            textView.setTag(rec);
            textView.setOnClickListener(tabClickListener);
            floatViewManager.addView(textView, rec);
        }
        Drawable normal = ContextCompat.getDrawable(this, R.drawable.score_icon_lb);
        Drawable selected = ContextCompat.getDrawable(this, R.drawable.score_icon_lb3);
        // The toggle button switches between the normal and selected icons as the menu opens and
        // closes.
        floatViewManager.addToggleButton(normal, selected);

    }

    /**
     * Labels show the raw counts followed by the people suffix, and the two bar views get layout
     * weights equal to each team's share; for example, 30 and 10 give weights of 0.75 and 0.25.
     */
    private void updateLikeRatio() {
        int hostCount = roomDetail.getHteamLikeCount();
        int againstCount = roomDetail.getAteamLikeCount();
        String hostLikeTeam = String.format(Locale.getDefault(), "%d人", hostCount);
        String againstLikeTeam = String.format(Locale.getDefault(), "%d人", againstCount);
        mLikeHostTeamTv.setText(hostLikeTeam);
        mLikeAgainstTeamTv.setText(againstLikeTeam);

        // 两队都为0时各占一半
        if (hostCount == 0 && againstCount == 0) {
            // Substituting one for each keeps the total at 2 rather than 0, so the weight division
            // below never divides by zero.
            hostCount = 1;
            againstCount = 1;
        }

        int total = hostCount + againstCount;
        // The casts need both bar views to sit inside a LinearLayout; setLayoutParams below
        // triggers the relayout with the new weights.
        LinearLayout.LayoutParams likeParam = (LinearLayout.LayoutParams) mHostRatioView.getLayoutParams();
        LinearLayout.LayoutParams unlikeParam = (LinearLayout.LayoutParams) mAgainstRatioView.getLayoutParams();
        likeParam.weight = (float) hostCount / (float) total;
        unlikeParam.weight = (float) againstCount / (float) total;

        mHostRatioView.setLayoutParams(likeParam);
        mAgainstRatioView.setLayoutParams(unlikeParam);
    }

    private void setupOtherRooms() {
        mOtherRecyclerView.setVisibility(View.VISIBLE);
        // The horizontal list shows the related rooms from roomDetail next to the current room's
        // title.
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mOtherChatRoomTv.setText(roomDetail.getTitle());
        List<ChatRoomDetail.OtherChatRoomEntity> otherRooms = roomDetail.getOtherChatRoom();
        otherRoomAdapter = new OtherChatRoomAdapter(this, otherRooms);
        mOtherRecyclerView.setAdapter(otherRoomAdapter);
        otherRoomAdapter.setListener(new OtherChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatRoomDetail.OtherChatRoomEntity entity, int position) {
                // Clicking a related room starts this same screen for that room's id through
                // createIntent.
                startActivity(createIntent(DKLiveActivity.this, entity.getChatRoomId()));
            }
        });

        mOtherChatRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the label's selected state; the list's visibility is not changed
                // here.
                mOtherChatRoomTv.setSelected(!mOtherChatRoomTv.isSelected());
            }
        });
    }

    /**
     * Builds one page per primary tab entity, choosing the fragment by tab id. Each case assigns a
     * fragment, and unknown ids fall back to a web page at the entity's URL.
     */
    private void setupTabs() {
        final List<ChatRoomDetail.TabEntity> tabs = roomDetail.getTab();
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = null;
            ChatRoomDetail.TabEntity entity = tabs.get(i);
            switch (entity.getId()) {
                // The live and chat pages both use the chat list fragment and differ only by the
                // last argument, 1 or 2. Each reports back through this activity's action
                // listener.
                case TAB_LIVE:
                    //直播
                    DkChatListFragment fragment1 = DkChatListFragment.newInstance(roomDetail.getHxChatRoom(), roomDetail.getMatchId(), roomDetail.getLiveid(), 1);
                    fragment1.setActionListener(this);
                    fragment = fragment1;
                    break;
                case TAB_CHAT:
                    //聊聊
                    DkChatListFragment fragment2 = DkChatListFragment.newInstance(roomDetail.getHxChatRoom(), roomDetail.getMatchId(), roomDetail.getLiveid(),2);
                    fragment2.setActionListener(this);
                    fragment = fragment2;
                    break;
                case TAB_REVIEW:
                    //点评
                    ReviewFragment reviewFragment = ReviewFragment.newInstance(roomDetail.getChatRoomId());
                    reviewFragment.setAdapterListener(this);
                    fragment = reviewFragment;
                    break;
                //最高评
                case TAB_HIGHEST_RATED:
                    fragment = HighestRatedFM.newInstance(roomDetail.getChatRoomId());
                    break;
                //专家推介
                case TAB_EXPERT_PROMOTION:
                    fragment = ExpertPromotionFragment.newInstance(roomDetail.getMatchId());
                    break;
                //免费推介
                case TAB_PRODUCT_FREE:
                    fragment = new ProductFreeV10Fragment();
                    break;
                //疯狂竞猜
                case TAB_CRAZY_GUESS:
                    // The target page, with the app's query appended, is URL-encoded as UTF-8 and
                    // added as the value of the login entry URL's parameter. UTF-8 is always
                    // supported on Java, so the catch is not expected to run.
                    String url = "https://portal.example/app/login.aspx?url=";
                    try {
                        url += URLEncoder.encode("https://portal.example/v.html#!/crazyGuess"
                                + AppHelper.buildUrlQuery(DKLiveActivity.this), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    fragment = WebViewFragment.newInstance(url, true);
                    break;
                //精算分析
                case TAB_ACTUARY:
                    fragment = MatchActuaryAnalyzeFragment.newInstance(roomDetail.getMatchId());
                    break;
                //推介
                case TAB_PROMOTION:
                    fragment = PromotionTabFragment.newInstance(roomDetail.getMatchId());
                    break;
                //竞猜
                case TAB_COMPETE:
                    // The fragment and its index i are kept so that the tab listener below can
                    // reload it when this position is selected.
                    competeFragment = CompeteMachFragment.newInstance(roomDetail.getLiveid(), roomDetail.getMatchId());
                    fragment = competeFragment;
                    competeTabIndex = i;
                    break;
                //聊天室
                case TAB_NEW_CHAT_ROOM:
                    fragment = NewChatRoomFragment.newInstance(1, roomDetail.getHxChatRoom());
                    break;
                //任务
                case TAB_TASK:
                    // The task page uses the room id from the intent or groupJson, not a field of
                    // roomDetail.
                    fragment = ChatTaskFragment.newInstance(String.valueOf(chatRoomId));
                    break;
                // 其它情况打开对应网页
                default:
                    fragment = WebViewFragment.newInstance(entity.getUrl(), true);
                    break;
            }
            if (fragment != null) {
                adapter.addFragment(fragment, entity.getTitle());
            }
        }
        // setupWithViewPager creates one tab per adapter page and takes its titles from the
        // adapter.
        mContentPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mContentPager);
        // An offscreen limit equal to the tab count keeps every page alive, so switching pages
        // does not recreate fragments.
        mContentPager.setOffscreenPageLimit(tabs.size());
        mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (editorManager == null) {
                    return;
                }
                // The editor bar is visible only on the first two positions, which setupTabs fills
                // in tab-list order.
                if (position == 0 || position == 1) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
                if (roomDetail != null) {
                    // The shared player is stopped on a page change unless its tag equals this
                    // room's audio URL, so only this room's audio survives a page switch.
                    if (!TextUtils.equals(IjkVideoPlayer.getInstance().getTag(), roomDetail.getAudioUrl())) {
                        IjkVideoPlayer.getInstance().stopPlayback();
                    }
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The compete page reloads its guess content both on selection and on reselection
                // of its tab.
                if (tab.getPosition() == competeTabIndex && competeFragment != null) {
                    competeFragment.reloadGuessFragment();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.logMessage("aaaa", "onTabReselected");
                if (tab.getPosition() == competeTabIndex && competeFragment != null) {
                    competeFragment.reloadGuessFragment();
                }
            }
        });
        // With more than one tab, the strip is shown and the header's minimum height is 84 dp;
        // with one tab or none, the strip is hidden and the minimum is 48 dp. The header collapses
        // down to this minimum.
        if (tabs.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
            int desiredHeight = DensityUtil.dip2px(this, 84);
            mHeaderLayout.setMinimumHeight(desiredHeight);
            customizeTabViews();
        } else {
            mTabLayout.setVisibility(View.GONE);
            int desiredHeight = DensityUtil.dip2px(this, 48);
            mHeaderLayout.setMinimumHeight(desiredHeight);
        }

    }

    /**
     * 定制Tab样式
     */
    private void customizeTabViews() {
        // Replaces each tab's view with an inflated custom layout that shows the same tab text.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(this)
                        .inflate(R.layout.item_recommend_tab_customer, mTabLayout, false);
                TextView titleTv = (TextView) tabView.findViewById(R.id.recommend_tab_tv);
                titleTv.setText(tab.getText());
                tab.setCustomView(tabView);
            }
        }
        // The mode is picked in a posted runnable, after the custom views have been set:
        // scrollable when shouldDelayChildPressedState returns true, fixed otherwise.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout.shouldDelayChildPressedState()) {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        });
    }

    private void updateLikeTeamVisibility() {
        // 如果不是赛事直播的话，那么是不需要展示点赞布局的
        if (roomDetail.isMatch()) {
            updateLikeRatio();
            mLikeTeamLayout.setVisibility(View.VISIBLE);
        } else {
            mLikeTeamLayout.setVisibility(View.GONE);
        }
    }

    private void setHeaderScrollFlags(boolean fullScroll) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mHeaderLayout.getLayoutParams();
        // With the full set of flags the header scrolls away with the content, stops at its
        // minimum height and snaps to fully open or collapsed. Enter-always without the scroll
        // flag leaves the header fixed.
        if (fullScroll) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        mHeaderLayout.setLayoutParams(layoutParams);
    }

    private void initTitleBar() {
        // Besides the title bar, this reads the intent extras, creates the view holders and red
        // packet manager, starts the detail request, and wires the video state, app bar offset and
        // prop list. loadRoomDetail is async, so its callback runs only after this method returns,
        // when the holders already exist.
        Intent intent = getIntent();
        chatRoomId = intent.getLongExtra(EXTRA_CHAT_ROOM_ID, 1);
        intelligenceMode = intent.getBooleanExtra(EXTRA_IS_INTELLIGENCE, false);
        if (groupJson != null) {
            try {
                chatRoomId = groupJson.getLong("chatRoomId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        marqueeHolder = new MarqueeController(this, mMarqueeLayout);
        videoHolder = new VideoPlayerHolder(this, mPlayerLayout);
        guessHolder = new DkGuessHolder(this, mChatLayout);
        newProductHolder = new NewProductBanner(this, mNewTjLayout);
        //初始化红包
        redPacketManager = new DkRedPacketManager(this, mRedPacketLayout);
        redPacketManager.setGrabMode(2);
        redPacketManager.setGrabIndex(1);

        loadRoomDetail();

        videoHolder.setStateListener(new VideoPlayerHolder.StateListener() {
            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                // The header may collapse only while the video is neither playing nor full screen;
                // starting playback also pauses any message audio player.
                setHeaderScrollFlags(!isPlaying && !videoHolder.isFullScreenMode());
                if (isPlaying && currentPlayer != null) {
                    currentPlayer.pause();
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                // Full screen hides the editor bar and the floating menu; the map icon shows only
                // when not full screen and the stored third entry's status is true.
                mBottomLayout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                if (redPage != null && redPage.getData() != null && redPage.getData().size() > 3) {
                    if (redPage.getData().get(2).isStatus() && !isFullScreen) {
                        mRedMapIv.setVisibility(View.VISIBLE);
                    } else {
                        mRedMapIv.setVisibility(View.GONE);
                    }
                } else {
                    mRedMapIv.setVisibility(View.GONE);
                }
                // Uses the same rule as onPlayStateChanged, evaluated with the new full-screen
                // state.
                setHeaderScrollFlags(!isFullScreen && !videoHolder.isPlaying());
                mFloatLayout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            }
        });

        //加载红包地图
        loadRedMapIcon();
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the header is fully expanded, so the compact top bar is
                // hidden.
                if (verticalOffset >= 0) {
                    mTopLayout.setVisibility(View.GONE);
                } else {
                    mTopLayout.setVisibility(View.VISIBLE);
                    //偏移到播放器高度返回1
                    float rate = (float) -verticalOffset / (mHeaderLayout.getHeight() - ViewSizeUtil.dipToPx(DKLiveActivity.this, 90));
                    mTopLayout.setAlpha(rate);
                }
            }
        });

        initPropList();
    }

    private void setupEditor() {
        // Built from the current room each time the details load, so the editor always targets the
        // latest chat id, role, live id, level and room id.
        editorManager = new DKChatEditorManager(this, mBottomLayout,
                roomDetail.getHxChatRoom(), roomDetail.getRoleStr(),
                roomDetail.getLiveid(), roomDetail.getChatLevel(),
                roomDetail.getChatRoomId());
    }

    private void registerMuteReceiver() {
        // Unregisters any earlier dispatcher first, because each room reload calls this again and
        // only the newest one should be live.
        if (chatSession != null) {
            chatSession.unregister();
        }
        chatSession = new MessageDispatcher();
        // Handler bound to the room's chat id; each payload that has message data is passed to
        // handleSocketMessage, and one without it is only logged.
        GroupMsgHandler handler = new GroupMsgHandler(roomDetail.getHxChatRoom(), new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                MessageData messageData = data.getMessageData();
                if (messageData == null) {
                    LogUtil.logMessage("aaa", "messageData is null");
                } else {
                    handleSocketMessage(messageData);
                }
            }
        });
        chatSession.addHandler(handler);
        ChatManager.getInstance().addDispatcher(chatSession);
        // Also registers the membership listener that rejoins the room when the current user is
        // dropped.
        joinChatRoom();

    }

    private void initPropList() {
        propMessages = new ArrayList<>();
        propAdapter = new LoadMoreDelegationAdapter(false, null);
        propAdapter.delegatesManager.addDelegate(new PropDisplayItemDelegate());
        propAdapter.delegatesManager.addDelegate(new VisitorDelegate());
        // A reversed layout draws index 0, the newest message, at the bottom, and vertical
        // scrolling is disabled so the overlay does not take scroll gestures.
        mPropRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPropRv.setAdapter(propAdapter);
    }

    private void joinChatRoom() {
        // The listener is created only once and keeps a weak reference back to this activity.
        if (chatRoomListener == null) {
            chatRoomListener = new ChatRoomEventListener(this);
        }
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
    }

    private void loadRoomDetail() {
        // The progress dialog is closed when the response arrives, whether or not it has an error;
        // an error only shows its message, and roomDetail stays unchanged.
        showProgressDialog();
        chatRoomApi.loadChatRoomDetail(String.valueOf(chatRoomId), new ResponseCallback<ChatRoomDetail.DataEntity>() {
            @Override
            public void onResult(ApiResponse<ChatRoomDetail.DataEntity> response) {
                dismissProgressDialog();
                if (response.hasError()) {
                    showToast(response.getMessage());
                } else {
                    // A successful load rebinds the whole screen, fetches the red packet counts,
                    // and sends the entry notice after a one-second delay.
                    roomDetail = response.getData();
                    bindRoomData();
                    loadRedPacketInfo();
                    //延迟发送
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendEnterInfo();
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onReload() {
        // A reload request from a child is answered by sharing the video.
        videoHolder.share();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the editor bar, when the focused view is an edit text and the
        // touch lies outside its bounds, the keyboard is hidden and focus cleared. The event still
        // reaches super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (!isTouchInBottomLayout(ev) && isTouchInEditText(v, ev)) {
                if (editorManager != null) {
                    editorManager.hideKeyboard();
                    editorManager.clearEditFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 reloads the room once the login is valid; the editor and video holder
        // then get every result as well.
        if (1 == requestCode && AppHelper.isLoginValid()) {
            loadRoomDetail();
        }
        if (editorManager != null) {
            editorManager.handleActivityResult(requestCode, resultCode, data);
        }
        if (videoHolder != null) {
            videoHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the video is full screen, back only leaves full screen; otherwise the default back
        // handling runs.
        if (videoHolder != null) {
            if (videoHolder.exitFullScreenIfNeeded()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.dk_live_red_packet_map_iv,//红包地图
            R.id.dk_live_top_back_iv, R.id.dk_live_top_title_tv, R.id.title_holder_iv,//返回
            R.id.dk_live_top_share_iv, R.id.title_holder_share_iv, R.id.love_btn,//视频分享
            R.id.pay_nav_iv, R.id.pay_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dk_live_red_packet_map_iv://跳转到红包地图
                // Leaves when the map list is missing or too short for the third entry; the icon
                // itself only shows when the list has more than three entries.
                if (redPage == null || redPage.getData().size() < 3) {
                    return;
                }
                Intent mapIntent = new Intent(this, MyWebViewActivity.class);
                mapIntent.putExtra(MyWebViewActivity.EXTRA_TITLE, redPage.getData().get(2).getTitle());
                mapIntent.putExtra(MyWebViewActivity.EXTRA_URL, redPage.getData().get(2).getUrl());
                startActivity(mapIntent);
                break;
            case R.id.dk_live_top_title_tv:
                // Tapping the compact title expands the header and later pauses the audio.
                expandHeaderAndPause();
                break;
            case R.id.title_holder_iv:
            case R.id.dk_live_top_back_iv:
                onBackPressed();
                break;
            case R.id.title_holder_share_iv:
            case R.id.dk_live_top_share_iv:
                videoHolder.share();
                break;
            case R.id.love_btn:
                // The like button sends a heartbeat rather than a like.
                sendHeartbeat();
                break;
            case R.id.pay_ll:
                // Paying needs room data and a passing login check; the pay helper then shows the
                // price prompt for this room.
                if (roomDetail == null) {
                    return;
                }
                if (!AppHelper.checkLoginOrRedirect(this)) {
                    return;
                }
                payHelper.showWatchPayTips(this, roomDetail.getChatRoomId(), roomDetail.getPrice());
                break;
            case R.id.pay_nav_iv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dklive);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        setStatusBarVisible(false);
        // The API and pay helper must exist before initTitleBar, because it starts loadRoomDetail,
        // and payment results come back through onPaySuccess.
        chatRoomApi = new DkChatRoomApi(this);
        payHelper = new PayManager(this);
        payHelper.setResultListener(this);
        initTitleBar();
        // The colors are resolved after initTitleBar; they are read only by tab callbacks, which
        // run later.
        textColorNormal = ContextCompat.getColor(this, R.color.text_color_2);
        indicatorColorSelected = ContextCompat.getColor(this, R.color.transparent);
        indicatorColor = ContextCompat.getColor(this, R.color.main_color);
        // Fills the overlay container; openTabFragment switches fragments through it.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.dk_live_content2_layout);

        // The network receiver and the EventBus registration made here are both undone in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logMessage("aaa", "dk live on destroy");
        if (liveTimer != null) {
            liveTimer.destroy();
        }
        // newProductHolder is created in initTitleBar, which onCreate always runs, so it is
        // non-null here.
        newProductHolder.cancelCountdown();
        if (roomDetail != null) {
            // The exiting flag is set before leaving the room, so the exit callback does not
            // rejoin.
            exiting = true;
            ChatManager.leaveRoom(roomDetail.getHxChatRoom());
        }
        if (chatSession != null) {
            chatSession.unregister();
        }
        if (redPacketManager != null) {
            redPacketManager.cancelRequests();
        }
        if (chatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        }
        // Stops the shared player and releases the video holder as the last steps.
        IjkVideoPlayer.getInstance().stopPlayback();
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        videoHolder.release2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go straight to the video holder.
        videoHolder.onPauseHolder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoHolder.onResumeHolder();
    }

    private void showPropMessage(final MessageData message) {
        // Inserts the message at the head so it shows at the bottom of the reversed list, then
        // removes that same object after 3000 ms. For example, three props within 3 s stack newest
        // at the bottom, and each disappears 3 s after it arrived.
        propMessages.add(0, message);
        propAdapter.setItems(propMessages);
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check makes the delayed removal a no-op if the message is already gone; the
                // list is reset either way.
                if (propMessages.contains(message)) {
                    propMessages.remove(message);
                }
                propAdapter.setItems(propMessages);
            }
        }, 3000);

    }

    /**
     * 给球队点赞
     *
     * @param isHostTeam 是否给主场点赞
     */
    private void likeTeam(boolean isHostTeam) {
        // Picks the home or away team id and sends it with the media id as query parameters.
        final int teamId = isHostTeam ? roomDetail.getHteamId() : roomDetail.getAteamId();
        String likeUrl = ApiUrls.PhpTeamPointLikeUrl + "?teamId=" + teamId + "&liveId=" + roomDetail.getMediaId();
        LogUtil.logMessage("aaa", "球队点赞url:" + likeUrl);
        httpUtil.get(likeUrl, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog covers the request from start to finish, and the server's
                // message is shown as a toast on success.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    return;
                }
                showToast(model.getMsg());
            }
        });

    }

    @Override
    public void onMessageSent(MessageData messageData) {
        // A message sent from a child chat view is quoted into the editor.
        if (editorManager != null) {
            editorManager.quoteMessage(messageData);
        }
    }

    @Override
    public void onResult(String text) {
        // Non-empty text from the result callback is appended to the video; empty or null text is
        // ignored.
        if (!TextUtils.isEmpty(text)) {
            videoHolder.appendVideo(text);
        }
    }

    private void showMarquee(MessageData data) {
        marqueeHolder.showMessage(data);
    }

    private void handleSocketMessage(MessageData messageData) {
        LogUtil.logMessage("aaa", "有消息推送了");
        // Chat and main room messages are first checked against lastMsgId and forwarded to the
        // video; DK push messages go on to the checks below; every other sign is dropped.
        ExtData extData = messageData.getExtData();
        if (extData.getSign() == ExtData.SIGN_DK_CHAT_ROOM || extData.getSign() == ExtData.SIGN_DK_MAIN_ROOM) {
            if (TextUtils.equals(messageData.getMsg_id(), lastMsgId)) {
                return;
            }
            // The id is stored here for chat and main room messages, so for them the later
            // lastMsgId check always matches and the kind-specific block below is skipped.
            lastMsgId = messageData.getMsg_id();
            videoHolder.onChatMessage(messageData);
        } else if (extData.getSign() != ExtData.SIGN_DK_PUSH) {
            return;
        }
        // Score and red packet count updates are applied before the duplicate check, so a repeated
        // push with the same id still updates them.
        if (extData.getKind() == ExtData.KIND_MATCH_SCORE) {
            LogUtil.logMessage("aaa", "比分推送");
            videoHolder.showMatchStatus(extData.getScore());
        } else if (extData.getKind() == ExtData.KIND_RED_COUNT) {
            LogUtil.logMessage("aaa", "红包统计推送");
            if (videoHolder != null) {
                videoHolder.setRedPacketInfo(String.valueOf(extData.getNumber()), String.valueOf(extData.getTotal()));
            }
        }
        // Below this check, each message id is handled only once in a row; the id is recorded
        // before its kind is handled.
        if (!TextUtils.equals(lastMsgId, messageData.getMsg_id())) {
            lastMsgId = messageData.getMsg_id();
            if (extData.getKind() == ExtData.KIND_GUESS_QUESTION) {
                LogUtil.logMessage("aaa", "竞猜问题推送");
                long currentTime = System.currentTimeMillis() / 1000;
                // Guess questions are shown only when the message timestamp, in seconds, is within
                // 60 s of the device clock in either direction; for example, if now is 1000,
                // timestamp 950 shows the question and 930 drops it.
                if (Math.abs(messageData.getTimestamp() - currentTime) < 60) {
                    guessHolder.showQuestion(extData.getQuestion());
                    videoHolder.onQuestion(extData.getQuestion());
                    // Besides the guess holder and the video, other listeners learn of the
                    // question through EventBus.
                    EventBus.getDefault().post(new DkGuessEvent(extData.getQuestion()));
                }
            } else if (extData.getKind() == ExtData.KIND_PROP) {
                LogUtil.logMessage("aaa", "道具来了");
                showPropMessage(messageData);
            } else if (extData.getKind() == ExtData.KIND_USER_JOIN) {
                PushVisitorUser user = extData.getUser();
                // Join notices appear in the prop overlay only for users whose level converts to
                // more than 11.
                if (user != null && NumberUtils.toInt(user.getUserLevel()) > 11) {
                    showPropMessage(messageData);
                }
            } else if (extData.getKind() == ExtData.KIND_MARQUEE) {
                showMarquee(messageData);
            } else if (extData.getKind() == ExtData.KIND_NEW_TJ) {
                if (extData.getProduct() != null) {
                    LogUtil.logMessage("aaa", "新推介来了");
                    newProductHolder.show(extData.getProduct());
                }
            } else if (extData.getKind() == ExtData.KIND_LOVE) {
                // A love push adds one heart animation to the like button.
                mPeriscopeLayout.addHeart();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel model) {
        // Only new product notices whose match id equals this room's match show the banner, and
        // only after the room data has loaded.
        if ("newTjAction".equals(model.getAction())) {
            if (model.getSendMsgData() != null && model.getSendMsgData().getMessageData() != null) {
                ExtData extData = model.getSendMsgData().getMessageData().getExtData();
                PushNewProduct product = extData.getProduct();
                if (product != null && roomDetail != null) {
                    if (TextUtils.equals(product.getMatchId(), roomDetail.getMatchId())) {
                        newProductHolder.show(extData.getProduct());
                    }
                }
            }
        }
    }

    //判断点击位置是否在输入框之外
    public boolean isTouchInEditText(View v, MotionEvent ev) {
        // Returns true only when the given view is an edit text and the touch falls strictly
        // outside its window rectangle; for a null view or any other view type, it returns false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons treat a touch exactly on an edge as outside.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    //判断点击的是否底部布局
    public boolean isTouchInBottomLayout(MotionEvent event) {
        // The bottom bar's rectangle comes from its screen position and measured size, and its
        // edges count as inside.
        int left, top, right, bottom;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int[] location = new int[2];
        mBottomLayout.getLocationOnScreen(location);
        left = location[0];
        top = location[1];
        right = left + mBottomLayout.getMeasuredWidth();
        bottom = top + mBottomLayout.getMeasuredHeight();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }
        return false;
    }

    private void openTabFragment(ChatRoomDetail.TabEntity entity) {
        // The overlay hides the editor bar; a pager tab selection shows it again for positions 0
        // and 1.
        mBottomLayout.setVisibility(View.GONE);
        String matchId = roomDetail.getMatchId();
        String hxChatRoom = roomDetail.getHxChatRoom();
        Class cls;
        Bundle args = new Bundle();
        // Maps the float tab id to a fragment class and its arguments; as in setupTabs, unknown
        // ids fall back to a web page at the entity's URL.
        switch (entity.getId()) {
            //主场
            case TAB_LIVE:
                cls = DKMainRoomFragment.class;
                args.putString(DKMainRoomFragment.PARAMS_CHAT_ROOM_ID, hxChatRoom);
                break;
            //聊聊
            case TAB_CHAT:
                cls = DKChatRoomFragment.class;
                args.putString(DKChatRoomFragment.PARAM_CHAT_ROOM_ID, hxChatRoom);
                break;
            //点评
            case TAB_REVIEW:
                cls = ReviewFragment.class;
                args.putString(ReviewFragment.CHAT_ROOM_ID, roomDetail.getChatRoomId());
                break;
            case TAB_HIGHEST_RATED:
                //最高评
                cls = HighestRatedFM.class;
                args.putString(HighestRatedFM.CHAT_ROOM_ID, roomDetail.getChatRoomId());
                break;
            //专家推介
            case TAB_EXPERT_PROMOTION:
                cls = ExpertPromotionFragment.class;
                args.putString(ExpertPromotionFragment.MATCH_ID, matchId);
                args.putBoolean(ExpertPromotionFragment.IS_VIEW_PAGER, false);
                args.putBoolean(ExpertPromotionFragment.ENABLE_REFRESH, false);
                break;
            case TAB_CRAZY_GUESS://疯狂竞猜
                cls = WebViewFragment.class;
                String url = "https://portal.example/app/login.aspx?url=";
                try {
                    url += URLEncoder.encode("https://portal.example/v.html#!/crazyGuess" + AppHelper.buildUrlQuery(this), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                args.putString(WebViewFragment.PARAMS_URL, url);
                args.putBoolean(WebViewFragment.PARAMS_IS_VP, false);
                break;
            //推介
            case TAB_PROMOTION:
                cls = MasterPromotionFragment.class;
                args.putString(MasterPromotionFragment.MATCH_ID_KEY, matchId);
                args.putBoolean(MasterPromotionFragment.IS_VIEW_PAGER_KEY, false);
                args.putBoolean(MasterPromotionFragment.ENABLE_REFRESH_KEY, false);
                break;
            //精算分析
            case TAB_ACTUARY:
                cls = MatchActuaryAnalyzeFragment.class;
                args.putString("params_match_id", matchId);
                args.putBoolean(MatchActuaryAnalyzeFragment.IS_VIEW_PAGER_KEY, false);
                break;
            //聊天室
            case TAB_NEW_CHAT_ROOM:
                cls = NewChatRoomFragment.class;
                args.putInt(NewChatRoomFragment.TYPE_KEY, 1);
                args.putString(NewChatRoomFragment.ROOM_ID_KEY, roomDetail.getHxChatRoom());
                break;
            default:
                cls = WebViewFragment.class;
                args.putString(WebViewFragment.PARAMS_URL, entity.getUrl());
                args.putBoolean(WebViewFragment.PARAMS_IS_VP, false);
                break;
        }

        // The tag joins the class name and the tab id, so two entries that share a class but have
        // different ids keep separate fragments.
        Fragment content2 = fragmentSwitcher.switchTo(cls, cls.getName() + entity.getId(), args);

        // 主场页面的消息回调
        if (content2 instanceof DKMainRoomFragment) {
            ((DKMainRoomFragment) content2).setChatListener(this);
        }

        // 聊天室页面的消息回调
        if (content2 instanceof DKChatRoomFragment) {
            ((DKChatRoomFragment) content2).setChatActionListener(this);
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productInfoItem) {
        //通知支付成功
        EventBus.getDefault().post(new DkPayEvent());
        // 刷新房间信息
        loadRoomDetail();
    }

    private void onMemberExited2(String roomId, String roomName, String participant) {
        // Does nothing while exiting or before the room's chat id is known.
        if (exiting || roomDetail == null || TextUtils.isEmpty(roomDetail.getHxChatRoom())) {
            return;
        }
        User user = UserManager.getInstance().getUser(this);
        // Rejoins only when the exit concerns this room and the participant is the current user's
        // chat name.
        if (TextUtils.equals(roomDetail.getHxChatRoom(), roomId)
                && TextUtils.equals(participant, user.getHxName())) {
            ChatManager.joinRoom(roomDetail.getHxChatRoom());
        }
    }

    @Override
    public void onMessageReceived(boolean playing, MediaPlayerWrapper player, MessageData data) {
        // Keeps the child's player so later video playback or a header expand can pause it, and
        // pauses the video so two sources do not play at once.
        currentPlayer = player;
        //暂停视频播放
        if (videoHolder != null) {
            videoHolder.onPauseHolder();
        }
    }

    /**
     * 媒体播放事件为1或3时暂停视频播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayEvent(MediaPlayEvent event) {
        if (videoHolder == null)
            return;
        // Only pause and stop events pause the video; any other event is ignored.
        switch (event.getEvent()) {
            case MediaPlayEvent.EVENT_PAUSE:
            case MediaPlayEvent.EVENT_STOP:
                videoHolder.onPauseHolder();
                break;
        }
    }

    /**
     * Chat SDK room listener that keeps the activity only through a weak reference, so registering
     * it with the SDK does not by itself keep the activity reachable.
     */
    private static class ChatRoomEventListener extends ChatRoomChangeAdapter {

        private WeakReference<DKLiveActivity> activityRef;

        public ChatRoomEventListener(DKLiveActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {

        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            // Callbacks are dropped once the activity is gone or finishing.
            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            activityRef.get().onMemberExited2(roomId, roomName, participant);
        }

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }
    }

    /**
     * Resumes video playback when a Wi-Fi or mobile connection becomes connected and available;
     * other connection types and disconnects change nothing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    if (NetworkInfo.State.CONNECTED == state && networkInfo.isAvailable()) {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                videoHolder.resumePlayback();
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                                videoHolder.resumePlayback();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Opens the screen for a room with intelligence mode off.
     */
    public static Intent createIntent(Context context, long chatRoomId) {
        return createIntent(context, chatRoomId, false);
    }

    /**
     * Puts the room id and the mode flag into the extras that initTitleBar reads.
     */
    public static Intent createIntent(Context context, long chatRoomId, boolean isIntelligence) {
        Intent intent = new Intent(context, DKLiveActivity.class);
        intent.putExtra(EXTRA_CHAT_ROOM_ID, chatRoomId);
        intent.putExtra(EXTRA_IS_INTELLIGENCE, isIntelligence);
        return intent;
    }
}
