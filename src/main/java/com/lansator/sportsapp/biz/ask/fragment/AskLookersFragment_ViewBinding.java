/*
 * A ButterKnife view binder for AskLookersFragment: the constructor looks up six views in the
 * inflated layout by id and assigns them to the fragment's fields. unbind nulls those fields and
 * its own fragment reference, so a second call to unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class AskLookersFragment_ViewBinding implements Unbinder {
	private AskLookersFragment fragment;

	@UiThread
	public AskLookersFragment_ViewBinding(AskLookersFragment fragment, View source) {
		this.fragment = fragment;

		// A missing id or a wrong view type makes ButterKnife throw, and the quoted description
		// names the field in that error.
		fragment.mExpertTv = Utils.findRequiredViewAsType(source, R.id.ask_lookers_expert_tv, "field 'mExpertTv'", TextView.class);
		fragment.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_lookers_type_tv, "field 'mTypeTv'", TextView.class);
		fragment.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.ask_lookers_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
		fragment.mFilterDivider = Utils.findRequiredView(source, R.id.ask_lookers_filter_divider, "field 'mFilterDivider'");
		fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_lookers_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		fragment.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ask_lookers_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		AskLookersFragment fragment = this.fragment;
		if (fragment == null){
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared first, so the check above catches any later call to unbind.
		this.fragment = null;

		fragment.mExpertTv = null;
		fragment.mTypeTv = null;
		fragment.mCategoryLayout = null;
		fragment.mFilterDivider = null;
		fragment.mRecyclerView = null;
		fragment.mPtrLayout = null;
	}
}
