/*
 * Declares an empty class with no fields or methods.
 */
package com.lansator.sportsapp.widget;

public class Placeholder {
}
