/*
 * Watches network use on its own looper thread and reports to the caller's handler. startWatch
 * launches that thread and blocks until run() has built WatchDogHandler. After that,
 * startMonitoring and startReporting queue self-repeating messages: what 1 sends a byte-rate
 * sample every 2000 ms, what 2 sends elapsed seconds every 1000 ms, and what 3 quits the looper.
 * Connectivity broadcasts arrive through ConnectivityReceiver, registered in the constructor and
 * unregistered by release.
 */
package com.selvalio.live.internal.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selvalio.common.logger.L;

import java.lang.ref.WeakReference;

public final class NetworkSpeedWatchDog implements NetworkWatchDog , Runnable {
	private static final String TAG = "UEasyStreaming";
	/**
	 * Read on the watchdog thread; clearing it stops the 2000 ms sampling loop after its current
	 * run.
	 */
	private boolean monitoring;
	/**
	 * Baselines for traffic deltas. startMonitoring zeroes them, so the first sample measures the
	 * whole device counter against zero.
	 */
	private long lastTxBytes = 0;
	private long lastRxBytes = 0;
	private Handler reportHandler;
	private Context context;
	/**
	 * Zero means not yet stamped; the first report message sets it.
	 */
	private long startTime = 0;
	private boolean reporting;
	private WatchDogHandler watchHandler;
	private boolean started;
	private boolean ready;
	/**
	 * Guards the started, ready and watchHandler handoff between startWatch and run.
	 */
	private final Object lock = new Object();
	private IntentFilter intentFilter;
	private ConnectivityReceiver connectivityReceiver;

	/**
	 * Tracks connected (1) and disconnected (-1) from a starting previousState of 0. A reconnect
	 * message is sent only on a -1 to 1 transition. A disconnect is sent on 1 to -1 and on any
	 * other disconnected broadcast, while a first connected broadcast only records the state.
	 */
	final class ConnectivityReceiver extends BroadcastReceiver {
		private int currentState = 0;
		private int STATE_CONNECTED = 1;
		private int STATE_DISCONNECTED = -1;
		private int previousState;
		private NetworkSpeedWatchDog owner;

