package com.lansator.sportsapp.core;

/** Same parsing as JsonHelper, under the name these callers use. */
public class JsonUtil extends JsonHelper {
}
