/*
 * Holds one ranking row as four public String fields, assigned directly.
 */
package com.lansator.sportsapp.model;

public class RoadModel {

	public String Ranking;

	public String Player;

	public String Team;

	public String CatchingNumber;
}
