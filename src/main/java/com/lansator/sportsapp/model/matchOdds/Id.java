/*
 * Declares one int getId contract shared by the selectable odds entries whose id is an int.
 */
package com.lansator.sportsapp.model.matchOdds;

public interface Id {
    int getId();
}
