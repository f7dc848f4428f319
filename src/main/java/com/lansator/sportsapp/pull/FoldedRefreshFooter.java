/*
 * Load-more footer implementing SpringView.DragHandler. createView inflates default_footer into
 * the container and caches its title and progress bar. onReset, onDragLimit and onRelease then
 * change the label text and switch which of the two views is visible. createView must run before
 * any state callback, because each callback uses the cached views.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class FoldedRefreshFooter extends FoldedRefreshFooterBase {

    private Context context;
    private int drawableRes;

    private TextView titleView;
    private ProgressBar progressBar;

    public FoldedRefreshFooter(Context context) {
        this(context, R.drawable.progress_small);
    }

    public FoldedRefreshFooter(Context context, int drawableRes) {
        this.context = context;
        this.drawableRes = drawableRes;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.default_footer, container, true);
        titleView = (TextView) root.findViewById(R.id.default_footer_title);
        progressBar = (ProgressBar) root.findViewById(R.id.default_footer_progressbar);

        return root;
    }

    @Override
    public void onReset() {//初始化
        // Idle state: the label reads 查看更多 (view more) and the spinner is hidden; INVISIBLE keeps
        // the spinner's layout space, so the footer height does not jump when it appears.
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDragLimit(View currentTargetView, boolean isSlideToDestination) {//拉动
        // When isSlideToDestination is true, the label asks the user to release to load more
        // (松开载入更多); otherwise it goes back to the idle text.
        if (isSlideToDestination) {
            titleView.setText("松开载入更多");
        } else {
            titleView.setText("查看更多");
        }
    }

    @Override
    public void onRelease() {//释放
        // Loading state: the label and spinner swap places, and onReset swaps them back.
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide(View currentTargetView) {

    }

    @Override
    public void onStateChanged(View currentTargetView, int type) {

    }
}
