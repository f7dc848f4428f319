package com.lansator.sportsapp.widget.mediaplayer;

public class DKVideoView extends android.widget.FrameLayout {
    public DKVideoView(android.content.Context c){super(c);}
    public DKVideoView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
