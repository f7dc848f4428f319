package com.lansator.sportsapp.widget;

public class CircleProgressView extends android.view.View {
    public CircleProgressView(android.content.Context c){super(c);}
    public CircleProgressView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
