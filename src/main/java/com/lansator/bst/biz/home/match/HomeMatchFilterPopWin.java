/*
 * Drives a full-screen drop-down panel for the home match list with league tags, odds companies
 * and user setting toggles. The constructor inflates the layout, binds views with ButterKnife,
 * wraps the content in a LoadStatusView and starts two independent requests: the tag filter for
 * mMatchType and the user settings. Content shows only after both succeed, because each apply
 * method checks the other's loaded flag. Tag and odds taps change local selection only, and
 * confirm posts a MatchTagFilterEvent on EventBus. Each setting toggle is saved at once through
 * the API and announced with a UserSetInfoModel event.
 */
package com.lansator.bst.biz.home.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.model.home.match.MatchSettingInfo;
import com.lansator.bst.model.home.match.MatchTagFilterEvent;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 首页赛事筛选弹窗
 */
public class HomeMatchFilterPopWin implements LoadStatusView.OnRetryListener, PopupWindow.OnDismissListener, RecyclerFlowLayout.OnItemClickListener {

    @BindView(R.id.match_filter_tv)
    TextView mMatchFilterTv;
    @BindView(R.id.odds_filter_tv)
    TextView mOddsFilterTv;
    @BindView(R.id.odds_filter_layout)
    RelativeLayout mOddsFilterLayout;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.attention_layout)
    FrameLayout mAttentionLayout;
    @BindView(R.id.league_rfl)
    RecyclerFlowLayout mLeagueRfl;
    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.odds_company_rfl)
    RecyclerFlowLayout mOddsCompanyRfl;
    @BindView(R.id.odds_tv)
    TextView mOddsTv;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.confirm_tv)
    TextView mConfirmTv;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.simplified_iv)
    ImageView mSimplifiedIv;
    @BindView(R.id.traditional_iv)
    ImageView mTraditionalIv;
    @BindView(R.id.sound_iv)
    ImageView mSoundIv;
    @BindView(R.id.vibration_iv)
    ImageView mVibrationIv;
    @BindView(R.id.no_disturb_iv)
    ImageView mNoDisturbIv;
    /**
     * Both adapters are rebuilt from scratch each time a tag response is applied.
     */
    private TagFilterAdapter mLeagueAdapter;
    private OddsFilterAdapter mOddsAdapter;
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private LoadStatusView mLoadingLayout;
    private HomeMatchApi mApi;
    /**
     * True while a tag request is in flight; showAt reads it to avoid sending a second one.
     */
    private boolean mLoadingFilter;
    /**
     * Null until the first tag response succeeds; submitFilter and onItemClick read its lists.
     */
    private MatchTagFilterInfo mFilterInfo;
    /**
     * Null means no odds company chosen; a tap on an odds company sets it and reset clears it.
     */
    private String mOddsCompanyId;
    private int mLeagueCount;
    private boolean mTagLoaded = false;
    private boolean mSettingLoaded = false;
    /**
     * Label supplied by the caller; when set, it takes priority over the odds name from the
     * server.
     */
    private String mOddsFilterText;
    /**
     * Null until setMatchType changes it, so the tag request started by the constructor goes out
     * with a null type.
     */
    private String mMatchType;
    /**
     * Incremented for each tag request; a response is applied only if its id is still the latest.
     * For example, two resets send ids 2 and 3, and if response 2 arrives after request 3 was
     * sent, 2 != 3 and it is dropped.
     */
    private int mFilterRequestId;
    private SelectionListener mSelectionListener;

    public HomeMatchFilterPopWin(Activity activity) {
        mActivity = activity;
        mApi = new HomeMatchApi(activity);
        mLoadingLayout = new LoadStatusView.Builder(mActivity).build();
        mLoadingLayout.setOnRetryListener(this);
        // Called last because initView uses mLoadingLayout and mApi, which must already exist.
        initView();
    }

    private void initView() {
        View view = View.inflate(mActivity, R.layout.view_home_match_filter_pop, null);
        ButterKnife.bind(this, view);
        // The bound content layout becomes the content that LoadStatusView switches with its
        // loading and error views.
        mLoadingLayout.setContent(mContentLayout);
        // Full screen by default; showAt reduces the height on API 24 and above.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable with outside touch enabled, so taps outside the panel and the back key dismiss
        // it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOnDismissListener(this);
        // Both requests start in parallel, and either one may answer first.
        loadFilterTags();
        loadSettings();
    }

    private void loadFilterTags() {
        mLoadingFilter = true;
        final int requestId = ++mFilterRequestId;
        mApi.loadMatchTagFilter(mMatchType, new ResponseCallback<MatchTagFilterInfo>() {
            @Override
            public void onResult(ApiResponse<MatchTagFilterInfo> response) {
                // A stale response changes nothing, not even mLoadingFilter; only the latest
                // request clears it.
                if (requestId != mFilterRequestId) return;
                mLoadingFilter = false;
                if (response.hasError()) {
                    // Either request failing shows the error view; retry reloads the tags and,
                    // if they have not loaded yet, the settings too.
                    mLoadingLayout.showError();
                } else {
                    applyTagInfo(response.getData());
                    // The flag is set after applying, so applySettings can reveal the content once
                    // both halves are in.
                    mTagLoaded = true;
                }
            }
        });
    }

    private void loadSettings() {
        // Unlike tag requests, settings responses carry no request id and are always applied.
        mApi.loadMatchSettings(new ResponseCallback<MatchSettingInfo>() {
            @Override
            public void onResult(ApiResponse<MatchSettingInfo> response) {
                if (response.hasError()) {
                    mLoadingLayout.showError();
                } else {
                    applySettings(response.getData());
                    // onRetry reads this flag to skip reloading settings that already arrived.
                    mSettingLoaded = true;
                }
            }
        });
    }

    @OnClick({R.id.match_filter_layout, R.id.odds_filter_layout, R.id.attention_layout, R.id.reset_tv, R.id.confirm_tv, R.id.space_view,
            R.id.simplified_iv, R.id.traditional_iv, R.id.sound_iv, R.id.vibration_iv, R.id.attention_iv, R.id.no_disturb_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.match_filter_layout) {
            // Both settings screens are opened with the current match type, so they edit the same
            // type as this panel.
            mActivity.startActivity(NewLeagueFilterActivity.createDateIntent(mActivity,mMatchType));
        } else if (id == R.id.odds_filter_layout) {
            mActivity.startActivity(OddsCompanySettingActivity.newIntent(mActivity,mMatchType));
        } else if (id == R.id.attention_layout) {
            // The attention screen opens only when the login check passes.
            if (AppHelper.checkLoginOrRedirect(mActivity)) {
                Intent intent = new Intent(mActivity, UserAttentionActivity.class);
                mActivity.startActivity(intent);
            }
        } else if (id == R.id.reset_tv) {
            // Reset clears the odds choice and reloads tags, and the new adapters show the
            // server's selection state; the loading view is not shown, so the old content stays
            // until the response.
            mOddsCompanyId = null;
            loadFilterTags();
        } else if (id == R.id.confirm_tv) {
            submitFilter();
        } else if (id == R.id.space_view) {
            // The space view is the area outside the content, and tapping it closes the panel
            // without applying anything.
            mPopupWindow.dismiss();
        } else if (id == R.id.simplified_iv //简体
                || id == R.id.traditional_iv //繁体
                || id == R.id.sound_iv //进球声音
                || id == R.id.vibration_iv //进球震动
                || id == R.id.attention_iv //只看关注
                || id == R.id.no_disturb_iv) { //免扰模式
            toggleSetting(view);
        }
    }

    public void setOddsFilterText(String text) {
        // Empty text is ignored, so the previous label stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mOddsFilterText = text;
        // For example, "abc" is shown as "(abc)"; applyTagInfo uses the same format.
        String format = String.format("(%s)", mOddsFilterText);
        mOddsFilterTv.setText(format);
    }

    @Override
    public void onRetry() {
        // Tags are always reloaded on retry; settings are reloaded only if they have not loaded
        // yet.
        loadFilterTags();
        if (!mSettingLoaded) {
            loadSettings();
        }
    }

    public void setMatchType(String matchType) {
        // Setting the same type again (including null to null) sends nothing; otherwise responses
        // for the old type are dropped through the request id.
        if (TextUtils.equals(matchType, mMatchType)) return;
        mMatchType = matchType;
        loadFilterTags();
        mLoadingLayout.showLoading();
    }

    /**
     * The setting key is the view's String tag from the layout. Selected views send "0" and
     * unselected ones send "1", so sound_iv while selected sends "0" and is deselected on success.
     * The selection changes only after the server accepts the change.
     */
    private void toggleSetting(View view) {
        if (mSelectionListener != null) {
            mSelectionListener.onStart();
        }
        String newValue;
        if (view.isSelected()) {
            newValue = "0";
        } else {
            newValue = "1";
        }
        if (view.getTag() == null || !(view.getTag() instanceof String)) return;
        final String tag = (String) view.getTag();
        // Tag "5" is the language pair: traditional always sends "1" and simplified "0", whatever
        // their current state, and success selects one and deselects the other.
        if (TextUtils.equals(tag, "5")) {
            if (view.getId() == R.id.traditional_iv) {
                newValue = "1";
            } else {
                newValue = "0";
            }
        }
        // Copied into a final local so the anonymous callback can read it.
        final String finalNewValue = newValue;
        mApi.updateUserSetting(tag, newValue, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                // onFinish is sent for every response, whether it is a success or an error.
                if (mSelectionListener != null) {
                    mSelectionListener.onFinish();
                }
                if (!response.hasError()) {
                    if (TextUtils.equals(tag, "5")) {
                        if (TextUtils.equals("1", finalNewValue)) {
                            mTraditionalIv.setSelected(true);
                            mSimplifiedIv.setSelected(false);
                        } else {
                            mTraditionalIv.setSelected(false);
                            mSimplifiedIv.setSelected(true);
                        }
                    } else {
                        view.setSelected(TextUtils.equals("1", finalNewValue));
                    }
                    // Other screens learn of the changed setting through this event, which is
                    // posted only after success.
                    EventBus.getDefault().post(new UserSetInfoModel());
                } else {
                    // On failure the server message is shown and the selection stays as it was.
                    ToastUtil.with(mActivity).show(response.getMessage());
                }
            }
        });
    }

    /**
     * Shows "count/total" once tags are loaded, e.g. 12 with 30 leagues gives "12/30"; before that
     * it shows just "12". A later tag response overwrites this text.
     */
    public void setLeagueCount(int leagueCount) {
        mLeagueCount = leagueCount;
        String leagueCountStr = "" + leagueCount;
        if (mFilterInfo != null) {
            leagueCountStr = String.format("%d/%s", mLeagueCount, mFilterInfo.getLeaguesCount());
        }
        mMatchFilterTv.setText(leagueCountStr);
    }

    public void setSelectionListener(SelectionListener listener) {
        mSelectionListener = listener;
    }

    private void applySettings(MatchSettingInfo info) {
        // Content is revealed only if tags are already in; otherwise applyTagInfo reveals it
        // later.
        if (mTagLoaded) {
            mLoadingLayout.showContent();
        }
        mSoundIv.setSelected(info.isGoalSound());
        mVibrationIv.setSelected(info.isGoalShock());
        mAttentionIv.setSelected(info.isOnlyAttention());
        mNoDisturbIv.setSelected(info.isNodisturb());
        // 语言 1：繁体，其他：简体
        if (TextUtils.equals(info.getLanguage(), "1")) {
            mTraditionalIv.setSelected(true);
            mSimplifiedIv.setSelected(false);
        } else {
            mTraditionalIv.setSelected(false);
            mSimplifiedIv.setSelected(true);
        }
    }

    /**
     * Selection is stored on the tag entities themselves, toggled in onItemClick, so this collects
     * the ones flagged and sends them with the odds company id.
     */
    private void submitFilter() {
        ArrayList<MatchTagFilterInfo.TagListEntity> entities = new ArrayList<>();
        for (MatchTagFilterInfo.TagListEntity entity : mFilterInfo.getTagList()) {
            if (entity.isSelected()) {
                entities.add(entity);
            }
        }
        MatchTagFilterEvent event = new MatchTagFilterEvent(entities, mOddsCompanyId);
        EventBus.getDefault().post(event);
        // The event is posted before dismissing, and any listener on EventBus receives the chosen
        // filter.
        mPopupWindow.dismiss();
    }

    /**
     * Replaces the filter info and rebuilds both adapters, dropping any adapter selection made
     * before this response.
     */
    private void applyTagInfo(MatchTagFilterInfo filterInfo) {
        if (mSettingLoaded) {
            mLoadingLayout.showContent();
        }
        mFilterInfo = filterInfo;
        // 联赛数量
        String leaguesCount = filterInfo.getLeaguesCount();
        // Shows the total on both sides, e.g. "30/30", replacing any count set earlier by
        // setLeagueCount.
        mMatchFilterTv.setText(String.format("%s/%s", leaguesCount, leaguesCount));

        // 赔率选择
        MatchTagFilterInfo.SelectOddsEntity selectOdds = filterInfo.getSelectOdds();
        // Label order: caller text first, then the server's selected odds name, otherwise empty.
        if (!TextUtils.isEmpty(mOddsFilterText)) {
            mOddsFilterTv.setText(String.format("(%s)", mOddsFilterText));
        } else if (selectOdds != null) {
            mOddsFilterTv.setText(String.format("(%s)", selectOdds.getName()));
        } else {
            mOddsFilterTv.setText("");
        }

        // 我的关注
        Spanned fromHtml = SpanUtil.buildColorSpan(
                String.format("我的关注 ([%s])",
                        filterInfo.getMyAttention()),
                new int[]{ContextCompat.getColor(mActivity, R.color.main_color)});

        mAttentionTv.setText(fromHtml);

        mLeagueAdapter = new TagFilterAdapter(mActivity, filterInfo.getTagList());
        mOddsAdapter = new OddsFilterAdapter(mActivity, filterInfo.getOddsList());
        mLeagueRfl.setAdapter(mLeagueAdapter);
        mOddsCompanyRfl.setAdapter(mOddsAdapter);
        // This class handles clicks for both flow layouts and tells them apart by parent id in
        // onItemClick.
        mLeagueRfl.setOnItemClickListener(this);
        mOddsCompanyRfl.setOnItemClickListener(this);
    }

    public void showAt(View v) {
        // The 5dp offset both lifts the panel to overlap the anchor and is added to the height.
        int offset = AbViewUtil.dip2px(mActivity, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            v.getGlobalVisibleRect(visibleFrame);
            // Height runs from the anchor's visible bottom to the screen bottom plus the offset,
            // e.g. 1920 - 300 + 15 = 1635px at density 3.
            int height = v.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + offset;
            mPopupWindow.setHeight(height);
        }
        mPopupWindow.showAsDropDown(v, 0, -offset);
        // Requests tags again when none have loaded and none are in flight, for example after an
        // earlier failure.
        if (mFilterInfo == null && !mLoadingFilter) {
            loadFilterTags();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemClick(RecyclerFlowLayout parent, ListAdapter adapter, int position) {
        // Odds companies are single choice by id; setting the adapter again redraws the items with
        // the new selection.
        if (parent.getId() == R.id.odds_company_rfl) {
            List<MatchTagFilterInfo.OddsListEntity> list = mFilterInfo.getOddsList();
            // The size check ignores positions beyond the current list.
            if (list.size() > position) {
                MatchTagFilterInfo.OddsListEntity oddsListEntity = list.get(position);
                mOddsCompanyId = oddsListEntity.getId();
                mOddsAdapter.setSelectedId(oddsListEntity.getId());
                mOddsCompanyRfl.setAdapter(mOddsAdapter);
            }
        } else if (parent.getId() == R.id.league_rfl) {
            List<MatchTagFilterInfo.TagListEntity> list = mFilterInfo.getTagList();
            if (list.size() > position) {
                MatchTagFilterInfo.TagListEntity entity = list.get(position);
                // League tags are multi choice, and each tap flips the entity's own flag.
                entity.setSelected(!entity.isSelected());
                mLeagueRfl.setAdapter(mLeagueAdapter);
            }
        }
    }

    public void cancelRequests() {
        // Disposes every pending request held by mApi.
        mApi.disposeAll();
    }

    /**
     * Supplies tag views for RecyclerFlowLayout through createView and getView, reusing
     * convertView when one is given.
     */
    static class TagFilterAdapter extends ArrayAdapter<MatchTagFilterInfo.TagListEntity> implements RecyclerFlowLayout.ItemAdapter {

        TagFilterAdapter(@NonNull Context context, List<MatchTagFilterInfo.TagListEntity> list) {
            super(context, 0, list);
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_home_match_filter_tag, parent, false);
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
            View view;
            if (convertView != null) {
                view = convertView;
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_match_filter_tag, parent, false);
            }
            TextView tagTv = (TextView) ViewFinder.find(view, R.id.tag_tv);
            MatchTagFilterInfo.TagListEntity entity = getItem(position);
            if (entity != null) {
                tagTv.setText(entity.getName());
                // The highlight comes from the entity's selected flag, which onItemClick toggles.
                tagTv.setSelected(entity.isSelected());
            }
            return view;
        }
    }

    /**
     * Highlights only the item whose id equals the id set through setSelectedId.
     */
    static class OddsFilterAdapter extends ArrayAdapter<MatchTagFilterInfo.OddsListEntity> implements RecyclerFlowLayout.ItemAdapter {
        private String mSelectedId = "";

        OddsFilterAdapter(@NonNull Context context, List<MatchTagFilterInfo.OddsListEntity> list) {
            super(context, 0, list);
        }

        public void setSelectedId(String id) {
            mSelectedId = id;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
            View view;
            if (convertView != null) {
                view = convertView;
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_match_filter_tag, parent, false);
            }
            TextView tagTv = (TextView) ViewFinder.find(view, R.id.tag_tv);
            MatchTagFilterInfo.OddsListEntity entity = getItem(position);
            if (entity != null) {
                tagTv.setText(entity.getName());
                // TextUtils.equals also treats two nulls as equal.
                tagTv.setSelected(TextUtils.equals(mSelectedId, entity.getId()));
            }
            return view;
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_home_match_filter_tag, parent, false);
        }
    }

    /**
     * onStart is called before a setting request and onFinish when its response arrives.
     */
    interface SelectionListener {
        void onStart();

        void onFinish();
    }
}
