/*
 * Holds one crash report as strings and counters: the system, device, process, app, CPU, log and
 * stack-trace data that `CrashHandler.buildCrashRecord` fills in, and that `CrashCache` serializes
 * or saves. Each text field starts as "", so a field never set reads back as an empty string
 * rather than null. The nested `CrashColumns` holds the column names of a crash table, alongside
 * the `_ID` and `_COUNT` names that it inherits from `BaseColumns`.
 */
package com.testin.agent.db;

import android.provider.BaseColumns;

public final class CrashRecord {

	private static String TABLE_NAME = "crashtable";// 表名

	/**
	 * Stays 0 until `setRowId` is called.
	 */
	private int rowId;// 主键

	private String tag = "";

	/**
	 * Filled with seconds since the epoch as a decimal string by `buildCrashRecord`.
	 */
	private String time = "";// 接口调用时间

	private String type = "";// 请求类型

	private String deviceInfo = "";// 设备信息

	private String version = "";// 接口版本

	private String processInfo = "";// 进程信息

	private String machineInfo = "";// 内存信息

	private String networkType = "";// 网络类型

	private String appInfo = "";// app信息

	private String systemInfo = "";// 系统信息

	private String stackTrace = "";// 崩溃信息

	private String logInfo = "";// 异常日志

	private String cpuInfo = "";// cpu信息

	private String fileInfo = "";// 文件数量

	private String extra = "";// 额外信息

	/**
	 * Set to 0 when a new record is built.
	 */
	private int crashedNum = 0;// 崩溃发生次数

	/**
	 * Taken from `DeviceUtils2.getMaxUploadNum` when a record is built.
	 */
	private int maxUploadNum = 0;// 最大上报次数

	/**
	 * Inheriting `BaseColumns` supplies the standard `_ID` and `_COUNT` column names beside the
	 * names declared here.
	 */
	public static final class CrashColumns implements BaseColumns {
		private static String idColumn = "_id";// 主键

		private static String typeColumn = "type";// 请求类型

		private static String timeColumn = "time";// 接口调用时间

		private static String tagColumn = "tag";

		private static String deviceInfoColumn = "dei";// 设备信息

		private static String processInfoColumn = "pro";// 进程信息

		private static String machineInfoColumn = "mach";// 机器信息

		private static String otherInfoColumn = "oti";// 其他信息

		private static String messageColumn = "msg";// 自定义会话信息

		private static String networkTypeColumn = "nwt";// 网络类型

		private static String actionColumn = "act";// 崩溃基本信息

		private static String errorTimeColumn = "et";// 崩溃时间

		private static String logColumn = "log";// 日志

		private static String crashStackColumn = "csc";// 崩溃信息

		private static String cpuNumColumn = "cpun";

		private static String filePathColumn = "file_path";// 保存崩溃文件目录

		private static String crashedNumColumn = "crashed_num";// 崩溃发生次数

		private static String maxUploadNumColumn = "max_upload_num";// 最大上报次数
	}

	public final String getType() {
		return type;
	}

	public final String getDeviceInfo() {
		return deviceInfo;
	}

	public final String getVersion() {
		return version;
	}

	public final String getProcessInfo() {
		return processInfo;
	}

	public final String getMachineInfo() {
		return machineInfo;
	}

	public final String getNetworkType() {
		return networkType;
	}

	public final String getAppInfo() {
		return appInfo;
	}

	public final String getSystemInfo() {
		return systemInfo;
	}

	public final String getStackTrace() {
		return stackTrace;
	}

	public final String getLogInfo() {
		return logInfo;
	}

	public final String getCpuInfo() {
		return cpuInfo;
	}

	public final String getFileInfo() {
		return fileInfo;
	}

	public final String getExtra() {
		return extra;
	}

	public final int getCrashedNum() {
		return crashedNum;
	}

	public final int getMaxUploadNum() {
		return maxUploadNum;
	}

	/**
	 * Setters store the value as given, with no checks.
	 */
	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public final void setCrashedNum(int crashedNum) {
		this.crashedNum = crashedNum;
	}

	public final void setMaxUploadNum(int maxUploadNum) {
		this.maxUploadNum = maxUploadNum;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public final void setVersion(String version) {
		this.version = version;
	}

	public final void setProcessInfo(String processInfo) {
		this.processInfo = processInfo;
	}

	public final void setMachineInfo(String machineInfo) {
		this.machineInfo = machineInfo;
	}

	public final void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public final void setAppInfo(String appInfo) {
		this.appInfo = appInfo;
	}

	public final void setSystemInfo(String systemInfo) {
		this.systemInfo = systemInfo;
	}

	/**
	 * Receives the full printed trace, including any cause sections.
	 */
	public final void setStackTrace(String trace) {
		this.stackTrace = trace;
	}

	public final void setLogInfo(String logInfo) {
		this.logInfo = logInfo;
	}

	public final void setCpuInfo(String cpuInfo) {
		this.cpuInfo = cpuInfo;
	}

	public final void setFileInfo(String fileInfo) {
		this.fileInfo = fileInfo;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final int getRowId() {
		return rowId;
	}

	public final String getTag() {
		return tag;
	}

	public final String getTime() {
		return time;
	}
}
