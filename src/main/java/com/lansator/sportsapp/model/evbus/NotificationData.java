/*
 * Declares no members, so only the implicit no-argument constructor exists.
 */
package com.lansator.sportsapp.model.evbus;

public class NotificationData {
}
