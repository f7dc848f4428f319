package com.lansator.sportsapp.widget.voice;

public class AudioRecordButton extends android.support.v7.widget.AppCompatButton {
    public AudioRecordButton(android.content.Context c){super(c);}
    public AudioRecordButton(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
