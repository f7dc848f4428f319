package com.lansator.sportsapp.widget.RecycView;

public class MarqueeView extends android.widget.ViewFlipper {
    public MarqueeView(android.content.Context c){super(c);}
    public MarqueeView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
