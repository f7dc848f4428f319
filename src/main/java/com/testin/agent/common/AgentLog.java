/*
 * Builds a crash record from device, app, system and runtime data plus the throwable's stack
 * trace, then either posts it as JSON to the "/cpi/crash" endpoint or saves it to CrashCache,
 * based on the report mode from DeviceUtils2. handleException blocks its caller by polling the
 * volatile finished flag every millisecond until the send or cache path sets it. A failed upload
 * falls back to caching the record. This covers a non-200 status, a nonzero "en" field or any
 * exception.
 */
package com.testin.agent.common;

import android.content.Context;
import android.util.Log;

import com.testin.agent.base.AgentData;
import com.testin.agent.db.CrashRecord;
import com.testin.agent.entry.AppInfo;
import com.testin.agent.entry.DeviceInfo;
import com.testin.agent.utils.CrashCache;
import com.testin.agent.utils.DeviceUtils2;
import com.testin.agent.utils.NetworkUtils;
import com.testin.agent.utils.SystemStats;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Reporting needs the Context constructor. The no-argument constructor leaves mContext null and
 * creates no HttpReporter.
 */
public class AgentLog {
    private static final String TAG = "CustomExceptionHandler";
    
    /** 有网络时立即上报，否则写入缓存 */
    private static final int MODE_SEND_NOW = 0;
    /** 仅写入缓存 */
    private static final int MODE_CACHE_ONLY = 1;
    
    /**
     * Passed to every DeviceUtils2, SystemStats, NetworkUtils and CrashCache call, so it must be
     * set before handleException runs.
     */
    private Context mContext;
    
    // 请求服务器
    private HttpReporter reporter = null;
    // 阻塞UncaughtException
    private volatile boolean finished = false;

    public static void logInfo(String msg){
        Log.i("TestAgent", msg);
    }

    public AgentLog() {

    }
    
    /**
     * The reporter check always succeeds here, because reporter starts as null in each instance.
     * Each AgentLog therefore gets its own HttpReporter.
     */
    public AgentLog(Context context) {
        this.mContext = context;
        if(reporter == null) reporter = new HttpReporter();
    }

    /**
     * If any collection step throws, the error is logged and the partly filled record is still
     * returned. Callers always get a non-null record, but some fields may be unset.
     */
    private CrashRecord createCrashRecord(String logInfo, Throwable ex){

        long beginTime = System.currentTimeMillis();

        CrashRecord record = new CrashRecord();

        try {
            // 设置基本信息
            DeviceInfo deviceInfo = AgentData.getInstance().getDeviceInfo();
            AppInfo appInfo = AgentData.getInstance().getAppInfo();
            record.setFormatVersion("1");
            // Stored in whole seconds, e.g. 12345678 ms becomes "12345".
            record.setTimestamp(String.valueOf(System.currentTimeMillis()/1000));
            record.setCategory("exception");
            record.setSdkVersion("4.0");
            record.setDeviceInfo(deviceInfo.toJson().toString());
            record.setSystemInfo(SystemStats.getSystemInfo().toString());
            record.setLogInfo(logInfo);
            record.setAppInfo(appInfo.toJson().toString());
            record.setRuntimeInfo(SystemStats.getRuntimeInfo(mContext));
            record.setStackTrace(stackTraceToString(ex));
            record.setStatusInfo(SystemStats.getStatusInfo());
            record.setCacheInfo(CrashCache.getCacheInfo().toString());
            // Marks the record as not yet uploaded before it is sent or cached.
            record.setUploadState(0);
            record.setSessionId(DeviceUtils2.getSessionId(mContext));

        } catch (Exception crashAnnalError) {
            logInfo("CustomExceptionHandler: createCrashAnnal() throw exception");
            new StringBuilder("StackTrace: ").append(crashAnnalError.toString());
        }

        long endTime = System.currentTimeMillis();
        new StringBuilder("数据采集耗时（毫秒）：").append(endTime-beginTime);

        return record;
    }

    /**
     * Runs on the caller's thread and does not return until the record has been sent, cached or
     * the upload thread has finished.
     */
    public final void handleException(String logInfo, Throwable throwable) { 

        final CrashRecord record = createCrashRecord(logInfo, throwable);
        
        // 根据上报模式发送异常报告
        switch (DeviceUtils2.getReportMode(mContext)) {
        // With no connection the record is cached on the calling thread. The flag is set first,
        // which is harmless because the wait loop only runs after the switch.
        case MODE_SEND_NOW:
            // 判断网络是否可用
            if(!NetworkUtils.isConnected(mContext)){
                finished = true;
                CrashCache.save(mContext, record);
                break;
            }
            // Serialized before the thread starts, so the thread posts the record's contents as
            // they were at this moment.
            final String crashJson = CrashCache.toJson(record);
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // 更新运行时错误状态信息
                        SystemStats.updateErrorState(null);

                        // 发送错误报告

                        int timeout =  DeviceUtils2.getTimeout(mContext);
                        // The timeout value comes from DeviceUtils2 and is passed straight to the
                        // reporter.
                        HttpResponse response = reporter.post(NetworkUtils.getUrl("/cpi/crash"), crashJson,"exception", timeout);

                        if(response.getStatusLine().getStatusCode() == 200) {
                            String result = EntityUtils.toString(response.getEntity(), "UTF-8");

                            // Success requires both HTTP 200 and "en" equal to 0. A body without
                            // "en", or one that isn't JSON, throws and is cached by the catch
                            // block.
                            boolean isOK =  new JSONObject(result).getInt("en") == 0;
                            // 判断响应信息
                            // 如果响应失败，则写入缓存
                            if(!isOK) CrashCache.save(mContext, record);

                        } else {
                            // 响应失败则缓存
                            new StringBuilder("ResponseCode: ").append(response.getStatusLine().getStatusCode());
                            CrashCache.save(mContext, record);
                        }
                    } catch (Exception exception) {
                        // Any failure in the upload thread, including a null response, ends up
                        // caching the record.
                        CrashCache.save(mContext, record);
                        logInfo("Java code Crash info upload failled");
                        new StringBuilder("StackTrace: ").append(exception.toString());
                    } finally {
                        // 标记处理完成
                        finished = true;
                    }

                }

            }).start();
            break;

        // Caches without trying the network. The finally block sets the flag even if saving
        // throws, so the wait loop still ends.
        case MODE_CACHE_ONLY :
            try {
                CrashCache.save(mContext, record);
            } catch (Exception cacheError) {
                logInfo("Java code Crash info cache failled");
                new StringBuilder("StackTrace: ").append(cacheError.toString());
            } finally {
                finished = true;
            }

            break;
        // Report modes other than 0 and 1 neither send nor cache the record.
        default:
            break;
        }

        // 等待上报或缓存完成
        while (!finished) {
            // Interruptions are swallowed, and the loop keeps polling until the flag is set.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                new StringBuilder("StackTrace: ").append(e.toString());
            }
        }
    }

    /**
     * printStackTrace writes the full trace, including any "Caused by" chains, into the in-memory
     * writer. The text is read before the writer is closed.
     */
    private static String stackTraceToString(Throwable ex)
    {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        String stackTrace = writer.toString();
        printWriter.close();
        return stackTrace;
    }

    public static void onStart() {

    }

    public static void onStop() {

    }

    public static void onResume() {

    }

    public static void onPause() {

    }

    private static void release() {

    }

    private static void clearState() {

    }
}
