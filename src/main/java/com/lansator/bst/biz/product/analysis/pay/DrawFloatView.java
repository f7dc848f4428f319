/*
 * A draggable icon shown in its own window through the WindowManager, placed at the left edge and
 * centred vertically. show loads the image and adds the view, hide removes it, and the attached
 * flag stops either one from repeating. onInterceptTouchEvent takes the gesture from the icon once
 * the finger passes the touch slop. onTouchEvent then moves the window step by step within the
 * screen, and a release without a drag counts as a click. Icon clicks go to an
 * OnIconClickListener. The view hides itself when detached or when a lifecycle-owning context is
 * destroyed.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.util.ImageLoader;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class DrawFloatView extends FrameLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * Side of the square icon in dp, converted to pixels in init.
     */
    private static final int iconSizeDp = 60; // 悬浮窗图标的大小尺寸

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private int touchSlop;
    /**
     * Set once a move in the current gesture exceeds touchSlop. A release with it still false is
     * treated as a click.
     */
    private boolean dragged;
    /**
     * Raw screen coordinates of the last touch point handled. onTouchEvent moves them forward
     * after each move, so its offsets are deltas per step.
     */
    private float touchDownX;
    private float touchDownY;
    private ImageView iconView;
    /**
     * True between the addView in show and the removeView in hide. It stops the view from being
     * added twice or removed when it is not in the window.
     */
    private boolean attached = false;
    private OnIconClickListener clickListener;

    public DrawFloatView(@NonNull Context context) {
        this(context, null);
    }

    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Does nothing when not shown, so the lifecycle callback and the detach callback can both call
     * it.
     */
    public void hide() {
        if (attached) {
            windowManager.removeView(this);
            attached = false;
        }
    }

    /**
     * 显示悬浮窗
     *
     * @param imgUrl 显示的图标路径
     */
    public void show(String imgUrl) {
        // A second show while visible keeps the current icon and ignores the new imgUrl.
        if (attached) return;
        ImageLoader.display(imgUrl, iconView, 0);

        // With START | CENTER_VERTICAL gravity, x is measured from the left edge and y from the
        // vertical centre. This is why moveByClamped lets y go negative.
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        windowManager.addView(this, layoutParams);
        attached = true;
    }

    /**
     * Adds a drag delta to the window position and clamps the result so the icon stays on screen.
     * Example: on a 1080 x 1920 px screen with a 180 px icon, x stays in 0..900 and y in
     * -870..870. A position of x = 850 moved by +100 becomes 900.
     */
    private void moveByClamped(int offsetX, int offsetY) {
        int minX = 0;
        int maxX = ViewSizeUtil.getAppScreenWidth(getContext()) - getWidth();
        int maxY = (ViewSizeUtil.getAppScreenHeight(getContext()) - getHeight()) / 2;
        int minY = -maxY;

        int posX = layoutParams.x + offsetX;
        int posY = layoutParams.y + offsetY;
        posX = posX > maxX ? maxX : posX;
        posX = posX < minX ? minX : posX;
        posY = posY > maxY ? maxY : posY;
        posY = posY < minY ? minY : posY;
        moveTo(posX, posY);
    }

    private void moveTo(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        // updateViewLayout needs the view to be in the window already, which is true during a drag
        // after show.
        windowManager.updateViewLayout(this, layoutParams);
    }

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL send key input and touches outside the icon to the
        // window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        iconView = new ImageView(getContext());
        setSize(AbViewUtil.dip2px(getContext(), iconSizeDp));
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView);
        iconView.setOnClickListener(this);

        // With this observer, onDetach runs on ON_DESTROY, so the window is removed even if the
        // caller never calls hide.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onIconClick();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        hide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hide();
    }

    /**
     * The child ImageView keeps a tap until the pointer moves beyond touchSlop from the down
     * point. Returning true then takes the rest of the gesture, so onTouchEvent handles the drag.
     * The down point is recorded here because onTouchEvent does not see ACTION_DOWN when the icon
     * consumes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = ev.getRawX();
                float offsetY = ev.getRawY();
                int xDx = (int) Math.abs(offsetX - touchDownX);
                int yDy = (int) Math.abs(offsetY - touchDownY);
                // Example: with a slop of 16 px, a move of 10 px right and 20 px down is
                // intercepted, because 20 > 16.
                if (xDx > touchSlop || yDy > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the previous move, not from the first down, because
                // touchDownX/Y are reset after each move.
                int offsetX = (int) (event.getRawX() - touchDownX);
                int offsetY = (int) (event.getRawY() - touchDownY);
                if (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop) {
                    dragged = true;
                }
                moveByClamped(offsetX, offsetY);
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a gesture that never went past touchSlop counts as a click.
                if (!dragged) {
                    performClick();
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Overridden only to pass the call to the parent. It declares the click path used from
     * onTouchEvent and adds no behaviour.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设置漂浮窗点击监听器
     */
    public void setOnIconClickListener(OnIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置漂浮窗大小
     */
    public void setSize(int size) {
        // Gives the icon a square of size pixels. The window wraps its content, so it takes this
        // size on its next layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        iconView.setLayoutParams(params);
    }

    /**
     * Receives taps on the icon through setOnIconClickListener. With no listener set, taps do
     * nothing.
     */
    public interface OnIconClickListener {
        void onIconClick();
    }

}
