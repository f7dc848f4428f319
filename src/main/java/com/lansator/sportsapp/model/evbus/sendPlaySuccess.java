/*
 * Has no fields, so any meaning it carries comes from its type alone.
 */
package com.lansator.sportsapp.model.evbus;

public class sendPlaySuccess {
}
