// Stand-in for the Hyphenate (Easemob) IM SDK's EMMessageListener: the IM cloud and native libs can't be had here.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
