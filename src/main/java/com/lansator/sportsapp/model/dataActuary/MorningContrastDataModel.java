/*
 * Holds data for comparing odds, as a single DataBean with two lists. One list is of companies
 * typed as MorningContrastModel, and the other is of odds entries typed as
 * MorningIndexModel.DataBeanX.DataBean. Neither list is checked or related to the other here. Each
 * one is null until it is set.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 早欧(亚)对比Model
 */

public class MorningContrastDataModel extends ABaseModel {

	private DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	public static class DataBean {
		private List<MorningContrastModel> company;
		private List<MorningIndexModel.DataBeanX.DataBean> odd;

		public List<MorningContrastModel> getCompany() {
			return company;
		}

		public void setCompany(List<MorningContrastModel> company) {
			this.company = company;
		}

		public List<MorningIndexModel.DataBeanX.DataBean> getOdd() {
			return odd;
		}

		public void setOdd(List<MorningIndexModel.DataBeanX.DataBean> odd) {
			this.odd = odd;
		}
	}

}
