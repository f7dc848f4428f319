/*
 * Shows a bottom-anchored dialog with three choices: record a video with MaterialCamera, pick a
 * video through SelectMediaActivity, or cancel. Both launches start from this fragment with
 * REQUEST_RECORD_VIDEO or REQUEST_PICK_PHOTO, so their results come back to its onActivityResult.
 * There the dialog dismisses itself and hands the outcome to mediaListener, reusing the request
 * code as the type argument. itemSelectedListener learns which option was chosen right after the
 * launch, before any result exists.
 */
package com.lansator.bst.biz.expert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description :专家圈的底部选择对话框
 */
public class SelectMediaDialog extends DialogFragment {

    /**
     * Source-only marker for int arguments that carry one of the REQUEST_ constants. It lists no
     * allowed values, so it restricts nothing at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * These values serve both as activity request codes and as the type passed to listeners, so
     * changing one changes both.
     */
    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_RECORD_VIDEO = 3;
    public OnItemSelectedListener itemSelectedListener;
    private OnMediaSelectedListener mediaListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_media, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R2.id.record_video_tv, R2.id.photo_tv, R2.id.cancel_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.record_video_tv) {
            // Recordings go to Bst/RecordVideo under external storage. mkdirs simply returns false
            // when the folder already exists.
            File baseFile = new File(Environment.getExternalStorageDirectory(), "Bst" + File.separator + "RecordVideo");
            baseFile.mkdirs();
            new MaterialCamera(this)
                    .saveDir(baseFile)
                    .defaultToFrontFacing(true)
                    .videoEncodingBitRate(768 * 1000)
                    .audioEncodingBitRate(60 * 10 * 60)
                    .videoFrameRate(24)
                    .qualityProfile(4)
                    .showPortraitWarning(false)
                    .labelRetry(R.string.record_retry)
                    .labelConfirm(R.string.record_confirm)
                    .countdownMinutes(5.0F)
                    .start(REQUEST_RECORD_VIDEO);

            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(REQUEST_RECORD_VIDEO);
            }
        } else if (id == R.id.photo_tv) {
            // Request code 1 routes the picker's result to the REQUEST_PICK_PHOTO branch of
            // onActivityResult.
            Intent intent = SelectMediaActivity.newIntent(getContext(), SelectMediaActivity.TYPE_VIDEO);
            startActivityForResult(intent,REQUEST_PICK_PHOTO);
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(REQUEST_PICK_PHOTO);
            }
        } else if (id == R.id.cancel_tv) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the dialog and its window exist by this point in the DialogFragment
        // lifecycle.
        configureWindow();
    }

    public void configureWindow() {


        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Dims the screen behind to 40 percent, pins the dialog to the bottom edge and stretches
        // it to full width with content height. Tapping outside closes it.
        params.dimAmount = 0.4f;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMediaListener(OnMediaSelectedListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled launch, or one that returns no result intent, closes the dialog without
        // calling mediaListener.
        if (resultCode != Activity.RESULT_OK || data == null) {
            dismissAllowingStateLoss();
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_PHOTO: {
                dismissAllowingStateLoss();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Reads the chosen item from the RESULT_MEDIA extra and forwards it with a
                    // null file name.
                    MediaBean mediaBean = bundle.getParcelable(SelectMediaActivity.RESULT_MEDIA);
                    if (mediaListener != null) {
                        mediaListener.onMediaSelected(REQUEST_PICK_PHOTO, null, mediaBean);
                    }
                }
            }
            break;

            case REQUEST_RECORD_VIDEO: {
                dismissAllowingStateLoss();
                String dataStr = data.getDataString();
                String filePath = dataStr.replaceFirst("file://", "");
                Uri uri = Uri.fromFile(new File(filePath));
                // Asks the media scanner to index the new recording so it appears in media
                // listings.
                Intent recordIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                getContext().sendBroadcast(recordIntent);
                if (mediaListener != null)
                    mediaListener.onMediaSelected(REQUEST_RECORD_VIDEO, filePath, null);
            }
            break;
        }
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBgDialog);
    }

    /**
     * In the calls this class makes, exactly one of fileName and mediaBean is set: the bean for
     * picks and the path for recordings.
     */
    public interface OnMediaSelectedListener {
        void onMediaSelected(@Type int type, String fileName, MediaBean mediaBean);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(@Type int type);
    }
}
