package com.lansator.sportsapp.util;

/** NumberUtils' formatting, under the name these callers use. */
public class MoneyUtil extends NumberUtils {
}
