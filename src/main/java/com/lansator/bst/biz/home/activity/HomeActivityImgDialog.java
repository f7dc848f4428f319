/*
 * Shows an activity image in a dialog with a close icon, where tapping the image opens the item's
 * link and dismisses the dialog. newInstance puts a serializable HomeActivityImgInfo into the
 * fragment arguments, and onCreate reads it back. onCreateView inflates the layout and wires both
 * click targets to this fragment. onActivityCreated then loads the local image file into the view.
 * The dialog must therefore be built through newInstance, or imgInfo stays null and nothing is
 * loaded.
 */
package com.lansator.bst.biz.home.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 活动弹窗界面
 */
public class HomeActivityImgDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key shared by newInstance when writing and onCreate when reading, so both must keep
     * using the same constant.
     */
    private static final String INFO_KEY = "info";
    private ImageView imageView;
    private HomeActivityImgInfo imgInfo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (imgInfo != null) {
            // imageView was assigned in onCreateView, which runs before this callback. Posting
            // defers the load until after the view's first layout pass, so the loader sees the
            // view with its measured size.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    // The info's file must be non-null, because getAbsolutePath is called on it
                    // directly.
                    ImageLoader.display(imgInfo.getFile().getAbsolutePath(), imageView, 0);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_iv) {
            // With no info or an empty link, the tap is ignored and the dialog stays open.
            if (imgInfo == null || TextUtils.isEmpty(imgInfo.getLinkUrl())) return;
            IntentUtils.openUrl(getContext(), imgInfo.getLinkUrl());
            // Dismisses even if the host's state is already saved, instead of throwing as a plain
            // dismiss would after onSaveInstanceState.
            dismissAllowingStateLoss();
        } else if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null if the arguments lack the key, in which case onActivityCreated skips
            // loading.
            imgInfo = (HomeActivityImgInfo) getArguments().getSerializable(INFO_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout visible, with no
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.fragment_home_activity_img, container, false);
        imageView = (ImageView) view.findViewById(R.id.img_iv);
        imageView.setOnClickListener(this);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        return view;
    }

    public static HomeActivityImgDialog newInstance(HomeActivityImgInfo imgInfo) {
        Bundle args = new Bundle();
        args.putSerializable(INFO_KEY, imgInfo);
        HomeActivityImgDialog homeActivityImgDialog = new HomeActivityImgDialog();
        homeActivityImgDialog.setArguments(args);
        return homeActivityImgDialog;
    }

    /**
     * Serializable so it can travel inside the fragment's argument Bundle; File is itself
     * Serializable.
     */
    public static class HomeActivityImgInfo implements Serializable {
        private File file;
        private String  title, linkUrl;
        private int reserved1, reserved2;

        public HomeActivityImgInfo(File file, String title, String linkUrl) {
            this.file = file;
            this.title = title;
            this.linkUrl = linkUrl;
        }

        public File getFile() {
            return file;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

}
