/*
 * Records stereo 16-bit PCM from the microphone on its own thread and hands each chunk read to a
 * callback. This continues until the thread is interrupted or a read throws, after which the
 * recorder is released.
 */
package com.selvalio.live.internal.codec.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class CaptureThread extends Thread {
    private AudioDataCallback callback;
    private AudioRecord recorder = null;
    /**
     * Private and never reassigned here, so capture always runs at 44100 Hz and the rate check in
     * run always passes.
     */
    private int sampleRate = 44100;

    public CaptureThread(AudioDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.sampleRate == 8000 || this.sampleRate == 16000 || this.sampleRate == 22050 || this.sampleRate == 44100) {
            int bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            // AudioRecord.ERROR_BAD_VALUE is returned for an unsupported rate or format; no
            // recorder is made then.
            if (AudioRecord.ERROR_BAD_VALUE != bufferSize) {
                // The recorder's buffer is four times the minimum size the platform reports.
                this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize << 2);
                if (this.recorder != null) {
                    try {
                        this.recorder.startRecording();
                    } catch (IllegalStateException e) {
                        // If recording cannot start, the thread ends at once without reading.
                        return;
                    }
                    // One 4096-byte array is reused for every read, so the callback must use or
                    // copy the data before it returns. It receives the whole array, not the count
                    // of bytes read.
                    byte[] buffer = new byte[4096];
                    try {
                        // To stop capture, call interrupt(). The flag is checked only between
                        // reads.
                        while (!Thread.currentThread().isInterrupted()) {
                            int size = this.recorder.read(buffer, 0, buffer.length);
                            if (size > 0) {
                                this.callback.onAudioData(buffer);
                            }
                        }
                    } catch (Exception e2) {
                        // Any exception from a read ends the loop, and the recorder is still
                        // released below.
                        e2.getMessage();
                    }
                    this.recorder.release();
                    this.recorder = null;
                }
            }
        }
    }

    public interface AudioDataCallback {
        void onAudioData(byte[] data);
    }
}
