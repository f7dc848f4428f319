/*
 * Installs hot-fix patches through one static PatchManager, and init must run before anything
 * else. init builds the manager from the application context and loads the installed patches. It
 * then compares the stored PatchInfo app version with the running one and, on a mismatch, removes
 * all patches and keeps only the current version. downloadPatch fetches and installs a patch only
 * when the given info targets this version, differs from the stored info and has a URL, and then
 * saves that info. loadLocalPatch installs a fixed file from external storage.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ab.http.AbFileHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.util.AbAppUtil;
import com.alipay.euler.andfix.patch.PatchManager;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.PatchInfo;

import java.io.File;
import java.io.IOException;

public class PatchUtil {
    private static final String patchFileName = "bst_test_patch.apatch";
    /**
     * Null until init runs; every other method uses it without a check.
     */
    public static PatchManager patchManager;
    public static final String logTag = "patch_util";

    private static void checkPatchVersion(Context context){
        //  取本地　补丁信息
        PatchInfo patchInfo = SharedPrefsUtil.getPatchInfo(context);

        // With no stored info there is nothing to compare, so installed patches stay.
        if(patchInfo==null) return;

        //  app 版本号不同
        if(!patchInfo.getAppVersion().equals(AbAppUtil.getVersionName(context))){
            //  仅保留当前应用版本号
            SharedPrefsUtil.savePatchInfo(context, new PatchInfo(AbAppUtil.getVersionName(context)));
            //  删除补丁
            removeAllPatches();
        }

    }

    public static void init(Context context){
        patchManager = new PatchManager(context.getApplicationContext());
        patchManager.init(AbAppUtil.getVersionName(context.getApplicationContext()));
        patchManager.loadPatch();

        checkPatchVersion(context);
    }

    public static void removeAllPatches(){
        patchManager.removeAllPatch();
    }

    public static void loadPatch(String path) {
        try {
            // An IOException is only printed, so callers carry on as if the patch had been added.
            patchManager.addPatch(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 下载补丁
     */
    public static void downloadPatch(final Context context, final PatchInfo patchInfo){

        //  取本地　补丁信息
        final PatchInfo patchInfo1 = SharedPrefsUtil.getPatchInfo(context);

        //  app 版本号不同，提前退出。
        if(!patchInfo.getAppVersion().equals(AbAppUtil.getVersionName(context)))
            return;

        //  本地补丁信息无变化，提前退出。
        if(!shouldUpdatePatch(patchInfo, patchInfo1))
            return;

        //  补丁下载地址为空，提前退出。
        if(TextUtils.isEmpty(patchInfo.getPatchUrl()))
            return;


        //  开始下载补丁
        new AbHttpUtil<>(context).get(patchInfo.getPatchUrl(), new AbFileHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, File file) {
                super.onSuccess(statusCode, file);

                //  文件下载失败，提前退出。
                if(file==null) return;
                //  文件下载失败，提前退出。
                if(!file.exists())
                    return;

                // The path goes to addPatch before the downloaded file is deleted below. The info
                // is saved last, so a later call with the same patch version skips the download.
                loadPatch(file.getAbsolutePath());
                LogUtil.logMessage(logTag, "load patch:url -- > "+patchInfo.getPatchUrl());

                //  下载完成，删除文件
                FileUtils.deleteFile(file.getAbsolutePath());

                //  保存最新补丁信息
                SharedPrefsUtil.savePatchInfo(context, patchInfo);
            }
        });
    }

    /**
     * 是否应该升级补丁
     * @param patchInfo1 最新补丁信息
     * @param patchInfo2 已有补丁信息
     */
    private static boolean shouldUpdatePatch(PatchInfo patchInfo1,PatchInfo patchInfo2){

        // True when stored info exists for the same app version with a different patch version, or
        // when nothing is stored; in both cases the new info must report hasPatch. Example: stored
        // app 1.0 patch 2 against new app 1.0 patch 3 gives true, while new patch 2 gives false.
        return (patchInfo2!=null &&
                patchInfo1.hasPatch() &&
                patchInfo1.getAppVersion().equals(patchInfo2.getAppVersion()) &&
                !patchInfo1.getPatchVersion().equals(patchInfo2.getPatchVersion())) ||
                (patchInfo2==null && patchInfo1.hasPatch());
    }

    /**
     * 加载本地补丁
     */
    public static boolean loadLocalPatch(){
        //  加载指定目录 补丁
        String patchPath = Environment.getExternalStorageDirectory()+ File.separator+patchFileName;
        File file = new File(patchPath);
        // isFile is false both for a missing path and for a directory.
        if(!file.isFile()) return false;

        loadPatch(patchPath);
        return true;
    }
}
