// Stand-in for the old WeChat SDK's PayReq (com.tencent.mm.sdk): no registry serves the old package; it is the opensdk 6.8.0 request under its old name.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
