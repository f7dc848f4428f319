/*
 * Shows the same tag list as ActivityTagFloatView, but inside a PopupWindow anchored to a host
 * view instead of a separate overlay window. The list is built once in the constructor from the
 * tags given there and is never reloaded. Closing a tag removes it from that list, refreshes the
 * adapter and reports it through TagPopupListener. Every dismissal, whether by dismiss(), the back
 * or home key, or a touch outside, reaches the listener through onDismiss.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class TagPopupWindow implements FloatTagAdapter.OnTagClickListener, PopupWindow.OnDismissListener {

    /**
     * Public, so callers can change popup settings directly; show and dismiss below wrap it.
     */
    public PopupWindow popupWindow;

    private Context context;

    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private TagPopupListener listener;

    private List<HomeFloatActivityInfo.TagsEntity> tags;

    /**
     * Tags must be assigned before initPopup because initPopup hands them to the adapter. The same
     * list is later mutated by removals.
     */
    public TagPopupWindow(Context context, List<HomeFloatActivityInfo.TagsEntity> tags) {
        this.context = context;
        this.tags=tags;
        initPopup();
    }

    private void initPopup() {
        // Inflated with no parent, so the root's own layout size attributes are ignored; the
        // PopupWindow constructor below sets the size.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_activity_float_dialog, null);
        recyclerView = rootView.findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int decorationWidth = DensityUtil.dip2px(context, 10);
        recyclerView.addItemDecoration(DividerUtil.createDivider(context, decorationWidth, 0));

        adapter = new LoadMoreDelegationAdapter(false, null);
        FloatTagAdapter delegate = new FloatTagAdapter();
        delegate.setOnTagClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        adapter.setItems(tags);


        int screenWidth = DensityUtil.getScreenWidth(context);
        popupWindow = new PopupWindow(rootView, screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // An ARGB colour int: mostly opaque white behind the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xEEFFFFFF));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        // Returning false only logs the touch and lets the popup handle it as usual, including
        // outside-touch dismissal.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.logMessage("ttt", "触摸了");
                return false;
            }
        });

        // Because && binds tighter than ||, the test reads as (DOWN and BACK) or HOME, so HOME
        // matches on any action. Returning false lets the event keep propagating.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        || keyCode == KeyEvent.KEYCODE_HOME) {
                    dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Mutates the list given to the constructor, then resubmits it and reports the removed tag.
     */
    @Override
    public void onTagClick(HomeFloatActivityInfo.TagsEntity tag) {
        tags.remove(tag);
        adapter.setItems(tags);

        if (listener != null) {
            listener.onTagRemoved(tag);
        }
    }

    /**
     * PopupWindow calls this for every dismissal, so the listener hears about outside taps as well
     * as explicit dismiss calls.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The anchor view only supplies the window token; Gravity.END with zero offsets places the
     * popup against the end edge.
     */
    public void show(View contentView) {
        popupWindow.showAtLocation(contentView, Gravity.END, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setPopupListener(TagPopupListener listener) {
        this.listener = listener;
    }

    public interface TagPopupListener {
        void onTagRemoved(HomeFloatActivityInfo.TagsEntity tag);

        void onDismiss();
    }
}
