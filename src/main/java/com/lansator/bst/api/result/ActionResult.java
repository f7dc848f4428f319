package com.lansator.bst.api.result;

/**
 * The answer to an action that returns nothing but its outcome: a failed answer fails the request
 * (see {@link com.lansator.bst.api.RequestConfig}), so a delivered result means success.
 */
public class ActionResult {
}
