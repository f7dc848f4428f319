/*
 * Shows a dialog holding one image loaded from a URL passed in its arguments, and closes only when
 * that image is tapped. newInstance stores the URL, onCreate reads it back, onCreateView inflates
 * the layout and binds the image view, and onActivityCreated then hands the URL and the view to
 * the image loader. An optional listener is told after each dismissal by tap.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ResultCallback;

public class MatchActuaryDailogFragment extends DialogFragment {

    @BindView(R.id.image)
    ImageView imageView;
    public static final String TITLE_KEY = "MatchActuary_title";
    public static final String DESC_KEY = "MatchActuary_desc";
    public static final String IMAGE_KEY = "image";
    String title,description;
    ResultCallback dismissListener;
    String imageUrl;
    /**
     * Passing the URL through arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static MatchActuaryDailogFragment newInstance(String image) {
        MatchActuaryDailogFragment fragment = new MatchActuaryDailogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_KEY, image);
        fragment.setArguments(bundle);
        return fragment;
    }
    @OnClick({R.id.image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image:
                dismiss();
                // Dismiss is requested before the listener runs, and the listener receives the
                // tapped image view.
                if (dismissListener != null) dismissListener.onResult(view);
                break;
        }
    }

    public void setDismissListener(ResultCallback dismissListener) {
        this.dismissListener = dismissListener;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.getInstance().displayImage(imageUrl,imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.goBallDialog);
        // With cancelling off, back presses and outside touches do not close the dialog, so the
        // image tap is the only way out in this class.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null){
            imageUrl = bundle.getString(IMAGE_KEY);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actuarytwo_dailog, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
}
