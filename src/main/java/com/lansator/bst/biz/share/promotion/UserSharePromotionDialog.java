/*
 * A dialog fragment that shows one of three panels, chosen by a type argument: invitation-code
 * entry, rule text, or a success message with an amount. newInstance packs the type and the text
 * into the fragment arguments. onCreate sets the style, onCreateView inflates and binds the views,
 * and onActivityCreated sizes the window and reveals the chosen panel. Submitting a non-empty code
 * calls PromotionRepository.verifyCode with this dialog as the callback. A successful result that
 * carries data dismisses the dialog and passes the prize to the listener given through
 * setListener.
 */
package com.lansator.bst.biz.share.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class UserSharePromotionDialog extends DialogFragment implements PromotionCallbacks.VerifyCallback {
    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    private static final String RULE_KEY = "rule";
    private static final String TYPE_KEY = "type";
    /**
     * Type values compared in onActivityCreated; any other value matches no branch, so no panel is
     * made visible there.
     */
    public static final int TYPE_INVITATION = 0;
    public static final int TYPE_SHARE_INFO = 1;
    public static final int TYPE_SUCCESS = 2;

    @BindView(R.id.share_info_view)
    LinearLayout share_info_view;
    @BindView(R.id.invitation_code_view)
    LinearLayout invitation_code_view;

    @BindView(R.id.context_tv)
    TextView context_tv;
    @BindView(R.id.invitation_code_edit)
    EditText invitation_code_edit;
    @BindView(R.id.share_code_success)
    LinearLayout share_code_success;
    @BindView(R.id.success_info)
    TextView success_info;
    /**
     * Holds the rule text for TYPE_SHARE_INFO, or the amount string inserted into the success
     * sentence for TYPE_SUCCESS.
     */
    private String ruleText;
    int dialogType;
    PrizeCallback listener;
    /**
     * Created in onActivityCreated only after the arguments check, so it stays null when no
     * arguments were set.
     */
    PromotionRepository presenter;

    /**
     * Stores both values in the arguments Bundle so they are available when onActivityCreated
     * runs; for example newInstance(TYPE_SUCCESS, "5") shows the success panel with the amount 5.
     */
    public static UserSharePromotionDialog newInstance(int type, String rule) {
        UserSharePromotionDialog dialog = new UserSharePromotionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(RULE_KEY, rule);
        bundle.putInt(TYPE_KEY, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns early when the dialog has no window; otherwise removes the background and padding
     * and sets the width to 70% of the app screen width, e.g. 1080 px gives (int) 756.0 = 756 px,
     * with the height following the content.
     */
    private void setupWindow() {
        if (getDialog().getWindow() == null) {
            return;
        }

        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.7F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    /**
     * Both close ids simply dismiss; the submit id sends the code only when the field is
     * non-empty, and empty input is ignored without feedback.
     */
    @OnClick({R.id.coles_tv, R.id.post_code_tv, R.id.tip_coles_tv})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.post_code_tv) {
            if (!TextUtils.isEmpty(invitation_code_edit.getText().toString()))
                presenter.verifyCode(getActivity(), invitation_code_edit.getText().toString(), this);
        } else if (id == R.id.coles_tv) {
            dismiss();
        } else if (id == R.id.tip_coles_tv) {
            dismiss();
        }

    }

    public void setListener(PrizeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window setup runs before the argument check, so the sizing applies even when no
        // arguments exist.
        setupWindow();
        Bundle args = getArguments();
        if (args == null) return;
        presenter = new PromotionRepository();
        int type = args.getInt(TYPE_KEY);
       if (type == TYPE_INVITATION){
           invitation_code_view.setVisibility(View.VISIBLE);
       }else if(type == TYPE_SHARE_INFO) {
           share_info_view.setVisibility(View.VISIBLE);
           ruleText = args.getString(RULE_KEY);
           // Turns literal backslash-n sequences from the rule string into real line breaks, e.g.
           // "a\\nb" becomes two lines.
           ruleText = ruleText.replace("\\n","\n");
           context_tv.setText(ruleText);
       }else if(type == TYPE_SUCCESS){
           share_code_success.setVisibility(View.VISIBLE);
           ruleText = args.getString(RULE_KEY);
           success_info.setText("你成功领取"+ruleText+"元现金卷！");
       }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailog_user_share_promotion, container, false);
        // Binding fills the @BindView fields and wires the three clickable ids to OnClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onVerifyResult(boolean success, String errMsg, CodeVerifyModel model) {
        if (success){
            if (model == null) {
                return;
            }
            if (model.getData() == null) {
                return;
            }
            if (listener != null)
            {
                dismiss();
                listener.onPrize(model.getData().getPrize());
            }else{
                dismiss();
            }
        }
    }

    public interface PrizeCallback {

        /**
         * 领取奖励回调
         *
         * @param prize 0无奖励
         */
        void onPrize(int prize);
    }
}
