/*
 * Sets an AppCompat Toolbar as the activity's action bar and adds views to it. The constructor
 * clears the insets and the built-in title, installs the toolbar and reads the text colour shared
 * by buttons and title. It can also set a back icon that calls onBackPressed. All add-button
 * methods lead to addButton, which builds a TextView with an optional left drawable and a ripple
 * background and adds it at the start or end. The setTitle methods create one centred title view
 * lazily and afterwards only change its text.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class ToolbarHelper {


    private Toolbar toolbar;
    private Context context;
    private TextView titleView;
    @ColorInt
    private int textColor;
    private AppCompatActivity activity;

    public ToolbarHelper(final AppCompatActivity activity, Toolbar toolbar, boolean isShowBackIcon) {
        this.toolbar = toolbar;
        // Views are created with the toolbar's context, so they use the toolbar's theme.
        context = toolbar.getContext();
        this.activity = activity;

        //  消除左右边距
        toolbar.setContentInsetsRelative(0, 0);

        //  设置 toolbar
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        //  字体颜色
        textColor = ContextCompat.getColor(activity, R.color.top_bar_text);

        if (isShowBackIcon) {
            setBackIcon(R.drawable.icon_nav_back);
        }
    }

    /**
     * 设置 返回 图标
     */
    public void setBackIcon(@DrawableRes int res) {
        toolbar.setNavigationIcon(res);
        // Replaces any previous listener. Back clicks go through onBackPressed, so any override of
        // it in the activity applies.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * 标题栏右侧添加 文字按钮
     *
     * @param text      要显示的文字
     * @param id        按钮的id
     * @param clickLsn 按钮点击事件监听器
     * @return 创建的按钮
     */
    public TextView addTextButton(String text, int id, View.OnClickListener clickLsn) {
        return addIconTextButton(0, text, id, clickLsn);
    }

    /**
     * 标题栏右侧添加 图标按钮
     *
     * @param res       显示的图标资源id
     * @param id        按钮的id
     * @param clickLsn 按钮点击事件监听器
     * @return 创建的按钮
     */
    public TextView addIconButton(@DrawableRes int res, int id, View.OnClickListener clickLsn) {
        return addIconTextButton(res, "", id, clickLsn);
    }

    /**
     * 标题栏右侧添加 图标+文字 按钮
     *
     * @param res       显示的图标资源id
     * @param text      显示的文字
     * @param id        按钮的id
     * @param clickLsn 按钮点击事件监听器
     * @return 创建的按钮
     */
    public TextView addIconTextButton(@DrawableRes int res, String text, int id, View.OnClickListener clickLsn) {
        return addButton(res, text, id, false, clickLsn);
    }

    /**
     * 标题栏添加 图标+文字 按钮
     *
     * @param res       显示的图标资源id
     * @param text      显示的文字
     * @param id        按钮的id
     * @param alignLeft 按钮是否设置在左侧
     * @param clickLsn 按钮点击事件监听器
     * @return 创建的按钮
     */
    public TextView addButton(@DrawableRes int res, String text, int id,boolean alignLeft, View.OnClickListener clickLsn) {

        // Padding is uneven: 10dp before the content and 16dp after it, for example 20px and 32px
        // at density 2.0.
        int hpading = dpToPx(16);

        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextColor(textColor);
        btn.setTextSize(14);
        int leftPadding = dpToPx(10);
        btn.setPadding(leftPadding, 0, hpading, 0);
        ViewCompat.setBackground(btn, getRippleBackground());
        // A res of 0 leaves the left drawable empty, which is how text-only buttons are built.
        btn.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        btn.setId(id);

        btn.setOnClickListener(clickLsn);

        // MATCH_PARENT height makes the touch area and ripple span the full toolbar height.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
        btn.setGravity(Gravity.CENTER);
        params.gravity = alignLeft?Gravity.START:Gravity.END;
        // Every call adds a new view. Reusing an id adds a second button, and setViewVisibility
        // then reaches only the one findViewById returns.
        toolbar.addView(btn, params);

        return btn;
    }

    /**
     * 设置按钮可见
     */
    public void setViewVisibility(int id, int visibility) {
        // Ids with no matching view are ignored rather than throwing.
        View view = toolbar.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 返回水波纹背景
     */
    public Drawable getRippleBackground() {
        try {
            TypedValue outValue = new TypedValue();
            // Resolves the theme attribute to a resource id, then reads the same attribute from
            // that style to get the drawable. Any exception yields null, which leaves the button
            // with no background.
            context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.selectableItemBackgroundBorderless, outValue, true);
            int[] attrs = {android.support.v7.appcompat.R.attr.selectableItemBackgroundBorderless};
            TypedArray ta = context.getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            Drawable ripple = ta.getDrawable(0);
            return ripple;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        setTitleStyled(title, 18, textColor);
    }

    /**
     * 设置标题
     */
    public void setTitleColor(CharSequence title, @ColorInt int color) {
        setTitleStyled(title, 18, color);
    }

    /**
     * 设置标题
     */
    public void setTitleStyled(CharSequence title, int textSize, @ColorInt int color) {
        // Size and colour apply only when the view is first created. Later calls change only the
        // text, so setTitleColor after setTitle keeps the first colour.
        if (titleView == null) {
            titleView = new TextView(context);
            titleView.setTextSize(textSize);
            titleView.setTextColor(color);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolbar.addView(titleView, params);
        }
        titleView.setText(title);
    }

    private int dpToPx(float valueInDp) {
        // Rounded to the nearest pixel; for example, 16dp at density 1.5 gives 24px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.getResources().getDisplayMetrics()));
    }

}
