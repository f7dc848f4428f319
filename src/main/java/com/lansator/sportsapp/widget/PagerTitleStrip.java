/*
 * Shows a row of title tabs built from a string array and tracks one selected index, where -1
 * means none. Clicks go through select, which stores the index, restyles every tab and, when
 * asked, notifies the listener. setCurrentTab notifies, while setSelectPosition and
 * setCurrentIndicator do not. The drawable, gravity, background and margin setters affect only
 * tabs built afterwards, so they must be called before setTitles.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 一排可选的标题标签（不绑定 ViewPager）：点选后回调 OnPageSelectListener，选中的标签下画指示线。
 * 允许取消时（默认），再点已选中的标签会取消选中，回调位置 -1。
 * 每个标签是一个 LinearLayout，首个子 View 是标题 TextView。
 */
public class PagerTitleStrip extends HorizontalScrollView {

    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }

    private final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private OnPageSelectListener listener;
    /**
     * On by default; it lets a second click on the selected tab clear the selection.
     */
    private boolean canCancelState = true;
    /**
     * Starts at 0, so the first tab shows as selected after setTitles.
     */
    private int selectedPosition;
    private int tabMarginLeft;
    /**
     * drawables, drawableGravitys and tabBackgrounds are indexed by tab position. A null or
     * shorter array leaves the remaining tabs without that setting.
     */
    private int[] drawables;
    private int[] drawableGravitys;
    private int[] tabBackgrounds;

    public PagerTitleStrip(Context context) {
        this(context, null);
    }

    public PagerTitleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = ContextCompat.getColor(context, R.color.main_color);
        normalColor = ContextCompat.getColor(context, R.color.black_text);
        indicatorPaint.setColor(selectedColor);
    }

    public LinearLayout getTabContainer() {
        return tabContainer;
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /** 是否允许再点已选中的标签取消选中 */
    public void setCanCancelState(boolean canCancelState) {
        this.canCancelState = canCancelState;
    }

    public void setTabMarginLeft(int px) {
        this.tabMarginLeft = px;
    }

    /** 各标签标题旁的图标 */
    public void setDrawables(int[] drawables) {
        this.drawables = drawables;
    }

    /** 各图标的位置：Gravity.LEFT / TOP / RIGHT / BOTTOM */
    public void setDrawableGravitys(int[] gravitys) {
        this.drawableGravitys = gravitys;
    }

    /** 各标签的背景（可用 selector 区分选中） */
    public void setTabBackgrounds(int[] backgrounds) {
        this.tabBackgrounds = backgrounds;
    }

    public void setTitles(String[] titles) {
        tabContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // Styles the new tabs with the current selectedPosition, without calling the listener.
        updateTabs();
    }

    private void addTab(final int position, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (drawables != null && position < drawables.length) {
            // A tab with no gravity entry gets its icon on the left. A value other than the four
            // sides shows no icon.
            int gravity = drawableGravitys != null && position < drawableGravitys.length ? drawableGravitys[position] : Gravity.LEFT;
            int d = drawables[position];
            text.setCompoundDrawablesWithIntrinsicBounds(gravity == Gravity.LEFT ? d : 0, gravity == Gravity.TOP ? d : 0,
                    gravity == Gravity.RIGHT ? d : 0, gravity == Gravity.BOTTOM ? d : 0);
        }
        tab.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (tabBackgrounds != null && position < tabBackgrounds.length) tab.setBackgroundResource(tabBackgrounds[position]);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected tab clears the selection when cancelling is allowed.
                // Otherwise the tab is selected again and the listener is called again with the
                // same position.
                select(position == selectedPosition && canCancelState ? -1 : position, true);
            }
        });
        // Zero width with weight 1 makes all tabs equally wide. The left margin is applied to
        // every tab, including the first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        params.leftMargin = tabMarginLeft;
        tabContainer.addView(tab, params);
    }

    private void select(int position, boolean notify) {
        // There is no range check: any index is stored, and an index with no tab leaves every tab
        // unselected.
        selectedPosition = position;
        updateTabs();
        if (notify && listener != null) listener.onPageSelected(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            // setSelected drives any selector set through setTabBackgrounds.
            tab.setSelected(i == selectedPosition);
            ((TextView) ((LinearLayout) tab).getChildAt(0)).setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
        // Redraws so onDraw moves the indicator.
        invalidate();
    }

    /** 选中并回调 */
    public void setCurrentTab(int position) {
        select(position, true);
    }

    /** 只改变选中的样式，不回调 */
    public void setSelectPosition(int position) {
        select(position, false);
    }

    public void setCurrentIndicator(int position) {
        // Same as setSelectPosition.
        select(position, false);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabContainer.getChildAt(selectedPosition);
        // Draws no line when nothing is selected (-1 or beyond the last tab), or when custom
        // backgrounds are set.
        if (tab == null || tabBackgrounds != null) return;
        // The indicator is 2dp tall, converted to pixels.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }
}
