/*
 * Static helpers shared across the sports app. They build request parameters and URL query strings
 * from the logged-in user, app version and device id, and they register JPush tags and aliases.
 * They also do date arithmetic and relative-time text, size list views and banners to their
 * content or to the screen width, and map match status and result codes to drawables. Other
 * helpers read and write Serializable objects in app-private files and guard screens behind a
 * login check. Many methods read shared state from UserSession, AppConfig and MyApplication rather
 * than from parameters, so results depend on who is logged in and on what the session holds. The
 * preference-backed checks read and then update AppPreferences, so each call can change the answer
 * of the next.
 */
package com.lansator.sportsapp.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.bstpage.BstMatchReferralListActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.utils.Router;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds only static members and keeps no instance state; the nested callback has no fields either.
 */
public class AppHelper {
    /**
     * Passed as the sequence argument to both JPush tag calls here, setTags and cleanTags, so
     * every tag request uses the same value.
     */
    public static final int tagSequence = 572662306;
    /**
     * Sequence argument shared by setAlias and deleteAlias.
     */
    public static final int aliasSequence = 286331153;

    /**
     * Tag/alias result handler that only logs: code 0 is success, 6002 gets a timeout message, and
     * any other code is logged with its number; it does not retry.
     */
    private static class PushResultCallback implements TagAliasCallback {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            if(code!=0) {
                if(code==6002) {
                    LogUtil.logMessage("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
                } else {
                    LogUtil.logMessage("JPush", "Failed with errorCode = " + code);
                }
            } else {
                LogUtil.logMessage("JPush", "Set tag and alias success");
            }
        }
    }

    /**
     * Writes into the caller's map and overwrites any existing device and version entries; nothing
     * is returned.
     */
    public static void putDeviceAndVersion(Context ctx, Map<String,Object> map) {
        map.put("device", UserSession.device);
        map.put("version", MyApplication.getInstance().getVersionString(ctx));
    }

    /**
     * Result starts with '&', so it is appended to a URL that already has a query part.
     * getCryptoCer() is inserted with no separator of its own, directly after the device id, which
     * is empty when the phone-state permission is missing.
     */
    public static String buildUrlSuffix(Context ctx) {
        User user = MyApplication.getLoginUserInfo();
        String auth = user.getCryptoCer() + "&memberId=" + user.getMemberId() + "&memberName=" + user.getMemberName();
        return "&app=" + AppConfig.appCode + "&version=" + MyApplication.getInstance().getVersionString(ctx) + "&versionName=" + MyApplication.getInstance().getVersionName(ctx) + "&Serial=" + getDeviceId(ctx) + auth + "&client=" + AppConfig.client + "&nodeId=" + "NODE.EXAMPLE";
    }

    /**
     * Same data as buildUrlSuffix, but it starts with '?' to open a query, adds a lowercase
     * memberid before the certificate, and leaves out client and nodeId.
     */
    public static String buildUrlQuery(Context ctx) {
        User user = MyApplication.getLoginUserInfo();
        String auth = "&memberid=" + user.getMemberId() + user.getCryptoCer() + "&memberId=" + user.getMemberId() + "&memberName=" + user.getMemberName();
        return "?app=" + AppConfig.appCode + "&version=" + MyApplication.getInstance().getVersionString(ctx) + "&versionName=" + MyApplication.getInstance().getVersionName(ctx) + "&Serial=" + getDeviceId(ctx) + auth;
    }

    /**
     * Prefers the server time stored in UserSession.serverDate and falls back to the device clock
     * only when none is stored.
     */
    public static Date getServerDateOrNow() {
        Date date = UserSession.serverDate;
        if (date != null) {
            return date;
        }
        return now();
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest. Any failure, including an app
     * with no meta-data bundle at all, is swallowed and the default "channel01" is returned.
     */
    public static String getUmengChannel(Context ctx) {
        String channelNum = "channel01";
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData.get("UMENG_CHANNEL");
            if(value != null) {
                channelNum = value.toString();
            }
        }catch(Exception e) {
        }
        return channelNum;
    }

