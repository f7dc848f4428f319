/*
 * Holds a team-sheet response: an int code, a message and a Data entity that splits players into
 * ATeamList and HTeamList. Each of those holds three TeamEntity lists: substitutes,
 * non-substitutes and injured. TeamEntity is one player record with an id, a team id, a shirt
 * number and a name. TeamTypa names the kind of row, and UnitTeam pairs one hotTeam and one
 * visitingTeam TeamEntity under a single TeamTypa, so that a row can show a player from each side
 * of the same kind. Nothing here fills UnitTeam from the lists.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class MatchInfoShowTeam {

	private int Code;
	private String Message;
	private DataEntity Data;

	public int getCode() {
		return Code;
	}

	public DataEntity getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public void setData(DataEntity Data) {
		this.Data = Data;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	/**
	 * Either side entity stays null until set; these getters apply no default.
	 */
	public static class DataEntity {

		private ATeamListEntity ATeamList;
		private HTeamListEntity HTeamList;

		public ATeamListEntity getATeamList() {
			return ATeamList;
		}

		public HTeamListEntity getHTeamList() {
			return HTeamList;
		}

		public void setATeamList(ATeamListEntity ATeamList) {
			this.ATeamList = ATeamList;
		}

		public void setHTeamList(HTeamListEntity HTeamList) {
			this.HTeamList = HTeamList;
		}

		/**
		 * Getters return the stored list or null; unlike MatchInfoEpOddsAndCompany, nothing here
		 * creates an empty list, so callers must null-check before iterating.
		 */
		public static class ATeamListEntity {
			private List<TeamEntity> aTeamPlayerIsSubstituteList;
			private List<TeamEntity> aTeamPlayerNotSubstituteList;
			private List<TeamEntity> aTeamPlayerInjureList;

			public List<TeamEntity> getATeamPlayerInjureList() {
				return aTeamPlayerInjureList;
			}

			public List<TeamEntity> getATeamPlayerIsSubstituteList() {
				return aTeamPlayerIsSubstituteList;
			}

			public List<TeamEntity> getATeamPlayerNotSubstituteList() {
				return aTeamPlayerNotSubstituteList;
			}

			public void setATeamPlayerInjureList(List<TeamEntity> aTeamPlayerInjureList) {
				this.aTeamPlayerInjureList = aTeamPlayerInjureList;
			}

			public void setATeamPlayerIsSubstituteList(List<TeamEntity> aTeamPlayerIsSubstituteList) {
				this.aTeamPlayerIsSubstituteList = aTeamPlayerIsSubstituteList;
			}

			public void setATeamPlayerNotSubstituteList(List<TeamEntity> aTeamPlayerNotSubstituteList) {
				this.aTeamPlayerNotSubstituteList = aTeamPlayerNotSubstituteList;
			}
		}

		/**
		 * Mirrors ATeamListEntity with h-prefixed names; adding a list category means updating
		 * both classes in step.
		 */
		public static class HTeamListEntity {
			private List<TeamEntity> hTeamPlayerIsSubstituteList;
			private List<TeamEntity> hTeamPlayerNotSubstituteList;
			private List<TeamEntity> hTeamPlayerInjureList;

			public List<TeamEntity> getHTeamPlayerInjureList() {
				return hTeamPlayerInjureList;
			}

			public List<TeamEntity> getHTeamPlayerIsSubstituteList() {
				return hTeamPlayerIsSubstituteList;
			}

			public List<TeamEntity> getHTeamPlayerNotSubstituteList() {
				return hTeamPlayerNotSubstituteList;
			}

			public void setHTeamPlayerInjureList(List<TeamEntity> hTeamPlayerInjureList) {
				this.hTeamPlayerInjureList = hTeamPlayerInjureList;
			}

			public void setHTeamPlayerIsSubstituteList(List<TeamEntity> hTeamPlayerIsSubstituteList) {
				this.hTeamPlayerIsSubstituteList = hTeamPlayerIsSubstituteList;
			}

			public void setHTeamPlayerNotSubstituteList(List<TeamEntity> hTeamPlayerNotSubstituteList) {
				this.hTeamPlayerNotSubstituteList = hTeamPlayerNotSubstituteList;
			}
		}
	}

	/**
	 * 球队员信息实体类
	 *
	 */
	public static class TeamEntity {
		/**
		 * FTEAMRID is an int here, while MatchInfoEvent keeps its FTEAMRID as a long, so comparing
		 * the two widens this one.
		 */
		private int Id;
		private int FTEAMRID;
		/**
		 * Kept as a String, so the number is stored as given rather than parsed.
		 */
		private String FCLOTHENUMBER;
		private String FNAME;

		public String getFCLOTHENUMBER() {
			return FCLOTHENUMBER;
		}

		public String getFNAME() {
			return FNAME;
		}

		public int getFTEAMRID() {
			return FTEAMRID;
		}

		public int getId() {
			return Id;
		}

		public void setFCLOTHENUMBER(String FCLOTHENUMBER) {
			this.FCLOTHENUMBER = FCLOTHENUMBER;
		}

		public void setFNAME(String FNAME) {
			this.FNAME = FNAME;
		}

		public void setFTEAMRID(int FTEAMRID) {
			this.FTEAMRID = FTEAMRID;
		}

		public void setId(int Id) {
			this.Id = Id;
		}
	}

	/**
	 * 球员类型
	 *
	 */
	public enum TeamTypa {
		/** 空 */
		EMPTY,
		/** 首发 */
		FIRST,
		/** 替补 */
		SUBSTITUTE,
		/** 伤停 */
		WOUNDED,
	}

	/**
	 * 主客队同一类型的一行球员
	 *
	 */
	public static class UnitTeam {

		/**
		 * Sets only the type; both player slots start null, so a row can carry a player on one
		 * side only.
		 */
		public UnitTeam(TeamTypa type) {
			this.type = type;
		}

		/**
		 * Package-private, so classes in this package can reach type, hotTeam and visitingTeam
		 * without the getters.
		 */
		TeamTypa type;

		TeamEntity hotTeam, visitingTeam;

		public TeamEntity getHotTeam() {
			return hotTeam;
		}

		public TeamTypa getType() {
			return type;
		}

		public TeamEntity getVisitingTeam() {
			return visitingTeam;
		}

		public void setHotTeam(TeamEntity hotTeam) {
			this.hotTeam = hotTeam;
		}

		public void setType(TeamTypa type) {
			this.type = type;
		}

		public void setVisitingTeam(TeamEntity visitingTeam) {
			this.visitingTeam = visitingTeam;
		}

	}
}
