package com.lansator.sportsapp.util;

/** NumberUtils' parsing, under the name these callers use. */
public class CommonUtil extends NumberUtils {
}
