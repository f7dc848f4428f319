// Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk): no registry serves the old package; its Req is the opensdk 6.8.0 request under its old name.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    public static class Req extends com.tencent.mm.opensdk.modelmsg.SendAuth.Req {
    }
}
