/*
 * Has no fields or logic, so creating an instance carries no data beyond its type.
 */
package com.lansator.sportsapp.model.dklive;

/**
 * 支付事件
 */

public class DkPayEvent {
    public DkPayEvent(){

    }
}
