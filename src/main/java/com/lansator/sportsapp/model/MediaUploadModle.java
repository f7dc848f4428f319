/*
 * Holds an upload response in either of two shapes. One uses code, errMsg and a Data entity with a
 * list and a next-page flag; the other uses Msg and Status. Fields of the shape that was not sent
 * stay null, 0 or false.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

/** 文件上传返回值 */
public class MediaUploadModle implements Serializable {
	/** 10001上传图片成功,10002 文件错误，10003 提交数据为空*/
	private int code;
	/** 错误信息 */
	private String errMsg;

	/**
	 * Null when the response carried no Data object, and getData passes that null on.
	 */
	private DataEntity Data;

	// {"errMsg":"提交数据为空","code":10003,"Data":{"list":null,"HasNext":false}}
	// {"errMsg":null,"code":0,"Data":0}
	public static class DataEntity {
		private boolean HasNext;
		/**
		 * May be null, as in a response where the submission was empty.
		 */
		private List<ExpertLiveDetailItem> list;

		public List<ExpertLiveDetailItem> getList() {
			return list;
		}

		public boolean isHasNext() {
			return HasNext;
		}

		public void setHasNext(boolean hasNext) {
			HasNext = hasNext;
		}

		public void setList(List<ExpertLiveDetailItem> list) {
			this.list = list;
		}
	}

	/** 新接口 服务器保存路径 */
	private String Msg;
	/** 新接口状态 */
	private int Status;

	public int getCode() {
		return code;
	}

	public DataEntity getData() {
		return Data;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getMsg() {
		return Msg;
	}

	public int getStatus() {
		return Status;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(final DataEntity Data) {
		this.Data = Data;
	}

	public void setErrMsg(final String errMsg) {
		this.errMsg = errMsg;
	}

	public void setMsg(final String Msg) {
		this.Msg = Msg;
	}

	public void setStatus(final int Status) {
		this.Status = Status;
	}

}
