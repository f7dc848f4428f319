/*
 * Product ids use NumberUtils.parseInt, so malformed ids become 0.
 */
package com.lansator.sportsapp.util;

public class ProductIdUtils {

    public static int parseProductId(String productId) {
        return NumberUtils.parseInt(productId);
    }
}
