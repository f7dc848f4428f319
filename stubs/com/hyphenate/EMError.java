// Stand-in for the Hyphenate (Easemob) IM SDK's EMError codes the stand-in client answers with: the IM cloud can't be had here.
package com.hyphenate;

public final class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;

    private EMError() {
    }
}
