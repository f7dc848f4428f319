package com.lansator.sportsapp.widget;

public class BuyDataActuaryLayout extends android.widget.LinearLayout {
    public BuyDataActuaryLayout(android.content.Context c){super(c);}
    public BuyDataActuaryLayout(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
