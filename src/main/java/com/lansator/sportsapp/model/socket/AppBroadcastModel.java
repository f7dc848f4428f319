/*
 * Declares a class with no fields or methods of its own.
 */
package com.lansator.sportsapp.model.socket;

public class AppBroadcastModel {
}
