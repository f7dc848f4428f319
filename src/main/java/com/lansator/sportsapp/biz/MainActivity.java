/*
 * Runs the app's main screen: a bottom tab bar whose four tabs each swap a fragment into one
 * content container, a title bar whose icons and labels are reset per channel, and a drag-open
 * side drawer showing the signed-in member's profile, grade and balances. onCreate binds the
 * views, registers for EventBus and chat-room events, schedules an update check, loads the goods
 * banner and the red-packet map, and replays a click on the home tab so a fragment is shown at
 * start. Tab clicks go through onClick, which calls applyChannel to restyle the header, switchTab
 * and replaceFragment to show the fragment, and markTabShown to open promotional pages once per
 * tab. Member data lives in the shared UserSession: refreshUserInfo reloads it from the server and
 * onRefresh redraws the drawer from it. Other screens steer this one through the static handler
 * codes, launch intents carrying PARAMS_CLICK_ID, and EventBus events.
 */
package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.common.im.listener.ChatRoomChangeAdapter;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.adapter.DialogMenuAdapter;
import com.lansator.sportsapp.adapter.MenuAdapter;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.fragment.BoleLiveFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.GameCenterFragment;
import com.lansator.sportsapp.biz.bstpage.FinancialCenterActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.sportsapp.biz.homepage.fragment.HomePageFM;
import com.lansator.sportsapp.biz.promotionpage.RecommendFragment;
import com.lansator.sportsapp.biz.usercenter.UserAccountActivity;
import com.lansator.sportsapp.biz.usercenter.SearchActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.DialogItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.DrawerState;
import com.lansator.sportsapp.model.evbus.HomeSwitch;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchData;
import com.lansator.sportsapp.model.evbus.NotificationHome;
import com.lansator.sportsapp.model.evbus.ReceiveMessageNoteEvent;
import com.lansator.sportsapp.model.evbus.SwitchTabEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.socket.AppBroadcastModel;
import com.lansator.sportsapp.service.BstMainService;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.DragLayoutViewPager;
import com.lansator.sportsapp.widget.MainContentLayout;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.update.ApkUpdater;
import com.lansator.utils.Router;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 主界面
 */
@Deprecated
public class MainActivity extends AbstractActivity implements MenuAdapter.RefreshListener, OnClickListener {
	/**
	 * Request codes matched in onActivityResult; of these, this class itself starts only
	 * REQUEST_FINANCIAL_CENTER, and results for the others arrive from whatever started them.
	 */
	public static final int REQUEST_CODE_1 = 1;
	public static final int REQUEST_NEWS_FILTER = 2;
	public static final int REQUEST_FINANCIAL_CENTER= 3; //财务中心
	public static final int REQUEST_CODE_10 = 10;
	public static final int REQUEST_CODE_11 = 11;
	/**
	 * The league filter's extras are read only when its result code equals RESULT_LEAGUE_FILTER;
	 * any other result code for this request is ignored.
	 */
	public static final int REQUEST_LEAGUE_FILTER = 1003;
	public static final int RESULT_LEAGUE_FILTER = 1012;

	/**
	 * Sub-tab indices of the home news page, compared with newsIndex in applyChannel, the spinner
	 * click branch and updateTitleByNewsIndex.
	 */
	public static final int NEWS_TAB_0 = 0;
	public static final int NEWS_TAB_1 = 1;
	public static final int NEWS_TAB_2 = 2;
	public static final int NEWS_TAB_3 = 3;
	public static final int NEWS_TAB_4 = 4;

	/**
	 * Channel values stored in channel by applyChannel; createLaunchIntent maps each to the view
	 * id of its bottom tab.
	 */
	public static final int CHANNEL_HOME = 0;
	public static final int CHANNEL_LIVE = 1;
	public static final int CHANNEL_PROMOTION = 2;
	public static final int CHANNEL_CATTLE = 3;
	private static final String TAG = "MainActivity";
	/**
	 * Balance text written by the signed-in branch of onRefresh from the sports or dfw account,
	 * depending on AppConfig.loginAccountType; the score-layout click parses it as a double, so it
	 * must hold a number by then.
	 */
	String sportsAmount = "";

    /**
     * One flag per bottom tab, indexed by tab number minus one (tab 1 is index 0); markTabShown
     * clears a flag after its first use, so each page opens at most once per tab for this activity
     * instance.
     */
    private boolean[] tabShown = {true, true, true, true};
	private boolean bstLoaded = false;
	private boolean[] webActionShown = {true, true, true, true};

	public static String bstActivityTag = "BstActivtiy";
	/**
	 * The bottom tab view currently marked selected; switchTab compares the clicked view with it
	 * to ignore a repeat click on the same tab.
	 */
	private View selectedTabView;
	/**
	 * Static so code without a reference to this activity can post to it; each onCreate replaces
	 * it, and every message's what value is passed to jumpByCode.
	 */
	public static Handler handler;
	/**跳转的点击控件Id参数*/
	public static final String PARAMS_CLICK_ID = "params_click_id";
	/**
	 * Set by the tab branches of onClick as 0 home, 1 promotion, 2 live, 3 cattle, which is not
	 * the CHANNEL_ numbering (CHANNEL_PROMOTION is 2, CHANNEL_LIVE is 1).
	 */
	private int bottomTabIndex;

	/** 侧滑菜单关闭后是否切换首页 */
	boolean pendingHomeSwitch;

	/**
	 * Inflated once in onCreate and handed to each showMainMenuPopup call, so the popups reuse one
	 * view.
	 */
	View popupView;
	private int[] tabIcons = {
			R.drawable.home_page_selector,
			R.drawable.bolo_page_selector,
			R.drawable.trans_bg,
			R.drawable.bst_page_selector,
			R.drawable.cattle_page_selector};
	/**
	 * Indexed by grade minus one in onRefresh: grade 1 gives the first name and grade 5 the last;
	 * grades 3 and 4 map to the same name.
	 */
	private String[] memberLevelNames = {"体验级", "会员级", "VIP级", "VIP级", "白金级"};
	@BindView(R.id.iv_goods)
	ImageView ivGoods;

	@BindView(R.id.tv_promotion) TextView tv_promotion;
	@BindView(R.id.tv_username) TextView tv_username;
	@BindView(R.id.img_v) ImageView img_v;
	@BindView(R.id.member_name) TextView member_name;
	@BindView(R.id.member_dj) TextView member_dj;
	@BindView(R.id.member_money) TextView member_money;
	@BindView(R.id.member_goldmoney) TextView member_goldmoney;
	@BindView(R.id.tv_id) TextView tv_id;
	@BindView(R.id.li_member_dj_layout) LinearLayout li_member_dj_layout;

	//左侧滑
	@BindView(R.id.drawer_layout) DragLayoutViewPager drawerLayout;

	@BindView(R.id.li_promotion) LinearLayout li_promotion;

	@BindView(R.id.ib_login) CircleImageView ib_login;
	/**
	 * Shows the same avatar as ib_login; onRefresh sets both images and both fallback backgrounds
	 * together.
	 */
	@BindView(2131429686) CircleImageView ivUser;

