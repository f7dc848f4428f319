/*
 * Shows server-supplied bubble notifications over a host container, with a floating icon that
 * opens a list of them. A frame with a background, a popup area and the icon is added at once.
 * About 1.5 s later the request parameters are built and the bubbles are fetched, and each
 * response rebuilds a queue and a list of items marked for display. Queued bubbles then appear one
 * at a time as popups, each for its own number of seconds, and each shown bubble is reported to
 * the server. One Handler drives every delay, and clearing its callbacks before each step makes
 * sure only one pending step exists. A login event or a reward reloads the data, and the host
 * lifecycle's destroy stops all work.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.bubble.BubbleServerApi;
import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 气泡窗口管理
 * 生命周期由context的Lifecycle管理
 */

public class BubbleWindowManager implements LifecycleObserver, BubbleView.OnDismissListener, View.OnClickListener, BubbleView.OnRewardListener {
    private static final String TAG = "bubble";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_5_ALIAS = TYPE_5;
    private Context context;
    private String type;
    /**
     * Optional extra id; when it is empty, no "oid" parameter is sent.
     */
    private String oid;
    private BubbleServerApi api;
    /**
     * Shared request parameters, filled once in startLoading and reused by every later reload. The
     * "first" value is therefore fixed for the life of this manager.
     */
    private Map<String,String> params;
    private View frameView;
    private FrameLayout container;
    private FrameLayout popContainer;
    private ImageView floatIcon;
    private List<BubbleNotificationItem> notifications;
    /**
     * Runs every delayed step: the start delay, the first bubble delay and each bubble's display
     * timer.
     */
    private Handler handler;
    /**
     * Copy of the latest notifications; showNextBubble pops one item from it per step.
     */
    private LinkedList<BubbleNotificationItem> queue;
    /**
     * Whichever bubble is on screen, either the single popup or the list; a tap on the background
     * dismisses it.
     */
    private BubbleView currentBubble;
    private BubblePopupView currentPopup;
    /**
     * Created lazily on the first icon tap and reset to null on each successful load, so the next
     * tap builds it from the new display items.
     */
    private BubbleNotificationView listPopup;
    //列表展示的气泡
    private List<BubbleNotificationItem> displayItems;

    //bgView主要处理popup的背景以及dismiss
    private View bgView;

    /**
     * Checked by delayed steps so that none of them shows a bubble after destroy.
     */
    private boolean destroyed = false;
    public BubbleWindowManager(FrameLayout container,String type){
        // An empty oid means no "oid" parameter is sent with requests.
        this(container,type,"");
    }


