/*
 * Three negative int codes, one per region level.
 */
package com.lansator.sportsapp.model;

public class ShoppingAreaType {

    public static final int province = -2;//省
    public static final int city = -3;//市
    public static final int area = -4;//区跟县城
}