	@BindView(R.id.tv_chane_data) TextView tv_chane_data;
	@BindView(R.id.tv_phone) TextView tv_phone;//免费热线
	@BindView(R.id.tv_www) TextView tv_www;//官网
	@BindView(R.id.tv_version) TextView tv_version;//版本号
	@BindView(R.id.home_title_name) TextView home_title_name;//栏目名字
	@BindView(R.id.iv_create_evvevel) ImageView ivCreateEvvevel;

	/**
	 * Shows the unread message count; onRefresh shows it, mNewMsgView and mFinancialNewIv only
	 * when that count is non-empty and not "0".
	 */
	@BindView(2131430415) TextView msgNumberTv;
	@BindView(2131429271) View mNewMsgView;
	@BindView(R.id.iv_title_icon) ImageView ivTitleIcon;
	@BindView(R.id.iv_title_sec_icon) ImageView ivTitleSecIcon;
	@BindView(R.id.li_picker_view) LinearLayout liPickerView;
	@BindView(R.id.spinnerid) LinearLayout spinner;
	@BindView(R.id.iv_date) ImageView ivDate;
	@BindView(2131427368) MainContentLayout mainContent;
	@BindView(2131429266) LinearLayout liveTitleLayout;
	@BindView(R.id.home_title_live_tv) TextView titleLiveTv;
	@BindView(R.id.home_title_ask_tv) TextView titleAskTv;
	@BindView(R.id.view_is) View view_is;
	@BindView(R.id.home_user) LinearLayout home_user;
	@BindView(R.id.home_score_layout) LinearLayout mScoreLayout;
	@BindView(R.id.home_score_tv) TextView mScoreTv;

	@BindView(2131429223) GifImageView mFinancialNewIv;

	/**
	 * Shown by onRefresh when the user has a prize; applyChannel hides it for the home, live and
	 * promotion channels, and the cattle channel leaves it as it was.
	 */
	@BindView(R.id.sing_iv) View mSigView;

	@BindView(R.id.title_layout)
	RelativeLayout titleLayout;

	/**
	 * Starting value only; the home-tab click replayed in onCreate overwrites it through
	 * applyChannel.
	 */
	private int channel = AppConfig.defaultChannel;
	private View menuView;
	/**
	 * Last league filter returned by the filter screen in onActivityResult; both id strings are
	 * passed back into showMainMenuPopup so the popup opens with the current selection.
	 */
	private String leagueIds = "";
	private String areaIds = "";
	private int lotteryType = 0;
	private int matchIndex = 0;
	/**
	 * Current home news sub-tab, written by updateTitleByNewsIndex; applyChannel and the spinner
	 * click read it to decide what the title-bar spinner does.
	 */
	private int newsIndex = 0;
	private int lastChannel = 0;
	private int lastMatchIndex = 0;

	/**
	 * Stays null until loadRedPage's request succeeds; getRedPageOrDefault, applyChannel and the
	 * spinner click each check for null before reading it.
	 */
	RedPage redPage;
	/**
	 * 大咖在线的头部按钮
	 * 1 大咖聊
	 * 2 约问
	 */
	private int titleTab = BoleLiveFragment.TAB_REAL_LIVE;

	/**
	 * Registered in onCreate and removed in onDestroy; of its callbacks, only a member leaving a
	 * room leads to action, through handleMemberExited.
	 */
	private EMChatRoomChangeListener chatRoomListener = new ChatRoomChangeAdapter() {
		@Override
		public void onChatRoomDestroyed(String s, String s1) {

		}

		@Override
		public void onMemberJoined(String roomId, String participant) {
			LogUtil.logMessage(TAG, "onMemberJoined,roomId=" + roomId + "--userName=" + participant);

		}

		@Override
		public void onMemberExited(String roomId, String roomName, String participant) {
			LogUtil.logMessage(TAG, "onMemberExited,roomId=" + roomId + "--userName=" + participant);
			handleMemberExited(roomId, participant);

		}
	};

