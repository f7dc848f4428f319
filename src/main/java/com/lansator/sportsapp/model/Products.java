/*
 * Holds one product record: prices, names, unit, brand, category and status values, several
 * picture paths, and lists of formats and images that are created empty on first read. Medium and
 * big picture URLs are built from the small picture URL by getPic on first read and then kept in
 * their own fields. This means SmallPic must be set before getMediumPic or getBigPic is called,
 * unless those fields were set directly. toString gives the product name.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Products {

	/**
	 * Created empty and stored on the first getFormats call, so items a caller adds to the
	 * returned list stay on the product. setFormats may store null, and the next get replaces it
	 * with a new empty list.
	 */
	private List<ProductFormat> Formats;

	/**
	 * Follows the same rule as Formats: getImages creates and stores an empty list when this is
	 * null.
	 */
	private List<ProductImage> Images;
	private double FSALEPRICE;

	private double FMARKETPRICE;
	private String FPRODUCTNAME;
	private String FUNIT;
	private double FCOSTPRICE;
	private String MediumPic;
	private String SmallPic;
	private String BigPic;
	private long Id;
	private String FPICPATH;
	private String FBIGPICPATH;
	private String FBIGVIEWPICPATH;
	private String BrandName;
	private String FVIEWPICPATH;
	private String FORIGINALPICPATH;
	private String FPRODUCTNO;
	private int FBRANDID;
	/**
	 * Returns BigPic when it is non-empty. Otherwise it builds the value with getPic("B") and
	 * stores it, so later changes to SmallPic do not change an already derived value.
	 */
	public String getBigPic() {
		if (BigPic == null || BigPic.equals("")) {
			BigPic = getPic("B");
		}
		return BigPic;
	}

	public String getBrandName() {
		return BrandName;
	}

	public String getFBIGPICPATH() {
		return FBIGPICPATH;
	}

	public String getFBIGVIEWPICPATH() {
		return FBIGVIEWPICPATH;
	}

	public int getFBRANDID() {
		return FBRANDID;
	}

	public int getFCATEGORYID() {
		return FCATEGORYID;
	}

	public int getFCOMMENTCOUNT() {
		return FCOMMENTCOUNT;
	}

	public double getFCOSTPRICE() {
		return FCOSTPRICE;
	}

	public byte getFISDELETED() {
		return FISDELETED;
	}

	public long getFISDESKSHOW() {
		return FISDESKSHOW;
	}

	public byte getFISUP() {
		return FISUP;
	}

	public double getFMARKETPRICE() {
		return FMARKETPRICE;
	}

	public String getFORIGINALPICPATH() {
		return FORIGINALPICPATH;
	}

	public String getFPICPATH() {
		return FPICPATH;
	}

	public String getFPRODUCTNAME() {
		return FPRODUCTNAME;
	}

	public String getFPRODUCTNO() {
		return FPRODUCTNO;
	}

	public double getFSALEPRICE() {
		return FSALEPRICE;
	}

	public String getFSMALLPICPATH() {
		return FSMALLPICPATH;
	}

	public double getFTEAMID() {
		return FTEAMID;
	}

	public String getFTITLE() {
		return FTITLE;
	}

	public String getFUNIT() {
		return FUNIT;
	}

	public String getFVIEWPICPATH() {
		return FVIEWPICPATH;
	}

	public List<ProductFormat> getFormats() {
		if (Formats == null) {
			Formats = new ArrayList<ProductFormat>();
		}
		return Formats;
	}

	public long getId() {
		return Id;
	}

	public List<ProductImage> getImages() {
		if (Images == null) {
			Images = new ArrayList<ProductImage>();
		}
		return Images;
	}

	public boolean getIsLoad() {
		return IsLoad;
	}

	/**
	 * Works like getBigPic with the letter "M". A null or empty MediumPic is derived from SmallPic
	 * once and then cached.
	 */
	public String getMediumPic() {
		if (MediumPic == null || MediumPic.equals("")) {
			MediumPic = getPic("M");
		}
		return MediumPic;
	}

	/**
	 * Puts imageType in place of the first character of the file name in SmallPic. Example:
	 * SmallPic "a/b/Sx.jpg" has its last slash at index 3. The prefix is "a/b", the tail "/Sx.jpg"
	 * loses two characters to give "x.jpg", and getPic("M") returns "a/b/Mx.jpg".
	 */
	public String getPic(String imageType) {
		// A null SmallPic throws NullPointerException. A SmallPic with no slash gives lastIndexOf
		// -1, so substring(0, -1) throws StringIndexOutOfBoundsException. A SmallPic whose last
		// character is the slash has the tail "/", and substring(2) on it throws the same
		// exception.
		String mpic = this.SmallPic.substring(0,
				this.SmallPic.lastIndexOf("/"))
				+ "/"
				+ imageType
				+ this.SmallPic.substring(this.SmallPic.lastIndexOf("/"),
						this.SmallPic.length()).substring(2);
		return mpic;
	}

	public String getSmallPic() {
		return SmallPic;
	}

	public void setBigPic(String bigPic) {
		BigPic = bigPic;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public void setFBIGPICPATH(String fBIGPICPATH) {
		FBIGPICPATH = fBIGPICPATH;
	}

	public void setFBIGVIEWPICPATH(String fBIGVIEWPICPATH) {
		FBIGVIEWPICPATH = fBIGVIEWPICPATH;
	}

	public void setFBRANDID(int fBRANDID) {
		FBRANDID = fBRANDID;
	}

	public void setFCATEGORYID(int fCATEGORYID) {
		FCATEGORYID = fCATEGORYID;
	}

	public void setFCOMMENTCOUNT(int fCOMMENTCOUNT) {
		FCOMMENTCOUNT = fCOMMENTCOUNT;
	}

	public void setFCOSTPRICE(double fCOSTPRICE) {
		FCOSTPRICE = fCOSTPRICE;
	}

	public void setFISDELETED(byte fISDELETED) {
		FISDELETED = fISDELETED;
	}

	public void setFISDESKSHOW(long fISDESKSHOW) {
		FISDESKSHOW = fISDESKSHOW;
	}

	public void setFISUP(byte fISUP) {
		FISUP = fISUP;
	}

	public void setFMARKETPRICE(double fMARKETPRICE) {
		FMARKETPRICE = fMARKETPRICE;
	}

	public void setFORIGINALPICPATH(String fORIGINALPICPATH) {
		FORIGINALPICPATH = fORIGINALPICPATH;
	}

	public void setFPICPATH(String fPICPATH) {
		FPICPATH = fPICPATH;
	}

	public void setFPRODUCTNAME(String fPRODUCTNAME) {
		FPRODUCTNAME = fPRODUCTNAME;
	}

	public void setFPRODUCTNO(String fPRODUCTNO) {
		FPRODUCTNO = fPRODUCTNO;
	}

	public void setFSALEPRICE(double fSALEPRICE) {
		FSALEPRICE = fSALEPRICE;
	}

	public void setFSMALLPICPATH(String fSMALLPICPATH) {
		FSMALLPICPATH = fSMALLPICPATH;
	}

	public void setFTEAMID(double fTEAMID) {
		FTEAMID = fTEAMID;
	}

	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}

	public void setFUNIT(String fUNIT) {
		FUNIT = fUNIT;
	}

	public void setFVIEWPICPATH(String fVIEWPICPATH) {
		FVIEWPICPATH = fVIEWPICPATH;
	}

	public void setFormats(List<ProductFormat> formats) {
		Formats = formats;
	}

	public void setId(long id) {
		Id = id;
	}

	public void setImages(List<ProductImage> images) {
		Images = images;
	}

	public void setIsLoad(boolean isLoad) {
		IsLoad = isLoad;
	}

	public void setMediumPic(String mediumPic) {
		MediumPic = mediumPic;
	}

	public void setSmallPic(String smallPic) {
		SmallPic = smallPic;
	}

	private double FTEAMID;
	private String FTITLE;
	private byte FISUP;
	private int FCATEGORYID;
	private byte FISDELETED;
	private long FISDESKSHOW;
	private int FCOMMENTCOUNT;
	private String FSMALLPICPATH;

	/**
	 * Starts false and changes only through setIsLoad; nothing else in this class reads it.
	 */
	private boolean IsLoad = false;

	/**
	 * Returns FPRODUCTNAME, which is null until setFPRODUCTNAME is called, so code that prints a
	 * product shows its name.
	 */
	@Override
	public String toString() {
		return FPRODUCTNAME;
	}
}
