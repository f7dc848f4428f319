package com.lansator.bst.model.home;

/**
 * 界面样式切换事件
 */
public class HomeStyleSwitchEvent {
}