    /**
     * Runs automatically only when the context was registered as a LifecycleOwner in the
     * constructor. It cancels pending requests and all handler steps, including the start delay,
     * which is why the EventBus registration is checked before unregistering.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        destroyed = true;
        api.disposeAll();
        handler.removeCallbacksAndMessages(null);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon closes any single bubble first, then opens the list or toggles it.
        if (id == R.id.float_iv) {
            if (currentPopup != null && currentPopup.isShowing()) {
                currentPopup.dismiss();
            }
            if(listPopup==null){
                showListPopup();
            }else {
                toggleListPopup();
            }
        } else if (id == R.id.bg_fl) {
            if(currentBubble!=null){
                currentBubble.dismiss();
                bgView.setVisibility(View.GONE);
                hideFrame();
            }
        }
    }

    public BubbleWindowManager(FrameLayout container,String type,String oid){
        // The Handler is bound to the looper of the thread running the constructor, so this must
        // run on a thread that has one, normally the main thread.
        this.context = container.getContext();
        this.type = type;
        this.oid = oid;
        this.container = container;
        handler = new Handler();
        api = new BubbleServerApi(context);
        params = new FilterNullMap<>();
        // Only a LifecycleOwner context gets destroy() called automatically.
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
        // The frame is added at once, and the network load waits 1500 ms.
        addFrameView();
        //延迟开始加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLoading();
            }
        },1500);
    }

    private void startLoading(){
        //初始化通用的参数
        params.put("type", type);
        // Empty or null oid is left out of the request.
        if(!TextUtils.isEmpty(oid)){
            params.put("oid", oid);
        }
        boolean first = PreferenceHelper.isFirstBubbleWindow(context);
        // The first-time flag is sent as "1" or "0".
        params.put("first", first ? "1":"0");
        requestBubbles();
        // Registered after the first request starts, so login events before this point are not
        // received.
        EventBus.getDefault().register(this);
    }

    private void addFrameView() {
        frameView = LayoutInflater.from(context).inflate(R.layout.view_bubble_window_frame, container, false);
        frameView.bringToFront();
        bgView = frameView.findViewById(R.id.bg_fl);
        floatIcon = frameView.findViewById(R.id.float_iv);
        popContainer = frameView.findViewById(R.id.pop_fl);
        floatIcon.setOnClickListener(this);
        bgView.setOnClickListener(this);
        // Added last, so it is drawn above the container's existing children.
        container.addView(frameView);
    }

    private void requestBubbles() {
        api.loadBubbleTips(params, new ResponseCallback<List<BubbleNotificationItem>>() {
            @Override
            public void onResult(ApiResponse<List<BubbleNotificationItem>> response) {
                // A failed or empty load hides the icon and leaves any earlier queue untouched.
                if (response.hasError()) {
                    floatIcon.setVisibility(View.GONE);
                    return;
                }
                notifications = response.getData();
                if (notifications.isEmpty()) {
                    floatIcon.setVisibility(View.GONE);
                    return;
                }

                // A successful load replaces everything: it closes the open list and popup and
                // drops the list so it is rebuilt later.
                if(listPopup!=null && listPopup.isShowing()){
                    listPopup.dismiss();
                }
                listPopup = null;
                if (currentPopup != null && currentPopup.isShowing()) {
                    currentPopup.dismiss();
                }
                // Every notification is queued for display, but only items with isDisplay() go
                // into the list. For example, three items with two displayable gives three timed
                // bubbles and a list of two.
                queue = new LinkedList<>(notifications);
                displayItems = new ArrayList<>();
                for (BubbleNotificationItem item: notifications){
                    if(item.isDisplay()){
                        displayItems.add(item);
                    }
                }
                floatIcon.setVisibility(View.VISIBLE);
                // The first bubble appears 1000 ms after the data arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(destroyed) return;
                        showNextBubble();
                    }
                }, 1000);

                if (!notifications.isEmpty()) {
                    // Records that bubbles were received, so a manager created later sends
                    // first=0.
                    PreferenceHelper.dismissFirstBubbleWindow(context);
                }
            }
        });
    }

    /**
     * Requires listPopup to be non-null; onClick only calls this after the list has been created.
     */
    private void toggleListPopup(){
        if(listPopup.isShowing()){
            listPopup.dismiss();
            floatIcon.setSelected(false);
            bgView.setVisibility(View.GONE);
            hideFrame();
        }else {
            listPopup.show();
            floatIcon.setSelected(true);
            bgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when there are no displayable items. Otherwise it cancels the pending bubble
     * timer, so the queue stops advancing until a new load restarts it.
     */
    private void showListPopup(){
        if(displayItems==null||displayItems.isEmpty()){
            return;
        }
        handler.removeCallbacksAndMessages(null);
        listPopup = new BubbleNotificationView(popContainer,displayItems);
        listPopup.setDismissListener(this);
        listPopup.setRewardListener(this);
        listPopup.show();
        currentBubble = listPopup;
        bgView.setVisibility(View.VISIBLE);
        floatIcon.setSelected(true);
    }

    /**
     * Closes the current bubble, then shows the next queued one and schedules the step after it.
     * When the queue is empty, the icon hides only if the list also has nothing to show.
     */
    private void showNextBubble() {
        if(destroyed){
            return;
        }
        if(currentBubble!=null){
            if(currentBubble.isShowing()){
                currentBubble.dismiss();
            }
        }

        if (queue.isEmpty()) {
            //如果没有其余的气泡需要展示而且无法点击列表
            if(displayItems.isEmpty()) {
                floatIcon.setVisibility(View.GONE);
            }
            return;
        }


        floatIcon.setVisibility(View.VISIBLE);

        BubbleNotificationItem item = queue.pop();
        // The display time comes from the item in seconds and 0 falls back to 5 s; for example,
        // time "3" gives 3000 ms and "0" gives 5000 ms.
        int duration = NumberUtils.parseInt(item.getTime()) * 1000;
        if (duration == 0) {
            duration = 5000;
        }
        currentBubble = showBubble(item);
        // While the list is open, the new bubble is closed straight away, but it has already been
        // reported and the queue still advances on the timer.
        if(listPopup!=null&&listPopup.isShowing()){
            currentBubble.dismiss();
        }
        // Only this timer may be pending, so the timers of earlier bubbles never fire twice.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //计时结束后关闭当前气泡，然后显示后续气泡
                if (currentPopup != null && currentPopup.isShowing()) {
                    currentPopup.dismiss();
                }
                showNextBubble();
            }
        }, duration);
    }

    /**
     * Hides the whole frame, icon included; the background tap relies on this and showFrame()
     * undoes it.
     */
    public void hideFrame(){
        frameView.setVisibility(View.GONE);
    }

    public void showFrame(){
        frameView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any open popup with a new one for the item and reports the display. It also cancels
     * pending handler steps, so callers schedule the next step after calling this.
     */
    private BubblePopupView showBubble(BubbleNotificationItem item) {
        if (currentPopup != null && currentPopup.isShowing()) {
            currentPopup.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        currentPopup = new BubblePopupView(popContainer, item);
        currentPopup.show();
        reportBubbleStat(item);
        floatIcon.setVisibility(View.VISIBLE);
        currentBubble = currentPopup;
        return currentPopup;
    }

    /**
     * Called on the main thread. It cancels timers, closes both popups, empties the queue and the
     * list items, hides the icon and fetches fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        handler.removeCallbacksAndMessages(null);
        if(currentPopup!=null){
            currentPopup.dismiss();
        }
        if(listPopup!=null){
            listPopup.dismiss();
        }
        if(displayItems!=null){
            displayItems.clear();
        }
        if(queue!=null){
            queue.clear();
        }
        floatIcon.setVisibility(View.GONE);
        requestBubbles();
    }

    @Override
    public void onDismiss() {
        //listPopup消失
        floatIcon.setSelected(false);
        bgView.setVisibility(View.GONE);
    }

    @Override
    public void onReward() {
        //领取之后重新请求数据
        requestBubbles();
    }

    private void reportBubbleStat(final BubbleNotificationItem item) {
        // The report is sent only when the user is logged in or a device id is known. The local
        // params map hides the shared field, so the request parameters are not changed, and the
        // result is only logged.
        if (AppHelper.isLoginValid() || !TextUtils.isEmpty(AppHelper.getDeviceId(context))) {
            Map<String, String> params = new FilterNullMap<>();
            params.put("situation", item.getSituation());
            params.put("tipsId", item.getId());
            api.saveTipsLog(params, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                    if (response.hasError()) {
                        LogUtil.logMessage(TAG, "error: id:" + item.getId());
                    } else {
                        LogUtil.logMessage(TAG, "success: id:" + item.getId());
                    }

                }
            });
        }

    }


}
