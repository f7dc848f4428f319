package com.lansator.sportsapp.core;

/** AppHelper's web URL building, under the name these callers use. */
public class WebUrlHelper extends AppHelper {
}
