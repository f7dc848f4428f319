/*
 * A dialog fragment that claims a product over SMS. onCreate reads the arguments set by the
 * factory, onCreateView builds the view and a loading dialog, and onActivityCreated creates the
 * controller and then either shows a confirmation prompt or calls sendVerifyCode at once.
 * sendVerifyCode shows the loading dialog and asks the controller to receive the product. The
 * controller reports back through the SmsCallback methods here, and onProductReceived closes both
 * dialogs and hands the response to the optional result listener. Order matters: progressDialog
 * comes from onCreateView and smsController from onActivityCreated, so sendVerifyCode only works
 * after both have run.
 */
package com.lansator.bst.biz.setsms;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.util.ToastHelper;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;

public class SetSMSDialog extends DialogFragment implements SmsCallback {

    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_LEAGUE = "league";
    public static final String KEY_SMS_TYPE = "smsType";
    public static final String KEY_SHOW_DIALOG = "showDailog";
    public static final String KEY_CONTENT = "content";
    SmsController smsController;
    String productId;
    String league;
    LoadingDialog2 progressDialog;
    String mobile;
    boolean showDialog;
    String smsType;
    String content;
    ResultListener resultListener;
    private TextView codeButton;
    private boolean counting = false;
    /**
     * 60 * 1000 = 60000 ms, a one-minute countdown that ticks every 1000 ms.
     */
    private long countdownMillis = 60 * 1000;
    /**
     * The timer is built when fields are initialized, using countdownMillis as it stands then, so
     * a later change to countdownMillis does not alter this timer's length.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {

        @Override
        public void onFinish() {
            counting = false;
            updateGetCodeButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, so for example 59999 ms shows as 59.
            codeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    };

    /**
     * When not counting, the button is green with the default label. When counting it turns gray,
     * and onTick supplies the label.
     */
    private void updateGetCodeButton() {
        if (!counting) {
            codeButton.setBackgroundResource(R.drawable.green_solid);
            codeButton.setTextColor(getResources().getColor(R.color.white));
            codeButton.setText("获取验证码");
        } else {
            codeButton.setBackgroundResource(R.drawable.gray_solid);
            codeButton.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void showBindMobileDialog() {
        String string = "请关联手机, 发布的新推介将第一时间发送到您的手机, 把握最佳盈利时机。";
        BindMobileDialog.newInstanceWithTips(string, false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    private void showSmsConfirmDialog() {
        // A non-empty content argument replaces the built-in message. The plain factory passes an
        // empty string, which falls back to that message.
        String string = !TextUtils.isEmpty(content) ? content : "最专业最精准的临场推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）";
        final AlertDialog confirmDialog = AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle("短信推介接收")
                .setTextSize(15)
                .setNegativeButton("取消", android.R.color.holo_blue_dark)
                .setPositiveButton("确定", android.R.color.holo_blue_dark)
                .setMessage(string));
        confirmDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                User user = UserSession.currentUser;
                // A signed-in user whose mobile is null or empty is sent to bind a phone instead.
                // When no user is signed in, the request goes straight to sendVerifyCode.
                if (user != null && (user.getMobile() == null || "".equals(UserSession.currentUser.getMobile()))) {
                    showBindMobileDialog();
                } else {
                    sendVerifyCode();
                }
            }
        });
        confirmDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes this whole fragment, not just the confirmation prompt.
                dismiss();
            }
        });
        confirmDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onProductReceived(boolean success, String msg, ABaseModel data) {
        // This expects sendVerifyCode to have shown the loading dialog. Both dialogs close before
        // the listener is told.
        progressDialog.dismiss();
        dismiss();
        if (resultListener != null) {
            resultListener.onResult(data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smsController = new SmsController();

        // showDialog comes from the arguments. When it is false, confirmation is skipped and the
        // request starts immediately.
        if (showDialog) {
            showSmsConfirmDialog();
        } else {
            sendVerifyCode();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.goBallDialog);
        Bundle args = getArguments();
        if (args != null) {
            productId = args.getString(KEY_PRODUCT_ID);
            league = args.getString(KEY_LEAGUE);
            smsType = args.getString(KEY_SMS_TYPE);
            showDialog = args.getBoolean(KEY_SHOW_DIALOG);
            // Missing content defaults to empty, which the confirmation prompt treats as a request
            // for its built-in message.
            content = args.getString(KEY_CONTENT,"");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_set_sms_dialog, container, false);
        progressDialog = new LoadingDialog2(getActivity());
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    public void sendVerifyCode() {
        progressDialog.show();

        // This fragment is passed as the callback, so the result comes back through
        // onProductReceived.
        smsController.receiveProduct(getActivity(), this, productId, smsType);
    }

    public static SetSMSDialog newInstance(boolean show, String productId, String league, String smsType) {
        // Empty content makes the confirmation prompt use its built-in message.
        return newInstanceWithContent(show, productId, league, smsType, "");
    }

    public static SetSMSDialog newInstanceWithContent(boolean show, String productId, String league, String smsType, String content) {
        SetSMSDialog dialog = new SetSMSDialog();

        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_ID, productId);
        args.putString(KEY_LEAGUE, league);
        args.putString(KEY_SMS_TYPE, smsType);
        args.putBoolean(KEY_SHOW_DIALOG, show);
        args.putString(KEY_CONTENT, content);
        dialog.setArguments(args);

        return dialog;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onCodeSent(boolean success, String msg, Update data) {
        if (success) {
            // Only a success with code 1 shows the fixed confirmation toast, and any other code
            // shows the server's message. A failure shows nothing.
            if (data.getCode() == 1) {
                ToastUtil.show(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show(getActivity(), data.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onMobileUpdated(boolean success, String msg, UpdateUser data) {
        if (success && data != null) {
            // On code 0 with status "1", the session user's mobile is set from the mobile field
            // and the product request is sent again.
            if (data.getCode() == 0 && "1".equals(data.getStatus())) {
                System.out.println("data=" + data.toString());
                UserSession.currentUser.setMobile(mobile);
                ToastHelper.getInstance(getActivity()).show(data.getMsg());
                sendVerifyCode();
            }
        }
    }

    /**
     * Set through setResultListener. It may be absent, in which case results are dropped after the
     * dialogs close.
     */
    public interface ResultListener {
        void onResult(ABaseModel response);
    }
}
