// Stand-in for the Hyphenate (Easemob) IM SDK's EMPushConfig: the IM cloud can't be had here; records which third-party pushes are enabled.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {
    final Set<EMPushType> enabledPushTypes;

    private EMPushConfig(Set<EMPushType> enabledPushTypes) {
        this.enabledPushTypes = enabledPushTypes;
    }

    public static class Builder {
        private final Set<EMPushType> types = EnumSet.of(EMPushType.NORMAL);

        public Builder(Context context) {
        }

        public Builder enableHWPush() {
            types.add(EMPushType.HMSPUSH);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(EnumSet.copyOf(types));
        }
    }
}
