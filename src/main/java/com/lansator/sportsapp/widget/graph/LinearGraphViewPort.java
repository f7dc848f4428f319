package com.lansator.sportsapp.widget.graph;

public class LinearGraphViewPort extends GraphViewPort {
}
