/*
 * Drives the capture and publish lifecycle on a private worker thread. Numbered messages reaching
 * handleMessage reset, rebuild, start, pause, stop or destroy the pipeline, and progress goes back
 * to the UI handler as messages carrying state or error codes. initStreaming builds the options,
 * applies cloud-adapter overrides and posts SetupSurfaceRunnable, which creates the renderer and
 * sets STATE_PREVIEWED. A start message publishes only from that state and only after the
 * access-key request succeeds; renderer callbacks then advance the state or stop the stream on
 * failure. The renderer, options, pendingStart and savedRotation fields are shared with that
 * runnable.
 */
package com.selvalio.live.internal.api;

import android.os.Handler;
import android.os.Message;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.Md5;
import com.selvalio.common.util.SystemUtil;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.camera.VideoRenderer;
import com.selvalio.live.internal.http.AccessClient;
import com.selvalio.live.internal.http.CloudAdapter;
import com.selvalio.live.internal.http.ReportClient;
import com.selvalio.live.internal.model.ReportData;
import com.selvalio.live.internal.model.SecretKeyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class EasyStreamingImpl2 implements Handler.Callback, VideoRenderer.StateCallback, VideoRenderer.EventListener {
	/**
	 * Static, so one value set through setSecretKey signs the publish request of every instance.
	 */
	private static String secretKey;
	final static String TAG = "UEasyStreaming";
	AVOptions options;
	private Handler uiHandler;
	VideoRenderer renderer;
	UStreamingProfile profile;
	private PriorityHandlerThread workerThread;
	Handler workHandler;
	private int state = EasyStreaming.STATE_IDLE;
	boolean prepared = false;
	/**
	 * Holds options.cameraId as captured on pause so the next initStreaming can restore it; -1
	 * means nothing is saved.
	 */
	private int savedRotation = -1;
	/**
	 * Set on pause to whether the stream was recording; SetupSurfaceRunnable reads it to schedule
	 * a new publish once the preview is back.
	 */
	boolean pendingStart = false;
	/**
	 * Counts onStatsUpdate calls and is cleared only by a full reset.
	 */
	int frameCount = 0;

	public EasyStreamingImpl2(Handler handler, UStreamingProfile profile) {
		this.uiHandler = handler;
		this.profile = profile;
		this.workerThread = new PriorityHandlerThread("EasyStreamingImplInternal:Handle", -16);
		this.workerThread.start();
		// Binding the handler to the worker thread's looper makes every lifecycle message in
		// handleMessage run on that thread, one at a time.
		this.workHandler = new Handler(this.workerThread.getLooper(), this);
	}

	/**
	 * Notifies only on a real change, sending what 3 with the new state in arg1, so repeated calls
	 * with the same state post nothing.
	 */
	final void setState(int newState) {
		if (this.state != newState) {
			this.state = newState;
			this.uiHandler.obtainMessage(3, newState, 0).sendToTarget();
		}
	}

	private void initStreaming() {
		this.options = AVOptions.fromProfile(this.profile, this);
		EasyStreaming.UEncodingType originalEncodeType = this.options.encodeType;
		L.d(TAG, "lifecycle->handle device compatiable before->" + this.options.toString());
		this.options = CloudAdapter.applyCloudAdapter(this.options);
		L.d(TAG, "lifecycle->handle device compatiable after->" + this.options.toString());
		// A null original type never counts as a change, so no message is sent in that case.
		if (!(originalEncodeType == null || originalEncodeType.equals(this.options.encodeType))) {
			L.d(TAG, "lifecycle->handle device compatiable after->encodectype changed");
			// the state handler reads the new encoding type from arg1
			if (this.options.encodeType == EasyStreaming.UEncodingType.MEDIA_CODEC) {
				this.uiHandler.obtainMessage(EasyStreaming.State.MSG_CODEC_TYPE_CHANGED, 1, 0).sendToTarget();
			} else {
				this.uiHandler.obtainMessage(EasyStreaming.State.MSG_CODEC_TYPE_CHANGED, 0, 0).sendToTarget();
			}
		}
		// A camera id saved by a pause overrides the one derived from the profile.
		if (this.savedRotation != -1) {
			this.options.cameraId = this.savedRotation;
		}
		// View and renderer creation is handed to the UI handler's thread rather than done here.
		this.uiHandler.post(new SetupSurfaceRunnable(this));
	}
	private String describeState() {
		if (this.state == EasyStreaming.STATE_IDLE) {
			return "lifecycle->state->STATE_IDLE";
		}
		if (this.state == EasyStreaming.STATE_PREVIEWED) {
			return "lifecycle->state->STATE_PREVIEWED";
		}
		if (this.state == EasyStreaming.STATE_RECORDED) {
			return "lifecycle->state->STATE_RECORDED";
		}
		if (this.state == EasyStreaming.STATE_PREVIEWING) {
			return "lifecycle->state->STATE_PREVIEWING";
		}
		if (this.state == EasyStreaming.STATE_RECORDING) {
			return "lifecycle->state->STATE_RECORDING";
		}
		return "lifecycle->state->unknown";
	}

	/**
	 * Requests a publish access key for the configured domain, passing a seconds timestamp string
	 * and a lowercase signature built from domain, secret key and that timestamp. Any exception
	 * leaves the model null. Both a null model and an unsuccessful reply post what 1005 with a
	 * text message and return false.
	 */
	private boolean authorizePublish() {
		SecretKeyModel secretModel = null;
		try {
			List<String> domains = new ArrayList<>();
			domains.add(this.options.domain);
			AccessClient instance = AccessClient.getInstance();
			String domain = this.options.domain;
			// Whole seconds as text, for example 12345678 ms gives "12345".
			String str = "" + System.currentTimeMillis() / 1000;
			secretModel = instance.requestAccessKey(domain, "publish", domains, "1.3.2", str, SecretKeyModel.computeSignature(domain, secretKey, str).toLowerCase());
		} catch (Exception e) {
			L.e(TAG, e.toString());
		}
		if (secretModel == null) {
			this.uiHandler.obtainMessage(1005, "Sorry, publish authorization failed, please try again later.").sendToTarget();
			return false;
		}
		if (!secretModel.isSuccessed) {
			String msg = "Sorry " + secretModel.message + ", please contact us AE AM.";
			this.uiHandler.obtainMessage(1005, msg).sendToTarget();
			return false;
		}
		return true;
	}
	/**
	 * Always stops the renderer and releases the muxer while keeping pause data. Only a recording
	 * or recorded state drops to STATE_PREVIEWED; it is assigned directly, so MSG_STOP is sent
	 * instead of a what 3 state message.
	 */
	private void stopStreaming() {
		resetState(false);
		if (this.state == EasyStreaming.STATE_RECORDING || this.state == EasyStreaming.STATE_RECORDED) {
			this.state = EasyStreaming.STATE_PREVIEWED;
			this.uiHandler.obtainMessage(EasyStreaming.State.MSG_STOP).sendToTarget();
		}
	}
	boolean isActive() {
		return this.state == EasyStreaming.STATE_RECORDING || this.state == EasyStreaming.STATE_PREVIEWED || this.state == EasyStreaming.STATE_RECORDED;
	}

	@Override
	public final void onStopped() {
		L.d(TAG, "lifecycle->muxer->prepared successed");
		this.uiHandler.obtainMessage(EasyStreaming.State.MSG_PREPARED_SUCCESSED).sendToTarget();
		setState(EasyStreaming.STATE_RECORDING);
	}

	@Override
	public final void onStatsUpdate() {
		this.frameCount++;
		this.uiHandler.obtainMessage(EasyStreaming.State.MSG_NETOWRK_BLOCKS, this.frameCount, 0).sendToTarget();
	}

	@Override
	public final void onStart() {
		L.d(TAG, "lifecycle->encoder->audio->start");
	}

	@Override
	public final void onStop() {
		L.d(TAG, "lifecycle->encoder->audio->stop");
	}
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				L.d(TAG, "lifecycle->state->handleOnResume");
				L.d(TAG, "lifecycle->state->" + describeState());
				resetState(false);
				initStreaming();
				L.d(TAG, "lifecycle->state->" + describeState());
				break;
			case 2:
				L.d(TAG, "lifecycle->state->handleStart");
				L.d(TAG, "lifecycle->state->" + describeState());

				// In any other state the start message is dropped.
				if (this.state == EasyStreaming.STATE_PREVIEWED) {
					resetState(false);
					if (authorizePublish()) {
						// Only the renderer is started here; the state moves on later, through the
						// muxer callbacks.
						this.renderer.start();
						// The usage report follows a started stream, and its failures are only
						// logged, so reporting can never stop publishing.
						try {
							ReportData data = new ReportData();
							String str = "" + (System.currentTimeMillis() / 1000);
							data.publishDomain = this.profile.getStream().getPublishDomain();
							data.streamUrl = this.options.outputUrl;
							data.packageName = SystemUtil.getPackageName(this.options.context);
							data.sessionId = Md5.getMD5ofStr(UUID.randomUUID().toString() + System.currentTimeMillis());
							data.sdkVersion = "1.3.2";
							data.deviceId = DeviceUtils.getDeviceId(this.options.context);
							data.env = DeviceUtils.getEnv();
							data.platform = 2;
							data.timestamp = str;
							data.reportType = 1;
							data.streamType = 2;
							data.extra = null;
							data.eventCode = 101;
							data.detail = null;
							data.remark = null;
							data.status = 0;
							data.errorCode = 0;
							ReportClient.getInstance(this.options.context);
							ReportClient.sendReport(data);
						} catch (Exception e) {
							L.d(TAG, "handle post report error:" + e.toString());
						}
					} else {
						// The state is still STATE_PREVIEWED here, so this only resets again and
						// sends no MSG_STOP; the error text has already gone out from
						// authorizePublish.
						stopStreaming();
					}
				}
				L.d(TAG, "lifecycle->state->" + describeState());
				break;
			case 3:
				stopStreaming();
				resetState(true);
				break;
			case 4:
				L.d(TAG, "lifecycle->state->handleOnPause");
				L.d(TAG, "lifecycle->state->" + describeState());
				// Must run before stopStreaming, which would turn a recording state into
				// STATE_PREVIEWED and make this read false.
				this.pendingStart = isRecording();
				stopStreaming();
				if (this.renderer != null) {
					this.renderer.pause();
				}
				if (this.options != null) {
					this.savedRotation = this.options.cameraId;
				}
				setState(EasyStreaming.STATE_IDLE);
				L.d(TAG, "lifecycle->state->" + describeState());
				break;
			case 5:
				stopStreaming();
				break;
			case 6:
				L.d(TAG, "lifecycle->state->handleOnDestroy");
				L.d(TAG, "lifecycle->state->" + describeState());
				resetState(true);
				if (this.renderer != null) {
					this.renderer.release();
				}
				setState(EasyStreaming.STATE_IDLE);
				L.d(TAG, "lifecycle->state->" + describeState());
				break;
			case 7:
				stopStreaming();
				resetState(true);
				// The full reset has cleared savedRotation, so the rebuilt options keep the camera
				// id derived from the profile.
				initStreaming();
				break;
		}
		return true;
	}

	/**
	 * With resetPublish false only the renderer and muxer are stopped and prepared is cleared.
	 * With true, the saved camera id, pendingStart and frameCount are also cleared, and the state
	 * goes to STATE_IDLE with a notification.
	 */
	private void resetState(boolean resetPublish) {
		if (this.renderer != null) {
			this.renderer.stop();
		}
		if (this.options != null) {
			this.options.releaseMuxer();
		}
		if (resetPublish) {
			this.savedRotation = -1;
			setState(EasyStreaming.STATE_IDLE);
			this.pendingStart = false;
			this.frameCount = 0;
		}
		this.prepared = false;
	}

	public final boolean isRecording() {
		return this.state == EasyStreaming.STATE_RECORDING || this.state == EasyStreaming.STATE_RECORDED;
	}

	@Override
	public final void onBufferUpdate(int error) {
		L.e(TAG, "lifecycle->muxer->write frame failed:" + error);
		stopStreaming();
		this.uiHandler.obtainMessage(EasyStreaming.State.MSG_MUXER_FAILED, error, 0).sendToTarget();
	}

	@Override
	public final void onConnected(int rc) {
		L.d(TAG, "lifecycle->muxer->start");
		if (rc == 0) {
			setState(EasyStreaming.STATE_RECORDED);
		}
	}

	@Override
	public final void onStatus(int error) {
		L.d(TAG, "lifecycle->encoder->audio->error:" + error);
	}

	@Override
	public final void onCompleted() {
		L.d(TAG, "lifecycle->muxer->stop");
	}

	/**
	 * Removing queued what 2 messages first means calls within the 300 ms delay collapse into one
	 * start.
	 */
	public final void schedulePublish() {
		Message message = this.workHandler.obtainMessage();
		message.what = 2;
		this.workHandler.removeMessages(message.what);
		this.workHandler.sendMessageDelayed(message, 300);
	}

	@Override
	public final void onError(int rc) {
		L.e(TAG, "lifecycle->muxer->prepared failed:" + rc);
		stopStreaming();
		this.uiHandler.obtainMessage(EasyStreaming.State.MSG_PREPARED_FAILED, rc, 0).sendToTarget();
	}

	public static void setSecretKey(String key) {
		secretKey = key;
	}
}
