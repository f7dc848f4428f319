/*
 * Drives a MediaRecorder from the button's touch events. A touch down creates a cache file and
 * starts recording, moves only change the label, and a release or cancel stops and releases the
 * recorder. A non-null recorder marks a recording in progress, so stop returns early when start
 * failed. A kept file goes to the listener by path; a discarded one is deleted.
 */
package com.lansator.sportsapp.widget.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音的按钮：按下开始录音，松开结束并回调录音时长（秒）与文件；
 * 手指上移出按钮后松开则取消，不足 1 秒的录音丢弃。
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioRecordFinishListener {
        void onAudioRecordFinish(float seconds, String path);
    }

    private static final long MIN_DURATION = 1000;
    private AudioRecordFinishListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioRecordFinishListener(AudioRecordFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A negative y means the finger is above the button's top edge. The same test on
                // release decides whether to send.
                setText(event.getY() < 0 ? "松开手指，取消发送" : "松开 结束");
                return true;
            case MotionEvent.ACTION_UP:
                stop(event.getY() >= 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never sends.
                stop(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        // The timestamp in the name gives each recording its own file.
        file = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        // MediaRecorder needs these steps in this order: source, output format, encoder, output
        // file, prepare, start. Any failure releases the recorder and leaves it null, so the later
        // stop does nothing.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    private void stop(boolean send) {
        setText("按住 说话");
        if (recorder == null) return;
        long duration = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        release();
        // Example: 1500 ms with the finger still on the button calls the listener with 1.5
        // seconds. Instead, 800 ms, a release above the button, a failed stop or a missing
        // listener each delete the file.
        if (send && duration >= MIN_DURATION && listener != null) {
            listener.onAudioRecordFinish(duration / 1000f, file.getAbsolutePath());
        } else {
            file.delete();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
