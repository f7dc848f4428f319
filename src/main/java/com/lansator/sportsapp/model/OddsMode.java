package com.lansator.sportsapp.model;

/**
 * Has no fields or methods, so an instance holds no data of its own.
 */
public class OddsMode {
}
