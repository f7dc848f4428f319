/*
 * Declares a type with no fields or methods of its own.
 */
package com.lansator.bst.model.product;

public class GroupDetail {
}
