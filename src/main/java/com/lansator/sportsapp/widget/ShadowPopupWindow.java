/*
 * Popup as wide as the screen that places caller content inside a frame above a shadow area, which
 * dismisses the popup when tapped. Content comes from setContent or setContentLayoutRes, or, if
 * neither was set, from the overridable createContent hook, and it is re-added to the frame on
 * each showAsDropDown. After attaching, onContentAttached runs, then any ShadowBindListener
 * receives the popup, content, frame and shadow view to finish binding.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.selvalio.common.util.DeviceUtils;

/**
 * 带阴影的弹窗
 */
public class ShadowPopupWindow extends PopupWindow {

    private ShadowBindListener showListener;

    private Context context;

    FrameLayout contentLayout;

    private View rootView;

    private View contentView;
    private FrameLayout.LayoutParams contentParams;

    public ShadowPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout attributes be read without attaching it anywhere.
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_shadow, new LinearLayout(context), false);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.content_layout);
    }

    public void setContent(View contentView, FrameLayout.LayoutParams params) {
        this.contentView = contentView;
        this.contentParams = params;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setContentView(rootView);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        // A non-null transparent background, together with focusable, is what lets the back key
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());

        // Width is the screen width and height is MATCH_PARENT, so the shadow fills the area below
        // the anchor.
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View shadowView = rootView.findViewById(R.id.shadow_view);

        // createContent is consulted only while contentView is null; its result is kept and reused
        // on later shows.
        if (contentView == null) {
            contentView = createContent(LayoutInflater.from(contentLayout.getContext()), contentLayout, shadowView, this);
        }

        if (contentView != null) {
            // Detach the view from a previous show of this instance before adding it again.
            contentLayout.removeView(contentView);
            if (contentParams != null) {
                // The content view is added on every show, after removal from this layout.
                contentLayout.addView(contentView, contentParams);
            } else {
                contentLayout.addView(contentView);
            }
        }

        // Called even when contentView is still null, so overrides must accept null.
        onContentAttached(contentView);

        // The listener runs after attachment, so it can look up views inside the content.
        if (showListener != null && contentView != null) {
            showListener.onBind(this, contentView, contentLayout, shadowView);
        }

        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.showAsDropDown(anchor, xoff, yoff);

    }

    /**
     * 通过 id 创建 Content view
     *
     * @param layoutId Content 的 layout id
     */
    public void setContentLayoutRes(@LayoutRes int layoutId) {
        // contentLayout serves only to produce layout params; the view is attached in
        // showAsDropDown, where params given earlier through setContent still take precedence.
        contentView = LayoutInflater.from(context).inflate(layoutId, contentLayout, false);
    }

    public void setShowListener(ShadowBindListener listener) {
        this.showListener = listener;
    }

    /**
     * 创建 Content view,在 contentView 为 null 时调用改方法
     */
    public View createContent(LayoutInflater inflater, FrameLayout contentLayout, View shadowView, PopupWindow popupWindow) {
        // Returns null by default, leaving the popup with only the shadow unless a subclass or a
        // setter supplies content.
        return null;
    }

    /**
     * 在 Content view 绑定到布局后调用
     */
    public void onContentAttached(View contentView) {

    }

    public interface ShadowBindListener {
        void onBind(PopupWindow popupWindow, View contentView, FrameLayout contentLayout, View shadowView);
    }

}
