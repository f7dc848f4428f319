package com.lansator.sportsapp.util;

/** Same parsing as NumberUtils, under the name these callers use. */
public class NumberUtil extends NumberUtils {
}
