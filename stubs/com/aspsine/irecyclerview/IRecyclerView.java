// Stand-in for aspsine's IRecyclerView: the library is served by no registry; a RecyclerView with a pull-to-refresh header, header/footer containers and a load-more footer around the adapter.
package com.aspsine.irecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class IRecyclerView extends RecyclerView {
    static final int LEADING_ROWS = 2;
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final int TYPE_REFRESH = Integer.MIN_VALUE, TYPE_HEADER = TYPE_REFRESH + 1,
            TYPE_FOOTER = TYPE_REFRESH + 2, TYPE_LOAD_MORE = TYPE_REFRESH + 3;

    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer, footerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View loadMoreFooterView;
    /**
     * Read once from the layout attributes; this stub has no setRefreshEnabled or
     * setLoadMoreEnabled to change them later, as the library does.
     */
    private final boolean refreshEnabled, loadMoreEnabled;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private Adapter iAdapter;
    private boolean refreshing;
    private float lastY = -1;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshEnabled = attrs == null || attrs.getAttributeBooleanValue(NS, "refreshEnabled", true);
        loadMoreEnabled = attrs == null || attrs.getAttributeBooleanValue(NS, "loadMoreEnabled", true);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        headerContainer = newLinearContainer(context);
        footerContainer = newLinearContainer(context);
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int header = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "refreshHeaderLayout", 0);
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, refreshHeaderContainer, true);
        }
        int footer = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "loadMoreFooterLayout", 0);
        if (footer != 0) {
            loadMoreFooterView = LayoutInflater.from(context).inflate(footer, loadMoreFooterContainer, false);
            loadMoreFooterContainer.addView(loadMoreFooterView);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loadMoreEnabled && loadMoreListener != null && !refreshing && iAdapter != null
                        && iAdapter.getItemCount() > 0 && !canScrollVertically(1)) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private static LinearLayout newLinearContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        animateHeaderTo(refreshing ? refreshTriggerHeight() : 0);
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public FrameLayout getRefreshHeaderContainer() {
        return refreshHeaderContainer;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    public void setIAdapter(Adapter adapter) {
        if (getAdapter() instanceof WrapperAdapter) {
            WrapperAdapter old = (WrapperAdapter) getAdapter();
            old.inner.unregisterAdapterDataObserver(old.observer);
        }
        iAdapter = adapter;
        setAdapter(new WrapperAdapter(adapter));
    }

    /** True when the list shows its first row at the top, so a downward pull may start a refresh. */
    public boolean canTriggerRefresh() {
        return !canScrollVertically(-1);
    }

    private int refreshTriggerHeight() {
        View header = refreshHeaderContainer.getChildCount() > 0 ? refreshHeaderContainer.getChildAt(0) : null;
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int min = (int) (64 * getResources().getDisplayMetrics().density);
        return header == null ? min : Math.max(header.getMeasuredHeight(), min);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeaderContainer.getLayoutParams();
        lp.height = Math.max(height, 0);
        refreshHeaderContainer.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height) {
        ValueAnimator animator = ValueAnimator.ofInt(refreshHeaderContainer.getLayoutParams().height, height);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!refreshEnabled || refreshListener == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                int dy = lastY < 0 ? 0 : (int) ((y - lastY) / 2);
                lastY = y;
                int current = refreshHeaderContainer.getLayoutParams().height;
                if (canTriggerRefresh() && (dy > 0 || current > 0)) {
                    setHeaderHeight(current + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (refreshHeaderContainer.getLayoutParams().height >= refreshTriggerHeight()
                        && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    animateHeaderTo(refreshTriggerHeight());
                    refreshListener.onRefresh();
                } else if (refreshHeaderContainer.getLayoutParams().height > 0) {
                    animateHeaderTo(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private static class WrapperViewHolder extends ViewHolder {
        WrapperViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + LEADING_ROWS, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + LEADING_ROWS, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + LEADING_ROWS, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + LEADING_ROWS + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int count = inner.getItemCount();
            if (position == 0) return TYPE_REFRESH;
            if (position == 1) return TYPE_HEADER;
            if (position == count + LEADING_ROWS) return TYPE_FOOTER;
            if (position == count + LEADING_ROWS + 1) return TYPE_LOAD_MORE;
            return inner.getItemViewType(position - LEADING_ROWS);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH:
                    return new WrapperViewHolder(detach(refreshHeaderContainer));
                case TYPE_HEADER:
                    return new WrapperViewHolder(detach(headerContainer));
                case TYPE_FOOTER:
                    return new WrapperViewHolder(detach(footerContainer));
                case TYPE_LOAD_MORE:
                    return new WrapperViewHolder(detach(loadMoreFooterContainer));
            }
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            if (holder instanceof IViewHolder) {
                ((IViewHolder) holder).wrapped = true;
            }
            return holder;
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof WrapperViewHolder)) {
                inner.onBindViewHolder(holder, position - LEADING_ROWS, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof WrapperViewHolder)) {
                inner.onBindViewHolder(holder, position - LEADING_ROWS);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) <= TYPE_LOAD_MORE ? grid.getSpanCount()
                                : lookup.getSpanSize(position - LEADING_ROWS);
                    }
                });
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }
}
