/*
 * Holds the axis labels and the left and bottom margins that a graph reserves for them, plus a
 * pinch-zoom flag that starts true and that subclasses can switch.
 */
package com.lansator.sportsapp.widget.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图的坐标区：X、Y 轴的刻度文字，及为刻度文字留出的左边、下边距（像素）
 */
public class GraphViewPort {

    List<String> xLabels = new ArrayList<>();
    List<String> yLabels = new ArrayList<>();
    int leftPadding;
    int bottomPadding;
    boolean scaleEnabled = true;

    /**
     * A null list becomes an empty one, so readers can iterate without checks. A non-null list is
     * kept as passed, not copied.
     */
    public void setXLabels(List<String> labels) {
        xLabels = labels == null ? new ArrayList<String>() : labels;
    }

    public void setYLabels(List<String> labels) {
        yLabels = labels == null ? new ArrayList<String>() : labels;
    }

    public void setLeftPadding(int px) {
        leftPadding = px;
    }

    public void setBottomPadding(int px) {
        bottomPadding = px;
    }
}
