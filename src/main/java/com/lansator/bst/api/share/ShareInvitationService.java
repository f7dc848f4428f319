/*
 * Declares the Retrofit endpoints for invite rewards: two GETs pass their values as query
 * parameters and one form-encoded POST sends every map entry as a form field. Paths have no
 * leading slash, so they resolve under the base URL's path.
 */
package com.lansator.bst.api.share;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.model.share.ShareInviterInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShareInvitationService {

    @GET("api/invite/getInvitePrize")
    Observable<ShareInviteInfo> getInvitePrize(@Query("timestamp") String timestamp, @Query("sign") String sign);

    @GET("api/invite/getInviter")
    Observable<ShareInviterInfo> getInviter(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/invite/receivePrize")
    Observable<ActionResultApi.ActionResult> receivePrize(@FieldMap Map<String, String> params);
}
