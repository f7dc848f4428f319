package com.lansator.sportsapp.widget;

public class WinLostView extends android.widget.LinearLayout {
    public WinLostView(android.content.Context c){super(c);}
    public WinLostView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
