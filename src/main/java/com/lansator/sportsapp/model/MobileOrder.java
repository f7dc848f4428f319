/*
 * Collects the parameters of an order submission: order type, cart ids, product and referral ids,
 * buyer, payment and shipping choices, address id and message. It is a plain mutable holder, and
 * no setter checks another field. The pairings between USERACCOUNT, PayType, PayId and ADDRESSID
 * are therefore left to the caller.
 */
package com.lansator.sportsapp.model;

public class MobileOrder {

	private String App;
	/**
	 * 会员的APPID
	 */
	private int TYPE; //1 购物车提交订单 2是直接提交订单 50是签约提交
	/**
	 * 1:购物车到订单,2:直接下单
	 */

	private String CARTIDS;
	/**
	 * 加入购物车时返回的ORDERID
	 */

	private String ReferralId;
	/**
	 * 引用Id
	 */

	private String ProductId;
	/**
	 * 商品Id
	 */

	private String NodeId;
	/**
	 * 订点Id
	 */

	private String MemberName;
	/**
	 * 购买人姓名
	 */

	private String PayId;
	/**
	 * 如果USERACCOUNT==false,取第三方支付的关键字 否则传 BLANK
	 */

	private String FMEMBERID;
	/**
	 * FMEMBERID
	 */

	private int FSHIPPINGPAYTYPE;
	/**
	 * 支付接口类型 1:支付宝 2:网银
	 */

	private int FSHIPPINGTYPE;
	/**
	 * 到货模式 1:顺丰 2:平邮 3:到店自取 4:不需要配送
	 */
	private String MARK; //留言
	/**
	 * Starts at 0, so an order built without setADDRESSID carries address id 0.
	 */
	private int ADDRESSID = 0;//收货地址id
	/**
	 * Starts false and stays false unless setUSERACCOUNT(true) is called.
	 */
	private boolean USERACCOUNT = false;//1:使用网站余额支付,需要提供FADDRESSID 且PayType = BLANK  2:为第三方支付,PAYID不能为BLANK，SDK来源为PaySdkType PaySdkType = Alipay

	/**
	 * Free-form text; the class keeps no constants for its allowed values, so callers supply the
	 * exact string themselves.
	 */
	private String PayType;//使用网站余额支付 PayType = BLANK 第三方支付 PaySdkType = Alipay 固定值

	/**
	 * A numeric long that is 0 until setORDERID is called, unlike the other ids here, which are
	 * text.
	 */
	private long ORDERID;


	/**
	 * 使用网站余额支付,需要提供FADDRESSID
	 */

	public int getADDRESSID() {
		return ADDRESSID;
	}

	public String getApp() {
		return App;
	}

	public String getCARTIDS() {
		return CARTIDS;
	}

	public String getFMEMBERID() {
		return FMEMBERID;
	}

	public int getFSHIPPINGPAYTYPE() {
		return FSHIPPINGPAYTYPE;
	}

	public int getFSHIPPINGTYPE() {
		return FSHIPPINGTYPE;
	}

	public String getMARK() {
		return MARK;
	}

	public String getMemberName() {
		return MemberName;
	}

	public String getNodeId() {
		return NodeId;
	}

	public long getORDERID() {
		return ORDERID;
	}

	public String getPayId() {
		return PayId;
	}

	public String getPayType() {
		return PayType;
	}

	public String getProductId() {
		return ProductId;
	}

	public String getReferralId() {
		return ReferralId;
	}

	/**
	 * Returns the order type as set. It is 0 when never set, which matches none of the codes in
	 * the field's comment.
	 */
	public int getTYPE() {
		return TYPE;
	}

	public boolean getUSERACCOUNT() {
		return USERACCOUNT;
	}

	public void setADDRESSID(int aDDRESSID) {
		ADDRESSID = aDDRESSID;
	}

	public void setApp(String app) {
		App = app;
	}

	public void setCARTIDS(String cARTIDS) {
		CARTIDS = cARTIDS;
	}

	public void setFMEMBERID(String fMEMBERID) {
		FMEMBERID = fMEMBERID;
	}

	public void setFSHIPPINGPAYTYPE(int fSHIPPINGPAYTYPE) {
		FSHIPPINGPAYTYPE = fSHIPPINGPAYTYPE;
	}

	public void setFSHIPPINGTYPE(int fSHIPPINGTYPE) {
		FSHIPPINGTYPE = fSHIPPINGTYPE;
	}

	public void setMARK(String mARK) {
		MARK = mARK;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public void setNodeId(String nodeId) {
		NodeId = nodeId;
	}

	public void setORDERID(long oRDERID) {
		ORDERID = oRDERID;
	}

	public void setPayId(String payId) {
		PayId = payId;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public void setReferralId(String referralId) {
		ReferralId = referralId;
	}

	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}

	public void setUSERACCOUNT(boolean uSERACCOUNT) {
		USERACCOUNT = uSERACCOUNT;
	}
}
