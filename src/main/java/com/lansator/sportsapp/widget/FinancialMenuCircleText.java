/*
 * Inflates a child layout holding a number label and a unit label and centres it in this layout.
 * An optional fm_text_color attribute recolours both labels. setText changes only the number
 * label, so the unit label keeps whatever the layout gave it.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * Des:  圆点数字 控件
 */
public class FinancialMenuCircleText extends LinearLayout {

    private TextView numberTextView;

    public FinancialMenuCircleText(Context context) {
        this(context, null);
    }

    public FinancialMenuCircleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialMenuCircleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);

        int textColor = Color.WHITE;
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinancialMenuCircleText);
            // White is the fallback when the attribute is absent.
            textColor = typedArray.getColor(R.styleable.FinancialMenuCircleText_fm_text_color, Color.WHITE);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        // Inflating with attachToRoot false and then calling addView attaches the child once, with
        // layout params resolved against this parent.
        View view = LayoutInflater.from(context).inflate(R.layout.view_financial_menu_circle_text, this, false);

        addView(view);

        numberTextView = (TextView) view.findViewById(R.id.number_tv);
        TextView unitTextView = (TextView) view.findViewById(R.id.unit_tv);

        // A colour is applied only when it is not white, so an explicit white in XML also leaves
        // the labels with the colours from the layout.
        if (textColor != Color.WHITE) {
            numberTextView.setTextColor(textColor);
            unitTextView.setTextColor(textColor);
        }

    }

    /**
     * 设置数字
     *
     * @param number
     */
    public void setText(String number) {
        // findViewById yields null when the layout lacks the id, and this check turns setText into
        // a no-op in that case.
        if (numberTextView != null) {
            numberTextView.setText(number);
        }
    }
}
