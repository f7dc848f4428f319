/*
 * Records microphone audio to an MP3 file through one shared instance: startRecording creates a
 * uniquely named file in the directory given to the first getInstance call and notifies the
 * listener, getVolume scales the current level while recording, and release or stop end the
 * session. The recording flag, recorder and file path are state shared across these calls.
 */
package com.lansator.sportsapp.widget.voice;

import android.content.Context;
import android.widget.Toast;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {

    /**
     * Created once by getInstance; every later call returns this object and ignores its argument.
     */
    private static volatile AudioRecorder instance;
    private MP3Recorder recorder;
    private boolean recording = false;
    private String directory; // 文件保存目录
    private String filePath;// 录音文件的路径

    /**
     * 录音监听
     */
    public  RecordListener listener;
    public interface RecordListener {
        void onStarted();
    }

    /**
     * 私有化构造
     */
    private AudioRecorder(String filePath) {
        this.directory = filePath;
    }

    /**
     * 生成文件名
     */
    private String generateFileName() {
        return UUID.randomUUID().toString() + ".mp3";
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        try {
            // Cleared first so a failed start leaves getVolume returning 1; filePath is set before
            // the recorder is built, so getFilePath can name a file even when start throws.
            recording = false;
            // 确保目录存在
            File file = new File(directory);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 生成文件名称
            String fileName = generateFileName();
            File targetFile = new File(file, fileName);
            filePath = targetFile.getAbsolutePath();
            // 开始录音
            recorder = new MP3Recorder(targetFile);
            recorder.start();
            recording = true;
            if (listener != null) {
                listener.onStarted();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得对象实例
     */
    public static AudioRecorder getInstance(String filePath) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(filePath);
                }
            }
        }
        return instance;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * 获取录音的音量大小
     *
     * @return 音量等级，未在录音或出错时返回 1
     */
    public int getVolume(int MAX) {
        if (recording) {
            try {
                // MAX splits the maximum into steps: a maximum of 2000 with MAX 7 gives step 285,
                // so a level of 1000 yields 3; a step of 0 throws, and any exception returns 1.
                int step = recorder.getMaxVolume() / MAX;
                return recorder.getVolume() / step;
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }

    public void stop(Context context) {
        // Stops first, then deletes the file, so stop discards the recording while release alone
        // keeps it.
        release(context);
        if(filePath != null){
            File file = new File(filePath);
            file.delete();
            filePath = null;
        }
    }

    /**
     * 停止录音，并释放录音机
     */
    public void release(Context context) {
        // 停止录音
        try {
            recorder.stop();
            recorder = null;
        } catch (Exception e) {
            Toast.makeText(context, "请开启录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
