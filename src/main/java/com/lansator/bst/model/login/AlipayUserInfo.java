/*
 * Holds an Alipay user profile read from JSON, with each field mapped from a snake_case key
 * through Gson's SerializedName. There are no setters and no constructor besides the default, so
 * only reflective deserialization fills the fields, and each getter returns its field as read.
 * Every value, including the yes or no flags, is kept as a String, so callers compare text rather
 * than booleans.
 */
package com.lansator.bst.model.login;

import com.google.gson.annotations.SerializedName;

public class AlipayUserInfo {
    /**
     alipay_user_id 支付宝账号ID
     nick_name 用户的支付宝账号昵称
     area 支付宝地址信息中的地区
     province 支付宝地址信息中的省份
     city 支付宝地址信息中的城市
     gender 支付宝的性别描述
     avatar 支付宝用户的头像URL信息
     is_certified 支付宝用户是否实名认证
     is_student_certified 支付宝用户是否为学生认证
     user_type_value 用户类型
     user_status: 用户的当前状态  T：交易冻结，B：账户封禁
     is_bank_auth: 是否银行卡认证
     is_mobile_auth: 是否手机号认证
     is_id_auth: 是否身份证认证
     is_certify_grade_a: 是否通过实人认证
     is_licence_auth: 是否通过营业执照认证
     */
    @SerializedName("alipay_user_id")
    private String alipayUserId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("area")
    private String area;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("gender")
    private String gender;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("is_certified")
    private String isCertified;
    @SerializedName("is_student_certified")
    private String isStudentCertified;
    @SerializedName("user_type_value")
    private String userTypeValue;
    @SerializedName("user_status")
    private String userStatus;
    @SerializedName("is_bank_auth")
    private String isBankAuth;
    @SerializedName("is_mobile_auth")
    private String isMobileAuth;
    @SerializedName("is_id_auth")
    private String isIdAuth;
    @SerializedName("is_certify_grade_a")
    private String isCertifyGradeA;
    @SerializedName("is_licence_auth")
    private String isLicenceAuth;

    /**
     * user_id is a separate key from alipay_user_id, and the two fill different fields.
     */
    @SerializedName("user_id")
    private String userId;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    /**
     * This getter and the other getIs getters return the raw flag string, which is null when the
     * key was absent from the JSON.
     */
    public String getIsBankAuth() {
        return isBankAuth;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public String getIsCertifyGradeA() {
        return isCertifyGradeA;
    }

    public String getIsIdAuth() {
        return isIdAuth;
    }

    public String getIsLicenceAuth() {
        return isLicenceAuth;
    }

    public String getIsMobileAuth() {
        return isMobileAuth;
    }

    public String getIsStudentCertified() {
        return isStudentCertified;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the status code exactly as read, or null when the key was missing.
     */
    public String getUserStatus() {
        return userStatus;
    }

    public String getUserTypeValue() {
        return userTypeValue;
    }
}