    /**
     * 检测应用版本
     */
    private void checkAppVersion() {
        // The response is parsed into the shared UserSession.appVersion; when nothing is parsed
        // the result is null and the update check is skipped.
        String url = ApiUrls.AppSystemGetAppVersionUrl + "?brandId=0";
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                UserSession.appVersion = JsonHelper.parseObjectQuietly(content, AppVersion.class);
                if (UserSession.appVersion != null) {
                    showStartupDialog();
                }
            }
        });
    }

    /**
	 * 选中大咖聊标题
	 */
	private void selectLiveTitle()
	{
		// Called from onCreate so the live header starts with the first tab selected, matching
		// titleTab's default of TAB_REAL_LIVE.
		titleLiveTv.setSelected(true);
		titleAskTv.setSelected(false);
	}

	/** 注册聊天室监听 */
	private void registerChatRoomListener() {
		EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
	}

	/**
	 * 加载红包地图数据
	 */
	private void loadRedPage(){
		// onCreate calls this after the replayed home click, so that first applyChannel sees a
		// null redPage; the red-packet icon can appear only on a later applyChannel for the home
		// channel.
		String url = ApiUrls.DataRedpacketGetRedMapUrl;
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// Assigns whatever the parse returns, so a response that cannot be parsed can set
				// redPage back to null.
				redPage = JsonHelper.parseObjectQuietly(content, RedPage.class);
			}
		});
	}

	private void initDrawer() {
		// mainContent is given the drawer so it can pass its drags on; this has to run before any
		// drag reaches the content.
		mainContent.setDragLayout(drawerLayout);
		drawerLayout.setOnLayoutDragingListener(new DragLayoutViewPager.OnLayoutDragListener() {
			@Override
			public void onDrag(float percent) {
				// Fades the avatar button and the new-message badge as the drawer opens: percent 0
				// (closed) gives alpha 1, 0.5 gives 0.5, fully open gives 0.
				com.nineoldandroids.view.ViewHelper.setAlpha(home_user, 1 - percent);
				com.nineoldandroids.view.ViewHelper.setAlpha(mNewMsgView, 1 - percent);
			}

			@Override
			public void onClose() {
				EventBus.getDefault().post(new DrawerState(false));
				// pendingHomeSwitch is set by the goods image click; HomeSwitch is posted only
				// once the drawer has finished closing, and the flag is cleared first so a later
				// close does not post it again.
				if(pendingHomeSwitch){
					pendingHomeSwitch = false;
					EventBus.getDefault().post(new HomeSwitch(true));
				}
			}

			@Override
			public void onOpen() {
				EventBus.getDefault().post(new DrawerState(true));
			}
		});

		home_user.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.open();
			}
		});
	}

	private void bindTabClicks() {
		// Only these four bottom tabs are wired here; each routes to this activity's onClick,
		// which tells them apart by view id.
		findViewById(R.id.tv_home_bottom).setOnClickListener(this);
		findViewById(R.id.tv_live).setOnClickListener(this);
		findViewById(R.id.tv_but_promotion).setOnClickListener(this);
		findViewById(R.id.tv_cattle).setOnClickListener(this);
	}

	private void updateScoreLayout() {
		// The score bar is visible only when the login is valid and the game-center fragment is
		// current; onResume calls this on each return to the screen.
		if (AppHelper.isLoginValid() && currentFragment instanceof GameCenterFragment) {
			mScoreLayout.setVisibility(View.VISIBLE);
		} else {
			mScoreLayout.setVisibility(View.GONE);
		}
	}

    /**
     * 加载商品栏
     */
    private void loadGoodsBanner() {
		// openActivity, inherited, runs with tab 0 before the null check; the goods image is then
		// hidden when there is no activity object or its mall image address is empty.
		openActivity(UserSession.bstActivity, 0);
		if (UserSession.bstActivity == null || AbStrUtil.isEmpty(UserSession.bstActivity.getMallImgUrl())) {
			ivGoods.setVisibility(View.GONE);
		} else {
			LogUtil.logMessage("aaaa", "图片链接》》" + UserSession.bstActivity.getMallImgUrl());
			ivGoods.setVisibility(View.VISIBLE);
			imageLoader.displayImage(UserSession.bstActivity.getMallImgUrl(), ivGoods);
		}
	}
	
	/**
	 * 检测版本是否需要更新
	 */
	@SuppressLint("HandlerLeak")
	private void showStartupDialog() {
		// This local handler hides the static field of the same name and only receives ApkUpdater
		// result codes; of these, a declined forced update finishes this activity, and no version
		// info or up-to-date do nothing.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case ApkUpdater.NO_VERSION_INFO:
					break;
				case ApkUpdater.UP_TO_DATE:
					break;
				case ApkUpdater.FORCED_UPDATE_DECLINED:
					finish();
					break;
				}
			}
		};
        ApkUpdater apkUpdater = new ApkUpdater(this, handler);

		// The check runs 100 ms later on the main thread; apkUpdater is captured by the runnable,
		// so it must stay effectively final.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				apkUpdater.checkUpdate();
			}
		}, 100);
	}

	/**
	 * Rejoins the broadcast room only when the user left their own room. With broadcast room "r1"
	 * and chat name "u1": event (r1, u1) rejoins, (r1, u2) and (r2, u1) are ignored, and no
	 * signed-in user or an empty id ignores everything. A failed join is dropped silently.
	 */
	private void handleMemberExited(String roomId, String participant) {
		User user = UserSession.currentUser;
		if (user != null) {
			String broadId = user.getHxBroadcast();
			String hxName = user.getHxName();
			if (!TextUtils.isEmpty(broadId) && roomId.equals(broadId)) {
				if (!TextUtils.isEmpty(hxName) && hxName.equals(participant)) {
					LogUtil.logMessage(TAG, "退出广播聊天室");
					EMClient.getInstance().chatroomManager().joinChatRoom(broadId, new EMValueCallBack<EMChatRoom>() {
						@Override
						public void onSuccess(EMChatRoom value) {
							LogUtil.logMessage(TAG, "再次加入聊天室");
						}

						@Override
						public void onError(int error, String errorMsg) {

						}
					});
				}
			}
		}
	}

	/**
	 * 应用频道
	 * @param channelIndex
	 */
	private void applyChannel(int channelIndex) {
    	// channel is stored first, so the checks below see the new value. Each case sets only the
    	// widgets it names; any widget a case leaves out keeps its state from the last channel,
    	// for example CHANNEL_CATTLE does not touch mScoreLayout or mSigView.
    	channel = channelIndex;
    	switch (channelIndex) {
		case CHANNEL_HOME:
			if (channel == CHANNEL_HOME) {
				// On the home channel the drawer can be dragged open only from news tab 0; on
				// other news tabs drag is turned off.
				if (getNewsIndex() == NEWS_TAB_0)
					setDrawerDragEnabled(true);
				else
					setDrawerDragEnabled(false);
			} else {
				setDrawerDragEnabled(false);
			}
			spinner.setVisibility(View.GONE);
			// The spinner is hidden by default and shown with the red-packet icon only on news tab
			// 0 when the first red-page entry's status is true; a loaded redPage must return
			// non-null data for this check.
			if (newsIndex == NEWS_TAB_0 && redPage != null && redPage.getData().size() > 0 && redPage.getData().get(0).isStatus()) {
				spinner.setVisibility(View.VISIBLE);
				ivTitleIcon.setVisibility(View.VISIBLE);
				ivTitleIcon.setImageResource(R.drawable.grab_btn_hb_q);
			}

			liPickerView.setVisibility(View.GONE);
			mScoreLayout.setVisibility(View.GONE);
			mSigView.setVisibility(View.INVISIBLE);
			home_title_name.setText("球小虎");
			home_title_name.setVisibility(View.VISIBLE);
			liveTitleLayout.setVisibility(View.GONE);
			ivTitleSecIcon.setVisibility(View.GONE);
			break;
		case CHANNEL_LIVE:
			spinner.setVisibility(View.VISIBLE);
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.icon_option_language);
			liPickerView.setVisibility(View.VISIBLE);
			ivDate.setBackgroundResource(R.drawable.search);
			ivDate.setVisibility(View.GONE);
			mScoreLayout.setVisibility(View.GONE);
			mSigView.setVisibility(View.INVISIBLE);
			home_title_name.setText("大咖在线");
			ivTitleSecIcon.setVisibility(View.GONE);
			// 未开放大咖聊，不显示头部按钮
			if(UserSession.bstActivity == null || UserSession.bstActivity.isOpenQA())
			{
				home_title_name.setVisibility(View.GONE);
				liveTitleLayout.setVisibility(View.VISIBLE);
				titleLiveTv.setText("大咖聊");
				titleAskTv.setText("约问");
			}
			// Keeps the title icon matching the header tab chosen earlier, since the lines above
			// always reset it to the language icon.
			if(titleTab == BoleLiveFragment.TAB_INVITE_ASK)
			{
				ivTitleIcon.setImageResource(R.drawable.ask_icon_shall);
			}
			break;
		case CHANNEL_PROMOTION:
			spinner.setVisibility(View.VISIBLE);
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.icon_option_language);
			liPickerView.setVisibility(View.GONE);
			mScoreLayout.setVisibility(View.GONE);
			mSigView.setVisibility(View.INVISIBLE);
			home_title_name.setText("名家推介");
			home_title_name.setVisibility(View.VISIBLE);
			liveTitleLayout.setVisibility(View.GONE);
			ivTitleSecIcon.setVisibility(View.VISIBLE);
			ivTitleSecIcon.setImageResource(R.drawable.icon_home_club);
			ivDate.setVisibility(View.GONE);
			break;
		case CHANNEL_CATTLE:
			spinner.setVisibility(View.VISIBLE);
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.icon_option_language);
			liPickerView.setVisibility(View.VISIBLE);
			// The cattle channel shows an empty title rather than hiding it, so the title area
			// keeps its size.
			home_title_name.setText("");
			home_title_name.setVisibility(View.VISIBLE);
			liveTitleLayout.setVisibility(View.GONE);
			ivDate.setBackgroundResource(R.drawable.search);
			ivDate.setVisibility(View.GONE);
			ivTitleSecIcon.setVisibility(View.VISIBLE);
			ivTitleSecIcon.setImageResource(R.drawable.icon_game_gif);
			break;
		default:
			break;
		}
    }

	private void jumpByCode(int code) {
		LogUtil.logMessage("aa", "mainActivity.jumpLogic(" + code + ")");
		// Codes 1000–1099 and 3000–3099 replay the home tab, 2000–2099 and exactly 7000 replay the
		// live tab, and any other code switches nothing; for example 2005 opens live and 4000
		// changes no tab.
		if (code >= 1000 && code < 1100) {
			onClick(findViewById(R.id.tv_home_bottom));
		}
		else if (code >= 2000 && code < 2100) {
			onClick(findViewById(R.id.tv_live));
		}
		else if (code >= 3000 && code < 3100) {
			onClick(findViewById(R.id.tv_home_bottom));
		}
		else if (code == 7000) {
			onClick(findViewById(R.id.tv_live));
		}
		// Runs for every code, including unmatched ones, and brings this activity back to the
		// front of its task instead of creating a second one.
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	private void markTabShown(int tab) {
    	if (UserSession.currentUser != null) {
    		// tab is 1-based (the tab branches pass 1 home, 2 live, 3 promotion, 4 cattle), so
    		// only 1 to 4 index these arrays. The user's web action opens once per tab while
    		// someone is signed in.
    		if (webActionShown[tab - 1]) {
				openActivity(UserSession.currentUser.getWebAction(), tab);
				webActionShown[tab -1] = false;
			}
		}

		// The shared activity page is opened per tab only after bstLoaded is true, and then at
		// most once per tab.
		if (bstLoaded) {
			if (tabShown[tab - 1]) {
				openActivity(UserSession.bstActivity, tab);
				tabShown[tab - 1] = false;
			}
		}
	}

	/**
	 * 取得首页红包地图数据，如果当前红包地图数据不存在，则返回空数据
	 * @return
     */
	public RedPage getRedPageOrDefault() {
		// Callers get an empty RedPage instead of null before the red-packet map has loaded.
		if (redPage == null)
			return new RedPage();
		return redPage;
	}

	@Override
	public void onRefresh() {

		// The logged-in branch runs only when the session is valid and a user object exists.
		// Everything below it reads UserSession.currentUser without checking again.
		if (AppHelper.isLoginValid() && UserSession.currentUser != null) {

			// Signed in: hide the plain username prompt and show the ID, grade icon, member name
			// and balance widgets.
			tv_username.setVisibility(View.GONE);
			img_v.setVisibility(View.VISIBLE);
			tv_id.setVisibility(View.VISIBLE);
			tv_id.setText("ID " + UserSession.getMemberId());
			member_name.setVisibility(View.VISIBLE);
			li_member_dj_layout.setVisibility(View.VISIBLE);
			tv_chane_data.setVisibility(View.INVISIBLE);
			member_dj.setVisibility(View.INVISIBLE);
			member_money.setVisibility(View.VISIBLE);

			mScoreTv.setText(UserSession.currentUser.getBetScore() + "");
			// Combined balance line, for example overage 20 and cashCoupons 3 give "20V币+3现金券".
			String dianquan = UserSession.currentUser.getOverage() + "V币+" + UserSession.currentUser.getCashCoupons() + "现金券";

			if (UserSession.currentUser.isHasPrize())
				mSigView.setVisibility(View.VISIBLE);
			else
				mSigView.setVisibility(View.INVISIBLE);
			member_goldmoney.setText(dianquan);
			if(UserSession.currentUser != null)
			{
				// A non-empty sale label is shown as-is in tv_promotion; an empty one hides the
				// view.
				if(!AbStrUtil.isEmpty(UserSession.currentUser.getIsSale()))
				{
					tv_promotion.setVisibility(View.VISIBLE);
					tv_promotion.setText(UserSession.currentUser.getIsSale());
				}else{
					tv_promotion.setVisibility(View.GONE);
				}
			}else{
				tv_promotion.setVisibility(View.GONE);
			}

			// The avatar comes from MyApplication.getLoginUserInfo, not from
			// UserSession.currentUser; a missing user or icon clears both images and falls back to
			// the drawable backgrounds.
			User item = MyApplication.getLoginUserInfo();
			if (item == null || AbStrUtil.isEmpty(item.getIcon())) {
				imageLoader.displayImage("", ib_login, defaultDisplayOptions);
				imageLoader.displayImage("", ivUser, defaultDisplayOptions);
				ib_login.setBackgroundResource(R.drawable.login_head);// 登陆头像
				ivUser.setBackgroundResource(R.drawable.default_face);// 登陆头像
			} else {
				ImageLoadUtil.getInstance().display(item.getIcon(), ib_login);
				ImageLoadUtil.getInstance().display(item.getIcon(), ivUser);// 登陆后头像
			}

			int dfw_grade;
			// Account type 1 reads the sports fields and any other type reads the dfw fields;
			// Integer.parseInt throws NumberFormatException for a grade string that is not a
			// number, and that exception is not caught here.
			if (AppConfig.loginAccountType == 1) {
				sportsAmount = String.valueOf(UserSession.currentUser.getSportsAccount());
				String.valueOf(UserSession.currentUser.getSportsCount());
				dfw_grade = Integer.parseInt(UserSession.currentUser.getSportsGrade());
				UserSession.currentUser.getSportsGold();
			} else {
				sportsAmount = String.valueOf(UserSession.currentUser.getDfwAccount());
				String.valueOf(UserSession.currentUser.getDfwCount());
				dfw_grade = Integer.parseInt(UserSession.currentUser.getDfwGrade());
				UserSession.currentUser.getDfwGold();
			}

			// The nickname is preferred; a blank nickname falls back to the member name.
			if (TextUtil.isBlank(UserSession.currentUser.getNickName())) {
				member_name.setText(UserSession.currentUser.getMemberName());
			} else {
				member_name.setText(UserSession.currentUser.getNickName());
			}

			// Grades 3 and 4 share one icon; a grade outside 1 to 5 leaves the previous icon in
			// place.
			switch (dfw_grade) {
				case 1:
					img_v.setImageResource(R.drawable.spot_icon_v1_pressed);
					break;
				case 2:
					img_v.setImageResource(R.drawable.spot_icon_v2_pressed);
					break;
				case 3:
					img_v.setImageResource(R.drawable.spot_icon_v3_default);
					break;
				case 4:
					img_v.setImageResource(R.drawable.spot_icon_v3_default);
					break;
				case 5:
					img_v.setImageResource(R.drawable.spot_icon_v4_default);
					break;
			}

			// Grade 1 gives "体验级" and grade 5 gives "白金级"; the index is grade minus one, so grade
			// must lie in 1 to 5.
			member_dj.setText(memberLevelNames[dfw_grade - 1]);
			LogUtil.logMessage("aaaa", "yue>>" + UserSession.currentUser.getOverage() + "<<<<" + sportsAmount);
			// Html.fromHtml renders the balance in orange, for example "余额 <font
			// color='#f29c2d'>120</font>" shows 120 in that colour.
			member_money.setText(Html.fromHtml("余额 <font color='#f29c2d'>" + sportsAmount + "</font>"));
			mScoreTv.setText(UserSession.currentUser.getBetScore() + "");
			// A count of "3" shows all three badges; "0", "" or null hides them.
			boolean hasMsg = !TextUtils.isEmpty(UserSession.currentUser.getMsgCount()) && !"0".equals(UserSession.currentUser.getMsgCount());
			msgNumberTv.setText(UserSession.currentUser.getMsgCount());
			if (hasMsg) {
				msgNumberTv.setVisibility(View.VISIBLE);
				mNewMsgView.setVisibility(View.VISIBLE);
				mFinancialNewIv.setVisibility(View.VISIBLE);
			} else {
				msgNumberTv.setVisibility(View.GONE);
				mNewMsgView.setVisibility(View.GONE);
				mFinancialNewIv.setVisibility(View.GONE);
			}
		} else {
			// Signed out: hide every member widget and badge and show the login icon and default
			// face instead.
			msgNumberTv.setVisibility(View.GONE);
			mNewMsgView.setVisibility(View.GONE);
			mFinancialNewIv.setVisibility(View.GONE);
			tv_id.setVisibility(View.GONE);
			tv_username.setVisibility(View.VISIBLE);
			img_v.setVisibility(View.INVISIBLE);
			member_name.setVisibility(View.GONE);
			li_member_dj_layout.setVisibility(View.GONE);
			tv_chane_data.setVisibility(View.GONE);
			member_dj.setVisibility(View.GONE);
			tv_promotion.setVisibility(View.GONE);
			member_money.setVisibility(View.GONE);
			imageLoader.displayImage("", ib_login, defaultDisplayOptions);
			imageLoader.displayImage("", ivUser, defaultDisplayOptions);
			ib_login.setBackgroundResource(R.drawable.login_ico);// 登陆头像
			ivUser.setBackgroundResource(R.drawable.default_face);// 登陆头像
		}

		// Runs in both branches, so the hotline and website labels always match the configured
		// account type.
		if (AppConfig.loginAccountType == 1) {
			tv_phone.setText(R.string.usercenter_mfrx);
			tv_www.setText(R.string.usercenter_gw);
		} else {
			tv_phone.setText(R.string.usercenter_mfrx_dfw);
			tv_www.setText(R.string.usercenter_gw_dfw);
		}
		// Builds a label such as "球小虎 V" followed by the version name from AppHelper.
		tv_version.setText("球小虎 V" + AppHelper.getVersionName2(MainActivity.this));
	}

	/**
	 * 处理退出事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On back-key down, an open cover view is closed first; otherwise an exit confirmation
		// appears, and confirming calls the application's exit. Returning true consumes the
		// key-down, so the default back handling does not run for it.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (getCoverView().getVisibility() == View.VISIBLE) {
				toggleCoverAnimated();
				return true;
			}
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
			alertDialogBuilder.builder().
					setTitle(getResources()
							.getString(R.string.exitdialog_title))
					.
							setMessage(getResources()
									.getString(R.string.exitdialog_msg))
					.setPositiveButton(getResources().getString(R.string.logindialog_sure),
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									((MyApplication) getApplication()).exit();
								}
							})
					.setNegativeButton(getResources()
							.getString(R.string.logindialog_cancel),
							null)
					.show();

			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Results are handled here before super and the share SDK, so UMShareAPI also receives
		// every result, including the ones handled below.
		switch (requestCode) {

		case REQUEST_CODE_1:

			break;
		case REQUEST_NEWS_FILTER:
			// Posts a filter event for the current news tab with the fixed value 99, whatever the
			// result code is.
			LeagueFilterData data = new LeagueFilterData(newsIndex, 99);
			EventBus.getDefault().post(data);
			break;
		case REQUEST_FINANCIAL_CENTER:
			// Calls the EventBus handler directly with a fresh event, so the balance is reloaded
			// after returning from the financial center.
			refreshUserInfo(new sendPlaySuccess());
			break;
			case REQUEST_LEAGUE_FILTER://联赛过滤返回
				switch (resultCode) {
				case RESULT_LEAGUE_FILTER:
					// Missing extras fall back to index 2 and matchIndex 0; getStringExtra returns
					// null for missing ids. The local matchIndex hides the field, so the field is
					// not updated here.
					int index = intent.getIntExtra("index", 2);
					int matchIndex = intent.getIntExtra("matchindex", 0);
					this.leagueIds = intent.getStringExtra("leagueids");
					this.areaIds = intent.getStringExtra("areaids");
					this.lotteryType = intent.getIntExtra("lotteyType", 0);
					LeagueFilterData filterData = new LeagueFilterData(index, leagueIds, areaIds, lotteryType, matchIndex);
					EventBus.getDefault().post(filterData);
					break;

				default:
					break;
				}
				break;

			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(final View view) {
		// Most branches only prepare intent, and it is started once at the end; branches that
		// start an activity themselves or return early never reach that step.
		Intent intent = null;
		int id = view.getId();
		if (id == R.id.home_score_layout) {
			// Any positive balance opens the exchange dialog; zero or less shows a toast and, if
			// signed in, prepares the top-up page.
			final double score = Double.parseDouble(sportsAmount);
			if (score > 0) {
				PopupUtil.showExchangeDialog(this, httpUtil);
			} else {
				ToastUtil.show(this, "V币不足，请充值后兑换");
				// 跳转充值
				if (AppHelper.checkLoginOrRedirect(this)) {
					// buildWebUrls returns the page title at index 0 and its address at index 1,
					// and both go into the web view extras.
					List<String> urls = AppHelper.buildWebUrls("0");
					intent = new Intent(this, PayWebViewActivity.class);
					intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
					intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
				}
			}
		} else if (id == R.id.tv_home_bottom) {
			// Each tab branch restyles the header, swaps the fragment, then calls markTabShown
			// with the 1-based tab number that indexes the once-only flags.
			applyChannel(CHANNEL_HOME);
			bottomTabIndex = 0;
			switchTab(HomePageFM.class, view);
			// 通知首页
			EventBus.getDefault().post(new NotificationHome());
			LogUtil.logMessage("aaaa", "首页");
			// The home tab does not report a click position, unlike the other three tabs.
			markTabShown(1);
		} else if (id == R.id.tv_but_promotion) {
			applyChannel(CHANNEL_PROMOTION);
			bottomTabIndex = 1;
			switchTab(RecommendFragment.class, view);
			LogUtil.logMessage("aaaa", "推介");
			ClickLogApi.reportClickPosition3(this,2);
			markTabShown(3);
		} else if (id == R.id.tv_live) {
			applyChannel(CHANNEL_LIVE);
			bottomTabIndex = 2;
			switchTab(BoleLiveFragment.class, view);
			LogUtil.logMessage("aaaa", "在线");
			ClickLogApi.reportClickPosition3(this,1);
			markTabShown(2);
		} else if (id == R.id.tv_cattle) {
			bottomTabIndex = 3;
			applyChannel(CHANNEL_CATTLE);
			switchTab(GameCenterFragment.class, view);
			LogUtil.logMessage("aaaa", "球王推介");
			ClickLogApi.reportClickPosition3(this,3);
			markTabShown(4);
		} else if (id == R.id.li_option_money) { //充值
			if (AppHelper.checkLoginOrRedirect(this)) {
				List<String> urls = AppHelper.buildWebUrls("0");
				intent = new Intent(this, PayWebViewActivity.class);
				intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
				intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
			}
		} else if (id == R.id.li_option_wonderful) {
			if (AppHelper.checkLoginOrRedirect(this)) {
				intent = new Intent(this, ConsumeListActivity.class);
			}
		} else if (id == R.id.li_option_message) {
			intent = new Intent(this, HintActivity.class);
		} else if (id == R.id.li_option_notification) { //反馈
			intent = new Intent(this, FeedbackActivity.class);
		} else if (id == R.id.ib_login) { //登录
			if (AppHelper.isLoginValid()) {
				intent = new Intent(this, UserInfoActivity.class);
				// initTitleBar closes the drawer before the profile screen opens.
				initTitleBar();
			} else {
				intent = new Intent(this, UserLoginActivity.class);
			}
		} else if (id == R.id.tv_chane_data) {
			if (AppHelper.checkLoginOrRedirect(this)) {
				intent = new Intent(this, UserInfoActivity.class);
				initTitleBar();
			}
		} else if (id == R.id.iv_goods) {
			// The flag is read by the drawer's onClose, which posts HomeSwitch once the close that
			// initTitleBar starts has finished.
			pendingHomeSwitch = true;
			initTitleBar();
		} else if (id == R.id.iv_create_evvevel) {
			View mView = View.inflate(this, R.layout.camera_popup, null);
			PopupUtil.showCreateLivePopup(this, mView, ivCreateEvvevel);
		} else if (id == R.id.li_promotion) {
			startActivity(new Intent(this,PromotionActivity.class));
		} else if (id == R.id.spinnerid) { //下拉筛选
			LogUtil.logMessage("aaa","channel>>"+channel+"newsIndex>>>"+newsIndex);
			if (channel == CHANNEL_HOME) {
				// On the home channel, news tabs above 1 open the filter menu, tab 0 opens the
				// red-packet map page, and tab 1 does nothing; tab 0 returns early while the map
				// has not loaded.
				if (newsIndex > 1) {
					PopupUtil.showMainMenuPopup(MainActivity.this, popupView, spinner, channel, leagueIds, areaIds, getNewsIndex(), getMatchIndex(), 4);
				} else {
					if (channel == CHANNEL_HOME && newsIndex == NEWS_TAB_0){
						if (redPage == null) {
							return;
						}
						Intent redPageIntent = new Intent(MainActivity.this, MyWebViewActivity.class);
						redPageIntent.putExtra(MyWebViewActivity.EXTRA_TITLE, "红包地图");
						// Reads the first entry's address; a loaded map must hold at least one
						// entry here.
						redPageIntent.putExtra(MyWebViewActivity.EXTRA_URL, redPage.getData().get(0).getUrl());
						startActivity(redPageIntent);
					}
				}
			} else if (channel == CHANNEL_PROMOTION) {
				LogUtil.logMessage("aaa", "推介界面点击显示数据>>");
				ArrayList<String> data = new ArrayList<String>();
				data.add("赛事成绩");
				data.add("我的关注");
				// The last argument tells the popup which option list it is showing: 1 for
				// promotion and 2 for cattle.
				PopupUtil.showPromotionPopup(this, spinner, 1, data);
			} else if (channel == CHANNEL_CATTLE) {
				ArrayList<String> data = new ArrayList<String>();
				data.add("我的");
				data.add("签到");
				data.add("排行榜");
				data.add("规则说明");
				PopupUtil.showPromotionPopup(this, spinner, 2, data);
			} else {
				// 直播页的第二个标签单独处理
				if(BoleLiveFragment.currentTab == BoleLiveFragment.TAB_INVITE_ASK)
				{
					AskHelper.openPayWebPage(this);
					return;
				}
				PopupUtil.showMainMenuPopup(MainActivity.this, popupView, spinner, channel, leagueIds, areaIds, getNewsIndex(), getMatchIndex(), 4);
			}
		} else if (id == R.id.li_picker_view) { //比赛时间筛选
			// The picker opens a search screen on the live and cattle channels and a time filter
			// elsewhere; the time filter posts its choice as a MatchData event for the fragments.
			if(channel == CHANNEL_LIVE)
			{
				Intent intent1 = new Intent(this, SearchCattleManActivity.class);
				startActivity(intent1);

			}
			else if(channel == CHANNEL_CATTLE)
			{
				startActivity(new Intent(this, SearchActivity.class));

			}
			else
			{
				PopupUtil.showTimeFilterPicker(this, getNewsIndex(), getMatchIndex(), new PopupUtil.TimeSelectListener() {

					@Override
					public void onFilterSelected(int newsIndex, String data, String description) {
						MatchData matchData = new MatchData(newsIndex, data, description);
						EventBus.getDefault().post(matchData);
					}
				});
			}
		} else if (id == R.id.financial_center_ll) {
			if(AppHelper.checkLoginOrRedirect(this)){

				Intent intent1 = new Intent(this,FinancialCenterActivity.class);
				startActivityForResult(intent1,REQUEST_FINANCIAL_CENTER);
			}
		} else if (id == R.id.home_title_live_tv) { //大咖聊tab
			switchTitleTab(BoleLiveFragment.TAB_REAL_LIVE, view);
		} else if (id == R.id.home_title_ask_tv) { //约问tab
			switchTitleTab(BoleLiveFragment.TAB_INVITE_ASK, view);
		} else if (id == R.id.iv_title_sec_icon) {
			if (channel == CHANNEL_PROMOTION) {
				startActivity(new Intent(this, RecommendClubActivity.class));
			} else if (channel == CHANNEL_CATTLE) {
				LogUtil.logMessage("aaaa", "礼物来一波");
				User user = UserSession.currentUser;
				String cer = "";
				if (user != null) {
					cer = user.getCryptoCer();
				}

				// The target page address, with AppHelper's query appended, is URL-encoded as
				// UTF-8 and set as the url parameter of the login page; Java always supports
				// UTF-8, so the catch is not expected to run. cer stays empty when no user is
				// signed in.
				String TestUrl = "https://portal.example/app/login.aspx?url=";
				try {
					String uurl = "https://portal.example/v.html#!/integralExchange" + AppHelper.buildUrlQuery(MainActivity.this);
					TestUrl = TestUrl + URLEncoder.encode(uurl
							, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				startActivity(MyWebViewActivity.newIntent(MainActivity.this, "", TestUrl + "&Type=1&way=Android&nodeId="+ AppConfig.getNodeId() +"&k=" + cer + "&u=" + UserSession.getMemberId()));

			}
		} else if (id == R.id.home_go_market_layout) {
			// A null market intent returns quietly; when no installed app can handle the intent, a
			// toast asks the user to install an app market.
			Intent intent1 = IntentUtils.createMarketIntent(this, getPackageName());
			if (intent1 == null) {
				return;
			}
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent1.resolveActivity(getPackageManager()) != null) {
				startActivity(intent1);
			} else {
				showToast("请先安装应用市场");
			}
		} else if (id == R.id.account_ll) {
			startActivity(new Intent(this, UserAccountActivity.class));
		}
		// A null intent means the branch either started something itself or had nothing to start.
		if (intent == null) {
			return;
		}
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, and binding must run before initDrawer
		// and the replayed tab click, which both use bound views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);

		setTitleBarVisible(false);
		applyStatusBarPadding(titleLayout);

		registerChatRoomListener();

		// Replaces the static handler with one tied to this instance; posted codes become tab
		// switches through jumpByCode.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int code = msg.what;
				jumpByCode(code);
			}
		};
		popupView = View.inflate(MainActivity.this, R.layout.home_popup, null);
		initDrawer();

		// A pending push address is opened once and then cleared, so a later onCreate does not
		// open it again.
		if (!AbStrUtil.isEmpty(UserSession.pushUrl)) {
			Router.getInstance().open(UserSession.pushUrl, this);
			UserSession.pushUrl = "";
		}
		UserSession.launchParams = null;

		// The version check is delayed 100 ms and its dialog is delayed again inside
		// showStartupDialog.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				checkAppVersion();
			}
		}, 100);
		loadGoodsBanner();
		startService(new Intent(this, BstMainService.class));
		lastChannel = 0;
		lastMatchIndex = 0;

		// Tab listeners are wired before the home click is replayed, which selects the home tab,
		// sets the home channel and shows HomePageFM.
		bindTabClicks();
		onClick(findViewById(R.id.tv_home_bottom));
		selectLiveTitle();
		loadRedPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations made in onCreate, so no chat-room or EventBus callbacks reach
		// this activity after it is destroyed.
		EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomListener);
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extra holds a view id set by createLaunchIntent; replaying the click on that view
		// switches to the requested tab.
		if (intent.hasExtra(PARAMS_CLICK_ID)) {
			int id = intent.getIntExtra(PARAMS_CLICK_ID, 0);
			onClick(findViewById(id));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
		TestinAgent.onStop(this);
		// Remembers which channel was active when the screen was left.
		lastChannel = channel;
	}

	@Override
	public void onResume() {
		super.onResume();
		placeholderHook();
		updateScoreLayout();
		// The flag is cleared before the request starts, so only one reload runs per flagged
		// resume; onRefresh below redraws at once with the cached data, and the reload redraws
		// again when it succeeds.
		if (UserSession.needRefreshUser) {
			UserSession.needRefreshUser = false;
			refreshUserInfo(new sendPlaySuccess());
		}

		onRefresh();
		// 更新底部活动对象
		if (UserSession.bstActivityChanged) {
			UserSession.bstActivityChanged = false;
			if (UserSession.bstActivity == null) {
				UserSession.bstActivity = new BstActivity();
			}
		}

		MobclickAgent.onPageStart("MainActivity");
		MobclickAgent.onResume(this);
		TestinAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void setDrawerDragEnabled(boolean val) {
		// Turns drag opening of the drawer on or off; applyChannel calls this for the home
		// channel.
		drawerLayout.setDrag(val);
	}

	/**更新新闻界面头部的显示
	 * 
	 * @param newsIndex
	 */
	public void updateTitleByNewsIndex(int newsIndex) {
    	// newsIndex is stored even when the views are not bound yet, so applyChannel and the
    	// spinner click still see the latest news tab.
    	this.newsIndex = newsIndex;
    	if (ivTitleIcon == null || liPickerView == null)
    		return;
		switch (newsIndex) {
		// Tabs 0 and 2 show the spinner and the date icon (red-packet icon on 0, language icon on
		// 2); tabs 1, 3 and 4 hide every title control.
		case NEWS_TAB_0:
			LogUtil.logMessage("aaaaa", ">>>>>>"+newsIndex);
			spinner.setVisibility(View.VISIBLE);
			liPickerView.setVisibility(View.INVISIBLE);
			ivDate.setBackgroundResource(R.drawable.date);
			ivDate.setVisibility(View.VISIBLE);
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.grab_btn_hb_q);
			break;
		case NEWS_TAB_1:
			spinner.setVisibility(View.GONE);
			ivDate.setVisibility(View.GONE);
			liPickerView.setVisibility(View.GONE);
			ivTitleIcon.setVisibility(View.GONE);
			ivDate.setVisibility(View.GONE);
			break;
		case NEWS_TAB_2:
			spinner.setVisibility(View.VISIBLE);
			liPickerView.setVisibility(View.VISIBLE);
			ivDate.setBackgroundResource(R.drawable.date);
			ivDate.setVisibility(View.VISIBLE);
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.icon_option_language);
			break;
		case NEWS_TAB_3:
			spinner.setVisibility(View.GONE);
			ivTitleIcon.setVisibility(View.GONE);
			liPickerView.setVisibility(View.GONE);
			ivDate.setVisibility(View.GONE);
			break;
		case NEWS_TAB_4:
			spinner.setVisibility(View.GONE);
			ivTitleIcon.setVisibility(View.GONE);
			liPickerView.setVisibility(View.GONE);
			ivDate.setVisibility(View.GONE);
			break;

		default:
			break;
		}
    }

	/**关闭侧滑菜单
	 * 
	 */
	public void initTitleBar() {
		// Closes the side drawer; the drawer's onClose then posts DrawerState and any pending
		// HomeSwitch.
		drawerLayout.close();
	}

	public String getAreaIds() {
		return areaIds;
	}

	public DragLayoutViewPager registerMuteReceiver() {
		// Returns the drawer layout itself.
		return drawerLayout;
	}

	public String getLeagueIds() {
		return leagueIds;
	}

	public int getMatchIndex() {
		return matchIndex;
	}

	public int getNewsIndex() {
		return newsIndex;
	}

	/**
	 *
	 * @param datas
	 * @param onItemClickLisener
	 */
	public void showMenuDialog(List<DialogItem> datas, OnItemClickListener onItemClickLisener) {
		// Any cover view already showing is hidden before the new menu view is built.
		if (getCoverView() != null)
			getCoverView().setVisibility(View.GONE);
		menuView = getLayoutInflater().inflate(R.layout.dialog_menu, null);
		GridView gv_menu = (GridView) menuView.findViewById(R.id.gv_menu);
		// The grid shows the given items; both the area outside the menu and the cancel button
		// dismiss it through toggleCoverAnimated, the same call the back key uses.
		gv_menu.setAdapter(new DialogMenuAdapter(MainActivity.this, datas));

		// 取消按钮
		menuView.findViewById(R.id.otherView).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 销毁弹出框
				toggleCoverAnimated();
			}
		});

		Button btn_cancle = (Button) menuView.findViewById(R.id.btn_cancle);
		// 取消按钮监听事件
		btn_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 销毁弹出框
				toggleCoverAnimated();
			}
		});

		gv_menu.setOnItemClickListener(onItemClickLisener);

		//设置覆盖视图
		if (menuView != null)
			setCoverView(menuView);
	}

	public void setMatchIndex(int matchIndex) {
		this.matchIndex = matchIndex;
	}

	/**
	 * 发送玩球成功的消息时，用来刷新用户信息
	 * @param sendPlaySuccess
     */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshUserInfo(sendPlaySuccess sendPlaySuccess){
		LogUtil.logMessage("aaa", "刷新用户信息");
		// item must be non-null, since its crypto certificate is read to build the request
		// address.
		User item = MyApplication.getLoginUserInfo();
		String url = ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId() + "&cer=" + item.getCryptoCer();
		LogUtil.logMessage("aaa", "个人信息>>" + ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId());
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				try {
					LogUtil.logMessage("aaa", "个人账号信息==" + content);
					JSONObject jsonObject = new JSONObject(content);
					// Only Status "1" counts as success; a body without Status or Data throws
					// JSONException, which the catch below ignores.
					if (jsonObject.getString("Status").equals("1")) {
						User result = JsonHelper.parseObjectQuietly(jsonObject.getString("Data"), User.class);

						// Listed fields are copied onto the existing currentUser instead of
						// replacing it, so fields not listed keep their values; onRefresh then
						// redraws the drawer. Nothing is copied when no user is signed in.
						if (result != null && UserSession.currentUser != null) {
							UserSession.currentUser.setSportsAccount(result.getSportsAccount());
							UserSession.currentUser.setSportsGrade(result.getSportsGrade());
							UserSession.currentUser.setDfwAccount(result.getDfwAccount());
							UserSession.currentUser.setDfwGrade(result.getDfwGrade());
							UserSession.currentUser.setSportsCount(result.getSportsCount());
							UserSession.currentUser.setDfwCount(result.getDfwCount());
							UserSession.currentUser.setSportsPayGrade(result.getSportsPayGrade());
							UserSession.currentUser.setDfwPayGrade(result.getDfwPayGrade());
							UserSession.currentUser.setSportsGold(result.getSportsGold());
							UserSession.currentUser.setDfwGold(result.getDfwGold());
							UserSession.currentUser.setSportsDailyGold(result.getSportsDailyGold());
							UserSession.currentUser.setDfwDailyGold(result.getDfwDailyGold());
							UserSession.currentUser.setSportsNoRead(result.getSportsNoRead());
							UserSession.currentUser.setDfwNoRead(result.getDfwNoRead());
							UserSession.currentUser.setBetScore(result.getBetScore());
							UserSession.currentUser.setOverage(result.getOverage());
							UserSession.currentUser.setMsgCount(result.getMsgCount());
							UserSession.currentUser.setHasPrize(result.isHasPrize());
							UserSession.currentUser.setQaEx(result.isQaEx());
							UserSession.currentUser.setQaExCount(result.getQaExCount());
							UserSession.currentUser.setQaExIncome(result.getQaExIncome());
							UserSession.currentUser.setQaIncome(result.getQaIncome());
							onRefresh();
						}
					}
					} catch (JSONException e) {
					}
				}
			});
	}

	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onAppBroadcast(AppBroadcastModel model)
	{

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchTab(SwitchTabEvent event) {
		// Switches to the cattle channel without markTabShown or click reporting, unlike the
		// cattle tab branch of onClick.
		applyChannel(CHANNEL_CATTLE);
		switchTab(GameCenterFragment.class, findViewById(R.id.tv_cattle));
	}

	/**
	 * 大咖在线头部tab切换
	 * @param tab
	 * @param clickView
     */
	private void switchTitleTab(int tab, View clickView) {
		// Both header tabs are deselected before the clicked one is selected, so exactly one stays
		// selected.
		titleAskTv.setSelected(false);
		titleLiveTv.setSelected(false);
		clickView.setSelected(true);
		Bundle args = new Bundle();
		args.putInt(BoleLiveFragment.TAB_PARAM_KEY, tab);
		// The new tab reaches the live fragment only when it is current; titleTab keeps the choice
		// for later, so applyChannel can set the matching icon when the channel is shown again.
		if(currentFragment instanceof BoleLiveFragment)
		{
			((BoleLiveFragment)currentFragment).applyArguments(args);
		}
		titleTab = tab;
		if (titleTab == BoleLiveFragment.TAB_REAL_LIVE) {
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.icon_option_language);

		}else{
			ivTitleIcon.setVisibility(View.VISIBLE);
			ivTitleIcon.setImageResource(R.drawable.ask_icon_shall);
		}

	}

	/**
	 * 通用的标签切换
	 * @param fragmentClazz 标签对应的Fragment
	 * @param view 标签对应的点击控件
     */
	public void switchTab(Class<?> fragmentClazz, View view) {
		// A click on the tab already selected returns at once, so the fragment is not shown again.
		if(view == selectedTabView)
		{
			return;
		}
		view.setSelected(true);
		if(selectedTabView != null)
		{
			selectedTabView.setSelected(false);
		}
		selectedTabView = view;
		showFragment(fragmentClazz);
	}

	private Fragment currentFragment;

	/**显示fragment
	 *
	 * @param fClass
	 */
	private void showFragment(Class<?> fClass) {
		replaceFragment(fClass, null);
	}

	/**
	 *
	 * @param fClass
	 * @param args
     */
	private void replaceFragment(Class<?> fClass, Bundle args) {
		// The class name is used as the fragment tag and as the identity check; showing the
		// current class again returns at once.
		String className = fClass.getName();
		if (currentFragment != null && currentFragment.getClass().getName().equals(className)) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		List<Fragment> fragments = fragmentManager.getFragments();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if(fragments != null)
		{
			for(Fragment f:fragments)
			{
				// Every other fragment is hidden, not removed, so switching back keeps its state;
				// for example home, then live, then home finds HomePageFM by tag and only shows it
				// again.
				if(f != null && !className.equals(f.getClass().getName()))
				{
					fragmentTransaction.hide(f);
				}
			}
		}

		Fragment addFragment = fragmentManager.findFragmentByTag(className);

		// A missing fragment is created once and added under its class name; later calls find it
		// by that tag.
		if (addFragment == null) {
			if (args != null)
				addFragment = Fragment.instantiate(this, className, args);
			else
				addFragment = Fragment.instantiate(this, className);
			fragmentTransaction.add(R.id.home_content_layout, addFragment, className);
		} else {
			fragmentTransaction.show(addFragment);
		}
		// commitAllowingStateLoss lets the switch run even after the state has been saved, at the
		// cost that such a transaction can be lost when the activity is restored; the commit runs
		// later, while currentFragment is updated at once.
		fragmentTransaction.commitAllowingStateLoss();

		currentFragment = addFragment;
	}
	public static Intent createLaunchIntent(Context context, int channel) {
		// The channel is turned into a bottom-tab view id that onNewIntent replays as a click; an
		// unknown channel falls back to the home tab.
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		switch (channel) {
				case MainActivity.CHANNEL_HOME:
					intent.putExtra(MainActivity.PARAMS_CLICK_ID, R.id.tv_home_bottom);
					break;
				case MainActivity.CHANNEL_LIVE:
					intent.putExtra(MainActivity.PARAMS_CLICK_ID, R.id.tv_live);
					break;
				case MainActivity.CHANNEL_PROMOTION:
					intent.putExtra(MainActivity.PARAMS_CLICK_ID, R.id.tv_but_promotion);
					break;
				case MainActivity.CHANNEL_CATTLE:
					intent.putExtra(MainActivity.PARAMS_CLICK_ID, R.id.tv_cattle);
					break;
				default:
					intent.putExtra(MainActivity.PARAMS_CLICK_ID, R.id.tv_home_bottom);
					break;
			}
		return intent;
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveMessageNote(ReceiveMessageNoteEvent event) {
		// The phone prompt appears only when the user has no mobile number. UserSession.currentUser must
		// be non-null when this event arrives.
		if(!TextUtils.isEmpty(UserSession.currentUser.getMobile())){

			return;
		}
		// The drawer is opened and a prompt shown; its confirm button only dismisses the dialog.
		drawerLayout.open();
		final AlertDialog  dialog = AlertDialog.newInstance(new AlertDialog.Builder().
				setTitle("提示").setTextSize(15).
				setNegativeButton("取消", android.R.color.holo_blue_dark)
				.setPositiveButton("确定", android.R.color.holo_blue_dark).
				setMessage("请输入手机号码,我们将以短信形式让您第一时间获取最新推介信息,把握最佳盈利时机"));
		dialog.setOnConfirmClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show(getSupportFragmentManager(),null);


	}

	/**
	 * 空的钩子方法，在onResume中调用
     */
	private void placeholderHook(){
	}
}
