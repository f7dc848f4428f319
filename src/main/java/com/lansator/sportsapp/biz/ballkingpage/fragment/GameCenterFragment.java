/*
 * Top-level game screen with two tabs: the first shows BallKingFragment, the second a web page
 * that needs a login, both placed in one content area by switchChildFragment. A header shows the
 * user's bet score, refreshed on each LoginEvent from EventBus, and offers a menu popup, an
 * exchange web page, a red-packet page and an exchange of V coins for gold coins. That exchange
 * runs in two steps: showExchangeDialog checks each typed amount against the user's balance and
 * sets canExchange, and its confirm button calls exchangeCoins, which posts the amount and then
 * sends sendPlaySuccess on EventBus.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.IntegralModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameCenterFragment extends BaseFragment {
    /**
     * Receives the tab headers built in initTabs.
     */
    @BindView(2131428917)
    TabLayout mTabLayout;

    /**
     * Parallel to tabIcons: initTabs reads both with the same index, so the arrays must keep the
     * same length and order.
     */
    String[] tabTitles = new String[]{"球王争霸", "疯狂竞猜"};
    Integer[] tabIcons = new Integer[]{R.drawable.grab_btn_hb_jq, R.drawable.grab_btn_hb_xs};
    
    private void initTabs() {
        // getLoginUserInfo must return a user here, since its bet score is read without a check.
        scoreTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = View.inflate(getActivity(), R.layout.game_tab_view, null);
            TextView tabTetel = (TextView) tabView.findViewById(R.id.tab_tetel);
            ImageView tabImage = (ImageView) tabView.findViewById(R.id.tab_image);
            tabTetel.setText(tabTitles[i]);

            // Only the first tab starts with selected text, matching the BallKingFragment shown at
            // the end of this method.
            tabTetel.setSelected(i == 0);

            tabImage.setImageResource(tabIcons[i]);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab, i);

        }

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // The first tab needs no login.
                if (position == 0) {
                    switchChildFragment(BallKingFragment.class, null);
                } else {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        String url ="https://game.sportsapp.example/app/login.aspx?url=";
                        try {
                            // The target page and the query from buildUrlQuery are URL-encoded
                            // together and appended as the value of the url parameter on the login
                            // prefix.
                            url += URLEncoder.encode("https://game.sportsapp.example/v.html#!/crazyGuess" + AppHelper.buildUrlQuery(getActivity()), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // "utf-8" is always supported in Java, so this branch is not expected;
                            // if it ran, url would keep only the prefix.
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("params_url", url);
                        // If a WebViewFragment already exists, switchChildFragment shows it again
                        // and this bundle is not applied.
                        switchChildFragment(WebViewFragment.class, bundle);
                    }else {
                        // Without a login the indicator is moved back to the first tab.
                        mTabLayout.setScrollPosition(0,0,true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial content, shown before any tab event fires.
        switchChildFragment(BallKingFragment.class, null);
    }

    /**
     * The bound ids are numeric, while the body tells the views apart by R.id constants.
     */
    @OnClick({2131429399, 2131429398, 2131431494, 2131430237})
    public void OnClick(View v){
        //右侧三个点
        if(v.getId() == R.id.image_right){
            ArrayList<String> dataList = new ArrayList<>();
            dataList.add("我的");
            dataList.add("签到");
            dataList.add("排行榜");
            dataList.add("规则说明");
            // Menu with four entries: mine, check-in, ranking and rules.
            PopupUtil.showPromotionPopup(getActivity(), v, 2, dataList);
            // 积分兑换
        }else if(v.getId() == R.id.image_righttwo){

            User user = UserSession.currentUser;

            String cripe = user != null ? user.getCryptoCer() : "";
            String url ="https://game.sportsapp.example/app/login.aspx?url=";
            try {

                // Same encoding as the second tab, but for the points exchange page, opened in its
                // own activity.
                url += URLEncoder.encode("https://game.sportsapp.example/v.html#!/integralExchange" + AppHelper.buildUrlQuery(getActivity()), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            startActivity(MyWebViewActivity.newIntent(getActivity(),"",url));
            // 红包有点
        }else if(v.getId() == R.id.red_pkg_pool_tv){
            // The red-packet page opens only for a logged-in user.
            if (AppHelper.checkLoginOrRedirect(getActivity())){
                startActivity(new Intent(getContext(), RedPkgPoolActivity.class));
            }

            // 兑换金币
        }else if(v.getId() == R.id.match_guess_score_layout){
            // The balance is stored as text and parsed; a positive balance opens the exchange
            // dialog, zero or less leads to the top-up page.
            if(Double.valueOf(Double.parseDouble(MyApplication.getLoginUserInfo().getOverage()))>0){
                showExchangeDialog(UserSession.currentUser.getOverage());
            }else{
                ToastUtil.showToast(getActivity(),"V币不足，请充值后兑换");
                if(AppHelper.checkLoginOrRedirect(getActivity())){
                    // 充值
                    List<String> urls = AppHelper.buildWebUrls("0");
                    Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
                    // buildWebUrls is read as a pair: index 0 is the page title, index 1 the URL.
                    intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                    intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                    startActivity(intent);
                }
            }
        }
    }

    @BindView(2131430238)
    TextView scoreTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so LoginEvent updates arrive for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_center, container, false);
        ButterKnife.bind(this, view);

        initTabs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Last child passed to switchChildFragment; lets a repeated switch to the same class return at
     * once.
     */
    private Fragment childFragment;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //刷新积分来啦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        LogUtil.logMessage("aaaa","刷新积分来啦》》》");
        scoreTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));
    }

    private void switchChildFragment(Class<?> fragmentClz, Bundle arguments) {
        String ftName = fragmentClz.getName();
        // E.g. selecting the first tab while BallKingFragment is current returns here with no
        // transaction.
        if (null != childFragment && childFragment.getClass().getName().equals(ftName)) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Every child of another class is hidden in the same transaction that shows or
                // adds the requested one.
                if (null != fragment && !ftName.equals(fragment.getClass().getName())) {
                    transaction.hide(fragment);
                }
            }
        }
        // The tag is the class name, so each class has at most one child, created once and reused
        // afterwards.
        Fragment curFragment = childFragmentManager.findFragmentByTag(ftName);
        if (null == curFragment) {
            if (null != arguments) {
                curFragment = Fragment.instantiate(getActivity(), ftName, arguments);
            } else {
                curFragment = Fragment.instantiate(getActivity(), ftName);
            }
            transaction.add(R.id.game_center_content_layout, curFragment, ftName);
        } else {
            transaction.show(curFragment);
        }
        // Allowing state loss lets the switch run even after state is saved; the change may then
        // be lost if the state is restored.
        transaction.commitAllowingStateLoss();
        childFragment = curFragment;
    }

    /**
     * Written by the dialog's text watcher and read by its confirm button; true only after the
     * last checked entry was a valid amount.
     */
    boolean canExchange;


    /**
     * 兑换金币
     */
    private void exchangeCoins(String s){
        String url = ApiUrls.ApiNiuExchangeScoreUrl;
        HashMap<String, String> paramsMap = new HashMap<>();
        AppHelper.putStatParams(getActivity(), paramsMap);
        AbRequestParams params  = new AbRequestParams(paramsMap);
        // The amount is sent exactly as typed.
        params.put("vb",s);
        LogUtil.logMessage("aaaa",params.toString());
        // No request is made while the host activity is finishing.
        if(getActivity().isFinishing()) return;

        AbHttpUtil get = new AbHttpUtil(getActivity());
        get.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.makeToast(getActivity(),"兑换失败",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                IntegralModel ret = JsonHelper.parseObjectQuietly(content, IntegralModel.class);
                // An unparseable response shows nothing and sends no event.
                if(ret == null) return;
                // Both status 1 and code 0 are needed for success; otherwise the server's message
                // is shown.
                if (ret.getStatus() == 1 && ret.getCode() == 0) {
                    ToastUtil.makeToast(getActivity(), "兑换成功", Toast.LENGTH_LONG).show();
                    if(exchangeDialog != null)
                    exchangeDialog.dismiss();
                } else {
                    ToastUtil.makeToast(getActivity(), ret.getMsg(), Toast.LENGTH_LONG).show();
                }
                LogUtil.logMessage("aaaaa","金币提交》》"+content);

                // Sent after any parsed response, whether the exchange succeeded or not.
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }

    Dialog exchangeDialog;
    /**兑换*/

    private void showExchangeDialog(String score) {
        // The dialog is built once and reused; only on creation is its window set to full width
        // with no padding.
        if (exchangeDialog == null) {
            exchangeDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            exchangeDialog.setContentView(R.layout.dialog_integral_tips);
            Window window = exchangeDialog.getWindow();
            //设置弹框borderbuttom是透明的
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置屏幕的宽
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            exchangeDialog.show();

        } else {
            exchangeDialog.show();
        }
        // Views are looked up on each call, so the balance label is refreshed each time the dialog
        // opens.
        TextView userScore = (TextView) exchangeDialog.findViewById(R.id.tv_integral);
        final TextView results = (TextView) exchangeDialog.findViewById(R.id.tv_results);
        userScore.setText(score);
        final EditText userIntegral = (EditText) exchangeDialog.findViewById(R.id.et_view);
        userIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtil.logMessage("aaaaa", s.toString());
                // Empty text leaves canExchange and the result label as they were.
                if (!"".equals(s.toString())) {
                    // Non-numeric input such as "." cannot be exchanged.
                    Double Integral;
                    try {
                        Integral = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        canExchange = false;
                        return;
                    }
                    // E.g. balance "5": typing "0" shows a toast, "3" sets canExchange and shows
                    // "3W 金币", and "7" or "-1" fall to the last branch.
                    if (Integral == 0) {
                        ToastUtil.showToast(getActivity(), "0V币不可兑换");
                        canExchange = false;
                        //金币的比例是一V币兑换一万金币
                    } else if (Integral <= Double.parseDouble(UserSession.currentUser.getOverage()) && Integral > 0) {
                        canExchange = true;
                        results.setText(s.toString() + "W 金币");
                    } else {
                        canExchange = false;
                        ToastUtil.showToast(getActivity(), "您的V币不足");
                    }
                }

            }
        });

        // setOnClickListener replaces any earlier listener, so reopening the dialog leaves one
        // handler per button.
        exchangeDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (exchangeDialog != null)
                    exchangeDialog.dismiss();
            }
        });
        exchangeDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is sent only when the last checked entry was valid, so an empty or
                // rejected entry does nothing.
                if(canExchange) {
                    exchangeCoins(userIntegral.getText().toString());
                    ClickLogApi.reportClickPosition19(getActivity(), 7);
                }
            }
        });

    }
}
