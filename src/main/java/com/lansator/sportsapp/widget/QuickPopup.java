/*
 * Configures and shows a PopupWindow through a Builder that writes option fields on a single
 * QuickPopup instance. create builds the window from those fields, and the show methods place it.
 * The content comes from a given view or from a layout resource, whichever was set last. When
 * dimming is on, each show method first lowers the Activity window's alpha, and the default
 * dismiss listener sets it back to 1.
 */
package com.lansator.sportsapp.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class QuickPopup {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * Here and in animationStyle, inputMethodMode and softInputMode, -1 means unset, and the
     * platform default is kept for that option.
     */
    private int layoutResId = -1;
    private int animationStyle = -1;
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    /**
     * Zero means wrap content; after create, both width and height hold the size actually used,
     * measured when needed.
     */
    private int width;
    private int height;
    private PopupWindow.OnDismissListener dismissListener;
    private View.OnTouchListener touchInterceptor;
    private boolean touchable = true;
    private boolean dimBackground;
    /**
     * Becomes the window alpha while dimming; a value of zero or less falls back to 0.5.
     */
    private float dimAmount;

    private QuickPopup(Context context) {
        this.context = context;
    }

    /**
     * Inflates layoutResId when no content view was given, which needs a valid layout id. Width
     * and height are used only when both are non-zero. Otherwise the window wraps its content, and
     * after the options are applied the content is measured without limits and both fields are
     * overwritten. For example, setSize(300, 0) gives a wrap-content window whose width field
     * becomes the measured content width, not 300.
     */
    private PopupWindow createPopupWindow() {
        if (this.contentView == null) {
            this.contentView = LayoutInflater.from(this.context).inflate(this.layoutResId,null);
        }
        if(this.width != 0 && this.height != 0)
            this.popupWindow = new PopupWindow(this.contentView, this.width, this.height, false);
        else
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (this.animationStyle != -1) {
            this.popupWindow.setAnimationStyle(this.animationStyle);
        }

        this.applyOptions(this.popupWindow);
        this.popupWindow.setFocusable(this.focusable);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setOutsideTouchable(this.outsideTouchable);

        if(this.width == 0 || this.height == 0) {
            this.popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.width = this.popupWindow.getContentView().getMeasuredWidth();
            this.height = this.popupWindow.getContentView().getMeasuredHeight();
        }

        this.popupWindow.update();
        return this.popupWindow;
    }

    /**
     * The context must be an Activity. With dimAmount 0.3 the Activity window alpha becomes 0.3,
     * and with 0 it becomes 0.5; FLAG_DIM_BEHIND is added in both cases.
     */
    private void applyDimBehind() {
        if ((Activity) this.context != null && this.dimBackground) {
            WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
            if (dimAmount > 0) {
                lp.alpha = dimAmount;
            } else {
                lp.alpha = 0.5f;
            }
            ((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) this.context).getWindow().setAttributes(lp);
        }
    }

    /**
     * Each setter writes directly into the one QuickPopup made in the constructor and returns this
     * for chaining; create builds its window, and a second call builds a new window on the same
     * instance.
     */
    public static class Builder {
        private QuickPopup popup;

        public Builder(Context context) {
            this.popup = new QuickPopup(context);
        }

        public QuickPopup.Builder setSize(int width, int height) {
            this.popup.width = width;
            this.popup.height = height;
            return this;
        }

        public QuickPopup.Builder setFocusable(boolean focusable) {
            this.popup.focusable = focusable;
            return this;
        }

        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            this.popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * Clears any content view so that create inflates this layout; setContentView does the
         * reverse, so whichever is called last decides the content.
         */
        public QuickPopup.Builder setLayoutId(int layoutResId) {
            this.popup.layoutResId = layoutResId;
            this.popup.contentView = null;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.popup.touchable = touchable;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.popup.dimBackground = dimBackground;
            return this;
        }

        public Builder setInputMethodMode(int mode) {
            this.popup.inputMethodMode = mode;
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            this.popup.softInputMode = softInputMode;
            return this;
        }

        /**
         * Sets both fields in one call; a dimAmount of zero or less still dims at 0.5 when
         * dimBackground is true.
         */
        public Builder setDimAmount(boolean dimBackground, float dimAmount) {
            this.popup.dimBackground = dimBackground;
            this.popup.dimAmount = dimAmount;
            return this;
        }

        public QuickPopup.Builder setOutsideTouchable(boolean outsideTouchable) {
            this.popup.outsideTouchable = outsideTouchable;
            return this;
        }

        public QuickPopup.Builder setContentView(View contentView) {
            this.popup.contentView = contentView;
            this.popup.layoutResId = -1;
            return this;
        }

        public QuickPopup.Builder setAnimationStyle(int animationStyle) {
            this.popup.animationStyle = animationStyle;
            return this;
        }

        public QuickPopup.Builder setClippingEnabled(boolean enabled) {
            this.popup.clippingEnabled = enabled;
            return this;
        }

        public QuickPopup.Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.popup.dismissListener = onDismissListener;
            return this;
        }

        public QuickPopup.Builder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            this.popup.touchInterceptor = touchInterceptor;
            return this;
        }

        public QuickPopup create() {
            this.popup.createPopupWindow();
            return this.popup;
        }
    }

    /**
     * Returns false until create has built the window.
     */
    public boolean isOutsideTouchable() {
        return this.popupWindow != null ? this.popupWindow.isOutsideTouchable() : false;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public QuickPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (this.popupWindow != null) {
            applyDimBehind();
            this.popupWindow.showAtLocation(parent, gravity, x, y);
        }

        return this;
    }

    /**
     * Places the popup's left edge at the anchor's screen x plus the popup's measured width plus
     * x, and its top at the anchor's screen y plus y. For an anchor at (100, 200), a popup 150
     * wide, x = 10 and y = 0, it appears at (260, 200). create must have run first.
     */
    public QuickPopup showAtLocationRightOf(View parent, int x, int y) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popupWindow.getContentView().getMeasuredWidth();
        if (this.popupWindow != null) {
            applyDimBehind();
            this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + width + x, location[1] + y);
        }

        return this;
    }

    public QuickPopup showAsDropDownCompat(View parent, int x, int y) {
        if (this.popupWindow != null) {
            applyDimBehind();
            // On Android N (API 24) only, the drop-down position is computed by hand. x is passed
            // as given, and y is the anchor's top in the window plus its height plus y, for
            // example 300 + 48 + 8 = 356. This path goes through showAtLocation, which applies
            // dimming again. Other versions use the platform drop-down.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationInWindow(location);
                showAtLocation(parent,Gravity.NO_GRAVITY,x,location[1] + parent.getHeight() + y);
            }else {
                this.popupWindow.showAsDropDown(parent, x, y);
            }
        }

        return this;
    }

    /**
     * The left edge is the anchor's screen x minus the popup's measured width plus x, so an anchor
     * at x 400 and a popup 150 wide with x = 0 give 250, and the popup's right edge meets the
     * anchor's left edge.
     */
    public QuickPopup showAtLocationLeftOf(View parent, int x, int y) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popupWindow.getContentView().getMeasuredWidth();
        if (this.popupWindow != null) {
            applyDimBehind();
            this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - width + x, location[1] + y);
        }

        return this;
    }

    public QuickPopup showAsDropDown(View anchor) {
        if (this.popupWindow != null) {
            applyDimBehind();
            this.popupWindow.showAsDropDown(anchor);
        }

        return this;
    }

    @TargetApi(19)
    public QuickPopup showAsDropDownGravity(View anchor, int xoff, int yoff, int gravity) {
        if (this.popupWindow != null) {
            applyDimBehind();
            this.popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }

        return this;
    }

    /**
     * Applies the remaining Builder options during create, before focus, background and
     * outside-touch are set; options left unset keep the platform defaults.
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(this.clippingEnabled);
        if (this.ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (this.inputMethodMode != -1) {
            popupWindow.setInputMethodMode(this.inputMethodMode);
        }

        if (this.softInputMode != -1) {
            popupWindow.setSoftInputMode(this.softInputMode);
        }

        // A dismiss listener from the caller replaces the built-in one, so alpha is then not
        // restored here; the built-in listener resets alpha to 1.0 only when dimming was
        // requested.
        if (this.dismissListener != null) {
            popupWindow.setOnDismissListener(this.dismissListener);
        } else {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if ((Activity) QuickPopup.this.context != null && QuickPopup.this.dimBackground) {
                        WindowManager.LayoutParams lp = ((Activity) QuickPopup.this.context).getWindow().getAttributes();
                        lp.alpha = 1.0F;
                        ((Activity) QuickPopup.this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ((Activity) QuickPopup.this.context).getWindow().setAttributes(lp);
                    }
                }
            });
        }

        if (this.touchInterceptor != null) {
            popupWindow.setTouchInterceptor(this.touchInterceptor);
        }

        popupWindow.setTouchable(this.touchable);
    }

    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }

    }
}
