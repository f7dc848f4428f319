/*
 * Static helpers for the photo wall. Each one builds a PhotoWallService on a fixed base URL,
 * starts the request through RetrofitClient bound to the given RxFragment, and also returns that
 * same Observable. The read calls use DefaultRequestConfig; the upload uses AccountRequestConfig.
 */
package com.lansator.bst.api.photowall;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.bst.model.dkactvity.PhotoWallModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p/>
 * 照片墙Api
 */

public class PhotoWallApi {

    /**
     * Base for every call here; the service paths are relative, so they are appended after this
     * host.
     */
    private static final String apiBaseUrl = "https://api.sportsdata.example";

    public static Observable<PhotoWallModel> loadPhotoWall(RxFragment fragment,
                                                           String id, int pageIndex,
                                                           ResponseCallback<PhotoWallModel> callback) {
        PhotoWallService service = RetrofitClient.createApi(fragment.getActivity(), apiBaseUrl,
                new DefaultRequestConfig(), PhotoWallService.class);
        Observable<PhotoWallModel> observable = service.fetchPhotoWall(id, pageIndex);

        RetrofitClient.request(fragment, observable, callback);
        // Returns the same Observable already handed to RetrofitClient.request. Retrofit
        // observables are cold, so subscribing to it again sends a second HTTP request instead of
        // sharing the first result.
        return observable;
    }

    public static Observable<List<PhotoLabelData>> loadPhotoLabels(RxFragment fragment,
                                                                   ResponseCallback<List<PhotoLabelData>> callback) {
        PhotoWallService service = RetrofitClient.createApi(fragment.getActivity(), apiBaseUrl,
                new DefaultRequestConfig(), PhotoWallService.class);
        Observable<List<PhotoLabelData>> observable = service.fetchPhotoLabels();
        RetrofitClient.request(fragment, observable, callback);
        return observable;
    }

    public static Observable<String> addPhoto(RxFragment fragment, String did, String thumb, String description,
                                              String label, int width, int height,
                                              ResponseCallback<String> callback) {
        // The upload uses the account config, unlike the two read calls above.
        PhotoWallService service = RetrofitClient.createApi(fragment.getActivity(), apiBaseUrl,
                new AccountRequestConfig(), PhotoWallService.class);
        Observable<String> observable = service.uploadPhoto(did, thumb, description, label, width, height);
        RetrofitClient.request(fragment, observable, callback);
        return observable;
    }
}
