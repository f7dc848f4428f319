/*
 * Turns messages from its owner into callbacks on every registered state listener, running on the
 * thread of the looper it was created with. A first switch on the message code chooses the
 * payload: arg1, obj or a fixed text. Some codes also start or stop reporting on the owner's
 * streamer. A second switch, on arg1 alone, sends start preview or start recording notices for
 * STATE_PREVIEWED and STATE_RECORDING.
 */
package com.selvalio.live.internal.api;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class StreamingStateHandler extends Handler {
	private EasyStreamingImpl owner;

	StreamingStateHandler(EasyStreamingImpl streaming) {
		this.owner = streaming;
	}

	@Override
	public final void handleMessage(Message msg) {
		EasyStreamingImpl streamer = this.owner;
		Iterator<EasyStreaming.UStreamingStateListener> iterator;
		switch (msg.what) {
			case EasyStreaming.State.MSG_NETWORK_SPPED: // network speed
				iterator = streamer.listeners.iterator();
				while (iterator.hasNext()) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, msg.arg1);
				}
				break;
			// obj must be non-null here, since toString is called on it for every listener.
			case EasyStreaming.State.MSG_SIGNATRUE_FAILED:
				iterator = streamer.listeners.iterator();
				while (iterator.hasNext()) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, msg.obj.toString());
				}
				break;
			case EasyStreaming.State.MSG_PUBLISH_STREAMING_TIME: // elapsed streaming seconds
				// obj is forwarded unchanged, so listeners receive whatever object the sender
				// attached.
				iterator = streamer.listeners.iterator();
				while (iterator.hasNext()) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, msg.obj);
				}
				break;
			case EasyStreaming.State.MSG_STOP:
				iterator = streamer.listeners.iterator();
				while (iterator.hasNext()) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, "stop");
				}
				// Listeners are told first; reporting stops afterwards, only when the streamer
				// exists.
				if (streamer.streamer != null) {
					streamer.streamer.stopReporting();
				}
				break;
			case EasyStreaming.State.MSG_PREPARED_SUCCESSED:
				for (iterator = streamer.listeners.iterator(); iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, "prepare successed");
				}
				// Reporting and monitoring start only after every listener has been notified.
				if (streamer.streamer != null) {
					streamer.streamer.startReporting();
					streamer.streamer.startMonitoring();
					break;
				}
				break;
			case EasyStreaming.State.MSG_PREPARED_FAILED:
				// Codes map to fixed texts; for example arg1 -5 gives "prepare failed: unknown
				// error:-5".
				Iterator<EasyStreaming.UStreamingStateListener> iterator2 = streamer.listeners.iterator();
				while (iterator2.hasNext()) {
					EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iterator2.next();
					switch (msg.arg1) {
						case -1:
							listener.onStateChanged(msg.what, "prepare failed: already publish");
							break;
						case -101:
							listener.onStateChanged(msg.what, "prepare failed: network disconnect");
							break;
						case -113:
						case -110:
							listener.onStateChanged(msg.what, "prepare failed: timeout");
							break;
						default:
							listener.onStateChanged(msg.what, "prepare failed: unknown error:" + msg.arg1);
							break;
					}
				}
				break;
			case EasyStreaming.State.MSG_MUXER_FAILED: // muxer write failure
				// Here -110 maps to a disconnect text, not to a timeout as in the prepare-failure
				// case.
				Iterator<EasyStreaming.UStreamingStateListener> iterator3 = streamer.listeners.iterator();
				while (iterator3.hasNext()) {
					EasyStreaming.UStreamingStateListener listener2 = (EasyStreaming.UStreamingStateListener) iterator3.next();
					switch (msg.arg1) {
						case -110:
							listener2.onStateChanged(msg.what, "muxer failed: network disconnect");
							break;
						case -32:
							listener2.onStateChanged(msg.what, "muxer failed: server broken pipe timeout");
							break;
						default:
							listener2.onStateChanged(msg.what, "muxer failed: unknown");
							break;
					}
				}
				break;
			case EasyStreaming.State.MSG_NETOWRK_BLOCKS:
				for (iterator = streamer.listeners.iterator();
					 iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, msg.arg1);
				}
				break;
			case EasyStreaming.State.MSG_CODEC_TYPE_CHANGED: // encoding type changed
				for (iterator = streamer.listeners.iterator(); iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, msg.arg1);
				}
				break;
			case EasyStreaming.State.MSG_NETWORK_DISCONNECT:
				for (iterator = streamer.listeners.iterator();
				iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, "network disconnect");
				}
				break;
			case EasyStreaming.State.MSG_NETWORK_RECONNECT:
				for (iterator = streamer.listeners.iterator();
					 iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(msg.what, "network reconnected, you can restart recording.");
				}
				break;
			default:
				break;
		}
		// Checked for every message whatever its code, so any message whose arg1 equals one of
		// these state values also produces the matching notice.
		switch (msg.arg1) {
			case EasyStreaming.STATE_PREVIEWED: // STATE_PREVIEWED
				for (iterator = streamer.listeners.iterator(); iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(EasyStreaming.State.MSG_START_PREVIEW, "start preview");
				}
				break;
			case EasyStreaming.STATE_RECORDING: // STATE_RECORDING
				for (iterator = streamer.listeners.iterator();
					 iterator.hasNext();) {
					((EasyStreaming.UStreamingStateListener) iterator.next()).onStateChanged(EasyStreaming.State.MSG_START_RECORDING, "start recording");
				}
				break;
			default:
				// Other arg1 values produce no second notification.
				return;
		}
	}
}
