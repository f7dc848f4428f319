/*
 * Lays loading and error cover views over a target ViewGroup, one cover at a time, found again by
 * its tag. Each show method builds a view from the progress or error layout and passes it to
 * addCoverViewWithOptions. That method removes any earlier cover, tags the new view and attaches
 * it in one of three places: inside a FrameLayout or RelativeLayout target, in the target's parent
 * if that parent is one, or else in a new FrameLayout that takes the target's place in its parent.
 * removeCover searches the same place. The lazily built singleton holds no other state.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class PageStateManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile PageStateManager instance = null;
    /**
     * Marks the cover view; removeCoverFromGroup finds the first child carrying it.
     */
    private static final String COVER_TAG = "cover_view_tag";

    private PageStateManager() {
    }

    public static PageStateManager getInstance() {
        if (instance == null) {
            synchronized (PageStateManager.class) {
                if (instance == null) {
                    instance = new PageStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * The rect's fields are used as margins, not coordinates: Rect(0, 100, 0, 0) leaves 100 px
     * free at the top. A null rect fills the parent, and for other parent types the margins are
     * dropped.
     */
    private ViewGroup.LayoutParams createLayoutParams(ViewGroup parent, @Nullable Rect rect) {
        if (rect == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ViewGroup.LayoutParams params = null;
        if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((FrameLayout.LayoutParams) params).leftMargin = rect.left;
            ((FrameLayout.LayoutParams) params).topMargin = rect.top;
            ((FrameLayout.LayoutParams) params).rightMargin = rect.right;
            ((FrameLayout.LayoutParams) params).bottomMargin = rect.bottom;
        } else if (parent instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams) params).leftMargin = rect.left;
            ((RelativeLayout.LayoutParams) params).topMargin = rect.top;
            ((RelativeLayout.LayoutParams) params).rightMargin = rect.right;
            ((RelativeLayout.LayoutParams) params).bottomMargin = rect.bottom;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return params;
    }

    public void showCover(ViewGroup targetView, @Nullable Rect rect) {
        View progressView = createProgressView(targetView.getContext());
        // A background id of 0 keeps the layout's own background.
        addCoverView(targetView, progressView, 0, rect);
    }

    public void showCoverWithBackground(ViewGroup targetView, @Nullable Rect rect, int bgColorId) {
        View progressView = createProgressView(targetView.getContext());
        addCoverView(targetView, progressView, bgColorId, rect);
    }

    public void showErrorCover(ViewGroup targetView, Rect rect, String errMsg, View.OnClickListener listener) {
        View v = createErrorView(targetView.getContext(), errMsg, listener);
        // needClick makes the whole cover clickable as well as the error text.
        addCoverViewWithOptions(targetView, v, 0, rect, true, listener);
    }

    public void showErrorCoverWithBackground(ViewGroup targetView, Rect rect, int bgColorId, String errMsg, View.OnClickListener listener) {
        View v = createErrorView(targetView.getContext(), errMsg, listener);
        addCoverViewWithOptions(targetView, v, bgColorId, rect, true, listener);
    }

    public void showClickableCover(ViewGroup targetView, Rect rect, View.OnClickListener listener) {
        // A null message keeps the layout's default text on the error view.
        View v = createErrorView(targetView.getContext(), null, listener);
        addCoverViewWithOptions(targetView, v, 0, rect, true, listener);
    }

    public void showClickableCoverWithBackground(ViewGroup targetView, Rect rect, int bgColorId, View.OnClickListener listener) {
        View v = createErrorView(targetView.getContext(), null, listener);
        addCoverViewWithOptions(targetView, v, bgColorId, rect, true, listener);
    }

    public View createProgressView(Context context) {
        ViewGroup allRoot = new LinearLayout(context);
        // The throwaway parent lets inflate resolve the layout's root params without attaching the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.default_progress, allRoot, false);
        return view;
    }

    private void removeCoverFromGroup(ViewGroup group) {
        int childCount = group.getChildCount();
        View target = null;
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (COVER_TAG.equals(child.getTag())) {
                target = child;
                break;
            }
        }

        // Only one tagged child is removed per call; if none is found, nothing changes.
        if (target != null)
            group.removeView(target);
    }

    public View createErrorView(Context context, String errMsg, View.OnClickListener listener) {
        ViewGroup allRoot = new LinearLayout(context);

        View view = LayoutInflater.from(context).inflate(R.layout.default_network, allRoot, false);
        TextView tv = (TextView) view.findViewById(R.id.error_tv);
        if (tv != null) {
            // The listener may be null, which leaves the text view without a click handler.
            tv.setOnClickListener(listener);
            if (!TextUtils.isEmpty(errMsg)) {
                tv.setText(errMsg);
            }
        }
        return view;
    }

    public void addCoverView(ViewGroup targetView, View view, int bgColorId, @Nullable Rect rect) {
        addCoverViewWithOptions(targetView, view, bgColorId, rect, false, null);
    }

    /**
     * @param rect 覆盖层的margin，为null时填满父布局
     */
    public void addCoverViewWithOptions(ViewGroup targetView, View view, int bgColorId, @Nullable Rect rect,
                                        boolean needClick, View.OnClickListener listener) {
        // The view is detached from any earlier parent even when the target is null.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (targetView == null || view == null) {
            return;
        }
        if (bgColorId != 0) {
            view.setBackgroundResource(bgColorId);
        }
        // Clearing the old cover first keeps at most one tagged cover in that container.
        removeCover(targetView);
        view.setTag(COVER_TAG);
        if (targetView instanceof FrameLayout || targetView instanceof RelativeLayout) {
            // Added as the last child, so it draws above the existing content.
            targetView.addView(view, createLayoutParams(targetView, rect));
        } else {
            if (targetView.getParent() instanceof FrameLayout || targetView.getParent() instanceof RelativeLayout) {
                ((ViewGroup) targetView.getParent()).addView(view, createLayoutParams(((ViewGroup) targetView.getParent()), rect));
            } else {
                // Requires the target to have a parent; the wrapper takes the target's index and
                // layout params so the layout keeps its shape, while the target fills the wrapper.
                ViewGroup parentView = (ViewGroup) targetView.getParent();
                int targetIndex = parentView.indexOfChild(targetView);
                parentView.removeView(targetView);
                FrameLayout frameLayout = new FrameLayout(targetView.getContext());
                ViewGroup.LayoutParams childLayoutParams = targetView.getLayoutParams();
                frameLayout.setLayoutParams(childLayoutParams);
                parentView.addView(frameLayout, targetIndex, childLayoutParams);
                frameLayout.addView(targetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // On a later call the target's parent is this FrameLayout, so the parent branch is
                // taken and the target is not wrapped again.
                frameLayout.addView(view, createLayoutParams(frameLayout, rect));
            }
        }

        if (needClick) {
            view.setOnClickListener(listener);
        }
    }

    public void removeCover(ViewGroup targetView) {
        if (targetView == null) {
            return;
        }
        // Looks where addCoverViewWithOptions put the cover: in the target, or in its parent or
        // wrapper.
        if (targetView instanceof FrameLayout || targetView instanceof RelativeLayout) {
            removeCoverFromGroup(targetView);
        } else {
            removeCoverFromGroup((ViewGroup) targetView.getParent());
        }
    }

    public void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
