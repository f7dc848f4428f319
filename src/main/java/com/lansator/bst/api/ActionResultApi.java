/*
 * Parses exactly as RequestConfig does; the nested ActionResult adds nothing to the shared result
 * type.
 */
package com.lansator.bst.api;

/**
 * Reads the answers of its services like {@link RequestConfig}; actions answer an {@link ActionResult}.
 */
public class ActionResultApi extends RequestConfig {

    public static class ActionResult extends com.lansator.bst.api.result.ActionResult {
    }
}
