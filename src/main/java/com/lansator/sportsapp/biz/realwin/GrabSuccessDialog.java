/*
 * Shows a success notice with the current user's linked mobile number and one button that closes
 * it. It goes through the same steps as the purchase dialog. onCreate sets the no-animation style
 * and onCreateView binds the layout. onViewCreated fills in the text, and onActivityCreated dims
 * and sizes the window.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * 抢购成功dialog
 */
public class GrabSuccessDialog extends DialogFragment {

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @OnClick({R.id.positive_tv})
    public void onClick(View view) {
        // The positive button is the only bound id, and it just closes the dialog.
        switch (view.getId()) {
            case R.id.positive_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grab_success, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no logged-in user, the phone text is not filled in.
        User user = UserSession.currentUser;
        if (user == null) {
            return;
        }

        // getMobile() goes in through %s, so a null mobile number shows as the text "null".
        phoneTv.setText(String.format("关联手机号:%s", user.getMobile()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window can be null, and then the dim and size steps are skipped.
        if (getDialog().getWindow() == null) return;

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Together with FLAG_DIM_BEHIND, this dims the screen behind the dialog to 40%.
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width is 88% of the app screen width, truncated: 720 px gives 633.
        int width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.88f);

        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
