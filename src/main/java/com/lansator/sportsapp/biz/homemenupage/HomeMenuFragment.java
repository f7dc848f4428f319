/*
 * Shows the side menu for the user: a header with avatar, name, grade badge, balance and
 * unread-message count, plus rows that open other screens. onLoginEvent redraws the header, once
 * from onViewCreated with the current login check and again for each LoginEvent posted on EventBus
 * between onCreate and onDestroy. All header data is read from the shared UserSession.currentUser,
 * and AppConfig.siteType picks between two sets of grade, balance and contact values. Taps reach
 * onClick through HomeMenuFragment_ViewBinding, and a return from the finance screen is
 * rebroadcast as a sendPlaySuccess event.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.TestUWenActivity;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.bstpage.FinancialCenterActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.sportsapp.biz.usercenter.UserAccountActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 主页面的菜单fragment
 */
@Deprecated
public class HomeMenuFragment extends BaseFragment {
    /**
     * Request code given to startActivityForResult for the finance screen; onActivityResult
     * matches on it (value 3) before posting sendPlaySuccess.
     */
    public final static int RC_FINANCE = 0x03;


    /**
     * Header views, left package-private because HomeMenuFragment_ViewBinding assigns them
     * directly; they are null until onCreateView binds them and again after the binding's unbind.
     */
    @BindView(R.id.user_head_iv)
    CircleImageView userHeadIv;
    @BindView(R.id.login_txt_tv)
    TextView loginTxtTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.remaining_tv)
    TextView remainingTv;
    @BindView(R.id.account_tv)
    TextView accountTv;

    @BindView(R.id.login_after_ll)
    LinearLayout loginAfterLl;

    /**
     * Unread-message indicator: the icon and the count are shown together, only while logged in
     * with a positive count.
     */
    @BindView(R.id.home_msg_icon_iv)
    GifImageView msgIconIv;
    @BindView(R.id.msg_number_tv)
    TextView msgNumberTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.site_tv)
    TextView siteTv;
    @BindView(R.id.version_tv)
    TextView versionTv;


    @BindView(R.id.recharge_rl)
    RelativeLayout rechargeRl;
    @BindView(R.id.financial_center_rl)
    RelativeLayout financialCenterRl;
    @BindView(R.id.red_pkg_rl)
    RelativeLayout redPkgRl;
    @BindView(R.id.consume_list_rl)
    RelativeLayout consumeListRl;
    @BindView(R.id.message_note_rl)
    RelativeLayout messageNoteRl;
    @BindView(R.id.leave_msg_rl)
    RelativeLayout leaveMsgRl;
    @BindView(R.id.expert_public_rl)
    RelativeLayout expertPublicRl;
    @BindView(R.id.home_go_market_rl)
    RelativeLayout homeGoMarketRl;

    /**
     * Picks the badge from the site-specific grade string: grade "4" falls into the shared 3/4
     * case and shows spot_icon_v3_default, while any value outside 1 to 5 leaves rid at -1.
     */
    private void updateGradeIcon() {
        int rid = -1;
        int grade =0;
        //站点显示不同等级
        if (AppConfig.siteType == 1) {
            // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric grade,
            // and UserSession.currentUser must be non-null here; callers reach this only after checking
            // login and a non-null user.
            grade = Integer.parseInt(UserSession.currentUser.getSportsGrade());
        } else {
            grade = Integer.parseInt(UserSession.currentUser.getDfwGrade());
        }


        switch (grade) {
            case 1:
                rid = R.drawable.spot_icon_v1_pressed;
                break;
            case 2:
                rid = R.drawable.spot_icon_v2_pressed;
                break;
            case 3:
            case 4:
                rid = R.drawable.spot_icon_v3_default;
                break;
            case 5:
                rid = R.drawable.spot_icon_v4_default;
                break;
        }

        // On no match the badge keeps whatever image it had, rather than being cleared.
        if (rid != -1) {
            gradeIv.setImageResource(rid);
        }

    }

    /**
     * Renders the site-specific balance with only the number colored, through a font tag passed to
     * Html.fromHtml; balance "12.50" shows 余额 followed by 12.50 in f29c2d. String.format writes a
     * null balance as the word null.
     */
    private void updateBalanceText() {
        String balance;
        if (AppConfig.siteType == 1) {
            balance = UserSession.currentUser.getSportsAccount();
        } else {
            balance = UserSession.currentUser.getDfwAccount();
        }

        String b = String.format("余额 <font color='#f29c2d'>%s</font>", balance);

        remainingTv.setText(Html.fromHtml(b));
    }

    private void setExpertVisible(boolean visible) {
        expertPublicRl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 登录之后, 根据用户是否为专家, 设置专家相关菜单及消息提示的显示
     *
     * @param isLogin 是否登录
     */
    private void updateLoginViews(boolean isLogin) {
        // The login prompt is the inverse of the logged-in block, so only one of loginTxtTv and
        // loginAfterLl is visible.
        loginAfterLl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        idTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginTxtTv.setVisibility(!isLogin ? View.VISIBLE : View.GONE);

        // isLogin comes from the caller, not from the session, so currentUser is still
        // null-checked before the expert row and message count are read.
        if (isLogin) {
            setExpertVisible(UserSession.currentUser != null && UserSession.currentUser.isExpert());
            // The parse runs only when the count is non-empty, because of short-circuit
            // evaluation. A non-numeric count still throws NumberFormatException. UserSession.currentUser
            // is checked for null here as on the line above.
            boolean isMsgCountShow = UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getMsgCount()) && Integer.parseInt(UserSession.currentUser.getMsgCount()) > 0;
            // A count of "3" shows both icon and number; "0" or an empty count hides both.
            msgIconIv.setVisibility(isMsgCountShow ? View.VISIBLE : View.GONE);
            msgNumberTv.setVisibility(isMsgCountShow ? View.VISIBLE : View.GONE);
        } else {
            // Logged out, the expert row and message indicators are hidden whatever the previous
            // user had.
            expertPublicRl.setVisibility(View.GONE);
            msgIconIv.setVisibility(View.GONE);
            msgNumberTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from UserSession.currentUser when logged in. Otherwise it resets every text field
     * and the avatar, so a logout clears stale data.
     */
    private void updateUserInfo(boolean isLogin) {
        if (isLogin && UserSession.currentUser != null) {
            User u = UserSession.currentUser;
            if (u != null) {
                // Loads the avatar from the user's icon URL, with the circular drawable as
                // placeholder.
                ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setUrl(u.getIcon()).setFragment(this)
                        .setPlaceholder(R.drawable.circular).setTarget(userHeadIv).build());

                // The nickname wins; an empty nickname falls back to the member name.
                usernameTv.setText(TextUtils.isEmpty(u.getNickName()) ? u.getMemberName() : u.getNickName());
                updateGradeIcon();
                updateBalanceText();

                // For overage "100" and coupons "2" this reads 100V币 + 2现金券.
                String text = String.format("%sV币 + %s现金券", u.getOverage(), u.getCashCoupons());
                accountTv.setText(text);

                // %d needs an integral user id; with Locale.CHINESE, id 1024 shows as ID:1024.
                idTv.setText(String.format(Locale.CHINESE, "ID:%d", u.getUserId()));

                String num = UserSession.currentUser.getMsgCount();
                msgNumberTv.setText(num);
            }
        } else {
            // Logged out, the avatar returns to the same circular drawable used as the load
            // placeholder.
            userHeadIv.setImageResource(R.drawable.circular);
            idTv.setText("");
            usernameTv.setText("");
            remainingTv.setText("");
            accountTv.setText("");
        }
    }


    /**
     * Delivered on the main thread whatever thread posted the event, so views can be touched
     * directly; it also resets the site-specific phone, site and version labels on every call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        boolean isLogin = loginEvent.isLogin;
        updateUserInfo(isLogin);
        updateLoginViews(isLogin);

        if (AppConfig.siteType == 1) {
            phoneTv.setText(R.string.usercenter_mfrx);
            siteTv.setText(R.string.usercenter_gw);
        } else {
            phoneTv.setText(R.string.usercenter_mfrx_dfw);
            siteTv.setText(R.string.usercenter_gw_dfw);
        }

        versionTv.setText(String.format("好波通 V%s", AppHelper.getVersionName2(getContext())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires for any result code, a cancelled return included, as long as the request came from
        // the finance row.
        if (requestCode == RC_FINANCE) {
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription spans the whole fragment
        // lifetime, not just the view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        // Fills the @BindView fields and wires the @OnClick ids; every update method touches these
        // views, so this must run before them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Draws the header from the current login check instead of waiting for a LoginEvent;
        // onCreateView has already bound the views by this point.
        onLoginEvent(new LoginEvent(AppHelper.isLoginValid()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.recharge_rl, R.id.financial_center_rl, R.id.red_pkg_rl, R.id.consume_list_rl, R.id.message_note_rl, R.id.leave_msg_rl, R.id.expert_public_rl, R.id.home_go_market_rl,R.id.user_head_iv})
    public void onClick(View view) {
        // Recharge, finance and consumption open only when checkLoginOrRedirect returns true; the
        // other rows open without a login check.
        switch (view.getId()) {
            case R.id.recharge_rl:
                //充值
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    // Element 0 is sent as the page title and element 1 as the URL.
                    List<String> urls = AppHelper.buildWebUrls("0");
                    Intent intent = new Intent(getContext(), PayWebViewActivity.class);
                    intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                    intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                    startActivity(intent);
                }
                break;
            case R.id.financial_center_rl:
                //理财中心
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    Intent intent = new Intent(getContext(), FinancialCenterActivity.class);
                    // Started for result so onActivityResult can post sendPlaySuccess when the
                    // finance screen returns.
                    startActivityForResult(intent, RC_FINANCE);
                }
                break;
            // The intent declared in this case stays in scope for the cases below, and each of
            // them assigns it before use.
            case R.id.red_pkg_rl:
                //进入账户中心
                Intent intent = new Intent(getContext(), UserAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.consume_list_rl:
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    intent = new Intent(getContext(), ConsumeListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.message_note_rl:
                intent = new Intent(getContext(), HintActivity.class);
                startActivity(intent);
                break;
            case R.id.leave_msg_rl:
                intent = new Intent(getContext(), TestUWenActivity.class);
                startActivity(intent);
                break;
            case R.id.expert_public_rl:
                intent = new Intent(getContext(), PromotionActivity.class);
                startActivity(intent);
                break;
            case R.id.home_go_market_rl:
                // Built for this app's own package; a null intent means none could be made, so the
                // tap does nothing.
                intent = IntentUtils.createMarketIntent(getContext(), getContext().getPackageName());
                if (intent == null) {
                    break;
                }
                // NEW_TASK opens the market in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // resolveActivity is null when no installed app handles the intent; a toast then
                // replaces startActivity, which would otherwise throw ActivityNotFoundException.
                ComponentName cn = intent.resolveActivity(getContext().getPackageManager());

                if(cn!=null){
                    startActivity(intent);
                }else{
                    ToastUtil.getInstance(getContext()).show("请先安装应用市场");
                }
                break;
            case R.id.user_head_iv:
                // The avatar leads to the profile when logged in and to the login screen
                // otherwise.
                intent = AppHelper.isLoginValid()? new Intent(getContext(), UserInfoActivity.class):new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
                break;
        }
    }

}
