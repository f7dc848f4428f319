/*
 * Runs a MarqueeView found inside a given root view. The constructor looks the view up, sets its
 * speed, gap and text colour, and registers this object as its scroll listener. Text queued
 * through showText or showMessage makes the root visible at once. The view's start and finish
 * callbacks show and hide the root, so the container disappears when scrolling finishes.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ab.util.AbViewUtil;
import com.lansator.bst.widget.MarqueeView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;

/**
 * Marquee管理器
 */
public class MarqueeController implements MarqueeView.MarqueeScrollListener {

    private Context context;
    private View rootView;
    private MarqueeView marqueeView;

    public MarqueeController(Context context, View view) {
        this.context = context;
        this.rootView = view;

        this.marqueeView = (MarqueeView) rootView.findViewById(R.id.marquee_view);

        configure();
    }

    private void configure() {
        // Speed and spacing are given in dp and converted to pixels, so they look the same across
        // screen densities.
        marqueeView.setSpeed(AbViewUtil.dip2px(context, 1.0F));
        marqueeView.setSpace(AbViewUtil.dip2px(context, 12.0F));
        marqueeView.setTextColor(ContextCompat.getColor(context, R.color.text_color_3));

        marqueeView.setOnMarqueeScrollListener(this);
    }

    @Override
    public void onFinish() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void showMessage(MessageData message) {
        showText(message.getMsg());
    }

    public void showText(String text) {
        // The root is shown here as well as in onStart, so it is visible as soon as text is
        // queued.
        rootView.setVisibility(View.VISIBLE);
        marqueeView.addText(text);
    }
}
