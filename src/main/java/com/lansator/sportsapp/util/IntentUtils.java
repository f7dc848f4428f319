/*
 * Builds Android intents for sharing, dialing, texting, browsing, installing packages, opening the
 * app market and picking or capturing images, and also starts this app's own screens such as
 * login, user pages, chat and home. Several builders for external handlers check through
 * queryActivities whether any activity can take the intent, and they return null when none can,
 * sometimes after a toast, so callers must null-check the result before starting it. The share
 * intents set FLAG_ACTIVITY_NEW_TASK so they can be started from a non-Activity context. All
 * members are static and keep no state.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivity1;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.utils.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentUtils {

    /**
     * MATCH_DEFAULT_ONLY limits the result to activities that accept the default category, which
     * is the set an implicit startActivity can reach, so an empty list means starting the intent
     * would find no handler.
     */
    public static List<ResolveInfo> queryActivities(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static Intent createShareImageIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The file goes in as a file-scheme URI with the package-archive MIME type, so it is opened by
     * whatever handles package installs.
     */
    public static Intent createInstallApkIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        return intent;
    }

    public static Intent createMarketIntent(Context context, String marketPackageName) {
        Intent intent = null;
        Uri uri = Uri.parse("market://details?id=" + marketPackageName);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        if (queryActivities(context, intent).isEmpty()) {
            ToastUtil.getInstance(context).show("您的手机没有安装应用市场");
            return null;
        }
        return intent;

    }

    public static boolean isAppInstalled(Context context, String packagename) {
        // Walks every installed package and compares names exactly. A null or empty list yields
        // false, and so does a null name, because equals with null returns false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);//获取所有安装的应用程序
        if (null != pinfo && pinfo.size() > 0) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(packagename)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Intent createSmsIntent(Context context, String callnumber) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + callnumber));
        // Null comes back without any toast when no messaging app handles the smsto URI.
        if (queryActivities(context, sendIntent).isEmpty()) {
            return null;
        }
        return sendIntent;
    }

    public static boolean launchApp(Context context, String packagename) {
        // The app is started only when it is installed and has a launch intent, and true is
        // returned only after startActivity was called.
        if (isAppInstalled(context, packagename)) {
            // The launch intent can still be null for an installed package with no launcher
            // activity, and then nothing is started.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                    packagename);
            if (intent == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static Intent createDialIntent(Context context, String callnumber, boolean isCall) {
        Intent callIntent;
        // isCall selects ACTION_CALL, which places the call directly, over ACTION_DIAL, which only
        // opens the dialer with the number filled in. In either case null is returned when no
        // handler is found.
        if (isCall) {
            callIntent = new Intent(Intent.ACTION_CALL);
        } else {
            callIntent = new Intent(Intent.ACTION_DIAL);
        }
        callIntent.setData(Uri.parse("tel:" + callnumber));
        if (queryActivities(context, callIntent).isEmpty()) {
            return null;
        }
        return callIntent;
    }

    public static Intent createBrowseIntent(Context context, String url) {
        // A null or empty URL returns null before any parsing. Any other string is parsed as
        // given, so a URL without a scheme may find no handler and lead to the toast.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = null;
        Uri uri = Uri.parse(url.toString());
        intent = new Intent(Intent.ACTION_VIEW, uri);
        if (queryActivities(context, intent).isEmpty()) {
            ToastUtil.getInstance(context).show("你的设备暂无浏览器");
            return null;
        }
        return intent;
    }

    /**
     * Intent to pick an image from the gallery
     *
     * @return intent
     */
    public static Intent createPickImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Intent to capture an image
     *
     * @return intent
     */
    public static Intent createCaptureIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public static Intent createCaptureIntentForUri(Uri uri) {
        Intent intent = createCaptureIntent();
        // EXTRA_OUTPUT tells the camera app where to write the full-size photo, instead of
        // returning only a small thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    public static Intent createCaptureIntentForFile(File file) {
        return createCaptureIntentForUri(Uri.fromFile(file));
    }

    public static Intent createShareTextIntent(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 打开链接：路由路径交给Router，其它跳转到webview
     */
    public static void openUrl(Context context, String link) {
        // A null or empty link does nothing.
        if (TextUtils.isEmpty(link)) return;

        if (link.startsWith("/group/") || link.startsWith("/page/")) {
            Router.getInstance().open(link);
        } else {
            Intent intent = CommonWebActivity.createIntent(context, link);
            // NEW_TASK lets the web screen start from an application or service context as well as
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开用户页面
     */
    public static void openNewUserCenter(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewUserCenterActivity.class);
        context.startActivity(intent);
    }

    public static Intent createShareImageWithTextIntent(Uri uri, String text, String subject){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, UserLoginActivity.class));
    }
    public static Intent createShareMultipleIntent(ArrayList<Uri> uriList) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // All URIs go under EXTRA_STREAM as one parcelable list, and a single image wildcard type
        // covers the whole set.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createScanFileIntent(File file) {
        // This action is a broadcast for the media scanner, so the intent is meant to be sent with
        // sendBroadcast rather than started as an activity.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        return intent;
    }

    public static void openOtherUserCenter(Context context, String userId) {
        if (context == null) {
            return;
        }
        context.startActivity(OtherUserCenterActivity.newIntent(userId, context));
    }

    public static void openUserCenter(Context context, boolean ismy, String userId) {
        if (context == null) {
            return;
        }
        // When ismy is true the current user's page opens and userId is ignored. Otherwise the
        // page for userId opens.
        if (ismy) {
            Intent intent = new Intent(context, NewUserCenterActivity.class);
            context.startActivity(intent);
        } else {
            context.startActivity(OtherUserCenterActivity.newIntent(userId, context));
        }
    }
    public static void openChat(Activity context){

        // Nothing is started when checkLoginOrRedirect returns false.
        if (!AppHelper.checkLoginOrRedirect(context)) return;

        Intent intent = MessageChatActivity.createIntent(context, "0", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent createHomeIntent(Context context) {
        // The AppConfig.useNewHome flag chooses which of the two home activities the intent
        // targets.
        return AppConfig.useNewHome ? new Intent(context, HomeActivity1.class) : new Intent(context, HomeActivity.class);
    }
}
