/*
 * Holds the odds-change statistics for a list of matches, with each row tied to a company and made
 * of odds summaries plus a timeline of odds entries. The outer model carries a single DataBeanX.
 * That payload pairs purchase descriptors and paging flags with the list of DataBean rows. Each
 * row holds four HaBean summaries and a list of PanListBean entries. Logic lives in only a few
 * getters: getFmatchrid and the PanListBean score getters run their values through NumberUtils,
 * and getDate and getNowTime split the stored time string at its spaces.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

// 变盘统计Model(简单赔率)
public class ChangeHandicapOdds extends ABaseModel {

	/**
	 * The whole payload sits in this one object, and getData returns null until setData has been
	 * called.
	 */
	private DataBeanX Data;

	public DataBeanX getData() {
		return Data;
	}

	public void setData(DataBeanX Data) {
		this.Data = Data;
	}

	/**
	 * Purchase state, paging flags, the price and the per-match rows for one response all sit on
	 * this single object, so callers read them together from getData().
	 */
	public static class DataBeanX {
		/**
		 * Both purchase fields share the DataActuaryBuyInfo type, and nothing in this class
		 * relates either one to the rows in data or to price.
		 */
		private DataActuaryBuyInfo buyAll;
		private DataActuaryBuyInfo buyInfo;

		/**
		 * Like hasData and isBuy, this is a primitive, so it reads false when never set.
		 */
		private boolean hasNext;
		private boolean isBuy;

		/**
		 * Stays null until set, so callers must check it before iterating.
		 */
		private List<DataBean> data;

		private boolean hasData;

		/**
		 * Kept as raw text, and no parsing or number formatting is applied to it here.
		 */
		private String price;

		public DataActuaryBuyInfo getBuyAll() {
			return buyAll;
		}

		public void setBuyAll(DataActuaryBuyInfo buyAll) {
			this.buyAll = buyAll;
		}

		public DataActuaryBuyInfo getBuyInfo() {
			return buyInfo;
		}

		public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
			this.buyInfo = buyInfo;
		}

		public List<DataBean> getData() {
			return data;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		public boolean isHasData() {
			return hasData;
		}

		public void setHasData(boolean hasData) {
			this.hasData = hasData;
		}

		public boolean isHasNext() {
			return hasNext;
		}

		public void setHasNext(boolean hasNext) {
			this.hasNext = hasNext;
		}

		/**
		 * The accessor pair is named isIsBuy and setIsBuy, unlike isBuy and setBuy in
		 * ChangeHandicapSingleOdds, so code shared between the two models cannot call one name for
		 * both.
		 */
		public boolean isIsBuy() {
			return isBuy;
		}

		public void setIsBuy(boolean isBuy) {
			this.isBuy = isBuy;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		/**
		 * One match row, with the company fields, the scores and the team and league names stored
		 * as plain strings. Only getFmatchrid transforms its value on the way out.
		 */
		public static class DataBean {
			private String status;
			/**
			 * The four HaBean summaries, aMax, aMin, hMax and hMin, are independent objects, and
			 * any of them is null if never set.
			 */
			private HaBean aMax;                  //客胜1
			private HaBean aMin;
			private HaBean hMax;                  //主胜3
			private HaBean hMin;
			private String hscore;          //主队得分
			private String ascore;          //客队得分
			private String company;         //公司
			private String companyId;
			private String fleaguename;     //比赛名称
			/**
			 * The timeline for this row, whose entries expose date and time split out of one
			 * string and formatted scores.
			 */
			private List<PanListBean> panList;
			private String fplaytype;   //比赛类型: 1,竞彩足球; 2,竞彩篮球; 3,亚盘；4,欧赔 6,大小球 7,比分 8,心态 9,实力数字模型 10,实力图表模型 11,球队近况模型；12,球员评分模型
			private String fstartdateStr;   //比赛时间
			private String fmatchrid;
			private String fstyle;          //0 默认无状态、1、待开赛、2、已开赛、3、完场、4、中断、5、腰斩、6、取消、7、延期、8、改期、9、推迟、10、数据有误、11、对手弃权、12、待定、13、 申请中断、14、 申请取消
			private String fteamaname;      //客队名称
			private String fteamhname;      //主队名称
			private boolean hasPush;        //是否赛前推送

			private boolean isRun;          //变盘状态:1，表示即时   0，表示早盘

			public String getAscore() {
				return ascore;
			}

			public void setAscore(String ascore) {
				this.ascore = ascore;
			}

			public String getCompany() {
				return company;
			}

			public void setCompany(String company) {
				this.company = company;
			}

			public String getCompanyId() {
				return companyId;
			}

			public void setCompanyId(String companyId) {
				this.companyId = companyId;
			}

			public String getFleaguename() {
				return fleaguename;
			}

			public void setFleaguename(String fleaguename) {
				this.fleaguename = fleaguename;
			}

			/**
			 * Returns the stored id after NumberUtils.formatMatchId, while setFmatchrid stores the
			 * value unchanged. Reading back after a set can therefore give a different string from
			 * the one passed in.
			 */
			public String getFmatchrid() {
				return NumberUtils.formatMatchId(fmatchrid);
			}

			public void setFmatchrid(String fmatchrid) {
				this.fmatchrid = fmatchrid;
			}

			public String getFplaytype() {
				return fplaytype;
			}

			public void setFplaytype(String fplaytype) {
				this.fplaytype = fplaytype;
			}

			public String getFstartdateStr() {
				return fstartdateStr;
			}

			public void setFstartdateStr(String fstartdateStr) {
				this.fstartdateStr = fstartdateStr;
			}

			public String getFstyle() {
				return fstyle;
			}

			public void setFstyle(String fstyle) {
				this.fstyle = fstyle;
			}

			public String getFteamaname() {
				return fteamaname;
			}

			public void setFteamaname(String fteamaname) {
				this.fteamaname = fteamaname;
			}

			public String getFteamhname() {
				return fteamhname;
			}

			public void setFteamhname(String fteamhname) {
				this.fteamhname = fteamhname;
			}

			public String getHscore() {
				return hscore;
			}

			public void setHscore(String hscore) {
				this.hscore = hscore;
			}

			public List<PanListBean> getPanList() {
				return panList;
			}

			public void setPanList(List<PanListBean> panList) {
				this.panList = panList;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public HaBean getaMax() {
				return aMax;
			}

			public void setaMax(HaBean aMax) {
				this.aMax = aMax;
			}

			public HaBean getaMin() {
				return aMin;
			}

			public void setaMin(HaBean aMin) {
				this.aMin = aMin;
			}

			public HaBean gethMax() {
				return hMax;
			}

			public void sethMax(HaBean hMax) {
				this.hMax = hMax;
			}

			public HaBean gethMin() {
				return hMin;
			}

			public void sethMin(HaBean hMin) {
				this.hMin = hMin;
			}

			public boolean isHasPush() {
				return hasPush;
			}

			public void setHasPush(boolean hasPush) {
				this.hasPush = hasPush;
			}

			/**
			 * This accessor pair is named isRun and setRun. PanListBean uses isIsRun and setIsRun
			 * for its own isRun field.
			 */
			public boolean isRun() {
				return isRun;
			}

			public void setRun(boolean run) {
				isRun = run;
			}

			/**
			 * A single timeline entry that keeps everything as strings, apart from the isRun flag.
			 */
			public static class PanListBean {

				private String ascore;
				private String hscore;

				/**
				 * These odds fields share their names with the HaBean fields on DataBean but hold
				 * plain strings, so the two levels are not interchangeable.
				 */
				private String aMax;

				private String aMin;

				private String hMax;

				private String hMin;

				private String aasc;    //vs客胜
				private String hasc;    //vs主胜
				private String time;    //2017-06-18 20:57
				private String name;    //即时赔率
				private String _p;
				private String _t;
				private String pStatus;
				private String pan;
				private String aNow;

				private String hNow;

				private boolean isRun;

				public String getPan() {
					return pan;
				}

				public void setPan(String pan) {
					this.pan = pan;
				}

				public String getPStatus() {
					return pStatus;
				}

				public void setPStatus(String pStatus) {
					this.pStatus = pStatus;
				}

				public String getAMax() {
					return aMax;
				}

				public void setAMax(String aMax) {
					this.aMax = aMax;
				}

				public String getAMin() {
					return aMin;
				}

				public void setAMin(String aMin) {
					this.aMin = aMin;
				}

				public String getHMax() {
					return hMax;
				}

				public void setHMax(String hMax) {
					this.hMax = hMax;
				}

				public String getHMin() {
					return hMin;
				}

				public void setHMin(String hMin) {
					this.hMin = hMin;
				}

				public String getAasc() {
					return aasc;
				}

				public void setAasc(String aasc) {
					this.aasc = aasc;
				}

				public String getHasc() {
					return hasc;
				}

				public void setHasc(String hasc) {
					this.hasc = hasc;
				}

				public String getTime() {
					return time;
				}

				public void setTime(String time) {
					this.time = time;
				}

				/**
				 * Returns the text before the first space of time. For a value such as "d t" the
				 * result is "d". If time is null, empty or has no space, the result is "".
				 */
				public String getDate() {
					String s = "";

					if (!TextUtils.isEmpty(getTime()) && getTime().contains(" "))
						s = getTime().split(" ")[0];
					else
						s = "";

					return s;
				}

				/**
				 * Returns the second space-separated part of time. For "d t" the result is "t". A
				 * null, empty or space-free time yields "". Any parts after a second space are
				 * dropped.
				 */
				public String getNowTime() {
					String s = "";

					if (!TextUtils.isEmpty(getTime()) && getTime().contains(" "))
						s = getTime().split(" ")[1];
					else
						s = "";

					return s;
				}

				public String getName() {
					return name;
				}

				public void setName(String name) {
					this.name = name;
				}

				public String get_p() {
					return _p;
				}

				public void set_p(String _p) {
					this._p = _p;
				}

				public String get_t() {
					return _t;
				}

				public void set_t(String _t) {
					this._t = _t;
				}

				/**
				 * Unlike DataBean.getAscore, this getter and getHscore pass the stored value
				 * through NumberUtils.formatScore, so the raw text is visible only through the
				 * field.
				 */
				public String getAscore() {
					return NumberUtils.formatScore(ascore);
				}

				public void setAscore(String ascore) {
					this.ascore = ascore;
				}

				public String getHscore() {
					return NumberUtils.formatScore(hscore);
				}

				public void setHscore(String hscore) {
					this.hscore = hscore;
				}

				public String getANow() {
					return aNow;
				}

				public void setANow(String aNow) {
					this.aNow = aNow;
				}

				public String getHNow() {
					return hNow;
				}

				public void setHNow(String hNow) {
					this.hNow = hNow;
				}

				/**
				 * Reads the same isRun field that setIsRun writes. The pair is named differently
				 * from DataBean's isRun and setRun.
				 */
				public boolean isIsRun() {
					return isRun;
				}

				public void setIsRun(boolean run) {
					isRun = run;
				}
			}


			/**
			 * A summary of odds and their changes, made of three strings and three doubles. The
			 * existing comments describe the colour meaning of the string values.
			 */
			public static class HaBean {
				private String ap;      //客盘变化： 绿色是降，红色是升
				private String cp;      //主盘变化:  绿色是降，红色是升
				private String hp;      //主盘变化:  绿色是降，红色是升
				/**
				 * The three doubles are primitives and read 0.0 when never set, so a zero cannot
				 * be told apart from a missing value.
				 */
				private double _a;
				private double _h;
				private double _c;

				public String getAp() {
					return ap;
				}

				public void setAp(String ap) {
					this.ap = ap;
				}

				public String getCp() {
					return cp;
				}

				public void setCp(String cp) {
					this.cp = cp;
				}

				public String getHp() {
					return hp;
				}

				public void setHp(String hp) {
					this.hp = hp;
				}

				public double get_a() {
					return _a;
				}

				public void set_a(double _a) {
					this._a = _a;
				}

				public double get_h() {
					return _h;
				}

				public void set_h(double _h) {
					this._h = _h;
				}

				public double get_c() {
					return _c;
				}

				public void set_c(double _c) {
					this._c = _c;
				}
			}
		}
	}
}
