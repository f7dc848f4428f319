/*
 * Holds one string, num, from a bargain result response.
 */
package com.lansator.bst.model.product.pin;

public class ProductBarginResultInfo {

    private String num;

    public String getNum() {
        return num;
    }
}
