/*
 * Wraps a content view in a FrameLayout stack of content, loading view, error view and a clickable
 * overlay holding keyed state views, then switches which layer is visible. Builder supplies
 * defaults and always registers the empty view under key 0. wrapContent, or its shortcuts
 * inflateContent, setContentById and setContent, must run before any show method, because it
 * creates the container and overlay. Clicks on the empty or error views switch to loading and call
 * the OnRetryListener.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.bst.util.ImageLoader;

public class LoadStatusView implements View.OnClickListener {

    private View loadingView;
    private View errorView;
    private View contentView;
    private Context context;
    private FrameLayout container;
    private FrameLayout overlay;

    /**
     * Holds one of the STATE_ constants; only isLoading and getState read it.
     */
    private int state;
    private LayoutInflater inflater;

    /**
     * Keyed views shown inside the overlay; key 0 is the empty view whose text and icon the
     * showEmpty methods change.
     */
    private SparseArray<View> stateViews;
    private int bgColor;
    private ImageView emptyIcon;
    private TextView emptyText;
    private TextView errorText;
    private OnRetryListener retryListener;

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_CUSTOM = 3;


    public LoadStatusView(Context context, View loadingView, View errorView,SparseArray<View> stateViews,int bgColor) {
        this.state = STATE_CONTENT;
        this.context = context;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.stateViews = stateViews;
        this.inflater = LayoutInflater.from(context);
        this.bgColor  =bgColor;

        // Key 0 must exist, which Builder.build guarantees. The whole empty view is clickable for
        // retry from the start.
        View view = stateViews.get(0);
        this.emptyText =(TextView) view.findViewById(R.id.default_load_empty_text_tv);
        this.emptyIcon =(ImageView) view.findViewById(R.id.default_load_empty_logo_iv);
        this.errorText = (TextView) errorView.findViewById(R.id.default_load_error_text);
        view.setOnClickListener(this);
    }

    /**
     * The container takes the view's place at the same index in its old parent. Example: a view
     * that was child 2 of a LinearLayout is removed, and the container is inserted at index 2 with
     * the view's old layout params.
     */
    public View wrapContent(View view, boolean isContent) {
        this.contentView = view;
        container = new FrameLayout(context);
        overlay = new FrameLayout(context);
        // The container takes the view's place and its layout params; the view fills the container.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        container.setLayoutParams(params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so that touches on a custom state do not reach the content below.
        overlay.setClickable(true);
        overlay.setBackgroundColor(bgColor);
        loadingView.setBackgroundColor(bgColor);
        errorView.setBackgroundColor(bgColor);
        ViewGroup parent = (ViewGroup) view.getParent();
        int indexInParent = -1;
        if (parent != null) {
            indexInParent = parent.indexOfChild(view);
            parent.removeViewAt(indexInParent);
        }
        // The add order sets the drawing order: content at the bottom, then loading, error, and
        // the overlay on top.
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(loadingView);
        container.addView(errorView);
        container.addView(overlay);
        for (int i = 0; i < stateViews.size(); i++)
            overlay.addView(stateViews.get(stateViews.keyAt(i)));
        if (parent != null) {
            parent.addView(container, indexInParent);
        }
        // isContent false starts in the loading state, which setContentById and setContent always
        // use.
        if (isContent) {
            showContent();
        } else {
            showLoading();
        }
        return container;
    }

    public View inflateContent(int layout, boolean isContent) {
        return wrapContent(inflater.inflate(layout, null), isContent);
    }

    public View setContentById(int layout) {
        return inflateContent(layout, false);
    }

    public View setContent(View content) {
        return wrapContent(content, false);
    }

    public void showContent() {
        hideAll();
        // hideAll never hides the content; the other states cover it with views that have bgColor
        // backgrounds.
        contentView.setVisibility(View.VISIBLE);
        this.state = STATE_CONTENT;
    }

    public void showError(String errorMessage){
        // A null message keeps the previous error text.
        if(errorMessage!=null){
            errorText.setText(errorMessage);
        }
        hideAll();
        errorView.setVisibility(View.VISIBLE);
        errorView.setOnClickListener(this);
        errorText.setOnClickListener(this);
        this.state =STATE_ERROR;
    }

    public void showError() {
        showError(null);
    }

    private void hideAll() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        for (int i = 0; i < stateViews.size(); i++)
            stateViews.get(stateViews.keyAt(i)).setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
    }

    public void showLoading() {
        hideAll();
        loadingView.setVisibility(View.VISIBLE);
        this.state =STATE_LOADING;
    }

    /**
     * Throws IllegalArgumentException for a key with no view.
     */
    public void showCustomState(int key) {
        hideAll();
        overlay.setVisibility(View.VISIBLE);
        View stateView = stateViews.get(key);
        if (stateView == null)
            throw new IllegalArgumentException("no such empty view with id :" + key);
        stateView.setVisibility(View.VISIBLE);
        this.state =STATE_CUSTOM;
    }


    /**
     * 设置空布局
     */
    public void showEmpty() {
        showEmptyWithText(null);
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    /**
     * 没有数据的时候显示的布局
     */
    public void showEmptyWithText(String emptyText) {
        showEmptyWithIcon(emptyText, 0);
    }

    /**
     * 没有数据的时候显示的布局
     *
     * @param text         提示语
     * @param placeHolders 图片url
     */
    public void showEmptyWithImage(String text, String placeHolders) {
        if (text != null) {
            emptyText.setText(text);
            emptyText.setOnClickListener(this);
        }
        // A null or empty URL leaves the current icon in place.
        if (!TextUtils.isEmpty(placeHolders)) {
            ImageLoader.display(placeHolders, emptyIcon, 0);
            emptyIcon.setOnClickListener(this);
        }
        showCustomState(0);
    }

    /**
     * 没有数据的时候显示的布局
     */
    public void showEmptyWithIcon(String emptyText, int emptyLogo) {
        // showEmpty and showEmptyWithText arrive here with null and 0. A null text or a 0 logo
        // leaves the current text or icon unchanged, and the icon is set to CENTER scaling in
        // every case.
        if (emptyText != null) {
            this.emptyText.setText(emptyText);
            this.emptyText.setOnClickListener(this);
        }
        if (emptyLogo != 0) {
            this.emptyIcon.setImageResource(emptyLogo);
            this.emptyIcon.setOnClickListener(this);
        }
        this.emptyIcon.setScaleType(ImageView.ScaleType.CENTER);
        showCustomState(0);

    }

    public int getState() {
        return state;
    }

    /**
     * 设置点击重新加载的事件
     */
    public void setOnRetryListener(OnRetryListener l) {
        this.retryListener = l;
    }

    @Override
    public void onClick(View v) {
        // Any registered click, whether on the empty view, its text or icon, or the error view or
        // its text, switches to loading before the retry callback runs.
        this.showLoading();
        if (retryListener != null) retryListener.onRetry();
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public static class Builder {
        private View loadingView;
        private View errorView;
        private SparseArray<View> stateViews;
        private Context context;
        private LayoutInflater inflater;
        private int bgColor;

        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.stateViews = new SparseArray<>();
            // The background defaults to R.color.bgColor unless setBackgroundColor overrides it.
            this.bgColor = ContextCompat.getColor(this.context,R.color.bgColor);
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setStateView(View stateView, int key) {
            stateViews.put(key, stateView);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.bgColor = color;
            return this;
        }

        public LoadStatusView build() {
            if (loadingView == null)
                loadingView = inflater.inflate(R.layout.view_default_loading, null);
            if (errorView == null)
                errorView = inflater.inflate(R.layout.view_default_loading_error, null);
            // Always overwrites key 0 with the default empty layout, so a view given to
            // setStateView with key 0 is replaced.
            stateViews.put(0, inflater.inflate(R.layout.view_default_loading_empty, null));
            return new LoadStatusView(context, loadingView, errorView,stateViews,bgColor);
        }
    }
}
