/*
 * Shows a centred home-page popup with an image, an optional user row and a close button, driven
 * by a PopInfo passed in fragment arguments. newInstance puts the info into a Bundle, and onCreate
 * reads it back. onCreateView inflates the layout and binds its views. onActivityCreated then
 * fills those views, and onStart sizes the window. Tapping the image opens the PopInfo URL when
 * one is set; the close button dismisses the dialog.
 */
package com.lansator.bst.biz.homepage.home.popWin;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bst.model.home.activity.HomePopupWindowInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

/**<br>
 * 功能：首页弹窗<br>
 */

public class HomePopWindowDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The argument key shared by newInstance and onCreate.
     */
    private static final String KEY_INFO = "info";
    private ImageView imgView;
    private LinearLayout userLayout;
    private ImageView iconView;
    private TextView nicknameView;

    private HomePopupWindowInfo.PopInfo popInfo;

    /**
     * The info travels as a Serializable argument, so it is restored from arguments whenever the
     * fragment is recreated.
     */
    public static HomePopWindowDialog newInstance(HomePopupWindowInfo.PopInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INFO, info);
        HomePopWindowDialog fragment = new HomePopWindowDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no info, the views stay as inflated and are not filled.
        if(popInfo ==null)return;

        // The user row is shown only when a nickname exists; the avatar is drawn as a circle with
        // a default header placeholder.
        if(TextUtils.isEmpty(popInfo.getNickName())){
            userLayout.setVisibility(View.GONE);
        }else{
            userLayout.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(popInfo.getUserIcon(),iconView, R.drawable.bg_default_header_small);
            nicknameView.setText(popInfo.getNickName());
        }

        // The image comes from a local file path, so getImgFile must be non-null whenever popInfo
        // is present.
        ImageLoader.displayAdjustHeight(popInfo.getImgFile().getAbsolutePath(),imgView, R.drawable.shape_solid_gray);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.close_iv) {

            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after
            // the host has saved its state.
            dismissAllowingStateLoss();

        } else if (id == R.id.img_iv) {

            if (popInfo != null && !TextUtils.isEmpty(popInfo.getUrl())) {
                IntentUtils.openUrl(getContext(), popInfo.getUrl());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            popInfo = (HomePopupWindowInfo.PopInfo) getArguments().getSerializable(KEY_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_pop_window_dialog, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;

        if (getActivity() == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        //设置居中
        params.gravity = Gravity.CENTER;
        // A transparent background removes the default dialog frame, so the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置宽高,减去两边宽
        int dialogWidth = ViewSizeUtil.getAppScreenWidth(getActivity()) - DensityUtil.dip2px(getContext(), 56);
        // Only the width is changed; the height is kept from the current window attributes.
        window.setLayout(dialogWidth, params.height);

    }

    private void bindViews(View root) {
        userLayout = root.findViewById(R.id.user_ll);
        imgView = root.findViewById(R.id.img_iv);
        iconView = root.findViewById(R.id.icon_iv);
        nicknameView = root.findViewById(R.id.nickname_tv);

        root.findViewById(R.id.close_iv).setOnClickListener(this);

        // findViewById matches a view's own id first, so this returns imgView itself and makes the
        // image clickable.
        imgView.findViewById(R.id.img_iv).setOnClickListener(this);
    }
}
