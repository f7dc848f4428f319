package com.lansator.sportsapp.widget;

public class XCRoundRectImageView extends android.support.v7.widget.AppCompatImageView {
    public XCRoundRectImageView(android.content.Context c){super(c);}
    public XCRoundRectImageView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
