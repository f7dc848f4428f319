/*
 * Binds the detail screen's views to fields of a BuyTogetherDetailsActivity and sends clicks on
 * eleven of them to the activity's single OnClick method. The constructor finds each view by id
 * under a root view. It assigns the typed fields on the target and keeps each clickable view in a
 * private field of its own. unbind reverses this: it nulls every target field, removes each
 * listener and drops the private references. It may run only once per binding.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class BuyTogetherDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private BuyTogetherDetailsActivity target;

    /**
     * Clickable views are held here, apart from the target's fields, so unbind can remove their
     * listeners; less, add, joint buy and detail have no target field at all, so this is the only
     * reference to them.
     */
    private View magnificationView;
    private View magnificationTwoView;
    private View magnificationThreeView;
    private View magnificationFourView;
    private View betView;
    private View shopNameView;
    private View orderPicView;
    private View lessView;
    private View addView;
    private View jointBuyView;
    private View detailView;

    @UiThread
    public BuyTogetherDetailsActivity_ViewBinding(BuyTogetherDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyTogetherDetailsActivity_ViewBinding(final BuyTogetherDetailsActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.buy_tool_bar, "field 'mToolBar'", Toolbar.class);
        View view;
        // Clickable views are found once and then cast, because the same View instance is stored
        // in the target field, kept in a private field and given a listener.
        view = Utils.findRequiredView(source, R.id.magnification_tv, "field 'magnification_tv' and method 'OnClick'");
        target.magnification_tv = Utils.castView(view, R.id.magnification_tv, "field 'magnification_tv'", TextView.class);
        magnificationView = view;
        // Every listener in this constructor calls the same target.OnClick(v), so the activity
        // must tell the views apart by the id of v; the debouncing base class filters out rapid
        // repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_two_tv, "field 'magnification_two_tv' and method 'OnClick'");
        target.magnification_two_tv = Utils.castView(view, R.id.magnification_two_tv, "field 'magnification_two_tv'", TextView.class);
        magnificationTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_three_tv, "field 'magnification_three_tv' and method 'OnClick'");
        target.magnification_three_tv = Utils.castView(view, R.id.magnification_three_tv, "field 'magnification_three_tv'", TextView.class);
        magnificationThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_four_tv, "field 'magnification_four_tv' and method 'OnClick'");
        target.magnification_four_tv = Utils.castView(view, R.id.magnification_four_tv, "field 'magnification_four_tv'", TextView.class);
        magnificationFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.expert_head = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expert_head'", CircleImageView.class);
        // The field name and the id differ here: expert_name is bound to buy_name_tv.
        target.expert_name = Utils.findRequiredViewAsType(source, R.id.buy_name_tv, "field 'expert_name'", TextView.class);
        target.expert_record = Utils.findRequiredViewAsType(source, R.id.expert_record, "field 'expert_record'", TextView.class);
        target.expert_bonus = Utils.findRequiredViewAsType(source, R.id.expert_bonus, "field 'expert_bonus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bet_tv, "field 'bet_tv' and method 'OnClick'");
        target.bet_tv = Utils.castView(view, R.id.bet_tv, "field 'bet_tv'", TextView.class);
        betView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.bet_time = Utils.findRequiredViewAsType(source, R.id.bet_time, "field 'bet_time'", TextView.class);
        target.all_number_tv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'all_number_tv'", TextView.class);
        target.update_number_tv = Utils.findRequiredViewAsType(source, R.id.update_number_tv, "field 'update_number_tv'", TextView.class);
        target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
        target.strategy_tv = Utils.findRequiredViewAsType(source, R.id.strategy_tv, "field 'strategy_tv'", TextView.class);
        target.min_guarantee = Utils.findRequiredViewAsType(source, R.id.min_guarantee, "field 'min_guarantee'", TextView.class);
        target.return_rate_tv = Utils.findRequiredViewAsType(source, R.id.return_rate_tv, "field 'return_rate_tv'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.persons = Utils.findRequiredViewAsType(source, R.id.persons, "field 'persons'", TextView.class);
        // averageTv is bound to the id average, not averageTv.
        target.averageTv = Utils.findRequiredViewAsType(source, R.id.average, "field 'averageTv'", TextView.class);
        target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
        target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
        target.scheme_id = Utils.findRequiredViewAsType(source, R.id.scheme_id, "field 'scheme_id'", TextView.class);
        target.royalty_rate = Utils.findRequiredViewAsType(source, R.id.royalty_rate, "field 'royalty_rate'", TextView.class);
        target.min_guarantee_tv = Utils.findRequiredViewAsType(source, R.id.min_guarantee_tv, "field 'min_guarantee_tv'", TextView.class);
        target.buy_deadline = Utils.findRequiredViewAsType(source, R.id.buy_deadline, "field 'buy_deadline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_name, "field 'shop_name' and method 'OnClick'");
        target.shop_name = Utils.castView(view, R.id.shop_name, "field 'shop_name'", TextView.class);
        shopNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.persons_tv = Utils.findRequiredViewAsType(source, R.id.persons_tv, "field 'persons_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.deadline_tv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadline_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_pic, "field 'order_pic' and method 'OnClick'");
        target.order_pic = Utils.castView(view, R.id.order_pic, "field 'order_pic'", ImageView.class);
        orderPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // mBugView is bound to the id bug_view.
        target.mBugView = Utils.findRequiredViewAsType(source, R.id.bug_view, "field 'mBugView'", LinearLayout.class);
        target.scheme_num = Utils.findRequiredViewAsType(source, R.id.scheme_num, "field 'scheme_num'", TextView.class);
        target.lottery_view = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'lottery_view'", LinearLayout.class);
        // multipleStatusView is bound to the id multiple_detail_view.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_detail_view, "field 'multipleStatusView'", MultipleStatusView.class);
        // From here on, the views only get a listener; the target gets no field for them, so the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.less_tv, "method 'OnClick'");
        lessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tv, "method 'OnClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.joint_buy_tv, "method 'OnClick'");
        jointBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_tv, "method 'OnClick'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before the check, so the rest of the method works on that
        // local after the field is cleared.
        BuyTogetherDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binding as cleared, so any later unbind call throws
        // instead of releasing views twice.
        this.target = null;

        // Dropping these references lets the views be collected with the layout; after unbind the
        // activity must not read any of these fields.
        target.mToolBar = null;
        target.magnification_tv = null;
        target.magnification_two_tv = null;
        target.magnification_three_tv = null;
        target.magnification_four_tv = null;
        target.expert_head = null;
        target.expert_name = null;
        target.expert_record = null;
        target.expert_bonus = null;
        target.bet_tv = null;
        target.bet_time = null;
        target.all_number_tv = null;
        target.update_number_tv = null;
        target.type_name = null;
        target.strategy_tv = null;
        target.min_guarantee = null;
        target.return_rate_tv = null;
        target.amount = null;
        target.persons = null;
        target.averageTv = null;
        target.left_tv = null;
        target.amount_tv = null;
        target.scheme_id = null;
        target.royalty_rate = null;
        target.min_guarantee_tv = null;
        target.buy_deadline = null;
        target.shop_name = null;
        target.status = null;
        target.persons_tv = null;
        target.status_tv = null;
        target.deadline_tv = null;
        target.order_pic = null;
        target.mBugView = null;
        target.scheme_num = null;
        target.lottery_view = null;
        target.multipleStatusView = null;

        // The anonymous listeners capture the activity, so each one is removed before its view
        // reference is dropped; otherwise a view that outlives the binding would keep the activity
        // reachable.
        magnificationView.setOnClickListener(null);
        magnificationView = null;
        magnificationTwoView.setOnClickListener(null);
        magnificationTwoView = null;
        magnificationThreeView.setOnClickListener(null);
        magnificationThreeView = null;
        magnificationFourView.setOnClickListener(null);
        magnificationFourView = null;
        betView.setOnClickListener(null);
        betView = null;
        shopNameView.setOnClickListener(null);
        shopNameView = null;
        orderPicView.setOnClickListener(null);
        orderPicView = null;
        lessView.setOnClickListener(null);
        lessView = null;
        addView.setOnClickListener(null);
        addView = null;
        jointBuyView.setOnClickListener(null);
        jointBuyView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
