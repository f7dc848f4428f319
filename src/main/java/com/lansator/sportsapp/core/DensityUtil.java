package com.lansator.sportsapp.core;

/** Same conversions as LayoutUtil, under the name these callers use. */
public class DensityUtil extends LayoutUtil {
}
