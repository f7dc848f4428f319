/*
 * Callback pair that receives the result of an authorization attempt; the session argument is null
 * when no activity result exists.
 */
package com.sdk.base.api;

import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.oauth.OauthSession;

public abstract interface OauthListener
{
  public abstract void onSuccess(OauthResultMode resultMode, OauthSession session);

  public abstract void onFailed(OauthResultMode resultMode, OauthSession session);
}
