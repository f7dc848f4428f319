/*
 * Shows a translucent bar with a back arrow, a one-line title and a close control, added to the
 * app's window through WindowManager. show() attaches it only while MLink reports the float view
 * enabled. dismiss() detaches it and drops the view, so the next show() rebuilds it through init.
 * onTouch turns touches into a tap that calls the stored click listener, a left swipe that runs
 * hide(), or a vertical drag. hide() switches the float view off in MLink first, so later show()
 * calls attach nothing until it is enabled again.
 */
package cn.veltelio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veltelio.common.util.Preconditions;
import cn.veltelio.common.util.Util;
import cn.veltelio.mlink.aba.BackView;
import cn.veltelio.mlink.aba.CloseView;
import cn.veltelio.mlink.aba.MWLayout;

import org.json.JSONObject;

public class MWFloatView implements View.OnTouchListener {
    private final String TAG = "MWFloatView";
    MLinkAPI mLinkAPI;
    TextView mTextView;
    MWLayout mView;
    WindowManager mWM;
    Context mContext;
    WindowManager.LayoutParams params;

    BackView arrowView;
    CloseView closeView;

    private float initialTouchX;
    private float initialTouchY;
    /**
     * Only the starting y is kept because dragging never moves the bar horizontally.
     */
    private int initialY;
    private int layout_height = 30;
    private int layout_width = 70;
    /**
     * Tap and swipe tolerance, compared directly against raw touch deltas, so it is in pixels
     * rather than dp.
     */
    private int controlledSpace = 20;

    /**
     * Reset to an empty object by every init call, including the rebuild in show(), so a value
     * from setPreAppParam does not survive a dismiss.
     */
    JSONObject dt;

    private View.OnClickListener mClickListener;

    boolean isShow = false;

    public MWFloatView(Context cxt) {
        this(cxt, null);
    }

    /**
     * With a null context nothing is built and every field keeps its default. A non-empty title is
     * applied after init, so it replaces the pre-app name set there.
     */
    public MWFloatView(Context mContext, String title) {

        if (mContext == null) return;

        this.init(mContext);

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

    }

    /**
     * Slides the bar 500 px to the left over 300 ms and removes it from the window only when the
     * animation ends.
     */
    final void hide() {

        MLink.getInstance(mContext).setFloatViewEnable(false);
        EventLogger.log("abac");
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationX", 0.0F, -500.0F).setDuration(300L);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {

                dismiss();

            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        animator.start();
    }

    /**
     * Runs from the constructor and again from show() whenever dismiss() has cleared mView; params
     * is rebuilt too, so a dragged position goes back to the vertical centre.
     */
    private void init(Context mContext) {

        dt = new JSONObject();
        mLinkAPI = MLinkAPIFactory.createAPI(mContext);
        this.mContext = mContext;
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // With CENTER_VERTICAL gravity, params.y is an offset from the middle of the window, which
        // is the value onTouch changes.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // Touches outside the bar go to the windows behind it, and the bar never takes input
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mView = new MWLayout(this.mContext);
        mView.setBackgroundColor(CustomStyle.getMWFloatViewBgColor());
        mView.setAlpha(0.75f);
        mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mView.setOnTouchListener(this);

        arrowView = new BackView(this.mContext, 12.0F);
        LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        left.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        left.leftMargin = Util.dip2px(mContext, 5);
        mView.addView(arrowView, left);

        mTextView = new TextView(this.mContext);
        mTextView.setTextColor(CustomStyle.getMWFloatViewTextColor());
        mTextView.setTextSize(14);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setLines(1);
        if (!TextUtils.isEmpty(mLinkAPI.getPreAppName())) {
            setTitle(mLinkAPI.getPreAppName());
        }
        mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Stored in mClickListener and called from onTouch on a tap; it is not registered on any
        // View.
        setOnClickListener(new FloatViewClickListener(this));

        LinearLayout.LayoutParams textlayout = new LinearLayout.LayoutParams(Util.dip2px(mContext, layout_width), Util.dip2px(mContext, layout_height));
        mView.addView(mTextView, textlayout);

        closeView = new CloseView(this.mContext, 14.0F);
        closeView.setOnClickListener(new CloseClickListener(this));

        LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        right.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        right.leftMargin = Util.dip2px(mContext, 2);
        right.rightMargin = Util.dip2px(mContext, 5);
        mView.addView(closeView, right);
    }

    /**
     * Both branches clear mView, so the following show() calls init and builds a fresh bar.
     */
    public void dismiss() {

        if (isShow) {
            if (mView != null) {
                mWM.removeView(mView);
                mView = null;
            }
            isShow = false;
        } else {
            mView = null;
        }
    }

    /**
     * Consumes every event by returning true. Example with controlledSpace 20: down at raw (100,
     * 400), then up at (110, 405) gives deltas 10 and 5, a tap; up at (60, 405) gives dx -40 with
     * dy 5, a swipe that hides; up at (100, 440) gives dy 40, which is neither, and the move
     * events have already placed the bar.
     */
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                initialY = params.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();

                break;
            case MotionEvent.ACTION_UP:

                float x = event.getRawX();
                float y = event.getRawY();

                // Both limits are strict, so a delta of exactly 20 counts as neither a tap nor a
                // swipe.
                if (Math.abs(x - initialTouchX) < controlledSpace && Math.abs(y - initialTouchY) < controlledSpace) {
                    if (mClickListener != null) mClickListener.onClick(v);

                } else if ((x - initialTouchX) < 0 && Math.abs(x - initialTouchX) > controlledSpace && Math.abs(y - initialTouchY) < controlledSpace) {
                    this.hide();
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // The bar moves by the raw vertical distance since ACTION_DOWN.
                params.y = initialY + (int) (event.getRawY() - initialTouchY);
                mWM.updateViewLayout(mView, params);

                break;
        }

        return true;

    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    public void setPreAppParam(JSONObject params) {

        // A null argument keeps the current object.
        if (params != null) this.dt = params;
    }

    public void setTitle(String title) {

        // Blank titles are ignored, leaving the existing text.
        if (Preconditions.isNotBlank(title))
            mTextView.setText(title);
    }

    public MWFloatView show() {


        if (mView == null) this.init(mContext);

        if (!isShow) {

            // A view that still has a parent while isShow is false is detached first, so addView
            // below gets a view without a parent.
            if (mView.getParent() != null)
                mWM.removeView(mView);

            // If MLink has the float view disabled, isShow stays false and nothing is attached;
            // the instance is still returned for chaining.
            if (MLink.getInstance(mContext).floatViewEnable()) {

                mWM.addView(mView, params);
                isShow = true;
            }
        }


        return this;
    }

}
