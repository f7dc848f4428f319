/*
 * Base activity that wraps every subclass screen in one shared frame: a status-bar spacer, a title
 * bar with left and right actions, a content area (standardView) and a semi-transparent cover
 * overlay that hosts a slide-up list dialog. onCreate inflates the frame and installs it through
 * super.setContentView; the overridden setContentView variants then put the subclass layout inside
 * standardView. The same call also sets up the image options, preferences, HTTP client and
 * "groupData" JSON, so subclasses must call setContentView before using any of them. Lifecycle
 * hooks report page timing to the analytics agent and keep a resumed flag. A local broadcast
 * receiver reads that flag before showing an alert and, five seconds later, clearing the session
 * and opening HomeActivity.
 */
package com.lansator.sportsapp.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.ProgressHud;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AbstractActivity extends AbActivity {

    /**
     * Inner (non-static) receiver, so it reads the enclosing activity's resumed field directly; it
     * acts only on the action "com.lansator_BL_SET_MUTE_REQ" and ignores every other intent.
     */
    class MuteReceiver extends BroadcastReceiver {
        private AbstractActivity activity;

        public MuteReceiver(AbstractActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.lansator_BL_SET_MUTE_REQ".equals(intent.getAction())) {
                // resumed becomes true in onResume and false only in onStop, so an activity that
                // is paused but still visible also reacts.
                if (resumed) {
                    showInvalidOperationAndExit();
                }
            }
        }
    }

    protected static Handler mainHandler;
    protected View leftText;

    protected DisplayImageOptions defaultDisplayOptions;

    protected DisplayImageOptions drawableDisplayOptions;

    protected DisplayImageOptions cornerDisplayOptions;

    /**
     * Process-wide loader singleton shared by every screen.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Fades in an image only the first time its URI finishes loading in this process; see
     * FadeInImageListener.
     */
    protected ImageLoadingListener displayListener = new FadeInImageListener();
    protected AppPreferences utilHelper;
    /**
     * Created in setContentView(View) and cancelled in onDestroy; it stays null until the subclass
     * has set its content view.
     */
    protected AbHttpUtil httpUtil;
    /** The same client as httpUtil, under the name some screens use. */
    protected AbHttpUtil HttpClient;
    protected String groupData;
    /**
     * JSON parsed from groupData; it stays null when the extra is absent, empty or not valid JSON.
     */
    protected JSONObject groupJson;
    private boolean resumed;
    /**
     * One Toast object is reused: each show call rewrites its text and duration and shows it again
     * instead of creating a new toast.
     */
    private Toast toast;
    private MuteReceiver muteReceiver;
    /**
     * Progress HUD created in onCreate; a back key press while it is showing closes it (see
     * onKeyDown).
     */
    private ProgressHud progressDialog;
    private RelativeLayout rootLayout;
    /**
     * Full-screen overlay whose background alpha is set to 100 of 255 in onCreate; showDialog
     * places the list dialog inside it.
     */
    private RelativeLayout coverView;
    private LinearLayout standardView;
    private ImageView leftImg;
    private TextView leftImgText;
    private ImageView rightImg;
    private View rightText;
    private TextView leftTextLabel;
    private TextView rightTextLabel;
    private TextView titleText;
    private RelativeLayout titleLayout;
    private boolean dialogShowing = false;
    private View dialogView;
    private TextView dialogTitle;
    private ListView dialogList;
    private DialogAdapter dialogAdapter;
    private List<String> dialogItems;
    private AdapterView.OnItemClickListener dialogItemListener;
    private boolean coverAnimateFlag = true;
    /**
     * Set in setContentView(View); onDestroy uses it to remove this activity from the
     * application's runActivities list.
     */
    private MyApplication app;
    private View statusBarView;
    private View titleDivider;

    /**
     * Must run after super.setContentView(root), because findViewById searches the installed
     * window. The default left action finishes the activity; setLeftClickListener,
     * setLeftImageAndListener and setLeftTextWithIcon replace it.
     */
    private void initTitleBar() {
        leftText = this.findViewById(R.id.LeftText_Abstract);
        rightText = this.findViewById(R.id.RightText_Abstract);
        leftImg = ((ImageView) findViewById(R.id.LeftImg_Abstract));
        leftImgText = ((TextView) findViewById(R.id.LeftImg_Abstract_text));
        rightImg = ((ImageView) findViewById(R.id.RightImg_Abstract));
        leftTextLabel = ((TextView) findViewById(R.id.LeftTv_Abstract));
        rightTextLabel = ((TextView) findViewById(R.id.RightTv_Abstract));
        titleText = ((TextView) findViewById(R.id.TitleText_Abstract));
        titleLayout = ((RelativeLayout) findViewById(R.id.TitleLayout_Abstract));
        this.leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 操作无效强制退出
     */
    private void showInvalidOperationAndExit() {
        // The alert appears at once, while the logout below is delayed by 5000 ms.
        new AlertDialogBuilder(this).builder().setTitle("").setMessage(
                "\u4f60\u7684\u64cd\u4f5c\u4e0d\u5408\u7406").setCancelable(true).show();
        // new Handler() binds to the current thread's looper; LocalBroadcastManager delivers
        // onReceive on the main thread, so the delayed logout runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Static session state and the stored login info are cleared before HomeActivity
                // starts; nothing here finishes the current activity.
                UserSession.loggedOut = true;
                UserSession.currentUser = null;
                MyApplication.setLoginUserInfo(null);
                Intent intent = new Intent(AbstractActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        }, 5000);

    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent in-process through that
     * manager arrive; onDestroy unregisters it.
     */
    private void registerMuteReceiver() {
        muteReceiver = new MuteReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.lansator_BL_SET_MUTE_REQ");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(muteReceiver, filter);
    }

    @Override
    public void dismissProgressDialog() {
        progressDialog.dismissWithAnimation();
    }

    /**
     * GONE rather than INVISIBLE, so the title bar re-lays out without the left slot.
     */
    public final void setLeftVisible(boolean visible) {
        if (visible) {
            leftText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.GONE);
        }
    }

    protected void setLeftImgTextVisible(boolean visible) {
        if (visible) {
            leftImgText.setVisibility(View.VISIBLE);
        } else {
            leftImgText.setVisibility(View.GONE);
        }
    }

    public final void setRightVisible(boolean visible) {
        if (visible) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    public final void setRightClickable(boolean clickable) {
        rightText.setClickable(clickable);
    }

    public final void setLeftImageResource(int resId) {
        leftImg.setImageResource(resId);
    }

    public RelativeLayout getCoverView() {
        return coverView;
    }

    public final void setRightImageResource(int resId) {
        rightImg.setImageResource(resId);
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name in the "android" package.
     * getIdentifier returns 0 when it is not found, so the result stays 0. For example, a 24dp
     * dimension at 3x density gives 72 px.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The title text is cleared so that only the background image shows in the title slot.
     */
    public final void setTitleBackground(int resId) {
        titleText.setText("");
        titleText.setBackgroundResource(resId);
    }

    public ImageView getRightImageView() {
        return rightImg;
    }

    public final void setRightText(String text) {
        rightTextLabel.setText(text);
    }

    /**
     * Reports the progress HUD, not the cover list dialog.
     */
    public boolean isDialogShowing() {
        return progressDialog.isShowing();
    }

    public final void setTitleBarColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * Call only after setContentView, because utilHelper is assigned there. The push alias is
     * always set from the user id. When the user has a non-empty push group, the tag becomes "1|"
     * plus that group; for example, group "A" gives "1|A". With a logged-in user, the joined
     * action id is stored under "actionid" and the user's web action is opened as type 0.
     */
    public void initUserInfo() {
        AppHelper.setPushAlias(String.valueOf(UserSession.getUserId()), this);
        User userInfo = UserSession.currentUser;
        if (null != userInfo && !AbStrUtil.isEmpty(userInfo.getPushGroup())) {
            AppHelper.setPushTags("1|" + UserSession.currentUser.getPushGroup(), getApplicationContext());
        }
        User currentUser = UserSession.currentUser;
        if (currentUser != null) {
            this.utilHelper.putInt("actionid", currentUser.getJoinedActionId());
            openActivity(UserSession.currentUser.getWebAction(), 0);
        }
    }

    /**
     * The order matters: the frame is inflated and installed before initTitleBar looks up its
     * views, and applyStatusBarPadding needs both titleLayout and statusBarView to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the agent's automatic activity duration tracking, leaving page tracking to the
        // onPageStart and onPageEnd calls in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);
        RelativeLayout root = (RelativeLayout) mInflater.inflate(
                R.layout.act_abstract, null);
        rootLayout = (RelativeLayout) root
                .findViewById(R.id.root_layout_abstract);
        standardView = (LinearLayout) root
                .findViewById(R.id.StandardView_Abstract);
        coverView = (RelativeLayout) root
                .findViewById(R.id.CoverView_Abstract);
        statusBarView = root
                .findViewById(R.id.status_bar_Abstract);
        titleDivider = root.findViewById(R.id.titleDivider_Abstract);
        coverView.getBackground().setAlpha(100);
        // Calls super's setContentView directly, because this class overrides setContentView to
        // insert views into standardView.
        super.setContentView(root);
        progressDialog = new ProgressHud(this);
        initTitleBar();
        applyStatusBarPadding(titleLayout);
        registerMuteReceiver();
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != this.muteReceiver) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(this.muteReceiver);
        }
        // The activity is removed only if it is present, since it is added to runActivities in
        // setContentView(View) and not in onCreate.
        if (this.app != null && this.app.runActivities.indexOf(this) != -1) {
            this.app.runActivities.remove(this);
        }
        if (this.httpUtil != null) {
            // Cancels the requests still pending on this activity's client when the screen is
            // destroyed.
            this.httpUtil.cancelAll();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the HUD is showing, a back press only closes it; super.onKeyDown is skipped, so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.progressDialog.isShowing()) {
            this.progressDialog.dismissWithAnimation();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name is the runtime class's canonical name, so each subclass is reported as its
        // own page.
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        MobclickAgent.onPageStart(getClass().getCanonicalName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    public void clearRootBackground() {
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(android.R.color.transparent);
        }
    }

    public final void hideTitleLayout() {
        titleLayout.setVisibility(View.GONE);
    }

    public final void toggleCover() {
        toggleCoverAnimated();
    }

    public void openWebView() {
        Intent i = new Intent(this, MyWebViewActivity.class);
        i.putExtra(MyWebViewActivity.EXTRA_URL, "");
        i.putExtra(MyWebViewActivity.EXTRA_TITLE, "");
        startActivity(i);
    }

    /**
     * The layout is inflated without a parent and routed through setContentView(View), so it lands
     * in standardView and triggers the shared setup.
     */
    @Override
    public final void setContentView(int layoutResID) {
        setContentView(mInflater.inflate(layoutResID, null));
    }

    /**
     * Replaces any previous cover content and fills the whole overlay; coverView is null only if
     * onCreate has not run.
     */
    public final void setCoverView(View view) {
        if (coverView != null) {
            coverView.removeAllViews();
            this.coverView.addView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            LogUtil.logMessage("baseActivity", "");
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * Toggles the cover by sliding it vertically by its own height. Showing animates the Y offset
     * from 1.0 to 0 and makes the cover visible at once. Hiding animates from 0 to 1.0 and sets
     * GONE only in onAnimationEnd, so the cover stays drawn while it slides out.
     */
    public final void toggleCoverAnimated() {
        if (coverView.getVisibility() == View.GONE) {
            Animation showAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            showAnimation.setDuration(AppConfig.ANIMATION_DURATION);
            coverView.startAnimation(showAnimation);
            coverView.setVisibility(View.VISIBLE);
        } else {
            Animation hideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            hideAnimation.setDuration(AppConfig.ANIMATION_DURATION);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    coverView.setVisibility(View.GONE);
                }
            });
            coverView.startAnimation(hideAnimation);
        }
    }

    public final void setLeftImageAndListener(int resId,
            View.OnClickListener listener) {
        // Replaces the default finish-on-click behaviour of the left slot.
        leftText.setOnClickListener(listener);
        leftImg.setImageResource(resId);
    }

    public final void setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void showToastWithDuration(int resId, int duration) {
        showToastTextWithDuration(getString(resId), duration);
    }

    public final void setCoverLayout(int layoutId) {
        setCoverView(View.inflate(this, layoutId, null));
    }

    public final void setRightEnabled(boolean enabled) {
        this.rightText.setEnabled(enabled);
    }

    /**
     * Also toggles the divider under the title, unlike hideTitleLayout, which hides only the title
     * layout.
     */
    public final void setTitleBarVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    public final void setTitleLayoutBackground(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    protected void setStatusBarVisible(boolean visible) {
        statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setTitle(int resId) {
        titleText.setText(resId);
    }

    /**
     * Shows the right slot; it does not change the visibility of rightImg or rightTextLabel, so an
     * image hidden earlier by a text variant stays hidden.
     */
    public final void setRightImageAndListener(int resId,
            View.OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightImg.setImageResource(resId);
        rightText.setOnClickListener(listener);
    }

    public final void setStandardBackgroundResource(int resId) {
        standardView.setBackgroundResource(resId);
    }

    /**
     * The argument is passed to setBackgroundColor, so it is treated as an ARGB colour value
     * despite its name.
     */
    public final void setStandardBackgroundColor(int resId) {
        standardView.setBackgroundColor(resId);
    }

    public final void setStandardBackgroundHex(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" (for example, "#FF0000"
        // is opaque red) and throws IllegalArgumentException for strings it cannot parse.
        standardView.setBackgroundColor(Color.parseColor(color));
    }

    protected void setTitleDividerVisible(boolean visible) {
        titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call appends another child to standardView and repeats all of the setup below,
     * including adding this activity to runActivities again.
     */
    @Override
    public void setContentView(View view) {
        standardView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The image display options exist only after this point, so image loading in a subclass
        // must follow setContentView.
        defaultDisplayOptions = ImageLoadUtil.getInstance().buildDefaultOptions();
        drawableDisplayOptions = ImageLoadUtil.getInstance().buildOptions(R.drawable.imgdefault, R.drawable.imgdefault, R.drawable.imgdefault, 0);
        cornerDisplayOptions = ImageLoadUtil.getInstance().buildOptions(R.drawable.imgdefault, R.drawable.imgdefault, R.drawable.imgdefault, 0);
        this.utilHelper = AppPreferences.getInstance(this);
        this.app = ((MyApplication) getApplication());
        this.app.runActivities.add(this);
        this.httpUtil = new AbHttpUtil(getApplication());
        this.HttpClient = this.httpUtil;
        this.groupData = getIntent().getStringExtra("groupData");
        // A JSONException is caught without action, which leaves groupJson null.
        if (!AbStrUtil.isEmpty(this.groupData))
            try {
                this.groupJson = new JSONObject(this.groupData);
            } catch (JSONException e) {
            }
    }

    /**
     * The image and image-text of the left slot are hidden; the icon is set as the label's end
     * compound drawable, and the listener replaces the default finish action.
     */
    public final void setLeftTextWithIcon(CharSequence text, int resId,
            View.OnClickListener listener) {
        leftImg.setVisibility(View.GONE);
        leftImgText.setVisibility(View.GONE);
        leftTextLabel.setText(text);
        leftTextLabel.setCompoundDrawables(null, null, getResources().getDrawable(resId), null);
        leftText.setOnClickListener(listener);
    }

    public final void setCoverVisible(boolean visible) {
        if (visible) {
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    public final void setRightTextWithIcon(CharSequence text, int resId,
                                           View.OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
        rightTextLabel.setVisibility(View.VISIBLE);
        rightTextLabel.setText(text);
        rightTextLabel.setCompoundDrawables(null, null, getResources().getDrawable(resId), null);
        rightText.setOnClickListener(listener);
    }

    public final void setRightTextAndListener(CharSequence text,
            View.OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
        rightTextLabel.setVisibility(View.VISIBLE);
        rightTextLabel.setText(text);
        rightText.setOnClickListener(listener);
    }

    /**
     * Always uses LENGTH_LONG; showToastTextWithDuration takes the duration as an argument.
     */
    public void showToastText(CharSequence text) {
        this.toast.setText(text);
        this.toast.setDuration(Toast.LENGTH_LONG);
        this.toast.show();
    }

    public final void setTitleWithColor(CharSequence title, int color) {
        titleText.setTextColor(color);
        titleText.setText(title);
    }

    public void showToastTextWithDuration(CharSequence text, int duration) {
        this.toast.setText(text);
        this.toast.setDuration(duration);
        this.toast.show();
    }

    public final void setStandardClickListener(View.OnClickListener listener) {
        standardView.setOnClickListener(listener);

    }

    /**
     * Builds a fresh list dialog in the cover: one button per item plus a trailing Cancel button.
     * Tapping the bare cover closes it through DialogAdapter.onClick. The cover is set to GONE
     * here and setCoverView does not show it, so callers must call toggleCover or
     * toggleCoverAnimated afterwards to slide it in.
     */
    public final void showDialog(String title, List<String> items,
            AdapterView.OnItemClickListener listener) {
        coverView.setVisibility(View.GONE);
        dialogView = getLayoutInflater().inflate(R.layout.act_abstract_dialog,
                null);
        dialogTitle = (TextView) dialogView
                .findViewById(R.id.DialogTitle_Abstract);
        dialogAdapter = new DialogAdapter();
        coverView.setOnClickListener(dialogAdapter);
        dialogList = (ListView) dialogView.findViewById(R.id.DialogList_Abstract);
        dialogList.setAdapter(dialogAdapter);
        this.dialogItemListener = listener;
        this.dialogItems = items;
        // A null title leaves the title view's visibility as the dialog layout defines it.
        if (title != null) {
            dialogTitle.setText(title);
            dialogTitle.setVisibility(View.VISIBLE);
        }
        setCoverView(dialogView);
    }

    /**
     * The list argument, despite its name, holds the dialog items; the dialog is shown without a
     * title.
     */
    public final void showListDialog(List<String> title,
            AdapterView.OnItemClickListener listener) {
        showDialog(null, title, listener);
    }

    /**
     * Opens the web view with the activity's logged-in URL only when the activity is non-null, its
     * action id is non-zero and AppHelper.shouldShowActivity accepts the given type.
     */
    public void openActivity(BstActivity bstActivity, int bstactivityType) {
        if (bstActivity != null && bstActivity.getActionId() != 0
                && AppHelper.shouldShowActivity(this, bstActivity, bstactivityType)) {
            Intent i = new Intent(this, MyWebViewActivity.class);
            i.putExtra(MyWebViewActivity.EXTRA_URL, bstActivity.getLoginedUrl());
            i.putExtra(MyWebViewActivity.EXTRA_TITLE, "");
            startActivity(i);
        }
    }

    protected void applyStatusBarPadding(final View topView) {
        applyStatusBarPadding(topView, 0);
    }


    /**
     * 为沉浸式状态栏留出高度，并加高顶部视图
     */
    protected void applyStatusBarPadding(final View topView, final int extHeight) {
        // From API 19 on, the spacer is sized to the status bar height and topView gets that much
        // extra top padding. After the first layout, topView's height is raised by the status bar
        // height plus extHeight; for example, a 48 px bar with a 72 px status bar and extHeight 0
        // becomes 120 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            statusBarView.setLayoutParams(layoutParams);
            if (topView != null) {
                topView.setPadding(topView.getPaddingLeft(),
                        topView.getPaddingTop() + getStatusBarHeight(),
                        topView.getPaddingRight(), topView.getPaddingBottom());
                ViewTreeObserver treeObserver = topView.getViewTreeObserver();
                if (treeObserver != null) {
                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so the height is raised only
                            // once; otherwise each relayout triggered by setLayoutParams would add
                            // the status bar height again.
                            topView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                            layoutParams.height = topView.getHeight() + getStatusBarHeight() + extHeight;
                            topView.setLayoutParams(layoutParams);
                        }
                    });
                }
            }
        } else {
            // Below API 19 the spacer is hidden and topView keeps its padding and height.
            statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置下拉刷新视图
     */
    protected void setupPullToRefresh(PtrFrameLayout frame) {
        if (frame != null) {
            // The same header object serves as the header view and as the UI handler that receives
            // pull and refresh state changes.
            AbPtrHander header = new AbPtrHander(this);
            frame.setHeaderView(header);
            frame.addPtrUIHandler(header);
        }
    }

    /**
     * Rows are the dialog items followed by one Cancel row. The adapter also serves as the cover's
     * click listener.
     */
    class DialogAdapter extends BaseAdapter implements View.OnClickListener {

        class DialogItemClickListener implements View.OnClickListener {
            private int position;

            public DialogItemClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View v) {
                // The last row is Cancel, so it closes the cover without calling the item
                // listener; for other rows the position is passed as both position and id.
                if (position != getCount() - 1) {
                    dialogItemListener.onItemClick(dialogList,
                            dialogList.getChildAt(position), position,
                            position);
                }
                // Every tap, on an item or on Cancel, slides the cover out.
                toggleCoverAnimated();
            }

        }

        @Override
        public int getCount() {
            // A null or empty list still yields one row, the Cancel button; for example, three
            // items give four rows, and position 3 is Cancel.
            if (dialogItems == null || dialogItems.size() == 0) {
                return 1;
            }
            return dialogItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Items are read from dialogItems by position, so no item object is returned here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            // Recycled rows are reused, so the listener, text, background and colour are reset on
            // every call to keep them from carrying the old position.
            if (converView == null) {
                converView = getLayoutInflater().inflate(
                        R.layout.act_abstract_item, null);
            }
            Button button = (Button) converView
                    .findViewById(R.id.Btn_AbstractList);
            button.setOnClickListener(new DialogItemClickListener(position));
            if (position == getCount() - 1) {
                button.setText(R.string.Cancel);
                button.setBackgroundResource(R.drawable.custom_dialog_cancel_bg);
                button.setTextColor(getResources().getColor(R.color.white));
            } else {
                button.setText(dialogItems.get(position));
                button.setBackgroundResource(R.drawable.custom_dialog_normal_bg);
                button.setTextColor(getResources().getColor(R.color.black));
            }
            return converView;
        }

        @Override
        public void onClick(View v) {
            // Only clicks whose view id matches the cover close it; clicks on the item buttons go
            // to DialogItemClickListener instead.
            if (v.getId() == coverView.getId()) {
                toggleCoverAnimated();
            }
        }
    }

    /**
     * 图片首次加载完成时淡入显示
     */
    private static class FadeInImageListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so the record of already-faded URIs is shared across all
         * activities and safe to update from the loader's callbacks.
         */
        static final List<String> loadedUris = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                Bitmap loadedImage) {
            // A null bitmap is skipped. A URI fades in over 500 ms only the first time it
            // completes, and later loads of the same URI show without the fade.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !loadedUris.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    loadedUris.add(imageUri);
                }
            }
        }
    }
}
