/*
 * Wires the chat input bar of a live chat room: text, emoji, quoted replies, images, videos, voice
 * clips and props all end up in ImMessageSender.buildAndSendMessage. The constructor binds the
 * views, sets the listeners, builds the face panel and preloads the prop list. Picked or captured
 * media comes back through handleActivityResult, which the host screen must forward. A confirm
 * dialog is then shown, and on confirmation the media is uploaded and its URL is sent.
 * pendingImagePath and pendingVideoPath carry the chosen media from the result handler through the
 * dialogs to the upload callbacks, and replyMessage carries a quoted message from quoteMessage to
 * sendMessage.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selvalio.ufilesdk.UFileClient;

import com.ab.http.AbHttpUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.biz.dk.liveroom.PropListFragment;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;
import com.lansator.chat.ImMessageSender;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.UriPathUtils;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.widget.ProgressHud;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DKChatEditorManager implements View.OnClickListener, TextView.OnEditorActionListener, AudioRecordButton.AudioRecordFinishListener {

    /**
     * Request codes for startActivityForResult. They must stay distinct (256, 16, 257, 272)
     * because handleActivityResult switches on them.
     */
    public static final int REQUEST_SELECT_IMAGE = 0x100;
    public static final int REQUEST_SELECT_VIDEO = 0x10;
    public static final int REQUEST_CAPTURE_IMAGE = 0x101;
    public static final int REQUEST_CAPTURE_VIDEO = 0x110;
    /**
     * These view fields are filled by ButterKnife.bind in the constructor. The binding class sets
     * them back to null on unbind.
     */
    @BindView(R.id.dk_chat_room_edit_edt)
    EditText mEditEdt;
    @BindView(R.id.dk_chat_room_edit_iv)
    ImageView mEditIv;
    @BindView(R.id.dk_chat_room_face_layout)
    LinearLayout mFaceLayout;
    @BindView(R.id.dk_chat_room_face_pager)
    ViewPager mFacePager;
    @BindView(R.id.dk_chat_room_face_indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.dk_chat_room_audio_record_btn)
    AudioRecordButton mAudioRecordBtn;
    @BindView(R.id.dk_chat_room_prop_iv)
    ImageView mPropIv;
    private InputMethodManager imm;
    /**
     * Created once in the constructor and reused by sendMessage through setText, so repeated empty
     * sends update one toast instead of queuing new ones.
     */
    private Toast toast = null;
    /**
     * This is the requested face panel state. setFaceVisible sets it to true at once, although the
     * panel only becomes visible 200 ms later, so the face button toggles on the request and not
     * on the visibility.
     */
    private boolean faceShowing = false;
    private AbHttpUtil httpClient;
    private DkChatRoomApi roomApi;
    private ProgressHud progressDialog;
    private FragmentActivity activity;
    /**
     * Prop cache filled by loadProps. Each successful load clears it and refills it. showPropList
     * treats an empty cache as a reason to load again.
     */
    private List<PropItemEntity> props = new ArrayList<>();
    private String roomId;
    private String extraId;
    private String liveRoomId;
    private String roomType;
    private String sourceTag;
    /**
     * Created on the thread that builds the manager. Keyboard hiding and input clearing are posted
     * to it, so they run after the current work on that thread.
     */
    private Handler handler;
    //是否支持语音或者道具变换
    private boolean audioEnabled = false;

    //是否是录音模式
    private boolean recordingMode = false;

    /**
     * Passes empty strings for extraId and sourceTag, which are handed unchanged to every
     * ImMessageSender call.
     */
    public DKChatEditorManager(FragmentActivity activity, View view, String roomId, String roomType, String liveRoomId) {
        this(activity, view, roomId, roomType, liveRoomId, "", "");
    }

    public DKChatEditorManager(FragmentActivity activity, View view, String roomId, String roomType,
                               String liveRoomId, String extraId, String sourceTag) {
        this.activity = activity;
        this.roomId = roomId;
        this.roomType = roomType;
        this.liveRoomId = liveRoomId;
        this.extraId = extraId;
        this.sourceTag = sourceTag;

        // Binding must come before setupListeners and FacePanel.setupFacePanel, because both use
        // the bound view fields and would otherwise get null.
        ButterKnife.bind(this, view);

        this.httpClient = new AbHttpUtil(activity);
        this.roomApi = new DkChatRoomApi(activity);
        this.progressDialog = new ProgressHud(this.activity);
        this.handler = new Handler();
        this.progressDialog.setMessage("正在发送...");
        setupListeners();

        FacePanel.setupFacePanel(this.activity, this.mFaceLayout, this.mFacePager, this.mIndicatorLayout, this.mEditEdt);
        toast = Toast.makeText(this.activity, "", Toast.LENGTH_LONG);
        // Loads the props without opening the list (false), so the first prop tap can open the
        // list at once. A failed load still shows a toast.
        loadProps(false);
    }

    /**
     * Holds the image the confirm dialog offers. This is a picked or captured image, or the saved
     * first frame of a pending video. clearInput empties it after a send.
     */
    private String pendingImagePath;
    /**
     * Local path of the video waiting for confirmation. It is set by the select or capture result
     * and uploaded by sendMediaToUcloud.
     */
    private String pendingVideoPath;
    //回复的信息实体类
    private MessageData replyMessage;

    /**
     * Shows a confirm dialog for pendingImagePath and, on OK, uploads that file and sends its URL
     * as the image. If no path is pending, nothing is shown.
     */
    private void showImageConfirm() {
        if (TextUtils.isEmpty(pendingImagePath)) {
            return;
        }

        ConfirmSendDialog fragment = ConfirmSendDialog.newInstance(pendingImagePath);
        fragment.setOnConfirmListener(new ConfirmSendDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean ok) {
                if (ok) {
                    uploadFileThenSend(pendingImagePath, "");
                }
            }
        });

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, fragment.getClass().getName() + pendingImagePath)
                .commitAllowingStateLoss();
    }

    private void showVideoConfirm() {
        if (TextUtils.isEmpty(pendingVideoPath)) {
            return;
        }

        // The video is previewed by one extracted frame. If no frame can be read, the method
        // returns without a dialog or a message.
        Bitmap bitmap = FileUtils.getVideoFrame(pendingVideoPath);
        if (bitmap == null) {
            return;
        }
        // Overwrites pendingImagePath with the saved frame, so the thumbnail that
        // uploadFileThenSend later sends belongs to this video.
        pendingImagePath = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();

        ConfirmSendDialog fragment = ConfirmSendDialog.newInstance(pendingImagePath);
        fragment.setOnConfirmListener(new ConfirmSendDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean ok) {
                if (ok) {
                    // With true, sendMediaToUcloud uploads the video first. After that it uploads
                    // the saved frame and sends the frame URL together with the video URL.
                    sendMediaToUcloud(true, pendingVideoPath);
                }
            }
        });

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, fragment.getClass().getName() + pendingImagePath)
                .commitAllowingStateLoss();
    }

    /**
     * The binding class routes clicks here from the four listed views. The same view ids drive the
     * branches below.
     */
    @Override
    @OnClick({R.id.dk_chat_room_edit_iv, R.id.dk_chat_room_bottom_face_btn, R.id.dk_chat_room_edit_edt, R.id.dk_chat_room_prop_iv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dk_chat_room_edit_iv) {
            showAttachMenu();
        } else if (id == R.id.dk_chat_room_bottom_face_btn) {
            setFaceVisible(!this.faceShowing);
        } else if (id == R.id.dk_chat_room_edit_edt) {        //点击输入框隐藏表情
            setFaceVisible(false);
        } else if (id == R.id.dk_chat_room_prop_iv) {
            // In rooms with audio enabled, the prop button toggles voice recording instead of
            // opening the prop list.
            if (audioEnabled) {
                toggleRecordMode();
            } else {
                showPropList();
            }
        }
    }

    /**
     * Only the keyboard's send action is consumed; it sends the typed text with no media.
     * Returning false for other actions leaves them to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                LogUtil.logMessage("edit", "点击发送");
                sendMessage("", "");
                return true;
        }
        return false;
    }

    /**
     * Posted to the handler, so the text box, the attach icon and the pending image are reset
     * after sendMessage finishes its current work.
     */
    private void clearInput() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mEditEdt.setText("");
                mEditIv.setImageResource(R.drawable.icon_chat_room_img);
                pendingImagePath = "";
            }
        });
    }

    /**
     * Optional hook. When it reports that a panel is showing, showAttachMenu does nothing.
     */
    private PanelVisibilityChecker panelChecker;

    /**
     * Builds a bottom menu whose items each request permissions first and start a picker or the
     * camera only when every permission is granted. The results come back through
     * handleActivityResult.
     */
    private void showAttachMenu() {
        if (panelChecker != null && panelChecker.isPanelShowing()) {
            return;
        }
        BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder(activity);
        builder.setCancelable(true);

        builder.addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                new PermissionHelper.PermissionRequestBuilder(activity)
                        .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                        .callback(new PermissionCallback() {
                            @Override
                            public void onResult(List<String> deniedPermissions, boolean isAllGranted) {
                                if (!isAllGranted) {
                                    return;
                                }
                                Intent intent = SelectMediaActivity.newIntent(activity, 4);
                                activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                            }
                        })
                        .request();
            }
        }).addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                new PermissionHelper.PermissionRequestBuilder(activity)
                        .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .deniedMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                        .callback(new PermissionCallback() {
                            @Override
                            public void onResult(List<String> deniedPermissions, boolean isAllGranted) {
                                // Camera capture starts only when every permission was granted.
                                if (isAllGranted) {
                                    Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    activity.startActivityForResult(photoIntent, REQUEST_CAPTURE_IMAGE);
                                }
                            }
                        })
                        .request();
            }
        });

        // The video items are added only in rooms with audio enabled, so other rooms can send only
        // images.
        if (audioEnabled) {
            builder.addItem("选择视频", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                    new PermissionHelper.PermissionRequestBuilder(activity)
                            .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                            .deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                            .callback(new PermissionCallback() {
                                @Override
                                public void onResult(List<String> deniedPermissions, boolean isAllGranted) {
                                    if (!isAllGranted) {
                                        return;
                                    }
                                    Intent intent = SelectMediaActivity.newIntent(activity, 2);
                                    activity.startActivityForResult(intent, REQUEST_SELECT_VIDEO);
                                }
                            })
                            .request();
                }
            }).addItem("录视频", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                    new PermissionHelper.PermissionRequestBuilder(activity)
                            .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                            .deniedMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                            .callback(new PermissionCallback() {
                                @Override
                                public void onResult(List<String> deniedPermissions, boolean isAllGranted) {
                                    if (isAllGranted) {
                                        Intent photoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        activity.startActivityForResult(photoIntent, REQUEST_CAPTURE_VIDEO);
                                    }
                                }
                            })
                            .request();
                }
            });
        }
        builder.show();
    }

    /**
     * If the cache is empty, it loads with isShowDialog true, and loadProps calls back here once
     * props arrive. An empty result therefore opens nothing.
     */
    private void showPropList() {
        if (props.size() == 0) {
            loadProps(true);
            return;
        }
        // Skips the fragment transaction when the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        PropListFragment fragment = PropListFragment.newInstance(liveRoomId, roomId, props);
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Both focus branches close the face panel. Losing focus also hides the keyboard and the panel
     * layout.
     */
    private void setupListeners() {
        mEditEdt.setOnEditorActionListener(this);
        mEditEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFaceVisible(false);
                } else {
                    setFaceVisible(false);
                    hideKeyboard();
                }
            }
        });
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        mAudioRecordBtn.setAudioRecordFinishListener(this);

        // Audio is enabled when roomType is "1", "4" or "5". For example, "4" gives true and swaps
        // both icons, while "0" or null gives false and keeps the default icons.
        audioEnabled = TextUtils.equals(roomType, String.valueOf(1))
                || TextUtils.equals(roomType, String.valueOf(4))
                || TextUtils.equals(roomType, String.valueOf(5));
        if (audioEnabled) {
            mPropIv.setImageResource(R.drawable.icon_dk_recorder_btn);
            mEditIv.setImageResource(R.drawable.icon_dk_chat_add_btn);
        }
    }

    public boolean isFaceShown() {
        return faceShowing;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Hides the keyboard and cancels pending HTTP and room API requests. It should run when
        // the host screen is torn down.
        hideKeyboard();
        this.httpClient.cancelAll();
        handler.removeMessages(0, null);
        this.roomApi.disposeAll();
    }

    /**
     * Hiding the keyboard is posted to the handler, but the face layout is hidden at once.
     */
    public void hideKeyboard() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.hideSoftInput(mEditEdt);
            }
        });
        mFaceLayout.setVisibility(View.GONE);
    }

    public void setPanelChecker(PanelVisibilityChecker panelChecker) {
        this.panelChecker = panelChecker;
    }

    /**
     * Showing the panel hides the keyboard first and makes the panel visible 200 ms later, so it
     * does not appear while the keyboard is still closing. Hiding the panel takes effect at once.
     */
    private void setFaceVisible(boolean show) {
        if (show) {
            hideKeyboard();
            mFaceLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFaceLayout.setVisibility(View.VISIBLE);
                }
            }, 200);
            faceShowing = true;
        } else {
            mFaceLayout.setVisibility(View.GONE);
            faceShowing = false;
        }
    }

    public void clearEditFocus() {
        mEditEdt.clearFocus();
    }

    /**
     * Fetches the prop list into the props cache. With isShowDialog true and a non-empty result,
     * it opens the list. On error, only the server message is shown.
     */
    private void loadProps(final boolean isShowDialog) {
        roomApi.loadPropList(new ResponseCallback<List<PropItemEntity>>() {
            @Override
            public void onResult(ApiResponse<List<PropItemEntity>> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(activity).showToast(response.getMessage());
                } else {
                    props.clear();
                    props.addAll(response.getData());
                    if (isShowDialog && props.size() > 0) {
                        showPropList();
                    }
                }
            }
        });
    }


    /**
     * 处理来自外部界面的回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        额外的数据
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logMessage("DKMainRoomFragment", "DKChatEditorManager: onActivityResult");
        // Cancelled or failed pickers return silently, and the pending paths keep their old
        // values.
        if (resultCode != Activity.RESULT_OK) {       //取消获取资源
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECT_IMAGE:
                if (data == null || !data.hasExtra("result:media")) {
                    ToastUtil.getInstance(activity).showToast("图片获取失败, 请检查设备储存权限");
                    return;
                }
                // The picker returns a MediaBean under "result:media". Its path becomes the image
                // to confirm.
                MediaBean mediaBean = data.getParcelableExtra("result:media");
                pendingImagePath = mediaBean.getPath();
                showImageConfirm();
                break;
            case REQUEST_CAPTURE_IMAGE:
                // Camera capture returns only a thumbnail bitmap under "data". If it is null, the
                // failure toast is shown and no earlier image is offered again.
                Bitmap map = (data == null || data.getExtras() == null) ? null : (Bitmap) data.getExtras().get("data");
                if (map == null) {
                    ToastUtil.getInstance(activity).showToast("图片获取失败, 请检查设备储存权限");
                    return;
                }
                // The camera bitmap is written to a file in FileUtils.ROOT_DIR, because the upload
                // needs a file path.
                pendingImagePath = FileUtils.saveBitmapFile(map, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();

                showImageConfirm();
                break;
            case REQUEST_SELECT_VIDEO:
                if (data == null || !data.hasExtra("result:media")) {
                    ToastUtil.getInstance(activity).showToast("图片获取失败, 请检查设备储存权限");
                    return;
                }
                mediaBean = data.getParcelableExtra("result:media");
                pendingVideoPath = mediaBean.getPath();
                showVideoConfirm();
                break;
            case REQUEST_CAPTURE_VIDEO:
                // Video capture returns a content URI, not extras. UriPathUtils turns it into a
                // file path for the upload.
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    ToastUtil.getInstance(activity).showToast("视频获取失败");
                    return;
                }
                pendingVideoPath = UriPathUtils.getPath(activity, uri);
                showVideoConfirm();
                LogUtil.logMessage("aaa", pendingVideoPath);
                break;
        }
    }

    /**
     * Uploads imgPath through CommonRequests and sends the first returned URL as the message
     * source, together with voicePath. An image send passes an empty voicePath. A video send
     * passes the video URL.
     */
    private void uploadFileThenSend(String imgPath, final String voicePath) {
        File file = new File(imgPath);
        // A missing file fails at once with a toast and closes any progress dialog left open by
        // sendMediaToUcloud.
        if (!file.exists()) {
            LogUtil.logInfo("aaa", "文件不存在");
            ToastUtil.getInstance(activity).showToast("发送失败");
            progressDialog.dismissWithAnimation();
            return;
        }

        // The dialog may already be showing from sendMediaToUcloud, so it is shown only if needed.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        Map<String, File> fileMap = new ArrayMap<>();
        fileMap.put("file", file);

        CommonRequests.uploadFiles(activity, fileMap, new ResponseCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                progressDialog.dismissWithAnimation();
                if (response.hasError()) {
                    ToastUtil.getInstance(activity).showToast("发送失败");
                } else {
                    List<UploadFileInfo> list = response.getData();
                    // An empty upload result counts as a failure. Only the first returned URL is
                    // used.
                    if (list.size() == 0) {
                        ToastUtil.getInstance(activity).showToast("发送失败");
                        return;
                    }
                    String url = list.get(0).getUrl();
                    // sendMessage also includes whatever text is in the input box, then clears the
                    // input.
                    sendMessage(url, voicePath);
                }
            }
        });
    }

    @Override
    public void onAudioRecordFinish(final float seconds, final String mAudioFile) {
        sendMediaToUcloud(false, mAudioFile);
    }

    /**
     * Uploads a local file through UFileClient and builds its URL with getFileUrl. The isImage
     * flag is true only for the video path: it then uploads pendingImagePath and sends both URLs.
     * When false, the file is sent as a voice message.
     */
    private void sendMediaToUcloud(final boolean isImage, final String mAudioFile) {
        progressDialog.show();
        UFileClient.getInstance().upload(mAudioFile, new cn.selvalio.ufilesdk.UFileCallback() {
            @Override
            public void onProcess(long currentSize) {
                LogUtil.logMessage("aaa", "media send progress:" + currentSize);
            }

            @Override
            public void onFail(JSONObject result) {
                LogUtil.logMessage("aaa", "media send onFail: " + result.toString());
                ToastUtil.getInstance(activity).showToast("发送失败");
                progressDialog.dismissWithAnimation();
            }

            @Override
            public void onSuccess(JSONObject result) {
                String url = UFileClient.getInstance().getFileUrl(mAudioFile);
                LogUtil.logMessage("aaa", "upload message :" + result);
                LogUtil.logMessage("aaa", "media url :" + url);
                // pendingImagePath must still hold the video frame saved by showVideoConfirm at
                // this point.
                if (isImage) {
                    uploadFileThenSend(pendingImagePath, url);
                } else {
                    sendVoiceMessage(url);
                }
                progressDialog.dismissWithAnimation();
            }


        });
    }

    /**
     * 切换语音，文字输入模式
     */
    private void toggleRecordMode() {
        // Asks for the recording permission, then toggles between the text box and the record
        // button. The prop button shows the icon of the other mode.
        new PermissionHelper.PermissionRequestBuilder(activity)
                .permissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .deniedMessage("您已拒绝录音权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> deniedPermissions, boolean isAllGranted) {
                        recordingMode = !recordingMode;
                        if (recordingMode) {
                            mPropIv.setImageResource(R.drawable.icon_dk_input_btn);
                            mEditEdt.setVisibility(View.GONE);
                            mAudioRecordBtn.setVisibility(View.VISIBLE);
                        } else {
                            mPropIv.setImageResource(R.drawable.icon_dk_recorder_btn);
                            mEditEdt.setVisibility(View.VISIBLE);
                            mAudioRecordBtn.setVisibility(View.GONE);
                        }
                    }
                })
                .request();
    }

    /**
     * 为引用某人留言而设置引用内容实体类
     *
     * @param messageData 被引用的消息
     */
    public void quoteMessage(MessageData messageData) {
        // Stores the quoted message and puts "@nickname " in front of the current text. For
        // example, nickname "Tom" and text "hi" give "@Tom hi", with the cursor at position 7,
        // followed by focus and the keyboard.
        replyMessage = messageData;
        String str = mEditEdt.getText().toString();
        String str2 = String.format("@%s %s", messageData.getExtData().getNickname(), str);
        mEditEdt.setText(str2);
        mEditEdt.setSelection(str2.length());
        mEditEdt.requestFocus();
        KeyboardUtil.showSoftInput(mEditEdt);
    }


    /**
     * Sends the trimmed text with optional media URLs. Text, sourceUrl and voiceUrl all empty
     * shows a prompt and sends nothing. In every other case it sends, hides the keyboard and
     * clears the input.
     */
    private void sendMessage(final String sourceUrl, final String voiceUrl) {
        final String text = mEditEdt.getText().toString().trim();

        if (TextUtils.isEmpty(text)
                && TextUtils.isEmpty(sourceUrl)
                && TextUtils.isEmpty(voiceUrl)) {
            toast.setText("请输入要发送的信息");
            toast.show();
            return;
        }

        MessageData quoteMessage = null;
        // The quote is attached only while the text still starts with "@" plus the nickname. If
        // the user deleted that prefix, the message goes out unquoted.
        if (replyMessage != null && text.startsWith("@" + replyMessage.getExtData().getNickname())) {
            quoteMessage = this.replyMessage;
        } else {
            quoteMessage = null;
        }

        // roomType "0" selects message type 51. Any other value, including null, selects 50.
        int type = String.valueOf(0).equals(roomType) ? 51 : 50;
        ImMessageSender.buildAndSendMessage(activity, roomId, text.toString().trim(), sourceUrl, voiceUrl, "", type, roomType, extraId, quoteMessage, sourceTag);
        hideKeyboard();
        clearInput();
    }


    //语音信息发送
    private void sendVoiceMessage(String url) {
        // Sends a fixed placeholder text with the voice URL in the fourth slot. The message uses
        // the same room-type rule as sendMessage and never carries a quote.
        int type = String.valueOf(0).equals(roomType) ? 51 : 50;
        ImMessageSender.buildAndSendMessage(activity, roomId, "[收到语音消息，请升级版本后查看！]", "", "", url, type, roomType, extraId, null, sourceTag);
    }

    /**
     * Implemented by the host to block the attach menu while one of its own panels is showing.
     */
    public interface PanelVisibilityChecker {
        boolean isPanelShowing();
    }
}
