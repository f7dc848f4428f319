package com.lansator.bst.api;

/**
 * Reads the answers of its services like {@link RequestConfig}.
 */
public class DefaultRequestConfig extends RequestConfig {
}
