/*
 * Binds ExpertQuestionListActivity's recycler view, root layout and back-icon click, and clears
 * them on unbind. Both views are looked up under one root, and the back listener forwards the
 * click to the activity's onClick.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class ExpertQuestionListActivity_ViewBinding implements Unbinder
{
    private ExpertQuestionListActivity target;

    private View backIvView;

    @UiThread
    public ExpertQuestionListActivity_ViewBinding(ExpertQuestionListActivity target)
    {
        // The decor view is used as root so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertQuestionListActivity_ViewBinding(final ExpertQuestionListActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws if either view is missing or has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        // Kept so unbind can remove the listener.
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExpertQuestionListActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootLl = null;

        // Listener removed so the back view no longer refers to the activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
