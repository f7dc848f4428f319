/*
 * Confirm/cancel tip dialog with a title and content text. show() is the entry point: it packs
 * both texts into arguments and adds the fragment through a transaction that tolerates state loss.
 * onCreate reads the texts back, and onCreateView binds the views and writes the texts into them.
 * Either button dismisses the dialog first and then reports the choice through the listener, if
 * one was set.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class ShowTipsDialog extends BaseDialogFragment {

    public static final String PARAMS_TITLE_KEY = "params_title";
    public static final String PARAMS_CONTENT_KEY = "params_content";
    @BindView(R.id.show_tips_content_tv)
    TextView mContentTv;

    @BindView(R.id.show_tips_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.show_tips_cancel_btn)
    Button mCancelBtn;

    @BindView(R.id.show_tips_title_tv)
    TextView mTitleTv;
    /**
     * Filled from the arguments in onCreate; the defaults apply only before that.
     */
    private String titleText = "";
    private CharSequence contentText = "";
    private View rootView;

    /**
     * Needs the views bound, so it runs after ButterKnife.bind in onCreateView.
     */
    public void bindTexts(){
        mTitleTv.setText(titleText);
        mContentTv.setText(contentText);
    }


    public interface PayTipsListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * A null listener is allowed; the buttons then only dismiss.
     */
    public void setOnTipsActionListener(PayTipsListener listener) {
        this.tipsListener = listener;
    }

    private PayTipsListener tipsListener;

    @OnClick({R.id.show_tips_confirm_btn, R.id.show_tips_cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.show_tips_confirm_btn:
                // Dismisses while allowing state loss, so a click after the host has saved its
                // state does not throw.
                dismissAllowingStateLoss();
                if (tipsListener!=null){
                    tipsListener.onConfirm();
                }
                break;
            case R.id.show_tips_cancel_btn:
                dismissAllowingStateLoss();
                if (tipsListener!=null){
                    tipsListener.onCancel();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOutsideCancelable(false);
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the dialog expects to be created through
        // show(). The title was stored with putSerializable, and getString returns it because the
        // stored object is a String.
        titleText = arguments.getString(PARAMS_TITLE_KEY);
        contentText = arguments.getCharSequence(PARAMS_CONTENT_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window content is set, which is why
        // it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除dialog默认的背景色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_show_tips_dialog,container,false);
        ButterKnife.bind(this,rootView);
        bindTexts();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    public static ShowTipsDialog show(Activity activity, FragmentManager fm, String title, CharSequence tips) {
        // Returns null without showing anything when the activity is missing or finishing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ShowTipsDialog fragment = new ShowTipsDialog();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_TITLE_KEY, title);
        args.putCharSequence(PARAMS_CONTENT_KEY, tips);
        fragment.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        // Added under the tag "dialog" through an explicit transaction. commitAllowingStateLoss
        // lets this run even after the activity has saved its state, but the addition is then not
        // kept on restore.
        ft.add(fragment, "dialog");
        ft.commitAllowingStateLoss();
        return fragment;
    }
}
