/*
 * Fills the eleven view fields of MatchGuessAdapter.ViewDataHolder from a row view and clears them
 * again in unbind. ButterKnife.bind, called in the holder's constructor, finds this class from the
 * holder's binary name plus _ViewBinding. Renaming or moving the holder therefore needs this class
 * renamed to match. Each field set here needs a matching @BindView in the holder, and each id must
 * exist in the row layout.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Afterwards it is null, which marks the binding as cleared.
     */
    private MatchGuessAdapter.ViewDataHolder target;

    /**
     * Runs once for each new holder, on the UI thread.
     */
    @UiThread
    public MatchGuessAdapter$ViewDataHolder_ViewBinding(MatchGuessAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view is not of the given type. A layout mismatch therefore shows up when the holder is
        // created rather than later at bind time.
        target.answer1_view = Utils.findRequiredViewAsType(source, R.id.answer1_view, "field 'answer1_view'", FrameLayout.class);
        target.answer2_view = Utils.findRequiredViewAsType(source, R.id.answer2_view, "field 'answer2_view'", FrameLayout.class);
        target.answer1_Image_view = Utils.findRequiredViewAsType(source, R.id.answer1_Image_view, "field 'answer1_Image_view'", ImageView.class);
        target.answer2_Image_view = Utils.findRequiredViewAsType(source, R.id.answer2_Image_view, "field 'answer2_Image_view'", ImageView.class);
        target.count_down_timer_tv = Utils.findRequiredViewAsType(source, R.id.count_down_timer_tv, "field 'count_down_timer_tv'", TextView.class);
        target.guess_question_tv = Utils.findRequiredViewAsType(source, R.id.guess_question_tv, "field 'guess_question_tv'", TextView.class);
        target.answer_count_tv = Utils.findRequiredViewAsType(source, R.id.answer_count_tv, "field 'answer_count_tv'", TextView.class);
        target.answer1_tv = Utils.findRequiredViewAsType(source, R.id.answer1_tv, "field 'answer1_tv'", TextView.class);
        target.answer2_tv = Utils.findRequiredViewAsType(source, R.id.answer2_tv, "field 'answer2_tv'", TextView.class);
        target.answer_state_tv = Utils.findRequiredViewAsType(source, R.id.answer_state_tv, "field 'answer_state_tv'", TextView.class);
        target.guess_state_image = Utils.findRequiredViewAsType(source, R.id.guess_state_image, "field 'guess_state_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.ViewDataHolder target = this.target;
        // Guards against a second unbind, which throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views.
        target.answer1_view = null;
        target.answer2_view = null;
        target.answer1_Image_view = null;
        target.answer2_Image_view = null;
        target.count_down_timer_tv = null;
        target.guess_question_tv = null;
        target.answer_count_tv = null;
        target.answer1_tv = null;
        target.answer2_tv = null;
        target.answer_state_tv = null;
        target.guess_state_image = null;
    }
}
