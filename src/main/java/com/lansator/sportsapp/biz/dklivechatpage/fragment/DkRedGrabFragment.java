/*
 * Shows a full-screen, bottom-anchored dialog with a transparent window that displays two
 * description strings and one tappable image. The show factory puts the strings into the fragment
 * arguments, onCreate reads them back, and onCreateView inflates the layout and fills the views.
 * Tapping the image dismisses the dialog first and then calls the optional GrabListener, so
 * callers react only once the dialog is closing.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class DkRedGrabFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by show, which writes them, and onCreate, which reads them back.
     */
    private static final String KEY_DESC1 = "params_desc1";
    private static final String KEY_DESC2 = "params_desc2";

    private View rootView;

    private String desc1;
    private String desc2;

    /**
     * Kept only in memory through setListener and may stay null, in which case a tap just
     * dismisses the dialog.
     */
    private GrabListener listener;

    private void initViews() {
        TextView desc1View = (TextView) rootView.findViewById(R.id.dk_red_grab_desc1_tv);
        TextView desc2View = (TextView) rootView.findViewById(R.id.dk_red_grab_desc2_tv);
        desc1View.setText(desc1);
        desc2View.setText(desc2);

        rootView.findViewById(R.id.dk_red_grab_iv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGrab();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOutsideCancelable(false);

        // Both factories set arguments, so the bundle is non-null for fragments made through them;
        // showDialog passes an empty bundle, so both descriptions come back null.
        Bundle bundle = getArguments();
        desc1 = bundle.getString(KEY_DESC1);
        desc2 = bundle.getString(KEY_DESC2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content view is set, which is
        // why this runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_dk_red_grab, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the dialog starts, once its window exists, so gravity, size, background
        // and animation are applied here rather than in onCreateView.
        Window window = getDialog().getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        // Sized to the app screen width and height from ViewSizeUtil, so the window covers the
        // screen and the layout decides where its content sits.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), ViewSizeUtil.getAppScreenHeight(getActivity()));
        window.setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent)));
        window.setWindowAnimations(R.style.DialogUpAnim);
    }

    public void setListener(GrabListener listener) {
        this.listener = listener;
    }

    /**
     * Older entry point with no descriptions, and unlike show it does not check the host activity.
     */
    @Deprecated
    public static DkRedGrabFragment showDialog(FragmentManager fragmentManager, GrabListener listener) {
        DkRedGrabFragment fragment = new DkRedGrabFragment();
        fragment.setListener(listener);
        fragment.setArguments(new Bundle());

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, "result");
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // but such a dialog may then not be restored.
        ft.commitAllowingStateLoss();
        return fragment;
    }

    public static DkRedGrabFragment show(FragmentActivity activity, String desc1, String desc2, GrabListener listener) {
        // Returns null instead of a fragment when there is no activity or it is finishing, so
        // callers must check the result.
        if (activity == null || activity.isFinishing()) return null;
        DkRedGrabFragment fragment = new DkRedGrabFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DESC1, desc1);
        bundle.putString(KEY_DESC2, desc2);

        fragment.setListener(listener);
        fragment.setArguments(bundle);

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Added under the tag "result" through a plain transaction, the same way as showDialog.
        ft.add(fragment, "result");
        ft.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Called once per tap on the image, after dismiss.
     */
    public interface GrabListener {
        void onGrab();
    }
}
