// Stand-in for the Hyphenate (Easemob) IM SDK's EMPushType: the IM cloud can't be had here.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, HMSPUSH
}
