/*
 * Stream helpers to read text, copy bytes and close streams without throwing. No method closes the
 * streams it reads or writes; callers close them, for instance with closeQuietly.
 */
package com.lansator.sportsapp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;

public class IoUtils {
    private static final int BUFFER_SIZE = 1024 * 4;
    /**
     * "utf8" is an accepted alias of UTF-8 in Java charset lookup.
     */
    private static final String DEFAULT_ENCODING = "utf8";

    public static String readString(InputStream in, String encoding) throws IOException {
        StringBuilder sb = new StringBuilder();
        // An unknown encoding name makes InputStreamReader throw UnsupportedEncodingException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding), 1000);

        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // readLine strips line terminators, so lines are joined with nothing between them:
            // "a\nb" reads as "ab".
            sb.append(line);
        }

        return sb.toString();
    }

    public static String readDefaultString(InputStream in) throws IOException {
        return readString(in, DEFAULT_ENCODING);
    }

    public static long copy(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[BUFFER_SIZE];
        long count = 0;
        int n = 0;
        // Returns the total byte count; read gives -1 only at end of stream.
        while (-1 != (n = is.read(bytes))) {
            os.write(bytes, 0, n);
            count += n;
        }
        return count;
    }

    public static void closeQuietly(InputStream input) {
        if (null == input) return;
        try {
            input.close();
        } catch (IOException e) {
        }
    }

    public static void closeQuietly(OutputStream output) {
        if (null == output) return;
        try {
            // Flushes first so buffered bytes are written; any IOException from flush or close is
            // swallowed.
            output.flush();
            output.close();
        } catch (IOException e) {
        }
    }

    public static void closeQuietly(Writer writer) {
        if (null == writer) return;
        try {
            writer.close();
        } catch (IOException e) {
        }
    }
}
