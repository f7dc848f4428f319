/*
 * Shows a single bubble notification as a popup card inside a given FrameLayout. The constructor
 * inflates the layout, binds the icon, title, highlighted content and arrow from the item, then
 * attaches the view to the parent. An empty title or content hides that text view, and the arrow
 * appears only when the item has a URL. Close hides the view and informs the dismiss listener if
 * one is set. A click on the view with id content_fl opens the item's URL.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.IntentUtils;

/**
 * 弹出式界面
 */

public class BubblePopupView implements BubbleView, View.OnClickListener {
    private Context context;
    private BubbleNotificationItem item;


    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private ImageView arrowView;
    private FrameLayout parentLayout;
    private View rootView;
    private OnDismissListener dismissListener;

    public BubblePopupView(FrameLayout parentLayout, BubbleNotificationItem item) {
        this.parentLayout = parentLayout;
        this.context = parentLayout.getContext();
        this.item = item;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_bubble_notification_pop, parentLayout, false);
        rootView.findViewById(R.id.close_iv).setOnClickListener(this);
        // The root view shares the click listener. onClick opens the URL only for a view whose id
        // is content_fl, so this tap has an effect only when the root view carries that id.
        rootView.setOnClickListener(this);

        iconView = (ImageView) rootView.findViewById(R.id.icon_iv);
        titleView = (TextView) rootView.findViewById(R.id.title_tv);
        contentView = (TextView) rootView.findViewById(R.id.content_tv);
        arrowView = (ImageView) rootView.findViewById(R.id.arrow_iv);
        // The data is bound before the view is added to the parent, so the popup never appears
        // unfilled.
        bindData();
        parentLayout.addView(rootView);
    }

    private void bindData() {
        ImageLoader.display(item.getIcon(),iconView,0);
        if (TextUtils.isEmpty(item.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getTitle());
        }
        if (TextUtils.isEmpty(item.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // The content is passed through SpanUtil.highlight with the app's main color before it
            // is shown, rather than set as plain text.
            Spanned spanned = SpanUtil.highlight(item.getContent(), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            contentView.setText(spanned);
        }
        arrowView.setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.GONE : View.VISIBLE); // 没有url，就没有箭头
    }


    @Override
    public void dismiss() {
        rootView.setVisibility(View.GONE);
        // A listener is optional here, so dismissing works even if setDismissListener was never
        // called.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.content_fl) {
            // A URL that is null or empty makes the tap do nothing, which matches the hidden
            // arrow.
            if (!TextUtils.isEmpty(item.getUrl())) {
                IntentUtils.openUrl(context, item.getUrl());
            }
        }
    }

    @Override
    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }
}
