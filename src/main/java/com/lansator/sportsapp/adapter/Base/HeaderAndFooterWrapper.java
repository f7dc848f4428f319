/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them, so every inner position is shifted by the header count. Each header or footer view is
 * stored in a sparse array under its own view-type key. getItemViewType returns that key for
 * header and footer rows, and onCreateViewHolder uses the key to find the stored view; any other
 * type is passed to the inner adapter. Header and footer rows are given the full span in grids.
 * Clicking a header reports to the callback only when clickMode is 1.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.core.ResultCallback;

public class HeaderAndFooterWrapper<T>
		extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Header keys start at 100000 and footer keys at 200000, so the two sets stay apart while
	 * there are fewer than 100000 headers. The inner adapter's view types must avoid both ranges,
	 * or its rows would be taken for headers or footers.
	 */
	private static final int   BASE_ITEM_TYPE_HEADER = 100000;
	private static final int   BASE_ITEM_TYPE_FOOTER = 200000;
	private SparseArrayCompat<View> mHeaderViews     = new SparseArrayCompat<>();
	private SparseArrayCompat<View> mFootViews       = new SparseArrayCompat<>();

	private RecyclerView.Adapter  innerRecyclerAdapter;
	ResultCallback                callback;
	int                           clickMode;

	public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
		this.innerRecyclerAdapter=adapter;
	}

	private int getRealItemCount() {
		return innerRecyclerAdapter.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeaderPosition(position)) {
			// Headers fill positions 0 to headerCount-1, so the position doubles as the index into
			// the sparse array; with two headers, position 1 gives key 100001.
			return mHeaderViews.keyAt(position);
		} else if (isFooterPosition(position)) {
			// Example: 2 headers and 5 inner items put the footers from position 7 on, so position
			// 7 maps to footer index 0 and key 200000.
			return mFootViews.keyAt(position-getHeaderCount()-getRealItemCount());
		}
		// Rows in between belong to the inner adapter, shifted back by the header count.
		return innerRecyclerAdapter.getItemViewType(position-getHeaderCount());
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		SpanSizeHelper.applySpanSize(innerRecyclerAdapter, recyclerView, new SpanSizeHelper.SpanSizeCallback() {
			@Override
			public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
				int viewType = HeaderAndFooterWrapper.this.getItemViewType(position);
				// A header or footer takes the whole row, for example all 3 spans of a 3-column
				// grid. Inner rows keep the grid's previous lookup, or 1 span when there was none.
				if (mHeaderViews.get(viewType) != null) {
					return layoutManager.getSpanCount();
				} else if (mFootViews.get(viewType) != null) {
					return layoutManager.getSpanCount();
				}
				if (oldLookup != null) {
					return oldLookup.getSpanSize(position);
				}
				return 1;
			}
		});

	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		innerRecyclerAdapter.onViewAttachedToWindow(holder);

		// Layout position is used here because the full-span flag must match the row the holder is
		// laid out in.
		int position = holder.getLayoutPosition();

		if (isHeaderPosition(position) || isFooterPosition(position)) {
			SpanSizeHelper.setFullSpan(holder);
		}
	}

	private boolean isHeaderPosition(int pos) {
		return pos < getHeaderCount();
	}

	private boolean isFooterPosition(int position) {
		return position >= getHeaderCount()+getRealItemCount();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (mHeaderViews.get(viewType) != null) {
			ViewHolder holder = ViewHolder.createFromView(parent.getContext(),
					mHeaderViews.get(viewType));
			// Only header holders get this click listener; footer holders are returned without
			// one.
			holder.getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null && HeaderAndFooterWrapper.this.clickMode==1)
					{
						// A header click sends the fixed value 666 and nothing about which header
						// was clicked.
						callback.onResult(666);
					}
				}
			});
			return holder;

		} else if (mFootViews.get(viewType) != null) {
			ViewHolder holder = ViewHolder.createFromView(parent.getContext(),
					mFootViews.get(viewType));

			return holder;
		} else {
			return innerRecyclerAdapter.onCreateViewHolder(parent, viewType);
		}

	}

	public HeaderAndFooterWrapper setCallback(ResultCallback callback) {
		this.callback = callback;
		return this;
	}

	public HeaderAndFooterWrapper setClickMode(int clickMode) {
		this.clickMode = clickMode;
		return this;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Header and footer views are complete as added, so only inner rows are bound, at their
		// shifted position.
		if (isHeaderPosition(position)) {
			return;
		} else if (isFooterPosition(position)) {
			return;
		}
		int pos = position - getHeaderCount();
		innerRecyclerAdapter.onBindViewHolder(holder, pos);
	}

	@Override
	public int getItemCount() {
		return getHeaderCount()+getFooterCount()+getRealItemCount();
	}

	public void addHeaderView(View view) {
		// The key is the next free index above the base, so the third header gets 100002. Order of
		// addition decides display order, since keyAt follows ascending keys.
		mHeaderViews.put(mHeaderViews.size()+BASE_ITEM_TYPE_HEADER, view);

	}

	public void addFooterView(View view) {
		mFootViews.put(mFootViews.size()+BASE_ITEM_TYPE_FOOTER, view);
	}

	public int getFooterCount() {
		return mFootViews.size();
	}

	public int getHeaderCount() {
		return mHeaderViews.size();
	}
}
