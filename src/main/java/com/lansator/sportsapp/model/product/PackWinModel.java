/*
 * Declares an empty model with no fields, getters or base class.
 */
package com.lansator.sportsapp.model.product;

public class PackWinModel {
}
