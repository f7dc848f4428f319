/*
 * Puts a draggable row of activity icons into its own overlay window through WindowManager, added
 * as a floating window rather than into a layout. show collects the tag icons into the row and
 * adds the window once, and setTags swaps the icons without touching the window. A touch below the
 * slop reaches the icon row's click handler. Beyond the slop the gesture is intercepted and moves
 * the window, and on release the window snaps to the nearer left or right edge. The attached flag
 * gates every add and remove. Removal runs on detach from the window, on ON_DESTROY when the
 * context is a LifecycleOwner, or when removeFromWindow is called directly.
 */
package com.lansator.bst.biz.home.activity.floatView;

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

import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动浮点小按钮
 */
public class HomeActivityFloatView extends FrameLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * Size in dp, converted to pixels in initView: at density 3, 44dp is 132 px.
     */
    private static final int ICON_SIZE = 44;//按钮大小

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private HomeActivityIconListener iconListener;
    private FloatImageRowView iconView;

    /**
     * Pixel distance a finger must travel before a touch counts as a drag.
     */
    private int touchSlop;

    /**
     * Raw screen coordinates of the previous touch point. Each move re-bases them, so drags are
     * applied as small increments.
     */
    private float startX, startY;
    /**
     * Set once a drag passes the slop and reset on every down, it tells a release whether to count
     * as a click.
     */
    private boolean moved;
    /**
     * True only between the addView in show and the removeView in removeFromWindow; it keeps each
     * of those calls from repeating.
     */
    private boolean attached = false;


    public HomeActivityFloatView(@NonNull Context context) {
        this(context, null);
    }

    public HomeActivityFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeActivityFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeActivityFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    private void initView() {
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
        // NOT_FOCUSABLE keeps key input with the app underneath. NOT_TOUCH_MODAL lets touches
        // outside this small window reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Wrap content lets the window take the size of the icon row, which setSize fixes as a
        // square.
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        iconView = new FloatImageRowView(getContext());
        // This must follow the creation of iconView, since setSize writes that view's layout
        // params.
        setSize(DensityUtil.dip2px(getContext(), ICON_SIZE));
        addView(iconView);
        iconView.setOnClickListener(this);
        // Same background that snapToEdge applies when docking at the left edge, matching the
        // START gravity used on first show.
        iconView.setBackgroundResource(R.drawable.shape_solid_white_half_alpha_right_r22);

        // Only a context that is a LifecycleOwner delivers ON_DESTROY to onDetach; otherwise
        // removal depends on detach or an explicit call.
        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) getContext();
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored.
        if (iconListener != null) {
            iconListener.onIconClick();
        }
    }

    /**
     * Removes the overlay when the owning lifecycle is destroyed, so it doesn't stay on screen
     * past its owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        removeFromWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    /**
     * The icon row has its own click listener and so takes the touch first. Returning true once
     * the finger passes the slop pulls the rest of the gesture into onTouchEvent as a drag. Short
     * taps stay with the child as clicks.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float tmpX = ev.getRawX();
                float tmpY = ev.getRawY();
                // Measured from the down point, because startX and startY are not re-based during
                // intercepted moves.
                int deltaX = (int) Math.abs(tmpX - startX);
                int deltaY = (int) Math.abs(tmpY - startY);
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    return true;
                }
                break;
            // Records the start here because the child may consume the down event, and then
            // onTouchEvent never sees it.
            case MotionEvent.ACTION_DOWN:
                startX = ev.getRawX();
                startY = ev.getRawY();
                moved = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:

                // The delta runs from the previous event. For example, startX 100 and raw x 112
                // give deltaX 12: the window moves 12 px right, and startX becomes 112.
                int deltaX = (int) (event.getRawX() - startX);
                int deltaY = (int) (event.getRawY() - startY);

                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    moved = true;
                    iconView.setBackgroundResource(R.drawable.shape_solid_white_half_alpha_r22);
                }
                // Applied even below the slop, so small jitters still shift the window slightly.
                moveBy(deltaX, deltaY);

                // The cast drops the fractional pixel each time startX and startY are re-based.
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved) {
                    performClick();
                }
                // Every release ends with a snap, including a tap that did not move.
                snapToEdge();
                break;
        }
        return super.onTouchEvent(event);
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
    public void setOnIconClickListener(HomeActivityIconListener iconListener) {

        this.iconListener = iconListener;
    }

    /**
     * 设置按钮大小
     *
     * @param size the size of the icon
     */
    public void setSize(int size) {
        // The layout params are FrameLayout params, so size is both the pixel width and height of
        // the icon row inside this view.
        LayoutParams layoutParams = new LayoutParams(size, size);
        iconView.setLayoutParams(layoutParams);
    }

    /**
     * 从WindowManager中移除按钮【悬浮窗】
     */
    public void removeFromWindow() {
        if (attached) {
            windowManager.removeView(HomeActivityFloatView.this);
            attached = false;
        }
    }

    /**
     * 显示按钮【悬浮窗】
     */
    public void show(List<HomeFloatActivityInfo.TagsEntity> urls) {
        // Icons keep the order of the tags; the method never reads the list past its size.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            list.add(urls.get(i).getIcon());
        }
        iconView.setContent(list);
        //第一次显示
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // Calling show again while attached only replaces the content; the view is added once.
        if (!attached) {
            windowManager.addView(HomeActivityFloatView.this, layoutParams);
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
        // windowManager.
        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(HomeActivityFloatView.this, layoutParams);
    }

    /**
     * 吸附到较近的左右边缘
     */
    private void snapToEdge() {

        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int rightSide = screenWidth - getWidth();

        // This is the distance to the right side minus the distance to the left side. For example,
        // rightSide 948 (1080 - 132): x 300 gives 348, which snaps left to 0; x 500 gives -52,
        // which snaps right; a tie at 474 also goes right.
        float direction = rightSide - (float) layoutParams.x - layoutParams.x;

        if (direction > 0) {
            updatePosition(0, layoutParams.y);
            iconView.setBackgroundResource(R.drawable.shape_solid_white_half_alpha_right_r22);
        } else {
            updatePosition(rightSide, layoutParams.y);
            iconView.setBackgroundResource(R.drawable.shape_solid_white_half_alpha_left_r22);
        }
    }

    /**
     * Clamps the new position to the screen. Because y is measured from the center, its range is
     * plus or minus half the free height. For example, an app height of 1920 and a view height of
     * 132 give maxY 894 and minY -894.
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
    public interface HomeActivityIconListener {
        void onIconClick();
    }

    /**
     * Replaces the icons only: unlike show, it neither attaches the window nor changes its
     * gravity.
     */
    public void setTags(List<HomeFloatActivityInfo.TagsEntity> tags) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            list.add(tags.get(i).getIcon());
        }
        iconView.setContent(list);
    }
}
