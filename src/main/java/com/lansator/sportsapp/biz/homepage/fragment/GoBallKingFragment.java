/*
 * Shows a borderless dialog that holds one image loaded from a URL. Tapping the image closes the
 * dialog and, when a link URL is set, opens that link, while the close icon only closes it.
 * newInstance stores the title, link and image URL as arguments, and onCreate copies them into
 * fields. onActivityCreated then loads the image into the view that onCreateView bound.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.util.IntentUtils;

public class GoBallKingFragment extends DialogFragment {
    String title, url, imageUrl;

    public static final String KEY_IMAGE = "targetImage";
    public static final String KEY_TITLE = "BallKing_title";
    public static final String KEY_URL = "BallKing_Url";

    /**
     * Arguments survive recreation of the fragment, unlike constructor parameters, which is why
     * the values travel in the bundle.
     */
    public static GoBallKingFragment newInstance(String title, String url, String imageUrl) {
        GoBallKingFragment goBallKingFragment = new GoBallKingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE, imageUrl);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        goBallKingFragment.setArguments(bundle);
        return goBallKingFragment;
    }

    @BindView(R.id.ball_img)
    ImageView ball_img;

    @OnClick({R.id.ball_img, R.id.close_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ball_img:
                LogUtil.logMessage("aaaa", ">>>>>Url" + url);
                if (!TextUtils.isEmpty(url)) {
                    // dismissAllowingStateLoss lets the dialog close even after the activity has
                    // saved its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                    IntentUtils.openUrl(getContext(), url);
                } else
                    dismissAllowingStateLoss();
                break;
            case R.id.close_iv:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load is skipped for a null or empty image URL or for a finishing activity, and the
        // image view stays blank.
        if (!TextUtils.isEmpty(imageUrl) && getActivity() != null && !getActivity().isFinishing()) {
            Glide.with(getActivity()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().crossFade().into(ball_img);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.goBallDialog);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(KEY_TITLE);
            url = arguments.getString(KEY_URL);
            imageUrl = arguments.getString(KEY_IMAGE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before content is set, and the transparent background
        // leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View ParentVeiw = inflater.inflate(R.layout.fragment_ballking, container, false);
        ButterKnife.bind(this, ParentVeiw);
        return ParentVeiw;
    }
}
