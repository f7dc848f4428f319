/*
 * Reports an uncaught exception before the default handler runs. It builds a CrashRecord and then
 * acts on the report mode. In upload mode the record is posted over HTTP on a separate thread and
 * cached through CrashCache on any failure; with no network it is cached at once. In cache mode it
 * is cached directly. The crashing thread then waits until `handled` is true and passes the
 * exception to the handler that was the default when `init` ran. `init` must run before any crash,
 * so that `mContext` and `defaultHandler` are set. A crash arriving after one has been handled
 * kills the process instead.
 */
package com.testin.agent.crash;

import android.content.Context;

import com.testin.agent.base.AgentData;
import com.testin.agent.common.AgentLog;
import com.testin.agent.common.HttpReporter;
import com.testin.agent.common.PerformanceSampler;
import com.testin.agent.db.CrashRecord;
import com.testin.agent.entry.AppInfo;
import com.testin.agent.entry.DeviceInfo;
import com.testin.agent.utils.CrashCache;
import com.testin.agent.utils.DeviceUtils2;
import com.testin.agent.utils.NetworkUtils;
import com.testin.agent.utils.SystemStats;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * Compared against the value from `DeviceUtils2.getReportMode`.
	 */
	private static final int MODE_UPLOAD = 0;

	private static final int MODE_CACHE = 1;

	private Context mContext;

	private UncaughtExceptionHandler defaultHandler;

	private static CrashHandler instance;

	/**
	 * Volatile because the upload thread writes it while the crashing thread polls it.
	 */
	private volatile boolean handled = false;

	private HttpReporter reportClient;

	private static final String TAG = "CrashHandler";

	private CrashHandler() {
		if (reportClient == null) {
			reportClient = new HttpReporter();
		}
	}

	/**
	 * Joins the fixed collector base with `uri`, for example "/cpi/crash".
	 */
	private static String buildUrl(String uri) {
		AgentData.getInstance();
		String url = "http://apm-collector.example:80" + uri;
		return url;
	}

	/**
	 * Synchronized, so concurrent first calls still produce a single handler.
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public final void init(Context context) {
		mContext = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public final void uncaughtException(Thread thread, Throwable ex) {
		SystemStats.update(null);
		// A crash that comes after one was already handled ends the process directly, without
		// reporting again.
		if (handled) {
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		// Stops sampling so that AgentData lists are not changed while the record is built.
		PerformanceSampler.stop();
		final CrashRecord record = buildCrashRecord(ex);
		Thread thread2;
		int networkMode = DeviceUtils2.getReportMode(mContext);
		switch (networkMode) {
		case MODE_UPLOAD:
			// With no network the record is cached on this thread, and `handled` is set first, so
			// the wait loop below exits at once.
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				handled = true;
				CrashCache.save(mContext, record);
				break;
			}
			// Serialized on the crashing thread, before the upload thread starts.
			final String payload = CrashCache.serialize(record);
			thread2 = new Thread(new Runnable() {
				public final void run() {

					try {
						SystemStats.update(null);
						int timeout = DeviceUtils2.getUploadTimeout(mContext);
						HttpResponse response = reportClient.send(
								buildUrl("/cpi/crash"), payload, "submit",
								timeout);
						// Counts as delivered only when the status is 200 and the JSON field "en"
						// is 0; any other outcome caches the record.
						if (response.getStatusLine().getStatusCode() == 200) {
							String result = EntityUtils.toString(response
									.getEntity(), "UTF-8");
							JSONObject jsonResult = new JSONObject(result);
							int errno = jsonResult.getInt("en");
							if (errno == 0) {
								return;
							} else {
								CrashCache.save(mContext, record);
							}
						} else {
							StringBuilder stringBuilder = new StringBuilder();
							stringBuilder.append("ResponseCode: ");
							stringBuilder.append(response.getStatusLine()
									.getStatusCode());
							CrashCache.save(mContext, record);
						}
					} catch (Exception ex) {
						CrashCache.save(mContext, record);
						StringBuilder stringBuilder = new StringBuilder();
						stringBuilder.append("Java code Crash info upload failled");
						AgentLog.log(stringBuilder.toString());
						stringBuilder = new StringBuilder();
						stringBuilder.append("StackTrace: ");
						stringBuilder.append(ex.toString());
					} finally {
						// Runs on every path, including the early return after a successful
						// upload, which releases the wait loop.
						handled = true;
					}
				}
			});
			thread2.start();
			break;
		// `handled` is set even if saving throws; this case then falls through into the empty
		// default.
		case MODE_CACHE:
			try {
				CrashCache.save(mContext, record);
			} catch (Exception ex2) {
				StringBuilder stringBuilder2 = new StringBuilder();
				stringBuilder2.append("Java code Crash info cache failled");
				AgentLog.log(stringBuilder2.toString());
				stringBuilder2 = new StringBuilder();
				stringBuilder2.append("StackTrace: ");
				stringBuilder2.append(ex2.toString());
			} finally {
				handled = true;
			}
		default:
		}
		// Polls in 1 ms sleeps; an interrupt is swallowed and polling continues.
		while (!handled) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				StringBuilder stringBuilder3 = new StringBuilder();
				stringBuilder3.append("StackTrace: ");
				stringBuilder3.append(e.toString());

			}
		}

		defaultHandler.uncaughtException(thread, ex);
	}

	/**
	 * Synchronized, so two crashing threads build records one at a time. Calling `stop` again is
	 * harmless, because `cancelSchedule` returns when sampling is no longer running.
	 */
	private synchronized CrashRecord buildCrashRecord(Throwable ex) {
		long beginTime = System.currentTimeMillis();
		PerformanceSampler.stop();
		DeviceInfo dInfo = AgentData.getInstance().getDeviceInfo();
		AppInfo appInfo = AgentData.getInstance().getAppInfo();
		CrashRecord record = new CrashRecord();
		record.setTag("1");
		// Stored in whole seconds, for example 12345678 ms becomes "12345".
		record.setTime(String.valueOf(System.currentTimeMillis() / 1000));
		record.setType("submit");
		record.setVersion("4.0");
		record.setDeviceInfo(dInfo.getContent().toString());
		record.setProcessInfo(SystemStats.getProcessInfo().toString());
		record.setMachineInfo(SystemStats.getMachineInfo().toString());
		record.setAppInfo(appInfo.getContent().toString());
		record.setSystemInfo(SystemStats.getSystemInfo(mContext));
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// The stack trace is printed into a string buffer, and the writer is closed before the
		// text is read out.
		ex.printStackTrace(pw);
		pw.close();
		record.setStackTrace(sw.toString());
		record.setLogInfo(SystemStats.getLogInfo());
		record.setCpuInfo(CrashCache.getCpuInfo().toString());
		record.setCrashedNum(0);
		record.setMaxUploadNum(DeviceUtils2.getMaxUploadNum(mContext));
		long endTime = System.currentTimeMillis();
		StringBuilder stringBuilder4 = new StringBuilder();
		stringBuilder4.append("数据采集耗时（毫秒）：");
		stringBuilder4.append(endTime - beginTime);
		return record;
	}

	private static String stackTraceToString(Throwable ex) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		pw.close();
		return sw.toString();
	}
}
