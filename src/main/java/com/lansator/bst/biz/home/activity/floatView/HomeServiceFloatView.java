/*
 * Floats a draggable customer-service button in its own overlay window, with a GIF or image loaded
 * by Glide into a centered icon. The window is a fixed 44dp square holding a 30dp icon, and this
 * FrameLayout itself takes the clicks. The touch logic keeps two reference points. The down point
 * decides whether the gesture has passed the slop and counts as a drag; the previous point gives
 * the step to move the window. On release the window snaps to the nearer horizontal edge, and a
 * gesture that never passed the slop is then passed on as a click. show loads the icon and adds
 * the window once, and removeFromWindow or detaching from the window removes it, guarded by the
 * attached flag.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.annotation.TargetApi;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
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

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页客服小按钮
 */
public class HomeServiceFloatView extends FrameLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * Window side in dp; the inner icon is a separate 30dp size set in initView.
     */
    private static final int ICON_SIZE = 44;//按钮大小

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private HomeServiceIconListener iconListener;
    private GifImageView iconView;

    private int touchSlop;

    /**
     * Set once movement from the down point passes the slop, and cleared on every down.
     */
    private boolean moved;
    private boolean attached = false;

    /**
     * Raw screen position of the previous event, used to compute each incremental move.
     */
    private float lastX, lastY;
    /**
     * Raw position where the gesture began, so a slow drag still adds up past the slop.
     */
    private float downX, downY;


    public HomeServiceFloatView(@NonNull Context context) {
        this(context, null);
    }

    public HomeServiceFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeServiceFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeServiceFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    private void initView() {
        // Pixel size computed once and used as both the window's width and height.
        int size = DensityUtil.dip2px(getContext(), ICON_SIZE);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older releases
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Keeps key focus with the app underneath and lets touches outside the square pass
        // through.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The fixed square window makes getWidth and getHeight match size once laid out, which
        // snapToEdge and moveBy rely on.
        layoutParams.width = size;
        layoutParams.height = size;

        iconView = new GifImageView(getContext());
        iconView.setBackgroundResource(R.drawable.icon_customer_service);

        // A 30dp icon centered in a 44dp window leaves a 7dp border showing this view's
        // background.
        int innerSize = DensityUtil.dip2px(getContext(), 30);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(innerSize, innerSize);
        params.gravity = Gravity.CENTER;
        addView(iconView, params);
        // The listener sits on this FrameLayout, so performClick from onTouchEvent reaches onClick
        // and then the icon listener.
        setOnClickListener(this);
        setBackgroundResource(R.drawable.shape_solid_white_half_alpha_right_r22);

        // Observer registration only happens for a context that is a LifecycleOwner.
        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) getContext();
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (iconListener != null) {
            iconListener.onIconClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    /**
     * Takes the gesture from the child once the finger passes the slop from the down point.
     * Positions are recorded here too, in case the child consumes the down event before
     * onTouchEvent sees it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float tmpX = ev.getRawX();
                float tmpY = ev.getRawY();
                int deltaX = (int) Math.abs(tmpX - downX);
                int deltaY = (int) Math.abs(tmpY - downY);
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                downX = lastX;
                downY = lastY;
                moved = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();

                downX = lastX;
                downY = lastY;
                moved = false;

                break;
            case MotionEvent.ACTION_MOVE:
                float tmpX = event.getRawX();
                float tmpY = event.getRawY();

                // The step uses the previous point and the slop test uses the down point. For
                // example, down 200, last 205 and raw 210 move the window 5 px, and the total
                // travel of 10 px is compared with the slop.
                int deltaX = (int) (tmpX - lastX);
                int deltaY = (int) (tmpY - lastY);

                float moveX = Math.abs(event.getRawX() - downX);
                float moveY = Math.abs(event.getRawY() - downY);
                if (moveX > touchSlop || moveY > touchSlop) {
                    moved = true;
                    // Background used while the button is away from an edge; snapToEdge restores
                    // an edge-specific one.
                    setBackgroundResource(R.drawable.shape_solid_white_half_alpha_r22);
                }
                // Applied even below the slop, so small jitters still nudge the window.
                moveBy(deltaX, deltaY);

                // The cast truncates the stored point to whole pixels.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The snap runs before the click check, so a tap also settles the button against
                // an edge.
                snapToEdge();
                if (!moved) {
                    return performClick();
                }
                break;
        }
        // Returning true keeps every event of the gesture coming here, even when no child consumed
        // the down event.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设置按钮点击事件
     *
     * @param iconListener OnIconClickListener
     */
    public void setOnIconClickListener(HomeServiceIconListener iconListener) {

        this.iconListener = iconListener;
    }

    /**
     * 从WindowManager中移除按钮【悬浮窗】
     */
    public void removeFromWindow() {
        // The guard means the window manager only sees removeView for a view it actually holds.
        if (attached) {
            windowManager.removeView(HomeServiceFloatView.this);
            attached = false;
        }
    }

    /**
     * 显示按钮【悬浮窗】
     */
    public void show(String url) {
        // Loads the URL into the GIF view and then attaches the window; calling it again while
        // attached only reloads the icon.
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(iconView);
        //第一次显示
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // START | CENTER_VERTICAL makes x a left offset and y a center offset, matching the signed
        // y range in moveBy.
        if (!attached) {
            windowManager.addView(HomeServiceFloatView.this, layoutParams);
            attached = true;
        }
    }

    /**
     * 更新位置
     *
     * @param x position x
     * @param y position y
     */
    private void updatePosition(int x, int y) {
        // Valid only while attached, since updateViewLayout needs a view already added to
        // windowManager. Each update is also logged.
        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(HomeServiceFloatView.this, layoutParams);
        LogUtil.logMessage("float service", "x:" + x + "   y:" + y);
    }

    /**
     * 吸附到较近的左右边缘
     */
    private void snapToEdge() {

        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int rightSide = screenWidth - getWidth();

        // This is the right gap minus the left gap. For example, screen 720 and width 88 give
        // rightSide 632: x 200 gives 232, which snaps to 0; x 400 gives -168, which snaps to 632.
        float direction = rightSide - (float) layoutParams.x - layoutParams.x;

        if (direction > 0) {
            updatePosition(0, layoutParams.y);
            setBackgroundResource(R.drawable.shape_solid_white_half_alpha_right_r22);
        } else {
            updatePosition(rightSide, layoutParams.y);
            setBackgroundResource(R.drawable.shape_solid_white_half_alpha_left_r22);
        }
    }

    /**
     * Clamps x to 0..(app width - view width) and y to plus or minus half of (app height - view
     * height). For example, height 1280 with a view of 88 limits y to -596..596.
     */
    private void moveBy(int deltaX, int deltaY) {
        int maxX = ViewSizeUtil.getAppScreenWidth(getContext());
        int maxY = ViewSizeUtil.getAppScreenHeight(getContext());
        int minX = 0;
        maxX -= getWidth();
        maxY -= getHeight();
        maxY /= 2;
        int minY = -maxY;
        //限制小图标不跑出屏幕
        int newX = layoutParams.x + deltaX;
        int newY = layoutParams.y + deltaY;
        if (newX > maxX) newX = maxX;
        if (newX < minX) newX = minX;
        if (newY > maxY) newY = maxY;
        if (newY < minY) newY = minY;
        updatePosition(newX, newY);
    }

    /**
     * 小图标点击事件
     */
    public interface HomeServiceIconListener {
        /**
         * Called from onClick on each tap that did not turn into a drag.
         */
        void onIconClick();
    }
}
