/*
 * Dialog fragment that shows a question-submitted success message with one button that closes it.
 * show adds it to the given manager by a transaction, onCreate turns off full-screen mode, and
 * onCreateView strips the title and background, inflates the layout and wires the button.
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * <p>类描叙：约问 成功提示弹窗</p>
 */
public class QuestionTipSuccessDialog extends BaseDialogFragment {

    public static void show(Activity activity, FragmentManager manager) {
        // Nothing is shown when the activity is null or finishing, since a transaction for a dying
        // activity would be useless.
        if (activity != null && !activity.isFinishing()) {
            QuestionTipSuccessDialog dialog = new QuestionTipSuccessDialog();
            FragmentTransaction t = manager.beginTransaction();
            t.add(dialog, "sss");
            // commitAllowingStateLoss lets show run after the activity's state is saved without
            // throwing; the dialog may then be lost on restore.
            t.commitAllowingStateLoss();
        }
    }

    private View rootView;

    public QuestionTipSuccessDialog() {
        //Required Empty constructor
    }

    /**
     * rootView must already be inflated, so this is called only from onCreateView after the
     * inflate.
     */
    public void initButton() {
        rootView.findViewById(R.id.question_tips_success_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is removed and the window made transparent, so only the inflated layout's own
        // background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //  去除dialog 背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_question_tip_success, container, false);

        initButton();
        return rootView;
    }

}
