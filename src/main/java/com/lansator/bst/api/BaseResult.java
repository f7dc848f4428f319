package com.lansator.bst.api;

/**
 * The answer of the IM room commands (login and heartbeat); a failed answer fails the request. It is
 * also a HeartbeatInfo and a BaseApiResult, the names other screens take it under.
 */
public class BaseResult extends HeartbeatInfo {
}
