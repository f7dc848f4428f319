/*
 * Shows a list of Menu items in a popup and reports the tapped item to a listener with a group
 * index chosen by the caller, so that one listener can serve several menus. The style value picks
 * one of two adapters at setup. Both constructors call setupMenu and differ only in the popup
 * size. A tap marks that item as the only selected one, notifies the listener, refreshes the list
 * and dismisses the popup. The back key, or a touch that reaches the content view, also dismisses
 * it. updateMenus refills the same list object in place.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MenuAdapter2;
import com.lansator.sportsapp.adapter.MenuListBstAdapter;
import com.lansator.sportsapp.model.Menu;

import java.util.List;

public class MenuPopup extends PopupWindow {

    private ListView listView;
    private MenuAdapter2 menuAdapter;
    private MenuListBstAdapter bstAdapter;

    private List<Menu> menus;

    private OnMenuItemSelectListener listener;

    /**
     * Passed back unchanged as the first argument of every selection callback.
     */
    private int groupIndex = 0;
    //0 使用 MenuAdapter2，其他值使用 MenuListBstAdapter
    private int style = 0;

    public MenuPopup(View view, Context context, OnMenuItemSelectListener listener, List<Menu> menus, int groupIndex,
            int style) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupMenu(view, context, listener, menus, groupIndex, style);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    public MenuPopup(View view, Context context, OnMenuItemSelectListener listener, List<Menu> menus, int groupIndex,
            int style, int width, int height) {
        super(view, width, height);
        setupMenu(view, context, listener, menus, groupIndex, style);
    }

    /**
     * Stores its arguments in fields first, because the click handlers read the fields, not these
     * parameters, when a tap arrives later.
     */
    private void setupMenu(View view, Context context, OnMenuItemSelectListener listener, List<Menu> menus,
            int groupIndex, int style) {
        this.listener = listener;
        this.menus = menus;
        this.groupIndex = groupIndex;
        this.style = style;
        // Both branches bind the same lv_menulist view and differ only in adapter class, so the
        // content view must contain that id whatever the style.
        if (style == 0) {
            this.menuAdapter = new MenuAdapter2(context, this.menus);
            this.listView = (ListView) view.findViewById(R.id.lv_menulist);
            this.listView.setAdapter(menuAdapter);

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection flags change before the callback and the adapter refresh, so
                    // both the listener and the redrawn list see the new selection.
                    selectItem(position);
                    if (MenuPopup.this.listener != null)
                        MenuPopup.this.listener.onMenuItemSelected(MenuPopup.this.groupIndex, position,
                                MenuPopup.this.menus.get(position).getValue());
                    MenuPopup.this.menuAdapter.notifyDataSetChanged();
                    MenuPopup.this.dismiss();
                }
            });
        } else {
            this.bstAdapter = new MenuListBstAdapter(context, this.menus);
            this.listView = (ListView) view.findViewById(R.id.lv_menulist);
            this.listView.setAdapter(bstAdapter);

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectItem(position);
                    if (MenuPopup.this.listener != null)
                        MenuPopup.this.listener.onMenuItemSelected(MenuPopup.this.groupIndex, position,
                                MenuPopup.this.menus.get(position).getValue());
                    MenuPopup.this.bstAdapter.notifyDataSetChanged();
                    MenuPopup.this.dismiss();
                }
            });
        }

        // 实现监听返回键
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && MenuPopup.this.isShowing()) {
                    MenuPopup.this.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Any touch that reaches the content view itself dismisses a showing popup; returning
        // false lets normal touch handling continue.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (MenuPopup.this.isShowing()) {
                    MenuPopup.this.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * A null argument is ignored. The new items are copied into the list object given at
     * construction rather than replacing it, and then the adapter chosen by style is notified;
     * that list must support clear and addAll.
     */
    public void updateMenus(List<Menu> menus) {
        if (menus != null) {
            this.menus.clear();
            this.menus.addAll(menus);
            if (this.style == 0) {
                menuAdapter.notifyDataSetChanged();
            } else {
                bstAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the flag on every item before setting the one at position, so exactly one item is
     * selected afterwards; position must lie within the list.
     */
    private void selectItem(int position) {
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setIsSelected(false);
        }
        menus.get(position).setIsSelected(true);
    }

    public interface OnMenuItemSelectListener {
        void onMenuItemSelected(int groupIndex, int position, String val);
    }
}
