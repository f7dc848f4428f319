/*
 * Shows an expert's page as a pull-to-refresh list: a profile header, a live-video section, and an
 * album/review section. Every load goes through loadLiveDetail, whose response fillItems turns
 * into the shared items list of typed rows; page 1 rebuilds that list and later pages append to
 * it. The adapter reports taps back through onResult, which binds the header, plays a live video,
 * switches mediaType or asks to delete a media entry. Following, deleting and editing the
 * description each post to the server. On success each one resets pageIndex and reloads page 1, so
 * the header and rows show the change.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.ExpertinfotwoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveDetailModel;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 专家主页
 */
@Deprecated
public class ExpertLiveinfoActivity extends AbstractActivity implements View.OnClickListener, ResultCallback<ArrayMap> {
    private static final String TAG = "ExpertinfoActivity";
    @BindView(R.id.m_re_view)
    RecyclerView mReView;
    @BindView(R.id.rl_attention)
    RelativeLayout rlAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.imag_top)
    ImageView imag_top;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.MyPtr)
    SpringView MyPtr;

    private Context context;
    /**
     * Page of the next request. It is reset to 1 on refresh and after every change, and
     * incremented on load-more. Inside loadLiveDetail the parameter of the same name hides this
     * field.
     */
    int pageIndex = 1;//页面加载的页数
    /**
     * Taken from the intent; it is sent to the detail request only when expertType is 0.
     */
    private String expertId = "";
    public static final String EXTRA_EXPERT_ID = "expertId";
    public static final String EXTRA_TITLE = "titie";
    /**
     * Intent keys. Both int extras default to 0 when absent, and an expertType of 0 shows the
     * follow button and hides the description edit icon.
     */
    public static final String EXTRA_EXPERT_TYPE = "expertType";
    public static final String EXTRA_AUTHOR_TYPE = "authorType";
    private String title = "活在梦里";
    /**
     * Rows in display order, handed to the adapter at construction. Each row's type picks its
     * layout: 4 is the header, 3 the album section title and 5 the empty-album placeholder, while
     * server rows keep their own type.
     */
    private List<ExpertLiveDetailItem> items = new ArrayList<>();//主页所有直播和相册项目
    private ExpertinfotwoAdapter adapter;

    /**
     * 专家类型
     */
    private int expertType;
    private int authorType;

    /**
     * Last expert profile received; bindExpertInfo reads it whenever the adapter hands back a
     * header holder.
     */
    ExpertLiveInfoData expert;//专家头像等相关基本资料

    List<ExpertLiveDetailItem> liveItems;//直播
    List<ExpertLiveDetailItem> reviewItems;//相册
    /**
     * Mirrors expert.isAttention() from the last header bind and decides whether a tap on
     * rl_attention follows or unfollows.
     */
    private boolean attentionOn = false;
    /**
     * Set after a successful follow change so that the back key returns RESULT_CODE_REFRESH.
     */
    private boolean changed = false;
    /**
     * Media filter sent with every load; only onResult changes it.
     */
    private int mediaType = 1;//1-直播 2-视频观赛 3-相册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertinfo);
        // Extras are read before initTitleBar because it uses expertType both for the attention
        // button visibility and for the adapter.
        expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        expertType = getIntent().getIntExtra(EXTRA_EXPERT_TYPE, 0);
        authorType = getIntent().getIntExtra(EXTRA_AUTHOR_TYPE, 0);
        // Views must be bound before applyStatusBarPadding and initTitleBar touch them.
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        applyStatusBarPadding(view);
        initTitleBar();
        // First load: page 1 of mediaType 1, with the progress dialog shown.
        loadLiveDetail(true, mediaType, pageIndex);
    }


    private void initTitleBar() {
        setTitleBarVisible(false);
        MyPtr.setType(SpringView.SpringType.FOLLOW);
        MyPtr.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.logMessage("aaa", "刷新中。。。。");
                // Refresh restarts at page 1 so that fillItems clears and rebuilds the list.
                pageIndex = 1;
                loadLiveDetail(true, mediaType, pageIndex);

            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page; fillItems appends only its album/review rows.
                pageIndex++;
                loadLiveDetail(true, mediaType, pageIndex);
            }
        });
        MyPtr.setHeader(new SpringViewHeader(this));
        MyPtr.setFooter(new SpringViewFooter(this));

        if (expertType == 0) {
            rlAttention.setVisibility(View.VISIBLE);
        } else {
            rlAttention.setVisibility(View.GONE);
        }
        this.context = this;
        // context must be set before the adapter is built. The activity is the adapter's
        // ResultCallback, so row taps land in onResult.
        adapter = new ExpertinfotwoAdapter(context, items, expertType, this);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mReView.setLayoutManager(manager);
        mReView.setAdapter(adapter);
        mReView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically with direction 1 is false once the list cannot scroll
                // further down, so the back-to-top button appears only at the bottom.
                if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                    imag_top.setVisibility(View.VISIBLE);
                } else {
                    imag_top.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 加载直播信息
     */
    private void loadLiveDetail(final boolean isShow, int mType, final int pageIndex) {
        // pageSize is fixed at 4. When expertType is not 0 the request sends expertId=0 instead of
        // the stored id; memberId comes from the session either way.
        String url = "";
        if (expertType == 0) {

            url = ApiUrls.ApiLiveV53GetExpertDetailUrl + "?expertId=" + expertId + "&memberId=" + UserSession.getMemberId() + "&mediaType=" + mType + "&pageIndex=" + pageIndex + "&pageSize=4";
        } else {
            url = ApiUrls.ApiLiveV53GetExpertDetailUrl + "?expertId=" + 0 + "&memberId=" + UserSession.getMemberId() + "&mediaType=" + mType + "&pageIndex=" + pageIndex + "&pageSize=4";
        }
        LogUtil.logMessage("aaa", "直播详情:" + url);
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                // Runs after success or failure. It ends the spring header/footer animation and
                // closes any progress dialog, even when isShow was false.
                MyPtr.finishRefreshAndLoad();
                dismissProgressDialog();
            }


            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertLiveDetailModel model = JsonHelper.parseObjectQuietly(content, ExpertLiveDetailModel.class);
                // A response with a status other than 1, or with no data, leaves items unchanged.
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    expert = model.getData().getExpert();
                    // The header profile is refreshed on every page, not only on page 1.
                    adapter.setLiveInfoData(expert);
                    ExpertLiveDetailModel.DataEntity.LiveListEntity liveListEntity = model.getData().getLiveList();
                    liveItems=liveListEntity.getList();
                    ExpertLiveDetailModel.DataEntity.ReviewListEntity reviewListEntity = model.getData().getReviewList();
                    reviewItems=reviewListEntity.getList();
                    // pageIndex here is the value captured for this request, so a later change to
                    // the field does not alter which branch fillItems takes.
                    fillItems(liveItems, reviewItems, pageIndex);
                }

            }

            @Override
            public void onStart() {
                if (isShow)
                    showProgressDialog();
            }
        });
    }


    @OnClick({R.id.rl_attention, R.id.imag_top})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_attention) {//关注
            // attentionOn true means already following, so type 0 unfollows; otherwise type 1
            // follows.
            if (attentionOn) {
                followExpert(0);
            } else {
                followExpert(1);
            }
        } else if (id == R.id.imag_top && imag_top.getVisibility() == View.VISIBLE) {
            mReView.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only after a successful follow change does back set RESULT_CODE_REFRESH, so the caller
        // can refresh. Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (changed) {
                setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关注或取消关注专家
     *
     * @param type 1关注，0取消关注
     */
    private void followExpert(final int type) {
        String url = ApiUrls.ApiLiveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + UserSession.getMemberId() + "&type=" + type;
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                // A reply that cannot be parsed gives a generic failure toast. A status other than
                // 1 shows the server's message and leaves changed and attentionOn as they were.
                if (baseModel != null) {
                    if (baseModel.getStatus() == 1) {
                        changed = true;
                        String msg = "";
                        if (type == 1) {
                            msg = "关注成功";
                        } else {
                            msg = "取消关注";
                        }
                        ToastUtil.makeToast(ExpertLiveinfoActivity.this, msg, Toast.LENGTH_LONG);
                        // Reloads page 1 so the header shows the new follow state. pageIndex
                        // is reset to match.
                        pageIndex = 1;
                        loadLiveDetail(true, mediaType, 1);
                    } else {
                        ToastUtil.makeToast(ExpertLiveinfoActivity.this, baseModel.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.makeToast(ExpertLiveinfoActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG);
                }

            }
        });
    }

    /**
     * Builds the rows from one response. For example, page 1 with 2 live rows and no album rows
     * gives [header 4, live, live, title 3, placeholder 5], five rows. Page 2 with 3 album rows
     * appends them; with none, a toast shows and load-more stays off until onResult turns it back
     * on.
     */
    private void fillItems(List<ExpertLiveDetailItem> liveItems, List<ExpertLiveDetailItem> reviewItems, int index) {
        if (index == 1) {//加载第1页时，要把之前所有数据清空
            items.clear();
            ExpertLiveDetailItem item = new ExpertLiveDetailItem();
            item.setType(4);//头部数据
            items.add(item);
            if (liveItems.size() > 0) {
                items.addAll(liveItems);
            }
            if (reviewItems.size() > 0) {
                ExpertLiveDetailItem reviewItem = new ExpertLiveDetailItem();
                // The album section title is added whether or not albums exist.
                reviewItem.setType(3);
                items.add(reviewItem);
                items.addAll(reviewItems);
            } else {
                ExpertLiveDetailItem reviewItem = new ExpertLiveDetailItem();
                reviewItem.setType(3);
                items.add(reviewItem);
                ExpertLiveDetailItem itemp = new ExpertLiveDetailItem();
                itemp.setType(5);
                items.add(itemp);

            }

        } else {
            if (reviewItems.size() == 0) {

                LogUtil.logMessage("aaaa", "没有数据了");
                ToastUtil.makeToast(this, "到底了！", Toast.LENGTH_SHORT).show();
                MyPtr.setLoadmore(false);
            }
            items.addAll(reviewItems);
        }
        // A full notify is used because either path may change any position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(ArrayMap obj) {
        // The adapter packs its event into this map. Any key may be absent, so each value is
        // checked before use.
        LiveVideBack liveVideBack = (LiveVideBack) obj.get("LiveVideBack");
        ViewHolder holder = (ViewHolder) obj.get("viewholder");
        Integer types = (Integer) obj.get("type");
        Integer mediaId = (Integer) obj.get("mediaId");

        // Type 2 plays the tapped live item. Type 3 reloads page 1 with media type 1 without
        // changing mediaType or pageIndex.
        if (liveVideBack != null) {
            int type = liveVideBack.getType();
            switch (type) {
                case 2://播放直播视频
                    AppHelper.playExpertLive(this, liveVideBack.getDetailItem());
                    break;
                case 3://相册
                    loadLiveDetail(true, 1, 1);

                    break;
            }
        }


        // A holder means the header row was bound, so the latest expert profile is applied to it.
        if (holder != null) {
            LogUtil.logMessage("aaa", "viewHolder回调完成");
            bindExpertInfo(expert, holder);
        } else {
            LogUtil.logMessage("aaa", "viewHolder是空的");
            LogUtil.logMessage("aaa", "types>>>" + types);

            if (types != null) {
                // Types 1 to 3 switch the media filter. Load-more is re-enabled, since fillItems
                // may have turned it off, and page 1 of the new type replaces the list.
                if (types.intValue() == 1) {//按电视直播
                    MyPtr.setLoadmore(true);
                    pageIndex = 1;
                    mediaType = types;
                    loadLiveDetail(true, mediaType, 1);
                } else if (types.intValue() == 2)//电视观赛
                {
                    MyPtr.setLoadmore(true);
                    pageIndex = 1;
                    mediaType = types;
                    loadLiveDetail(true, mediaType, 1);
                } else if (types.intValue() == 3)//按电视相册
                {
                    MyPtr.setLoadmore(true);
                    pageIndex = 1;
                    mediaType = types;
                    loadLiveDetail(true, mediaType, 1);
                } else if (types.intValue() == 4)//按删除
                {
                    // Type 4 asks for confirmation first. The wording uses the current mediaType
                    // (3 means album, anything else video), and only the positive button calls
                    // deleteMedia.
                    new AlertDialogBuilder(this).create().setTitle("删除提示").setMessage("确定删除选择的" + (mediaType == 3 ? "相册" : "视频") + "?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMedia(mediaId, 1);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }
        }
    }

    /**
     * 删除个人视频或者相册
     *
     * @param mediaId
     * @param type
     */
    private void deleteMedia(int mediaId, int type) {
        String url = ApiUrls.ApiLiveV53DeleteOrRestoreMediaUrl;
        // Posts the delete with the session's memberId and crypto certificate.
        AbRequestParams params = new AbRequestParams();
        LogUtil.logMessage("aaa", " memberId>>>" + UserSession.getMemberId() + ">>>mediaId>>>>" + mediaId + ">>>type>>>" + type);
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", MyApplication.getLoginUserInfo().getCryptoCer());
        params.put("mediaId", String.valueOf(mediaId));
        params.put("type", String.valueOf(type));
        LogUtil.logMessage("aaa", "url>>" + url);
        // onStart and onFinish only log; no progress dialog is shown for a delete.
        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                LogUtil.logMessage("aaa", "开始关闭》》》");
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.logMessage("aaa", "开始请求》》》");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                JSONObject object = null;
                try {
                    object = new JSONObject(content);
                    // The reply is read through the raw keys Status, Msg and errMsg. On status 1
                    // the list reloads page 1 of the current mediaType; a malformed reply is only
                    // printed.
                    if (object.optInt("Status") == 1) {//刷新视频
                        pageIndex = 1;
                        loadLiveDetail(true, mediaType, 1);
                        ToastUtil.makeToast(context, object.optString("Msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.makeToast(context, object.optString("errMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.logMessage("aaa", "删除个人视频" + content);
            }
        });

    }

    /**
     * 绑定专家信息
     *
     * @param expert
     * @param holder
     */
    private void bindExpertInfo(final ExpertLiveInfoData expert, ViewHolder holder) {
        // With no profile yet, the header is left as the adapter drew it.
        if (expert == null) {
            LogUtil.logMessage("aaa", "expert==null");
        } else {
            LogUtil.logMessage("aaa", "expert==Nonull" + expert.getLiveCount() + "<<<type" + expertType);
            // The edit icon appears only when expertType is not 0. Its dialog requires non-blank
            // text, otherwise marking the field with an error and keeping focus. It passes itself
            // to updateDesc, which dismisses it when the request ends.
            if (expertType == 0) {
                holder.setVisible(R.id.iv_edit_desc, false);
            } else {
                holder.setVisible(R.id.iv_edit_desc, true).setOnClickListener(R.id.iv_edit_desc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final EditText edittext = new EditText(ExpertLiveinfoActivity.this);
                        edittext.setHint("请输入签名信息");
                        final AlertDialogBuilder dialog = new AlertDialogBuilder(ExpertLiveinfoActivity.this).create();
                        dialog.setTitle("修改签名信息").setTitleVisible(true).
                                setCancelable(false).setView(edittext).
                                setNegativeButton("取消", null).setPositiveButtonAutoDismiss("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AbStrUtil.isEmpty(edittext.getText().toString().trim())) {
                                    edittext.setError(Html.fromHtml("<font color='#FF0000'>请输入签名信息</font>"));
                                    edittext.requestFocus();
                                    return;
                                }
                                updateDesc(edittext.getText().toString().trim(), dialog);

                            }
                        }, false).show();
                    }
                });
            }
            // The name row shows the description, and tapping it opens the full text in a dialog;
            // tapping title_layout closes the activity. Counts become strings by concatenation
            // with "".
            holder.setImageUrl(R.id.iv_headview, expert.getHeadImg(), R.drawable.login_head).setText(R.id.tv_expert_name, expert.getDesc()).setOnClickListener(R.id.tv_expert_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialogBuilder(ExpertLiveinfoActivity.this).create().setMessage(expert.getDesc()).setCanceledOnTouchOutside(true).show();
                }
            }).setText(R.id.tv_live_count, expert.getLiveCount() + "").setText(R.id.tv_attention_count, expert.getAttentionCount() + "").setText(R.id.tv_fans_count, expert.getFansCount() + "").setOnClickListener(R.id.title_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // tvAttention lives in the activity layout, not in the row, so it is updated here from
            // the profile.
            if (expert.isAttention()) {
                tvAttention.setText("取消关注");
            } else {
                tvAttention.setText("关注");
            }
            if (expertType == 0 && authorType == 1)//是否是聊球达人，再判断是否开通直播权限
            {
                holder.setVisible(R.id.imge_vip, true).setImageResource(R.id.imge_vip, expert.isBuyMonth() ? R.drawable.icon_vip_open : R.drawable.icon_vip);
            } else {
                holder.setVisible(R.id.imge_vip, false);
            }

            holder.setVisible(R.id.imge_vip, false);
            if (!expert.isBuyMonth()) {
                holder.setOnClickListener(R.id.imge_vip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context));
                        presenter.showMonthlyDialog(expert.getMonthPrice(), String.valueOf(expert.getExpertId()));

                    }
                });
            }
            // attentionOn is taken from each bind, so onClick's follow/unfollow choice follows the
            // latest server state.
            attentionOn = expert.isAttention();
            //显示背景大小
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_pic).getLayoutParams();
            // The background spans the screen width with half that height; for example, 1080 wide
            // gives 540 high.
            layoutParams.width = MyApplication.screenWidth;
            layoutParams.height = layoutParams.width / 2;
            holder.getView(R.id.iv_pic).setLayoutParams(layoutParams);

            // Without a background URL, no image is loaded into iv_pic.
            if (!AbStrUtil.isEmpty(expert.getBgImg()))
                holder.setImageUrl(R.id.iv_pic, expert.getBgImg());
        }
    }

    /**
     * 更新介绍
     *
     * @param desc
     */
    private void updateDesc(String desc, final AlertDialogBuilder dialog) {
        String url = ApiUrls.ApiLiveUpdateDescUrl;
        AbRequestParams params = new AbRequestParams();
        // Posts memberid and desc. The progress dialog opens in onStart and closes in onFinish
        // together with the edit dialog, whether the request succeeds or fails.
        params.put("memberid", UserSession.getMemberId() + "");
        params.put("desc", desc);
        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model != null && model.getStatus() == 1) {
                    ToastUtil.makeToast(ExpertLiveinfoActivity.this, "修改信息成功", Toast.LENGTH_LONG);
                    pageIndex = 1;
                    // Reloads page 1 without the progress dialog so the new description shows.
                    loadLiveDetail(false, mediaType, 1);
                } else {
                    ToastUtil.makeToast(ExpertLiveinfoActivity.this, "修改信息失败", Toast.LENGTH_LONG);
                }
            }

        });
    }
}
