/*
 * Shows one of three dialog layouts inside the add_view container, chosen by the type argument: a
 * pack-win price prompt, a purchase-success note with the masked phone number, or a phone-change
 * form. newInstance stores price and type as arguments, onCreate reads them back, onCreateView
 * inflates the frame and binds add_view, and onActivityCreated inflates the chosen layout into it.
 * In the phone form, onClick works with PayPointPresenterImpl, which gets this fragment as its
 * view, to request a verification code and submit the new number, showing a LoadingDialog2 while a
 * request runs.
 */
package com.lansator.bst.biz.product.win;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ToastHelper;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;

/**
 * 打包赢 价格点击 提示对话框
 */
public class PayPointFragment extends AppCompatDialogFragment implements View.OnClickListener, PayPointContract.PayPointView,LoadingView {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String KEY_PRICE = "price";
    public static final String KEY_TYPE = "type";

    /**
     * These values select the layout in onActivityCreated; with no arguments type stays 0, which
     * is the pack-win prompt.
     */
    public static final int TYPE_PACK_WIN = 0;//点击，打包赢的样式
    public static final int TYPE_BUY_SUCCESS = 1;//购买成功的样式
    public static final int TYPE_EDIT_PHONE = 2;// 编辑手机号的样式
    /**
     * Price text shown with a V suffix in the pack-win prompt.
     */
    String price;

    @BindView(R.id.add_view)
    LinearLayout add_view;

    /**
     * Notified only by the determine button, just before the dialog closes.
     */
    ResultCallback<View> clickListener;

    int type;

    /**
     * Created only for TYPE_EDIT_PHONE; the code and submit buttons that use it exist only in that
     * layout.
     */
    PayPointPresenterImpl presenter;

    /**
     * Assigned only when the phone-change layout is inflated.
     */
    EditText phoneEdit, codeEdit;
    TextView obtainCodeText;
    /**
     * Created in onCreateView; the null checks cover calls made before that.
     */
    private LoadingDialog2 loadingDialog;

