/*
 * Takes the whole answer envelope with its error already set.
 */
package com.lansator.api;

/**
 * Receives the server's whole answer, with its error set when it failed.
 */
public interface ApiResponseCallback<T> {
    void process(ApiRequestResponse<T> response);
}
