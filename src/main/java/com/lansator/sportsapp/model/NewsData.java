package com.lansator.sportsapp.model;

/**
 * Declares no fields or methods, so an instance carries no data beyond what Object provides.
 */
public class NewsData {
}