    public PayPointFragment() {
        // Required empty public constructor
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The presenter is created in onActivityCreated instead of being passed in here.
     */
    @Override
    public void setPresenter(PayPointContract.PayPointPresenter presenter) {

    }

    /**
     * false restores the white style and the prompt text; true switches to the gray style and
     * leaves the text to the countdown ticks.
     */
    @Override
    public void setObtainCodeEnabled(boolean enabled) {
        if (!enabled){
            obtainCodeText.setBackgroundResource(R.drawable.shape_white_bg);
            obtainCodeText.setTextColor(getResources().getColor(R.color.main_color));
            obtainCodeText.setText("获取验证码");
        }else {
            obtainCodeText.setBackgroundResource(R.drawable.gray_solid);
            obtainCodeText.setTextColor(getResources().getColor(R.color.black));

        }
    }

    @Override
    public void setCountdownText(String text) {
        obtainCodeText.setText(text);
    }

    /**
     * Runs after onCreateView, so add_view is already bound; clearing it first means only the
     * layout for the current type is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        add_view.removeAllViews();
        switch (type){
            case TYPE_PACK_WIN:
                View view = View.inflate(getActivity(), R.layout.pack_win_prompt_dailog, null);
                view.findViewById(R.id.determine).setOnClickListener(this);
                view.findViewById(R.id.prompt_close).setOnClickListener(this);
                ((TextView) view.findViewById(R.id.price_tv)).setText(price+"V");
                add_view.addView(view);
                break;
            case TYPE_BUY_SUCCESS:
                View success_view = View.inflate(getActivity(), R.layout.buy_success_dialog, null);
                ((TextView) success_view.findViewById(R.id.phone_view)).setText(UserSession.currentUser.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                success_view.findViewById(R.id.success_close).setOnClickListener(this);
                add_view.addView(success_view);
                break;
            case TYPE_EDIT_PHONE:
                // The presenter gets this fragment as its view, so its countdown writes to
                // obtainCodeText, which is assigned below before any click can start it.
                presenter=new PayPointPresenterImpl(this,getActivity());
                View edit_phone_dialog  = View.inflate(getActivity(), R.layout.edit_phone_dialog, null);
                phoneEdit= (EditText) edit_phone_dialog.findViewById(R.id.et_phone);
                codeEdit= (EditText) edit_phone_dialog.findViewById(R.id.et_code);
                obtainCodeText = (TextView) edit_phone_dialog.findViewById(R.id.tv_obtain_code);
                edit_phone_dialog.findViewById(R.id.tv_obtain_code).setOnClickListener(this);
                edit_phone_dialog.findViewById(R.id.coler_tv).setOnClickListener(this);
                edit_phone_dialog.findViewById(R.id.edit_phone_determine).setOnClickListener(this);
                add_view.addView(edit_phone_dialog);
                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View v) {
        // The close buttons of all three layouts just dismiss the dialog.
        switch (v.getId()){
            case R.id.success_close:
            case R.id.prompt_close:
            case R.id.coler_tv:
                dismiss();
                break;
            case R.id.determine:
                // clickListener is optional; the dialog closes whether or not one was set.
                if (clickListener != null) {
                    clickListener.onResult(v);
                }
                dismiss();
                break;
            case R.id.tv_obtain_code:
            // The number is checked here and again in the presenter; an invalid number gets a
            // toast and no loading dialog.
            if(AbStrUtil.isEmpty(phoneEdit.getText().toString().trim())||!AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())){
                ToastUtil.getInstance(getActivity()).showToast("请输入正确的手机号码");
                return;
            }
                showLoading();
                presenter.requestVerifyCode(phoneEdit.getText().toString().trim(), new ResponseCallback<Update>() {
                    @Override
                    public void onResult(ApiResponse<Update> response) {
                       dismissLoading();
                        // On error the whole dialog closes; on success it stays open so the code
                        // can be typed in.
                        if (response.hasError()){
                            dismiss();
                            ToastHelper.show(getActivity(), "请求错误", Toast.LENGTH_SHORT);
                        }else {
                            ToastHelper.show(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                        }

                    }
                });

                break;

            case R.id.edit_phone_determine:
                // Loading is shown only when both fields are filled, matching the presenter, which
                // sends nothing when either is empty.
                if (!AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) && !AbStrUtil.isEmpty(codeEdit.getText().toString().trim())) {
                    showLoading();
                }
                presenter.submitPhone(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), new AbStringHttpResponseListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        // Status 1 in the parsed LoginResult counts as success; if parsing fails,
                        // model is null and the failure toast is shown.
                        ABaseModel model = (LoginResult) JsonHelper.parseObjectQuietly(content, LoginResult.class);
                        if (model != null && model.getStatus() == 1) {
                            // Posts LoginEvent(true) to the default EventBus for its subscribers.
                            EventBus.getDefault().post(new LoginEvent(true));
                            ToastHelper.show(getActivity(), R.string.changeUserInfoSuccess, Toast.LENGTH_SHORT);
                            return;
                        }
                        ToastHelper.show(getActivity(), "修改资料失败", Toast.LENGTH_SHORT);
                    }
                });
                break;
            default:
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.goBallDialog);

        // Without arguments, price stays null and type stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            price = bundle.getString(KEY_PRICE);
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame only holds add_view; the content is added later in onActivityCreated.
        View v = inflater.inflate(R.layout.fragment_pay_point, container, false);

        loadingDialog = new LoadingDialog2(getActivity());
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Must be set before the determine button is tapped, since it is the only button that uses it.
     */
    public void setClickListener(ResultCallback<View> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeping the values in arguments instead of fields lets onCreate read them back when the
     * fragment is recreated.
     */
    public static PayPointFragment newInstance(String price,int type) {
        PayPointFragment fragment = new PayPointFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRICE, price);
        args.putInt(KEY_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }


}
