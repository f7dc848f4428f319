package com.lansator.bst.api;

/**
 * The data of the statistics server's answer to a batch upload; nothing of it is read.
 */
public class ApiResult {
}
