/*
 * Fetches video info for a host and file name off the UI thread through UVideoHttpApi. Back on the
 * UI thread, it hands the info to the view's setVideoInfo or, when nothing came back, plays the
 * view's current uri directly.
 */
package com.selvalio.player.widget.v2;

import android.os.AsyncTask;

import com.selvalio.common.logger.L;
import com.selvalio.player.api.UVideoHttpApi;
import com.selvalio.player.api.UVideoInfo;

final class VideoInfoLoader extends AsyncTask {
    private UVideoView videoView;

    private String host;

    private String fileName;

    VideoInfoLoader(UVideoView videoView, String host, String fileName) {
        this.videoView = videoView;
        this.host = host;
        this.fileName = fileName;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return UVideoHttpApi.getVideoInfoFromCloud(host, fileName);
    }

    @Override
    protected final void onPostExecute(Object videoinfo) {
        UVideoInfo uVideoInfo = (UVideoInfo) videoinfo;

        if (uVideoInfo != null) {
            int code = uVideoInfo.getRetCode();
            // For this one return code, the error is only logged and nothing is played.
            if (code == 40025) {
                L.e(UVideoView.TAG, "error code :" + code + ", errmsg:" + uVideoInfo.getMsg());
            } else {
                this.videoView.setVideoInfo(uVideoInfo);
            }
        } else {
            // With no info, the view falls back to direct playback of its uri, using the same
            // definitions, HD default and historyOffset as setVideoPath does.
            L.e(UVideoView.TAG, "server error or network is disconnected.");

            this.videoView.loadDefinitions(this.videoView.videoInfo);

            this.videoView.defaultDefinition = UVideoView.DefinitionType.HD;

            this.videoView.startPlayback(this.videoView.uri.toString(), videoView.decoder, videoView.ratio, videoView.historyOffset);
        }
    }
}
