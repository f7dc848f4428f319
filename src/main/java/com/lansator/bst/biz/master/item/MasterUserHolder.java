/*
 * Fills a master's profile header (avatar, name, recent-results trend and follow button) from a
 * MasterAnalysisUserInfo and toggles following through AnalysisServerApi. bind stores the entity
 * and refreshes the views. A click on subscribe_tv checks login, posts the opposite of the current
 * follow state and shows a loading dialog until the callback. The stored flag and the button flip
 * only when the server reports success.
 */
package com.lansator.bst.biz.master.item;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MasterUserHolder {
    @BindView(R.id.img_iv)
    CircleImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.near_ll)
    LinearLayout mNearLl;
    @BindView(R.id.subscribe_tv)
    TextView mSubscribeTv;
    @BindView(R.id.trend_view)
    RecommendWinTrendView mTrendView;
    /**
     * Set by bind and read by the click handler; while it is null, clicks do nothing.
     */
    private MasterAnalysisUserInfo userInfo;
    private LoadingDialog loadingDialog;
    private AnalysisServerApi analysisApi;
    private View rootView;
    private FragmentManager fragmentManager;
    /**
     * Taken from rootView; the follow action runs only when this context is an Activity, because
     * the login check needs one.
     */
    private Context context;

    public MasterUserHolder(View rootView, FragmentManager fragmentManager) {
        this.rootView = rootView;
        // Must run before mTrendView is used below, as the bound fields are null until then.
        ButterKnife.bind(this, rootView);
        Map<String, Integer> map = new HashMap<>();
        map.put("1", R.drawable.shape_red_circle);
        map.put("0", R.drawable.shape_circle_green);
        map.put("-1", R.drawable.shape_circle_blue);
        mTrendView.setMapRes(map);
        this.fragmentManager = fragmentManager;
        this.context = rootView.getContext();
        analysisApi = new AnalysisServerApi(rootView.getContext());
    }

    @OnClick(R.id.subscribe_tv)
    public void onViewClick() {
        if (context instanceof Activity) {
            if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                // The login check runs before this null check, so it happens even when no entity
                // has been bound.
                if (null == userInfo) return;
                // "0" cancels the follow, "1" adds it
                String action = userInfo.isIsFollow() ? "0" : "1";
                showLoading();
                analysisApi.postAttention(action, userInfo.getId(), new ResponseCallback<AttentionApiFactory.ActionResult>() {

                    @Override
                    public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                        dismissLoading();
                        // On failure the server message is shown, and the follow flag and button
                        // stay as they were.
                        if (response.hasError()) {
                            ToastUtil.with(context).show(response.getMessage());
                        } else {
                            // The local flag is flipped rather than reloaded: a followed user
                            // posts "0" and, on success, becomes not followed with the button
                            // deselected.
                            userInfo.setFollow(!userInfo.isIsFollow());
                            updateFollowButton();
                        }
                    }
                });
            }

        }
    }

    private void updateFollowButton() {
        if (userInfo.isIsFollow()) {
            mSubscribeTv.setSelected(true);
            mSubscribeTv.setText("取消");
        } else {
            mSubscribeTv.setSelected(false);
            mSubscribeTv.setText("关注");
        }
    }

    private void showLoading() {
        // The dialog is created on first use and then reused, and it is shown under the tag
        // "loading".
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        loadingDialog.show(fragmentManager, "loading");
    }

    private void dismissLoading() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void bind(MasterAnalysisUserInfo entity) {
        this.userInfo = entity;
        // Binding null clears the stored entity but leaves the previously shown views unchanged.
        if (null == userInfo) return;
        ImageLoader.displayCircle(userInfo.getImg(), mImgIv);
        mNameTv.setText(userInfo.getName());
        // An empty win list hides near_ll; getWinInfo() must not return null.
        if (userInfo.getWinInfo().isEmpty()) {
            mNearLl.setVisibility(View.GONE);
        } else {
            mNearLl.setVisibility(View.VISIBLE);
            mTrendView.setWinTrend(userInfo.getWinInfo());
        }
        updateFollowButton();
    }
}
