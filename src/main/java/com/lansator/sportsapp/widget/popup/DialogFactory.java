/*
 * Builds and immediately shows the app's common dialogs and popups, and returns them so callers
 * can dismiss them later. The date picker, the comment boxes and the menus are built by their own
 * classes; this class only supplies sizes, styles and the list view the menus use. The full-screen
 * image dialog is the only one put together here from plain Android views.
 */
package com.lansator.sportsapp.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ProgressListener;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.widget.DateSearchDialog;
import com.lansator.sportsapp.widget.MenuPopup;
import com.lansator.sportsapp.widget.NewsCommentDialog;
import com.lansator.sportsapp.widget.ProductCommentDialog;

import java.util.List;

/**
 * 常用弹框的创建：日期选择、下拉菜单、整屏提示图、评论输入框
 */
public class DialogFactory {

    /** 日期列表选择框（居中），选中后以序号回调 */
    public static Dialog createCenteredDialog(Context context, int theme, List<String> dates, int selectedIndex,
                                              ProgressListener listener) {
        DateSearchDialog dialog = new DateSearchDialog(context, theme, dates, selectedIndex, listener);
        dialog.show();
        return dialog;
    }

    public static Dialog showSelectDialog(Context context, int theme, List<String> dates, int selectedIndex,
                                          ProgressListener listener) {
        // Another name for createCenteredDialog that shows the same picker.
        return createCenteredDialog(context, theme, dates, selectedIndex, listener);
    }

    private static View menuListView(Context context) {
        // A new list is made on each call, so each popup gets its own view.
        ListView listView = new ListView(context);
        listView.setId(R.id.lv_menulist);
        listView.setBackgroundColor(Color.WHITE);
        return listView;
    }

    /** 下拉菜单（普通样式），groupIndex 随选中项回传 */
    public static MenuPopup createMenuPopup(Activity activity, MenuPopup.OnMenuItemSelectListener listener, List<Menu> menus,
                                           int width, int groupIndex) {
        // The 0 passed here and the 1 in createBstMenuPopup pick the MenuPopup style. The width
        // comes from the caller, and the height wraps the items.
        return new MenuPopup(menuListView(activity), activity, listener, menus, groupIndex, 0, width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 下拉菜单（推介样式，整宽），groupIndex 随选中项回传 */
    public static MenuPopup createBstMenuPopup(Activity activity, MenuPopup.OnMenuItemSelectListener listener, List<Menu> menus,
                                              int groupIndex) {
        return new MenuPopup(menuListView(activity), activity, listener, menus, groupIndex, 1,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 整屏显示一张提示图，点击关闭 */
    public static Dialog createFullScreenDialog(Context context, int theme, int drawableRes) {
        final Dialog dialog = new Dialog(context, theme);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping anywhere on the image closes the dialog. With FIT_CENTER the whole drawable
        // stays visible, scaled to fit the screen.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        // The window is checked before resizing. MATCH_PARENT in both directions makes the image
        // cover the whole screen instead of the dialog's default size.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        return dialog;
    }

    /** 资讯的评论框 */
    public static Dialog createTopDialog(Activity activity, int theme, int newsId, int goldType, ValueCallback2 callback) {
        // The comment dialog takes the full width, and its height wraps its content.
        NewsCommentDialog dialog = new NewsCommentDialog(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, newsId, callback);
        dialog.setGoldType(goldType);
        dialog.show();
        return dialog;
    }

    /** 商品的评论框（newsId 为商品 id） */
    public static Dialog createTopDialogVariant(Activity activity, int theme, int newsId, int goldType, ValueCallback2 callback) {
        // newsId is forwarded as the product id.
        return createTopPopupDialog(activity, theme, newsId, callback);
    }

    public static Dialog createTopPopupDialog(Activity activity, int theme, int productId, ValueCallback2 callback) {
        ProductCommentDialog dialog = new ProductCommentDialog(activity, productId, productId, callback);
        dialog.show();
        return dialog;
    }
}
