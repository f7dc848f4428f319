/*
 * Fetches a guide window for a "situation" from HomeApi and shows either an image dialog or a text
 * tips dialog, then reports the outcome through GuideCallback. Situations "3", "4" and "5" keep
 * the returned info for the tips dialog. Any other situation needs an image URL, which is
 * downloaded to a file and measured before GuideWindowParams is built. showNextGuide prefers the
 * image dialog, then the tips dialog, and otherwise reports false. Fetching with isShow false
 * preloads the data so the caller can call showNextGuide later.
 */
package com.lansator.sportsapp.biz.guide;

import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowDialog;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowParams;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.File;
import java.util.Map;

/**
 * 引导显示Helper
 */
public class GuideHelper implements GuideWindowDialog.GuideListener {

    public static final String SITUATION_THREE = "3";
    public static final String SITUATION_FOUR = "4";
    public static final String SITUATION_FIVE = "5";

    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private HomeApi api;
    /**
     * Request parameters; they hold only the "situation" key, which setSituation keeps in sync.
     */
    private Map<String, String> params;
    private GuideWindowParams dialogInfo;
    private GuideWindowInfo info;

    private String situation;

    public GuideHelper(FragmentActivity activity, FragmentManager fragmentManager, String situation) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.situation = situation;

        api = new HomeApi(activity);

        params = new FilterNullMap<>();
        params.put("situation", situation);
    }

    /**
     * With isShow true, a dialog appears as soon as its data is ready. type is used only on the
     * image path, where it goes into GuideWindowParams and the dialog tag. A response with an
     * error changes nothing and does not call the callback.
     */
    public void fetchGuideInfo(final boolean isShow, final int type) {
        api.getGuideWindow(params, new ResponseCallback<GuideWindowInfo>() {
            @Override
            public void onResult(ApiResponse<GuideWindowInfo> response) {
                if (!response.hasError()) {
                    GuideWindowInfo d = response.getData();

                    // TextUtils.equals also accepts a null situation.
                    if (TextUtils.equals(situation, SITUATION_THREE) || TextUtils.equals(situation, SITUATION_FOUR)
                            || TextUtils.equals(situation, SITUATION_FIVE)) {
                        if (d != null) {
                            info = d;

                            if (isShow) {
                                showNextGuide();
                            }
                        }
                    } else if (d != null && !TextUtils.isEmpty(d.getImg())) {
                        loadGuideImage(d.getImg(), d, type, isShow);
                    }
                }
            }
        });
    }

    private void loadGuideImage(String url, final GuideWindowInfo d, final int type, final boolean isShow) {
        ImageLoader.downloadFile(activity, url, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
            @Override
            public void onSuccess(File file) {
                // The downloaded file's dimensions are passed to GuideWindowParams as x and y.
                Point size = BitmapUtil.getImageSize(file.getAbsolutePath());

                dialogInfo = new GuideWindowParams(file, d, size.x, size.y, type);

                if (isShow) {
                    showNextGuide();
                }
            }

            // After a failed download dialogInfo stays unset, so a later showNextGuide falls back
            // to info or to the callback.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public void showNextGuide() {
        // Neither dialogInfo nor info is cleared after showing, so calling this again shows the
        // same guide again.
        if (dialogInfo != null) {
            showGuideDialog();
        } else if (info != null) {
            showTipsDialog();
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    private void showGuideDialog() {
        // Joins the type and the situation into a text tag; for example type 2 with situation "1"
        // gives "21".
        String tag = String.valueOf(dialogInfo.getType() + situation);
        GuideWindowDialog dialog = GuideWindowDialog.newInstance(dialogInfo);
        dialog.setListener(this);
        // commitAllowingStateLoss lets this run after the activity has saved its state without
        // throwing, at the cost that the dialog may not be restored.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    private void showTipsDialog() {
        Spanned d = SpanUtil.highlight(info.getDesc(), new int[]{ContextCompat.getColor(activity, R.color.main_color)});

        new CommonTipsDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setContent(d)
                .setLeftButton("知道了", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int which, CommonTipsDialog dialog) {
                                // The left button dismisses the dialog and reports false, the same
                                // result as a cancel.
                                dialog.dismissAllowingStateLoss();

                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        }
                )
                .setRightButton(info.getButton(), new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Reports true to the callback before logging and navigating.
                        onConfirm();

                        if (!TextUtils.isEmpty(info.getStatisticType())) {
                            StatisticsManager.logEvent(activity,
                                    info.getStatisticType(),
                                    info.getStatisticDesc());
                        }

                        // An empty URL sends the user to home tab 1 and starts HomeActivity;
                        // otherwise the URL is opened.
                        if (TextUtils.isEmpty(info.getUrl())) {
                            PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_1, null);
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                        } else {
                            IntentUtils.openUrl(activity, info.getUrl());
                        }
                    }
                })
                .show();
    }

    /**
     * Updates both the field and the request parameter, so the next fetch uses the new situation.
     * Guide data already cached is kept.
     */
    public void setSituation(String situation) {
        this.situation = situation;
        params.put("situation", situation);
    }

    private GuideCallback callback;

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    public interface GuideCallback {
        void onResult(boolean isContinue);
    }

    @Override
    public void onCancel() {
        // Called by GuideWindowDialog when the guide is dismissed without confirming.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onConfirm() {
        // Called by GuideWindowDialog on confirm and by the tips dialog's right button.
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
