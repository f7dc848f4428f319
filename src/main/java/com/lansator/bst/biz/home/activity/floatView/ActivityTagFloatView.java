/*
 * Shows a full-screen overlay window with a list of activity tags, attached directly through the
 * WindowManager rather than inside an activity layout. show() adds the view and fills the adapter,
 * and hide() removes it. The shown flag keeps both calls idempotent. Taps on empty space and the
 * back or home key run the same dismiss path, which hides the window and then tells the listener.
 * Closing a tag row removes that tag from the list given to show() and reports it through
 * OnFloatDetailListener, so the list must be mutable.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * The view is its own window content, so key events reach dispatchKeyEvent only while it is
 * attached and focused.
 */
public class ActivityTagFloatView extends FrameLayout implements View.OnClickListener,
        FloatTagAdapter.OnTagClickListener {

    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    private List<HomeFloatActivityInfo.TagsEntity> tags;

    private OnFloatDetailListener listener;

    private LoadMoreDelegationAdapter adapter;

    public ActivityTagFloatView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * True between a successful addView and removeView; show and hide check it because the window
     * manager rejects adding an attached view or removing a detached one.
     */
    private boolean shown = false;


    /**
     * Shared by the background tap and the back/home key paths; it hides first, so the listener
     * sees the window already gone.
     */
    private void dismissFloat() {
        hide();
        if (listener != null) {
            listener.onFloatDismissed();
        }

    }

    private void initViews() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY is used from API 26 on; older versions fall back to
            // TYPE_SYSTEM_ALERT. Both need the overlay permission, or addView throws.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // No FLAG_NOT_FOCUSABLE is set, so the window can take focus and receive the key events
        // handled below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Inflated without attaching so it can be added once, explicitly, at the end of initViews.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_activity_float_dialog, this, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int decorationWidth = DensityUtil.dip2px(getContext(), 10);
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), decorationWidth, 0));

        // FloatTagAdapter is the only delegate registered, so TagsEntity rows are the only items
        // this list renders.
        adapter = new LoadMoreDelegationAdapter(false, null);
        FloatTagAdapter delegate = new FloatTagAdapter();
        delegate.setOnTagClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // Taps that no child consumes (row clicks are consumed by FloatTagAdapter) fall through to
        // this root and close the overlay.
        rootView.setOnClickListener(this);
        addView(rootView);
    }

    /**
     * The tags field is replaced on every call, but the adapter is filled only when the window is
     * first added. A second call while showing changes what later removals act on without
     * redrawing the list.
     */
    public void show(List<HomeFloatActivityInfo.TagsEntity> tags) {
        this.tags = tags;
        if (!shown) {
            windowManager.addView(this, layoutParams);
            adapter.setItems(tags);
            shown = true;
        }
    }

    /**
     * Both ACTION_DOWN and ACTION_UP arrive here. The DOWN event dismisses and clears shown, so
     * the matching UP falls through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown && (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
            dismissFloat();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The annotation lets a lifecycle owner that has this view registered as an observer remove
     * the window on destroy. Repeated calls do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void hide() {
        if (shown) {
            windowManager.removeView(this);
            shown = false;
        }
    }


    @Override
    public void onClick(View v) {
        dismissFloat();
    }

    public void setOnFloatDetailEventListener(OnFloatDetailListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Removes from the same list object passed to show, so the caller's list shrinks too, then
     * resubmits it and reports the tag.
     */
    @Override
    public void onTagClick(HomeFloatActivityInfo.TagsEntity tag) {
        tags.remove(tag);
        adapter.setItems(tags);
        if (listener != null) {
            listener.onTagRemoved(tag);
        }
    }

    public interface OnFloatDetailListener {
        void onTagRemoved(HomeFloatActivityInfo.TagsEntity tag);

        void onFloatDismissed();
    }
}
