package com.lansator.sportsapp.widget.graph;

public class GraphView extends android.view.View {
    public GraphView(android.content.Context c){super(c);}
    public GraphView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
