/*
 * Reads the final character of an order number as a digit value.
 */
package com.lansator.utils;

/**
 * Helpers for order numbers.
 */
public class OrderUtils {

    /**
     * The last digit of the order number, or 0 when it does not end in a digit.
     */
    public static int getLastDigit(String orderNo) {
        if (orderNo == null || orderNo.isEmpty()) {
            return 0;
        }
        char last = orderNo.charAt(orderNo.length() - 1);
        // Subtracting '0' turns the character into its value: A1234567 gives 7, and A123456X gives
        // 0.
        return Character.isDigit(last) ? last - '0' : 0;
    }
}
