// Stand-in for andbase's load-more footer (andbase is not served by any registry): "load more" row shown at the end of a pull list.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewFooter extends LinearLayout {
    private final LinearLayout content;
    private final ProgressBar progress;
    private final TextView hint;

    public AbListViewFooter(Context context) {
        super(context);
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        content.addView(progress, new LayoutParams(h / 2, h / 2));
        hint = new TextView(context);
        hint.setPadding(h / 6, 0, 0, 0);
        content.addView(hint);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        setLoading(false);
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progress.setIndeterminateDrawable(drawable);
    }

    void setLoading(boolean loading) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        hint.setText(loading ? "正在加载..." : "载入更多");
    }

    void show(boolean show) {
        content.setVisibility(show ? VISIBLE : GONE);
    }
}
