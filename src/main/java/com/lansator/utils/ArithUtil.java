/*
 * Subtracts and multiplies doubles through BigDecimal.valueOf, which starts from each double's
 * shortest decimal string. So 0.3 minus 0.1 gives 0.2 instead of 0.19999999999999998.
 */
package com.lansator.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles.
 */
public class ArithUtil {

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
