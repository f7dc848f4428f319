/*
 * Shows the user's sign-in day strip, a sign-in button and a two-tab pager of daily and weekly
 * task lists. onCreate binds views and calls initTitleBar, which builds the horizontal day adapter
 * and the pager and then fetches the sign list through showInvalidOperationAndExit. That response
 * refills signDataList, sets the reward badges, scrolls to today and sets isSignedToday. Tapping
 * the button while not signed calls registerMuteReceiver to sign in; its success, or a reward
 * claimed in either task tab through onResult, triggers the same list fetch again.
 */
package com.lansator.sportsapp.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.SignAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignModel;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends AbstractActivity implements ResultCallback<Integer> {


    @BindView(R.id.sig_recycler)
    RecyclerView sig_recycler;
    @BindView(R.id.sign_tab)
    TabLayout sign_tab;
    @BindView(R.id.sing_page)
    ViewPager sing_page;
    @BindView(R.id.tv_issign)
    TextView tv_issign;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tj_rule_iv)
    ImageView tj_rule_iv;
    /**
     * The same list instance is handed to SignAdapter, so it is only changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    ArrayList<SignModel.DataEntity> signDataList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    SignAdapter signAdapter;
    /**
     * False until a response marks today as signed; the button click sends a sign-in request only
     * while it is false.
     */
    boolean isSignedToday;//是否已经签到
    String todayDate;//当前日期
    ArrayList<Fragment> fragments;
    String[] tabTitles = {"每日任务", "每周任务"};

    TabPagerAdapter pagerAdapter;

    /**
     * Null until the first successful list load; the rule page is opened with whatever value it
     * holds at that moment.
     */
    String helpUrl;

    private void initTitleBar() {
        //滚动到当前日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // yyyy-MM-dd text, used both by the adapter and to find today's item in the response.
        todayDate = format.format(System.currentTimeMillis());
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signAdapter = new SignAdapter(this, R.layout.item_sign, todayDate, signDataList);
        sig_recycler.setLayoutManager(layoutManager);
        sig_recycler.setAdapter(signAdapter);
        signAdapter.notifyDataSetChanged();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        SignListFM daily = SignListFM.newInstance(1);
        SignListFM weekly = SignListFM.newInstance(2);
        // Both fragments call this activity's onResult after a reward is claimed.
        daily.setListener(this);
        weekly.setListener(this);
        pagerAdapter.addFragment(daily, tabTitles[0]);
        pagerAdapter.addFragment(weekly, tabTitles[1]);

        sing_page.setAdapter(pagerAdapter);
        // With only two pages, a limit of two keeps both task list fragments created.
        sing_page.setOffscreenPageLimit(2);
        sign_tab.setupWithViewPager(sing_page);
        // The custom tab views must exist before the list response arrives, because the response
        // toggles view_ov inside them.
        for (int i = 0; i < sign_tab.getTabCount(); i++) {//加载自定义的tabview
            View view = View.inflate(this, R.layout.pop_item_listview, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_action);
            textView.setText(tabTitles[i]);
            sign_tab.getTabAt(i).setCustomView(view);
        }
        showInvalidOperationAndExit();
    }

    private void showInvalidOperationAndExit() {
        showProgressDialog();
        String url = ApiUrls.ApiNiuTaskGetEverydaySignListUrl + "?memberid=" + UserSession.getUserId();
        LogUtil.logMessage("aaa", "签到》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                LogUtil.logMessage("aaa", "签到数据》》" + content);
                // Cleared before parsing, so a failed parse or a non-zero code empties the strip
                // instead of keeping old days.
                signDataList.clear();
                SignModel model = JsonHelper.parseObjectQuietly(content, SignModel.class);
                if (model != null && model.getCode() == 0 && model.getData() != null && model.getData().size() > 0) {
                    helpUrl = model.getHelpUrl();
                    signDataList.addAll(model.getData());

                    // view_ov in each tab's custom view marks an available reward: it is hidden
                    // when the flag is 0 and shown otherwise.
                    if (model.getHasDayReward() == 0) {
                        sign_tab.getTabAt(0).getCustomView().findViewById(R.id.view_ov).setVisibility(View.INVISIBLE);
                    } else {
                        sign_tab.getTabAt(0).getCustomView().findViewById(R.id.view_ov).setVisibility(View.VISIBLE);
                    }
                    if (model.getHasWeekReward() == 0) {
                        sign_tab.getTabAt(1).getCustomView().findViewById(R.id.view_ov).setVisibility(View.INVISIBLE);
                    } else {
                        sign_tab.getTabAt(1).getCustomView().findViewById(R.id.view_ov).setVisibility(View.VISIBLE);
                    }


                }
                signAdapter.notifyDataSetChanged();

                // split gives year, month and day; the month gets the 月 suffix, so a month of 03
                // becomes 03月.
                String[] split = todayDate.split("-");
                String dataMonth = split[1] + "月";
                String dataDay = split[2];
                if (dataMonth == null && dataDay == null) {
                    return;
                }
                Log.d("aaaa", "dataMonth>>" + dataMonth);
                Log.d("aaaa", "dataDay>>" + dataDay);
                for (int i = 0; i < signDataList.size(); i++) {
                    // These are substring tests, not equality: an item month of 03 matches 03月.
                    // The loop has no break, so the last matching item decides the scroll and the
                    // sign state.
                    if (dataMonth.contains(signDataList.get(i).getMonth())
                            && dataDay.contains(signDataList.get(i).getDay())) {
                        // Puts today's item two fifths of the screen width from the start, e.g.
                        // 432 px on a screen 1080 px wide.
                        layoutManager.scrollToPositionWithOffset(i, ViewSizeUtil.getAppScreenWidth(SignActivity.this) * 2 / 5);

                        // Only 0 and 1 are handled: 0 just clears the flag, and any other value
                        // leaves it unchanged.
                        if (signDataList.get(i).getIsSign() == 0) {
                            isSignedToday = false;
                        } else if (signDataList.get(i).getIsSign() == 1) {
                            isSignedToday = true;
                            tv_issign.setText("今天已经签到");
                            tv_issign.setBackgroundResource(R.drawable.shape_signlist_there_bg);
                        }
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure only the dialog is closed; the list and the flag keep their previous
                // values.
                dismissProgressDialog();
            }
        });
    }


    /**
     * 调用签到接口
     */
    private void registerMuteReceiver() {
        // Sign-in request for the current user; success is read from getStatus here, not getCode.
        String url = ApiUrls.ApiNiuTaskInsertUserSignUrl + "?memberid=" + UserSession.getUserId();
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content,ABaseModel.class);
                if (model == null) return;
                // On success, other screens are told through EventBus, the server message is
                // shown, and the list is fetched again so the strip and isSignedToday reflect the
                // new sign-in.
                if(model.getStatus()==0) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    Toast.makeText(SignActivity.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                    showInvalidOperationAndExit();
                }else{
                    Toast.makeText(SignActivity.this,model.getErrMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    @OnClick({R.id.tv_issign, R.id.LeftImg_Abstract,R.id.tj_rule_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_issign:

                // Ignored once today is signed; before the first response arrives the flag is
                // still false, so the request is sent.
                if (!isSignedToday) {
                    registerMuteReceiver();
                }
                break;
            case R.id.LeftImg_Abstract:
                finish();
                break;
            case R.id.tj_rule_iv:
                Intent myWebIntent = new Intent(this, MyWebViewActivity.class);
                myWebIntent.putExtra(MyWebViewActivity.EXTRA_TITLE, "签到规则");
                myWebIntent.putExtra(MyWebViewActivity.EXTRA_URL, helpUrl);
                startActivity(myWebIntent);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign);
        // Views must be bound before initTitleBar, which uses them.
        ButterKnife.bind(this);
        ColorFilterUtil.setTintColor(tj_rule_iv, R.color.white); // 改变图标颜色
        hideTitleLayout();
        applyStatusBarPadding(ll_view);
        initTitleBar();

    }

    @Override
    public void onResult(Integer obj) {//任务领取式的回调
        showInvalidOperationAndExit();
    }
}
