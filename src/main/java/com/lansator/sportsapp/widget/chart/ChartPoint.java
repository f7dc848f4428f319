package com.lansator.sportsapp.widget.chart;

/**
 * Defines a point on a predefined set of axes
 */
public interface ChartPoint {

    /**
     * Get the X value
     */
    double getXValue();

    /**
     * Get the Y value
     */
    double getYValue();

}
