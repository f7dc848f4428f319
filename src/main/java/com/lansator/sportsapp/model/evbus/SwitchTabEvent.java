/*
 * Takes no arguments and stores nothing, so only the type is informative.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 切换tab事件
 */

public class SwitchTabEvent {
    public SwitchTabEvent() {
    }
}
