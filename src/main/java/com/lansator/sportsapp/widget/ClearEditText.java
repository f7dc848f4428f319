package com.lansator.sportsapp.widget;

public class ClearEditText extends android.support.v7.widget.AppCompatEditText {
    public ClearEditText(android.content.Context c){super(c);}
    public ClearEditText(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
