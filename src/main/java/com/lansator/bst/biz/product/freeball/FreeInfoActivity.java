/*
 * Lets the user show their own invitation code or bind someone else's to get free experience
 * vouchers. On create it asks FreeBallHelper for the user's free info. The callback keeps the
 * result in freeInfo and picks a panel for the top frame by status: either the no-code panel, with
 * an input for a code and a button to show the user's own code, or the bound-code panel. Binding
 * goes through PromotionRepository.verifyCode, and a successful verification or share moves on to
 * the free area and closes this screen.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.biz.share.promotion.PromotionCallbacks;
import com.lansator.bst.biz.share.promotion.PromotionRepository;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.ProgressHud;
import com.umeng.socialize.UMShareAPI;

/**
 * 邀请码页面
 */

public class FreeInfoActivity extends BaseActivity implements View.OnClickListener, ShareHelper.ShareSuccessListener, FreeAreaCallbacks.FreeInfoCallback,
                                                              PromotionCallbacks.VerifyCallback {
    @BindView(R.id.free_info_tool_bar)
    Toolbar free_info_tool_bar;
    @BindView(R.id.top_view)
    FrameLayout top_view_FrameLayout;
    @BindView(R.id.code_text_view)
    TextView code_text_view;

    /**
     * Built in setupViews; it owns the toolbar share button, which starts hidden and is shown by
     * the panels that display a code.
     */
    ToolbarHelper toolbarHelper;
    /**
     * Shown while a code verification is pending and dismissed first thing in onVerifyResult.
     */
    ProgressHud   loadingView;
    // 邀请码
    FreeBallHelper      inviteCodePresenter;
    PromotionRepository promotionPresenter;
    /**
     * Set only by showNoCode, so it stays null until that panel exists; onClick checks this before
     * reading it.
     */
    EditText invitationCodeEdit;

    LinearLayout noCodeView;
    LinearLayout bindCodeView;
    LinearLayout yesCodeView;
    /**
     * Result of the last successful free info load; null until then.
     */
    FreeInfoModel freeInfo;

    ViewHolder noCodeHolder;
    ViewHolder bindCodeHolder;
    ViewHolder yesCodeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and the ButterKnife binding must come before setupViews, which uses the
        // bound toolbar and frame.
        setContentView(R.layout.act_rree_info);
        ButterKnife.bind(this);
        loadingView = new ProgressHud(this);
        setupViews();
    }

    /**
     * 初始化界面
     * */
    private void setupViews() {
        toolbarHelper = new ToolbarHelper(this, free_info_tool_bar, true);
        toolbarHelper.setTitle("领取免费体验劵");
        toolbarHelper.addIconButton(R.drawable.icon_chat_room_share, R.id.share_invitation_share, this);
        toolbarHelper.setViewVisibility(R.id.share_invitation_share, View.GONE);

        promotionPresenter = new PromotionRepository();
        inviteCodePresenter = new FreeBallHelper();
        // The result arrives in onFreeInfoLoaded, because this activity is passed as the callback.
        inviteCodePresenter.loadFreeInfo(this, this);
    }

    /**
     * 初始化，展示用户未绑定邀请码
     *
     * */
    private void showNoCode() {
        code_text_view.setTextColor(Color.parseColor("#349AFF"));
        // Each show method clears the frame first, so only one panel sits inside it at a time.
        top_view_FrameLayout.removeAllViews();

        noCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_no_code_view, null);
        noCodeHolder = new ViewHolder(this, noCodeView);
        invitationCodeEdit = (EditText) noCodeHolder.getView(R.id.invitation_code_edit);
        top_view_FrameLayout.addView(noCodeView);
        // These ids live in the inflated panel, not the activity layout, so they get listeners
        // here instead of through @OnClick.
        noCodeHolder.setOnClickListener(R.id.show_user_code, this).setOnClickListener(R.id.post_code_tv, this);
    }

    /**
     * 展示用户已绑定邀请码
     *
     * */
    private void showBindCode(FreeInfoModel data) {
        code_text_view.setTextColor(Color.parseColor("#349AFF"));
        top_view_FrameLayout.removeAllViews();
        bindCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_yes_bind_code_view, null);
        bindCodeHolder = new ViewHolder(this, bindCodeView);

        top_view_FrameLayout.addView(bindCodeView);
        bindCodeHolder.setText(R.id.yes_bind_code_tv, data.getCode()).setText(R.id.valid_tv, "有效期至 " + data.getValid());
        toolbarHelper.setViewVisibility(R.id.share_invitation_share, View.VISIBLE);
    }

    /**
     * 展示用户领取邀请码
     *
     * */
    private void showYesCode(FreeInfoModel data) {
        // Logged here because showYesCode is reached only from the show_user_code tap.
        StatisticsManager.logEvent(this, "10911", "免费专区-领取免费体验券-点击立即生成邀请码");

        code_text_view.setTextColor(Color.parseColor("#FF8A41"));
        top_view_FrameLayout.removeAllViews();
        yesCodeView = (LinearLayout) View.inflate(this, R.layout.free_info_yes_code_view, null);
        yesCodeHolder = new ViewHolder(this, yesCodeView);

        top_view_FrameLayout.addView(yesCodeView);
        // free_image_view opens the share sheet through onClick, the same way the toolbar share
        // button does.
        yesCodeHolder.setText(R.id.yes_code_tv, data.getCode()).setOnClickListener(R.id.free_image_view, this);

        toolbarHelper.setViewVisibility(R.id.share_invitation_share, View.VISIBLE);
    }

    /**
     * Only free_view and share_view are bound by annotation; the other ids reach this method
     * through listeners set in setupViews and the show methods.
     */
    @OnClick({R.id.free_view, R.id.share_view})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.free_view) {
            StatisticsManager.logEvent(this, "10913", "免费专区-领取免费体验券-点击免费专区");
            startActivity(new Intent(this, FreeAreaActivity.class));
        } else if (id == R.id.share_view) {
            StatisticsManager.logEvent(this, "10914", "免费专区-领取免费体验券-点击共享推介");
            startActivity(new Intent(this, ShareActivity.class));
        } else if (id == R.id.share_invitation_share || id == R.id.free_image_view) {
            // Nothing is shared when the loaded info carries no share data.
            if (freeInfo.getShare() == null) {
                return;
            }
            FreeInfoModel.ShareBean shareBean = freeInfo.getShare();

            // Builds the share sheet from the share data's title, description, image and url; this
            // activity gets the share result in notifySuccess.
            ShareFragment fragment = ShareFragment.newTypedInstance(3, shareBean.getTitle(), shareBean.getDesc(), shareBean.getImg(), shareBean.getUrl());
            fragment.setShareResultListener(this);
            fragment.show(getSupportFragmentManager(), "shareFragment");
        } else if (id == R.id.show_user_code) {
            if (freeInfo == null) {
                return;
            }
            showYesCode(freeInfo);
        } else if (id == R.id.post_code_tv) {
            if (invitationCodeEdit == null) {
                return;
            }
            StatisticsManager.logEvent(this, "10912", "关联邀请码");
            String code = invitationCodeEdit.getText().toString();
            // Empty input never reaches the server; a toast asks for a code instead.
            if (!TextUtils.isEmpty(code)) {
                loadingView.show();
                promotionPresenter.verifyCode(this, code, this);
            } else {
                ToastUtil.getInstance(this).showToast("验证码不能为空~");
            }
        }
    }

    @Override
    public void notifySuccess() {
        StatisticsManager.logEvent(this, "10916", "免费专区-领取免费体验券-成功分享");
        openFreeArea();
    }

    @Override
    public void onVerifyResult(boolean b, String hint, CodeVerifyModel data) {
        // Dismissed before any branch, so the progress view closes on every outcome, including the
        // early returns.
        loadingView.dismissWithAnimation();
        if (b) {
            // A successful call with no body or no data ends silently. A code of 0 in the body
            // means the binding succeeded, and any other code shows the body's error message.
            if (data == null) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            if (data.getCode() == 0) {
                openFreeArea();
            } else {
                ToastUtil.getInstance(this).showToast(data.getErrMsg());
            }
        } else {
            // A failed call shows the hint passed with it.
            ToastUtil.getInstance(this).showToast(hint);
        }
    }

    @Override
    public void onFreeInfoLoaded(boolean isSuccess, String hint, FreeInfoModel data) {
        if (isSuccess) {
            freeInfo = data;
            // Status 0 shows the no-code panel and 1 the bound-code panel; other statuses and
            // failed loads leave the frame as the layout defined it.
            if (data.getStatus() == 0) {
                showNoCode();
            } else if (data.getStatus() == 1) {
                showBindCode(data);
            }
        }
    }

    /**
     * 进入免费主页
     *
     * */
    private void openFreeArea() {
        Intent intent = new Intent(this, FreeAreaActivity.class);
        // CLEAR_TOP closes any activities above an existing free area instance in the task, and
        // finish closes this screen in every case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK, which needs them to complete shares started
        // from the share sheet.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also goes to the free area, after the default back handling.
        openFreeArea();
    }
}
