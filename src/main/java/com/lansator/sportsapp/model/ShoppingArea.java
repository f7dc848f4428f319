/*
 * Region node that can carry child regions of its own type, forming a tree; the parent is held
 * only as an int id, with no upward reference.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ShoppingArea {
	/** Id */
	private int Id;
	private int T_F_FREGIONID;//父级区域地区
	private String FREGIONNAME;
	private List<ShoppingArea> SonRegionList;

	public ShoppingArea(int id, int tFRegionId, String regionName) {
		Id = id;
		this.T_F_FREGIONID = tFRegionId;
		FREGIONNAME = regionName;
	}
	
	public String getFREGIONNAME() {
		return FREGIONNAME;
	}

	public int getId() {
		return Id;
	}

	/**
	 * Creates and keeps an empty list on first call, so children added to the returned list stay
	 * attached; after setSonRegionList(null) the next call creates a fresh list.
	 */
	public List<ShoppingArea> getSonRegionList() {
		if(SonRegionList == null){
			SonRegionList = new ArrayList<>();
		}
		return SonRegionList;
	}

	public int getT_F_FREGIONID() {
		return T_F_FREGIONID;
	}

	

	public void setId(int id) {
		Id = id;
	}

	public void setSonRegionList(List<ShoppingArea> sonRegionList) {
		SonRegionList = sonRegionList;
	}

	public void setT_F_FREGIONID(int t_F_FREGIONID) {
		T_F_FREGIONID = t_F_FREGIONID;
	}

	@Override
	public String toString() {
		return FREGIONNAME;
	}

	public void setId(String fREGIONNAME) {
		FREGIONNAME = fREGIONNAME;
	}

	
	
}
