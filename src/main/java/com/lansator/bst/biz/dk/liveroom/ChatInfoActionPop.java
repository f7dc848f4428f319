/*
 * A popup menu offering reply, report, copy and share actions for a chat entry. showAtAnchor
 * inflates a fresh content view on each call, wires the four text views to this object's onClick,
 * and drops the window below the anchor with the given offsets. onClick maps the tapped view's id
 * to one of the ACTION_ constants and hands it to the listener set through setActionListener.
 * setHideReport must be called before showAtAnchor, since the report entry's visibility is read
 * only while the view is being built.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatInfoActionPop extends PopupWindow implements View.OnClickListener {

    /**
     * Action codes passed to OnActionListener.onActionSelected; they are plain ints, so listeners
     * compare against these constants.
     */
    public static final int ACTION_REPLY = 1;
    public static final int ACTION_REPORT = 2;
    public static final int ACTION_COPY = 3;
    public static final int ACTION_SHARE = 4;

    /**
     * Source-only marker on the listener's int parameter; it declares no members and is dropped at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatInfoAction {
    }

    private LayoutInflater inflater;
    private OnActionListener actionListener;
    private Context context;
    /**
     * When true, the report entry is collapsed with GONE the next time showAtAnchor builds the
     * menu.
     */
    private boolean hideReport;

    public ChatInfoActionPop(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    @Override
    public void onClick(View v) {
        // Defaults to reply, so a click from a view whose id matches none of the cases is reported
        // as ACTION_REPLY.
        int action = ACTION_REPLY;
        switch (v.getId()) {
            case R.id.reply_tv:
                action = ACTION_REPLY;
                break;
            case R.id.report_tv:
                action = ACTION_REPORT;
                break;
            case R.id.copy_tv:
                action = ACTION_COPY;
                break;
            case R.id.share_tv:
                action = ACTION_SHARE;
                break;
        }
        // Clicks are dropped when no listener is set; the popup does not dismiss itself here, so
        // closing it is left to the listener or an outside touch.
        if (actionListener != null) {
            actionListener.onActionSelected(action);
        }
    }

    /**
     * @return [0]为左边的坐标[1]为top的坐标
     */
    private static int[] computePosition(View anchor, View sourceLayout) {
        int[] pos = new int[2];

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();
        int screenHeight = ViewSizeUtil.getAppScreenHeight(anchor.getContext());
        int screenWidth = ViewSizeUtil.getAppScreenWidth(anchor.getContext());

        // Passing 0 for both specs means UNSPECIFIED, so the detached layout reports its natural
        // size.
        sourceLayout.measure(0, 0);
        int popHeight = sourceLayout.getMeasuredHeight();
        int popWidth = sourceLayout.getMeasuredWidth();
        // Example: app screen 1920 high, anchor top at 1700 and 100 high, popup 200 high; 1920 -
        // 1700 - 100 = 120 < 200, so it goes above at 1700 - 200 = 1500, flush with the right
        // screen edge.
        boolean isTop = (screenHeight - location[1] - anchorHeight) < popHeight;
        if (isTop) {
            pos[0] = screenWidth - popWidth;
            pos[1] = location[1] - popHeight;
        } else {
            pos[0] = screenWidth - popWidth;
            pos[1] = location[1] + anchorHeight;
        }

        return pos;
    }

    public void showAtAnchor(View anchor, int dragX, int dragY) {
        // The throwaway LinearLayout only supplies layout params for inflation; attachToRoot is
        // false, so the view stays detached until setContentView.
        View contentView = inflater.inflate(R.layout.pop_action_chat_info, new LinearLayout(context), false);

        setContentView(contentView);
        setOutsideTouchable(true);
        // Not focusable, so the window underneath keeps input focus while the menu shows.
        setFocusable(false);
        setAnimationStyle(0);
        // A non-null background is set together with setOutsideTouchable so a touch outside the
        // window closes it.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        TextView replyTv = (TextView) contentView.findViewById(R.id.reply_tv);
        TextView reportTv = (TextView) contentView.findViewById(R.id.report_tv);
        TextView copyTv = (TextView) contentView.findViewById(R.id.copy_tv);
        TextView shareTv = (TextView) contentView.findViewById(R.id.share_tv);

        replyTv.setOnClickListener(this);
        reportTv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);

        reportTv.setVisibility(hideReport ? View.GONE : View.VISIBLE);

        // Offsets are measured from the anchor's bottom-left corner.
        super.showAsDropDown(anchor, dragX, dragY);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnActionListener {
        void onActionSelected(@ChatInfoAction int action);
    }
}
