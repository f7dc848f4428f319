/*
 * Holds CheapItem, an empty type with no fields or behaviour.
 */
package com.lansator.bst.biz.product.free;

/**
 * 超值推介标题行（旧版列表）
 */
public class ProductFreeCheapDelegate {

    public static class CheapItem {
    }
}
