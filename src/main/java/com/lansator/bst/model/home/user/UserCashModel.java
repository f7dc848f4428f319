/*
 * Declares an empty class with no fields or methods, holding no data.
 */
package com.lansator.bst.model.home.user;

public class UserCashModel {
}
