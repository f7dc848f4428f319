/*
 * Dialog that asks for a phone number and sends it to the server together with the current member
 * id. A click on the close icon dismisses it, and a click on the commit text validates the number
 * first. An empty or badly formed number only shows a toast and keeps the dialog open. Once a
 * request has been sent, the dialog shows a success or failure toast and closes itself when the
 * request finishes. At creation the window is set to 85% of the screen width and ignores touches
 * outside it.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.util.ToastHelper;

public class TelExpertFragment extends DialogFragment {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;


    public static TelExpertFragment newInstance() {
        return new TelExpertFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the normal dialog frame; only the theme is replaced.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tel_expert, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: on a 1080-pixel-wide screen the dialog is 918 pixels wide.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Both the outside-touch setting and the width are skipped when the dialog has no window.
        if (getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setLayout((int) (width * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.close_iv, R.id.commit_tv})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id decides the action.
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.commit_tv) {
            submitPhone();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void submitPhone() {
        String phone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance(getContext()).show("手机号码不能为空");
            return;
        }
        // Requires exactly 11 digits, a leading 1, and a second digit from 3 to 9; a number whose
        // second digit is 2 is rejected.
        if (!phone.matches("^1[3456789]\\d{9}$")) {
            ToastHelper.getInstance(getContext()).show("请输入正确的手机号码");
            return;
        }

        // The two %s parts take the member id and then the phone number, as path segments.
        String url = ApiUrls.DataHostUrl + "/temp/saveMobile/%s/%s";
        User user = UserSession.currentUser;
        // With no logged-in user the member segment is empty, which gives ".../saveMobile//"
        // followed by the number.
        url = String.format(url, user != null ? user.getMemberId() : "", phone);
        AbHttpUtil httpUtil = new AbHttpUtil(getContext());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ToastHelper.getInstance(getContext()).show("提交失败");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                ToastHelper.getInstance(getContext()).show("提交成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog closes after either outcome; isAdded skips the dismissal if the
                // fragment has already gone, and dismissAllowingStateLoss avoids an exception when
                // the state was already saved.
                if (isAdded()) dismissAllowingStateLoss();
            }
        });
    }
}
