/*
 * A list adapter without paging that holds one DkActTypeChildItemDelegate. The click listener and
 * fragment manager are handed to that delegate in the constructor, and setTypes replaces the whole
 * list.
 */
package com.lansator.bst.biz.dk.activityList.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTypeChildItemDelegate;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

/**
 * The grid of activity types; taps on types that need an account ask for login first.
 */
public class DkActTypeAdapter extends LoadMoreDelegationAdapter {

    public DkActTypeAdapter(Context context, DkActTypeChildItemDelegate.OnTypeClickListener clickListener, FragmentManager fragmentManager) {
        // false and null: no load-more footer and no listener for it.
        super(false, null);
        DkActTypeChildItemDelegate delegate = new DkActTypeChildItemDelegate(context, true, fragmentManager);
        delegate.setClickListener(clickListener);
        delegatesManager.addDelegate(delegate);
    }

    public void setTypes(List<DkActivity.TypeBean> types) {
        // Replaces the current types rather than appending to them.
        setItems(types);
    }
}
