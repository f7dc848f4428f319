/*
 * Dialog fragment that inflates the expert reply layout and binds its two buttons through
 * ButterKnife to onClick. After the activity is created it sizes its window to 90% of the app
 * screen width and content height, dims what is behind by 40%, and closes on a touch outside. The
 * close button dismisses the dialog and notifies the listener; the positive button only notifies
 * it and leaves the dialog open.
 */
package com.lansator.sportsapp.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class ExpertReplyDialog extends DialogFragment {

    /**
     * Optional; both buttons skip the callback when it is null.
     */
    private ExpertReplyListener listener;

    public static ExpertReplyDialog newInstance() {
        return new ExpertReplyDialog();
    }


    public void setListener(ExpertReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point, which setupWindow needs.
        setupWindow();
    }
    @OnClick({R.id.close_tv, R.id.positive_tv})
    public void onClick(View view ) {
        int id = view.getId();
        if (id == R.id.close_tv) {
            dismiss();
            if ( listener != null )listener.onConfirm();
        } else if (id == R.id.positive_tv) {
            if ( listener != null )listener.onConfirm();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the NotAnimation style from the library resources.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_expert_reply, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    public void  setupWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // E.g. a screen 1080 px wide gives a dialog 972 px wide.
        int width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.9F);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public interface ExpertReplyListener {
        void onConfirm();
    }


}
