// Stand-in for andbase's AbHorizontalProgressBar (andbase is not served by any registry): a horizontal bar showing progress.
package com.ab.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AbHorizontalProgressBar extends ProgressBar {
    public AbHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public AbHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
