package com.lansator.sportsapp.widget.squint;

public class DiagonalView extends android.widget.FrameLayout {
    public DiagonalView(android.content.Context c){super(c);}
    public DiagonalView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
