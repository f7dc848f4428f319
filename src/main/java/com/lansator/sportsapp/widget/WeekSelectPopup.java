/*
 * Shows a screen-wide popup that lists FinancialSelectWeek items with the current one marked,
 * building its content fresh inside the three-argument showAsDropDown on each call. The listener
 * stored by setOnWeekClickListener is passed to a new adapter at show time, so it must be set
 * before showing. A tap on the shadow view outside the list dismisses the popup.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinancialSelWeekAdapter;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;
import com.selvalio.common.util.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 理财周期选择弹窗
 */

public class WeekSelectPopup extends PopupWindow {
    private List<FinancialSelectWeek> weeks;
    private FinancialSelectWeek selectedWeek;
    private FinancialSelWeekAdapter.OnWeekSelectListener listener;

    public WeekSelectPopup(Context ctx, List<FinancialSelectWeek> weeks, FinancialSelectWeek selectedWeek) {
        super(ctx);
        this.weeks = weeks;
        this.selectedWeek = selectedWeek;
    }

    public void setOnWeekClickListener(FinancialSelWeekAdapter.OnWeekSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A throwaway LinearLayout parent lets the inflater build layout params for the root from
        // its layout attributes without attaching the root to that parent.
        View v = LayoutInflater.from(anchor.getContext()).inflate(R.layout.pop_financial_sel_week, new LinearLayout(anchor.getContext()), false);
        setContentView(v);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // The width is the full device screen width, whatever the anchor's width.
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        // Combined with screen width, MATCH_PARENT covers the area below the anchor.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // A new adapter is built on every show from the stored weeks list and selected week.
        FinancialSelWeekAdapter adapter = new FinancialSelWeekAdapter(weeks, selectedWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(anchor.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(anchor.getContext())
                .colorResId(R.color.divider_line)
                .size(1)
                .build());
        recyclerView.setAdapter(adapter);
        adapter.setOnWeekSelectListener(listener);

        // The layout must contain both recycler_view and shadow_view; a tap on the shadow view
        // closes the popup.
        v.findViewById(R.id.shadow_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The popup is shown only after its content, size and options are set, so it opens with
        // these settings.
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
