/*
 * Renames the inherited padding setters and exposes scaleEnabled, which starts true in
 * GraphViewPort.
 */
package com.lansator.sportsapp.widget.graph;

/**
 * 线性刻度的坐标区，可关闭双指缩放
 */
public class LinearGraphViewPort extends GraphViewPort {

    public void setPaddingLeft(int px) {
        setLeftPadding(px);
    }

    public void setPaddingBottom(int px) {
        setBottomPadding(px);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }
}
