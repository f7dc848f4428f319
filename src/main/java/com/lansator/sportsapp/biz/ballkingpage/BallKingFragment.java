/*
 * Shows the ball king page: an optional toolbar, two tab labels and a menu button above a
 * container whose child page is swapped through a FragmentSwitcher. onCreate reads arguments and
 * builds the switcher and index page, onCreateView binds the views, and lazyLoad registers for
 * EventBus events, sets visibility, opens the game tab and runs one page-switch check. Tab changes
 * asked for while state is saved wait in pendingTab until onResume. A rank dialog is shown at most
 * once per logged-in member per day.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.ballking.index.BkIndexFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.BallRankDialog;
import com.lansator.sportsapp.biz.home.navigation.PopupStateHolder;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.service.StringHolder;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.FragmentSwitcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("FieldCanBeLocal")
public class BallKingFragment extends BaseFragment {

    public static final String ARG_SHOW_TOOLBAR = "showToolbar";/* 是否显示toolbar */
    private static final int TAB_GAME = 0;
    private static final int TAB_GUESS = 1;
    @BindView(R.id.top_menu_iv)
    TextView topMenuIv;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.ball_king_game_rb)
    TextView ballKingGameRb;
    @BindView(R.id.ball_king_guess_rb)
    TextView ballKingGuessRb;
    HomeMenuPopWin menuPopWin;
    private FragmentSwitcher fragmentSwitcher;
    private WebViewFragment webViewFragment;
    private BkIndexFragment indexFragment;
    /**
     * Holds a tab asked for while resumed is false; -1 means nothing is waiting.
     */
    private int pendingTab = -1;
    /**
     * Starts true so a tab can be chosen before the first onResume; onSaveInstanceState clears it
     * and onResume sets it again.
     */
    private boolean resumed = true;
    boolean showToolbar = true;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Registered here and unregistered in onDestroy, so onHomeTabSwitch and onSwitchPage
        // receive events only after lazyLoad has run.
        EventBus.getDefault().register(this);

        mToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);

        // The menu button appears only when StringHolder has a non-empty value, the same value the
        // menu item later opens.
        boolean hasValue = !TextUtils.isEmpty(StringHolder.getInstance().getValue());
        topMenuIv.setVisibility(hasValue ? View.VISIBLE : View.GONE);

        selectTab(TAB_GAME);

        // onSwitchPage never reads its argument, so null is passed to run the same page-switch
        // check once at start.
        onSwitchPage(null);
    }

    @OnClick({R.id.ball_king_game_rb, R.id.ball_king_guess_rb, R.id.top_menu_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ball_king_game_rb:
                selectTab(TAB_GAME);
                break;
            case R.id.ball_king_guess_rb:
                selectTab(TAB_GUESS);
                break;
            case R.id.top_menu_iv:
                showMenuPopup();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            // getBoolean returns false when the bundle lacks the key; with no arguments at all
            // showToolbar keeps its default of true.
            showToolbar = b.getBoolean(ARG_SHOW_TOOLBAR);
        }

        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());

        indexFragment = new BkIndexFragment();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_king_622, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Copied and cleared before selectTab so the waiting tab is applied exactly once.
        if(pendingTab!=-1){
            int tabTmp = pendingTab;
            pendingTab = -1;
            selectTab(tabTmp);
        }

        // The rank dialog check runs only when the shared popup count is exactly 4.
        if (PopupStateHolder.getInstance().getCount() == 4) {
            showDailyRankDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        resumed = false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 已登录时，每天只弹出一次排行弹窗
     */
    private void showDailyRankDialog() {
        if (!AppHelper.isLoginValid()) return;//未登录

        // The key joins the day as yyyy-MM-dd with the member id, so each member gets a fresh key
        // each day; storing 1 marks the dialog shown, and any other stored value lets it show.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String key = format.format(new Date()) + UserSession.currentUser.getMemberId();
        if (AppPreferences.getInstance(getContext()).getInt(key) != 1) {
            AppPreferences.getInstance(getContext()).putInt(key, 1);
            new BallRankDialog().showDialog(getContext(), getChildFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabSwitch(HomeTabSwitchEvent event) {
        // Only a switch to home tab index 4 triggers the daily dialog check, and any exception it
        // throws is dropped here.
        if (event.currentTabIndex == 4) {
            try {
                showDailyRankDialog();
            } catch (Exception e) {
            }
        }
    }

    private void showFragment(Fragment f) {
        fragmentSwitcher.addFragmentWithTag(R.id.fragment_container, f, false, "", true);
    }

    private void selectTab(int tabIndex) {
        // A request made after state was saved is stored before any view is touched and replayed
        // by onResume.
        if(!resumed){
            pendingTab = tabIndex;
            return;
        }

        String tagId = "";
        String tagName = "";
        switch (tabIndex) {
            // The game tab selects its label, clears the other and shows the index page; its tag
            // id and name are then saved. Any other index changes no view and saves two empty
            // strings.
            case TAB_GAME:
                ballKingGameRb.setSelected(true);
                ballKingGuessRb.setSelected(false);
                tagId = "5001";
                tagName = "球王争霸TAG";
                showFragment(indexFragment);
                break;
        }
        HomePageDataStore.getInstance().save(getContext(), tagId, tagName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction event) {
        // The listener selects the tab whose index the event's page gives, so a page of 0 opens
        // the game tab.
        SwitchPageManager.getInstance().popIfTopPage(BallKingFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction event) {
                selectTab(event.getPage());
            }
        });
    }

    private void showMenuPopup() {
        // Built on first use and reused afterwards, so the single item and its listener are set
        // only once.
        if (menuPopWin == null) {
            HomeMenuPopWin.Builder builder = new HomeMenuPopWin.Builder(getActivity());
            builder.addItem("我要讲波");

            menuPopWin = builder.setListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                @Override
                public void onItemClick(HomeMenuPopWin.MenuHolder clickHolder, int clickPos) {
                    // Stops when requireLoginDialog returns false; otherwise position 0, the only
                    // item added, opens a web view titled like the item with the StringHolder
                    // value.
                    if (!LoginGuard.getInstance().requireLoginDialog(getContext(), getChildFragmentManager()))
                        return;

                    if (clickPos == 0) {
                        Intent intent = MyWebViewActivity.newIntent(getContext(), "我要讲波", StringHolder.getInstance().getValue());
                        startActivity(intent);
                    }
                }
            }).build();
        }

        menuPopWin.show(topMenuIv);
    }

    /**
     * Arguments set here are read in onCreate, so newInstance(false) hides the toolbar once
     * lazyLoad runs.
     */
    public static BallKingFragment newInstance(boolean showToolbar) {
        BallKingFragment fragment = new BallKingFragment();
        Bundle b = new Bundle();
        b.putBoolean(BallKingFragment.ARG_SHOW_TOOLBAR, showToolbar);
        fragment.setArguments(b);
        return fragment;
    }
}
