/*
 * Hosts two child tabs, a live-match tab and an invite-ask tab, and switches between them by
 * hiding and showing child fragments in one container while updating the two tab labels and the
 * top menu icon. The selected tab is kept in the static currentTab, so every instance shares it.
 * onCreate and applyArguments can set it from a Bundle, but the switch only runs once onCreateView
 * has set viewReady. onActivityCreated selects the live tab and opens the guide screen while the
 * stored BoleLive flag reads false. Hiding this fragment stops the shared video player and posts
 * an event that stops audio playback.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.RealLiveFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoleLiveFragment extends BaseFragment {
    /**
     * Bundle key read by restoreTab; its int should be TAB_REAL_LIVE or TAB_INVITE_ASK, and a
     * Bundle without it yields 0, which showTab ignores.
     */
    public static final String TAB_PARAM_KEY = "PARAMS_TAB";
    /**
     * 实况直播
     */
    public static final int TAB_REAL_LIVE = 1;
    /**
     * 邀赛
     */
    public static final int TAB_INVITE_ASK = 2;

    @BindView(R.id.bole_live_dk_tv)
    TextView mDkTv;
    @BindView(R.id.bole_live_ask_tv)
    TextView mAskTv;
    @BindView(R.id.bole_live_top_menu_iv)
    ImageView mTopMenuIv;

    /**
     * Static, so the selected tab is shared across instances; onClick reads it to decide what the
     * menu icon does.
     */
    public static int currentTab = TAB_REAL_LIVE;

    /**
     * Child fragment now visible; showChildFragment compares its class name with the requested one
     * to skip a redundant transaction.
     */
    private Fragment currentFragment;
    /**
     * view是否创建完成
     */
    private boolean viewReady = false;

    /**
     * 导航栏弹窗
     */
    private HomeMenuPopWin menuPopWin;

    /**
     * Lets a caller hand new arguments to an existing instance; the child switches at once only if
     * the view was already created.
     */
    public void applyArguments(Bundle arguments) {
        restoreTab(arguments);
    }

    /**
     * Values other than the two tab constants are ignored. Unlike selectTab, this leaves
     * currentTab, the label selection and the menu icon unchanged.
     */
    public void showTab(int tab) {
        if (tab == TAB_INVITE_ASK) {
            showChildFragment(InviteAskFragment.class);
        } else if (tab == TAB_REAL_LIVE) {
            showChildFragment(RealLiveFragment.class);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate's restoreTab, so on first display the live tab is selected and
        // currentTab is set back to TAB_REAL_LIVE.
        selectTab(mDkTv,TAB_REAL_LIVE);
        // 显示新手引导页
        boolean guideShow = (Boolean) SharedPrefsUtil.getPreference(getContext(),"BoleLive",false);
        // The flag is read with false as its default; while it reads false, the guide is launched
        // with argument 3 every time this method runs.
        if(!guideShow){
            GuideActivity.launch(getContext(), 3);
        }
    }

    @OnClick({R.id.bole_live_dk_tv, R.id.bole_live_ask_tv, R.id.bole_live_top_menu_iv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bole_live_dk_tv) {
            selectTab(view, TAB_REAL_LIVE);
        } else if (viewId == R.id.bole_live_ask_tv) {
            selectTab(view, TAB_INVITE_ASK);
        } else if (viewId == R.id.bole_live_top_menu_iv) {
            // The menu icon's action depends on the active tab: a promo banner on the invite tab,
            // the follow popup on the live tab.
            if (currentTab == TAB_INVITE_ASK) {
                AskHelper.showPromoBanner(getActivity());
            } else if (currentTab == TAB_REAL_LIVE) {
                showAttentionMenu();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without arguments, and restoreTab
        // then keeps the static tab; viewReady is still false here, so no child is shown yet.
        restoreTab(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bole_live, container, false);
        // restoreTab checks this flag, so later applyArguments calls switch children only from
        // this point on.
        viewReady = true;
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 显示我的关注
     */
    private void showAttentionMenu() {
        // The popup is built on the first tap and reused on later ones.
        if(menuPopWin == null){
            menuPopWin = new HomeMenuPopWin.Builder(getActivity())
                    .addItem("我的关注")
                    .setListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                        @Override
                        public void onItemClick(HomeMenuPopWin.MenuHolder h, int position) {
                            // When checkLoginOrRedirect returns false, the follow screen is not
                            // opened.
                            if (!AppHelper.checkLoginOrRedirect(getActivity()))
                                return;
                            Intent intent = new Intent(getActivity(), AddAttentionActivity.class);
                            intent.putExtra("tag", 2);
                            startActivity(intent);
                        }
                    }).build();
        }
        menuPopWin.show(mTopMenuIv);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to hidden is handled; showing the fragment again does not resume
        // playback.
        if (hidden) {
            //切换出去，需要关闭播放器，和语音播放
            IjkVideoPlayer.getInstance().stopPlayback();
            EventBus.getDefault().post(new QuestionAudioStop(true));
        }
    }

    private void showChildFragment(Class<?> c) {
        String tag = c.getName();
        // Re-selecting the visible tab returns before any transaction is started.
        if (null != currentFragment && currentFragment.getClass().getName().equals(tag)) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        // Every child whose class differs from the target is hidden, so only the target stays
        // visible; null entries are skipped.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != fragmentList) {
            for (Fragment fragment : fragmentList) {
                if (null == fragment) continue;
                if (!tag.equals(fragment.getClass().getName())) {
                    transaction.hide(fragment);
                }
            }
        }
        // Children are tagged with their class name and reused by that tag; on first use
        // Fragment.instantiate creates one through its no-argument constructor.
        Fragment targetFragment = fragmentManager.findFragmentByTag(tag);
        if (null == targetFragment) {
            targetFragment = Fragment.instantiate(getActivity(), tag);
            transaction.add(R.id.bole_live_container_layout, targetFragment, tag);
        } else {
            transaction.show(targetFragment);
        }
        // Allows the commit even after instance state was saved, at the cost that this switch may
        // not be restored later.
        transaction.commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    /**
     * currentTextTv must be one of the two tab labels, and it ends up the only selected one.
     * Example: tapping the invite label selects mAskTv, shows InviteAskFragment, swaps the menu
     * icon and sets currentTab to 2.
     */
    private void selectTab(View currentTextTv, int position) {
        mDkTv.setSelected(false);
        mAskTv.setSelected(false);
        currentTextTv.setSelected(true);
        if (position == TAB_INVITE_ASK) {
            showChildFragment(InviteAskFragment.class);
            mTopMenuIv.setImageResource(R.drawable.ask_icon_shall);
        } else if (position == TAB_REAL_LIVE) {
            showChildFragment(RealLiveFragment.class);
            mTopMenuIv.setImageResource(R.drawable.icon_option_language);
        }
        currentTab = position;
    }

    /**
     * If the key is missing, currentTab becomes 0, and showTab then shows nothing.
     */
    private void restoreTab(Bundle args) {
        if (null != args) {
            currentTab = args.getInt(TAB_PARAM_KEY);
        }
        if (viewReady) showTab(currentTab);
    }

}
