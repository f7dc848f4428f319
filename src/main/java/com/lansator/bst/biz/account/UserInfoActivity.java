/*
 * A profile screen that loads the user's data, lets the user edit it locally, and saves it in one
 * request. onCreate shows a loading cover and requests the data, and onUserInfo copies the result
 * into fields and text views and reveals the save button. Dialogs and child activities change
 * those fields through listener callbacks and onActivityResult, and sex, birthday, nickname and
 * avatar edits set infoChanged, which makes the back key ask for confirmation. The avatar goes
 * from picker to permission request to camera or gallery, then to a saved file, an upload, and
 * onImageUploaded. A LoginEvent on the EventBus reloads everything.
 */
package com.lansator.bst.biz.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountManager;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.usercenter.switches.AccountSwitchesActivity;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements SelectPicDialog.OnPicSelectedListener,
        AccountCallbacks.AvatarUploadCallback, UpdateNicknameDialog.NicknameListener, AccountCallbacks.LoginIdsCallback,
        AccountCallbacks.LoginTagCallback, UpdateMobileDialog.MobileUpdateListener, SelectBirthdayDialog.OnBirthdaySelectedListener,
        SelectSexDialog.SexSelectListener, View.OnClickListener, AccountCallbacks.UserInfoUpdateCallback, AccountCallbacks.UserInfoCallback {

    /**
     * This code and JOB_REQUEST_CODE tell the child-activity results apart in onActivityResult,
     * next to the literal codes 1 (gallery) and 2 (camera), so neither may be 1 or 2.
     */
    private static final int SIMPLE_INTRO_REQUEST_CODE = 890;
    private static final int JOB_REQUEST_CODE = 254;
    private SelectPicDialog selectPicDialog;
    @BindView(R2.id.toolBar)
    Toolbar             toolBar;
    @BindView(R2.id.nickname_tv)
    TextView            nicknameTv;
    @BindView(R2.id.mobile_tv)
    TextView            mobileTv;
    @BindView(R2.id.username_tv)
    TextView            usernameTv;
    @BindView(R2.id.birthday_tv)
    TextView            birthdayTv;
    @BindView(R2.id.job_tv)
    TextView            jobTv;
    @BindView(R2.id.sex_tv)
    TextView            sexTv;
    @BindView(R2.id.head_iv)
    CircleImageView     headIv;
    @BindView(R2.id.simple_intro_tv)
    TextView            simpleIntroTv;

    private ToolbarHelper         toolbarHelper;
    private AccountManager        userInfoApi;
    private LoadingDialog         loadingDialog;
    private UpdateNicknameDialog  nicknameDialog;
    private UpdateMobileDialog    mobileDialog;
    private SelectBirthdayDialog  birthdayDialog;
    private SelectSexDialog       sexDialog;
    /**
     * 1 or 2 after a choice in the sex dialog; when loaded from the server it is whatever
     * NumberUtils.toInt makes of the sex string.
     */
    private int                   sexCode;
    private String                birthday;
    private String                job;
    private String                simpleIntro;
    private String                avatarUrl;
    private String                nickname;
    /**
     * The loading and error covers are placed over the activity's root content view.
     */
    private ViewGroup contentView;
    /**
     * Insets the covers by 48dp from the top, converted to pixels in onCreate; for example, 144px
     * at density 3.
     */
    private Rect      contentPadding;
    /**
     * When true, onBackPressed shows confirmExit instead of leaving; a successful save sets it
     * back to false.
     */
    private boolean   infoChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        toolbarHelper = new ToolbarHelper(this, toolBar,true);
        toolbarHelper.setTitle("个人中心");
        toolbarHelper.addTextButton("保存",R.id.user_info_save, this);
        // Save stays hidden until onUserInfo succeeds, so saveUserInfo cannot send the empty
        // default fields.
        toolbarHelper.setViewVisibility(R.id.user_info_save, View.GONE);
        userInfoApi = new AccountManager();
        loadingDialog = new LoadingDialog();
        contentView = (ViewGroup) findViewById(android.R.id.content);
        contentPadding = new Rect(0, (int) ViewSizeUtil.dipToPx(this, 48.0f), 0, 0);
        // The request starts before the EventBus registration, and its reply comes back through
        // onUserInfo.
        loadUserInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so destruction does not depend on onCreate having
        // reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadUserInfo(){
        // The cover is removed in onUserInfo whatever the result; on failure it is replaced by an
        // error cover.
        PageStateManager.getInstance().showCover(contentView, contentPadding);
        userInfoApi.getUserInfo(this, this);
    }

    private void uploadAvatar(String path) {
        // An empty path means decoding or saving the picked image failed in onActivityResult, so
        // nothing is uploaded.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.getInstance(this).show("获取图片失败");
            return;
        }
        // Dismissed in onImageUploaded or onAvatarUrl when the upload reports back.
        loadingDialog.show(getSupportFragmentManager(), null);
        userInfoApi.uploadAvatar(this, path, this);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an EXTRA_OUTPUT URI, the camera returns only a small thumbnail under the "data"
        // extra, which case 2 of onActivityResult reads.
        startActivityForResult(intent, 2);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, 1);
    }

    private void logout() {
        // Logs out through UserManager, then closes this screen.
        UserManager.getInstance().logout3(this);
        finish();
    }

    private void showAvatarPicker() {
        // The same dialog instance is reused; the isAdded check stops a second show of a fragment
        // that is already added, which the fragment manager rejects. The listener is reattached on
        // every call.
        if (selectPicDialog == null) {
            selectPicDialog = new SelectPicDialog();
        }
        if (!selectPicDialog.isAdded()) {
            selectPicDialog.show(getSupportFragmentManager(), null);
        }
        selectPicDialog.setOnPicSelectedListener(this);
    }

    private void showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = new UpdateNicknameDialog();
        }
        // Same reuse pattern as the avatar picker: one instance, shown only when it is not already
        // added.
        if (!nicknameDialog.isAdded()) {
            nicknameDialog.show(getSupportFragmentManager(), null);
        }
        nicknameDialog.setListener(this);
    }

    /**
     * A bottom menu with two entries: one opens account switching, the other logs out and
     * finishes.
     */
    private void showAccountMenu() {
        new BottomMenuDialog.BottomMenuBuilder(this)
                .addItem("换账号登录", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                        switchAccount();
                    }
                })
                .addItem("退出登录", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                    logout();
                }
            })
            .setCancelable(true)
            .show();
    }

    /**
     * Leaving from here discards unsaved edits: the negative button only closes the prompt, and
     * the positive one finishes the activity without calling saveUserInfo.
     */
    private void confirmExit(){
        final AlertDialog.Builder builder = new AlertDialog.Builder();
        builder.setTitle("是否离开");
        builder.setTitleColor(R.color.main_color);
        builder.setMessage("用户信息未保存");
        builder.setMessageColor(R.color.third_text_color);
        builder.setNegativeButton("取消", R.color.main_color);
        builder.setPositiveButton("离开", R.color.third_text_color);
        final AlertDialog dialog = AlertDialog.newInstance(builder);
        dialog.setOnNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog.show(getSupportFragmentManager(), "save");
    }

    private void switchAccount(){
        startActivity(new Intent(UserInfoActivity.this, AccountSwitchesActivity.class));
    }


    private void showMobileDialog() {
        if (mobileDialog == null) {
            // The hint is worked out only when the dialog is first created, from the cached user
            // in UserManager: a prompt if a mobile number already exists, otherwise empty.
            String hint = !TextUtils.isEmpty(UserManager.getInstance().getUser(this).getMobile()) ? "请输入手机号码" : "";
            mobileDialog = UpdateMobileDialog.newInstance(hint);
        }
        if (!mobileDialog.isAdded()) {
            mobileDialog.show(getSupportFragmentManager(), null);
        }
        mobileDialog.setListener(this);
    }

    private void saveUserInfo() {
        // Sends every field at once, with two nulls for parameters this screen does not edit;
        // untouched fields carry the values loaded in onUserInfo.
        userInfoApi.updateUserInfo(this, avatarUrl, nickname, null, null, sexCode, birthday, job, simpleIntro, this);
    }

    @Override
    public void onMobileUpdated(String mobile) {
        // Updates only the label and opens the coupon screen; the number is not part of
        // saveUserInfo and does not set infoChanged.
        mobileTv.setText(mobile);
        startActivity(new Intent(this, UserCouponActivity.class));
    }

    @Override
    public void onSexSelected(String sexText) {
        infoChanged = true;
        // Any text other than the male label maps to 2; for example, "男" gives 1 and "女" gives 2.
        sexCode = "男".equals(sexText) ? 1 : 2;
        sexTv.setText(sexText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is never read on those paths.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        switch (requestCode) {
            case 1:
                try {
                    // Gallery result: the full bitmap is decoded from the content URI and saved as
                    // "avatar" under FileUtils.ROOT_DIR. Any exception leaves path null, and
                    // uploadAvatar then shows a toast.
                    Uri uri = data.getData();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    if (bitmap != null) {
                        path = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadAvatar(path);
                break;
            case 2:
                try {
                    // Camera result: the thumbnail bitmap from the "data" extra is saved to the
                    // same file name as the gallery case.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap != null) {
                        path = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadAvatar(path);
                break;
            // The braces give this case its own scope, so the JOB case below can declare another
            // local named extras in the same switch.
            case SIMPLE_INTRO_REQUEST_CODE: {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // Falls back to an empty string when the key is absent.
                simpleIntro = extras.getString("params:simple_intro", "");
                simpleIntroTv.setText(simpleIntro);
                break;
            }
            case JOB_REQUEST_CODE:
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // No default here, so a missing key leaves job null and the label empty.
                job = extras.getString("params:select_item");
                jobTv.setText(job);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (infoChanged) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Also receives the toolbar's save button, because onCreate passes this activity as that
     * button's listener, and user_info_save is listed here as well.
     */
    @OnClick({R2.id.head_ll, R2.id.mobile_ll, R2.id.nickname_ll, R2.id.exit_login_tv, R2.id.birthday_ll, R2.id.job_rl, R2.id.sex_ll,
            R2.id.simple_info_ll, R2.id.user_info_save,R2.id.account_login_tv,R2.id.edit_password_layout})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.head_ll) {
            showAvatarPicker();
        } else if (id == R.id.mobile_ll) {
            showMobileDialog();
        } else if (id == R.id.nickname_ll) {
            showNicknameDialog();

        } else if (id == R.id.exit_login_tv) {
            showAccountMenu();

        } else if (id == R.id.birthday_ll) {
            if (birthdayDialog == null) {
                birthdayDialog = new SelectBirthdayDialog();
            }
            // Shows the dialog only when the fragment is neither added nor already holding a
            // dialog, so repeated taps cannot stack a second copy.
            if (!birthdayDialog.isAdded() && birthdayDialog.getDialog()==null) {
                birthdayDialog.show(getSupportFragmentManager(), "birthday");
            }
            birthdayDialog.setOnBirthdaySelectedListener(this);

        } else if (id == R.id.job_rl) {
            startActivityForResult(new Intent(this, SelectPositionActivity.class), JOB_REQUEST_CODE);

        } else if (id == R.id.sex_ll) {
            if (sexDialog == null) {
                // The current sexCode is passed only when the dialog is first built; later changes
                // reach it only through its own state.
                sexDialog = SelectSexDialog.newInstance(sexCode + "");
            }
            if (!sexDialog.isAdded() && sexDialog.getDialog()==null) {
                sexDialog.show(getSupportFragmentManager(), "sex");
            }
            sexDialog.setListener(this);

        } else if (id == R.id.simple_info_ll) {
            startActivityForResult(new Intent(this, SimpleIntroActivity.class), SIMPLE_INTRO_REQUEST_CODE);

        } else if (id == R.id.user_info_save) {
            saveUserInfo();

        } else if (id == R.id.edit_password_layout) {
            startActivity(new Intent(this, EditPassWordActivity.class));

        } else if (id == R.id.account_login_tv) {
            switchAccount();
        }
    }

    @Override
    public void onItemSelected(int type) {
        // Type 1 opens the gallery after a storage permission request, and its callback calls
        // openGallery whatever the grant result. Type 2 needs both camera and storage granted
        // before openCamera runs.
        switch (type) {
            // gallery
            case 1:
                new PermissionHelper.PermissionRequestBuilder(this)
                    .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                    .callback(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> allGrantedPermissions, boolean isAllGranted) {
                            openGallery();
                        }
                    }).request();
                break;
            // camera
            case 2:
                new PermissionHelper.PermissionRequestBuilder(this)
                    .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
                    .deniedMessage("您已拒绝拍照权限，请到设置页面打开所需权限")
                    .callback(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> allGrantedPermissions, boolean isAllGranted) {
                            if (isAllGranted) {
                                openCamera();
                            }
                        }
                    }).request();
                break;
        }

    }

    @Override
    public void onImageUploaded(boolean isSuccess, UploadImageInfo result) {
        // On success, the toast shows the server's message and the returned URL becomes avatarUrl,
        // so the next save includes it.
        loadingDialog.dismiss();
        ToastUtil.getInstance(this).show(isSuccess ? result.getMessage() : "上传失败");
        if (isSuccess) {
            infoChanged = true;
            avatarUrl = result.getImgUrl();
            ImageLoader.display(this, result.getImgUrl(), headIv);
            updateIconUrl(null, null, result.getImgUrl());
        }
    }

    @Override
    public void onAvatarUrl(boolean isSuccess, String url) {
        // Same handling as onImageUploaded, but with a fixed success message and the URL passed in
        // directly.
        loadingDialog.dismiss();
        ToastUtil.getInstance(this).show(isSuccess ? "设置成功" : "设置失败");
        if (isSuccess) {
            infoChanged = true;
            avatarUrl = url;
            ImageLoader.display(this, url, headIv);
            updateIconUrl(null, null, url);
        }
    }

    @Override
    public void onNicknameConfirmed(String nickName) {
        // Only local state and the label change here; the server sees the new nickname on the next
        // saveUserInfo.
        infoChanged = true;
        nickname = nickName;
        nicknameTv.setText(nickName);
    }


    @Override
    public void onLoginWithIds(boolean isSuccess, LoginResult result, String nickname, String iconUrl) {
        // Posts sendPlaySuccess whether or not the call succeeded.
        ToastUtil.getInstance(this).show(isSuccess ? "修改成功" : "修改失败");
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    @Override
    public void onLoginWithTag(boolean isSuccess, LoginResult result, String nickName) {
        ToastUtil.getInstance(this).show(isSuccess ? "修改成功" : "修改失败");
        // The label is updated only on success; the nickname field is left as it was.
        if (isSuccess) {
            nicknameTv.setText(nickName);
        }
    }

    @Override
    public void onBirthdaySelected(int mYear, int mMonth, int mDay) {
        infoChanged = true;
        // A fixed locale keeps the output independent of the device setting; month and day are
        // zero-padded, so 3 and 7 become "03" and "07", while the month value is used exactly as
        // the dialog reports it.
        birthday = String.format(Locale.CHINESE, "%d-%02d-%02d", mYear, mMonth, mDay);
        birthdayTv.setText(birthday);
    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, UpdateUserInfoResult result) {
        // A successful save clears infoChanged so back no longer prompts, and it broadcasts
        // sendPlaySuccess.
        if (isSuccess) {
            infoChanged = false;
            EventBus.getDefault().post(new sendPlaySuccess());
        }
        ToastUtil.getInstance(this).show(isSuccess ? "修改成功" : "修改失败");
    }

    private void updateIconUrl(@Nullable String nickname, @Nullable String tag, String avatarUrl) {
    }

    @Override
    public void onUserInfo(boolean isSuccess, NewUserInfo userInfo) {
        // The loading cover is removed first; on failure an error cover with a retry listener
        // takes its place, and the retry calls loadUserInfo, which shows the loading cover again.
        PageStateManager.getInstance().removeCover(contentView);
        if(isSuccess && userInfo!=null){
            toolbarHelper.setViewVisibility(R.id.user_info_save, View.VISIBLE);
            // The server's sex string is parsed for saving; the label below shows male only for
            // "1" and female for any other value.
            sexCode = NumberUtils.toInt(userInfo.getSex());
            avatarUrl = userInfo.getIcon();
            nickname = userInfo.getNickName();
            birthday = userInfo.getBirthday();
            job = userInfo.getOccupation();
            simpleIntro = userInfo.getSummary();
            // Loads the avatar through Glide straight into the circular image view.
            com.bumptech.glide.Glide.with(this).load(userInfo.getIcon()).asBitmap().into(headIv);
            nicknameTv.setText(userInfo.getNickName());
            mobileTv.setText(userInfo.getMobile());
            birthdayTv.setText(userInfo.getBirthday());
            jobTv.setText(userInfo.getOccupation());
            sexTv.setText("1".equals(userInfo.getSex()) ? "男" : "女");
            simpleIntroTv.setText(userInfo.getSummary());
        }else {
            PageStateManager.getInstance().showErrorCover(contentView, contentPadding, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadUserInfo();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        loadUserInfo();
    }
}
