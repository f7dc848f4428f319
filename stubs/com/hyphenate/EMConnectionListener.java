// Stand-in for the Hyphenate (Easemob) IM SDK's EMConnectionListener: the IM cloud and native libs can't be had here.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
