/*
 * Holds a list of PlatesEntity sections and a list of GoodsAdvertises. Each section carries an id,
 * a type, a picture, a link, a title, a title picture and a list of GoodsTopProducts.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ProductGoods {

	private List<PlatesEntity> Plates;
	private List<GoodsAdvertises> Advertises;

	public List<PlatesEntity>getPlates(){
		// A missing Plates list comes back as a new empty list, so callers can loop without a null
		// check. Anything added to that list is lost, because the field stays null.
		return Plates==null?new ArrayList<PlatesEntity>():Plates;
	}
	public List<GoodsAdvertises> getAdvertises(){
		// Unlike getPlates, this returns the field as it is, so callers must handle null.
		return Advertises;
	}
	public void setPlates(List<PlatesEntity>l){
		Plates = l;
	}
	public void setAdvertises(List<GoodsAdvertises>l){
		Advertises = l;
	}

	public static class PlatesEntity {
		private int Id;
		private int Type;
		private String Pic;
		private String Url;
		private String FTITLE;
		private String TitlePic;
		private List<GoodsTopProducts> proList;

		public PlatesEntity(){
			// Type is 1 for every section built with this constructor until a setter or filler
			// replaces it.
			Type = 1;
		}
		public int getId() {
			return Id;
		}
		public int getType() {
			return Type;
		}
		public String getPic() {
			return Pic;
		}
		public String getUrl() {
			return Url;
		}
		public String getFTITLE() {
			return FTITLE;
		}
		public String getTitlePic(){
			return TitlePic;
		}
		public List<GoodsTopProducts>getProList(){
			// Same rule as getPlates: a null field gives a throwaway empty list, otherwise the
			// stored list itself is returned.
			return proList ==null?new ArrayList<GoodsTopProducts>():proList;
		}
		public void setId(int v) {
			Id = v;
		}
		public void setType(int v) {
			Type = v;
		}
		public void setPic(String v) {
			Pic = v;
		}
		public void setUrl(String v) {
			Url = v;
		}
		public void setFTITLE(String v) {
			FTITLE = v;
		}
		public void setTitlePic(String v) {
			TitlePic = v;
		}
		public void setProList(List<GoodsTopProducts>l){
			proList =l;
		}
	}
}
