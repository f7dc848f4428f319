// Stand-in for the in-house com.common.im wrapper around Hyphenate (not in the tree, served by no registry): the same empty chat room listener under its other name.
package com.common.im.listener;

public class SimpleChatRoomChangeListener extends ChatRoomChangeAdapter {
}
