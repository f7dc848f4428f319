/*
 * Wraps one response with Msg, Status, code and errMsg fields and a DataEntity. The DataEntity
 * holds three lists of name/type entries: matchList, orderList and webTypelist. The list getters
 * never return null, but getData itself can.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeModel {

	private String Msg;
	private int Status;
	private DataEntity Data;
	/**
	 * code and Status are both ints that read 0 when unset. errMsg and Msg are separate strings,
	 * and nothing here picks between them.
	 */
	private int code;
	private String errMsg;

	public int getCode(){
		return code;
	}

	public String getErrMsg(){
		return errMsg;
	}
	
	public DataEntity getData() {
		return Data;
	}
	public String getMsg() {
		return Msg;
	}
	public int getStatus() {
		return Status;
	}
	public void setCode(int i){
		code = i;
	}
	public void setErrMsg(String s){
		errMsg = s;
	}
	public void setData(DataEntity data) {
		Data = data;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setStatus(int status) {
		Status = status;
	}

	public static class DataEntity {

		private List<ListEntity> matchList;
		private List<ListEntity> orderList;
		private List<ListEntity> webTypelist;

		public List<ListEntity> getMatchList() {
			// Each list getter returns a fresh empty ArrayList for a null field, so additions to
			// it are dropped; a stored list is returned as the same instance.
			return matchList ==null?new ArrayList<ListEntity>():matchList;
		}
		public List<ListEntity> getOrderList() {
			return orderList==null?new ArrayList<ListEntity>():orderList;
		}
		public List<ListEntity> getWebTypelist() {
			return webTypelist==null?new ArrayList<ListEntity>():webTypelist;
		}
		public void setMatchList(List<ListEntity> matchList) {
			this.matchList = matchList;
		}

		public void setOrderList(List<ListEntity> orderList) {
			this.orderList = orderList;
		}

		public void setWebTypelist(List<ListEntity> webTypelist) {
			this.webTypelist = webTypelist;
		}

		public static class ListEntity {
			private String Name;
			/**
			 * Type is a primitive int, so an entry without a type reads 0.
			 */
			private int	Type;

			public int getType() {
				return Type;
			}
			public String getName() {
				return Name;
			}
			public void setName(String name){
				Name = name;
			}
			public void setType(int m){
				Type = m;
			}
		}
	}
}
