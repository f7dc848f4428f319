/*
 * Callback that receives a progress value.
 */
package com.lansator.sportsapp.core;

public interface ProgressListener {
    void onProgress(int progress);
}
