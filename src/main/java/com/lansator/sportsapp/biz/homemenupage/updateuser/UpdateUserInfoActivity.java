/*
 * Runs the screen where the signed-in user edits their profile: nickname, avatar and bound mobile
 * number, plus a logout action. onCreate fills the views from UserSession.currentUser and
 * MyApplication's stored login info, wires the click handlers, then fetches the bound mobile from
 * the server. An avatar change goes from the picker sheet to onActivityResult, which saves the
 * chosen bitmap to a file, then to uploadAvatar, which posts the file and passes the returned
 * image URL to updateUserInfo. Binding a phone goes from a dialog through requestVerifyCode and a
 * 60-second countdown to updateUserInfo with the mobile and code. Shared state is the isCounting
 * flag, the kept avatarBitmap and the session user, whose credentials sign every request and which
 * is updated and announced by a LoginEvent after each success.
 */
package com.lansator.sportsapp.biz.homemenupage.updateuser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.hyphenate.chat.EMClient;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GetUserMobileModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.dialog.ActionSheetDialog;
import com.lansator.sportsapp.widget.dialog.ActionSheetDialog.ActionSheetColor;
import com.lansator.sportsapp.widget.dialog.ActionSheetDialog.OnSheetItemClickListener;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserInfoActivity extends AbstractActivity implements OnClickListener {
    /**
     * Request codes let onActivityResult tell a gallery pick from a camera capture; being final
     * with constant initializers makes them usable as switch case labels.
     */
    private final int pickRequestCode = 1;
    private final int captureRequestCode = 2;
    /**
     * Holds the bitmap from the latest pick or capture so updateUserInfo can show it on headImage
     * once the server accepts the uploaded URL, instead of downloading it again.
     */
    private Bitmap avatarBitmap;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView mobileView;
    private AlertDialogBuilder phoneDialog;
    private CircleImageView headImage;
    private TextView obtainCodeView;
    /**
     * True while the verify-code countdown runs; it blocks further obtain-code clicks and picks
     * the button styling in registerMuteReceiver.
     */
    private boolean isCounting = false;
    /**
     * 60 * 1000 = 60,000 ms, one minute; it must be declared above countDownTimer because field
     * initializers run in textual order and the timer reads it when built.
     */
    private long countdownMillis = 60 * 1000;
    private LinearLayout headLayout;
    private TextView nickNameView;
    private AlertDialogBuilder nickNameDialog;

    /**
     * One timer per activity, ticking every 1,000 ms and restarted on each accepted obtain-code
     * click.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45,300 ms left shows as 45 seconds; it
            // writes to obtainCodeView from the most recently opened phone dialog.
            obtainCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag before restyling makes registerMuteReceiver take its idle branch,
            // restoring the button colours and default label.
            isCounting = false;
            registerMuteReceiver();
        }
    };

    /**
     * Sends a GET with the mobile and fixed query parameters appended to the URL; the outcome is
     * only reported by toast, with code 1 meaning the code was sent and any other code showing the
     * server's message.
     */
    private void requestVerifyCode(String mobile) {

        String url = ApiUrls.ApiMobileVerifyGetVerifyCodeUrl;
        url += "?mobile=" + mobile + "&way=bst&verifyType=1&key=1";
        HttpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
                // Shown on start and dismissed in onFinish, which runs after either success or
                // failure.
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.show(UpdateUserInfoActivity.this, "获取失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update data = JsonHelper
                        .parseObjectQuietly(content, Update.class);
                // A response that does not parse into Update is reported the same way as a network
                // failure.
                if (data == null) {
                    ToastUtil.show(UpdateUserInfoActivity.this, "获取失败", Toast.LENGTH_SHORT);
                    return;
                }
                if (data.getCode() == 1) {
                    ToastUtil.show(UpdateUserInfoActivity.this, "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, data.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

        });
    }

    /**
     * Without a current user there are no credentials to sign the request, so nothing is sent. The
     * nickname is posted together with source, device serial, node, cer and memberId; on status 1
     * the session copy is updated, LoginEvent(true) tells listeners the user changed, and
     * nickNameView shows the new value.
     */
    private void updateNickName(final String nickName) {
        if (UserSession.currentUser == null) {
            return;
        }
        String url = ApiUrls.ApiAccountUpdateUserInfoV5Url;

        AbRequestParams params = new AbRequestParams();

        params.put("nickName",nickName);
        params.put("source", AppConfig.source);
        params.put("serial", AppHelper.getDeviceId(this));
        params.put("node", UserSession.currentUser.getNode());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(UserSession.currentUser.getUserId()));

        HttpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LoginResult data = JsonHelper.parseObjectQuietly(content,LoginResult.class);
                if ((data != null) && (data.getStatus() == 1)) {
                    if (UserSession.currentUser != null) {
                        UserSession.currentUser.setNickName(nickName);
                    }
                    EventBus.getDefault().post(new LoginEvent(true));
                    ToastUtil.show(UpdateUserInfoActivity.this, "添加呢称成功", Toast.LENGTH_SHORT);
                    nickNameView.setText(UserSession.currentUser.getNickName());
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, "添加呢称失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Only the base handling runs here, so a failed request shows no toast; onFinish
                // still closes the dialog.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                // Closing the nickname dialog here rather than in its button keeps it open while
                // the request runs and closes it whether the request succeeds or fails.
                if (nickNameDialog != null) {
                    nickNameDialog.dismiss();
                }
            }

        });

    }

    // 初始化界面控件
    private void initTitleBar() {
        // The username comes from UserSession.currentUser while icon and nickname come from
        // MyApplication.getLoginUserInfo(); a missing user or empty value leaves the view as laid
        // out.
        setTitle(R.string.changeUserInfo);
        headLayout = (LinearLayout) findViewById(R.id.ll_headview);
        mobileView = (TextView) findViewById(R.id.et_mobile);
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        TextView usernameView = (TextView) findViewById(R.id.tv_username);
        nickNameView = (TextView) findViewById(R.id.et_nick_name);

        if (UserSession.currentUser == null) {
            usernameView.setText("");
        } else {
            usernameView.setText(UserSession.currentUser.getMemberName());
        }
        User user = MyApplication.getLoginUserInfo();
        if (user != null && !AbStrUtil.isEmpty(user.getIcon())) {
            imageLoader.displayImage(user.getIcon(),
                    headImage, defaultDisplayOptions);
        }
        if (user != null && !AbStrUtil.isEmpty(user.getNickName())) {
            nickNameView.setText(user.getNickName());
        }

        // Each click builds a fresh dialog and replaces nickNameDialog, so updateNickName's
        // onFinish dismisses the one the user is looking at.
        nickNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nickNameDialog = new AlertDialogBuilder(UpdateUserInfoActivity.this)
                        .builder();
                nickNameDialog.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                nickNameDialog
                        .setTitle("设置呢称")
                        .setEditHint("请输入呢称")
                        .setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Empty input and lengths outside 1 to 10 characters set
                                        // an error and return with the dialog still open; for
                                        // example 10 characters are accepted and 11 are rejected.
                                        // Only input passing both checks reaches updateNickName.
                                        if (AbStrUtil
                                                .isEmpty(nickNameDialog.getEditText()
                                                        .getText().toString())) {
                                            nickNameDialog
                                                    .getEditText()
                                                    .setError(
                                                            Html.fromHtml("<font color='#FF0000'>请输入呢称</font>"));
                                            nickNameDialog.getEditText().requestFocus();
                                            return;
                                        }else if(!(nickNameDialog.getEditText().getText().toString().length() >= 1)||!(nickNameDialog.getEditText().getText().toString().length() <= 10)){
                                            nickNameDialog
                                                    .getEditText()
                                                    .setError(
                                                            Html.fromHtml("<font color='#FF0000'>1-10个字符</font>"));
                                            nickNameDialog.getEditText().requestFocus();
                                            return;
                                        }
                                        updateNickName(nickNameDialog.getEditText()
                                                .getText().toString());

                                    }
                                }, false).setLeftButton("取消", null).show();
            }
        });

    }

    /**
     * Fetches the bound mobile by memberId and cer and shows it in mobileView when status is the
     * string "1"; any other outcome, including failure, leaves the view unchanged without a
     * message.
     */
    private void showInvalidOperationAndExit() {
        if (UserSession.currentUser == null) {
            return;
        }
        String url = ApiUrls.ApiAccountGetUserMobileUrl;
        url += "?memberId=" + UserSession.currentUser.getUserId() + "&cer=" + UserSession.currentUser.getCryptoCer();
        HttpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GetUserMobileModel data = JsonHelper
                        .parseObjectQuietly(content, GetUserMobileModel.class);
                if ((data != null) && ("1".equals(data.getStatus()))) {
                    mobileView.setText(data.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

        });
    }

    /**
     * Styles the obtain-code button from isCounting: idle gets the registr_bt background, white
     * text and the default label, while counting gets a gray background and black text and leaves
     * the label to onTick. obtainCodeView must already be assigned, which showBindPhoneDialog does
     * before its first call.
     */
    private void registerMuteReceiver() {
        if (!isCounting) {
            obtainCodeView
                    .setBackgroundResource(R.drawable.registr_bt);
            obtainCodeView.setTextColor(getResources()
                    .getColor(R.color.white));
            obtainCodeView.setText("获取验证码");
        } else {
            obtainCodeView.setBackgroundResource(R.drawable.gray_solid);
            obtainCodeView.setTextColor(getResources()
                    .getColor(R.color.black));
        }
    }

    /**
     * The save button only finishes the screen because each edit is sent to the server as soon as
     * it is made.
     */
    private void bindListeners() {
        headLayout.setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        setRightTextAndListener("保存", new OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateUserInfoActivity.this.finish();
            }
        });
        mobileView.setOnClickListener(this);
    }

    // 显示修改用户头像菜单
    private void showAvatarPicker() {
        new ActionSheetDialog(this).builder()
                .addSheetItem("从相册里获取", ActionSheetColor.Blue, new OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent photoPickerIntent = new Intent();
                        photoPickerIntent.setType("image/*");
                        photoPickerIntent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(photoPickerIntent, pickRequestCode);
                    }
                }).addSheetItem("拍照", ActionSheetColor.Blue, new OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(photoPickerIntent, captureRequestCode);
            }
        }).show();
    }

    // 显示绑定手机的对话框
    private void showBindPhoneDialog() {
        // A fresh view is inflated for each dialog and the input fields are reassigned, so onClick
        // and the countdown timer act on this dialog's views; calling registerMuteReceiver right
        // away gives the button the gray style if a countdown from an earlier dialog is still
        // running.
        View view = getLayoutInflater().inflate(R.layout.dialog_phone, null);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        codeInput = (EditText) view.findViewById(R.id.et_code);
        obtainCodeView = (TextView) view.findViewById(R.id.tv_obtain_code);
        registerMuteReceiver();
        obtainCodeView.setOnClickListener(this);
        phoneDialog = new AlertDialogBuilder(this);
        phoneDialog.builder().setTitle("为了你的账号安全和方便找回密码，请关联手机号码");
        phoneDialog.setUseCustomView(true);
        phoneDialog.setLeftButton("确定关联",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mobile must be non-empty and pass AbStrUtil.isMobileNo; only then is
                        // the code checked for emptiness, and only when both pass is anything
                        // sent.
                        if (AbStrUtil.isEmpty(phoneInput.getText()
                                .toString().trim())
                                || (!phoneInput
                                .getText()
                                .toString()
                                .equals("") && (!AbStrUtil
                                .isMobileNo(phoneInput
                                        .getText()
                                        .toString()
                                        .trim())))) {
                            phoneInput.setError(Html
                                    .fromHtml("<font color='#FF0000'>"
                                            + getResources()
                                            .getString(
                                                    R.string.registermobile)
                                            + "</font>"));
                            phoneInput.requestFocus();
                        } else {
                            if (AbStrUtil.isEmpty(codeInput
                                    .getText().toString().trim())) {
                                codeInput
                                        .setError(Html
                                                .fromHtml("<font color='#FF0000'>请输入验证码</font>"));
                                codeInput.requestFocus();

                            } else {
                                // The progress dialog is opened here, ahead of the request, and is
                                // dismissed by updateUserInfo when the request finishes.
                                showProgressDialog();

                                // Passing a null icon makes updateUserInfo send an empty icon,
                                // which selects its phone-binding branch on success.
                                updateUserInfo(null, phoneInput
                                        .getText().toString(), codeInput
                                        .getText().toString());

                                // The dialog closes as soon as the request is sent; the result
                                // appears later as a toast and in mobileView.
                                phoneDialog.dismiss();
                            }
                        }
                    }
                }, false).setRightButton("取消", null).setView(view)
                .setCancelable(false).show();
    }

    /**
     * A null or empty path, which onActivityResult passes when no image could be saved, stops here
     * with a toast. The file is sent as multipart data; ext is the text from the last dot, so
     * /x/avatar.png gives ".png". If reading the content type throws, the error is only logged and
     * miniType is left out.
     */
    public void uploadAvatar(String picturePath) {
        if (AbStrUtil.isEmpty(picturePath)) {
            ToastUtil.show(UpdateUserInfoActivity.this, "获取图片失败", Toast.LENGTH_LONG);
            return;
        }

        AbRequestParams params = new AbRequestParams();
        File file = new File(picturePath);
        params.put("ext",
                file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")));
        params.put("fileTypeName", "haobotongimg");
        try {
            params.put("miniType", file.toURL().openConnection().getContentType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("width", "60");
        params.put("height", "60");
        params.put("fileUploadType", "1");
        String fileType = null;

        // Only "JPEG", "PNG" and "png" are mapped to a MIME type; any other extension, such as
        // "jpg", leaves fileType null when the file is attached.
        String extension = FileUtils.getFileExtension(file
                .getAbsolutePath());
        switch (extension) {
            case "JPEG":
                fileType = "image/jpeg";
                break;
            case "PNG":
            case "png":
                fileType = "image/png";
                break;

        }

        params.put("Filedata", file, fileType);

        // 1000 * 60 = 60,000 ms, a one-minute timeout set before the upload is posted.
        HttpClient.setTimeout(1000 * 60);

        HttpClient.post("http://upload.example/imgserver/UploadImg", params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Update data = JsonHelper.parseObjectQuietly(content,
                                Update.class);
                        if (data == null) {
                            ToastUtil.show(UpdateUserInfoActivity.this, "修改资料失败", Toast.LENGTH_LONG);
                            return;
                        }
                        // Code 1 carries the stored image URL, which is then sent to the profile
                        // endpoint as the icon with empty mobile and code, so an avatar change
                        // takes two requests.
                        if (data.getCode() == 1) {
                            updateUserInfo(data.getImgUrl(), null, null);
                        } else {
                            ToastUtil.show(UpdateUserInfoActivity.this, data.getMessage(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        // Only the base handling runs, so a failed upload shows no toast.
                        super.onFailure(statusCode, content, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * Results other than RESULT_OK are ignored. Both cases write the bitmap to a file named
     * "avatar" under FileUtils.ROOT_DIR and upload that path; if decoding fails, the bitmap is
     * null or the request code matches neither case, imagePath stays null and uploadAvatar shows
     * its failure toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String imagePath = null;
            switch (requestCode) {
                case pickRequestCode: // 相册中获取图片
                    Uri photoUri = data.getData();
                    try {
                        // Decodes the full picked image from its content URI; an IOException is
                        // only logged and leaves imagePath null.
                        avatarBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
                        if (avatarBitmap != null) {
                            File file = FileUtils.saveBitmapFile(avatarBitmap, FileUtils.ROOT_DIR, "avatar");
                            imagePath = file.getAbsolutePath();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case captureRequestCode: // 拍照获取图片
                    Bundle extras = data.getExtras();
                    // The capture result carries the thumbnail bitmap under the "data" extra,
                    // because no output file was requested.
                    avatarBitmap = (Bitmap) extras.get("data");
                    if (avatarBitmap != null) {
                        File file = FileUtils.saveBitmapFile(avatarBitmap, FileUtils.ROOT_DIR, "avatar");
                        imagePath = file.getAbsolutePath();
                    }
                    break;
            }
            uploadAvatar(imagePath);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head) { // 用户头像
            showAvatarPicker();
        } else if (id == R.id.ll_headview) {
            showAvatarPicker();
        } else if (id == R.id.tv_obtain_code) { // 获取验证码
            // While no countdown runs, an empty mobile or one failing isMobileNo sets an error and
            // returns; during a countdown every click returns without doing anything.
            if ((AbStrUtil
                    .isEmpty(phoneInput.getText().toString()
                            .trim()) && !isCounting)
                    || (!phoneInput
                    .getText()
                    .toString()
                    .equals("")
                    && !AbStrUtil
                    .isMobileNo(phoneInput
                            .getText()
                            .toString()
                            .trim()) && !isCounting)) {
                phoneInput
                        .setError(Html
                                .fromHtml("<font color='#FF0000'>"
                                        + getResources()
                                        .getString(
                                                R.string.registermobile)
                                        + "</font>"));
                phoneInput.requestFocus();
                return;
            }
            if (isCounting) {
                return;
            }
            // The flag and timer are set before the request is sent, so repeated taps are blocked
            // for the full 60 seconds even if the request fails.
            isCounting = true;
            registerMuteReceiver();
            countDownTimer.start();
            requestVerifyCode(phoneInput.getText().toString());
        } else if (id == R.id.exit) { // 退出
            new AlertDialogBuilder(this)
                    .builder()
                    .setTitle(getResources().getString(
                            R.string.loginoutdialog_title))
                    .setMsg(getResources().getString(
                            R.string.loginoutdialog_msg))
                    .setRightButton(getResources().getString(
                            R.string.logindialog_sure),
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isExpert is copied out before currentUser is cleared, so
                                    // that flag outlives the session.
                                    if (UserSession.currentUser != null) {
                                        UserSession.isExpert = UserSession.currentUser.isExpert();
                                    }
                                    // Logs out of the chat client, clears the session user and
                                    // stored login info, then posts LoginEvent(false) so other
                                    // screens show the logged-out state before this one closes.
                                    EMClient.getInstance().logout(true);
                                    UserSession.currentUser = null;
                                    MyApplication
                                            .setLoginUserInfo(null);
                                    EventBus.getDefault().post(new LoginEvent(false));
                                    UpdateUserInfoActivity.this.finish();
                                }
                            })
                    .setLeftButton(getResources().getString(
                            R.string.logindialog_cancel), null).show();
        } else if (id == R.id.et_mobile) { // 修改绑定手机号
            // Tapping the mobile field opens the binding dialog whether or not a number is already
            // bound.
            showBindPhoneDialog();
        }
    }

    /**
     * Order matters: the layout must be set before views are looked up, and initTitleBar assigns
     * headLayout and mobileView, which bindListeners then uses; the mobile fetch runs last so its
     * result fills an existing view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateuserinfo);
        initTitleBar();
        bindListeners();
        showInvalidOperationAndExit();
    }

    /**
     * Shared by the avatar and phone paths; null or empty arguments become "" so every field is
     * always sent. With no current user it closes the progress dialog that showBindPhoneDialog
     * opened and returns. On status 1 a non-empty icon is stored in the session, LoginEvent(true)
     * is posted and the feedback branch follows the icon argument.
     */
    private void updateUserInfo(final String icon, String mobile, String code) {
        String tagIcon;
        if (!AbStrUtil.isEmpty(icon)) {
            tagIcon = icon;
        } else {
            tagIcon = "";
        }
        mobile = AbStrUtil.isEmpty(mobile) ? "" : mobile;
        code = AbStrUtil.isEmpty(code) ? "" : code;
        if (UserSession.currentUser == null) {
            dismissProgressDialog();
            return;
        }
        String url = ApiUrls.ApiAccountUpdateUserInfoUrl;

        AbRequestParams params = new AbRequestParams();

        params.put("mobile", mobile);
        params.put("source", AppConfig.source);
        params.put("serial", AppHelper.getDeviceId(this));
        params.put("node", UserSession.currentUser.getNode());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(UserSession.currentUser.getUserId()));
        params.put("icon", tagIcon);
        params.put("code", code);

        final String finalIcon = tagIcon;
        HttpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LoginResult data = JsonHelper.parseObjectQuietly(content,
                        LoginResult.class);
                if ((data != null) && (data.getStatus() == 1)) {
                    if (UserSession.currentUser != null && !AbStrUtil.isEmpty(finalIcon)) {
                        UserSession.currentUser.setIcon(finalIcon);
                    }
                    EventBus.getDefault().post(new LoginEvent(true));
                    dismissProgressDialog();

                    // With an icon the screen shows the locally held bitmap rather than loading
                    // the uploaded URL, clearing the loader's binding on headImage first.
                    if (!AbStrUtil.isEmpty(icon)) {
                        ToastUtil.show(UpdateUserInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT);

                        if (avatarBitmap != null) {
                            imageLoader.displayImage("",
                                    headImage, defaultDisplayOptions);
                            headImage.setImageBitmap(avatarBitmap);
                        }

                    } else {
                        ToastUtil.show(UpdateUserInfoActivity.this, R.string.changeUserInfoSuccess, Toast.LENGTH_SHORT);
                        // This branch shows the mobile held in MyApplication's login info, not the
                        // number just submitted, and leaves mobileView unchanged when that stored
                        // value is empty.
                        if (!AbStrUtil.isEmpty(MyApplication.getLoginUserInfo().getMobile())) {
                            mobileView.setText(MyApplication.getLoginUserInfo().getMobile());
                        }

                    }
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, "修改资料失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closing the dialog again here covers failures and unparsable responses, which
                // skip the dismiss in onSuccess.
                dismissProgressDialog();
            }

        });
    }
}
