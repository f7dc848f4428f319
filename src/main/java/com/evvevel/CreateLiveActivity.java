/*
 * Sets up a live broadcast before it starts: a title, a cover image, a live type, a match picked
 * by date and league, and an optional share target. Experts (isExpert extra 1) also get the type
 * grid and the schedule filters. Two GET requests fill these, and filterDates then runs
 * loadLeagues, which runs loadMatches, so each choice narrows the next list. validateInputs must
 * run before either way out, because it fills the match fields and creates the LiveStreamManager
 * that shareTo reads. With no share target startPublish opens the publishing screen at once;
 * otherwise shareTo posts a media record and opens sharing, and startPublish runs from the share
 * callback or from onResume.
 */
package com.evvevel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.ab.view.pickerView.OptionsPickerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LiveTypeAdapter;
import com.lansator.sportsapp.adapter.MatchScheduleAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.LocalVideoActivity;
import com.lansator.sportsapp.biz.live.TopicListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.photo.FilterListener;
import com.lansator.sportsapp.core.photo.ImagePicker;
import com.lansator.sportsapp.core.photo.ImagePickerUtils;
import com.lansator.sportsapp.core.photo.ImageUtils;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.EvvevelMediaModel;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.widget.MyGridView;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.dialog.ActionSheetDialog;
import com.evvevel.manager.LiveStreamManager;
import com.evvevel.upload.BasePublishDemo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FilterListener so the image picker helpers can reach back into this activity to get
 * the picker, start picker activities and hand over cropped or compressed image URIs.
 */
public class CreateLiveActivity extends AbstractActivity implements FilterListener {

