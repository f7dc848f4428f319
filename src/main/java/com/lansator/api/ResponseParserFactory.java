package com.lansator.api;

/**
 * Reads the answers of its service like {@link JsonRequestConfig}.
 */
public class ResponseParserFactory extends JsonRequestConfig {
}
