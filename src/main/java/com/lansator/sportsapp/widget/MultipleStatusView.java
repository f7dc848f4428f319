/*
 * Container that switches between content, loading, empty, error, no-network and custom views,
 * showing one and hiding the others. Layout ids come from styleable attributes, with -1 meaning
 * none. Each state view is created on its first show, added at index 0 so it sits beneath children
 * already present, and kept for reuse. Each show method records the new status and, except when a
 * non-content state has no layout, calls applyStatus, which makes the matching kept view VISIBLE
 * and every other existing one GONE. onFinishInflate must run before any show call, because it
 * creates the inflater those methods use.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;

/**
 * Description: 多状态界面切换控件
 */
public class MultipleStatusView extends RelativeLayout {
    /**
     * Sentinel that getResourceId returns for an absent attribute; each inflate and each click-id
     * match checks against it first.
     */
    private static final int NO_RESOURCE = -1;

    /**
     * Values stored in viewStatus, returned by getViewStatus and compared in applyStatus.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;
    public static final int STATUS_CUSTOM = 5;

    /**
     * Shared match-parent params for every state view except a loading view added through
     * showLoadingWithParams.
     */
    private final ViewGroup.LayoutParams fullParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private LayoutInflater layoutInflater;
    private int viewStatus;
    //四种状态的布局ID
    private int emptyViewRes;
    private int errorViewRes;
    private int loadingViewRes;
    private int noNetworkViewRes;
    //内容布局ID
    private int contentViewId;
    private int contentViewRes;
    //自定义布局
    private int customViewRes;
    //点击
    private int errorClickId;
    private int emptyClickId;
    private int noNetworkClickId;
    //内容View 加载View  错误View  空数据View 无网络View
    private View contentView, loadingView;
    private ViewGroup errorGroup, emptyGroup, noNetworkGroup;
    private View errorClickView,emptyButton, noNetworkClickView,customView;

    /**
     * The listener and tag are attached only when an error, empty or no-network layout is first
     * inflated, so they must be set before that first show to have any effect.
     */
    private OnClickListener clickListener;

