package com.lansator.bst.api;

/**
 * The answer of an IM room command (see BaseApiResult).
 */
public class HeartbeatInfo extends BaseApiResult {
}
