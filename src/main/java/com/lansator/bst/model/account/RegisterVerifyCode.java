/*
 * Carries an int code and a message string; unlike most models here it also has setters, so
 * callers can build or change one.
 */
package com.lansator.bst.model.account;

/**
 * 注册时发送验证码的返回
 */

public class RegisterVerifyCode {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
