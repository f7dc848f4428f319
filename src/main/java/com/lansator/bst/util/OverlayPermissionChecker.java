/*
 * Prompts the user to grant the permission to draw over other apps. checkPermission returns at
 * once if the user earlier tapped the left button, whose choice PreferenceHelper stores. Otherwise
 * it shows a two-button tips dialog when the permission is missing. The right button sends the
 * user to grant it: on Android 8.0 and later by requesting SYSTEM_ALERT_WINDOW through
 * PermissionHelper, and below that by opening the settings page through OverlayPermissionUtil.
 */
package com.lansator.bst.util;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.lansator.utils.permission.overlay.OverlayPermissionUtil;

import java.util.List;

/**
 * 负责检查悬浮窗权限
 */
public class OverlayPermissionChecker {

    /**
     * This activity hosts the dialog and is the context for the preference flag and the permission
     * request.
     */
    private AppCompatActivity activity;

    public OverlayPermissionChecker(AppCompatActivity activity) {
        this.activity = activity;
    }


    private void showPermissionTips() {
        String tips = activity.getString(R.string.float_permission_tips);
        new CommonTipsDialog.Builder(activity)
                .setTitle("提示")
                .setContent(tips)
                .setLeftButton("不再提示", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int i, CommonTipsDialog dialog) {
                        // dismissAllowingStateLoss closes the dialog even if the activity's state
                        // has already been saved, where a plain dismiss would throw.
                        dialog.dismissAllowingStateLoss();
                        // Once this flag is stored, every later checkPermission call returns
                        // early.
                        PreferenceHelper.setFloatPermissionRemind(activity);
                    }
                })
                .setRightButton("去设置", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int i, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            new PermissionHelper.PermissionRequestBuilder(activity)
                                    .permissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW})
                                    .deniedMessage("您已拒绝显示浮窗权限，请到设置页面打开所需权限")
                                    .deniedCallback(new PermissionDeniedCallback() {
                                        @Override
                                        public boolean onDenied(List<String> deniedList, boolean b) {
                                            return false;
                                        }
                                    })
                                    .request();
                        }else {
                            OverlayPermissionUtil.openPermissionSettings(activity);
                        }
                    }
                })
                .show();
    }

    /**
     * 检查当前是否有悬浮窗权限<br>
     * 如果没有且未提示过,提示去设置
     */
    public void checkPermission() {
        if(PreferenceHelper.isFloatPermissionRemind(activity)){//用户已经选择不再提示
            return;
        }

        // The || short-circuits. On 8.0 and later without the permission, the dialog shows without
        // asking OverlayPermissionUtil. In every other case, OverlayPermissionUtil.checkPermission
        // alone decides.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(activity)) //>= android 8.0且未授权悬浮窗权限
                ||
                !OverlayPermissionUtil.checkPermission(activity)) {

            showPermissionTips();
        }
    }

}