		private ConnectivityReceiver() {
			this.owner = NetworkSpeedWatchDog.this;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (netInfo == null || !netInfo.isAvailable()) {
					this.currentState = this.STATE_DISCONNECTED;
				} else {
					this.currentState = this.STATE_CONNECTED;
				}
				if (this.currentState == this.STATE_CONNECTED && this.previousState == this.STATE_DISCONNECTED) {
					this.previousState = this.currentState;
					// netInfo is non-null here because the connected state requires it; arg1 is 1
					// for Wi-Fi, 9 for Ethernet and 0 for anything else.
					if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_RECONNECT, 1, 0).sendToTarget();
					} else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_RECONNECT, 9, 0).sendToTarget();
					} else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_RECONNECT, 0, 0).sendToTarget();
					} else {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_RECONNECT, 0, 0).sendToTarget();
					}
				} else if (this.currentState == this.STATE_DISCONNECTED && this.previousState == this.STATE_CONNECTED) {
					this.previousState = this.currentState;
					this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_DISCONNECT, -1, 0).sendToTarget();
				} else {
					this.previousState = this.currentState;
					if (this.currentState == this.STATE_DISCONNECTED) {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_NETWORK_DISCONNECT, -1, 0).sendToTarget();
					}
				}
			}
		}
	}

	/**
	 * Created inside run(), so its messages execute on the watchdog thread. The weak reference
	 * only gates handling, and all fields are read through the enclosing instance.
	 */
	public final class WatchDogHandler extends Handler {
		private WeakReference dogRef;
		private NetworkSpeedWatchDog owner;

		public WatchDogHandler(NetworkSpeedWatchDog dog) {
			this.owner = NetworkSpeedWatchDog.this;
			this.dogRef = new WeakReference(dog);
		}

		@Override
		public final void handleMessage(Message msg) {
			int what = msg.what;
			Object obj = msg.obj;
			NetworkSpeedWatchDog dog = (NetworkSpeedWatchDog) this.dogRef.get();
			if (dog == null) {
				L.w(TAG, "NetworkSpeedWatchDogHandler.handleMessage: dog is null");
			} else if (what == 1) {
				if (this.owner.monitoring) {
					long txBytes = TrafficStats.getTotalTxBytes() - this.owner.lastTxBytes;
					long rxBytes = TrafficStats.getTotalRxBytes() - this.owner.lastRxBytes;
					this.owner.lastTxBytes = TrafficStats.getTotalTxBytes();
					this.owner.lastRxBytes = TrafficStats.getTotalRxBytes();
					// The cast applies to the sum before halving, so tx 3000 plus rx 1000 over the
					// 2000 ms interval gives 2000 bytes per second; negative values are clamped to
					// 0.
					int speed = (int) (txBytes + rxBytes) / 2;
					if (this.owner.reportHandler != null) {
						Handler handler = this.owner.reportHandler;
						int code = EasyStreaming.State.MSG_NETWORK_SPPED;   // network speed
						if (speed <= 0) {
							speed = 0;
						}
						handler.obtainMessage(code, speed, 0).sendToTarget();
					}
					this.owner.scheduleMonitor(2000);
				}
			} else if (what == 2) {
				if (this.owner.reporting) {
					if (this.owner.startTime == 0) {
						this.owner.startTime = System.currentTimeMillis();
					}
					// Whole seconds, for example 2500 ms gives 2, sent boxed as a Long in obj.
					long time = (System.currentTimeMillis() - this.owner.startTime) / 1000;
					if (this.owner.reportHandler != null) {
						this.owner.reportHandler.obtainMessage(EasyStreaming.State.MSG_PUBLISH_STREAMING_TIME, Long.valueOf(time)).sendToTarget();
					}
					this.owner.scheduleReport(1000);
				}
			} else if (what == 3) {
				// On API 18 and up quitSafely still delivers messages already due; run() then
				// clears the handler.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					Looper.myLooper().quitSafely();
				} else {
					Looper.myLooper().quit();
				}
			} else {
				// Any code other than 1, 2 or 3 throws on the watchdog thread.
				throw new RuntimeException("Unexpected msg what=" + what);
			}
		}
	}

	public NetworkSpeedWatchDog(Context context, Handler reportHandler) {
		this.context = context;
		this.reportHandler = reportHandler;
		this.connectivityReceiver = new ConnectivityReceiver();
		this.intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		// Registering here means broadcasts can arrive before startWatch; release must run to
		// unregister.
		this.context.registerReceiver(this.connectivityReceiver, this.intentFilter);
	}

	@Override
	public final void stopReporting() {
		this.reporting = false;
		if (this.watchHandler != null) {
			this.watchHandler.removeMessages(2);
		}
	}

	@Override
	public final void run() {
		Looper.prepare();
		synchronized (this.lock) {
			this.watchHandler = new WatchDogHandler(this);
			this.ready = true;
			this.lock.notify();
		}
		Looper.loop();
		synchronized (this.lock) {
			this.ready = false;
			L.d(TAG, "lifecycle->network->watchdog->ready ? " + this.ready);
			this.watchHandler = null;
		}
	}

	@Override
	public final void startWatch() {
		synchronized (this.lock) {
			if (this.started) {
				L.w(TAG, "NetworkSpeedWatchDog thread running when startWatch requested");
				return;
			}
			this.started = true;
			new Thread(this, "NetworkSpeedWatchDog").start();
			while (!this.ready) {
				try {
					this.lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	@Override
	public final void stopWatch() {
		this.monitoring = false;
		if (this.watchHandler != null) {
			this.watchHandler.removeMessages(1);
		}
		stopReporting();
	}

	@Override
	public final void release() {
		if (this.watchHandler != null && this.started) {
			this.started = false;
			this.watchHandler.removeMessages(1);
			this.watchHandler.removeMessages(4);
			this.watchHandler.removeMessages(2);
			this.watchHandler.removeMessages(3);
			this.watchHandler.obtainMessage(3).sendToTarget();
		}
		this.reportHandler.removeMessages(1004);
		if (this.connectivityReceiver != null && this.context != null) {
			this.context.unregisterReceiver(this.connectivityReceiver);
			this.connectivityReceiver = null;
		}
	}

	@Override
	public final void startMonitoring() {
		// Needs startWatch first; without a handler the scheduled sample is dropped silently.
		this.lastRxBytes = 0;
		this.lastTxBytes = 0;
		this.monitoring = true;
		scheduleMonitor(0);
	}

	@Override
	public final void startReporting() {
		this.reporting = true;
		this.startTime = 0;
		scheduleReport(0);
	}
	/**
	 * Clearing pending what 2 messages keeps a single report chain running.
	 */
	private void scheduleReport(int delay) {
		Message msg = Message.obtain();
		msg.what = 2;
		if (this.watchHandler != null) {
			this.watchHandler.removeMessages(msg.what);
			this.watchHandler.sendMessageDelayed(msg, (long) delay);
		}
	}
	private void scheduleMonitor(int delay) {
		Message msg = Message.obtain();
		msg.what = 1;
		if (this.watchHandler != null) {
			this.watchHandler.removeMessages(msg.what);
			this.watchHandler.sendMessageDelayed(msg, (long) delay);
		}
	}
}
