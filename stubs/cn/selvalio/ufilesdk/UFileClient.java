// Stand-in for the (renamed) UFile cloud storage client: the file cloud can't be had here, so every upload fails and no file gets a URL.
package cn.selvalio.ufilesdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class UFileClient {
    private static final UFileClient INSTANCE = new UFileClient();

    public static UFileClient getInstance() {
        return INSTANCE;
    }

    /** Uploads the file at path; the callback is told on the main thread that it failed. */
    public void upload(String path, UFileCallback callback) {
        fail(callback);
    }

    /** Uploads the file under the key with the request's headers; answers as upload(String, UFileCallback). */
    public cn.selvalio.ufilesdk.task.UFileUploadTask upload(UFileRequest request, File file, String key, UFileCallback callback) {
        fail(callback);
        return new cn.selvalio.ufilesdk.task.UFileUploadTask();
    }

    /** The public URL of an uploaded file; null, as nothing is uploaded. */
    public String getFileUrl(String path) {
        return null;
    }

    private static void fail(final UFileCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject error = new JSONObject();
                try {
                    error.put("message", "file storage not available");
                } catch (JSONException ignored) {
                }
                callback.onFail(error);
            }
        });
    }
}
