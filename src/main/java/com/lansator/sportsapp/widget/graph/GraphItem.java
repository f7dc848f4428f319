/*
 * Supplies the two coordinates GraphView reads to place and connect each point.
 */
package com.lansator.sportsapp.widget.graph;

/**
 * 折线图上的一个数据点：x、y 以坐标轴刻度为单位（0 为第一个刻度）
 */
public interface GraphItem {
    float getX();

    float getY();
}
