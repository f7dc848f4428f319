// Stand-in for andbase's AbHttpResponseListener (andbase is not served by any registry): base of the request callbacks, all run on the main thread.
package com.ab.http;

public abstract class AbHttpResponseListener {
    public void onStart() {}
    public void onFinish() {}
    public void onFailure(int statusCode, String content, Throwable error) {}
    public void onProgress(int bytesWritten, int totalSize) {}
}
