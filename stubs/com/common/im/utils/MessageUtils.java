// Stand-in for the in-house com.common.im wrapper around Hyphenate (not in the tree, served by no registry): message helpers.
package com.common.im.utils;

import com.hyphenate.chat.EMMessage;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** A message sent with the "em_ignore_notification" flag asks for no alert. */
    public static boolean isSilentMessage(EMMessage message) {
        return message.getBooleanAttribute("em_ignore_notification", false);
    }
}
