/*
 * An empty type with no fields or methods; it carries nothing beyond its type.
 */
package com.lansator.bst.model.ballking;

public class BkAccountV {
}
