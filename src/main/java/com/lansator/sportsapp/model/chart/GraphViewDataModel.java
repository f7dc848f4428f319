/*
 * Holds one chart point as a String x label and an Integer y value; the constructor takes y first,
 * then x, and both can be replaced later through setters.
 */
package com.lansator.sportsapp.model.chart;

public class GraphViewDataModel {

    private String paintX;
    private Integer paintY;

    public GraphViewDataModel(Integer paintY,String paintX) {
        this.paintY = paintY;
        this.paintX = paintX;
    }

    public String getPaintX() {
        return paintX;
    }

    public Integer getPaintY() {
        return paintY;
    }
    public void setPaintX(String paintX) {
        this.paintX = paintX;
    }

    public void setPaintY(Integer paintY) {
        this.paintY = paintY;
    }
}
