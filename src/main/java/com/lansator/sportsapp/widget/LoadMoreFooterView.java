/*
 * Footer that shows one of a loading view, an error message or an end message, or none of them,
 * depending on a LoadStatus. The constructor inflates the child views, applies optional texts and
 * a text color from XML attributes, wires a click on the error view to the retry listener, and
 * starts in GONE. setStatus stores the state and refreshes visibility at once, and
 * isLoadMoreAvailable uses that state to decide whether another load may start.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 尾部加载更多view
 */
public class LoadMoreFooterView extends FrameLayout {


    public interface OnRetryListener {
        public void onRetry(LoadMoreFooterView footerView);
    }

    public enum LoadStatus {
        GONE,
        LOADING,
        ERROR,
        THE_END
    }

    private LoadStatus status;
    private OnRetryListener retryListener;
    private View loadingView;
    private TextView errorView;
    private TextView theEndView;

    public LoadMoreFooterView(final Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's views become children of this frame
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.view_delegate_load_more, this, true);
        loadingView = findViewById(R.id.loadingView);
        TextView loadingTextView = (TextView) loadingView.findViewById(R.id.text);
        errorView = (TextView) findViewById(R.id.errorView);
        theEndView = (TextView) findViewById(R.id.theEndView);
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreFooterView);
            String loading_text = ta.getString(R.styleable.LoadMoreFooterView_loading_text);
            String error_text = ta.getString(R.styleable.LoadMoreFooterView_fv_error_text);
            String end_text = ta.getString(R.styleable.LoadMoreFooterView_fv_end_text);
            // -1 marks the attribute as absent; when it is present, the referenced color is
            // applied to all three text views.
            int imageSrcId = ta.getResourceId(R.styleable.LoadMoreFooterView_lf_color, -1);
            // Empty or missing texts leave the texts from the inflated layout unchanged.
            if (!TextUtils.isEmpty(loading_text)){
                loadingTextView.setText(loading_text);
            }
            if (!TextUtils.isEmpty(error_text)){
                errorView.setText(error_text);
            }
            if (!TextUtils.isEmpty(end_text)){
                theEndView.setText(end_text);
            }
            if (imageSrcId != -1) {
                int imageColor = getResources().getColor(imageSrcId);
                loadingTextView.setTextColor(imageColor);
                errorView.setTextColor(imageColor);
                theEndView.setTextColor(imageColor);
            }
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        // Tapping the error text is the retry gesture; it passes this footer to the listener and
        // does nothing if no listener is set.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (retryListener != null) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });
        // Sets the initial state so all three views start hidden.
        setStatus(LoadStatus.GONE);
    }

    private void updateViews() {
        switch (status) {
            // The case labels name LoadStatus constants, while GONE and VISIBLE in the
            // setVisibility calls are View's visibility constants.
            case GONE:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case ERROR:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                theEndView.setVisibility(GONE);
                break;
            case THE_END:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(VISIBLE);
                break;
        }
    }

    public LoadStatus getStatus() {
        return status;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setStatus(LoadStatus status) {
        this.status = status;
        updateViews();
    }

    /**
     * 是否可以继续加载更多
     */
    public boolean isLoadMoreAvailable() {
        // True in GONE and ERROR, so a load may start from idle or after a failure; false while
        // LOADING or at THE_END.
        if (status == LoadStatus.GONE || status == LoadStatus.ERROR) {
            return true;
        } else {
            return false;
        }
    }
}
