/*
 * Builds a bottom-anchored, full-width Dialog in code: a white column for the options, with a
 * separate Cancel row below it. Callers chain addSheetItem calls, each appending a row that
 * captures its 1-based position, then call show. Tapping an option calls its listener with that
 * position and dismisses the dialog.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单：依次加入的选项，及最下方的"取消"
 */
public class ActionSheetDialog {

    public enum ActionSheetColor {
        Blue(0xFF037BFF);

        final int color;

        ActionSheetColor(int color) {
            this.color = color;
        }
    }

    /** which 为选项的序号（从 1 起） */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface ActionSheetClickListener extends OnSheetItemClickListener {
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must run before setContentView, because Android only accepts window features before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.WHITE);
        root.addView(itemsLayout);
        // Cancel goes into root, not itemsLayout, so it never counts toward the option numbers.
        TextView cancel = item("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity together with MATCH_PARENT width places the dialog as a sheet along
            // the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns this unchanged; it only lets a call chain start with builder().
     */
    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, ActionSheetColor color, final OnSheetItemClickListener listener) {
        // The position is fixed when the item is added, from the options already present: the
        // first item gets 1 and the third gets 3.
        final int which = itemsLayout.getChildCount() + 1;
        // A null colour falls back to Blue.
        TextView item = item(name, (color == null ? ActionSheetColor.Blue : color).color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the sheet still closes after the tap.
                if (listener != null) listener.onClick(which);
                dialog.dismiss();
            }
        });
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return this;
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    private int dp(float value) {
        // Rounds dp to whole pixels, e.g. 48dp at density 2.75 gives 132.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    public void show() {
        dialog.show();
    }
}
