/*
 * Int constants naming list types 0 through 9. Because they are compile-time constants, they can
 * be used as switch case labels.
 */
package com.lansator.sportsapp.model;

/**
 * 描述：类型
 */

public class BSTListType {
    /**
     * Declared first, but it holds the highest value, 9.
     */
    public static final int typeNewHand = 9;
    public static final int typeAll = 0;
    public static final int typeBigLeague = 1;
    public static final int typeSmallLeague = 2;
    public static final int typeJC = 3;
    public static final int typeAttention = 4;
    public static final int typeAsia = 5;
    public static final int typeTimeqiu = 6;
    public static final int typeMusic = 7;
    public static final int typeBall = 8;
}
