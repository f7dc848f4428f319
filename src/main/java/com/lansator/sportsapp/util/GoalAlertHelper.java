/*
 * Shows score push notifications as a full-screen system alert window, removing them one by one
 * until the window closes. show builds the view with createView and binds pushList to a
 * GoalAdapter. addPush and addAllPushes append to that same list and schedule autoRemoveTask on
 * the handler, and hide clears the list and removes the window. Pushes can be added before show,
 * because the adapter refresh is guarded. Back, menu and home keys, touches on the root layout and
 * item clicks all close it; an item click also opens that match's info page.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.GoalAdapter;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.widget.GoalsRelativeLayout;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 进球提示的窗口管理工具
 */
public class GoalAlertHelper {

    private static final String TAG = "WindowUtils";
    private View popupView = null; //引用的View对象
    private WindowManager windowManager = null;
    private Context appContext = null; //使用AppContext
    /**
     * Guards against adding the view twice or removing it when it is not attached.
     */
    public Boolean isShowing = false; //是否正在显示
    int currentIndex = 0;
    /**
     * Created in createView, so it stays null until the first show.
     */
    GoalAdapter adapter;

    /**
     * 隐藏PopupWindow
     */
    public void hide() {
        LogUtil.i(TAG, "hide " + isShowing + ", " + popupView);
        // Does nothing unless shown. Pending autoRemoveTask runs are not cancelled; the next run
        // finds the list empty and calls hide, which is then a no-op.
        if (isShowing && popupView != null) {
            if (this.pushList != null) {
                // Clearing here means a later show starts with an empty list.
                this.pushList.clear();
            }
            LogUtil.i(TAG, "hidePopupWindow");
            windowManager.removeView(popupView);
            isShowing = false;
        }
    }

    /**
     * 显示PopupWindow
     */
    public void show(Context context) {
        if (isShowing) {
            LogUtil.i(TAG, "return cause already shown");
            return; //当前已在显示
        }
        // The flag is set before the view is added, so a failure in addView leaves it true.
        isShowing = true;

        LogUtil.i(TAG, "showPopupWindow");
        // The application context is kept for starting the activity later, after the view has been
        // removed.
        appContext = context.getApplicationContext(); //获取上下文
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        popupView = createView(context);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A system alert window; Android refuses to add it without the overlay permission.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // FLAG_NOT_FOCUSABLE is absent, so the window can take focus and key events reach
        // keyListener.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Full screen, so touches anywhere can reach the root layout's touch listener.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        windowManager.addView(popupView, layoutParams);
        LogUtil.i(TAG, "add view");
    }

    int delayMillis = 3000;
    /**
     * Bound to the thread that constructs this helper, which must have a Looper.
     */
    Handler handler = new Handler();
    /**
     * Each run removes the entry at currentIndex, which is never changed from 0, so the oldest
     * push goes first; with 3 pushes and 3000 ms the window closes about 12 s after the first
     * post. Every addAllPushes call posts another copy of this task, so several can run side by
     * side and shorten the interval; addPush restarts the single pending copy.
     */
    Runnable autoRemoveTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.d("aaaaa", ">>>>>recLen" + currentIndex + "<<<size>>>" + pushList.size());
            if (pushList.size() <= 0) {
                hide();
            } else {
                pushList.remove(currentIndex);
                adapter.notifyDataSetChanged();
                handler.postDelayed(this, delayMillis);
            }
        }
    };

    private View createView(Context context) {
        LogUtil.i(TAG, "setUp view");

        GoalsRelativeLayout ll = (GoalsRelativeLayout) LayoutInflater.from(context).inflate(R.layout.toast_mach_view, null);
        RecyclerView recyclerView = (RecyclerView) ll.findViewById(R.id.goals_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The adapter holds the same list object, so list edits show after notifyDataSetChanged.
        adapter = new GoalAdapter(context, R.layout.item_socre_push, pushList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // A position past the list's end only closes the window.
                if (position >= pushList.size()) {
                    GoalAlertHelper.this.hide();
                } else {
                    // The model is read before hide, because hide clears pushList.
                    MatchScorePushData model = pushList.get(position);
                    GoalAlertHelper.this.hide();
                    Intent intent = MatchInfoActivity.createIntent(appContext, model.getMid());
                    // Needed to start an activity from the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        adapter.notifyDataSetChanged();
        // Any touch reaching the root layout's own listener closes the window; returning false
        // does not consume the event.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GoalAlertHelper.this.hide();
                return false;
            }
        });
        ll.setDispatchKeyEventListener(keyListener);
        return ll;
    }

    private GoalsRelativeLayout.OnDispatchKeyEventListener keyListener = new GoalsRelativeLayout.OnDispatchKeyEventListener() {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Returning true consumes these keys after closing the window; other keys pass on.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    || event.getKeyCode() == KeyEvent.KEYCODE_MENU
                    || event.getKeyCode() == KeyEvent.KEYCODE_HOME
                    ) {
                GoalAlertHelper.this.hide();
                LogUtil.d("aaaaa", ">>>>KEYCODE_BACK");
                return true;
            }
            return false;
        }
    };

    /**
     * Shared by the adapter, autoRemoveTask and the add methods.
     */
    List<MatchScorePushData> pushList = new ArrayList<>();

    public void addAllPushes(List<MatchScorePushData> pushes) {
        // With null or empty input, the adapter is still refreshed and another removal task is
        // still posted.
        if (pushes != null && pushes.size() > 0) {
            this.pushList.addAll(pushes);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        handler.postDelayed(autoRemoveTask, delayMillis);
    }

    public void addPush(MatchScorePushData push) {
        // A null push adds nothing but still restarts the removal timer.
        if (push != null) {
            this.pushList.add(push);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        handler.removeCallbacks(autoRemoveTask);
        handler.postDelayed(autoRemoveTask, delayMillis);
    }

    public int getCount() {
        return pushList == null ? 0 : pushList.size();
    }
}
