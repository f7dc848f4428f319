package com.lansator.sportsapp.widget;

public class PeriscopeLayout extends android.widget.RelativeLayout {
    public PeriscopeLayout(android.content.Context c){super(c);}
    public PeriscopeLayout(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
