/*
 * Shows a full-width popup above an anchor view, holding a four-column grid of award values and a
 * triangle pointer under the anchor's centre. Each call to showAtLocation inflates a fresh layout
 * and adapter, passes the stored list and listener to it, then measures the content to work out
 * where the popup goes.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.TriangleView;
import com.selvalio.common.util.DeviceUtils;

import java.util.List;

public class AwardPopup extends PopupWindow {


    private List<AskAwardValues.ValuesEntity> values;
    private AwardAnswerAdapter.AnswerSelectedListener answerListener;


    public AwardPopup(Context context, List<AskAwardValues.ValuesEntity> values) {
        super(context);
        this.values = values;
    }

    /**
     * Read only when showAtLocation builds the adapter, so set it before showing; a later call
     * does not reach the adapter already shown.
     */
    public void setAnswerListener(AwardAnswerAdapter.AnswerSelectedListener listener) {
        this.answerListener = listener;
    }

    @Override
    public void showAtLocation(View anchor, int gravity, int x1, int y1) {

        Context context = anchor.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.pop_award_answer, new LinearLayout(context), false);

        setContentView(contentView);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        int screenWidth = DeviceUtils.getScreenWidth(context);


        setWidth(screenWidth);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        // Left margin that centres the pointer on the anchor: anchor x plus half its width, minus
        // ceil(4dp) in pixels. With x 100, width 60 and density 2, this gives 100 + 30 - 8 = 122.
        int arrowLeft = x + anchor.getWidth() / 2 - (int) Math.ceil(ViewSizeUtil.dipToPx(context, 4.0F));
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        TriangleView triangleView = (TriangleView) contentView.findViewById(R.id.triangle_view);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
        p.leftMargin = arrowLeft;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        AwardAnswerAdapter awardAnswerAdapter = new AwardAnswerAdapter(context, values);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, (int) ViewSizeUtil.dipToPx(context, 8.0F), false));
        recyclerView.setAdapter(awardAnswerAdapter);
        awardAnswerAdapter.setAnswerSelectedListener(answerListener);
        // The height is WRAP_CONTENT, so the content is measured here because the y position below
        // depends on it.
        contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int measuredHeight = contentView.getMeasuredHeight();
        // x1 and y1 are ignored: x is 0 and the popup's bottom sits 8dp above the anchor's top.
        // For example, anchor top 900, content height 400 and 8dp at density 2 give y = 900 - 400
        // - 16 = 484.
        super.showAtLocation(anchor, gravity, 0, y - measuredHeight - (int) ViewSizeUtil.dipToPx(context, 8.0F));
    }

}
