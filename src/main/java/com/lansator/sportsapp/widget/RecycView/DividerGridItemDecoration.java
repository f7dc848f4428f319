/*
 * Adds a builder, and a constructor that takes a colour value, on top of MyGridItemDecoration.
 */
package com.lansator.sportsapp.widget.RecycView;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyGridItemDecoration;

/** Grid dividers (MyGridItemDecoration), with the builder these callers use. */
public class DividerGridItemDecoration extends MyGridItemDecoration {

    public static class Builder {
        private final Context context;
        private int size = 1;
        /**
         * Colour value used when setColor is not called; the size defaults to 1 pixel.
         */
        private int color = 0xFFE0E0E0;

        public Builder(Context context) {
            this.context = context;
        }

        /** 分割线宽度（像素） */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setDividerSize(int size) {
            // Same as setSize.
            return setSize(size);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerGridItemDecoration build() {
            // Passes the builder's size and colour value to the three-argument constructor.
            return new DividerGridItemDecoration(context, size, color);
        }
    }

    public DividerGridItemDecoration(Context context) {
        super(context);
    }

    /** Takes a color value (its callers pass ContextCompat.getColor results), not a resource id. */
    public DividerGridItemDecoration(Context context, int size, int color) {
        // The superclass receives the R.color.lisview_line resource. The given colour value is
        // then set directly on the inherited paint.
        super(context, size, R.color.lisview_line);
        paint.setColor(color);
    }
}
