/*
 * Empty type with no fields; it carries only its type.
 */
package com.lansator.bst.model.user;

public class UserGetRewardDayResult {
}
