// Stand-in for the MP3Recorder library (com.czt): its LAME encoder is native code and no registry serves it; recording makes an empty file and reports silence.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int MAX_VOLUME = 2000;
    private final File file;
    private FileOutputStream output;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /**
     * Only opens the file; the library starts a thread encoding microphone audio into it.
     */
    public void start() throws IOException {
        if (output == null) {
            output = new FileOutputStream(file);
        }
    }

    public void stop() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }

    public int getVolume() {
        return 0;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
