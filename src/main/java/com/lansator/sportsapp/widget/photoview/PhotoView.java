package com.lansator.sportsapp.widget.photoview;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(android.content.Context c){super(c);}
    public PhotoView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
