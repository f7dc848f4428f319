/*
 * Static request helpers shared across screens. Each one builds a CommonService for a chosen host
 * and request config, asks it for a single call's observable, and hands that observable with the
 * caller's callback to RetrofitClient. Calls with lifecycle binding go through
 * requestWithLifecycle and the rest through request. No state is kept between calls: every call
 * creates its own service, and each method fixes its own host and config pair.
 */
package com.lansator.bst.api.common;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.result.ActionResult;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.bst.model.vip.CustomerServiceTelInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommonRequests {

    /**
     * String codes kept as constants; each value is the decimal number spelled in its name, e.g.
     * typeTwentyTwo is "22".
     */
    public static final String typeOne = "1";
    public static final String typeTwo = "2";
    public static final String typeThree = "3";
    public static final String typeSix = "6";
    public static final String typeTwelve = "12";
    public static final String typeThirteen = "13";
    public static final String typeFifteen = "15";
    public static final String typeSixteen = "16";
    public static final String typeNineteen = "19";
    public static final String typeTwenty = "20";
    public static final String typeTwentyTwo = "22";
    public static final String typeTwentyThree = "23";
    public static final String typeTwentyFour = "24";
    public static final String typeTwentySix = "26";
    public static final String typeTwentyEight = "28";
    public static final String typeTwentyNine = "29";
    public static final String typeThirty = "30";
    public static final String typeThirtyFour = "34";
    public static final String typeFortyFour = "44";
    public static final String typeFortyNine = "49";
    public static final String typeFiftyOne = "51";
    public static final String typeFiftyTwo = "52";
    public static final String typeFiftySix = "56";
    /**
     * Base URL used by uploadImage only; the other helpers take their hosts from ApiUrls.
     */
    private static final String imageBaseUrl = "http://upload.example/";

    /**
     * 上传图片
     */
    @Deprecated
    public static Observable<UploadImageInfo> uploadImage(Context context, @Nullable RxFragment fragment,
                                                          File file, ResponseCallback<UploadImageInfo> callback) {
        // The extension comes from the last dot of the full path, so the path must contain a dot,
        // since lastIndexOf gives -1 otherwise and substring(-1) throws. For /sdcard/pic.jpg the
        // substring is ".jpg" and the replace leaves "jpg".
        int index = file.getAbsolutePath().lastIndexOf(".");
        String ext = file.getAbsolutePath().substring(index);
        ext = ext.replace(".", "");
        // Starts empty so that, if opening the URL connection throws IOException, the upload still
        // goes ahead with an empty miniType query parameter.
        String miniType = "";
        try {
            miniType = file.toURL().openConnection().getContentType();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The image's dimensions are read from the file before upload and sent as the width and
        // height query parameters.
        Point d = BitmapUtil.getImageSize(file.getAbsolutePath());
        int width = d.x;
        int height = d.y;

        // With no context given, the fragment's activity is used instead. This must run before
        // createService and requestWithLifecycle, which both take the context; a call with both
        // null passes null on.
        if (fragment != null && context == null) context = fragment.getActivity();
        CommonService commonService = RetrofitClient.createService(context, new RequestConfig(),
                imageBaseUrl, 30).create(CommonService.class);
        // The whole file is the request body, sent as one part named fileData that carries the
        // file's own name.
        RequestBody body = RequestBody.create(MediaType
                .parse("multipart/form-data"), file);
        Observable<UploadImageInfo> observable = commonService.uploadImage(ext, "appimages", miniType, width,
                height, "1", okhttp3.MultipartBody.Part.createFormData("fileData", file.getName(), body));
        // The returned observable is the same one passed to requestWithLifecycle along with the
        // fragment, which may be null.
        RetrofitClient.requestWithLifecycle(context, fragment, observable, null, callback);
        return observable;
    }

    /**
     * 提交用户来源
     * @param context con
     * @param s caidianId
     * @param callback cb
     * @return obj
     */
    public static Observable<String> postUserSource(Context context, String s, ResponseCallback<String> callback) {
        // Sends the given id as the caidian_id query parameter of a GET to the VIP host, with no
        // fragment for lifecycle binding.
        CommonService commonService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(), CommonService.class);
        Observable<String> observable = commonService.postUserSource(s);
        RetrofitClient.requestWithLifecycle(context, null, observable, null, callback);
        return observable;
    }

    /**
     * 上传文件
     *
     * @param context  context
     * @param files    要上传的文件
     * @param callback 回调
     * @return result
     */
    public static Observable<List<UploadFileInfo>> uploadFiles(Context context, Map<String, File> files,
                                                               ResponseCallback<List<UploadFileInfo>> callback) {
        CommonService commonService = RetrofitClient.createService(context, new AccountRequestConfig(),
                ApiUrls.PhpApiHostUrl, 40)
                .create(CommonService.class);
        // The member id is read from UserManager when the call is made and sent as the id query
        // parameter, with webdir fixed to "android1".
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        Set<Map.Entry<String, File>> entries = files.entrySet();
        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();
        // Each map entry becomes one multipart part in the map's iteration order: the key is the
        // form field name and the file's name is the part's filename. For {"img": a.png} the part
        // has field img and filename a.png.
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();
            RequestBody body = RequestBody.create(MediaType
                    .parse("multipart/form-data"), value);
            okhttp3.MultipartBody.Part el = okhttp3.MultipartBody.Part.createFormData(key, value.getName(), body);
            parts.add(el);
        }
        Observable<List<UploadFileInfo>> observable = commonService.uploadFiles(memberId, "android1", parts);
        // Unlike uploadImage, this goes through request, so no lifecycle binding is applied.
        RetrofitClient.request(context, observable, null, callback);
        return observable;
    }

    /**
     * 保存点击日志
     *
     * @param context  context
     * @param map      params
     * @param callback cb
     */
    public static void saveClickLog(Context context, Map<String, String> map, ResponseCallback<ABaseModel> callback) {
        // Uses DefaultRequestConfig on ApiHostUrl and the three-argument request; the method
        // returns nothing, so the caller sees the result only through the callback.
        CommonService commonService = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new DefaultRequestConfig(),
                CommonService.class);
        Observable<ABaseModel> observable = commonService.saveClickLog(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 加载广告
     *
     * @param context  ctx
     * @param fragment fragment
     * @param type     adType
     * @param callback cb
     * @return 广告
     */
    public static Observable<List<AdvertiseItem>> loadAdvertise(Context context, Fragment fragment, String type, ResponseCallback<List<AdvertiseItem>> callback) {
        // The type string is sent as the type query parameter; the fragment, which can be null,
        // goes to requestWithLifecycle.
        CommonService commonService = RetrofitClient.createApi(context, ApiUrls.AppHostUrl, new RequestConfig(),
                CommonService.class);
        Observable<List<AdvertiseItem>> observable = commonService.getAdvertise(type);
        RetrofitClient.requestWithLifecycle(context, fragment, observable, null, callback);
        return observable;
    }


    /**
     * 保存点击记录列表
     *
     * @param context  context
     * @param json     点击记录列表的json
     * @param callback cb
     * @return observable
     */
    public static Observable<ActionResult> saveClickLogList(Context context, String json,
                                                             ResponseCallback<ActionResult> callback) {
        // The json string is sent as the single Json field of a form-encoded POST body rather than
        // in the URL.
        CommonService commonService = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(),
                CommonService.class);
        Observable<ActionResult> observable = commonService.saveClickLogList(json);
        RetrofitClient.requestWithLifecycle(context, null, observable, null, callback);
        return observable;
    }

    public static void setUserInfo(Context context, String type, String status
            , ResponseCallback<BaseModel> callback) {
        // Sends type and status as query parameters to UserCenter/SetInfo on the VIP host with the
        // plain RequestConfig; the result reaches only the callback.
        CommonService api = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), CommonService.class);
        Observable<BaseModel> observable = api.setUserInfo(type, status);
        RetrofitClient.requestWithLifecycle(context, null, observable, null, callback);
    }

    public static void loadCustomerServiceTel(Context context, Map<String, String> params, ResponseCallback<CustomerServiceTelInfo> callback) {
        // The params map becomes the query string of api/help/getTel, so a null map, key or value
        // is rejected by Retrofit.
        CommonService api = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(), CommonService.class);
        Observable<CustomerServiceTelInfo> observable = api.getCustomerServiceTel(params);
        RetrofitClient.request(context, observable, callback);
    }
}
