// Stand-in for the Hyphenate (Easemob) IM SDK's EMChatRoom: the IM cloud can't be had here; no room is ever joined.
package com.hyphenate.chat;

public class EMChatRoom {
}
