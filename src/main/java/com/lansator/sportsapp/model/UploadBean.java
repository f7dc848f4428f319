/*
 * Holds the fields of one live post and uploads its media, then registers the result with the
 * live-post service. A video goes up either through uploadFile (a single signed PUT) or through
 * initiateMultipartUpload (UFileUploader). On success key_name is rewritten to the bucket URL plus
 * the key, and createMediaToService posts all the fields. Photos go through uploadPhotos, which
 * uploads the files one at a time by chaining uploadImageByIndex through a single listener and
 * gathers the returned URLs in bgImgUrls. The upload methods share isRunning, instance, the
 * progress counters and the views bound by setLoading, and a finished post is announced by posting
 * the bean on EventBus.
 */
package com.lansator.sportsapp.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.selvalio.ufilesdk.UFileRequest;
import cn.selvalio.ufilesdk.UFileUtils;
import cn.selvalio.ufilesdk.task.UFileUploadTask;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UFileUploader;
import com.lansator.sportsapp.core.UploadManager;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发直播数据
 */
public class UploadBean implements Serializable {

    /**
     * Object key of the upload, built as "upload_" + member id + "_" + device time key. After a
     * video succeeds it becomes the full bucket URL, and after photos it becomes the comma-joined
     * image URLs. It is sent as fileName.
     */
    public String key_name = "";// 对应 fileName

    /**
     * Only read through getMediaType, which sends it as the mediaType parameter.
     */
    int mediaType;//1是图 2是视频

    /**
     * Last percentage handed to the progress Handler, so a message is sent only when the
     * whole-number percent changes. It starts at -1, so the first value from uploadFile always
     * differs; uploadPhotos resets it to 0.
     */
    int realPercentValue = -1;

    /**
     * 详细内容是图文直播，或为比赛直播 则有其数据源 图文直播 或为比赛现场
     */
    public int type = -1;
    String title;// 对应 title
    String dateString = "";// 对应 publishDate
    /**
     * date and dateString are kept in step by setDate and setDateString, using the
     * year-month-day-hour-minute format.
     */
    Date date;
    private int id;
    private ExpertLiveDetailItem detailItem;
    String typeId;// 直播类型Id 对应 typeId
    String priceId;// 价格Id
    String MatchId;//  比赛id 对应 matchId

    String LeagueName;//    联赛名称 对应 league
    String TeamHName;//    	  主队名称 对应 hteam
    String TeamAName;//   	  客队名称 对应 ateam
    String matchDate;// 比赛时间 对应 matchdate
    String img;
    String StrTopic;//话题
    String bgImgUrl;//背景图片
    String liveTime;// 直播时间对应 liveTime
    String dbId;//图文直播时的动态id 对应 dbId
    /*上传视频相关属性*/
    private File uploadFile;
    /**
     * Both views are optional: every write to them checks for null, so an upload keeps running
     * with no views bound.
     */
    public TextView speadText;
    public ProgressBar percentBar;
    /**
     * 视频上传标记位
     */
    boolean isRunning = false;

    /*视频分段上传*/
    public UFileUploadTask httpAsyncTask;
    private File partFile = new File("/storage/sdcard1/DCIM/Camera/VID_20160717_154103.mp4");
    /**
     * Whole-number percent, 0 to 100, of the whole video or of the current image.
     */
    public int percentValue = 0;

    /*当前上传对象*/
    UploadBean instance;
    /**上传图集相关属性*/
    private File[] uploadFilePaths ;

    /**
     * Number of image responses handled so far, counting non-success Codes too. It also serves as
     * the index of the next file to upload.
     */
    int finishFileNumber = 0;
    /**
     * Each image response with Code 1 appends its ImgUrl followed by a comma.
     */
    String bgImgUrls = "";


    public UploadBean() {
    }

    /**
     * Formats dateString from date but leaves key_name empty; call initKeyName before an upload
     * that needs a key.
     */
    public UploadBean(int type, String img, String title, Date date, int id) {
        this.type = type;
        this.img = img;
        this.title = title;
        this.date = date;
        dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
        this.id = id;

    }

