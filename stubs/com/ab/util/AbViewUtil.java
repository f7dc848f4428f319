// Stand-in for andbase's AbViewUtil (andbase is not served by any registry): dp conversion and measuring of views.
package com.ab.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AbViewUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Measures a view not yet laid out, so getMeasuredWidth/Height can be read.
    public static void measureView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }
}
