// Stand-in for the Hyphenate (Easemob) IM SDK's PushListener: the IM cloud can't be had here; by default a push type is supported when the config enables it.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.enabledPushTypes.contains(pushType);
    }
}
