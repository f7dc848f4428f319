// Stand-in for the Hyphenate (Easemob) IM SDK's EMOptions: the IM cloud can't be had here; the options have no client to configure.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setPushConfig(EMPushConfig pushConfig) {
    }
}
