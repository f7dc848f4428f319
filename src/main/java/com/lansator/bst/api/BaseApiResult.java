package com.lansator.bst.api;

import com.lansator.bst.api.result.ActionResult;

/**
 * The answer of an IM room command; {@link BaseResult} and {@link HeartbeatInfo} are other names of
 * it that some screens use.
 */
public class BaseApiResult extends ActionResult {
}
