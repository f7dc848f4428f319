/*
 * Shows a wrap-content popup around a view supplied by the caller that holds three option rows,
 * and reports which row was tapped by passing that row's layout id to an OnOptionClickListener.
 * The constructor finds the rows first and then attaches their click handlers. It then makes the
 * content view focusable in touch mode so that the view can receive the back key, which dismisses
 * the popup.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

/**
 * Earngold赚取金币popup
 */
public class EarnGoldPopup extends PopupWindow {
    //==============================================Field
    private OnOptionClickListener listener = null;

    /**
     * Looked up by id in the content view by bindViews and null until it runs, so
     * bindClickListeners must run after it.
     */
    private RelativeLayout answerRow, payRow, inviteRow;
    //==============================================Constructor

    public EarnGoldPopup(View view, OnOptionClickListener clickListener, Context context) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = clickListener;
        bindViews(view);
        bindClickListeners();

        // 实现监听返回键
        view.setFocusableInTouchMode(true);
        // Consumes the back key only while the popup is showing and dismisses it; other keys
        // return false and pass on.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && EarnGoldPopup.this.isShowing()) {
                    EarnGoldPopup.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    //==============================================Methods
    public void bindClickListeners() {
        answerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own resource id is the value reported, so the listener tells the
                // options apart by comparing against these R.id constants. The listener is called
                // without a null check, so one must be supplied.
                listener.onOptionSelected(R.id.earngold_answer_rel);
            }
        });

        payRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(R.id.earngold_pay_rel);
            }
        });

        inviteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(R.id.earngold_invite_rel);
            }
        });
    }

    public void bindViews(View view) {
        this.answerRow = (RelativeLayout) view.findViewById(R.id.earngold_answer_rel);
        this.payRow = (RelativeLayout) view.findViewById(R.id.earngold_pay_rel);
        this.inviteRow = (RelativeLayout) view.findViewById(R.id.earngold_invite_rel);
    }

    //==============================================Event、Listener、Interface

    public interface OnOptionClickListener {
        public void onOptionSelected(int id);
    }
}
