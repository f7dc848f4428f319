package com.lansator.sportsapp.widget.graph;

public class LinearGraphSeries extends GraphSeries {
}
