package com.lansator.sportsapp.widget.rectlist;

public class RectListView extends android.view.View {
    public RectListView(android.content.Context c){super(c);}
    public RectListView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
