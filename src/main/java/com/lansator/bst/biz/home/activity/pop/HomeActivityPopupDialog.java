/*
 * Shows a centred, untitled popup with one image read from a local file. Tapping the image opens
 * its link, and the popup offers either a top or a bottom close button. newInstance packs a
 * serializable PopupInfo into the fragment arguments, and onCreate reads it back. onCreateView
 * inflates the layout and wires the three click targets, and onActivityCreated then loads the
 * image and picks which close button is visible. onStart sizes the window to the screen width less
 * 56dp, and every dismissal reaches onDismiss, which forwards it to the optional DismissListener.
 */
package com.lansator.bst.biz.home.activity.pop;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import java.io.File;
import java.io.Serializable;

/**
 * Describe: 首页活动弹窗弹窗
 */
public class HomeActivityPopupDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key written by newInstance and read back in onCreate; both must use the same key.
     */
    private static final String KEY_INFO = "info";
    private ImageView mTopCloseView;
    private ImageView mImageView;
    /**
     * Stays null when the fragment has no arguments; then no image is loaded and both close
     * buttons keep the visibility set in the layout.
     */
    private PopupInfo mInfo;
    private DismissListener mDismissListener;
    private ImageView mBottomCloseView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mInfo != null) {
            // Posting to the view runs the load on a later pass of the UI thread, after the view
            // is attached, instead of during fragment creation.
            mImageView.post(new Runnable() {
                @Override
                public void run() {
                    // Only the downloaded local file is displayed; the image URL held in PopupInfo
                    // is not read here. The gray shape is used as the placeholder.
                    ImageLoader.displayAdjustHeight(mInfo.getFile().getAbsolutePath(),
                            mImageView, R.drawable.shape_solid_gray);
                }
            });
            // Exactly one of the two close buttons is visible, chosen by the bottom-close flag
            // from the response.
            if (mInfo.showBottomClose) {
                mBottomCloseView.setVisibility(View.VISIBLE);
                mTopCloseView.setVisibility(View.GONE);
            } else {
                mBottomCloseView.setVisibility(View.GONE);
                mTopCloseView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The image closes the popup only when it has a link; with an empty link a tap does
        // nothing and the popup stays open.
        if (id == R.id.img_iv) {
            if (mInfo != null && !TextUtils.isEmpty(mInfo.getLinkUrl())) {
                IntentUtils.openUrl(getContext(), mInfo.getLinkUrl());
                // Dismissing with state loss allowed avoids an exception if the host state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.top_close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.bottom_close_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments survive fragment recreation, so mInfo comes back after a configuration
            // change without calling newInstance again.
            mInfo = (PopupInfo) getArguments().getSerializable(KEY_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A window feature has to be requested before content is added, which is why this runs
            // here, before the view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.fragment_home_activity_pop_dialog, container, false);
        mTopCloseView = view.findViewById(R.id.top_close_iv);
        mBottomCloseView = view.findViewById(R.id.bottom_close_iv);
        mImageView = view.findViewById(R.id.img_iv);
        mImageView.setOnClickListener(this);
        mTopCloseView.setOnClickListener(this);
        mBottomCloseView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every kind of dismissal, including the close buttons, the link tap and touches
        // or keys handled by the dialog itself.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout is applied in onStart because the dialog window exists and is about to show at
        // this point.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is the screen width minus a 28dp margin on each side, e.g. a 1080px screen at
        // density 3 gives 1080 - 168 = 912px; the height from the current attributes is kept.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()) - DensityUtil.dip2px(getContext(), 56.0F), params.height);
    }

    /**
     * The listener is held only in this instance, so a fragment recreated from its arguments has
     * none.
     */
    public void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    public interface DismissListener {
        void onClose();
    }

    /**
     * Use this factory rather than the constructor so the info is stored in the arguments and
     * survives recreation.
     */
    public static HomeActivityPopupDialog newInstance(PopupInfo info) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, info);
        HomeActivityPopupDialog fragment = new HomeActivityPopupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serializable so it can travel in the argument Bundle; the outer dialog reads showBottomClose
     * directly because it is nested here.
     */
    public static class PopupInfo implements Serializable {
        private File mFile;
        private int mReserved1;
        private int mReserved2;
        private String mImageUrl;
        private String mLinkUrl;
        private boolean showBottomClose = false;

        public PopupInfo(File file, String imageUrl, String linkUrl, boolean showBottomClose) {
            mFile = file;
            mImageUrl = imageUrl;
            mLinkUrl = linkUrl;
            this.showBottomClose = showBottomClose;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getLinkUrl() {
            return mLinkUrl;
        }

        public File getFile() {
            return mFile;
        }
    }
}