    /**
     * Unlike the id constructor, builds key_name at once, so the bean is ready for uploadFile or
     * initiateMultipartUpload.
     */
    public UploadBean(int type, String img, String title, Date date, File uploadFile) {
        this.type = type;
        this.img = img;
        this.title = title;
        this.date = date;
        this.uploadFile = uploadFile;
        key_name = "upload_" + UserSession.getMemberId() + "_" + AppHelper.getDeviceTimeKey(MyApplication.applicationContext);
        dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
    }

    /**
     * Rebuilds key_name from the current member id and device time key. It overwrites any URL
     * stored there after a finished upload.
     */
    public void initKeyName() {
        key_name = "upload_" + UserSession.getMemberId() + "_" + AppHelper.getDeviceTimeKey(MyApplication.applicationContext);
    }

    /**
     * 上传完成后把文件标识提交给对应的服务接口
     *
     * @param bean 要提交的上传对象
     */
    private void createMediaToService(UploadBean bean) {
        if (bean == null) return;
        if (UserSession.currentUser == null){
            return;
        }
        String url = ApiUrls.ApiLivePostMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));//memberId=用户id&
        params.put("title", bean.getTitle());//title=标题&
        params.put("fileName", bean.getKey_name());//    fileName=标识&  uFile 对应的标识
        params.put("publishDate", bean.getDateString());//publishDate=发布时间(文字格式，如：2016-04-05
        //11:36)&
        params.put("mediaType", String.valueOf(bean.getMediaType()));//mediaType=媒体类型 1:图片,2:视频
        params.put("matchId", bean.getMatchId());//matchId=比赛Id&
        params.put("league", bean.getLeagueName());//league=联赛名称&
        params.put("hteam", bean.getTeamHName());//hteam=主队名称&
        params.put("ateam", bean.getTeamAName());//ateam=客队名称&
        params.put("matchdate", bean.getMatchDate());//    matchdate=比赛时间(文字格式，如：2016-04-05 11:36)&
        String idTemp = bean.getTypeId();
        // The null typeId passes this check, since only the empty string is compared; priceId
        // below is checked the same way.
        if (!"".equals(idTemp)){
            params.put("typeId", idTemp);//直播类型id
        }
        if (!"".equals(bean.getPriceId())){
            params.put("priceId", bean.getPriceId());//直播的价格id
        }
        // Set by the first uploaded image on the photo path; on the video paths it stays whatever
        // the caller set.
        params.put("bgUrl", bean.getBgImgUrl());//背景图

        // Channel, certificate, app type, version and device serial are added to every post,
        // whatever the media type.
        params.put("channel", AppHelper.getUmengChannel(MyApplication.applicationContext));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        //   Version 客户端版本
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(MyApplication.applicationContext)));
        //   Serial 设备唯一标识
        params.put("Serial", AppHelper.getDeviceId(MyApplication.applicationContext));
        String strTopic = bean.getStrTopic();
        if (!TextUtil.isEmpty(strTopic)) {
            params.put("topic", strTopic);//    话题
        }
        // 来源
        params.put("source", "2");
        // The returned instance is discarded; the request goes through the static getHttpUtil
        // accessor.
        UploadManager.getInstance();
        UploadManager.getHttpUtil().post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                EvvevelMediaModel temp = JsonHelper.parseObjectQuietly(content, EvvevelMediaModel.class);
                if(temp == null || temp.getData() == null){
                    Toast.makeText(MyApplication.applicationContext, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MyApplication.applicationContext, "上传成功!", Toast.LENGTH_SHORT).show();
                    // Every caller passes instance, so this posts the same bean that was
                    // submitted.
                    EventBus.getDefault().post(instance);
                }
            }
        });
    }

    /**
     * Progress uses the bar's own maximum, which the uploader supplies through maxper. For
     * example, with max 200 and progress 50, the text shows (int)(50*100/200) = 25 %. This path
     * neither checks nor sets isRunning.
     */
    public void initiateMultipartUpload() {
        instance = this;
        LogUtil.logMessage("aaa", "PostVideoFileUtil》》开始");
        LogUtil.logMessage("aaa", "uploadFile》》开始" + uploadFile.getAbsolutePath());
        LogUtil.logMessage("aaa", "partFile》》开始" + partFile.getAbsolutePath());
        new UFileUploader(new UFileUploader.UploadCallback() {
            @Override
            public void isSuccess(Boolean success) {
                Log.i("uFile", "onSuccess " + success);
                if (success) {
                    if (speadText != null)
                        speadText.setText(" 创建表单中,请稍后. ");
                    UploadManager.getInstance();
                    // The upload is registered under the bare key, so it is removed before
                    // key_name is turned into a URL.
                    UploadManager.getUploader().removeUpload(key_name);
                    instance.setKey_name("http://mediabucket.ufile.example/" + instance.getKey_name());
                    createMediaToService(instance);
                } else {
                    if (speadText != null)
                        speadText.setText(" 上传失败 ");
                }
            }

            @Override
            public void maxper(int max) {
                if (percentBar != null)
                    percentBar.setMax(max);
            }

            @Override
            public void postprogress(int progress) {
                if (speadText != null && percentBar != null)
                    speadText.setText((int) (progress * 100.0F / (percentBar.getMax() * 1.0F)) + " % ");
                if (percentBar != null)
                    percentBar.setProgress(progress);
            }
        }).upload(key_name, new File(uploadFile.getAbsolutePath()));
    }

    /**
     * Signs a PUT of the whole file to the bucket under key_name. The signature covers the file's
     * MD5, the content type "text/plain" and the key, and the same MD5 and type go into the
     * request. new Handler() binds to the calling thread's Looper, so this must run on a thread
     * that has one. Progress is then redrawn there rather than on the upload callback's thread.
     */
    public void uploadFile() {
        if (isRunning)
            return;
        isRunning = true;

        if(uploadFile == null) return;
        Handler mHandler =  new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Reads the percentValue field rather than the message's what value; both hold the
                // same number when the message is sent.
                if (speadText != null)
                    speadText.setText(percentValue + " % ");
                if (percentBar != null)
                    percentBar.setProgress(percentValue);
            }
        };

        // Despite its name, this holds the file's MD5, used as Content-MD5 and in the signature.
        String filePath = UFileUtils.getFileMD5(uploadFile);
        Log.i("ufile", "uploadFile.filePath= " + uploadFile.getAbsolutePath());
        String authorization = UploadManager.getInstance().getAuthorization("PUT", filePath, "text/plain", "", "mediabucket", key_name);
        // 创建上传参数对象
        UFileRequest options = new UFileRequest();

        // 设置Http请求的Method
        options.setHttpMethod("PUT");

        // 设置授权
        options.setAuthorization(authorization);

        // 设置filePath
        options.setContentMD5(filePath);

        // 设置MIMEType
        options.setContentType("text/plain");
        instance = this;
        UploadManager.getInstance();
        httpAsyncTask = UploadManager.getUfileConfig().upload(options, uploadFile, key_name, new cn.selvalio.ufilesdk.UFileCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Log.i("ufile", "onSuccess " + response);
                if (speadText != null)
                    speadText.setText(" 创建表单中,请稍后. ");
                UploadManager.getInstance();
                UploadManager.getUploader().removeUpload(key_name);
                // Removal uses the bare key before it is prefixed, matching how the upload was
                // registered.
                instance.setKey_name("http://mediabucket.ufile.example/" + instance.getKey_name());

                createMediaToService(instance);
            }

            @Override
            public void onFail(JSONObject errorResponse) {
                Log.i("ufile", "onFail " + errorResponse);

                // Only failure clears the flag, which lets uploadFile be called again for a retry.
                isRunning = false;
                //上传终止
            }

            @Override
            public void onProcess(long process) {
                // Bytes sent over file length, truncated. For example, 5,242,880 of 10,485,760
                // bytes gives 50. A zero-length file makes this long division throw
                // ArithmeticException.
                percentValue = (int)(process * 100 / uploadFile.length());
                Log.i("ufile", "progress value is " + percentValue);
                if(realPercentValue != percentValue){
                    mHandler.sendEmptyMessage(percentValue);
                }
                realPercentValue = percentValue;
            }
        });
    }


    /**
     * Uploads the images one after another, never in parallel. The single listener below handles
     * each response and starts the next file, so the order of uploadFilePaths is the upload order
     * and the first file supplies the background image.
     */
    public void uploadPhotos() {
        Log.e("aaa", "uploadPhotos()");
        if(isRunning) return;
        isRunning = true;
        if(uploadFilePaths == null) return;
        Handler mHandler =  new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (speadText != null)
                    speadText.setText("正在上传第 " + (finishFileNumber + 1) + "/" + uploadFilePaths.length +" 张");
                if (percentBar != null)
                    percentBar.setProgress(percentValue );
            }
        };

        // Clears the counters left by an earlier failed run, since the chain reads
        // finishFileNumber as its index.
        finishFileNumber = 0;
        bgImgUrls = "";
        percentValue = 0;
        realPercentValue = 0;

        instance = this;
        // The bar shows the current image's percent, while the text shows which image of how many
        // is in progress.
        if (percentBar != null)
            percentBar.setMax(100);
        uploadImageByIndex(new AbStringHttpResponseListener() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Percent of the current image only. For example, 30,000 of 120,000 bytes gives
                // 25. A totalSize of 0 would throw ArithmeticException.
                percentValue = bytesWritten * 100 / totalSize;
                if(realPercentValue != percentValue){
                    mHandler.sendEmptyMessage(percentValue);
                }
                realPercentValue = percentValue;
                LogUtil.logMessage("aaa上传图片onProgress().", "bytesWritten=" + bytesWritten + " totalSize=" + totalSize);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                finishFileNumber++;
                // After the first image the background URL is bgImgUrls without its trailing
                // comma, so it is the first returned image URL. If that first upload returned a
                // non-1 Code, bgImgUrls is empty and no background URL is set.
                if(finishFileNumber == 1 && bgImgUrls.length() > 0){
                    instance.setBgImgUrl(bgImgUrls.substring(0,bgImgUrls.length()-1));
                }
                // For two images returning a and b, bgImgUrls is "a,b," here and becomes "a,b",
                // which replaces key_name as the fileName sent to the service.
                if(finishFileNumber == uploadFilePaths.length){
                    LogUtil.logMessage("aaa上传图片onSuccess(" + finishFileNumber + ")", "");
                    // The length check leaves an empty list empty when no image returned Code 1.
                    if(bgImgUrls.length() > 1) bgImgUrls = bgImgUrls.substring(0,bgImgUrls.length()-1);
                    //上传 数据到 视频服务
                    if (UserSession.currentUser != null) {
                        UploadManager.getInstance();
                        UploadManager.getUploader().removeUpload(key_name);
                        instance.setKey_name(bgImgUrls);
                        createMediaToService(instance);
                    } else {
                        Toast.makeText(MyApplication.applicationContext, "上传失败,刷新后重新上传.",
                                Toast.LENGTH_SHORT).show();
                        isRunning = false;
                        if (speadText != null)
                            speadText.setText("0 % ");
                        if (percentBar != null)
                            percentBar.setProgress(0);
                    }
                }else{
                    // Passes this same listener on, so the next file reuses the counting and
                    // completion logic.
                    uploadImageByIndex(this);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed image stops the chain. isRunning is cleared, so uploadPhotos can start
                // the whole set again on this bean.
                super.onFailure(statusCode, content, error);
                isRunning = false;
                if (speadText != null)
                    speadText.setText(" 上传失败 ");
            }
        });
    }

    /**
     * Uploads the file at index finishFileNumber. For an empty path it only logs, and the chain
     * then ends with no callback, so isRunning stays true.
     */
    private void uploadImageByIndex(AbStringHttpResponseListener l) {
        String imgPath = uploadFilePaths[finishFileNumber].getAbsolutePath();
        if (!AbStrUtil.isEmpty(imgPath)) {
            UploadImg(imgPath, l);
        } else {
            LogUtil.logMessage("aaa", "上传获取图片失败");
        }
    }

    /**
     * 本地图片上传到图集库, 返回的图片地址追加到 bgImgUrls
     */
    public void UploadImg(String imgPath, final AbStringHttpResponseListener l) {
        AbRequestParams params = new AbRequestParams();
        File file = new File(imgPath);
        // Takes the extension with its dot, for example ".jpg" from "/x/a.jpg". A path with no dot
        // makes substring(-1) throw StringIndexOutOfBoundsException.
        params.put("ext", file.getAbsolutePath()
                .substring(file.getAbsolutePath().lastIndexOf(".")));
        params.put("fileTypeName", "haobotongimg");
        try {
            // Content type guessed through a file URL connection. On IOException the parameter is
            // simply left out.
            params.put("miniType", file.toURL().openConnection()
                    .getContentType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("width", "60");
        params.put("height", "60");
        params.put("fileUploadType", "1");//图片上传
        String MimeType = null;
        // Only "png", "PNG" and "JPEG" get a MIME type; any other extension, including "jpg",
        // sends Filedata with a null type.
        switch (FileUtils.getFileExtension(imgPath)) {
            case "PNG":
            case "png":
                MimeType = "image/png";
                break;
            case "JPEG":
                MimeType = "image/jpeg";
                break;
        }
        params.put("Filedata", file, MimeType);
        UploadManager.getInstance();
        // Allows 60 seconds per image request.
        UploadManager.getHttpUtil().setTimeout(60000);
        UploadManager.getInstance();
        UploadManager.getHttpUtil().post("http://img.media.example/imgserver/UploadImg", params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        LogUtil.logMessage("aaa上传图片", content);
                        try {
                            JSONObject jo = new JSONObject(content);
                            int code = jo.optInt("Code");
                            if (code == 1) {
                                bgImgUrls+=jo.optString("ImgUrl")+",";
                                LogUtil.logMessage("aaa上传图片url=",bgImgUrls);
                            } else {
                                LogUtil.logMessage("aaa", "上传图片[数据异常]");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        l.onSuccess(statusCode, content);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        super.onFailure(statusCode, content, error);
                        l.onFailure(statusCode, content, error);
                    }

                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {
                        super.onProgress(bytesWritten, totalSize);
                        l.onProgress(bytesWritten, totalSize);
                    }

                });
    }

    /**
     * 取消 上传进程.
     */
    public void cancel() {
        if (httpAsyncTask != null)
            httpAsyncTask.cancel();
        UploadManager.getInstance();
        UploadManager.getUploader().removeUpload(key_name);
        EventBus.getDefault().post(this);
    }


    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * Rebinds the progress views, for example when a list row is reused; later progress updates go
     * to the new views.
     */
    public void setLoading(TextView speadText, ProgressBar percentBar) {
        if (this.speadText != speadText)
            this.speadText = speadText;
        if (this.percentBar != percentBar)
            this.percentBar = percentBar;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps dateString formatted from the new date, as the constructors do.
     */
    public void setDate(Date date) {
        this.date = date;
        this.dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
    }

    public String getDateString() {
        return dateString;
    }

    /**
     * Parses the text back into date with the same format, so both fields stay in step.
     */
    public void setDateString(String dateString) {
        this.date = AbDateUtil.getDateByFormat(dateString, AbDateUtil.dateFormatYMDHM);
        this.dateString = dateString;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setTeamHName(String teamHName) {
        TeamHName = teamHName;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public void setTeamAName(String teamAName) {
        TeamAName = teamAName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public ExpertLiveDetailItem getDetailItem() {
        return detailItem;
    }

    public void setDetailItem(ExpertLiveDetailItem detailItem) {
        this.detailItem = detailItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrTopic() {
        return StrTopic;
    }

    public void setStrTopic(String strTopic) {
        StrTopic = strTopic;
    }

    public File[] getUploadFilePaths() {
        return uploadFilePaths;
    }

    public void setUploadFilePaths(File[] uploadFilePaths) {
        this.uploadFilePaths = uploadFilePaths;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