    public static String getDeviceId(Context ctx) {
        int state = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE);
        // On Android 6.0 (M) and later this permission is granted at run time, so without it the
        // method returns an empty string instead of calling getDeviceId. Below M the permission
        // check result is not consulted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && state != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = ((TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE));
        if(telephonyManager == null) {
            return "";
        }
        return telephonyManager.getDeviceId();
    }

    /**
     * Joins the device id and Unix seconds with '_'. For example, id "abc" at 5,123 ms gives
     * "abc_5".
     */
    public static String getDeviceTimeKey(Context ctx) {
        long timeStamp = System.currentTimeMillis() / 1000;
        return getDeviceId(ctx) + '_' + timeStamp;
    }

    /**
     * Reads versionName straight from the package manager and returns "1.0" if the lookup throws.
     */
    public static String getVersionName2(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    /**
     * Splits on '|', escaped because split takes a regex, and picks the segment at
     * AppConfig.segmentIndex; an index past the end falls back to the first segment. Example:
     * "a|b|c" with index 1 gives "b", and with index 5 gives "a".
     */
    public static String pickSegmentByIndex(String content) {
        String[] segments = content.split("\\|");
        int index = Integer.parseInt(AppConfig.segmentIndex);
        if(segments.length<= index) {
            index = 0;
        }
        return segments[index];
    }

    /**
     * Builds a two-button dialog whose positive button starts UserLoginActivity from the given
     * context; the negative button is given no listener.
     */
    public static void showLoginDialog(final Context context) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.build().setTitle(context.getResources().getString(R.string.logindialog_title))
        .setMessage(context.getResources().getString(R.string.logindialog_msg))
        .setPositiveButton(context.getResources().getString(R.string.logindialog_sure),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserLoginActivity.class);
                context.startActivity(intent);
            }
        }).setNegativeButton(context.getResources().getString(R.string.logindialog_cancel),null)
        .show();
    }

    /**
     * Converts dp to pixels with the display density, rounding half up by adding 0.5 before
     * truncation: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px. A null context returns
     * 0.
     */
    public static int dpToPx(Context context,float dp){
        if(context == null)
        {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

    /**
     * Replaces every '-' with '/' and appends, after a space, the week label that
     * AbDateUtil.getWeekNumber derives from the yyyy-MM-dd input.
     */
    public static String formatDateWithWeek(String dateString) {
        String weekString = AbDateUtil.getWeekNumber(dateString,"yyyy-MM-dd");
        return dateString.replaceAll("-","/") + " " + weekString;
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.length() == 0;
    }

    public static String formatTimestamp(Date date) {
        return DateFormat.format("", date.getTime()).toString();
    }

    public static boolean isValidText(String value) {
        Pattern p = Pattern.compile("");
        return p.matcher(value).matches();
    }

    /**
     * Uses Calendar so minute overflow rolls into hours and days; a negative count moves the date
     * backwards. The input Date itself is not changed.
     */
    public static Date addMinutes(Date date, int minutes) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MINUTE, minutes);
        return c.getTime();
    }

    public static boolean isValidCode(String value) {
        Pattern p = Pattern.compile("");
        return p.matcher(value).matches();
    }

    public static String getDateTimePattern(String value) {
        return value.matches("")?"yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Allows the tip at most twice, and only once 24 hours have passed since it was last shown. A
     * true result stores the current time and increments the count, so the call itself uses up a
     * showing. Example: with no stored date the threshold is 0 + 86,400,000 ms, already in the
     * past, and count 0 < 2, so it returns true and stores count 1.
     */
    public static boolean shouldShowTip(Context ctx) {
        boolean result = false;
        AppPreferences ps = AppPreferences.getInstance(ctx);
        String lastTip = ps.getString("tipdate");
        long lastTipLong = Long.parseLong(AbStrUtil.isEmpty(lastTip)?"0":lastTip) + 24 * 60 * 60 *1000;
        int tipCount = ps.getInt("tipcount");
        if(now().getTime() >= lastTipLong && tipCount < 2) {
            result = true;
            ps.putString("tipdate",String.valueOf(now().getTime()));
            ps.putInt("tipcount",++tipCount);
        }
        return result;
    }

    /**
     * Fills device, version, serial, app code and member id for stat requests. The '? super
     * String' bound lets callers pass a Map<String, Object> as well as a Map<String, String>.
     */
    public static void putStatParams(Context context, Map<String, ? super String> params) {
        User loginUserInfo = MyApplication.getLoginUserInfo();
        params.put("device", String.valueOf(UserSession.device));
        params.put("version", MyApplication.getInstance().getVersionString(context));
        params.put("serial", AppHelper.getDeviceId(context));
        params.put("app", AppConfig.appCode);
        params.put("memberId", String.valueOf(loginUserInfo.getMemberId()));
        params.put("", loginUserInfo.getCryptoCer());
    }

    /**
     * Uses the same aliasSequence as setPushAlias.
     */
    public static void deletePushAlias(Context context) {
        JPushInterface.deleteAlias(context,aliasSequence);
    }

    /**
     * Reads the device clock and ignores UserSession.serverDate.
     */
    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Formats the day that lies offset days from baseDate, or from getServerDateOrNow() when
     * baseDate is null, as yyyy-MM-dd. The product offset * 86,400,000 is computed in int before
     * it is added to the long time, which keeps it in range for offsets between -24 and 24.
     */
    public static String formatDateOffset(int offset,Date baseDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = baseDate==null?getServerDateOrNow():baseDate;
        Date newDate = new Date(date.getTime() + offset * 24 * 60 * 60 * 1000);
        return format.format(newDate);
    }

    /**
     * Delegates with no title and no API URL, so the list holds an empty title and
     * PayManager.defaultApiUrl plus the query tail.
     */
    public static List<String> buildWebUrls(String webServiceId) {
        return buildWebUrlPair(null, null, webServiceId);
    }

    /**
     * Copies match id, league, both teams with their ids, and match time from an odds item into a
     * new score item; other score fields keep their defaults.
     */
    public static MatchScoresItem toMatchScores(OddsMatchItem oddsMatchItem) {
        MatchScoresItem matchScoresItem = new MatchScoresItem();
        matchScoresItem.setMatchId(oddsMatchItem.getMatchId());
        matchScoresItem.setLeagueName(oddsMatchItem.getLeagueName());
        matchScoresItem.setTeamHName(oddsMatchItem.getTeamHName());
        matchScoresItem.setTeamAName(oddsMatchItem.getTeamAName());
        matchScoresItem.setTeamHId(oddsMatchItem.getTeamHId());
        matchScoresItem.setTeamAId(oddsMatchItem.getTeamAId());
        matchScoresItem.setLeagueId(oddsMatchItem.getLeagueId());
        matchScoresItem.setMatchTime(oddsMatchItem.getMatchTime());
        matchScoresItem.setStatus("");
        return matchScoresItem;
    }

    /**
     * Inverse of dpToPx with the same rounding: 28 px at density 2.75 is 10.18 + 0.5, which
     * truncates to 10 dp.
     */
    public static int pxToDp(Context context,float px) {
        if(context == null)
        {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(px / scale + 0.5f);
    }

    /**
     * Midnight at the start of the current day in the device's default time zone, taken from the
     * device clock.
     */
    public static Date getTodayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY,0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        return c.getTime();
    }

    /**
     * Parses status as an integer, so a non-numeric status throws NumberFormatException. Codes 2
     * and 3 are tested before the 1–7 range, so they get their own icons while 5, for example,
     * maps to scorejq. Codes 202, 203/204, 104 and 105 have their own icons, and any other code
     * keeps the default scorejq.
     */
    public static int getScoreIcon(String status) {
        int iconResId = R.drawable.scorejq;
        int id = Integer.parseInt(status);
        if (id == 2)
            iconResId = R.drawable.scorewlq;
        else if (id == 3)
            iconResId = R.drawable.scoredq;
        else if (8 > id && id > 0)
            iconResId = R.drawable.scorejq;
        else if (id == 202)
            iconResId = R.drawable.scorehup;
        else if (id == 202)
            iconResId = R.drawable.scorehup;
        else if (id == 203 || id == 204)
            iconResId = R.drawable.scorehp;
        else if (id == 104)
            iconResId = R.drawable.scoreth;
        else if (id == 105)
            iconResId = R.drawable.scorebth;
        return iconResId;
    }

    /**
     * Types 0, 1 and 2 each pick their own drawable set, and any other type uses a fourth set.
     * Results -1, 0 and 1 select within the set; any other result returns 0, which is not a valid
     * resource id. Types 1 and 2 share scoreresultz for result 0.
     */
    public static int getResultIcon(int type, int result) {
        final int RESULT_TYPE_ASIA = 0;
        final int RESULT_TYPE_EURO = 1;
        final int RESULT_TYPE_SIZE = 2;

        if (type == RESULT_TYPE_ASIA) {
            if (result == -1)// 输
                return R.drawable.scoreresultf;
            else if (result == 0)// 走
                return R.drawable.scoreresultp;
            else if (result == 1)// 赢
                return R.drawable.scoreresults;
        } else if (type == RESULT_TYPE_EURO) {
            if (result == -1)// 输
                return R.drawable.scoreresultshu;
            else if (result == 0)// 走
                return R.drawable.scoreresultz;
            else if (result == 1)// 赢
                return R.drawable.scoreresulty;
        } else if (type == RESULT_TYPE_SIZE) {
            if (result == -1)// 输
                return R.drawable.scoreresultx;
            else if (result == 0)// 走
                return R.drawable.scoreresultz;
            else if (result == 1)// 赢
                return R.drawable.scoreresultd;
        } else {
            if (result == -1)// 输
                return R.drawable.scorel;
            else if (result == 0)// 走
                return R.drawable.scored;
            else if (result == 1)// 赢
                return R.drawable.scorew;
        }
        return 0;
    }

    /**
     * Splits the '|'-separated list and hands JPush a LinkedHashSet, which drops duplicates and
     * keeps first-seen order; "a|b|a" sends {a, b}.
     */
    public static void setPushTags(String tags,Context context) {
        String[] tagsArray = tags.split("\\|");
        JPushInterface.setTags(context, tagSequence, new LinkedHashSet<>(Arrays.asList(tagsArray)));
    }

    /**
     * Returns null when the file is absent, unreadable, or holds an object whose class no longer
     * matches. InvalidClassException comes from a class-version mismatch, so the file is deleted
     * so that later reads do not fail the same way.
     */
    public static Serializable readSerializable(Context ctx, String file) {
        if (!fileExists(ctx, file))
            return null;
        Serializable serializable = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = ctx.openFileInput(file);
            ois = new ObjectInputStream(fis);
            serializable = (Serializable) ois.readObject();
            return serializable;
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvalidClassException) {
                File data = ctx.getFileStreamPath(file);
                data.delete();
            }
        } finally {
            // ois or fis is still null if opening failed; the resulting NullPointerException is
            // swallowed by these empty catch blocks.
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Maps -1, 0 and 1 to blue, mgreen and red, and anything else to black. The return value is a
     * color resource id, not a color value, so it must be resolved through resources before use.
     */
    public static int getColorForState(int matchState) {
        int stateColor = R.color.black;
        if (matchState == -1)
            stateColor = R.color.blue;
        else if (matchState == 0)
            stateColor = R.color.mgreen;
        else if (matchState == 1)
            stateColor = R.color.red;
        return stateColor;
    }

    /**
     * Fixes the list's height to the sum of each adapter row's measured height plus the dividers,
     * so every row fits without scrolling. Each row is built fresh through getView with no
     * recycled view.
     */
    public static void setExpandableListViewHeight(ExpandableListView listView) {
        // 获取ListView的适配器
        ListAdapter listAdapter = listView.getAdapter();
        // 代表所有子项的高度
        int totalHeight = 0;
        // 长度就是子项的数目
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 获取ListView的每一个子项
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项的宽高，内部代码调用了measure(0,0)
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取ListView的布局参数
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1: three 50 px rows with 2 px dividers
        // give 150 + 4 = 154.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
        // 重新请求布局
        listView.requestLayout();
    }

    /**
     * Same measurement as setExpandableListViewHeight, but it returns early when there is no
     * adapter and gives each row WRAP_CONTENT params before measuring. It relies on
     * setLayoutParams to request the new layout.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView的适配器
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 代表所有子项的高度
        int totalHeight = 0;
        // 长度就是子项的数目
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 获取ListView的每一个子项
            View listItem = listAdapter.getView(i, null, listView);
            // A row inflated without a parent may have no layout params. Setting WRAP_CONTENT
            // before measure(0, 0), which uses unspecified specs, lets the row report its natural
            // size.
            listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // 计算子项的宽高，内部代码调用了measure(0,0)
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取ListView的布局参数
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Returns only the count of whole units elapsed, with no unit. It checks years (365 days),
     * then weeks, days, hours and minutes, then raw seconds above 10, and gives 刚刚 for 10 seconds
     * or less, which includes future dates. Example: 90 minutes ago is 5,400 s, above 3,600, so
     * the result is "1". A null date returns null.
     */
    public static String pushResultOrTimeAgo(Date date) {
        long nowMillisecond = Calendar.getInstance().getTimeInMillis();
        if (date == null) {
            return null;
        }
        long diff = (nowMillisecond - date.getTime())/1000;
        if (diff > 365 * 24 * 60 * 60 ) // 年前
            return (int)(diff/(365 * 24 * 60 * 60)) + "";
        if (diff > 24 * 7 * 60 * 60) // 周前
            return (int)(diff/(24 * 7 * 60 * 60)) + "";
        else if (diff > 24 * 60 * 60) //  天前
            return (int)(diff/(24 * 60 * 60)) + "";
        else if (diff > 60 * 60) // 小时前
            return (int)(diff/(60 * 60)) + "";
        else if (diff > 60) // 分钟前
            return (int)(diff/60) + "";
        else if(diff>10){
            return diff +"";
        }else{
            return "刚刚";
        }

    }

    /**
     * Like setListViewHeight, plus extra bottom padding and fixed 10 px margins. Here the
     * WRAP_CONTENT params are set after measure, so they do not affect this measurement.
     */
    public static void setListViewHeightWithPadding(ListView listView, int paddingBottom) {
        // 获取ListView的适配器
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 代表所有子项的高度
        int totalHeight = 0;
        // 长度就是子项的数目
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 获取ListView的每一个子项
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项的宽高，内部代码调用了measure(0,0)
            listItem.measure(0, 0);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取ListView的布局参数
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Example: two 40 px rows, a 1 px divider and padding 20 give 80 + 1 + 20 = 101. The
        // list's layout params must be MarginLayoutParams, or the next cast throws
        // ClassCastException.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + paddingBottom;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Column-aware variant with no extra bottom padding.
     */
    public static void setListViewHeightByColumns(ListView listView, int[] textViewResourceIds,
                                                  double[] columnRatios) {
        setListViewHeightByColumnsWithPadding(listView, textViewResourceIds, columnRatios, 0);
    }

     /**
      * Estimates row heights from text wrapping rather than measured row heights. For each row it
      * finds the column whose text needs the most lines at that column's share of the widest row
      * seen so far, then adds that column's one-line height times the line count.
      * textViewResourceIds and columnRatios are parallel arrays, and each id must resolve to a
      * TextView in every row.
      */
     public static void setListViewHeightByColumnsWithPadding(ListView listView, int[] textViewResourceIds,
                                                  double[] columnRatios,int paddingBottom) {
        // 获取ListView的适配器
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 代表所有子项的高度
        int totalHeight = 0;
        // maxWidth only grows across rows, so earlier rows are wrapped against a width no larger
        // than that used for later rows.
        int maxWidth = 0;
        TextView maxNumberOfLinesTextView = null;
        // breakText uses this Paint's default text size, not each TextView's own size.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);        //paint,画笔
        p.setTextAlign(Paint.Align.LEFT);
        // 长度就是子项的数目
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 获取ListView的每一个子项
            View listItem = listAdapter.getView(i, null, listView);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // 计算子项的宽高，内部代码调用了measure(0,0)
            listItem.measure(0, 0);
            // 预测ListView的子项宽度
            if(listItem.getMeasuredWidth() > maxWidth){
                maxWidth = listItem.getMeasuredWidth();
            }
            int maxNumLines = 0;
            for(int k=0;k<textViewResourceIds.length;k++) {
                TextView textView = (TextView) listItem.findViewById(textViewResourceIds[k]);
                String text = SpannedString.valueOf(textView.getText()).toString();
                // Example: maxWidth 600 and ratio 0.5 wrap this column's text at 300 px.
                int numOfLines = countTextLines(p, text, (int)(maxWidth * columnRatios[k]));
                if(numOfLines > maxNumLines){
                    maxNumLines = numOfLines;
                    maxNumberOfLinesTextView = textView;
                }
            }
            // Measured with unspecified width, the view lays its text out on one line, so its
            // height is treated as one line's height: 20 px times 3 lines adds 60.
            maxNumberOfLinesTextView.measure(0,0);
            totalHeight += maxNumberOfLinesTextView.getMeasuredHeight() * maxNumLines;
        }
        // 获取ListView的布局参数
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Unlike the other height helpers, dividers are counted once per row rather than once per
        // gap.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount())) + paddingBottom;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Counts wrapped lines by asking Paint.breakText how many characters fit in maxWidth and
     * cutting those off, until the text is used up; empty text gives 0 lines. Example: ten
     * characters with four fitting per line are taken as 4, 4 and 2, which gives 3.
     */
    private static int countTextLines(Paint paint, String text,int maxWidth){
        int numLines = 0;
        String lineText = text;
        while(lineText.length() > 0) {
            int len = paint.breakText(lineText,true,maxWidth,null);
            lineText = lineText.substring(len);
            numLines++;
        }
        return numLines;
    }

    /**
     * Returns an empty string for null input. When the string is shorter than end it returns the
     * whole string and ignores start; otherwise it is a normal substring. ("hello", 1, 3) gives
     * "el", and ("hi", 1, 3) gives "hi".
     */
    public static String safeSubstring(String origin,int start,int end) {
        String result = "";
        if(origin !=null) {
            if(origin.length() < end) {
                result = origin;
            } else {
                result = origin.substring(start,end);
            }
        }
        return result;
    }

    /**
     * Picks the pattern through getDateTimePattern, then parses; any failure, including a null
     * value, returns null.
     */
    public static Date parseDate(String value) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(getDateTimePattern(value));
            return format.parse(value);
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * Logged in means the session member id is anything but the string "0"; a null id counts as
     * logged in.
     */
    public static boolean isLoginValid() {
        return ! TextUtils.equals(UserSession.getMemberId(),"0");
    }

    public static boolean checkLoginOrRedirect(Activity activity) {
        boolean loginValid = AppHelper.isLoginValid();
        if(!loginValid) {
            // Uses the parent activity as the dialog's context when there is one, otherwise the
            // activity itself.
            Context context = activity.getParent() != null ? activity.getParent() : activity;
            AppHelper.showLoginDialog(context);
        }
        return loginValid;
    }

    /**
     * Returns two elements: index 0 is the title (empty when none is given) and index 1 is the
     * URL. The tail holds webServiceId followed by the crypto certificate and the member id, with
     * no separators of their own. When apiUrl is empty, PayManager.defaultApiUrl is used as the
     * base.
     */
    public static List<String> buildWebUrlPair(String title,String apiUrl,String webServiceId) {
        String webTitle = AbStrUtil.isEmpty(title) ? "" : title;
        final String urlTail = "?webServiceId=" + webServiceId + UserSession.currentUser.getCryptoCer() + UserSession.getMemberId();
        String webUrl = AbStrUtil.isEmpty(apiUrl)?PayManager.defaultApiUrl + urlTail : apiUrl + urlTail;
        List<String> urlPair = new ArrayList<String>();
        urlPair.add(webTitle);
        urlPair.add(webUrl);
        return urlPair;
    }

    /**
     * Linear scan of the session's cached referrals that returns a new list, empty when no
     * referral has this match id.
     */
    public static List<Referral> getReferralsByMatch(long matchId) {
        List<Referral> list = new ArrayList<Referral>();
        for(int i=0;i<UserSession.referralList.size();i++) {
            if(UserSession.referralList.get(i).getMatchId() == matchId) {
                list.add(UserSession.referralList.get(i));
            }
        }
        return list;
    }

    /**
     * When the user is not logged in, only the login dialog appears. Otherwise the id is passed as
     * a long under the "matchid" extra.
     */
    public static void openReferralList(Activity context, long matchId) {
        if(AppHelper.checkLoginOrRedirect(context)) {
            Intent intent = new Intent(context, BstMatchReferralListActivity.class);
            intent.putExtra("matchid", matchId);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the product detail screen for pid once the login check passes.
     */
    public static void openProductDetail(Activity context, int pid, String zjid) {
        if(AppHelper.checkLoginOrRedirect(context)) {
            context.startActivity(BstProductDetailActivity.createIntent(context,pid));
        }
    }

    /**
     * Returns elapsed match minutes. In the first branch counting starts at 45 minutes and runs
     * from the second-half time; otherwise it runs from the match time. A negative total is
     * clamped to 0, and a missing time is caught and returns 0. Example: 2,700 s after the
     * second-half time plus the preset 2,700 s gives 5,400 s, which is 90 minutes.
     */
    public static int getMatchMinutes(MatchScoresItem matchScoresItem,Date nowDate) {
        if(nowDate==null) {
            nowDate = AppHelper.now();
        }
        int totalSeconds = 0;
        Date compareToDate = null;
        if(matchScoresItem.getStatus().equals("") || matchScoresItem.getStatus().equals("")){
            compareToDate = matchScoresItem.getSecondHalfTime();
            totalSeconds = 45 * 60;
        } else {
            compareToDate = matchScoresItem.getMatchTime();
        }
        try {
            totalSeconds += (int) ((nowDate.getTime() - compareToDate.getTime()) / 1000);
            if (totalSeconds < 0) {
                totalSeconds = 0;
            }
        }catch (Exception e) {return 0;}
        return totalSeconds / 60;
    }

    /**
     * Clears tags using the same sequence as setPushTags.
     */
    public static void cleanPushTags(Context context)
    {
        JPushInterface.cleanTags(context,tagSequence);
    }

    /**
     * Registers the alias and then logs the JPush registration id.
     */
    public static void setPushAlias(String pushAlias,Context context)
    {
        JPushInterface.setAlias(context, aliasSequence, pushAlias);
        String url = JPushInterface.getRegistrationID(context);
        LogUtil.logMessage("JPush", "registerId:" + url);
    }

    /**
     * Shows the activity when its frequency in days has passed since it was last shown, the stored
     * "actionid" preference differs from this action, and the region matches. Only the show time
     * is written back, under a key per action id. Example: frequency 3 with last show at T
     * requires now ≥ T + 259,200,000 ms.
     */
    public static boolean shouldShowActivity(Context ctx,BstActivity activity,int regionId) {
        boolean result = false;
        AppPreferences ps = AppPreferences.getInstance(ctx);
        String lastShow = ps.getString("bstactivitydate" + activity.getActionId());
        long lastShowLong = Long.parseLong(AbStrUtil.isEmpty(lastShow)?"0":lastShow) + activity.getFrequency() * 24 * 60 * 60 *1000;
        int showedActionId = ps.getInt("actionid");
        if(now().getTime() >= lastShowLong && showedActionId != activity.getActionId() && regionId == activity.getRegion()) {
            result = true;
            ps.putString("bstactivitydate"+activity.getActionId(),String.valueOf(now().getTime()));
        }
        return result;
    }

    /**
     * Writes to an app-private file and replaces any previous content. Returns true only when the
     * write and the flush both succeed; close failures are ignored and do not change the result.
     */
    public static boolean writeSerializable(Context ctx, Serializable o,
                                            String file) {
        boolean result = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = ctx.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(o);
            oos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Checks the path under the app's files directory; any exception counts as absent.
     */
    private static boolean fileExists(Context ctx, String file) {
        try {
            File data = ctx.getFileStreamPath(file);
            if (data.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Reads a raw resource into one string, joining lines without newlines, and parses it with
     * JsonHelper.parseList. A parse failure is printed and returns null instead of throwing.
     */
    public static <T> List<T> readJsonList(Context ctx, int resId,
                                           Class<T> classOfT) throws IOException {
        List list = null;
        InputStream is = ctx.getResources().openRawResource(resId);
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");// 防止中文乱码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(reader, 1000000);// 缓冲
        StringBuffer buffer = new StringBuffer("");
        String line = null;
        try {
            while ((line = bufReader.readLine()) != null)
                buffer.append(line);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        String source = buffer.toString();

        try {
            list = JsonHelper.parseList(source, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
   /**
    * Levels 1 to 9 map to niu_lv1 through niu_lv9; any other level hides the view and returns.
    */
   public static void setLevelIcon(ImageView iconImageView,int levelid) {
       if(levelid<1 || levelid>9){
           iconImageView.setVisibility(View.GONE);
           return;
       }
    switch(levelid)
    {
        case 1:
            iconImageView.setImageResource(R.drawable.niu_lv1);
            break;
        case 2:
            iconImageView.setImageResource(R.drawable.niu_lv2);
            break;
        case 3:
            iconImageView.setImageResource(R.drawable.niu_lv3);
            break;
        case 4:
            iconImageView.setImageResource(R.drawable.niu_lv4);
            break;
        case 5:
            iconImageView.setImageResource(R.drawable.niu_lv5);
            break;
        case 6:
            iconImageView.setImageResource(R.drawable.niu_lv6);
            break;
        case 7:
            iconImageView.setImageResource(R.drawable.niu_lv7);
            break;
        case 8:
            iconImageView.setImageResource(R.drawable.niu_lv8);
            break;
        case 9:
            iconImageView.setImageResource(R.drawable.niu_lv9);
            break;
    }

}
/**
 * Drops a trailing ".0" so whole numbers print as integers: 3.0 gives "3" and 3.5 stays "3.5".
 * Large values keep Double's exponent form, so 1.0E7 does not end with ".0" and is returned
 * unchanged.
 */
public static String formatNumber(double originNumber){
    String test=String.valueOf(originNumber);
    // 去掉末尾的".0"
    if(test.endsWith(".0")){
        test=test.substring(0,test.indexOf("."));
    }else{
        test=originNumber+"";
    }
    return test;
}
   /**
    * Does nothing for a null activity or an empty URL. URLs that start with "http", https
    * included, open in MyWebViewActivity with the title; anything else is passed to Router.
    */
   public static void openUrl(Activity activity,String webUrl,String title) {
        if(activity == null || AbStrUtil.isEmpty(webUrl))
        {
            return;
        }
       if(webUrl.startsWith("http")){
           Intent intent = new Intent(activity, MyWebViewActivity.class);
           intent.putExtra(MyWebViewActivity.EXTRA_TITLE, title);
           intent.putExtra(MyWebViewActivity.EXTRA_URL, webUrl);
           activity.startActivity(intent);
       }else{
           Router.getInstance().open(webUrl, activity);
       }

    }

    /**
     * 设置图片轮播高宽比
     * @param playView
     * @param width
     * @param height
     */
    public static void setBannerRatioOrDefault(AbSlidingPlayView playView, int width,int height,int defaultWidth,int defaultHeight) {
        // Falls back to the default size when either given dimension is zero or negative.
        if(width>0 && height>0) {
            setBannerRatio(playView, width, height);
        } else {
            setBannerRatio(playView, defaultWidth, defaultHeight);
        }
    }

    /**
     * 设置图片轮播高宽比
     * @param playView
     * @param width
     * @param height
     */
    public static void setBannerRatio(AbSlidingPlayView playView, int width,int height) {
        // Sizes the banner to the full screen width, with a height that keeps the width:height
        // ratio; width must not be zero. The page indicator is placed at the bottom centre.
        if(playView == null) {
            return;
        }
        playView.setPageLineHorizontalGravity(Gravity.BOTTOM
                | Gravity.CENTER);
        ViewGroup.LayoutParams lp = playView.getLayoutParams();
        if (lp != null) {
            int vw = MyApplication.screenWidth;
            // Integer division: screen width 1080 with a 16:9 ratio gives 1080 * 9 / 16 = 607.
            int vh = vw * height / width;
            lp.height = vh;
            lp.width = vw;
        } else {
            // When the view has no params yet, it creates LinearLayout params of the same size.
            lp = new LinearLayout.LayoutParams(MyApplication.screenWidth,
                    MyApplication.screenWidth * height / width);

        }
        playView.setLayoutParams(lp);
    }
    /***
     * 播放专家视频
     */
    public static void playExpertLive(Context context, ExpertLiveDetailItem expertLiveDetailItem) {
        // The login check runs before the null check on the item, and it needs the context to be
        // an Activity.
        if (!AppHelper.checkLoginOrRedirect((Activity) context)) return;
        if (expertLiveDetailItem == null) {
            return;
        }
            // Media type 1 plays in the in-app PlayVideoActivity. Other types go out as an
            // implicit intent action carrying the URL, id, media type and file name as extras,
            // plus a playerTopModel for the player header.
            if (expertLiveDetailItem.getMediaType() == 1){
                Intent intent = PlayVideoActivity.createIntent(context, expertLiveDetailItem.getUrl());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else{
            Intent intent = new Intent();
            intent.setAction("ucloud.intent.action.uvod.play.video");
            intent.putExtra("vedio_url",expertLiveDetailItem.getUrl());
            intent.putExtra("vedioID",String.valueOf(expertLiveDetailItem.getId()));
            intent.putExtra("mediaKey",expertLiveDetailItem.getMediaType());
            intent.putExtra("streamId",expertLiveDetailItem.getFileName());
            // Author fields are read without a null check, so getAuthor() must return an author
            // here.
            playerTopModel playerTopModel=new playerTopModel(
                    TextUtil.nullToDefault(expertLiveDetailItem.getTitle(), ""),
                    expertLiveDetailItem.getAuthor().getHeadImg(),
                    expertLiveDetailItem.getAuthor().getExpertName(),
                    expertLiveDetailItem.getViewCount(),
                    String.valueOf(expertLiveDetailItem.getPropIncome()));
            playerTopModel.setLastUpdate(expertLiveDetailItem.getLastUpdate());
            playerTopModel.setAuthorType(expertLiveDetailItem.getAuthorType());
            intent.putExtra("player_top_model", playerTopModel);
            context.startActivity(intent);
            }
    }

}
