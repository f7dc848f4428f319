/*
 * Shows a dialog with a reward image, a description and an optional coloured info line, all taken
 * from a ReturnRewardInfo. newInstance stores the info as a parcelable argument, and onCreate
 * reads it back, so it survives fragment recreation. onCreateView inflates and binds the views,
 * onActivityCreated fills them, and onStart makes the window background transparent. The close
 * button and the OK text both dismiss the dialog.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * Describe:领取签到回馈奖励
 */
public class HomeReturnRewardDialog extends BaseDialogFragment {

    /**
     * Argument key shared by newInstance, which writes the info, and onCreate, which reads it.
     */
    private final static String KEY_INFO = "info";

    private ReturnRewardInfo info;

    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;

    /**
     * Create the dialog through this method. The info should be non-null, because
     * onActivityCreated reads its fields without a check.
     */
    public static HomeReturnRewardDialog newInstance(ReturnRewardInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        HomeReturnRewardDialog fragment = new HomeReturnRewardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views bound there already exist.
        ImageLoader.display2(info.getImg(), mImgIv);
        mDescTv.setText(info.getDesc());
        // The colour resource needs a context. An empty info string leaves mInfoTv with whatever
        // text the layout gives it.
        if (getContext() != null && !TextUtils.isEmpty(info.getInfo())) {
            Spanned cs = SpanUtil.colorSpan(info.getInfo(), new int[]{
                    ContextCompat.getColor(getContext(), R.color.yellow)
            });
            mInfoTv.setText(cs);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDialogFlag(false);

        // Arguments are null only when the fragment was built without newInstance; info then stays
        // null.
        if (getArguments() != null) {
            info = getArguments().getParcelable(KEY_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_return_reward, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart because the dialog's window exists by then. The default window
        // background is swapped for a transparent colour, so only the inflated layout is drawn.
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        }
    }

    @OnClick({R.id.close_btn, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn || id == R.id.ok_tv) {
            // Unlike dismiss, this does not throw when the host has already saved its state.
            dismissAllowingStateLoss();
        }
    }
}
