/*
 * Shows the app's popup menus, dropdown lists, pickers and dialogs from static methods, and wires
 * each item's click to an activity launch, a local broadcast, an EventBus post, a caller listener
 * or an HTTP request. Shared windows sit in static fields: mainPopup, launchPricePopup,
 * scorePopup, cameraPopup and integralDialog. Each is created when its field is null, reused while
 * it is set, and set back to null by dismiss listeners or click handlers. Selection popups pass
 * the picked zero-based index to a listener that is either kept in a static field or captured as
 * final. The prop purchase and exchange flows post form parameters through AbHttpUtil and act on
 * the status parsed from the response.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.pickerView.OptionsPickerView;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bstapplib.R;
import com.lansator.chat.ImMessageSender;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.ExpertBallAaptert;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.adapter.LaunchPriceAdapter;
import com.lansator.sportsapp.adapter.PopupStringAdapter;
import com.lansator.sportsapp.adapter.PredictionActionAdapter;
import com.lansator.sportsapp.adapter.PropsGridViewAdapter;
import com.lansator.sportsapp.adapter.ExpertPopupAdapter;
import com.lansator.sportsapp.adapter.ScoreListAdapter;
import com.lansator.sportsapp.adapter.ShowQuestionAdapter;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.UploadPhotoActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.bstpage.MyMediaListActivity;
import com.lansator.sportsapp.biz.bstpage.WinboRaidersActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.biz.live.LiveListActivity;
import com.lansator.sportsapp.biz.matchpage.AttentionTabActivity;
import com.lansator.sportsapp.biz.matchpage.LeagueFilterActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.IntegralModel;
import com.lansator.sportsapp.model.JsonResult;
import com.lansator.sportsapp.model.PropData;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.launchBstPriceModle;
import com.lansator.sportsapp.model.niuBstScoreModel;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.ProgressHud;
import com.evvevel.CreateLiveActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹出页面
 */
public class PopupUtil {

    /**
     * 主要显示分析中的赛事筛选弹窗
     */
    public static PopupWindow mainPopup;

    /**
     * 显示牛币价格的弹窗
     */
    public static PopupWindow launchPricePopup;

    /**
     * 主要显示牛币的争霸赛弹窗
     */
    public static PopupWindow scorePopup;

    /**
     * 多功能弹窗，目前主要显示拍照，录频，上传图片
     */
    public static PopupWindow cameraPopup;

    /**
     * Receiver for price clicks. showLaunchPricePopup overwrites it on every call, so an item
     * click in the reused window always reports to the most recent caller.
     */
    static PriceSelectListener launchPriceListener;

    /**
     * 加载数据弹窗
     */
    private static ProgressHud loadingDialog;
    /**
     * Receiver for score clicks. showScorePopup overwrites it on every call, and the list's item
     * listener reads this field when a row is tapped.
     */
    static ScoreSelectListener scoreListener;
    /**
     * 积分兑换弹窗
     */
    static Dialog integralDialog;

    /**
     * Written only by the amount watcher in showExchangeDialog and read by its confirm button. It
     * is true only when the typed amount is above 0 and not above the parsed balance. An empty
     * field skips the check, so the flag keeps whatever value the last non-empty input gave it.
     */
    static boolean canExchange;

    /**
     * Set by showExpertNamePopup and read by that popup's selection and dismiss callbacks. A later
     * call replaces it, so the newest caller receives the callbacks.
     */
    private static ItemSelectListener expertListener;

    /**
     * Opens the top-right menu with up to six rows plus an optional extra row under the first.
     * Parameter type picks the labels and routes: 0 gives three filter rows, 1 adjusts rows by
     * count, and any other value gives five rows. Every click handler ends by dismissing the
     * window and clearing mainPopup, whether or not it navigated, so the next call builds a fresh
     * window.
     */
    @Deprecated
    public static void showMainMenuPopup(final Context context, View pop, LinearLayout anchor, final int type, final String leagueIds, final String areaIds,
                                         final int index, final int matchIndex, final int count) {
        // An existing window is reused. A new one is built only when no earlier menu still holds
        // the field.
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // PopupWindow needs a non-null background for outside touches and the back key to dismiss
        // it, so an empty drawable is set before showing.
        mainPopup.setBackgroundDrawable(new BitmapDrawable());
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        // The window is anchored at RIGHT|TOP, so x is measured in from the right edge and y down
        // from the top. For example, if dipToPx returns 36 for 12 and 120 for 40, and the status
        // bar is 72 px, the menu sits 36 px from the right and 72 + 120 = 192 px from the top.
        // That places it just under a 40 dp title bar.
        mainPopup.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, (int) ViewSizeUtil.dipToPx(context, 12), (int) (getStatusBarHeight(context) + ViewSizeUtil.dipToPx(context, 40)));
        mainPopup.update();

        // Rows and divider views are looked up on every call. Their visibility and labels below
        // are therefore re-applied each time the menu opens, not kept from a previous showing.
        TextView tvOne = (TextView) pop.findViewById(R.id.tv_one);
        TextView tvOneInsert = (TextView) pop.findViewById(R.id.tv_one_insert);
        TextView tvTwo = (TextView) pop.findViewById(R.id.tv_two);
        TextView tvThree = (TextView) pop.findViewById(R.id.tv_three);
        TextView tvFour = (TextView) pop.findViewById(R.id.tv_four);
        TextView tvFive = (TextView) pop.findViewById(R.id.tv_five);
        TextView tvSix = (TextView) pop.findViewById(R.id.tv_six);

        View viewThree = pop.findViewById(R.id.view_three);
        View viewFour = pop.findViewById(R.id.view_four);
        View viewFive = pop.findViewById(R.id.view_five);
        View viewSix = pop.findViewById(R.id.view_six);

