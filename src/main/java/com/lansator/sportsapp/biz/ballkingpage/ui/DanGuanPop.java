/*
 * A popup window with two tappable text entries whose clicks are forwarded to a single listener
 * that the caller sets. Its content is inflated and bound anew on each showAsDropDown call, so
 * every showing gets a fresh layout and fresh view bindings.
 */
package com.lansator.sportsapp.biz.ballkingpage.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class DanGuanPop extends PopupWindow implements View.OnClickListener{

    private Context context;
    private int width;

    public DanGuanPop(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    /**
     * Optional; while it is null, taps on either entry are ignored. The caller tells the two
     * entries apart by the view passed to onClick.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null){
            clickListener.onClick(v);
        }
    }
    static class ViewHolder{
        @BindView(R.id.dan_guan_tv)
        TextView danGuanTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Inflated against a throwaway LinearLayout so the root's layout params are resolved
        // without attaching the view to any parent.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dan_guan, new LinearLayout(context), false);
        setContentView(view);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // Uses the width given to the constructor, while the height wraps the two entries.
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder holder = new ViewHolder(view);
        holder.danGuanTv.setOnClickListener(DanGuanPop.this);
        holder.oddsTv.setOnClickListener(DanGuanPop.this);
        super.showAsDropDown(anchor, xoff, yoff);
    }



}
