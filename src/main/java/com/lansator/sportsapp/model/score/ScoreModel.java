/*
 * Holds a single package-private int type with no accessors.
 */
package com.lansator.sportsapp.model.score;

/**
 * 足球比分的banner
 */

public class ScoreModel {
    int type;
}
