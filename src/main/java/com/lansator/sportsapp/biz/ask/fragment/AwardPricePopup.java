/*
 * Shows a row of award-price buttons in a PopupWindow and reports the tapped price to a listener.
 * The constructor inflates the layout and builds one equal-width button per ValuesEntity, and each
 * button carries its entity as the view tag. onClick reads that tag back and forwards it to
 * OnPriceSelectListener. showAsDropDown places the window over its anchor and dismiss closes it;
 * picking a price does not close the window by itself.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class AwardPricePopup implements View.OnClickListener {
    private Context context;
    private List<AskAwardValues.ValuesEntity> prices;

    private View contentView;
    private PopupWindow popupWindow;

    private OnPriceSelectListener listener;

    public AwardPricePopup(Context context, List<AskAwardValues.ValuesEntity> prices) {
        this.context = context;
        this.prices = prices;
        initView();
    }

    /**
     * Builds the buttons in list order, with a 12dp by 38dp spacer before every button but the
     * first, so three prices give three buttons and two spacers; an empty list leaves the row
     * empty.
     */
    private void initView() {
        contentView = View.inflate(context, R.layout.view_question_tips_pop, null);
        LinearLayout layout = contentView.findViewById(R.id.question_tips_price_layout);
        layout.removeAllViews();
        AskAwardValues.ValuesEntity valuesEntity;
        for (int i = 0; i < prices.size(); i++) {
            valuesEntity = prices.get(i);
            if (i != 0) {
                View view = new View(context);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(AbViewUtil.dip2px(context, 12), AbViewUtil.dip2px(context, 38));
                layout.addView(view, lp1);
            }
            Button button = new Button(context);
            button.setText(valuesEntity.getLabel());
            button.setBackgroundResource(R.drawable.selector_main_color_corner);
            button.setTextColor(context.getResources().getColor(R.color.selector_text_color2_text));
            // Zero width with weight 1 makes all buttons split the space left after the spacers
            // equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, AbViewUtil.dip2px(context, 38));
            lp.weight = 1;
            // The tag is how onClick recovers which price was pressed.
            button.setTag(valuesEntity);
            button.setOnClickListener(this);
            layout.addView(button, lp);
        }

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void setOnPriceSelectListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks from any view whose tag is not a price entity.
        if (!(view.getTag() instanceof AskAwardValues.ValuesEntity)) {
            return;
        }
        AskAwardValues.ValuesEntity valuesEntity = (AskAwardValues.ValuesEntity) view.getTag();
        if (listener != null) {
            listener.onPriceSelected(valuesEntity);
        }
    }

    /**
     * Returns the shown window, or null without showing anything when the context is an Activity
     * that is finishing.
     */
    public PopupWindow showAsDropDown(View view) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (popupWindow == null) {
            initView();
        }
        // The y offset lifts the popup from below the anchor to above it: it moves up by the
        // anchor height plus the content height, then back down by 4dp so the popup overlaps the
        // anchor slightly. For a 100px anchor, 150px content and 4dp worth 8px, the offset is
        // -242.
        popupWindow.showAsDropDown(view, 0, (int)(- (view.getHeight() + ViewSizeUtil.getViewHeight(contentView)) + ViewSizeUtil.dipToPx(context, 4)));
        return popupWindow;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnPriceSelectListener {
        void onPriceSelected(AskAwardValues.ValuesEntity entity);
    }
}
