/*
 * Dialog fragment that shows a title and a content text with cancel and confirm buttons.
 * newInstance stores both strings in the arguments bundle, onCreate reads them back, onViewCreated
 * writes them into the bound text views, and onActivityCreated sizes and dims the window. Confirm
 * runs the listener set through setPositiveClickListener, if there is one, and then dismisses;
 * cancel only dismisses.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class CooperationDialog extends DialogFragment {
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * -------------- 数据 ---------------
     */
    private String title;
    private String content;

    /**
     * Passing the strings through arguments lets them survive the system recreating the fragment.
     */
    public static CooperationDialog newInstance(String title, String content) {
        CooperationDialog dialog = new CooperationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(CONTENT_KEY, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all window styling when the dialog has no window.
        if (getDialog().getWindow() == null) return;

        //设置dialog透明度
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // 0.4 on the 0-to-1 dim scale darkens what lies behind the dialog.
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        //点击外部可隐藏
        getDialog().setCanceledOnTouchOutside(true);
        // 背景变暗
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //宽度为屏幕88%
        int width = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.negative_tv, R.id.positive_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.negative_tv) {
            dismiss();

        } else if (i == R.id.positive_tv) {
            // The listener runs before dismiss; without one, confirm closes the dialog just as
            // cancel does.
            if (positiveClickListener != null) {
                positiveClickListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

        //获取传递过来的信息
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves the field null, which onViewCreated then shows as
            // empty text.
            title = bundle.getString(TITLE_KEY);
            content = bundle.getString(CONTENT_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cooperation_bussiness, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TextUtils.isEmpty covers both null and the empty string, so the text view is never given
        // null.
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * -------------- 监听 ---------------
     */
    private View.OnClickListener positiveClickListener;

    /**
     * The listener is kept only in memory, not in the arguments, so after the system recreates the
     * fragment it is null until set again.
     */
    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

}
