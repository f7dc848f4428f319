/*
 * Samples device and process statistics once per second on a single scheduler thread and keeps the
 * latest ten readings of each kind in AgentData. Each tick runs `run`: memory, CPU, network and
 * battery strings are read, and each non-empty one is appended to its AgentData list, dropping the
 * oldest entry when the list is full. `start` and `stop` do nothing until `getInstance` has
 * created the instance. The static `uploadLock` covers starting, cancelling and each whole
 * sampling pass, so a stop waits for a running tick to finish. CPU usage is computed from the
 * difference between two successive reads, kept in `lastTotalTime` and `lastProcessTime`.
 */
package com.testin.agent.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.testin.agent.base.AgentData;
import com.testin.agent.utils.SystemStats;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class PerformanceSampler implements Runnable {

	/**
	 * Shared target of `start`, `stop` and the scheduled task; `run` and `cancelSchedule` read its
	 * `running` and `scheduledTask`, not those of `this`.
	 */
	private static PerformanceSampler instance;

	/**
	 * Static, so a single lock covers every sampler created by `getInstance`.
	 */
	private static ReentrantLock uploadLock = new ReentrantLock();

	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, Boolean> flags = new HashMap<Integer, Boolean>();

	/**
	 * Single-threaded, so two ticks of one sampler never run at the same time.
	 */
	private ScheduledExecutorService scheduler;

	private ScheduledFuture scheduledTask;

	/**
	 * Read before the lock is taken, so a tick that starts after `stop` cleared it returns at
	 * once.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);

	/**
	 * Opened on the first successful CPU read and reused afterwards by seeking back to offset 0,
	 * not reopened.
	 */
	private RandomAccessFile procStatFile = null;

	private RandomAccessFile procSelfStatFile = null;

	/**
	 * Both baselines stay null until the first read; that read only seeds them.
	 */
	private Long lastTotalTime = null;

	private Long lastProcessTime = null;

	/**
	 * Once set, `readCpuUsage` returns "" on every later call for this sampler and never retries.
	 */
	private boolean statFailed = false;

	private static final String TAG = "ThreadScheduleder";

	private PerformanceSampler() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
	}

	/**
	 * Returns early when not running; otherwise, under the lock, clears the flag and cancels the
	 * task, interrupting a tick that is in progress.
	 */
	private void cancelSchedule(boolean value) {
		if (!running.get()) {
			return;
		}
		uploadLock.lock();
		try {
			instance.running.set(false);
			instance.scheduledTask.cancel(true);
		} finally {
			uploadLock.unlock();
		}
	}

	/**
	 * The caller holds `uploadLock`. The first tick runs with no delay and later ticks follow at a
	 * fixed rate of 1000 ms.
	 */
	private void startSchedule() {
		if (running.get()) {
			return;
		}
		running.set(true);
		scheduledTask = scheduler.scheduleAtFixedRate(this, 0, 1000,
				TimeUnit.MILLISECONDS);
	}

	public static void start() {
		if (instance == null) {
			return;
		}
		uploadLock.lock();
		try {
			instance.startSchedule();
		} finally {
			uploadLock.unlock();
		}
	}

	public static void stop() {
		if (instance == null) {
			return;
		}
		instance.cancelSchedule(true);
	}

	/**
	 * Each call builds a new sampler with its own scheduler and replaces `instance`, so a sampler
	 * started earlier can no longer be reached through `start` or `stop`.
	 */
	public static PerformanceSampler getInstance() {
		uploadLock.lock();
		try {
			instance = new PerformanceSampler();
		} finally {
			uploadLock.unlock();
		}
		return instance;
	}

	// 根据 /proc/stat 与 /proc/<pid>/stat 两次读取的时间差计算本进程 CPU 占用率
	private String readCpuUsage() {
		String avgCpuUsageRateStr = "";
		try {
			if (statFailed)
				return "";

			// Opens both files on the first call; on later calls, rewinding them lets `readLine`
			// return the current first line again.
			if (procSelfStatFile == null || procStatFile == null) {
				procStatFile = new RandomAccessFile("/proc/stat", "r");
				procSelfStatFile = new RandomAccessFile("/proc/"
						+ android.os.Process.myPid() + "/stat", "r");
			} else {
				procStatFile.seek(0L);
				procSelfStatFile.seek(0L);
			}

			String statStr = procStatFile.readLine();
			String selfStatStr = procSelfStatFile.readLine();

			// The first line of /proc/stat is "cpu" followed by two spaces, so index 1 is empty
			// and indices 2 to 8 are user, nice, system, idle, iowait, irq and softirq. In
			// /proc/<pid>/stat, 0-based indices 13 to 16 are utime, stime, cutime and cstime.
			String[] procStatString = statStr.split(" ");
			String[] procSelfStatString = selfStatStr.split(" ");

			long totalTime = Long.parseLong(procStatString[2])
					+ Long.parseLong(procStatString[3])
					+ Long.parseLong(procStatString[4])
					+ Long.parseLong(procStatString[5])
					+ Long.parseLong(procStatString[6])
					+ Long.parseLong(procStatString[7])
					+ Long.parseLong(procStatString[8]);

			long appTotalTime = Long.parseLong(procSelfStatString[13])
					+ Long.parseLong(procSelfStatString[14])
					+ Long.parseLong(procSelfStatString[15])
					+ Long.parseLong(procSelfStatString[16]);

			// The first read returns "", so `run` adds no CPU entry on the first tick.
			if (lastTotalTime == null && lastProcessTime == null) {
				lastTotalTime = totalTime;
				lastProcessTime = appTotalTime;
				return "";
			}

			long avgUsageTotal = appTotalTime - lastProcessTime;
			long avgTotal = totalTime - lastTotalTime;

			avgUsageTotal *= 1;
			// Worked example: the process used 5 more ticks while the whole CPU used 200 more, so
			// 5 / 200 = 0.025, which is formatted as "0.02500". A rate of zero is not formatted
			// and leaves the result "".
			double rateTotalUsageTime = avgUsageTotal / (double) avgTotal;
			if (rateTotalUsageTime > 0) {
				DecimalFormat decimalFormat = new DecimalFormat("0.00000");
				avgCpuUsageRateStr = decimalFormat
						.format(new BigDecimal(rateTotalUsageTime));
			}

			// The baselines move forward only after both lines have parsed, so the next rate
			// covers just the last interval.
			lastTotalTime = totalTime;
			lastProcessTime = appTotalTime;
		} catch (Exception e) {
			statFailed = true;
		}

		return avgCpuUsageRateStr;
	}

	@Override
	public final void run() {
		if (!instance.running.get())
			return;

		uploadLock.lock();
		try {
			// Called before the SystemStats getters on every pass.
			SystemStats.update(null);
			String sysMemInfo = SystemStats.getSysMemInfo();
			if(!TextUtils.isEmpty(sysMemInfo)) {
				// Caps each list at 10 entries. When 10 are already held, the head is removed
				// before the append, so the size stays 10 and the oldest reading is dropped.
				if(AgentData.getInstance().sysMemInfoList.size() == 10) {//删除第一个
					AgentData.getInstance().sysMemInfoList.removeFirst();
				}
				AgentData.getInstance().sysMemInfoList.addLast(sysMemInfo);
			}

			String cpuInfo = readCpuUsage();
			if(!TextUtils.isEmpty(cpuInfo)) {
				if(AgentData.getInstance().cpuInfoList.size() == 10) {//删除第一个
					AgentData.getInstance().cpuInfoList.removeFirst();
				}
				AgentData.getInstance().cpuInfoList.addLast(cpuInfo);
			}

			String currentNet = SystemStats.getCurrentNet();
			if(!TextUtils.isEmpty(currentNet)) {
				if(AgentData.getInstance().currentNetList.size() == 10) {//删除第一个
					AgentData.getInstance().currentNetList.removeFirst();
				}
				AgentData.getInstance().currentNetList.addLast(currentNet);
			}

			String accumulativeNet = SystemStats.getAccumulativeNet();
			if(!TextUtils.isEmpty(accumulativeNet)) {
				if(AgentData.getInstance().accumulativeNetList.size() == 10) {//删除第一个
					AgentData.getInstance().accumulativeNetList.removeFirst();
				}
				AgentData.getInstance().accumulativeNetList.addLast(accumulativeNet);
			}

			String appMemInfo = SystemStats.getAppMemInfo();
			if(!TextUtils.isEmpty(appMemInfo)) {
				if(AgentData.getInstance().appMemInfoList.size() == 10) {//删除第一个
					AgentData.getInstance().appMemInfoList.removeFirst();
				}
				AgentData.getInstance().appMemInfoList.addLast(appMemInfo);
			}

			String batteryInfo = SystemStats.getBatteryInfo();
			if(!TextUtils.isEmpty(batteryInfo)) {
				if(AgentData.getInstance().batteryInfoList.size() == 10) {//删除第一个
					AgentData.getInstance().batteryInfoList.removeFirst();
					AgentData.getInstance().batteryInfoList.addLast(batteryInfo);
				} else {
					AgentData.getInstance().batteryInfoList.addLast(batteryInfo);
				}
			}

		} finally {
			uploadLock.unlock();
		}
	}
}