    Object clickTag;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView,
                defStyleAttr, 0);
        emptyViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyView, NO_RESOURCE);
        errorViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_errorView, NO_RESOURCE);
        loadingViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_loadingView, NO_RESOURCE);
        noNetworkViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_noNetworkView, NO_RESOURCE);
        contentViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_contentView, NO_RESOURCE);
        customViewRes = typedArray.getResourceId(R.styleable.MultipleStatusView_customView, NO_RESOURCE);
        contentViewId = typedArray.getResourceId(R.styleable.MultipleStatusView_contentViewId, NO_RESOURCE);
        errorClickId = typedArray.getResourceId(R.styleable.MultipleStatusView_errorClick, NO_RESOURCE);
        emptyClickId = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyClick, NO_RESOURCE);
        noNetworkClickId = typedArray.getResourceId(R.styleable.MultipleStatusView_noNetworkClick, NO_RESOURCE);
        typedArray.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutInflater = LayoutInflater.from(getContext());
        // At this point no state view exists yet, so this only puts the content view in place and
        // makes it visible.
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setRetryListener(OnClickListener listener, Object clickTag) {
        clickListener = listener;
        // The tag is set on each wired click view, so the listener can read it back with getTag.
        this.clickTag = clickTag;
    }


    /**
     * 显示自定义布局
     *
     * @return
     */
    public final View showCustomView() {
        // The status becomes CUSTOM even when no custom layout is configured; in that case nothing
        // is shown or hidden, and null is returned.
        viewStatus = STATUS_CUSTOM;
        if (customViewRes != NO_RESOURCE) {
            if (customView == null) {
                customView = layoutInflater.inflate(customViewRes, null);
                addView(customView, 0, fullParams);
            }
            applyStatus(viewStatus);
            return customView;
        }else {
            return null;
        }
    }

    /**
     * 显示空数据时视图
     */
    public final void showEmpty() {
        // Passes a fixed default message to showEmptyMessage.
        showEmptyMessage("\u6682\u65e0\u76f8\u5173\u6570\u636e");
    }

    /**
     * 显示出错时的视图
     */
    public final void showError() {
        viewStatus = STATUS_ERROR;
        if (errorViewRes != NO_RESOURCE) {
            if (errorGroup == null) {
                errorGroup = (ViewGroup) layoutInflater.inflate(errorViewRes, null);
                for (int i = 0; i < errorGroup.getChildCount(); i++) {
                    // The click view is wired only if it is a direct child of the error layout; a
                    // nested view with errorClickId is never matched by this loop.
                    if (errorClickId != NO_RESOURCE && errorClickId == errorGroup.getChildAt(i).getId()) {
                        errorClickView = errorGroup.findViewById(errorClickId);
                        if (clickListener != null && errorClickView!=null) {
                            if(clickTag!=null){
                                errorClickView.setTag(clickTag);
                            }
                            errorClickView.setOnClickListener(clickListener);
                        }
                    }
                }
                // Index 0 places the new view below the existing children in drawing order.
                addView(errorGroup, 0, fullParams);
            }
            applyStatus(viewStatus);
        }
    }

    /**
     * 显示加载时视图
     */
    public final void showLoading() {
        viewStatus = STATUS_LOADING;
        if (loadingViewRes != NO_RESOURCE) {
            if (loadingView == null) {
                loadingView = layoutInflater.inflate(loadingViewRes, null);
                addView(loadingView, 0, fullParams);
            }
            applyStatus(viewStatus);
        }
    }

    /**
     * 显示加载时带参数视图
     */
    public final void showLoadingWithParams(ViewGroup.LayoutParams params) {
        viewStatus = STATUS_LOADING;
        if (loadingViewRes != NO_RESOURCE) {
            if (loadingView == null) {
                loadingView = layoutInflater.inflate(loadingViewRes, null);
                // The params apply only on the first inflation; later calls reuse the existing
                // view and ignore them.
                addView(loadingView, 0, params);
            }
            applyStatus(viewStatus);
        }
    }

    /**
     * 显示无网络时视图
     */
    public final void showNoNetwork() {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkViewRes != NO_RESOURCE) {
            if (noNetworkGroup == null) {
                noNetworkGroup = (ViewGroup) layoutInflater.inflate(noNetworkViewRes, null);
                for (int i = 0; i < noNetworkGroup.getChildCount(); i++) {
                    if (noNetworkClickId != NO_RESOURCE && noNetworkClickId == noNetworkGroup.getChildAt(i).getId()) {
                        noNetworkClickView = noNetworkGroup.findViewById(noNetworkClickId);
                        if (clickListener != null&& noNetworkClickView!=null) {
                            if(clickTag!=null){
                                noNetworkClickView.setTag(clickTag);
                            }
                            noNetworkClickView.setOnClickListener(clickListener);
                        }
                    }
                }
                addView(noNetworkGroup, 0, fullParams);
            }
            applyStatus(viewStatus);
        }
    }

    /**
     * 显示内容视图
     */
    public final void showContent() {
        viewStatus = STATUS_CONTENT;
        LogUtil.logMessage("aaaa","mViewStatus>>>>>>"+viewStatus);
        // Without a content layout attribute, the view is looked up by contentViewId among
        // existing children, and the lookup repeats on each call until it yields a view.
        if (contentView == null) {
            if (contentViewRes != NO_RESOURCE) {
                contentView = layoutInflater.inflate(contentViewRes, null);
                addView(contentView, 0, fullParams);
            } else {
                contentView = findViewById(contentViewId);
            }
        }
        applyStatus(viewStatus);
    }

    /**
     * 显示空数据
     *
     * @param msg
     */
    public final void showEmptyMessage(String msg) {
        viewStatus = STATUS_EMPTY;
        // Without an empty layout, msg is ignored and only the status changes.
        if (emptyViewRes != NO_RESOURCE) {
            if (emptyGroup == null) {
                emptyGroup = (ViewGroup) layoutInflater.inflate(emptyViewRes, null);
                for (int i = 0; i < emptyGroup.getChildCount(); i++) {
                    if (emptyClickId != NO_RESOURCE && emptyClickId == emptyGroup.getChildAt(i).getId()) {
                        emptyButton = emptyGroup.findViewById(emptyClickId);
                        if (clickListener != null && emptyButton!=null) {
                            if(clickTag!=null){
                                emptyButton.setTag(clickTag);
                            }
                            emptyButton.setOnClickListener(clickListener);
                        }
                    }
                }
                addView(emptyGroup, 0, fullParams);
            }
            // Every call writes a non-empty msg into each direct TextView child; a null or empty
            // msg keeps the previous text.
            for (int i = 0; i < emptyGroup.getChildCount(); i++) {
                if (emptyGroup.getChildAt(i) instanceof TextView && !TextUtils.isEmpty(msg)) {
                    ((TextView) emptyGroup.getChildAt(i)).setText(msg);
                }
            }
            applyStatus(viewStatus);
        }
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Views not yet created are skipped. Example: status LOADING, with an error view and a content
     * view already present, shows the loading view and hides the other two.
     */
    private void applyStatus(int status) {
        if (loadingView != null) {
            loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        }
        if (emptyGroup != null) {
            emptyGroup.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
        }
        if (errorGroup != null) {
            errorGroup.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
        }
        if (noNetworkGroup != null) {
            noNetworkGroup.setVisibility(status == STATUS_NO_NETWORK ? VISIBLE : GONE);
        }
        if (customView != null) {
            customView.setVisibility(status==STATUS_CUSTOM?VISIBLE:GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        }
    }

}
