/*
 * Adds no parsing of its own; the nested ActionResult only repeats the shared result type under
 * this name.
 */
package com.lansator.bst.api;

/**
 * Reads the answers of the follow and buy actions like {@link RequestConfig}; they answer an
 * {@link ActionResult}.
 */
public class AttentionApiFactory extends RequestConfig {

    public static class ActionResult extends com.lansator.bst.api.result.ActionResult {
    }
}
