/*
 * Checks login state and prompts for login. The require methods return whether the user is logged
 * in; when not, they show a confirm dialog whose positive button opens UserLoginActivity. There is
 * one variant each for an activity, a fragment, and a context with a FragmentManager. The class
 * also checks whether the current user's balance covers an amount, and opens payment and general
 * web pages from a URL split by AppHelper.buildWebUrlPair.
 */
package com.lansator.sportsapp.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;

/**
 * Manage user's login status.
 *<p/>
 * 管理用户登录状态的小类
 */
public class LoginGuard {
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    public static volatile LoginGuard instance = null;

    private LoginGuard() {
    }

    public static LoginGuard getInstance() {
        if (instance == null) {
            synchronized (LoginGuard.class) {
                if (instance == null) {
                    instance = new LoginGuard();
                }
            }
        }
        return instance;
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        return AppHelper.isLoginValid();
    }

    /**
     * 不满足条件则跳转登录页面
     */
    public boolean requireLoginActivity(final FragmentActivity activity) {
        // The result is returned right away; the dialog is only a side effect, so callers must
        // stop their own action when this is false.
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            showLoginDialogForActivity(activity);
        }
        return loggedIn;
    }

    /**
     * 不满足条件则跳转登录页面
     */
    public boolean requireLoginFragment(Fragment fragment) {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            showLoginDialogForFragment(fragment);
        }
        return loggedIn;
    }

    /**
     * 不满足条件则弹出dialog
     */
    public boolean requireLoginDialog(Context context,FragmentManager fragmentManager) {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            showLoginDialogForContext(context,fragmentManager);
        }
        return loggedIn;
    }

    public void showLoginDialogForActivity(final FragmentActivity activity) {
        // No dialog is shown for a missing or finishing activity. The positive button opens login
        // with CLEAR_TOP and then dismisses; the negative button gets no listener here.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = buildLoginDialog(activity);
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Strings are resolved from the given context at build time, while colors are passed as
     * resource ids.
     */
    public AlertDialog buildLoginDialog(Context context) {
        return AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle(resolveString(context, R.string.logindialog_title))
                .setTitleTextSize(15).setTitleColor(R.color.main_color).setMessage(resolveString(context, R.string.logindialog_msg))
                .setMessageColor(R.color.primary_text_color).setNegativeButton(resolveString(context, R.string.logindialog_cancel), R.color.main_color)
                .setPositiveButton(resolveString(context, R.string.logindialog_sure), R.color.main_color));
    }

    public void showLoginDialogForFragment(final Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // The dialog is attached to the fragment's child FragmentManager, so it belongs to that
        // fragment.
        final AlertDialog dialog = buildLoginDialog(fragment.getContext());
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getContext(), UserLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show(fragment.getChildFragmentManager(), null);
    }

    private String resolveString(Context context,@StringRes int resId){
        return context.getResources().getString(resId);
    }

    public void showLoginDialogForContext(final Context context,final FragmentManager fragmentManager) {
        // Only the context is checked; fragmentManager is passed to show as given.
        if (context == null) {
            return;
        }
        final AlertDialog dialog = buildLoginDialog(context);
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show(fragmentManager, null);
    }

    public boolean hasEnoughBalance(final double amount) {
        if (UserSession.currentUser==null)
            return false;
        // Reads the sports account when APP_TYPE is 1, and the Dfw account otherwise. The balance
        // must be strictly greater: 50 against 50 gives false, and 50.01 gives true. With no
        // current user, the result is false.
        double money = NumberUtils.parseDouble(AppConfig.APP_TYPE == 1 ? UserSession.currentUser.getSportsAccount() : UserSession.currentUser.getDfwAccount());
        double value = money - amount;
        return value > 0;
    }

    public void openPayWebView(Context context,FragmentManager fragmentManager,String url){
        // Not logged in means the login dialog is shown and no page opens.
        boolean isLogin=LoginGuard.getInstance().requireLoginDialog(context,fragmentManager);//直接判断是否登录
        if (!isLogin)
            return;

        // Index 0 of the pair is used as the title and index 1 as the URL, both here and in
        // openCommonWeb.
        List<String> list= AppHelper.buildWebUrlPair("","",url);

        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra(PayWebViewActivity.TITLE_KEY, list.get(0));
        intent.putExtra(PayWebViewActivity.URL_KEY, list.get(1));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openCommonWeb(Context context,String url){
        List<String> list=AppHelper.buildWebUrlPair("","",url);
        // Needs no login. createIntentWithTitle takes the URL before the title, the reverse of the
        // pair's order.
        Intent intent= CommonWebActivity.createIntentWithTitle(context,list.get(1),list.get(0));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
