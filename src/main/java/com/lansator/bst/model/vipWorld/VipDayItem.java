/*
 * Declares an empty model class with no fields or methods.
 */
package com.lansator.bst.model.vipWorld;

public class VipDayItem {
}
