package com.lansator.sportsapp.widget.graph;

public class GraphItem {
}
