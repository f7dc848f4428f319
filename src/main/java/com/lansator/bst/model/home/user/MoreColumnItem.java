/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package com.lansator.bst.model.home.user;

public class MoreColumnItem {
}
