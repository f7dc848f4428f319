/*
 * Binds seven view fields of a QuestionActivity and sends clicks on four layouts to its OnClick
 * method. The constructor looks up each view as required and typed. The repay layout both fills a
 * field and takes clicks; the other three click sources are kept only in private fields here.
 * Every click goes through a DebouncingOnClickListener that calls target.OnClick. unbind nulls the
 * activity's fields, removes all four click listeners and throws if called a second time.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    /**
     * These four views are kept only so that unbind can detach the click listeners set on them.
     */
    private View repayView;
    private View listenView;
    private View askView;
    private View attentionView;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // The repay layout is fetched once as a plain view and then cast, so the same view fills
        // mRepay and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.rl_repay, "field 'mRepay' and method 'OnClick'");
        target.mRepay = Utils.castView(view, R.id.rl_repay, "field 'mRepay'", RelativeLayout.class);
        repayView = view;
        // The debouncing wrapper drops a repeat click that follows another before it has been
        // handled, so a quick double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mUserInfo'", TextView.class);
        target.mQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'mQuestionName'", TextView.class);
        target.mQuestionHaerd = Utils.findRequiredViewAsType(source, R.id.question_haerd, "field 'mQuestionHaerd'", CircleImageView.class);
        target.mQuestionMoney = Utils.findRequiredViewAsType(source, R.id.tv_question_money, "field 'mQuestionMoney'", TextView.class);
        target.mQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mQuestionCount'", TextView.class);
        target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mAnswerCount'", TextView.class);
        // Listen, ask and attention have no field on the activity; only their views are held here.
        view = Utils.findRequiredView(source, R.id.rl_listen, "method 'OnClick'");
        listenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ask, "method 'OnClick'");
        askView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_attention, "method 'OnClick'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRepay = null;
        target.mUserInfo = null;
        target.mQuestionName = null;
        target.mQuestionHaerd = null;
        target.mQuestionMoney = null;
        target.mQuestionCount = null;
        target.mAnswerCount = null;

        // Removing the listeners drops the references to the activity that the listeners hold
        // through the captured target.
        repayView.setOnClickListener(null);
        repayView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        askView.setOnClickListener(null);
        askView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
    }
}
