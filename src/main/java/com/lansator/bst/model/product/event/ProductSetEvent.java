/*
 * An empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.lansator.bst.model.product.event;

public class ProductSetEvent {
}
