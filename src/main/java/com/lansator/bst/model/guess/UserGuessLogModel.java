/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.lansator.bst.model.guess;

public class UserGuessLogModel {
}
