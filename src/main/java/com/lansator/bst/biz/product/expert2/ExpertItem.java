/*
 * Declares an empty ExpertItem type with no fields or behavior.
 */
package com.lansator.bst.biz.product.expert2;

public class ExpertItem {
}
