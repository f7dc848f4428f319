package com.lansator.sportsapp.widget;

public class CircleIndicator extends android.widget.LinearLayout {
    public CircleIndicator(android.content.Context c){super(c);}
    public CircleIndicator(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
