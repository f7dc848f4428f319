/*
 * An empty model type that declares no fields or methods.
 */
package com.lansator.bst.model.product;

public class PromotionDetailModel {
}
