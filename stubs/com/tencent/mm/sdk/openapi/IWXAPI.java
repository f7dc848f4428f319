// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk): no registry serves the old package; the opensdk 6.8.0 calls the code makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean openWXApp();

    boolean sendReq(BaseReq req);
}
