/*
 * Runs a chat input bar: text entry, a voice-input toggle, an add panel of operation items, and
 * the sending of each kind of chat message. Widget listeners and menu clicks are the entry points.
 * A menu item either opens a URL, dials a number, offers image sources, or starts a picker screen
 * through the attached chat view. A picker's result returns through onActivityResult, where the
 * view's chat callback builds it into a SendMsgData for sendMessage, while images first pass a
 * confirm dialog, compression and an upload. groupId and operationItems come from showOperations,
 * mediaPath links a camera or picker launch to its result, and most actions return early until
 * attachView has supplied a view.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.biz.message.backstage.menu.BackstageChatMenuActivity;
import com.lansator.bst.biz.message.chat.group.ChatSelectGroupActivity;
import com.lansator.bst.biz.message.chat.operation.ChatOperationPresenter;
import com.lansator.bst.biz.message.chat.menu.ChatMenuDelegate;
import com.lansator.bst.biz.message.chat.newTj.ChatSelectTjActivity;
import com.lansator.bst.biz.message.chat.product.ChatSelectProductActivity;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.chat.ImMessageSender;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.lansator.utils.AppVersion2;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.MediaUploadManager;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ChatInputPresenter implements ChatOperationPresenter, ChatMenuDelegate.OnMenuClickListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Request codes for chatView.startActivityForResult, matched in onActivityResult. They are hex
     * literals, so 0X119 is 281 and 0X120 is 288, not 120; they stay distinct but are not one
     * decimal run.
     */
    private static final int REQUEST_IMAGE_PICK = 0X111;
    private static final int REQUEST_CAMERA = 0X112;
    private static final int REQUEST_PRODUCT = 0X113;
    private static final int REQUEST_TJ = 0X114;
    private static final int REQUEST_GROUP = 0X115;
    private static final int REQUEST_FAQ = 0X116;
    private static final int REQUEST_PAY_DISCOUNT = 0X117;
    private static final int REQUEST_BENEFIT = 0X118;
    private static final int REQUEST_NEWS = 0X119;
    private static final int REQUEST_NOTE_USER = 0X120;
    /**
     * True while the voice button replaces the text field; only toggleVoiceInput changes it.
     */
    private boolean recording = false;
    /**
     * Tracks whether addLayout is shown, so a second tap on the add icon closes the panel instead
     * of reopening it.
     */
    private boolean menuVisible;

    private ChatOperationPresenter.ChatOperationView chatView;

    private FragmentActivity activity;
    private View rootView;
    private ImageView audioRecordIcon;
    private EditText inputEdit;
    private AudioRecordButton audioRecordButton;
    private ImageView addIcon;
    private TextView sendView;
    private LinearLayoutCompat inputLayout;
    private RecyclerView menuRecycler;
    private LinearLayout addLayout;
    /**
     * The no-argument Handler binds to the looper of the constructing thread; it defers keyboard
     * hiding and the delayed opening of the add panel.
     */
    private Handler handler;

    /**
     * Set by showOperations and used as the message target in sendMessage, in the image check and
     * in the backstage menu intents; it stays null until showOperations runs.
     */
    private String groupId;
    private List<ChatOperationItem> operationItems;
    private MessageServerApi messageApi;
    /**
     * Local path of the image waiting for confirmation. It is set to "" when the camera or picker
     * launches and filled from the result, so confirmSendImage sees an empty path if nothing
     * usable came back.
     */
    private String mediaPath;
    private LoadingDialog loadingDialog;
    /**
     * Holds only the latest compression started by uploadImage, so detach can dispose it.
     */
    private Disposable uploadTask;

    /**
     * rootView must contain every id looked up here, and this presenter becomes the listener for
     * the edit field, the add icon, the send view and the audio icon.
     */
    public ChatInputPresenter(FragmentActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;

        audioRecordIcon = rootView.findViewById(R.id.audio_record_iv);
        inputEdit =  rootView.findViewById(R.id.input_edt);
        audioRecordButton =  rootView.findViewById(R.id.audio_record_btn);
        addIcon =  rootView.findViewById(R.id.add_iv);
        sendView =  rootView.findViewById(R.id.send_tv);
        inputLayout =  rootView.findViewById(R.id.input_ll);
        menuRecycler =  rootView.findViewById(R.id.menu_rv);
        addLayout =  rootView.findViewById(R.id.add_ll);

        // Focus is cleared before the focus listener is attached, so this call cannot reach
        // onFocusChange.
        inputEdit.clearFocus();

        inputEdit.setOnFocusChangeListener(this);
        inputEdit.setOnEditorActionListener(this);
        addIcon.setOnClickListener(this);
        sendView.setOnClickListener(this);
        audioRecordIcon.setOnClickListener(this);
        inputEdit.setOnClickListener(this);

        handler = new Handler();

        messageApi = new MessageServerApi(activity);
    }

    /**
     * Creates one LoadingDialog on first use and reuses it for texts, uploads and sends; each show
     * uses the same tag.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(activity.getSupportFragmentManager(), "input-loading");
    }

    /**
     * Returns true when the current user has no mobile number, after showing the bind dialog;
     * every caller stops on true, so nothing is sent until a number is bound.
     */
    private boolean checkMobileBound() {
        User user = UserManager.getInstance().getUser(rootView.getContext());
        if (TextUtils.isEmpty(user.getMobile())) {
            showBindMobileDialog();
            return true;
        }
        return false;
    }

    /**
     * The tip text asks the user to complete real-name verification with a mobile number before
     * using the service.
     */
    private void showBindMobileDialog() {
        BindMobileDialog dialog = BindMobileDialog.newInstanceWithTips("应国家法律要求，使用互联网服务需要进行账号实名，请尽快完成手机号码验证", false);
        dialog.show(activity.getSupportFragmentManager(),
                "bindMobileDialog");
    }

    /**
     * Hides the add icon when there are no items. Otherwise it builds a grid with at most four
     * columns: six items give 4 columns over two rows, three items give 3 columns. operationItems
     * must already be set by showOperations.
     */
    private void refreshMenu() {
        if (operationItems.isEmpty()) {
            addIcon.setVisibility(View.GONE);
        } else {
            addIcon.setVisibility(View.VISIBLE);
            int spanCount = (operationItems.size() > 4) ? 4 : operationItems.size();
            menuRecycler.setLayoutManager(new GridLayoutManager(activity, spanCount));
            menuRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                    DensityUtil.dip2px(activity, 10),
                    false));

            // A single ChatMenuDelegate renders the items and routes clicks back to onMenuClick.
            LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
            ChatMenuDelegate delegate = new ChatMenuDelegate();
            delegate.setOnMenuClickListener(this);
            adapter.delegatesManager.addDelegate(delegate);

            menuRecycler.setAdapter(adapter);

            adapter.setItems(operationItems);
        }
    }

    /**
     * Hiding is posted instead of run at once, so it happens after the current event, such as a
     * focus change, has been handled; the null check covers a presenter whose activity reference
     * is gone.
     */
    private void hideKeyboard() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    AppVersion2.hideSoftInput(activity);
                }
            }
        });
    }

    /**
     * Keeps menuVisible in step with the panel, so the next add tap opens it again.
     */
    private void hideAddMenu() {
        addLayout.setVisibility(View.GONE);
        menuVisible = false;
    }

    @Override
    public void start() {
        resetInput();
    }

    public void resetInput() {
        hideKeyboard();
        hideAddMenu();
    }

    /**
     * Posted to the edit field's queue because sendMessage's success callback calls it, and the
     * field is changed on the view's own thread.
     */
    public void clearInput() {
        inputEdit.post(new Runnable() {
            @Override
            public void run() {
                // Empties the text, then hides both the keyboard and the add panel.
                inputEdit.setText("");
                resetInput();
            }
        });
    }

    /**
     * The checks run in this order: empty input shows a toast, a missing view aborts silently, and
     * an unbound mobile shows the bind dialog. The text then goes to killBadWord, and the filtered
     * string the server returns, not the raw input, is what gets sent. The field is only cleared
     * after sendMessage succeeds.
     */
    public void sendText() {
        String input = inputEdit.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.getInstance(activity).show("请输入内容");
            return;
        }

        if (chatView == null) {
            return;
        }

        if (checkMobileBound()) {
            return;
        }

        FilterNullMap<String, String> param = new FilterNullMap<>();
        param.put("word", input);

        showLoading();

        messageApi.killBadWord(param, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                dismissLoading();

                // When the server gives no error text, a generic send-failed message is shown
                // instead.
                if (response.hasError()) {
                    String msg = response.getMessage();
                    msg = TextUtils.isEmpty(msg) ? "发送失败" : msg;
                    ToastUtil.getInstance(rootView.getContext()).show(msg);
                } else {
                    // The server's returned text replaces the typed input in the message.
                    String word = response.getData();
                    SendMsgData data = chatView.getChatCallback().setText(word).build();

                    // sendMessage shows the loading dialog again for the IM send.
                    sendMessage(data);
                }
            }
        });
    }

    /**
     * Shows a preview dialog for mediaPath before uploading. Its tag includes the path, so dialogs
     * for different images get different tags; commitAllowingStateLoss lets the add go ahead when
     * this runs from onActivityResult after the activity's state has been saved.
     */
    private void confirmSendImage() {
        if (TextUtils.isEmpty(mediaPath)) {
            ToastUtil.getInstance(activity).show("选择图片失败");
            return;
        }

        ConfirmSendDialog dialog = ConfirmSendDialog.newInstance(mediaPath);
        dialog.setOnConfirmListener(new ConfirmSendDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean confirmed) {
                // mediaPath is read from the field when the user confirms, not when the dialog was
                // built.
                if (confirmed) {
                    uploadImage(mediaPath);
                }
            }
        });
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getClass().getName() + mediaPath)
                .commitAllowingStateLoss();
    }

    /**
     * Compresses the image with a limit argument of 4 * 1024 * 1024 = 4194304, uploads the result
     * under the key "file" and takes the URL of the first uploaded entry. That URL goes to
     * sendImageUrl, not to sendMessage.
     */
    public void uploadImage(String path) {
        if (checkMobileBound()) {
            return;
        }

        showLoading();

        uploadTask = BitmapUtil.compressImage(rootView.getContext(), path, 4 * 1024 * 1024, new BitmapUtil.FileUploadCallback() {
            @Override
            public void onResult(boolean compressSuccess, String resultPath) {
                if (compressSuccess) {
                    Map<String, File> params = new ArrayMap<>();
                    params.put("file", new File(resultPath));

                    CommonRequests.uploadFiles(rootView.getContext(), params, new ResponseCallback<List<UploadFileInfo>>() {
                        @Override
                        public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                            // The loading dialog closes on every upload outcome. An error or an
                            // empty list leaves url as "", which leads to the retry toast.
                            dismissLoading();
                            String url = "";
                            if (!response.hasError()) {
                                List<UploadFileInfo> list = response.getData();
                                if (list.size() > 0) {
                                    url = list.get(0).getUrl();
                                }
                            }

                            if (TextUtils.isEmpty(url)) {
                                ToastUtil.getInstance(rootView.getContext()).show("发送失败, 请稍候重试");
                            } else {
                                sendImageUrl(url);
                            }
                        }
                    });
                } else {
                    // When compression fails no upload happens, so the dialog is closed here and
                    // an image-error toast is shown.
                    dismissLoading();
                    ToastUtil.getInstance(rootView.getContext()).show("图片错误");
                }
            }
        });
    }

    /**
     * A second image route: MediaUploadManager uploads the path directly, with no confirm dialog
     * and no compression, and sendUploadedImage sends the resulting URL through the IM sender.
     */
    public void uploadMedia(String path) {
        if (checkMobileBound()) {
            return;
        }

        MediaUploadManager manager = new MediaUploadManager(rootView.getContext());
        showLoading();
        manager.upload(path, new MediaUploadManager.MediaUploadCallback() {
            @Override
            public void onResult(boolean success, String originPath, String resultPath) {
                dismissLoading();
                if (success) {
                    sendUploadedImage(resultPath);
                } else {
                    ToastUtil.getInstance(rootView.getContext()).show("发送失败");
                }
            }
        });
    }

    /**
     * Posts the uploaded URL with the user's avatar, nickname, member id and groupId to
     * checkImage, then shows the server's reply as a toast. This route shows no loading dialog and
     * does not clear the input.
     */
    private void sendImageUrl(String url) {
        FilterNullMap<String, String> param = new FilterNullMap<>();
        User user = UserManager.getInstance().getUser(rootView.getContext());
        param.put("avatar", user.getIcon());
        param.put("imgUrl", url);
        param.put("nickname", user.getNickName());
        param.put("groupid", groupId);
        param.put("uid", user.getMemberId());

        messageApi.checkImage(param, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(rootView.getContext()).show(response.getMessage());
                } else {
                    String msg = response.getData();
                    // An empty reply falls back to a "sending image" notice.
                    msg = TextUtils.isEmpty(msg) ? "图片发送中.." : msg;
                    ToastUtil.getInstance(rootView.getContext()).show(msg);
                }
            }
        });
    }

    /**
     * Bottom sheet with two choices, pick from storage or take a photo; each asks for its own
     * permissions.
     */
    private void showMediaMenu() {
        new BottomMenuDialog.BottomMenuBuilder(activity)
                .setCancelable(true)
                .addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        pickImage();
                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        openCamera();
                    }
                })
                .show();
    }

    /**
     * Needs the camera and storage-read permissions. The capture intent sets no output URI, so the
     * result comes back as a small bitmap in the "data" extra, which onActivityResult reads.
     */
    private void openCamera() {
        if (chatView == null) {
            return;
        }

        PermissionHelper.PermissionRequestBuilder builder = new PermissionHelper.PermissionRequestBuilder(activity);
        builder.permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
                .deniedMessage("您已拒绝授予拍照权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            chatView.startActivityForResult(intent, REQUEST_CAMERA);
                            // Cleared after launch, so a stale path from an earlier image cannot
                            // be sent if this capture returns nothing.
                            mediaPath = "";
                        }
                    }
                }).request();
    }

    /**
     * Needs only the storage-read permission. When it is denied nothing is launched and mediaPath
     * stays as it was.
     */
    private void pickImage() {
        if (chatView == null) {
            return;
        }

        PermissionHelper.PermissionRequestBuilder builder = new PermissionHelper.PermissionRequestBuilder(activity);
        builder.permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .deniedMessage("您已拒绝授予读取储存权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean granted) {
                        if (!granted) {
                            return;
                        }
                        Intent intent = SelectMediaActivity.createIntent(activity, SelectMediaActivity.TYPE_IMAGE);
                        chatView.startActivityForResult(intent, REQUEST_IMAGE_PICK);
                        mediaPath = "";
                    }
                }).request();

    }

    /**
     * Stores the group and items, then rebuilds the menu grid. Both are used later by menu clicks
     * and sends.
     */
    @Override
    public void showOperations(String groupId, List<ChatOperationItem> operationItems) {
        this.groupId = groupId;
        this.operationItems = operationItems;
        refreshMenu();
    }

    @Override
    public void attachView(ChatOperationPresenter.ChatOperationView chatView) {
        this.chatView = chatView;
    }

    /**
     * Cancels only the pending compression; chatView stays set.
     */
    @Override
    public void detach() {
        if (uploadTask != null) {
            uploadTask.dispose();
        }
    }

    /**
     * A non-empty item URL takes priority over the id, so such items always open the link.
     * Otherwise the id, compared as a string, chooses the action, and an unknown id does nothing.
     */
    @Override
    public void onMenuClick(ChatOperationItem item) {
        if (chatView == null) {
            return;
        }

        if (!TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(activity, item.getUrl());
            return;
        }

        switch (item.getId()) {
            case "6":
                showMediaMenu();
                break;
            case "1":
                chatView.startActivityForResult(new Intent(activity, ChatSelectTjActivity.class), REQUEST_TJ);
                break;
            case "2":
                chatView.startActivityForResult(new Intent(activity, ChatSelectProductActivity.class), REQUEST_PRODUCT);
                break;
            case "3":
                chatView.startActivityForResult(new Intent(activity, ChatSelectGroupActivity.class), REQUEST_GROUP);
                break;
            case "4":
                // Dials the number held in the item's content. It starts directly on the activity
                // because no result is expected.
                Intent intent = IntentUtils.createDialIntent(activity, item.getContent(), false);
                activity.startActivity(intent);
                break;
            case "8":
                // The backstage menu screens take a type, a title and groupId; their chosen item
                // returns under BackstageChatMenuActivity.EXTRA_DATA.
                chatView.startActivityForResult(BackstageChatMenuActivity.createIntent(activity, BackstageChatMenuActivity.TYPE_FAQ, "快捷回复", groupId),
                        REQUEST_FAQ);
                break;
            case "7":
                chatView.startActivityForResult(BackstageChatMenuActivity.createIntent(activity, BackstageChatMenuActivity.TYPE_RECHARGE, "发送充值", groupId),
                        REQUEST_PAY_DISCOUNT);
                break;
            case "10":
                chatView.startActivityForResult(BackstageChatMenuActivity.createIntent(activity, BackstageChatMenuActivity.TYPE_ACT, "选择福利", groupId),
                        REQUEST_BENEFIT);
                break;
            case "11":
                chatView.startActivityForResult(BackstageChatMenuActivity.createIntent(activity, BackstageChatMenuActivity.TYPE_REVIEW, "发送专家复盘", groupId),
                        REQUEST_NEWS);
                break;
            case "9":
                chatView.startActivityForResult(BackstageChatMenuActivity.createIntent(activity, BackstageChatMenuActivity.TYPE_REMARK, "备注用户", groupId),
                        REQUEST_NOTE_USER);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while the activity is finishing. Gaining focus closes the add panel and shows
     * the keyboard; losing focus hides both.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (hasFocus) {
            hideAddMenu();
            AppVersion2.showSoftInput(inputEdit);
        } else {
            resetInput();
        }
    }

    /**
     * Only the IME send action is handled. Returning true consumes it, so the keyboard takes no
     * further default action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            LogUtil.logMessage("edit", "点击发送");
            sendText();
            return true;
        }
        return false;
    }

    /**
     * Ids are compared in an if-chain; a click from any other view falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        // Library module resource ids are not constant, so no switch here
        int id = v.getId();
        if (id == R.id.face_iv) {
            addLayout.setVisibility(View.GONE);
            hideKeyboard();
        } else if (id == R.id.add_iv) {
            // The keyboard hide is posted first, and the panel opens 100 ms later, so it appears
            // after that posted hide has run. A tap while the panel is open closes it at once.
            hideKeyboard();
            if (menuVisible) {
                addLayout.setVisibility(View.GONE);
                menuVisible = false;
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addLayout.setVisibility(View.VISIBLE);
                        menuVisible = true;
                    }
                }, 100);

            }
        } else if (id == R.id.send_tv) {
            sendText();
        } else if (id == R.id.input_edt) {
            hideAddMenu();
        } else if (id == R.id.audio_record_iv) {
            toggleVoiceInput();
        }
    }

    /**
     * Switching back to text needs no permission. Switching to voice needs storage-write and
     * audio-record permissions; if they are denied, the icon, the views and recording all stay
     * unchanged.
     */
    private void toggleVoiceInput() {
        if (recording) {
            audioRecordIcon.setImageResource(R.drawable.icon_dk_input_btn);
            audioRecordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            recording = false;
        } else  {
            PermissionHelper.PermissionRequestBuilder builder = new PermissionHelper.PermissionRequestBuilder(activity);
            builder.permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
                    .deniedMessage("您已拒绝授予权限，请到设置页面打开所需权限")
                    .callback(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissions, boolean granted) {
                            if (granted) {
                                audioRecordIcon.setImageResource(R.drawable.icon_dk_recorder_btn);
                                audioRecordButton.setVisibility(View.VISIBLE);
                                inputEdit.setVisibility(View.GONE);
                                recording = true;
                            }
                        }
                    }).request();
        }
    }

    /**
     * Only RESULT_OK is handled, and each case casts the parcelable extra to the type its request
     * code implies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The camera thumbnail is saved under FileUtils.ROOT_DIR with the name
                    // "avatar". If the bitmap is null, mediaPath keeps the "" set by openCamera,
                    // and confirmSendImage then shows its failure toast.
                    Bundle extras = data.getExtras();
                    if (extras == null) {
                        showToast("图片获取失败, 请重试");
                        return;
                    }
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    if (bitmap != null) {
                        File file = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar");
                        mediaPath = file.getAbsolutePath();
                    }

                    confirmSendImage();
                    break;
                case REQUEST_PRODUCT:
                    if (data.hasExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT)) {
                        sendProduct((PushNewProduct) data.getParcelableExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT));
                    }
                    break;
                case REQUEST_TJ:
                    if (data != null && data.hasExtra(ChatSelectTjActivity.EXTRA_KEY_TJ)) {
                        sendTj((TjListItem) data.getParcelableExtra(ChatSelectTjActivity.EXTRA_KEY_TJ));
                    }
                    break;
                case REQUEST_GROUP:
                    if (data != null && data.hasExtra(ChatSelectGroupActivity.EXTRA_GROUP)) {
                        sendGroup((QuickWinListInfo.GroupItem) data.getParcelableExtra(ChatSelectGroupActivity.EXTRA_GROUP));
                    }
                    break;
                // The picker returns a MediaBean whose path becomes mediaPath; a missing extra
                // suggests a storage-permission problem to the user.
                case REQUEST_IMAGE_PICK:
                    if (data == null || !data.hasExtra(SelectMediaActivity.RESULT_MEDIA)) {
                        ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                    } else {
                        MediaBean result = data.getParcelableExtra(SelectMediaActivity.RESULT_MEDIA);
                        mediaPath = result.getPath();
                        confirmSendImage();
                    }
                    break;
                // The FAQ, recharge and review screens share one extra key, so the request code
                // alone decides which type is read.
                case REQUEST_FAQ:
                    if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        sendFaq((BackstageChatFaqItem) data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA));
                    }
                    break;
                case REQUEST_PAY_DISCOUNT:
                    if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        sendPayDiscount((ChatPayDiscountInfo) data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA));
                    }
                    break;
                case REQUEST_NEWS:
                    if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        sendNews((ChatNewsInfo) data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA));
                    }
                    break;
            }
        }
    }

    private void showToast(String msg) {
        ToastUtil.getInstance(activity).show(msg);
    }

    /**
     * Safe to call before any show: nothing happens while no dialog exists yet.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each send helper follows the same pattern: return if there is no view, build the message
     * through the view's chat callback, then call sendMessage.
     */
    public void sendProduct(PushNewProduct product) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setProduct(product).build();
        sendMessage(data);
    }

    public void sendTj(TjListItem item) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setTjItem(item).build();
        sendMessage(data);
    }

    public void sendGroup(QuickWinListInfo.GroupItem groupItem) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setPackage(groupItem).build();
        sendMessage(data);
    }

    public void sendNews(ChatNewsInfo newsInfo) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setNews(newsInfo).build();
        sendMessage(data);
    }

    public void sendFaq(BackstageChatFaqItem faqItem) {
        if (chatView == null) {
            return;
        }
        // A FAQ item is sent as a fast reply built from its title and content.
        MessageDataFastReply fastReply = new MessageDataFastReply(faqItem.getTitle(), faqItem.getContent());
        SendMsgData data = chatView.getChatCallback().setFastReply(fastReply).build();
        sendMessage(data);
    }

    public void sendPayDiscount(ChatPayDiscountInfo payDiscountInfo) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setPayDiscount(payDiscountInfo).build();
        sendMessage(data);
    }

    /**
     * Used by uploadMedia, so this URL is sent straight through the IM sender with no image check.
     */
    public void sendUploadedImage(String url) {
        if (chatView == null) {
            return;
        }
        SendMsgData data = chatView.getChatCallback().setImageUrl(url).build();
        sendMessage(data);
    }

    /**
     * Sends to groupId with the fixed argument 3. It does not check chatView before sending; only
     * the success callback does.
     */
    public void sendMessage(SendMsgData data) {
        showLoading();
        ImMessageSender.sendChatMessage(data, groupId, 3, new ImMessageSender.SendStatusListener() {
            @Override
            public void onSuccess2(String targetId, String msgId) {
                dismissLoading();
                // Clears the text field after every successful send, including product, package
                // and image messages.
                clearInput();
                if (chatView != null) {
                    chatView.showToast(targetId, msgId);
                }
            }

            @Override
            public void onError2(String preclude) {
                dismissLoading();
                // The sender's error string is shown as it is, with no fallback text.
                showToast(preclude);
            }

        });
    }
}
