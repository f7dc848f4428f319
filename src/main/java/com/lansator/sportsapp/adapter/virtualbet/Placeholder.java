/*
 * Declares a public class with no fields or methods.
 */
package com.lansator.sportsapp.adapter.virtualbet;

public class Placeholder {
}
