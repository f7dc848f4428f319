/*
 * Retrofit endpoints for the photo wall, all plain GETs relative to PhotoWallApi's base URL; even
 * the upload sends its data in the query string.
 */
package com.lansator.bst.api.photowall;

import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.bst.model.dkactvity.PhotoWallModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PhotoWallService {
    @GET("api.php/Dakaliao/getDkhuodongimg")
    Observable<PhotoWallModel> fetchPhotoWall(@Query("did") String id, @Query("p") int pageIndex);

    @GET("api.php/Dakaliao/getDkimgaddlabel")
    Observable<List<PhotoLabelData>> fetchPhotoLabels();

    /**
     * thumb is sent under the url key and description under miaoshu. width and height go as
     * integers, and long text values make the URL longer.
     */
    @GET("api.php/Dakaliao/getDkaddimg")
    Observable<String> uploadPhoto(@Query("did") String did, @Query("url") String thumb,
                                   @Query("miaoshu") String description, @Query("label") String label,
                                   @Query("width") int width, @Query("height") int height);
}
