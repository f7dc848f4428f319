/*
 * Plays a video from the URL in the "vedio_url" intent extra and keeps the screen on while it
 * plays. The playback position is kept in the static AppConfig.videoPosition, so reopening resumes
 * where the last pause left off; finishing the video resets it to 0. A cancelable loading dialog
 * covers the wait until the player is prepared, and cancelling it closes the activity. Showing and
 * dismissing the dialog are both posted to the same main-thread Handler, so they run in the order
 * they were posted.
 */
package com.lansator.sportsapp.biz.homepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class VideoActivity extends Activity {
	String videoUrl;
	private final Handler handler = new Handler();

	VideoView videoView;
	private ProgressDialog loadingDialog = null;
	/**
	 * Set on completion so that onPause stores 0 rather than the end position.
	 */
	private boolean playbackCompleted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vedio);
		// Window flags
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		videoUrl = getIntent().getStringExtra("vedio_url");
		videoView = (VideoView) findViewById(R.id.videoview);

		setPlayerListeners();
		startPlayback();

		// The show runnable is posted here, before any onPrepared callback can post its dismiss,
		// so the queue always shows the dialog before dismissing it.
		showLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (videoView != null) {
			videoView.pause();

			// A finished video saves 0, so the next playback starts at the beginning.
			AppConfig.videoPosition = playbackCompleted ? 0 : videoView.getCurrentPosition();
		}

		MobclickAgent.onPageEnd("VideoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VideoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void setPlayerListeners() {
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				dismissLoadingDialog();
				mp.start();
			}
		});

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				AppConfig.videoPosition = 0;
				playbackCompleted = true;
				videoView.pause();
			}
		});
	}

	private void showLoadingDialog() {
		handler.post(new Runnable() {
			public void run() {
				// The null check keeps repeated calls from stacking a second dialog.
				if (loadingDialog == null) {
					loadingDialog = ProgressDialog.show(VideoActivity.this, "正在加载中 ...", "", true, true);

					loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface arg0) {
							VideoActivity.this.finish();
						}
					});
				}
			}
		});
	}

	private void startPlayback() {
		Uri uri = Uri.parse(videoUrl);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(uri);
		// Seeks before starting so playback resumes at the saved position, which is 0 for a new or
		// finished video.
		videoView.seekTo(AppConfig.videoPosition);
		videoView.start();
		videoView.requestFocus();
	}

	private void dismissLoadingDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		});
	}
}
