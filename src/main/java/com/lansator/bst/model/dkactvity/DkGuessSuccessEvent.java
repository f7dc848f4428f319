package com.lansator.bst.model.dkactvity;

/**
 * dk竞猜活动-秀场
 */
public class DkGuessSuccessEvent {
}
