/*
 * Looks up TestWebActivity's four views under a root view, stores them in its fields, and clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as the root,
 * so it finds the views only after setContentView has installed the layout.
 */
package com.lansator.sportsapp.biz.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TestWebActivity_ViewBinding implements Unbinder {
    private TestWebActivity target;

    @UiThread
    public TestWebActivity_ViewBinding(TestWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestWebActivity_ViewBinding(TestWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field name in the message if the id is absent or
        // the view has a different type, so the layout and the fields must stay in step.
        target.mTestWebEdt = Utils.findRequiredViewAsType(source, R.id.test_web_edt, "field 'mTestWebEdt'", EditText.class);
        target.mTestWebBtn = Utils.findRequiredViewAsType(source, R.id.test_web_btn, "field 'mTestWebBtn'", Button.class);
        target.mTestBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'mTestBtn'", Button.class);
        target.mToWxBtn = Utils.findRequiredViewAsType(source, R.id.to_wx_btn, "field 'mToWxBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTestWebEdt = null;
        target.mTestWebBtn = null;
        target.mTestBtn = null;
        target.mToWxBtn = null;
    }
}