        // Clearing the field on dismiss, including outside touches, means the next show call
        // creates a new window instead of reusing a closed one.
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
        // The extra row under the first entry is shown only when the logged-in user's live author
        // type is exactly 1, and is hidden for any other value.
        if (MyApplication.getLoginUserInfo().getLiveAuthorType() == 1) {
            tvOneInsert.setVisibility(View.VISIBLE);
        } else {
            tvOneInsert.setVisibility(View.GONE);
        }
        // Type 0 keeps only rows one to three and their dividers. Row one's click then opens the
        // league filter, and row two's posts the odds event and opens odds settings.
        if (type == 0) {
            tvFour.setVisibility(View.GONE);
            viewFour.setVisibility(View.GONE);
            tvFive.setVisibility(View.GONE);
            viewFive.setVisibility(View.GONE);
            tvSix.setVisibility(View.GONE);
            viewSix.setVisibility(View.GONE);

            tvOne.setText("赛事筛选");
            tvTwo.setText("回报率筛选");
            tvThree.setText("我的关注");
        } else if (type == 1) {
            // With count above 3, row three becomes the ranking entry that opens the live list,
            // and rows four and five are hidden. With count of 3 or less, rows three to five are
            // shown, and row three opens the strategy page. This matches the branch in row three's
            // click handler.
            if (count > 3) {
                tvThree.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.VISIBLE);
                tvFour.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                tvFive.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                tvThree.setText("榜单排行");
            } else {
                tvThree.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.VISIBLE);
                tvFour.setVisibility(View.VISIBLE);
                viewFour.setVisibility(View.VISIBLE);
                tvFive.setVisibility(View.VISIBLE);
                viewFive.setVisibility(View.VISIBLE);
                tvThree.setText("赢波攻略");
            }
            tvSix.setVisibility(View.GONE);
            viewSix.setVisibility(View.GONE);
            // Row one shows only when the session sid is not the string "0" and the current user
            // is an expert. A sid of "0" hides it without consulting currentUser.
            if (!TextUtils.equals(UserSession.getLoginUserSid(), "0")) {
                if (UserSession.currentUser.isExpert()) {
                    tvOne.setVisibility(View.VISIBLE);
                } else {
                    tvOne.setVisibility(View.GONE);
                }
            } else {
                tvOne.setVisibility(View.GONE);
            }
            // The labels are set even when row one is hidden, so showing it again only needs a
            // visibility change.
            tvOne.setText("我的直播");
            tvTwo.setText("我的关注");
            tvFour.setText("消费清单");
            tvFive.setText("短信设置接收");
        } else {
            // Any type other than 0 or 1 shows rows one to five with fixed labels, and row six
            // stays hidden as in the other branches.
            tvThree.setVisibility(View.VISIBLE);
            viewThree.setVisibility(View.VISIBLE);
            tvFour.setVisibility(View.VISIBLE);
            viewFour.setVisibility(View.VISIBLE);
            tvFive.setVisibility(View.VISIBLE);
            viewFive.setVisibility(View.VISIBLE);
            tvSix.setVisibility(View.GONE);
            viewSix.setVisibility(View.GONE);
            tvOne.setText("我的直播");
            tvTwo.setText("我的关注");
            tvThree.setText("赢波攻略");
            tvFour.setText("消费清单");
            tvFive.setText("短信设置接收");
        }
        //我的直播
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 0 the league filter is started for a result that MainActivity handles
                // under REQUEST_LEAGUE_FILTER. matchIndex is sent one higher than received, so 0
                // arrives as 1. showLeagueFilterPopup passes it unchanged. The date extra comes
                // from AbDateUtil with offsets 5 and 0 in yyyy-MM-dd form.
                if (type == 0) {
                    Intent intent = new Intent(context, LeagueFilterActivity.class);
                    intent.putExtra("date", AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", 5, 0));
                    intent.putExtra("index", index);
                    intent.putExtra("matchindex", matchIndex + 1);
                    intent.putExtra("leagueids", leagueIds);
                    intent.putExtra("areaids", areaIds);
                    ((Activity) (context)).startActivityForResult(intent, MainActivity.REQUEST_LEAGUE_FILTER);
                } else {
                    // Other types require a login first; checkLoginOrRedirect returns false and
                    // redirects when the user is logged out. Then only experts open their own live
                    // info page, with their nickname, sid and expertType 1. Others get a long
                    // toast.
                    if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                        if (UserSession.currentUser.isExpert()) {
                            Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                            intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, UserSession.currentUser.getNickName());
                            intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, "" + UserSession.getLoginUserSid());
                            intent.putExtra("expertType", 1);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.makeToast(context, "你没有直播权限", Toast.LENGTH_LONG);
                        }
                    }
                }
                // Dismissal runs outside the login check, so the menu closes even when the user
                // was redirected to log in.
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        // The extra row opens the media list with showTag 0, only after the login check passes. It
        // closes the menu either way.
        tvOneInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, MyMediaListActivity.class);
                    intent.putExtra("showTag", 0);
                    context.startActivity(intent);
                }
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        //回报率筛选
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 first posts LeagueFilterData(index, 99) on the default EventBus, so
                // subscribers react before odds settings open for a REQUEST_NEWS_FILTER result.
                // Other types open the attention screen, passing type as the tag extra.
                if (type == 0) {
                    LeagueFilterData data = new LeagueFilterData(index, 99);
                    EventBus.getDefault().post(data);
                    //设置回报率筛选在此
                    Intent intent = new Intent(context, OddsCompanySettingActivity.class);
                    ((Activity) context).startActivityForResult(intent, MainActivity.REQUEST_NEWS_FILTER);
                } else {
                    //关注
                    if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                        Intent intent = new Intent(context, AddAttentionActivity.class);
                        intent.putExtra("tag", type);
                        context.startActivity(intent);
                    }
                }
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        //赢波攻略
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every branch of row three requires a login, and the route depends on type and
                // count exactly as its label was chosen above. Type 0 opens the attention tabs.
                // Type 1 opens the live list when count is above 3 and the strategy page
                // otherwise. Other types open the strategy page.
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    if (type == 0) {

                        Intent intent = new Intent(context, AttentionTabActivity.class);
                        context.startActivity(intent);
                    } else if (type == 1) {
                        if (count > 3) {
                            Intent intent = new Intent(context, LiveListActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, WinboRaidersActivity.class);
                            context.startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(context, WinboRaidersActivity.class);
                        context.startActivity(intent);
                    }
                }
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        //消费清单
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row four opens the consumption list, but only for logged-in users.
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, ConsumeListActivity.class);
                    context.startActivity(intent);
                }
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }

            }
        });
        //短信设置接收
        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row five opens HintActivity with EXTRA_CURRENT set to 1, after the login check.
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, HintActivity.class);
                    intent.putExtra(HintActivity.EXTRA_CURRENT, 1);
                    context.startActivity(intent);
                }
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    /**
     * Shows an HTML-formatted note just above the anchor, horizontally offset by half the anchor's
     * width. When text is null or empty, the layout's own default text is left in place.
     */
    public static void showProblemPopup(Context context, View anchor, String text) {
        View pop = View.inflate(context, R.layout.popu_problem, null);
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView tv = (TextView) pop.findViewById(R.id.text);
            tv.setText(Html.fromHtml(text));
        }
        mainPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The content is measured before showing because its measured height is needed to lift the
        // window above the anchor.
        pop.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //得到pop的高度
        int popHeight = pop.getMeasuredHeight();
        int[] location = new int[2];
        //获得anchor在窗口中的位置，location[0]为x，location[1]为y
        anchor.getLocationInWindow(location);
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        // With NO_GRAVITY the offsets are window coordinates. For example, an anchor at (200, 800)
        // with width 100 and a popup 150 px tall shows at x = 200 - 50 = 150 and y = 800 - 150 =
        // 650, so its bottom edge meets the anchor's top.
        mainPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() / 2, (location[1]) - popHeight);

        mainPopup.update();
        // Clearing mainPopup on dismiss lets the next popup that uses this field create its own
        // window.
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
    }

    /**
     * Shows a plain-text rules note in the same top-right spot as the main menu: 12 dp from the
     * right and status bar plus 40 dp from the top.
     */
    public static void showRulesPopup(final Context context, View anchor, String content) {
        View pop = View.inflate(context, R.layout.rules_popup, null);
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvContent = (TextView) pop.findViewById(R.id.tv_content);
        tvContent.setText(content);
        mainPopup.setBackgroundDrawable(new BitmapDrawable());
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        mainPopup.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, (int) ViewSizeUtil.dipToPx(context, 12), (int) (getStatusBarHeight(context) + ViewSizeUtil.dipToPx(context, 40)));
        mainPopup.update();
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
    }

    /**
     * Shows the top-right list menu filled by PredictionActionAdapter with the given strings and
     * type. A tap dismisses the window, then acts on the pair of row index and type.
     */
    public static void showPromotionPopup(final Context context, View anchor, final int type, ArrayList<String> list) {
        View pop = View.inflate(context, R.layout.homepromotion_popup, null);
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        mainPopup.setBackgroundDrawable(dw);
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        mainPopup.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, (int) ViewSizeUtil.dipToPx(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ViewSizeUtil.dipToPx(context, 40)));
        mainPopup.update();
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (mainPopup != null) {
                    mainPopup = null;
                }
            }
        });
        ListView listView = (ListView) pop.findViewById(R.id.pop_listview);
        PredictionActionAdapter adapter = new PredictionActionAdapter(context, R.layout.pop_item_listview, type, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                LogUtil.logMessage("aaaa", ">>>index" + type + "i>>>" + i);
                // Only dismiss is called here. The dismiss listener registered above is what sets
                // mainPopup back to null.
                if (mainPopup != null) {
                    mainPopup.dismiss();
                }
                // Routes by row index, then type. Row 0 opens the financial report for type 1 and
                // the user center for type 2. Row 1 opens sign-in for type 2 and the attention
                // screen with tag 1 for type 1. Row 2 with type 2 only runs the login check. Row 3
                // with type 2 opens the rules web page. Any other pair only closes the menu.
                switch (i) {
                    case 0:
                        if (type == 1) {
                            LogUtil.logMessage("aaaa", "Popupview>>>>>");
                            if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                                Intent intent = new Intent(context, FinancialReportActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (type == 2) {
                            if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                                context.startActivity(new Intent(context, NewUserCenterActivity.class));
                            }
                        }
                        break;
                    case 1:
                        if (type == 2) {
                            if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                                context.startActivity(new Intent(context, NewSignActivity.class));
                            }
                        } else if (type == 1) {
                            if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                                Intent intent = new Intent(context, AddAttentionActivity.class);
                                intent.putExtra("tag", type);
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 2:
                        if (type == 2) {
                            // The returned flag is ignored. This row's only effect is the redirect
                            // that checkLoginOrRedirect performs when the user is logged out.
                            AppHelper.checkLoginOrRedirect((Activity)context);
                        }
                        break;
                    case 3:
                        if (type == 2) {//根据相应下标判断执行的功能
                            // Row 3 opens no native screen: it loads a fixed rules page and title
                            // in MyWebViewActivity, and needs no login.
                            Intent intent = new Intent(context, MyWebViewActivity.class);
                            intent.putExtra(MyWebViewActivity.EXTRA_URL, "http://www.ruleshost.example/hbt/qwzb_rule.html");
                            intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "球王争霸规则");
                            context.startActivity(intent);
                        }
                    default:
                        break;
                }
            }
        });
    }

    //赛事筛选的弹窗
    public static void showLeagueFilterPopup(Context context, View anchor, ArrayList<String> list, int index, int matchIndex, String leagueIds, String areaIds) {

        // Same top-right list menu as showPromotionPopup, with adapter type 0. Row 0 opens the new
        // league filter for a result. Row 1 posts the odds event and opens odds settings. Row 2
        // sends a local broadcast. Row 3 opens hint settings. Rows 2 and 3 need a login.
        View pop = View.inflate(context, R.layout.homepromotion_popup, null);
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        mainPopup.setBackgroundDrawable(dw);
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        mainPopup.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, (int) ViewSizeUtil.dipToPx(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ViewSizeUtil.dipToPx(context, 40)));
        mainPopup.update();
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
        ListView listView = (ListView) pop.findViewById(R.id.pop_listview);
        PredictionActionAdapter adapter = new PredictionActionAdapter(context, R.layout.pop_item_listview, 0, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mainPopup != null) {
                    mainPopup.dismiss();
                }
                switch (i) {
                    case 0:
                        // Unlike the main menu, matchIndex is passed as received. The date and
                        // index use NewLeagueFilterActivity's own extra keys, while the ids keep
                        // the plain string keys.
                        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
                        intent.putExtra(NewLeagueFilterActivity.EXTRA_DATE, AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", 5, 0));
                        intent.putExtra(NewLeagueFilterActivity.EXTRA_INDEX, index);
                        intent.putExtra("matchindex", matchIndex);
                        intent.putExtra("leagueids", leagueIds);
                        intent.putExtra("areaids", areaIds);
                        ((Activity) context).startActivityForResult(intent, MainActivity.REQUEST_LEAGUE_FILTER);
                        break;
                    case 1:
                        // The event is posted before odds settings start, and here the screen is
                        // opened with startActivity, so MainActivity gets no REQUEST_NEWS_FILTER
                        // result from this path.
                        LeagueFilterData data = new LeagueFilterData(index, 99);
                        EventBus.getDefault().post(data);
                        //设置回报率筛选在此
                        intent = new Intent(context, OddsCompanySettingActivity.class);
                        ((Activity) context).startActivity(intent);
                        break;
                    case 2:
                        if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                            // The broadcast carries typeView 3 and goes through
                            // LocalBroadcastManager. Only receivers registered with it in this
                            // process, for the same action string, receive it.
                            intent = new Intent("com.lansator.ScoreBroadcast");
                            intent.putExtra("typeView", 3);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                        break;
                    case 3:
                        if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                            // Opens HintActivity with EXTRA_CONTEXT_SET 1, compared with
                            // EXTRA_CURRENT 1 used by the main menu's fifth row.
                            intent = new Intent(context, HintActivity.class);
                            intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);
                            context.startActivity(intent);
                        }
                        break;
                    default:
                        break;

                }
            }
        });
    }

    //显示积分兑换弹窗
    public static void showExchangeDialog(final Context context, final AbHttpUtil abHttpUtil) {
        // The dialog is built once per lifetime of integralDialog, with the alert style and its
        // tips layout. It is shown straight away and reused while the field is set. Its dismiss
        // listener clears the field, so the next call after a close builds a new dialog.
        if (integralDialog == null) {
            integralDialog = new Dialog(context, R.style.AlertDialogStyle);
            integralDialog.setContentView(R.layout.dialog_integral_tips);

            Window malertDialogWindow = integralDialog.getWindow();
            // Removing the decor view's padding and setting the window width to MATCH_PARENT lets
            // the dialog span the full screen width. The height stays WRAP_CONTENT.
            malertDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams windowManager = malertDialogWindow.getAttributes();
            windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT;
            malertDialogWindow.setAttributes(windowManager);
            integralDialog.show();
        } else {
            integralDialog.show();
        }
        integralDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (integralDialog != null) {
                    integralDialog = null;
                }

            }
        });
        // Views are looked up from the dialog after show so that they come from its inflated
        // content. The balance text shown is the same overage string that the watcher parses as a
        // number.
        final TextView integralView = (TextView) integralDialog.findViewById(R.id.tv_integral);
        final TextView resultView = (TextView) integralDialog.findViewById(R.id.tv_results);
        integralView.setText(UserSession.currentUser.getOverage());
        final EditText inputView = (EditText) integralDialog.findViewById(R.id.et_view);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.logMessage("aaaaa", s.toString());
                // Validation runs after each edit and only for non-empty text. For a balance of
                // 50: input 20 sets canExchange true and shows 20 with the coin suffix. Input 0
                // warns and sets it false. Input 60 warns about the balance and sets it false.
                if (!"".equals(s.toString())) {
                    Double d = Double.parseDouble(s.toString());
                    if (d == 0) {
                        ToastUtil.showToast(context, "0V币不可兑换");
                        canExchange = false;
                    } else if (d <= Double.parseDouble(UserSession.currentUser.getOverage()) && d > 0) {
                        canExchange = true;
                        resultView.setText(s.toString() + "W 金币");
                    } else {
                        canExchange = false;
                        ToastUtil.showToast(context, "您的V币不足");
                    }
                }
            }
        });
        integralDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (integralDialog != null) {
                    integralDialog.dismiss();
                }

            }
        });
        integralDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the field's text exactly as typed, and only when the last
                // non-empty check passed. Otherwise it repeats the insufficient-balance toast
                // without a request.
                if (canExchange) {
                    exchangeIntegral(inputView.getText().toString(), abHttpUtil, context);
                } else {
                    ToastUtil.showToast(context, "您的V币不足");
                }

            }
        });
    }

    /**
     * 积分兑换
     */
    private static void exchangeIntegral(String value, AbHttpUtil abHttpUtil, final Context context) {
        // Posts memberId, the typed amount as vb, and the user's cer to the exchange endpoint. A
        // network failure only shows a toast. A response that fails to parse returns silently. For
        // any parsed response, sendPlaySuccess is posted on EventBus, so subscribers refresh even
        // when the server rejected the exchange.
        final String url = ApiUrls.ApiNiuExchangeScoreUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", "" + UserSession.getLoginUserSid());
        params.put("vb", value);
        params.put("cer", UserSession.currentUser.getCryptoCer());
        abHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.makeToast(context, "兑换失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", "兑换返回数据》》" + content);
                IntegralModel model = JsonHelper.parseObjectQuietly(content, IntegralModel.class);
                if (model == null) {
                    return;
                }
                // Success needs both status 1 and code 0. Then the dialog is dismissed, which also
                // clears integralDialog through its listener. Any other pair shows the server's
                // errMsg.
                if (model.getStatus() == 1 && model.getCode() == 0) {
                    if (integralDialog != null) {
                        integralDialog.dismiss();
                    }
                    ToastUtil.makeToast(context, "兑换成功", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtil.makeToast(context, model.getErrMsg(), Toast.LENGTH_LONG).show();
                }

                LogUtil.logMessage("aaaaa", "金币提交》》" + content);
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });

    }

    //主要显示问吧
    public static void showQuestionPopup(Context context, View anchor, ArrayList<RewardModel.DataEntity.ValuesEntity> data, PriceSelectListener listener) {
        // Shows a horizontal list of reward options in mainPopup, just above the anchor. Tapping
        // an option reports its position to the listener, marks it selected, then closes the
        // window. The close button only dismisses.
        View pop = View.inflate(context, R.layout.popu_question, null);
        RecyclerView recyclerView = (RecyclerView) pop.findViewById(R.id.pop_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final ShowQuestionAdapter adapter = new ShowQuestionAdapter(context, R.layout.item_showquestion, data);
        pop.findViewById(R.id.question_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(final ViewGroup parent, View view, Object item, final int position) {
                // The listener receives the position before the window closes, so it can act while
                // the popup is still attached.
                listener.onPriceSelected(position);
                adapter.setSelectedPosition(position);
                if (mainPopup != null) {
                    mainPopup.dismiss();
                    mainPopup = null;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent,
                                           View view, Object item, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The window is created only after the adapter and listeners are in place. If mainPopup is
        // still held by another popup, that existing window is the one shown.
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Measurement gives the content height used to place the window's bottom edge at the
        // anchor's top.
        pop.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //得到pop的高度和宽度
        int popHeight = pop.getMeasuredHeight();
        int popWidth = pop.getMeasuredWidth();
        int[] location = new int[2];
        //获得anchor在窗口中的位置，location[0]为x，location[1]为y
        anchor.getLocationInWindow(location);
        mainPopup.setBackgroundDrawable(new BitmapDrawable());
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        LogUtil.logMessage("aaaa", location[0]);
        LogUtil.logMessage("aaaa", popWidth);
        // x is a fixed 32 px from the window's left edge, not the anchor's x. y is the anchor's
        // top minus the popup height; for example an anchor at y 900 and a 300 px popup give y
        // 600.
        mainPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, 32, location[1] - popHeight);
        mainPopup.update();
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
    }

    /**
     * Same placement as showProblemPopup, above the anchor and shifted left by half its width, but
     * it always keeps the layout's default text.
     */
    public static void showTipPopup(Context context, View anchor) {
        View pop = View.inflate(context, R.layout.popu_problem, null);
        if (mainPopup == null) {
            mainPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mainPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pop.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //得到pop的高度
        int popHeight = pop.getMeasuredHeight();
        int[] location = new int[2];
        //获得anchor在窗口中的位置，location[0]为x，location[1]为y
        anchor.getLocationInWindow(location);
        mainPopup.setFocusable(true);
        mainPopup.setOutsideTouchable(true);
        mainPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() / 2, (location[1]) - popHeight);

        mainPopup.update();
        mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mainPopup != null) {
                    mainPopup = null;
                }

            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     * getIdentifier returns 0 when the resource is absent, so the method then returns 0 and
     * callers offset only by their own dp values.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 显示牛币价格
     *
     * @param activity
     * @param list
     * @param llLaunchBstPrice
     * @param listener
     */
    public static void showLaunchPricePopup(Activity activity, List<launchBstPriceModle.DataEntity> list, LinearLayout llLaunchBstPrice, PriceSelectListener listener) {
        // Shows the price list as a dropdown under llLaunchBstPrice. A tap forwards the row index
        // to the stored listener, then dismisses. The window object is kept in launchPricePopup,
        // not cleared, so later calls reuse it with fresh content.
        launchPriceListener = listener;
        View convertView = activity.getLayoutInflater().inflate(R.layout.activity_launch_bst_pop_item, null);
        ListView listView = (ListView) convertView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                launchPriceListener.onPriceSelected(i);
                if (launchPricePopup != null) {
                    launchPricePopup.dismiss();
                }
            }
        });

        // A new adapter wraps the given list on each call, so the shown rows always match the
        // latest data passed in.
        BaseAdapter adapter = new LaunchPriceAdapter(activity, list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // The window is reused once created; its width and content view are refreshed on each
        // call.
        if (launchPricePopup == null) {
            launchPricePopup = new PopupWindow(convertView, llLaunchBstPrice.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        launchPricePopup.setContentView(convertView);
        // getWidth returns 0 until the anchor has been laid out, so this should run after layout
        // for the dropdown to match the anchor's width.
        launchPricePopup.setWidth(llLaunchBstPrice.getWidth());
        launchPricePopup.setBackgroundDrawable(new BitmapDrawable());
        launchPricePopup.setFocusable(true);
        launchPricePopup.setOutsideTouchable(true);
        launchPricePopup.showAsDropDown(llLaunchBstPrice);
        launchPricePopup.update();

    }

    /**
     * 发布争霸赛的积分弹窗
     *
     * @param activity
     * @param scoreList
     * @param llLaunchBstPrice
     * @param listener
     */
    public static void showScorePopup(Activity activity, List<niuBstScoreModel.DataEntity> scoreList, LinearLayout llLaunchBstPrice, ScoreSelectListener listener) {
        // Same dropdown pattern as the price list, using scorePopup and scoreListener. Here the
        // window's width is taken from the anchor only when the window is first created.
        scoreListener = listener;
        View convertView = activity.getLayoutInflater().inflate(R.layout.activity_launch_bst_pop_item, null);
        ListView listView = (ListView) convertView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index goes to scoreListener before dismiss. The field is not cleared, so the
                // same window is reused on the next call.
                scoreListener.onScoreSelected(i);
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
            }
        });

        BaseAdapter adapter = new ScoreListAdapter(activity, scoreList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        if (scorePopup == null) {
            scorePopup = new PopupWindow(convertView, llLaunchBstPrice.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        scorePopup.setBackgroundDrawable(new BitmapDrawable());
        scorePopup.setFocusable(true);
        scorePopup.setOutsideTouchable(true);
        scorePopup.showAsDropDown(llLaunchBstPrice);
        scorePopup.update();


    }

    /**
     * Shows a bottom picker for time filtering. With mType 1 it has one column of time ranges and
     * reports (1, null, range). Any other mType gets a date column plus a time-range column and
     * reports (mType, yyyy-MM-dd date, range). A null listener makes the selection a no-op.
     */
    public static void showTimeFilterPicker(Context context, int selTime, final int mType, final TimeSelectListener listener) {
        if (mType == 1) {
            final OptionsPickerView pvOptions = new OptionsPickerView(context);

            final ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add("全部");
            arrayList.add("14:00-18:00");
            arrayList.add("18:00-22:00");
            arrayList.add("22:00-02:00");
            arrayList.add("02:00-06:00");
            arrayList.add("06:00-10:00");

            pvOptions.setCancelable(true);
            pvOptions.setPicker(arrayList);
            pvOptions.setCyclic(false);
            pvOptions.setTitle("时间筛选");
            // The first entry, the all-times option, is preselected.
            pvOptions.setSelectOptions(0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                public void onOptionsSelect(int options1, int option2, int options3) {
                    String time = arrayList.get(options1);

                    if (listener != null) {
                        listener.onFilterSelected(mType, null, time);
                    }
                }
            });
            pvOptions.show();
        } else {
            final OptionsPickerView<String> pvOptions = new OptionsPickerView<String>(context);

            final ArrayList<String> dateArrayList = new ArrayList<String>();
            long currentTime = System.currentTimeMillis();
            // In this branch mType is never 1, so only mType 0 builds 14 future dates, tomorrow
            // through 14 days ahead. Any other value builds the 14 past days, oldest first,
            // followed by today, for 15 entries.
            if (mType == 0 || mType == 1) {
                for (int i = 1; i < 15; i++) {
                    // 86400000 ms is one day. The L suffix makes i times that value a long before
                    // it is added to the current millisecond time.
                    dateArrayList.add(AbDateUtil.getStringByFormat(currentTime + (i * 86400000L), "yy-MM-dd"));
                }
            } else {
                for (int i = 14; i >= 1; i--) {
                    dateArrayList.add(AbDateUtil.getStringByFormat(currentTime - (i * 86400000L), "yy-MM-dd"));
                }

                dateArrayList.add(AbDateUtil.getStringByFormat(currentTime, "yy-MM-dd"));

            }

            final ArrayList<String> arrayList = new ArrayList<String>();

            arrayList.add("全部");
            arrayList.add("10:00-14:00");
            arrayList.add("14:00-18:00");
            arrayList.add("18:00-22:00");
            arrayList.add("22:00-02:00");
            arrayList.add("02:00-06:00");
            arrayList.add("06:00-10:00");

            // Every date shares the same time-range list object, so the second column is identical
            // whatever date is picked.
            final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
            options2Items.add(arrayList);
            options2Items.add(arrayList);
            options2Items.add(arrayList);
            options2Items.add(arrayList);
            options2Items.add(arrayList);
            options2Items.add(arrayList);

            pvOptions.setCancelable(true);
            pvOptions.setPicker(dateArrayList, options2Items, false);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setTitle("时间筛选");
            // Initial selection: mType 0 starts on the first date, tomorrow, and the fourth range.
            // Other types start at index 14, which is today as the last of 15 entries, also with
            // the fourth range.
            if (mType == 0 || mType == 1) {
                pvOptions.setSelectOptions(0, 3, 0);
            } else {
                pvOptions.setSelectOptions(14, 3, 0);
            }

            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The range is read from the first shared list, which is valid because every
                    // entry in options2Items is that same list.
                    ArrayList<String> mlist = options2Items.get(0);
                    String time = mlist.get(option2);

                    // Dates are held as yy-MM-dd, so a "20" prefix turns them into four-digit
                    // yyyy-MM-dd strings. That only holds for years 2000 to 2099.
                    String date = "20" + dateArrayList.get(options1);
                    LogUtil.logMessage("aaa", time + ".." + date);


                    if (listener != null) {
                        listener.onFilterSelected(mType, date, time);
                    }
                }
            });
            pvOptions.show();
        }
    }

    //创建直播的弹窗
    public static void showCreateLivePopup(final Context context, View view, View anchor) {
        // A new window replaces cameraPopup on every call, centred at the bottom and raised by the
        // status bar height plus 90 px. The camera row and audio row each open CreateLiveActivity
        // after a login check, with media key 1 or 2, and log click positions 4 or 5. Every row
        // handler then dismisses the window and clears the field.
        cameraPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cameraPopup.setBackgroundDrawable(new BitmapDrawable());
        cameraPopup.setFocusable(true);
        cameraPopup.setOutsideTouchable(true);
        cameraPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (PopupUtil.getStatusBarHeight(context) + 90));
        cameraPopup.update();
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, CreateLiveActivity.class);
                    // The isExpert extra carries the integer live author type, not a boolean, so
                    // the receiving screen must read it as an int.
                    intent.putExtra("isExpert", MyApplication.getLoginUserInfo().getLiveAuthorType());
                    intent.putExtra(CreateLiveActivity.EXTRA_MEDIA_KEY, 1);
                    context.startActivity(intent);
                    ClickLogApi.reportClickPosition3(context, 4);
                }
                if (cameraPopup != null) {
                    cameraPopup.dismiss();
                    cameraPopup = null;
                }
            }
        });

        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_Photo);

        tvPhoto.setVisibility(View.GONE);
        View viewPhoto = view.findViewById(R.id.view_photo_line);
        viewPhoto.setVisibility(View.GONE);
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, UploadPhotoActivity.class);
                    intent.putExtra("isExpert", MyApplication.getLoginUserInfo().getLiveAuthorType());
                    context.startActivity(intent);
                }
                if (cameraPopup != null) {
                    cameraPopup.dismiss();
                    cameraPopup = null;
                }
            }
        });
        TextView tvAndio = (TextView) view.findViewById(R.id.tv_andio);
        tvAndio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.checkLoginOrRedirect((Activity)context)) {
                    Intent intent = new Intent(context, CreateLiveActivity.class);
                    intent.putExtra("isExpert", MyApplication.getLoginUserInfo().getLiveAuthorType());
                    intent.putExtra(CreateLiveActivity.EXTRA_MEDIA_KEY, 2);
                    context.startActivity(intent);
                    ClickLogApi.reportClickPosition3(context, 5);
                }
                if (cameraPopup != null) {
                    cameraPopup.dismiss();
                    cameraPopup = null;
                }
                if (cameraPopup != null) {
                    cameraPopup.dismiss();
                    cameraPopup = null;
                }

            }
        });


    }

    /**
     * Shows a full-width bottom sheet of props in a grid, with the account figure and a recharge
     * link. Send compares that figure with the selected prop's price and only then calls buyProp.
     * The sheet is held in a local final, not a field, so every call builds a new one.
     */
    public static void showUsePropsPopup(final Activity activity, List<PropData> propList, final String expertId, final String mediaId, final String extra) {
        View view = View.inflate(activity, R.layout.popwindow_use_props, null);
        // ButterKnife binds the four views of the sheet layout into the holder, so its fields are
        // usable right after construction.
        final ViewHolder viewHolder = new ViewHolder(view);

        final PropsGridViewAdapter adapter = new PropsGridViewAdapter(activity, propList);

        viewHolder.gridViewUseProps.setAdapter(adapter);


        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The sheet is attached to the activity's android.R.id.content view with BOTTOM gravity
        // and zero offsets, and slides in with the action-sheet animation.
        popupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


        // The same AccountManager value is shown here and later parsed as a Double before sending.
        // Both uses assume it holds a number.
        viewHolder.tvMemberMoney.setText(AccountManager.currentAccountId());
        viewHolder.liGoRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.checkLoginOrRedirect(activity)) {
                    // buildWebUrls("0") returns a list whose first element is used as the page
                    // title and second as the URL for PayWebViewActivity. The same pair is used
                    // after a -4 purchase status.
                    List<String> list = AppHelper.buildWebUrls("0");
                    String title = list.get(0);
                    String url = list.get(1);
                    Intent intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra(PayWebViewActivity.TITLE_KEY, title);
                    intent.putExtra(PayWebViewActivity.URL_KEY, url);
                    activity.startActivity(intent);
                }
            }
        });


        viewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PropData data = adapter.getSelected();
                // Example: a balance of 30 against a price of 50 shows the recharge toast and
                // returns without a request. A price of 20 proceeds to buyProp.
                Double money = Double.valueOf(AccountManager.currentAccountId());
                if (money < Double.valueOf(data.getPrice())) {
                    ToastUtil.makeToast(activity, "当前账号余额不足,请去充值!", Toast.LENGTH_SHORT);
                    return;
                }
                String img = data.getImg();
                String desc = data.getDesc();
                // The balance view and the sheet are handed on so the response callback can
                // refresh the shown balance and close the sheet when the request finishes.
                buyProp(activity, expertId, mediaId, "" + data.getId(), desc, extra, viewHolder.tvMemberMoney, img, popupWindow,
                        String.valueOf(data.getPrice()));
            }
        });
    }


    /**
     * 显示直播的专家姓名弹窗
     */
    public static ExpertPopExpertNameAaptert showExpertNamePopup(Activity activity, List<ExpertLiveInfoData> data, View anchor, final ItemSelectListener listener, final ExpertBallAaptert adapterLeft, int lastSelectSid) {
        // Shows experts in a four-column grid dropped below the anchor, with the window as wide as
        // the anchor and MATCH_PARENT in height. The entry matching lastSelectSid is preselected.
        // The adapter is returned so the caller can keep updating it. Tapping the root background,
        // outside the grid items, closes the popup.
        expertListener = listener;
        View convertView = activity.getLayoutInflater().inflate(R.layout.pop_exptername_bg, null);
        LinearLayout liRoot = (LinearLayout) convertView.findViewById(R.id.li_root);
        RecyclerView reRecycler = (RecyclerView) convertView.findViewById(R.id.re_recycler);
        reRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        final ExpertPopExpertNameAaptert aaptert = new ExpertPopExpertNameAaptert(activity, data);
        aaptert.setSelectedExpertId(lastSelectSid);
        reRecycler.setAdapter(aaptert);

        final PopupWindow popupWindow = new PopupWindow(convertView, anchor.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.update();
        aaptert.setOnExpertSelectListener(new ExpertPopExpertNameAaptert.OnExpertSelectListener() {
            @Override
            public void onExpertSelected(int position, int selectId) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (adapterLeft != null) {
                    // Before the listener hears of the choice, the left adapter's selected id is
                    // set to 0 and the list is redrawn. A null adapterLeft skips this step.
                    adapterLeft.setSelectedId(0);
                    adapterLeft.notifyDataSetChanged();
                }
                if (expertListener != null) {
                    // The listener receives the grid position, not the selectId argument of the
                    // adapter callback.
                    expertListener.onItemSelected(position);
                }
            }
        });


        liRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Every dismissal, whether from a selection, a root tap or an outside touch, reports
        // onDismiss to the stored expertListener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (expertListener != null) {
                    expertListener.onDismiss();
                }
            }
        });

        return aaptert;
    }


    /**
     * 最新推荐下面的回调
     */
    public static void showLatestPublishPopup(Activity activity, ArrayList<ExpertLiveDetailItem> mdata, View anchor, final ItemSelectListener listener) {
        // Drops a full-width list under the anchor and flips the anchor's left arrow image up
        // while the list is open. The dismiss listener restores the down arrow and tells the
        // listener. A row tap reports its position and then dismisses, so onDismiss also follows
        // every selection.
        View convertView = activity.getLayoutInflater().inflate(R.layout.pop_latest_publish, null);
        LinearLayout liRoot = (LinearLayout) convertView.findViewById(R.id.li_root);
        ListView listView = (ListView) liRoot.findViewById(R.id.lv_latest);
        // The arrow is looked up inside the anchor, so the anchor view must contain image_leftview
        // or the next call fails.
        final ImageView imageView = (ImageView) anchor.findViewById(R.id.image_leftview);
        imageView.setImageResource(R.drawable.arrows_up);
        ExpertPopupAdapter adapter = new ExpertPopupAdapter(activity, R.layout.poplatestublish_item, mdata);
        listView.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.arrows_down);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.update();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 最近交锋下面的回调
     */
    public static void showAgainstPublishPopup(final Activity activity, List<String> data, View anchor, final ItemSelectListener listener) {
        // Same dropdown as showLatestPublishPopup but fed with plain strings. It toggles the
        // anchor's image_rightview arrow instead of the left one.
        View convertView = activity.getLayoutInflater().inflate(R.layout.pop_latest_publish, null);
        LinearLayout liRoot = (LinearLayout) convertView.findViewById(R.id.li_root);
        ListView listView = (ListView) liRoot.findViewById(R.id.lv_latest);
        final ImageView imageView = (ImageView) anchor.findViewById(R.id.image_rightview);
        imageView.setImageResource(R.drawable.arrows_up);
        final PopupStringAdapter adapter = new PopupStringAdapter(activity, R.layout.poplatestublish_against_item, data);
        listView.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.arrows_down);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.update();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }


    /**
     * Holds the views of the prop sheet layout. Each field is filled by ButterKnife from the id in
     * its annotation when the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.li_go_recharge)
        LinearLayout liGoRecharge;
        @BindView(R.id.tv_member_money)
        TextView tvMemberMoney;
        @BindView(R.id.grid_view_useProps)
        GridView gridViewUseProps;
        @BindView(R.id.btn_send)
        Button btnSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 购买道具
     *
     * @param context
     * @param expertId
     * @param mediaId
     * @param propId
     * @param desc
     * @param extra
     * @param tvMemberMoney
     */
    private static void buyProp(final Context context,
                                final String expertId, final String mediaId, String propId, final String desc,
                                final String extra, final TextView tvMemberMoney, final String url, final PopupWindow popupWindow, final String price) {

        // Posts a prop purchase for the given expert and media. It shows a shared progress HUD
        // while the request runs, then closes the HUD and the sheet in onFinish. Status 1
        // refreshes the account figure asynchronously and sends an extended chat message with the
        // prop's description, extra data, image and price. Status -4 opens the recharge page.
        // Every other status only shows the server's message.
        String mUrl = ApiUrls.ApiLiveBuyLiveUrl;


        AbRequestParams params = new AbRequestParams();
        params.put("expertId", expertId);
        params.put("memberid", "" + UserSession.getLoginUserSid());
        // buyType "2" and app "1" are fixed for every prop purchase. Only the ids, cer, version
        // and device serial vary.
        params.put("buyType", "2");
        params.put("app", "1");

        params.put("mediaId", mediaId);
        params.put("propId", propId);
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        params.put("Serial", AppHelper.getDeviceId(context));

        AbHttpUtil abHttpUtil = new AbHttpUtil(context);
        abHttpUtil.post(mUrl, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The response is parsed as BstPayResult but used through the JsonResult type, so
                // only status and msg are read. A null result means parsing failed and shows the
                // generic failure toast.
                JsonResult result = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                if (result == null) {
                    ToastUtil.makeToast(context, "购买道具失败!", Toast.LENGTH_SHORT);
                    return;
                }

                if (result.getStatus() == 1) {

                    // The account refresh is asynchronous. The balance text in the sheet changes
                    // only if onSuccess3 arrives, and a failed refresh is only logged.
                    AccountManager.getInstance().fetchAccountInfo(context, new AccountManager.AccountCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.logMessage("12588000", "刷新账号失败");
                        }

                        @Override
                        public void onSuccess3() {
                            LogUtil.logMessage("12588000", "刷新账号成功");
                            tvMemberMoney.setText(AccountManager.currentAccountId());
                        }
                    });

                    //购买道具成功 发送消息
                    ImMessageSender.getInstance().sendExtendedMessage(context, desc, extra, true, UserSession.SIGN_PROPS, url, price, "");

                } else if (result.getStatus() == -4) {
                    // Status -4 first shows the server's message and then opens the pay page built
                    // from buildWebUrls("0"), the same target as the recharge link.
                    ToastUtil.makeToast(context, result.getMsg(), Toast.LENGTH_SHORT);
                    List<String> list = AppHelper.buildWebUrls("0");
                    String title = list.get(0);
                    String payUrl = list.get(1);
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra(PayWebViewActivity.TITLE_KEY, title);
                    intent.putExtra(PayWebViewActivity.URL_KEY, payUrl);
                    context.startActivity(intent);
                } else if (result.getStatus() == 0) {
                    // Status 0, -1, -2, -3 and any other value all end the same way: a short toast
                    // with the server's message.
                    ToastUtil.makeToast(context, result.getMsg(), Toast.LENGTH_SHORT);

                } else if (result.getStatus() == -1 || result.getStatus() == -2 || result.getStatus() == -3) {
                    ToastUtil.makeToast(context, result.getMsg(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.makeToast(context, result.getMsg(), Toast.LENGTH_SHORT);
                }


            }

            @Override
            public void onFinish() {
                // The HUD is dismissed with its animation and the static reference cleared, so the
                // next request creates a new HUD with its own context. The sheet is closed even
                // when the purchase failed.
                if (loadingDialog != null) {
                    loadingDialog.dismissWithAnimation();
                    loadingDialog = null;
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onStart() {
                // The HUD is created for each request with its context and cleared when it finishes.
                if (loadingDialog == null) {
                    loadingDialog = new ProgressHud(context);
                }
                // The HUD is shown when the request starts, so it stays on screen until onFinish
                // dismisses it.
                loadingDialog.show();
            }

        });
    }


    /**
     * Receives the zero-based row index tapped in the price dropdown or the question popup.
     */
    public interface PriceSelectListener {

        void onPriceSelected(int position);
    }

    /**
     * type echoes the mType passed to the picker. date is null when mType is 1, otherwise a
     * yyyy-MM-dd string. time is the text of the chosen range.
     */
    public interface TimeSelectListener {
        void onFilterSelected(int type, String date, String time);
    }

    /**
     * Receives the zero-based row index tapped in the score dropdown.
     */
    public interface ScoreSelectListener {
        void onScoreSelected(int position);
    }

    /**
     * onItemSelected receives a position in the list or grid. In the expert grid and both list
     * dropdowns, onDismiss runs whenever the window closes, including after each selection,
     * because selecting dismisses the window.
     */
    public interface ItemSelectListener {
        void onItemSelected(int selectId);

        void onDismiss();
    }


}
