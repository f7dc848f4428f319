package com.lansator.sportsapp.widget;

public class CollapsedTextView extends android.support.v7.widget.AppCompatTextView {
    public CollapsedTextView(android.content.Context c){super(c);}
    public CollapsedTextView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
