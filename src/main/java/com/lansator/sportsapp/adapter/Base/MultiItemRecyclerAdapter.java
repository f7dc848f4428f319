/*
 * Extends CommonRecyclerAdapter so that each row picks its own layout from an ItemTypeProvider.
 * The provider maps a position and its item to a view type, then maps that view type to a layout
 * id.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiItemRecyclerAdapter<T> extends CommonRecyclerAdapter<T>
{
	protected ItemTypeProvider<T> typeSupport;

	public MultiItemRecyclerAdapter(Context context, List<T> members, ItemTypeProvider<T> typeSupport)
	{
		// -1 stands in for the single layout, since layouts come from the provider per view type.
		super(context, -1, members);
		this.typeSupport = typeSupport;

		// A null provider is rejected at construction, so the null checks below never take their
		// fallback branch.
		if (this.typeSupport==null) throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
	}

	@Override
	public int getItemViewType(int position)
	{
		if (typeSupport!=null)
			return typeSupport.getItemViewType(position, items.get(position));

		return super.getItemViewType(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (typeSupport==null) return super.onCreateViewHolder(parent, viewType);
		int layoutId = typeSupport.getLayoutId(viewType);
		// The holder is inflated from the provider's layout, then gets the inherited click
		// listeners.
		ViewHolder holder = ViewHolder.create(context,null,parent,layoutId,-1);
		bindItemListeners(parent, holder, viewType);
		return holder;
	}
}
