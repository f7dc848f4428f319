/*
 * Holds one ranking row of six public String fields, filled by the constructor in parameter order.
 */
package com.lansator.sportsapp.model;

public class ShootingModel {
  public String Ranking;
 public String Player;
 public String Team;
  public String ShootingNumber;
  public String HeaderNumber;
  public String Other;

  /**
   * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
   * all six values.
   */
  public ShootingModel(String ranking, String player, String team, String shootingNumber, String headerNumber,
                                                  String other) {
     Ranking = ranking;
      Player = player;
      Team = team;
      ShootingNumber = shootingNumber;
      HeaderNumber = headerNumber;
     Other = other;
   }

}
