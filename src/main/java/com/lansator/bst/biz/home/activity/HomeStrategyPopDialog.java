/*
 * Shows a strategy popup dialog with an image, an optional description, an optional action button
 * and a close icon. newInstance stores a HomeStrategyPopWinInfo as a Parcelable argument, which
 * onCreate reads back. onCreateView inflates the layout and initViews keeps the views and wires
 * clicks. onActivityCreated then fills the views from the info, and onStart sizes the dialog
 * window to the screen width minus a 38dp margin on each side with a transparent background. The
 * button opens the info's URL without closing the dialog; only the close icon dismisses it.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.model.home.activity.HomeStrategyPopWinInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

/**
 * 攻略弹窗界面
 */
public class HomeStrategyPopDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Key shared by newInstance and onCreate for the Parcelable argument.
     */
    private static final String INFO_KEY = "info";
    private HomeStrategyPopWinInfo info;
    private ImageView imageView;
    private TextView descView,buttonView;


    /**
     * Building the dialog here is the only way shown to get info into onCreate; a bare constructor
     * leaves info null and every view keeps its layout defaults.
     */
    public static HomeStrategyPopDialog newInstance(HomeStrategyPopWinInfo info){
        Bundle args = new Bundle();
        args.putParcelable(INFO_KEY,info);
        HomeStrategyPopDialog homeStrategyPopDialog = new HomeStrategyPopDialog();
        homeStrategyPopDialog.setArguments(args);
        return homeStrategyPopDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(info!=null){
            // imageView was set by initViews during onCreateView, which precedes this callback;
            // imgdefaultb serves as the placeholder while loading.
            ImageLoader.displayAdjustHeight(info.getImg(), imageView, R.drawable.imgdefaultb);
            // An empty description hides its view, so no blank gap is left. The button follows the
            // same rule below.
            if(TextUtils.isEmpty(info.getDesc())){
                descView.setVisibility(View.GONE);
            }else{
                descView.setVisibility(View.VISIBLE);
                descView.setText(info.getDesc());
            }
            if(TextUtils.isEmpty(info.getButtonText())){
                buttonView.setVisibility(View.GONE);
            }else{
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(info.getButtonText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_tv) {
            // The dialog stays open after the link is opened, unlike the close icon.
            if (info != null &&!TextUtils.isEmpty(info.getUrl())){
                IntentUtils.openUrl(getContext(), info.getUrl());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            info = getArguments().getParcelable(INFO_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The title feature is removed here, before the content view is attached; the
            // background is set later in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_home_strategy_pop_dialog, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Width is the app screen width minus 38dp per side, with the current height kept. For
            // example, a 1080 px wide screen at density 3 gives 38dp = 114 px, so the width is
            // 1080 - 228 = 852 px.
            window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 38) * 2, windowParams.height);
            // Setting a transparent background leaves only the layout's own drawing visible around
            // its edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    private void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.img_iv);
        descView = (TextView) view.findViewById(R.id.desc_tv);
        buttonView = (TextView) view.findViewById(R.id.btn_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // Only the close icon and the button are clickable; tapping the image does nothing.
        buttonView.setOnClickListener(this);
    }


}
