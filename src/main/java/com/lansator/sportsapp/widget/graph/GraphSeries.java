/*
 * Data holder that GraphView reads through package-private fields: a colour, a stroke width used
 * for both the line and the dot size, and points that are joined in list order.
 */
package com.lansator.sportsapp.widget.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条折线：颜色、线宽（像素）及按 x 顺序的数据点
 */
public class GraphSeries {

    /** 画在屏幕上的点，对应一个数据点 */
    public static class GraphSeriesPoint {
        private final GraphItem item;
        /**
         * Pixel position computed by GraphView on its last draw and used to hit-test taps.
         */
        final float screenX;
        final float screenY;

        GraphSeriesPoint(GraphItem item, float screenX, float screenY) {
            this.item = item;
            this.screenX = screenX;
            this.screenY = screenY;
        }

        public GraphItem getItem() {
            return item;
        }
    }

    final int color;
    final int strokeWidth;
    final List<GraphItem> points = new ArrayList<>();

    public GraphSeries(int color, int strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    public void setPoints(List<? extends GraphItem> items) {
        // Replaces the points rather than appending; null gives an empty series.
        points.clear();
        if (items != null) points.addAll(items);
    }
}
