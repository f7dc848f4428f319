/*
 * Fills the eight view fields of a MyquestionActivity from its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the activity must already have
 * set its content view. Each lookup is required and typed, so a missing id or a view of another
 * class fails in the constructor rather than later. unbind nulls the same fields and can run once;
 * a second call throws.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyquestionActivity_ViewBinding implements Unbinder {
    private MyquestionActivity target;

    @UiThread
    public MyquestionActivity_ViewBinding(MyquestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyquestionActivity_ViewBinding(MyquestionActivity target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which binding broke.
        target.question_tab_layout = Utils.findRequiredViewAsType(source, R.id.question_tab_layout, "field 'question_tab_layout'", TabLayout.class);
        target.question_content_pager = Utils.findRequiredViewAsType(source, R.id.question_content_pager, "field 'question_content_pager'", ViewPager.class);
        target.tv_income_withdrawals = Utils.findRequiredViewAsType(source, R.id.tv_income_withdrawals, "field 'tv_income_withdrawals'", TextView.class);
        target.iv_qusestion_icon = Utils.findRequiredViewAsType(source, R.id.iv_qusestion_icon, "field 'iv_qusestion_icon'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_income_number = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tv_income_number'", TextView.class);
        target.mQuestionAppBar = Utils.findRequiredViewAsType(source, R.id.question_appBar, "field 'mQuestionAppBar'", AppBarLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyquestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the exception above.
        this.target = null;

        target.question_tab_layout = null;
        target.question_content_pager = null;
        target.tv_income_withdrawals = null;
        target.iv_qusestion_icon = null;
        target.tv_name = null;
        target.tv_income_number = null;
        target.mQuestionAppBar = null;
        target.mPtrFrameLayout = null;
    }
}
