package com.lansator.sportsapp.widget;

public class WeightWrapTextView extends android.support.v7.widget.AppCompatTextView {
    public WeightWrapTextView(android.content.Context c){super(c);}
    public WeightWrapTextView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
