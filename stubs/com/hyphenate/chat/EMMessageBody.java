// Stand-in for the Hyphenate (Easemob) IM SDK's EMMessageBody: the IM cloud can't be had here.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
