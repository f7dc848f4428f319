/*
 * A graph series whose points are joined by straight lines; setData hands the items unchanged to
 * the inherited setPoints.
 */
package com.lansator.sportsapp.widget.graph;

import java.util.List;

/**
 * 直线连接各点的折线
 */
public class LinearGraphSeries extends GraphSeries {

    public LinearGraphSeries(int color, int strokeWidth) {
        super(color, strokeWidth);
    }

    public void setData(List<? extends GraphItem> items) {
        setPoints(items);
    }
}
