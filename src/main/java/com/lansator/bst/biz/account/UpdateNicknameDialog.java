/*
 * A dialog that asks for a nickname and hands it to a registered listener. onCreate sets the
 * window style, and onCreateView inflates the layout and binds the text field and both buttons
 * through ButterKnife. onActivityCreated then dims the background and sizes the window. Both
 * buttons end in dismiss(), except when the confirm button is pressed with an empty field: that
 * shows a toast and keeps the dialog open so the user can type.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * 设置昵称对话框
 */

public class UpdateNicknameDialog extends DialogFragment {

    public interface NicknameListener {
        void onNicknameConfirmed(String nickName);
    }

    /**
     * Filled in by UpdateNicknameDialog_ViewBinding when onCreateView calls ButterKnife.bind, so
     * it is null before the view exists.
     */
    @BindView(R2.id.content)
    EditText nicknameEt;

    /**
     * Held only in a plain field, so it is not restored if the fragment is recreated; the caller
     * must set it again after each show.
     */
    private NicknameListener listener;

    public void setListener(NicknameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, when the fragment's dialog and window already exist, so
        // getDialog() can be used in applyWindowLayout.
        applyWindowLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_nickname, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R2.id.positive, R2.id.negative})
    public void onViewClicked(View view) {
        // Validation happens only when a listener is set; with no listener, the confirm button
        // acts like the negative one and just dismisses.
        if (view.getId() == R.id.positive && listener != null) {
            String nickname = nicknameEt.getText().toString();
            // Returning here skips dismiss(), so an empty nickname is never delivered and the
            // dialog stays up.
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.getInstance(getContext()).show("请输入昵称");
                return;
            }
            listener.onNicknameConfirmed(nickname);
        }
        dismiss();
    }

    public void applyWindowLayout() {
        // The window can be null, for example if the fragment does not show as a dialog, so the
        // layout changes are skipped in that case.
        if(getDialog().getWindow()==null){
            return;
        }
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added below.
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        // A tap outside cancels the dialog directly, without going through onViewClicked, so the
        // listener gets no call.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width is 85% of the screen, e.g. 1080px gives 918px.
        int widthPx = (int) (ViewSizeUtil.getScreenWidth(getContext()) * 0.85f);

        getDialog().getWindow().setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
    }




}
