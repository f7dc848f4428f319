/*
 * Shows a filter label made of a name text and an optional order icon, inflated into this
 * RelativeLayout. The first toggle marks it checked, selects the name and shows the icon when
 * ordering is enabled; each later toggle flips the icon's selected state. reset clears the checked
 * state and hides the icon. XML attributes set the name, whether ordering exists, which side of
 * the name the icon sits on, and an optional text size in pixels.
 */
package com.lansator.bst.widget.scheme;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 排序功能的筛选标签
 *
 */

public class OrderFilterView extends RelativeLayout {

    private TextView nameView;
    private ImageView orderIcon;

    private String name = "";
    private boolean hasOrder = false;
    private boolean checked = false;
    /**
     * True places the icon to the right of the name, false to its left.
     */
    private boolean orderRight = true;
    /**
     * Zero keeps the text size from the inflated layout.
     */
    private int textSize = 0;

    public OrderFilterView(Context context) {
        this(context, null);
    }

    public OrderFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OrderFilterView, defStyleAttr, 0);
            name = typedArray.getString(R.styleable.OrderFilterView_name);
            hasOrder = typedArray.getBoolean(R.styleable.OrderFilterView_hasOrder, false);
            orderRight = typedArray.getBoolean(R.styleable.OrderFilterView_orderRight, true);
            textSize = typedArray.getDimensionPixelSize(R.styleable.OrderFilterView_ofvTextSize, 0);
            typedArray.recycle();
        }
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_filter, this);
        nameView = (TextView) findViewById(R.id.name_tv);
        orderIcon = (ImageView) findViewById(R.id.order_iv);

        nameView.setText(name);
        orderIcon.setVisibility(View.GONE);
        LayoutParams layoutParams = (LayoutParams) orderIcon.getLayoutParams();
        // The icon is positioned relative to the name's id, so the layout must give name_tv an id
        // and inflate both views as direct RelativeLayout children.
        layoutParams.addRule(orderRight ? RIGHT_OF : LEFT_OF, nameView.getId());
        orderIcon.setLayoutParams(layoutParams);

        if (textSize != 0) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOrderSelected() {
        return orderIcon.isSelected();
    }

    public void toggle() {
        if (checked) {
            // While checked, repeated toggles only flip the icon's selected state.
            orderIcon.setSelected(!orderIcon.isSelected());
        } else {
            nameView.setSelected(true);
            orderIcon.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        }
        checked = true;
    }

    public void showOrderSelected() {
        orderIcon.setSelected(true);
    }

    public void clearOrderSelected() {
        orderIcon.setSelected(false);
    }

    /**
     * The icon's selected state is kept, so isOrderSelected still reports the last state after
     * reset.
     */
    public void reset() {
        nameView.setSelected(false);
        orderIcon.setVisibility(View.GONE);
        checked = false;
    }

    /**
     * 设置是否支持排序功能。
     *
     * @param hasOrder
     */
    public void setHasOrder(boolean hasOrder) {
        // Shows or hides the icon at once, even when the label is not checked.
        this.hasOrder = hasOrder;

        orderIcon.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates only the displayed text; the name field keeps the attribute value.
     */
    public void setName(String name) {
        nameView.setText(name);
    }
}
