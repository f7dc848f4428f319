package com.lansator.sportsapp.core;

/** AppHelper's login check, under the name these callers use. */
public class LoginHelper extends AppHelper {
}
