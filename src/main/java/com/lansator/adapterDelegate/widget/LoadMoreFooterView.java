/*
 * A footer view that shows one of three children (loading, error, end text), or none, according to
 * a LoadState. The constructor inflates the children, applies optional text and color attributes,
 * wires error clicks to the retry listener and starts in GONE. Callers move it through setStatus
 * or applyState. canLoadMore reports whether a new load may start, and LoadMoreDelegate checks it
 * before each request.
 */
package com.lansator.adapterDelegate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.commonlib.R;

/**
 * 加载更多footer
 */
public class LoadMoreFooterView extends FrameLayout {
    private View loadingView;
    private TextView errorView, theEndView;

    //使用状态GONE标示初始状态
    private LoadState status;
    private OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attach set to true puts the layout's children directly under this
        // FrameLayout, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_delegate_load_more, this, true);
        loadingView = findViewById(R.id.loadingView);
        // The loading text lies inside loadingView, so it is looked up there rather than on the
        // footer.
        TextView loadingText =loadingView.findViewById( R.id.text);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);

        //初始化默认文字属性
        TypedArray t = null;
        try {
            t = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreFooterView);
            String loadingText1 = t.getString(R.styleable.LoadMoreFooterView_fv_loading_text);
            String errorText = t.getString(R.styleable.LoadMoreFooterView_fv_error_text);
            String endText = t.getString(R.styleable.LoadMoreFooterView_fv_end_text);
            // -1 stands for no color attribute given; only a set resource id recolors all three
            // texts.
            int lfColor = t.getResourceId(R.styleable.LoadMoreFooterView_fv_lf_color, -1);

            // A missing or empty attribute text keeps the layout's own text.
            if (!TextUtils.isEmpty(loadingText1)) {
                loadingText.setText(loadingText1);
            }
            if (!TextUtils.isEmpty(errorText)) {
                errorView.setText(errorText);
            }

            if (!TextUtils.isEmpty(endText)) {
                theEndView.setText(endText);
            }

            if (lfColor != -1) {
                int color = getResources().getColor(lfColor);
                loadingText.setTextColor(color);
                errorView.setTextColor(color);
                theEndView.setTextColor(color);
            }

        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            if (t != null) t.recycle();
        }

        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });

        // Starting in GONE makes canLoadMore true at once, so the first scroll to the end can
        // load.
        this.setStatus(LoadState.GONE);
    }

    /**
     * 判断当前是否可加载
     */
    public boolean canLoadMore() {
        // LOADING blocks a second request while one is running, and THE_END blocks all further
        // requests; ERROR allows a new try.
        return this.status == LoadState.GONE || this.status == LoadState.ERROR;
    }

    /**
     * Error takes priority over canLoadMore: (true, true) gives ERROR, (true, false) gives GONE,
     * and (false, false) gives THE_END. A null view is ignored.
     */
    public static void applyState(LoadMoreFooterView view, boolean canLoadMore, boolean hasError) {
        if (hasError) {
            if (view != null)
                view.setStatus(LoadState.ERROR);
        } else if (canLoadMore) {
            if (view != null)
                view.setStatus(LoadState.GONE);
        } else {
            if (view != null)
                view.setStatus(LoadState.THE_END);
        }
    }

    private void updateViews() {
        // Each case sets all three children, so no visibility from an earlier state is left
        // behind.
        switch (this.status) {
            case LOADING:
                this.loadingView.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.GONE);
                this.theEndView.setVisibility(View.GONE);
                break;
            case ERROR:
                this.loadingView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.theEndView.setVisibility(View.GONE);
                break;
            case THE_END:
                this.loadingView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                this.theEndView.setVisibility(View.VISIBLE);
                break;
            case GONE:
                this.loadingView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                this.theEndView.setVisibility(View.GONE);
                break;
        }
    }

    public LoadState getStatus() {
        return status;
    }



    /**
     * 可允许外部自定义重试
     */
    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public void setStatus(LoadState status) {
        // A null state is ignored, so status keeps its last value and is never null after the
        // constructor.
        if (status == null)
            return;

        this.status = status;
        this.updateViews();
    }

    /**
     * Replaces any end text set from attributes.
     */
    public void setTheEndText(CharSequence text) {
        this.theEndView.setText(text);
    }

    public enum LoadState {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView loadMoreFooterView);
    }
}
