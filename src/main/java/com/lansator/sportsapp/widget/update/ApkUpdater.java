/*
 * Reads the version info stored in UserSession and compares it with the installed versionCode. It
 * either sends a result code to the handler or shows an update dialog whose buttons may send a
 * code later. The handler's owner decides what each code means for the screen.
 */
package com.lansator.sportsapp.widget.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

/**
 * 版本更新检查：服务器下发的版本（UserSession.appVersion）高于本机时提示更新，更新即用浏览器打开下载地址。
 * 向 handler 发送：-1 没有版本信息，0 无需更新，9 强制更新而用户未更新（界面应关闭）。
 */
public class ApkUpdater {

    public static final int NO_VERSION_INFO = -1;
    public static final int UP_TO_DATE = 0;
    public static final int FORCED_UPDATE_DECLINED = 9;

    private final Activity activity;
    private final Handler handler;

    public ApkUpdater(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void checkUpdate() {
        final AppVersion version = UserSession.appVersion;
        if (version == null || version.getVERSION() == null) {
            handler.sendEmptyMessage(NO_VERSION_INFO);
            return;
        }
        // The server version is parsed as a number, and an equal version counts as up to date; for
        // example, server 12 against installed 12 sends 0 and shows no dialog.
        if (NumberUtils.parseLong(version.getVERSION()) <= KeyboardUtil.getPackageInfo(activity).versionCode) {
            handler.sendEmptyMessage(UP_TO_DATE);
            return;
        }
        // A forced update makes the dialog non-cancelable and labels the negative button as exit.
        final boolean forced = version.getISFORCEUPGRADE() == 1;
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity).builder().setTitle("发现新版本")
                .setMessage(version.getREMARK()).setCancelable(!forced)
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getURL())));
                        // When the update is forced, the handler gets 9 even after the browser
                        // opens, so the screen reacts the same way to both buttons. When it is not
                        // forced, neither button sends anything.
                        if (forced) handler.sendEmptyMessage(FORCED_UPDATE_DECLINED);
                    }
                });
        dialog.setNegativeButton(forced ? "退出" : "以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forced) handler.sendEmptyMessage(FORCED_UPDATE_DECLINED);
            }
        });
        dialog.show();
    }
}
