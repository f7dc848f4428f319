/*
 * Fetches the home-screen activity popup for a scene and position, downloads its image, and shows
 * it as a HomeActivityPopupDialog. loadPopup sends the request with a PopupInfoCallback, which
 * reports through ResultCallback whether an image was offered. ImageFileCallback then stores the
 * downloaded file in mInfo and calls show if that was asked for. show either adds the dialog, or,
 * when nothing was loaded, calls CloseListener at once, so a caller chained on it moves on either
 * way.
 */
package com.lansator.bst.biz.home.activity.pop;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.util.FilterNullMap;

import java.util.Map;

/**
 * Describe: 首页弹窗控制器
 */
public class HomePopupController {
    public static final String SCENE_TYPE_A = "2";
    public static final String SCENE_TYPE_B = "4";
    public static final String SCENE_TYPE_C = "2";
    public static final String SCENE_TYPE_D = "6";
    /**
     * These three fields are package-private so the callback classes in this package can read the
     * context and result callback and write mInfo.
     */
    Context mContext;
    HomeActivityPopupDialog.PopupInfo mInfo;
    ResultCallback mResultCallback;
    private HomeApi mApi;
    private FragmentManager mFragmentManager;
    private CloseListener mCloseListener;

    public HomePopupController(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mApi = new HomeApi(context);
    }

    /**
     * 加载弹窗
     *
     * @param scene          场景类型
     * @param position       在场景中的位置
     * @param showAfterLoad  加载完成后立即显示
     */
    public void loadPopup(String scene, String position, boolean
            showAfterLoad) {
        Map<String, String> params = new FilterNullMap<>();
        params.put("scene", scene);
        params.put("position", position);
        // The show-after-load choice travels with the callback and is not stored on the
        // controller.
        mApi.getPopActivity(params, new PopupInfoCallback(this, showAfterLoad));
    }

    /**
     * 展示弹窗
     */
    public void show() {
        // mInfo is kept after showing, so calling show again adds the same popup a second time.
        if (mInfo != null) {
            HomeActivityPopupDialog dialog = HomeActivityPopupDialog.newInstance(mInfo);
            // Committing only schedules the transaction, so the listener set just below is in
            // place before the dialog can show or be dismissed.
            mFragmentManager.beginTransaction().add(dialog, "pop").commitAllowingStateLoss();
            dialog.setDismissListener(new HomeActivityPopupDialog.DismissListener() {
                @Override
                public void onClose() {
                    if (mCloseListener != null) {
                        mCloseListener.onClose();
                    }
                }
            });
        } else {
            // With no loaded info there is nothing to show, so listeners are told the popup is
            // closed right away.
            if (mCloseListener != null) {
                mCloseListener.onClose();
            }
        }
    }

    /**
     * 设置弹窗关闭监听
     */
    public void setCloseListener(CloseListener listener) {
        mCloseListener = listener;
    }

    /**
     * 设置结果回调
     */
    public void setResultCallback(ResultCallback callback) {
        mResultCallback = callback;
    }

    public interface ResultCallback {
        /**
         * 是否获得弹窗信息
         *
         * @param has
         */
        void onResult(boolean has);
    }

    public interface CloseListener {
        void onClose();
    }
}
