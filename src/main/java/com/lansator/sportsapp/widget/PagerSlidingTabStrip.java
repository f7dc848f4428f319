/*
 * Builds one tab per page of an attached ViewPager inside a horizontal LinearLayout, and keeps the
 * tabs in step with the pager through a page-change listener. setViewPager must be called first:
 * it registers the listener and calls notifyDataSetChanged, which builds the tabs from the
 * adapter's titles and optional icons. While pages scroll, the listener records the position and
 * fraction, centres the moving tab and triggers onDraw, which blends the indicator between the
 * current and next tab. Selecting a page recolours the titles.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * ViewPager 的标签栏：每页一个标签（标题，可带图标），选中页下方画指示线，随翻页滑动。
 * 每个标签是一个 RelativeLayout，首个子 View 是标题，另有一个默认隐藏的小红点。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** 适配器实现它（或 IconTabProvider）时，标签显示该页的图标 */
    public interface IconProvider {
        /**
         * Returns a drawable resource id for the page's icon; 0 gives a title-only tab.
         */
        int getPageIcon(int position);
    }

    /**
     * Checked only after IconProvider, so an adapter implementing both gets its icons from
     * IconProvider.
     */
    public interface IconTabProvider {
        int getIconResId(int position);
    }

    /**
     * With this many tabs or fewer, the tabs share the width by weight. With more, each tab keeps
     * its natural width and the strip scrolls.
     */
    private static final int EXPAND_MAX_TABS = 5;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager pager;
    /**
     * currentPosition and currentOffset hold the page and fraction from the last onPageScrolled;
     * onDraw reads them to place the indicator.
     */
    private int currentPosition;
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Centres the tab, shifted by the scrolled fraction of its width, and
                // HorizontalScrollView clamps the result into its range. Example: tab left 300,
                // width 100, offset 0.5 and strip width 400 give 300+50-150=200.
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
            }
            // Redraws so the indicator follows the fraction.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only the title colours change here; the indicator follows onPageScrolled.
            updateTabStyles(position);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets weighted tabs stretch over the full width when there are only a few
        // of them.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Needed because the indicator is drawn in onDraw, which a ViewGroup skips by default.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        selectedColor = ContextCompat.getColor(context, R.color.main_color);
        normalColor = ContextCompat.getColor(context, R.color.black_text);
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The adapter must exist before this call, because the tabs are built from it immediately.
        if (pager.getAdapter() == null) throw new IllegalStateException("ViewPager does not have adapter instance.");
        // Removing first stops repeated calls from registering the listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** 按适配器重建标签 */
    public void notifyDataSetChanged() {
        // Every tab is recreated, so any dot shown through setTabTipVisible is hidden again.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The icon comes from IconProvider first, then from IconTabProvider; otherwise it is
            // 0, meaning no icon.
            int icon = adapter instanceof IconProvider ? ((IconProvider) adapter).getPageIcon(i)
                    : adapter instanceof IconTabProvider ? iconOf((IconTabProvider) adapter, i) : 0;
            // The expand choice is made once for the whole set of tabs, from the page count.
            addTab(i, adapter.getPageTitle(i), icon, count <= EXPAND_MAX_TABS);
        }
        // Takes the pager's current page, so the titles are coloured correctly right after a
        // rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    /** A page that was added without an icon (the adapter has none for it) shows its title only. */
    private static int iconOf(IconTabProvider adapter, int position) {
        try {
            return adapter.getIconResId(position);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    private void addTab(final int position, CharSequence title, int iconRes, boolean expand) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView text = new TextView(getContext());
        // A generated id is needed because the dot's RIGHT_OF and ALIGN_TOP rules refer to the
        // title by id.
        text.setId(View.generateViewId());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The icon goes to the left of the title.
        if (iconRes != 0) text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Added first so it is child 0, which updateTabStyles casts to TextView.
        tab.addView(text, textParams);

        View dot = new View(getContext());
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(ContextCompat.getColor(getContext(), R.color.red));
        dot.setBackground(dotShape);
        // The dot is child 1 and stays hidden until setTabTipVisible shows it.
        dot.setVisibility(View.GONE);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(dp(6), dp(6));
        dotParams.addRule(RelativeLayout.RIGHT_OF, text.getId());
        dotParams.addRule(RelativeLayout.ALIGN_TOP, text.getId());
        tab.addView(dot, dotParams);

        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only changes the pager's page; the page listener then updates the styles
                // and the indicator.
                pager.setCurrentItem(position);
            }
        });
        // Weight 1 on a wrap-content width shares the leftover space equally, on top of each tab's
        // natural width.
        tabsContainer.addView(tab, expand ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every container child is expected to be a tab built by addTab.
            TextView text = (TextView) getTabView(i).getChildAt(0);
            text.setTextColor(i == selected ? selectedColor : normalColor);
            // setSelected lets state-list text colours or drawables react to the selection as
            // well.
            text.setSelected(i == selected);
        }
    }

    public RelativeLayout getTabView(int position) {
        return (RelativeLayout) tabsContainer.getChildAt(position);
    }

    /** 标签右上角的小红点 */
    public void setTabTipVisible(int position, boolean visible) {
        RelativeLayout tab = getTabView(position);
        // Child 1 is the dot. A position with no tab is ignored.
        if (tab != null) tab.getChildAt(1).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTabDot(int position, boolean visible) {
        // Same as setTabTipVisible.
        setTabTipVisible(position, visible);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for a position out of range, which skips the drawing.
        View current = tabsContainer.getChildAt(currentPosition);
        if (isInEditMode() || current == null) return;
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Between pages, the indicator's edges are blended linearly. Example: current tab 0..100,
        // next tab 100..250 and offset 0.4 give left 40 and right 160.
        if (currentOffset > 0f && next != null) {
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        // Drawn along the bottom edge in content coordinates, so the indicator moves with the tabs
        // as the strip scrolls.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