    /**
     * Intent extra keys. startPublish uses them to pass the chosen setup to the publishing screen,
     * and initViews reads EXTRA_MEDIA_KEY from the incoming intent to set mediaType.
     */
    public static final String EXTRA_MEDIA_KEY = "mediaKey";
    public static final String EXTRA_MEDIA_TITLE = "mediaTitleKey";
    public static final String EXTRA_MEDIA_TIMES = "mediaTimesKey";
    public static final String EXTRA_STREAM_ID = "streamId";
    public static final String EXTRA_VIDEO_URL = "vedio_url";
    public static final String EXTRA_PLAYER_MODEL = "player_top_model";
    /** 比赛id*/
    public static final String EXTRA_MATCH_ID = "mediaMatchIdKey";
    /** 联赛部分*/
    public static final String EXTRA_LEAGUE = "mediaLeagueKey";
    /** 主队*/
    public static final String EXTRA_HOME_TEAM = "mediaHteamKey";
    /** 客队*/
    public static final String EXTRA_AWAY_TEAM = "mediaAteamKey";
    /** 比赛日期*/
    public static final String EXTRA_MATCH_DATE = "mediaMatchDateKey";
    /** 类别ID*/
    public static final String EXTRA_TYPE_ID = "mediatypeIdKey";
    /** 收费ID*/
    public static final String EXTRA_PRICE_ID = "mediapriceIdKey";
    /** 背景图片*/
    public static final String EXTRA_BG_IMAGE_URL = "mediabgImgUrlKey";
    /** 话题ID*/
    public static final String EXTRA_TOPIC_IDS =  "mediatopicIds";
    // 常量定义 start -------------------------
    private static final String LOG_TAG = "CreateLiveActivity";
    /** 视频直播*/
    public static final int LIVE_TYPE_ONE = 1;
    /** 语音直播*/
    public static final int LIVE_TYPE_TWO = 2;
    /** 分享直播*/
    public static final int LIVE_TYPE_THREE = 3;
    // 常量定义 end --------------------------
    // 控件定义 start --------------------------
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.li_close)
    LinearLayout liClose;
    @BindView(R.id.imge_bg)
    ImageView imge_bg;
    @BindView(R.id.grid_type)
    MyGridView gridType;
    @BindView(R.id.treamListview)
    ListView treamListview;
    /**
     * Title field. Its hint depends on mediaType, and topics picked in TopicListActivity are
     * appended to its text.
     */
    @BindView(R.id.tv_title)
    EditText tvTitle;
    /**
     * Shows the chosen date. loadMatches filters by this button's text rather than by a separate
     * field, so the text must always be a date from matchDates or empty.
     */
    @BindView(R.id.btn_day)
    Button btnDay;
    /**
     * Shows the chosen league. filterDates and loadLeagues clear it before refilling it, so an
     * empty text means no league matched.
     */
    @BindView(R.id.btn_match)
    Button btnMatch;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.ll_export_layout)
    LinearLayout llExportLayout;
    /**
     * First of five share check boxes that act as a single-choice group. OnClick clears the other
     * four on every tap and copies the tapped box's state into shareTarget as 0 to 4, or -1 when
     * it ends up unchecked.
     */
    @BindView(R.id.iv_weixin)
    CheckBox ivWeixin;
    @BindView(R.id.iv_weixin_circle)
    CheckBox ivWeixinCircle;
    @BindView(R.id.iv_qq)
    CheckBox ivQq;
    @BindView(R.id.iv_qqzone)
    CheckBox ivQqzone;
    @BindView(R.id.iv_xinlang)
    CheckBox ivXinlang;
    @BindView(R.id.li_topic_layout)
    LinearLayout liTopicLayout;
    @BindView(R.id.ll_share_layout)
    LinearLayout liShareLayout;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    /**
     * Match area. filterDates shows it when a type 1 or type 2 entry adds a date and hides it in
     * the type 3 branch.
     */
    @BindView(R.id.ll_match_team)
    LinearLayout llMatchTeam;
    /**
     * Bound as liPhone. initViews shows it only for experts, and loadLiveTypes writes the server's
     * service telephone into tvPhone inside it.
     */
    @BindView(R.id.li_report_layout)
    LinearLayout liPhone;
    @BindView(R.id.image_cover)
    ImageView imageCover;
    // 控件定义 end ----------------------------

    // 初始化需要在onCreate之间初始化 start -------------------------------
    /** 直播类型*/
    private int mediaType = LIVE_TYPE_ONE;
    /**
     * Replaced by a new instance on every successful validateInputs. shareTo reads its media id as
     * the fileName parameter, so shareTo only works after validation has run.
     */
    private LiveStreamManager liveStreamManager;
    private InputMethodManager inputMethodManager;
    /** 背景图片路径*/
    private String bgImageUrl = "";
    /** 赛事日期筛选*/
    private ArrayList<String> matchDates = new ArrayList<>();
    /** 赛事联赛筛选*/
    private ArrayList<String> leagueNames = new ArrayList<>();
    /** 赛程数据*/
    private List<MatchSchedulesModel.ListEntity> filteredMatches;
    /**
     * Holds the match the user tapped. loadMatches clears that selection on every rebuild, so
     * validateInputs sees a match only if one was picked after the last filter change.
     */
    private MatchScheduleAdapter matchAdapter;
    /** 类别数据*/
    private ArrayList<LiveGetLiveTypeModel.DataEntity.TypeListEntity> liveTypes;
    private LiveTypeAdapter liveTypeAdapter;
    /** 选择的类别索引*/
    private int selectedTypeIndex = 0;
    /** 选择分享到第三方 -1 不分享 其他需要分享*/
    private int shareTarget = -1;
    /**
     * Set once the media record is posted and sharing is opened. onResume checks it together with
     * shareCompleted to start publishing when the user comes back without a success callback.
     */
    private boolean sharePending;
    /**
     * True only after the share callback reports success. In that case the callback has already
     * called startPublish, and onResume must not call it a second time.
     */
    private boolean shareCompleted;
    // 初始化需要在onCreate之间初始化 end ---------------------------------
    // 公用变量部分 start --------------------------------
    private String liveTitle;
    /**
     * Filled by validateInputs from the selected match with AbDateUtil.dateFormatYMDHM. It stays
     * empty when no match has been chosen.
     */
    private String liveTime = "";
    /** 比赛ID*/
    private String matchId = "";
    /**
     * Same formatted match time as liveTime. Sent separately as the match date extra and the
     * matchdate parameter.
     */
    private String matchDate = "";
    private String leagueName = "";
    private String homeTeamName = "";
    private String awayTeamName = "";
    // 公用变量部分 end --------------------------------
    /** 比赛赛程数据*/
    private MatchSchedulesModel matchSchedules;
    /**
     * Value of the isExpert extra. 1 selects the expert layout with types, schedules and the
     * upload button. Any other value, 2 included, takes the non-expert branch of validateInputs,
     * which only needs a title.
     */
    private int expertFlag;
    /**
     * The one picker shared with ImagePickerUtils through getImagePicker. showCoverPicker sets its
     * crop flags before every pick.
     */
    ImagePicker imagePicker;

    int liveMode;

    /**
     * Handles taps on the cover image, the five share boxes and the topic row. For a share box the
     * other four are unchecked first, and shareTarget then follows the tapped box's new state.
     * Tapping the box that is already checked therefore leaves shareTarget at -1, and nothing is
     * shared. Example: tapping iv_qq while ivWeixin is checked unchecks ivWeixin and sets
     * shareTarget to 2.
     */
    @OnClick({R.id.image_cover, R.id.iv_weixin, R.id.iv_weixin_circle, R.id.iv_qq, R.id.iv_qqzone, R.id.iv_xinlang, R.id.li_topic_layout})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.image_cover) {
            showCoverPicker();
        } else if (id == R.id.iv_weixin) {
            resetShareChecks(0);
            if(ivWeixin.isChecked()){
                shareTarget = 0;
            }else {
                shareTarget = -1;
            }
        } else if (id == R.id.iv_weixin_circle) {
            resetShareChecks(1);
            if(ivWeixinCircle.isChecked()){
                shareTarget = 1;
            }else {
                shareTarget = -1;
            }
        } else if (id == R.id.iv_qq) {
            resetShareChecks(2);
            if(ivQq.isChecked()){
                shareTarget = 2;
            }else {
                shareTarget = -1;
            }
        } else if (id == R.id.iv_qqzone) {
            resetShareChecks(3);
            if(ivQqzone.isChecked()){
                shareTarget = 3;
            }else {
                shareTarget = -1;
            }
        } else if (id == R.id.iv_xinlang) {
            resetShareChecks(4);
            if(ivXinlang.isChecked()){
                shareTarget = 4;
            }else {
                shareTarget = -1;
            }
        } else if (id == R.id.li_topic_layout) {
            //添加话题
            Intent intent = new Intent(CreateLiveActivity.this, TopicListActivity.class);
            // The chosen topic comes back through onActivityResult, which appends it to the title.
            startActivityForResult(intent, TopicListActivity.REQUEST_CODE_TOPIC);
        }
    }

    /**
     *设置选择其他分享第三方为空
     * @param position 选择选项
     */
    private void resetShareChecks(int position) {
        // position is the share index, 0 to 4, of the box to keep. Each case unchecks the other
        // four, and any other value leaves every box as it is.
        switch (position){
            case 0:
                ivWeixinCircle.setChecked(false);
                ivQq.setChecked(false);
                ivQqzone.setChecked(false);
                ivXinlang.setChecked(false);
                break;
            case 1:
                ivWeixin.setChecked(false);
                ivQq.setChecked(false);
                ivQqzone.setChecked(false);
                ivXinlang.setChecked(false);
                break;
            case 2:
                ivWeixin.setChecked(false);
                ivWeixinCircle.setChecked(false);
                ivQqzone.setChecked(false);
                ivXinlang.setChecked(false);
                break;
            case 3:
                ivWeixin.setChecked(false);
                ivWeixinCircle.setChecked(false);
                ivQq.setChecked(false);
                ivXinlang.setChecked(false);
                break;
            case 4:
                ivWeixin.setChecked(false);
                ivWeixinCircle.setChecked(false);
                ivQq.setChecked(false);
                ivQqzone.setChecked(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_evvevel);
        // 屏幕常亮
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come after setContentView so the bound views exist, and before initViews, which
        // uses them right away.
        ButterKnife.bind(this);
        setLeftVisible(false);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Releases the picker helper's state before the activity is torn down.
        ImagePickerUtils.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing sharePending before publishing stops a later resume from starting a second
        // publish.
        if (sharePending && !shareCompleted) {
            sharePending = false;
            startPublish();
        }
    }

    /**
     * Sets up the layout for the user's role, then the media type, title hint and both adapters.
     * The adapters wrap filteredMatches and liveTypes directly, so later code must change those
     * lists in place rather than replace them.
     */
    private void initViews() {
        imagePicker = new ImagePicker(this);
        expertFlag = getIntent().getIntExtra("isExpert",0);
        // The expert layout starts with no share target, shows the upload button and the service
        // phone, and hides the topic row until filterDates reaches a type other than 1 or 2.
        if(expertFlag==1){
            llExportLayout.setVisibility(View.VISIBLE);
            liPhone.setVisibility(View.VISIBLE);
            liTopicLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            liTopicLayout.setVisibility(View.INVISIBLE);
            shareTarget = -1;
            liveMode = 1;
            btnUpload.setVisibility(View.VISIBLE);
            // Schedules and types load only for experts. For other users matchSchedules stays
            // null, and the date picker then preselects no server date.
            loadSchedules();
            //获取直播类别
            loadLiveTypes();
        }else if (expertFlag==2){//直播员
            // Role 2 preselects the WEIXIN share (target 0) and hides the upload button. It leaves
            // the topic row's visibility and background as the layout sets them.
            liveMode = 2;
            llExportLayout.setVisibility(View.GONE);
            liPhone.setVisibility(View.INVISIBLE);
            ivWeixin.setChecked(true);
            shareTarget = 0;
            btnUpload.setVisibility(View.GONE);
        }else {
            // Every other role also preselects WEIXIN sharing, and its topic row gets the topic_bg
            // colour.
            llExportLayout.setVisibility(View.GONE);
            liPhone.setVisibility(View.INVISIBLE);
            liTopicLayout.setBackgroundColor(getResources().getColor(R.color.topic_bg));
            ivWeixin.setChecked(true);
            shareTarget = 0;
            btnUpload.setVisibility(View.GONE);
        }
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing extra falls back to LIVE_TYPE_ONE. The hint uses the first text only for that
        // value and the second text for any other value.
        mediaType = getIntent().getIntExtra(EXTRA_MEDIA_KEY, LIVE_TYPE_ONE);
        tvTitle.setHint(mediaType == LIVE_TYPE_ONE ? "给直播写个标题吧" : "给语音写个标题吧");
        filteredMatches = new ArrayList<>();
        matchAdapter = new MatchScheduleAdapter(this, filteredMatches);
        treamListview.setAdapter(matchAdapter);
        liveTypes = new ArrayList<>();
        liveTypeAdapter = new LiveTypeAdapter(this, R.layout.item_livetype, liveTypes);
        gridType.setAdapter(liveTypeAdapter);
        // Picking a type changes selectedTypeIndex, and filterDates filters by it, so the date,
        // league and match lists are all rebuilt for the new type.
        gridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedTypeIndex = position;
                liveTypeAdapter.setSelectedPosition(position);
                filterDates();
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed by filterDates, which onFinish calls after the
     * request ends. When onSuccess does not run, matchSchedules keeps its earlier value, which is
     * null on the first load.
     */
    private void loadSchedules() {
        // 获取比赛列表
        String url = ApiUrls.AppMatchGetBstLiveMatchListUrl + "?memberId=" + MyApplication.getLoginUserInfo().getUserId();
        LogUtil.logMessage("aaa", url);
        showProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                filterDates();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                matchSchedules = JsonHelper.parseObjectQuietly(content,MatchSchedulesModel.class);
            }
        });
    }

    /**
     * 获取直播类别
     */
    private void loadLiveTypes() {
        // Fills the service telephone, the type grid and the background image from one reply. When
        // the status is anything other than 1, the server's errMsg is shown in a toast instead.
        String url = ApiUrls.ApiLiveGetLiveTypeAndPriceUrl + "?memberId=" + MyApplication.getLoginUserInfo().getUserId();
        LogUtil.logMessage("aaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                LiveGetLiveTypeModel model = JsonHelper.parseObjectQuietly(content,LiveGetLiveTypeModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        if (model.getData() != null) {
                            if (!TextUtil.isEmpty(model.getData().getTelephone())) {
                                //设置服务热线
                                tvPhone.setText(model.getData().getTelephone());
                            }
                            // 获取专家提供的直播信息
                            if (model.getData().getTypeList() != null) {
                                // Cleared and refilled in place because liveTypeAdapter holds this
                                // same list object.
                                liveTypes.clear();
                                liveTypes.addAll(model.getData().getTypeList());
                                liveTypeAdapter.setSelectedPosition(0);
                            }
                            model.getData().getPriceList();
                            // 背景图片
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.getData().getBgImg(), imge_bg, defaultDisplayOptions);
                        }
                    } else {
                        String msg = model.getErrMsg();
                        ToastUtil.makeToast(CreateLiveActivity.this, msg, 300).show();
                    }
                }
            }
        });
    }

    /**
     * 赛事日期筛选
     */
    private void filterDates() {
        // Rebuilds matchDates for the current type and puts one of them on btnDay, then runs
        // loadLeagues, which runs loadMatches. Type 1 keeps only dates of matches at or after the
        // server time matchSchedules.getTime(). Type 2 keeps only dates of matches at or before
        // it. Type 3 keeps the date of every entry.
        if (!isDialogShowing()) {
            showProgressDialog();
        }
        // 设置类别或收费信息
        final int liveType = selectedTypeIndex + 1;
        // For experts the topic row is hidden for types 1 and 2 and shown for any other type.
        if (expertFlag == 1) {//判断用户等级 只有专家才可以选择添加话题
            if (liveType == LIVE_TYPE_ONE || liveType == LIVE_TYPE_TWO) {
                liTopicLayout.setVisibility(View.INVISIBLE);
            } else {
                liTopicLayout.setVisibility(View.VISIBLE);
            }
        }
        // 初始化
        matchDates.clear();
        // Clearing the button first means that when no date qualifies, loadLeagues is called with
        // an empty string and finds no league.
        btnDay.setText("");
        // 赛事列表
        if (matchSchedules != null) {

            List<MatchSchedulesModel.ListEntity> entities = matchSchedules.getList();
            for (MatchSchedulesModel.ListEntity tmpEntity : entities) {
                // 只筛选对应的类别
                boolean typeFlag = matchesLiveType(liveType, tmpEntity.getLiveType());
                if (typeFlag) {
                    // 比赛时间转成中国格式
                    String tmpDate = AbDateUtil.getStringByFormat(tmpEntity.getMatchTime(), AbDateUtil.dateFormatCnYMD);
                    // 是否存在
                    boolean isExists = false;
                    // Duplicate check on the formatted date string, so several matches on the same
                    // day produce a single entry.
                    for (String matchDate : matchDates) {
                        // 若存在
                        if (matchDate.equals(tmpDate)) {
                            isExists = true;
                            break;
                        }
                    }
                    // 若不存在
                    if (!isExists) {
                        // 若与选择的类型一致
                        if (typeFlag) {
                            // Shown here and hidden only in the type 3 branch. For types 1 and 2
                            // the match area therefore appears as soon as any entry of that type
                            // exists, even if the time check below then drops its date.
                            llMatchTeam.setVisibility(View.VISIBLE);
                            if(liveType == LIVE_TYPE_ONE){
                                // Example: the server time is 14:00 on some day. A type 1 match at
                                // 13:00 that day is dropped, but a later 19:00 match adds the day,
                                // because the duplicate check only looks at dates already added.
                                // Type 2 would keep the 13:00 match instead.
                                if (matchSchedules.getTime().getTime() <= tmpEntity.getMatchTime().getTime()) {
                                    matchDates.add(tmpDate);
                                }
                            }else if(liveType == LIVE_TYPE_TWO){//比赛结束时间
                                if (matchSchedules.getTime().getTime() >=tmpEntity.getMatchTime().getTime()) {
                                    matchDates.add(tmpDate);
                                }
                            }else {
                                matchDates.add(tmpDate);
                                llMatchTeam.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            if(matchDates.size()>0){
                // 日期排序
                Collections.sort(matchDates, new DateStringComparator());
                // 初始化下拉框，没有今天时选最后一个日期
                String todayDate = AbDateUtil.getStringByFormat(matchSchedules.getTime(), AbDateUtil.dateFormatCnYMD);
                // Preselects today if it is in the list. Otherwise every pass sets sIndex to i,
                // and the loop ends on the last index. Example: for sorted dates d1, d2, d3 with
                // today d2 the index is 1; with today absent it is 2, the latest date.
                int sIndex = 0;
                for (int i=0; i<matchDates.size(); i++) {
                    if (matchDates.get(i).equals(todayDate)) {
                        sIndex = i;
                        break;
                    }
                    sIndex = i;
                }
                btnDay.setText(matchDates.get(sIndex));
            }
            loadLeagues(btnDay.getText().toString());

        }
        // Closes the dialog opened either by loadSchedules or by this method.
        dismissProgressDialog();
    }

    /**
     * 根据所选赛事类型筛选加载联赛列表
     */
    private void loadLeagues(String currentDate) {
        // 设置类别或收费信息
        final int liveType = selectedTypeIndex + 1;
        // 重置
        leagueNames.clear();
        // Cleared first, so a date with no leagues passes the empty text on to loadMatches.
        btnMatch.setText("");
        // 根据选择日期、类别筛选联赛
        if (matchSchedules != null) {
            List<MatchSchedulesModel.ListEntity> entities = matchSchedules.getList();
            for (MatchSchedulesModel.ListEntity tmpEntity : entities) {
                boolean typeFlag = matchesLiveType(liveType, tmpEntity.getLiveType());
                if (typeFlag) {
                    String tmpDate = AbDateUtil.getStringByFormat(tmpEntity.getMatchTime(), AbDateUtil.dateFormatCnYMD);
                    // 筛选是否已存在
                    boolean isExists = false;
                    // Duplicate check by league name. A league is added only when an entry of the
                    // right type falls on currentDate.
                    for (String name : leagueNames) {
                        if (name.equals(tmpEntity.getLeagueName())) {
                            isExists = true;
                            break;
                        }
                    }
                    // 若不存在
                    if (!isExists) {
                        if (currentDate.equals(tmpDate)) {
                            if (typeFlag) {
                                leagueNames.add(tmpEntity.getLeagueName());
                            }
                        }
                    }
                }
            }
            if (leagueNames.size() > 0) {
                // The first league in schedule order becomes the default choice.
                btnMatch.setText(leagueNames.get(0));
            }
            loadMatches(btnMatch.getText().toString());
        }
    }

    /**
     * 筛选比赛列表
     */
    private void loadMatches(String leagueName) {
        // 设置类别或收费信息
        final int liveType = selectedTypeIndex + 1;
        // Reads the date from btnDay rather than a parameter, so callers must set the button text
        // before calling this method.
        final String currentDate = btnDay.getText().toString();
        filteredMatches.clear();
        // 若有比赛信息
        if (matchSchedules != null) {
            List<MatchSchedulesModel.ListEntity> entities = matchSchedules.getList();
            // Turns the displayed date from the CN format into the plain dateFormatYMD form so
            // that a time of day can be appended to it.
            String time = AbDateUtil.getStringByFormat(AbDateUtil.getDateByFormat(currentDate,AbDateUtil.dateFormatCnYMD),AbDateUtil.dateFormatYMD);
            for (MatchSchedulesModel.ListEntity tmpEntity : entities) {
                boolean typeFlag = matchesLiveType(liveType, tmpEntity.getLiveType());
                // 若与选择联赛名称、日期、类别相符
                if (tmpEntity.getLeagueName().equals(leagueName)) {
                    if (typeFlag) {
                        String tmpDate = AbDateUtil.getStringByFormat(tmpEntity.getMatchTime(), AbDateUtil.dateFormatCnYMD);
                        // The window runs from 10:00 on the chosen day to 10:00 the next day, and
                        // both ends are included. Example: for day D, a match at D 09:30 is
                        // excluded, while matches at D 23:00 and at D+1 09:00 are listed.
                        String dateString=time+" 10:00:00";
                        Date t = AbDateUtil.getDateByFormat(dateString,AbDateUtil.dateFormatYMDHMS);
                        Date n = AbDateUtil.getDateByOffset(t,Calendar.DATE,1);
                        System.out.println("t="+t.getTime()+" m="+tmpEntity.getMatchTime().getTime()+" n="+n.getTime());
                        if ((tmpEntity.getMatchTime().getTime() >= t.getTime() && tmpEntity.getMatchTime().getTime() <= n.getTime())) {
                            filteredMatches.add(tmpEntity);
                        }
                    }
                }
            }
            // 对数据再一次筛选排序（根据时间先后排序）
            Collections.sort(filteredMatches, new MatchTimeComparator());
        } else {
            Toast.makeText(CreateLiveActivity.this, "加载对阵数据失败", Toast.LENGTH_SHORT).show();
        }
        // Clearing the selection on every rebuild forces the user to pick a match again after any
        // filter change.
        matchAdapter.setSelectedEntity(null);
        matchAdapter.notifyDataSetChanged();
    }

    //条件判断
    private boolean validateInputs() {
        // On success, validateInputs fills liveTitle, the match fields and a new
        // LiveStreamManager, which startPublish, shareTo and actionUpload then read. liveTitle
        // holds the trimmed title, while the empty checks below read the field text again.
        liveTitle = tvTitle.getText().toString().trim();
        if (expertFlag == 1) {
            // 若存在类别列表
            if (liveTypes != null && liveTypes.size() > 0) {
                int liveType = selectedTypeIndex + 1;
                // Experts with types loaded need a match for types 1 and 2 and a title for type 3.
                // The next check also asks for a title whenever no match is selected, whatever the
                // type.
                if (liveType == LIVE_TYPE_ONE || liveType == LIVE_TYPE_TWO) {
                    if (matchAdapter.getSelectedEntity() == null) {
                        Toast.makeText(CreateLiveActivity.this, "推介或者辣评类别直播必须选择联赛信息.", Toast.LENGTH_SHORT).show();
                        tvTitle.requestFocus();
                        return false;
                    }
                } else if (liveType == LIVE_TYPE_THREE) {
                    if (TextUtil.isEmpty(tvTitle.getText().toString())) {
                        Toast.makeText(CreateLiveActivity.this, "请设置直播标题.", Toast.LENGTH_SHORT).show();
                        tvTitle.requestFocus();
                        return false;
                    }
                }
            }
            if (matchAdapter.getSelectedEntity() == null) {
                if (TextUtil.isEmpty(tvTitle.getText().toString())) {
                    Toast.makeText(CreateLiveActivity.this, "如未选择对阵信息,必须设置直播标题.", Toast.LENGTH_SHORT).show();
                    tvTitle.requestFocus();
                    return false;
                }
            }
            // Rejects the form when the date button's text, passed through
            // TextUtil.getTextOrDefault, equals the placeholder text.
            if (TextUtil.getTextOrDefault(btnDay.getText().toString()).equals("日期")) {
                Toast.makeText(CreateLiveActivity.this, "赛事时间为设置完整,请设置.", Toast.LENGTH_SHORT).show();
                btnDay.requestFocus();
                return false;
            }
            // 如果设置了比赛，自动设置标题、比赛时间
            if (matchAdapter.getSelectedEntity() != null) {
                // An empty title is built from the match. Example: league L, home H and away A
                // give the title "L:H VS A".
                if (TextUtil.isEmpty(liveTitle)) {
                    liveTitle = matchAdapter.getSelectedEntity().getLeagueName() + ":" + matchAdapter.getSelectedEntity().getTeamHName() + " VS " + matchAdapter.getSelectedEntity().getTeamAName();
                }
                liveTime = AbDateUtil.getStringByFormat(matchAdapter.getSelectedEntity().getMatchTime(), AbDateUtil.dateFormatYMDHM);
                matchDate = AbDateUtil.getStringByFormat(matchAdapter.getSelectedEntity().getMatchTime(), AbDateUtil.dateFormatYMDHM);
                // 比赛id，联赛，主客队
                matchId = matchAdapter.getSelectedEntity().getMatchId();
                leagueName = matchAdapter.getSelectedEntity().getLeagueName();
                homeTeamName = matchAdapter.getSelectedEntity().getTeamHName();
                awayTeamName = matchAdapter.getSelectedEntity().getTeamAName();
            }
        } else {
            // Non-experts only need a title. The match fields keep their earlier values, which
            // start as empty strings.
            if (TextUtil.isEmpty(tvTitle.getText().toString())) {
                Toast.makeText(CreateLiveActivity.this, "直播标题未设置.", Toast.LENGTH_SHORT).show();
                tvTitle.requestFocus();
                return false;
            }
        }

        // 设置直播录制名称
        liveStreamManager = new LiveStreamManager(this);
        String streamName = "" + AppHelper.getDeviceTimeKey(this);
        if (liveStreamManager == null || TextUtils.isEmpty(streamName)) {
            Toast.makeText(CreateLiveActivity.this, "直播录制名称为创建成功.", Toast.LENGTH_SHORT).show();
            return false;
        }
        liveStreamManager.setMediaId(streamName);
        return true;
    }

    /**
     * 启动直播
     */
    public void actionStart(View view){
        // Validation must come first because it sets the fields both paths send. shareTarget
        // values 0 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA, and in that case
        // publishing waits for the share flow.
        if (!validateInputs()) {
            return;
        }
        if (shareTarget == -1) {
            startPublish();
        } else {
            switch (shareTarget) {
                case 0:
                    shareTo(SHARE_MEDIA.WEIXIN);
                    break;
                case 1:
                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 2:
                    shareTo(SHARE_MEDIA.QQ);
                    break;
                case 3:
                    shareTo(SHARE_MEDIA.QZONE);
                    break;
                case 4:
                    shareTo(SHARE_MEDIA.SINA);
                    break;
            }
        }
    }

    /**
     * 上传预录像
     */
    public void actionUpload(View view){
        // Packs the same fields startPublish sends into an UploadBean and hands them to
        // LocalVideoActivity instead of streaming, then closes this screen.
        if (!validateInputs()) {
            return;
        }
        UploadBean bean = new UploadBean();
        bean.setMediaType(mediaType);
        bean.setTitle(liveTitle);
        bean.setLiveTime(liveTime);
        if (liveTypes != null && liveTypes.size() > 0) {
            // The type id is the FID of the type at the selected grid position. It is left out
            // when no types were loaded, as for non-experts.
            bean.setTypeId(String.valueOf(liveTypes.get(selectedTypeIndex).getFID()));
        }
        bean.setPriceId("0");
        // bgImageUrl stays empty until a cover upload returns Code 1, so the background is sent
        // only after such an upload.
        if (!"".equals(bgImageUrl)) {
            bean.setBgImgUrl(bgImageUrl);
        }
        bean.setMatchId(matchId);
        bean.setLeagueName(leagueName);
        bean.setTeamHName(homeTeamName);
        bean.setTeamAName(awayTeamName);
        bean.setMatchDate(matchDate);
        Intent uploadIntent = new Intent(CreateLiveActivity.this, LocalVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(LocalVideoActivity.EXTRA_UPLOAD_DATA, bean);
        uploadIntent.putExtras(bundle);
        startActivity(uploadIntent);
        finish();
    }

    /**
     * 选择日期
     */
    public void chooseDay(View view){
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //条件选择器
        final OptionsPickerView<String> pvOptions = new OptionsPickerView<>(this);
        // The list is a snapshot of matchDates taken now, so the index the listener receives
        // refers to exactly what the picker showed.
        final ArrayList<String> items = new ArrayList<>();
        // Without schedule data there is no server date, so the first date is preselected.
        String todayDate = matchSchedules == null ? "" : AbDateUtil.getStringByFormat(matchSchedules.getTime(),AbDateUtil.dateFormatCnYMD);
        // When today is not in the list, index 0 is preselected here, which differs from
        // filterDates, where the latest date wins.
        int sIndex = 0;
        for (int i=0; i<matchDates.size(); i++) {
            items.add(matchDates.get(i));
            if (matchDates.get(i).equals(todayDate)) {
                sIndex = i;
            }
        }

        pvOptions.setCancelable(true);
        pvOptions.setCancelable(true);
        pvOptions.setPicker(items);
        //设置滚动循环
        pvOptions.setCyclic(false);
        pvOptions.setTitle("日期筛选");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A new date refreshes the leagues, and through loadLeagues the matches as well.
                String date  = items.get(options1);
                btnDay.setText(date);
                //相应的联赛信息
                loadLeagues(date);
            }
        });
        pvOptions.setSelectOptions(sIndex);
        //点击弹出选项选择器
        pvOptions.show();
    }

    /**
     * 选择联赛名称
     */
    public void chooseLeagueName(View view){
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //条件选择器
        final OptionsPickerView<String> pvOptions = new OptionsPickerView<>(this);
        // A snapshot of leagueNames, so the listener's index matches the rows the picker showed.
        final ArrayList<String> items = new ArrayList<>();
        for (int i=0; i<leagueNames.size(); i++) {
            items.add(leagueNames.get(i));
        }

        pvOptions.setCancelable(true);
        pvOptions.setCancelable(true);
        pvOptions.setPicker(items);
        //设置滚动循环
        pvOptions.setCyclic(false);
        pvOptions.setTitle("联赛筛选");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // loadMatches filters by this league and by the date already shown on btnDay.
                String _leagueName = items.get(options1);
                btnMatch.setText(_leagueName);
                //相应的比赛信息
                loadMatches(btnMatch.getText().toString());
            }
        });
        // Always opens on the first league, whatever btnMatch currently shows.
        pvOptions.setSelectOptions(0);
        //点击弹出选项选择器
        pvOptions.show();
    }

    public void close(View view) {
        finish();
    }

    // 日期字符串比较
    class DateStringComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Parses both strings with the CN format used to build matchDates and compares their
            // epoch millis, so the earlier date sorts first.
            Date date1 = AbDateUtil.getDateByFormat(o1, AbDateUtil.dateFormatCnYMD);
            Date date2 = AbDateUtil.getDateByFormat(o2, AbDateUtil.dateFormatCnYMD);
            return (date1.getTime() > date2.getTime() ? 1 : (date1.getTime() < date2.getTime() ? -1 : 0));
        }
    }

    // 比赛时间比较
    class MatchTimeComparator implements Comparator<MatchSchedulesModel.ListEntity> {

        @Override
        public int compare(MatchSchedulesModel.ListEntity lhs, MatchSchedulesModel.ListEntity rhs) {
            lhs.getMatchTime();
            Date dt1 = lhs.getMatchTime();
            Date dt2 = rhs.getMatchTime();
            // Orders matches by start time, earliest first. Equal times compare as 0, so they keep
            // their relative order under Collections.sort.
            return dt1.getTime() > dt2.getTime() ? 1 : (dt1.getTime() < dt2.getTime() ? -1 : 0);
        }
    }

    //展示信息
    @Override
    public void showMessage(String msg) {
        // FilterListener hook that shows picker messages as a toast.
        ToastUtil.makeToast(this, msg, 300).show();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Resets the shared picker, then either source sets enableCrop to true and cropBitmap to false
     * before launching. cropBitmap false is what makes onCropped decode, save and upload the
     * result.
     */
    private void showCoverPicker() {
        imagePicker.reset();
        new ActionSheetDialog(this)
                .builder()
                .addSheetItem("从相册里获取", ActionSheetDialog.ActionSheetColor.Blue, new ActionSheetDialog.ActionSheetClickListener() {
                    @Override
                    public void onClick(int which) {
                        imagePicker.enableCrop = true;
                        imagePicker.cropBitmap = false;
                        Intent intent = ImagePickerUtils.buildGalleryIntent(imagePicker);
                        startActivityForResult(intent, ImagePickerUtils.REQUEST_GALLERY);
                    }
                })
                .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Blue, new ActionSheetDialog.ActionSheetClickListener() {
                    @Override
                    public void onClick(int which) {
                        imagePicker.enableCrop = true;
                        imagePicker.cropBitmap = false;
                        Intent intent = ImagePickerUtils.buildCameraIntent(imagePicker);
                        startActivityForResult(intent, ImagePickerUtils.REQUEST_CAMERA);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker helper first, and the topic branch below then checks its
        // own request and result codes.
        ImagePickerUtils.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == TopicListActivity.REQUEST_CODE_TOPIC && resultCode == TopicListActivity.RESULT_CODE_TOPIC && data != null) {//添加话题
            String topic = data.getStringExtra("topic");
            if (!TextUtil.isEmpty(topic)) {
                // Appends the topic to whatever title is already typed and moves the cursor to the
                // end of the text.
                tvTitle.setText(tvTitle.getText().toString()+topic);
                Editable etext = tvTitle.getText();
                tvTitle.setSelection(etext.length());
            }
        }
    }

    @Override
    public ImagePicker getImagePicker() {
        // Hands the picker helpers the same instance that showCoverPicker configured.
        return imagePicker;
    }

    @Override
    public void startPickerActivity(Intent intent, int requestCode) {
        // Picker activities started through here return their results to onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCropped(Uri outputUri) {
        Log.d(LOG_TAG, "Crop Uri in path: " + outputUri.getPath());
        // Only when cropBitmap is false: the cropped image is shown, a decoded copy is saved as
        // avatar under FileUtils.ROOT_DIR, and that file is uploaded. A successful upload sets
        // bgImageUrl.
        if (!imagePicker.cropBitmap) {//不是截取bitmap
            imageCover.setImageBitmap(ImageUtils.decodeBitmap(this, outputUri));
            if(ImageUtils.decodeBitmap(this, outputUri)!=null){
                File file = FileUtils.saveBitmapFile(ImageUtils.decodeBitmap(this, outputUri),FileUtils.ROOT_DIR,"avatar");
                //上传图片
                uploadCoverImage(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onCompressed(Uri outputUri) {
        Log.d(LOG_TAG, "onCompressed path: " + outputUri.getPath());
        // Only shows the compressed image; nothing is uploaded from this path.
        imageCover.setImageBitmap(ImageUtils.decodeBitmap(this, outputUri));
    }

    /**
     * 开始推流
     */
    private void startPublish() {
        // Reached from actionStart when nothing is shared, from the share success callback, or
        // from onResume after sharing was opened. The price extra is fixed at "0", and the
        // background extra is left out until a cover upload has succeeded.
        Intent intent = new Intent();
        intent.setClass(this, BasePublishDemo.class);
        intent.putExtra(EXTRA_MEDIA_KEY, mediaType);
        intent.putExtra(EXTRA_MEDIA_TITLE, liveTitle);
        intent.putExtra(EXTRA_MEDIA_TIMES, liveTime);
        if (liveTypes != null && liveTypes.size() > 0) {
            intent.putExtra(EXTRA_TYPE_ID, String.valueOf(liveTypes.get(selectedTypeIndex).getFID()));
        }
        intent.putExtra(EXTRA_PRICE_ID, "0");
        if (!"".equals(bgImageUrl)) {
            intent.putExtra(EXTRA_BG_IMAGE_URL, bgImageUrl);
        }
        // 比赛id，联赛，主客队
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_LEAGUE, leagueName);
        intent.putExtra(EXTRA_HOME_TEAM, homeTeamName);
        intent.putExtra(EXTRA_AWAY_TEAM, awayTeamName);
        intent.putExtra(EXTRA_MATCH_DATE, matchDate);
        startActivity(intent);
        finish();
    }

    private void shareTo(SHARE_MEDIA target) {
        // Posts the live's details to create a media record whose id goes into the share link.
        // When no user is logged in, the method returns before any request is made.
        String mediaId = "";
        if (UserSession.currentUser == null) {
            return;
        }
        String url = ApiUrls.ApiLivePostMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getUserId()));
        params.put("title", liveTitle);
        // The media id set by validateInputs, which is why this method needs validation to have
        // run first.
        params.put("fileName", String.valueOf(liveStreamManager.getMediaId()));
        params.put("publishDate", liveTime);
        params.put("mediaType", String.valueOf(mediaType));
        params.put("matchId", matchId);
        params.put("league", leagueName);
        params.put("hteam", homeTeamName);
        params.put("ateam", awayTeamName);
        params.put("matchdate", matchDate);
        if (liveTypes != null && liveTypes.size() > 0) {
            // typeId and priceId both get the selected type's FID, and both are left out when no
            // types were loaded.
            mediaId = String.valueOf(liveTypes.get(selectedTypeIndex).getFID());
        }
        if (!"".equals(mediaId)) {
            params.put("typeId", mediaId);
        }
        if (!"".equals(mediaId)) {
            params.put("priceId", mediaId);
        }
        if (!"".equals(bgImageUrl)) {
            params.put("bgUrl", bgImageUrl);
        }
        params.put("channel", AppHelper.getUmengChannel(this));
        // 上传用户信息
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));
        params.put("source", "1");
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                EvvevelMediaModel evvevelMedia = JsonHelper.parseObjectQuietly(content, EvvevelMediaModel.class);
                if (evvevelMedia == null || evvevelMedia.getData() == null) {
                    Toast.makeText(CreateLiveActivity.this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before sharing opens, so that coming back to this activity without a
                    // success callback still starts publishing through onResume.
                    sharePending = true;
                    // The share link is the server's media id plus the suffix from
                    // AppHelper.buildUrlSuffix.
                    String url = "http://wap.liveapp.example/bst/liveshare.html?mid="
                            + evvevelMedia.getData().getId() + AppHelper.buildUrlSuffix(CreateLiveActivity.this);
                    String content2 = "我正在看台直播["+liveTitle+"]";
                    ShareHelper shareHelper = new ShareHelper(CreateLiveActivity.this);
                    shareHelper.share2(target,"看台",content2,"http://www.liveapp.example/Public/hbt/header1.png",url);
                    // Success marks shareCompleted and publishes at once. Error and cancel leave
                    // shareCompleted false, so onResume publishes when the user returns.
                    shareHelper.setCallback2(new ShareHelper.ShareCallback() {
                        @Override
                        public void onResult(SHARE_MEDIA media) {
                            shareCompleted = true;
                            // 跳转开始推流界面
                            startPublish();
                        }

                        @Override
                        public void onError(SHARE_MEDIA media, Throwable throwable) {
                            shareCompleted = false;
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media) {
                            shareCompleted = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Types 1 and 2 accept only entries of the same type, type 3 accepts every entry, and any
     * other selected type accepts none. Example: selected 2 with entry 1 gives false, and selected
     * 3 with entry 1 gives true.
     */
    private boolean matchesLiveType(int selectedLiveType, int targetLiveType) {
        if (LIVE_TYPE_ONE == selectedLiveType && selectedLiveType == targetLiveType) {
            return true;
        }
        if (LIVE_TYPE_TWO == selectedLiveType && selectedLiveType == targetLiveType) {
            return true;
        }
        return LIVE_TYPE_THREE == selectedLiveType;
    }

    /**
     * Posts the image file as the Filedata part with a 60000 ms timeout. When the reply's Code is
     * 1, the returned ImgUrl is stored in bgImageUrl.
     */
    public void uploadCoverImage(String path) {
        if(AbStrUtil.isEmpty(path)){
            ToastUtil.makeToast(this, "获取图片失败", Toast.LENGTH_LONG).show();
            return;
        }
        AbRequestParams params = new AbRequestParams();
        final File file = new File(path);
        String abPath = file.getAbsolutePath();
        // Keeps the dot, so a path ending in .png gives ".png".
        String ext = abPath.substring(abPath.lastIndexOf("."));
        params.put("ext", ext);
        params.put("fileTypeName", "haobotongimg");
        try {
            // miniType comes from URLConnection.getContentType for the local file URL. If opening
            // the connection throws, the parameter is left out, the error is printed, and the
            // upload goes on.
            URL url = file.toURL();
            URLConnection conn = url.openConnection();
            String contentType = conn.getContentType();
            params.put("miniType", contentType);

        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("width", "60");
        params.put("height", "60");
        params.put("fileUploadType", "1");

        String fileName = FileUtils.getFileExtension(file.getAbsolutePath());
        String type = null;
        // Sets the part's content type from the extension: png or PNG give image/png, JPEG gives
        // image/jpeg, and any other extension leaves type null.
        switch (fileName) {
            case "png":
            case "PNG":
                type = "image/png";
                break;
            case "JPEG":
                type = "image/jpeg";
                break;
        }
        params.put("Filedata", file, type);
        // 设置上传超时
        httpUtil.setTimeout(60000);
        httpUtil.post("http://wx.img.liveapp.example/imgserver/UploadImg",params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The dialog is dismissed in both onSuccess and onFailure, since onFinish only
                // calls the default handler.
                dismissProgressDialog();
                LogUtil.logMessage("aaa上传图片", content);
                try {
                    JSONObject object = new JSONObject(content);
                    int code = object.optInt("Code");
                    // Any other Code keeps the previous bgImageUrl and shows an error toast. A
                    // reply that is not JSON is only printed.
                    if (code == 1) {
                        bgImageUrl = object.optString("ImgUrl");
                    } else {
                        ToastUtil.makeToast(CreateLiveActivity.this, "数据异常", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
