/*
 * Builds a bottom sheet menu at runtime from a list of text items, each a 44 dp row with its own
 * click listener and optionally followed by a cancel row. BottomMenuBuilder collects the items,
 * builds the fragment and adds it to the activity's or the parent fragment's FragmentManager.
 * onCreateView creates the empty vertical container, onActivityCreated fills it in item order, and
 * onStart forces the sheet fully open. An item click dismisses the menu before calling that item's
 * listener, while the cancel row, back press or outside tap notify the DismissListener.
 */
package com.lansator.bst.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 底部操作菜单
 */
public class BottomMenuDialog extends BottomSheetDialogFragment {

    /**
     * setItems replaces this with the builder's own list, not a copy.
     */
    private List<MenuItem> items = new ArrayList<>();
    private LinearLayout container;
    /**
     * Defaults to true, but the builder always overwrites it with its cancelable flag, which
     * defaults to false.
     */
    private boolean showCancel = true;

    // 创建每个Item的背景
    private Drawable createItemBackground() {
        try {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme attribute to the resource it points at, then reads the drawable
            // from that resource. Any failure, such as no attached activity, yields null and the
            // row gets no background.
            getActivity().getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            final int attribute = R.attr.selectableItemBackground;
            final int[] array = {attribute};
            final TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(typedValue.resourceId, array);
            final Drawable drawable = typedArray.getDrawable(0);
            return drawable;
        } catch (Exception e) {
            return null;
        }

    }


    public interface OnMenuItemClickListener {
        void onItemClick(View v, MenuItem item);
    }

    public static class MenuItem {
        private String text;
        private OnMenuItemClickListener listener;

        public MenuItem(String text, OnMenuItemClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public OnMenuItemClickListener getListener() {
            return listener;
        }

        public void setListener(OnMenuItemClickListener listener) {
            this.listener = listener;
        }
    }

    public static class BottomMenuBuilder {
        private List<MenuItem> items = new ArrayList<>();
        private FragmentActivity activity;
        private Fragment fragment;
        /**
         * Controls only the cancel row, not whether back press or an outside tap can close the
         * dialog.
         */
        private boolean cancelable;

        public BottomMenuBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public BottomMenuBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public BottomMenuBuilder addItem(String item, OnMenuItemClickListener listener) {
            addItem(new MenuItem(item, listener));
            return this;
        }

        public BottomMenuBuilder addItem(MenuItem item) {
            items.add(item);
            return this;
        }

        /**
         * 设置是否显示取消按钮
         *
         * @param cancelable 是否显示取消按钮
         */
        public BottomMenuBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomMenuDialog build() {
            BottomMenuDialog dialog = new BottomMenuDialog();
            dialog.setItems(items);
            dialog.setShowCancel(cancelable);
            return dialog;
        }

        @Nullable
        public BottomMenuDialog show() {
            // Returns null when neither host is set or the host activity is finishing.
            if (activity != null || fragment != null) {
                if (activity != null && activity.isFinishing()) {
                    return null;
                }
                if (fragment != null && fragment.getActivity().isFinishing()) {
                    return null;
                }

                // A fragment host uses its child FragmentManager, so the menu is tied to that
                // fragment.
                FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
                BottomMenuDialog dialog = build();
                // commitAllowingStateLoss lets the menu show even after the host has saved its
                // state, at the cost of it not being restored.
                fm.beginTransaction().add(dialog, BottomMenuDialog.class.getName())
                        .commitAllowingStateLoss();
                return dialog;
            }
            return null;
        }
    }

    public void setItems(List<MenuItem> menuItems) {
        this.items = menuItems;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // container was created in onCreateView, which runs before this callback.
        container.setBackgroundColor(Color.parseColor("#ffffff"));

        // Each item adds a 44 dp row and then a 1 dp divider, so the last item is also followed by
        // one.
        for (final MenuItem item : items) {
            final TextView itemView = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 44));
            itemView.setLayoutParams(lp);
            ViewCompat.setBackground(itemView, createItemBackground());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setTextSize(15);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls the item listener; the DismissListener is not
                    // notified on this path.
                    dismissAllowingStateLoss();
                    item.getListener().onItemClick(itemView, item);
                }
            });
            itemView.setClickable(true);
            itemView.setText(item.getText());
            container.addView(itemView);

            View line = new View(getActivity());
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 1));
            line.setLayoutParams(lllp);
            line.setBackgroundColor(Color.parseColor("#eeeeee"));
            container.addView(line);
        }
        // 取消按钮
        if (showCancel) {
            // A 4 dp grey bar separates the cancel row from the items.
            View colorBar = new View(getActivity());
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 4));
            colorBar.setLayoutParams(pp);
            colorBar.setBackgroundColor(Color.parseColor("#eeeeee"));
            container.addView(colorBar);

            TextView cancelItemView = new TextView(getActivity());
            cancelItemView.setClickable(true);
            LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 44));
            cancelItemView.setLayoutParams(cancelLp);
            ViewCompat.setBackground(cancelItemView, createItemBackground());
            cancelItemView.setGravity(Gravity.CENTER);
            cancelItemView.setTextColor(Color.parseColor("#adadad"));
            cancelItemView.setTextSize(15);
            cancelItemView.setText("取消");
            cancelItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing from code does not pass through onCancel, so the listener is
                    // called here directly.
                    dismissAllowingStateLoss();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(BottomMenuDialog.this);
                    }
                }
            });
            container.addView(cancelItemView);
        }
    }

    public interface DismissListener {
        void onDismiss(BottomMenuDialog dialog);
    }

    private DismissListener dismissListener;

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside tap cancels the dialog and lands here, giving the
        // DismissListener the same callback as the cancel row.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = new LinearLayout(getActivity());
        ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.container.setLayoutParams(containerLayoutParams);
        this.container.setOrientation(LinearLayout.VERTICAL);
        return this.container;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // 透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // The expanded state makes long menus show in full instead of stopping at the peek height.
        if (getDialog() != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog()
                    .findViewById(android.support.design.R.id.design_bottom_sheet));
            if (behavior != null) {
                // 直接设置为展开
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setShowCancel(boolean show) {
        showCancel = show;
    }

    /**
     * dp to px
     */
    public int dpToPx(Context context, float dp) {
        // Truncates the result, e.g. 44 dp at density 3.0 gives 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
