/*
 * Drives the red-packet panel of a live chat room. For VIP users, bindRoom shows the panel and
 * fetches the room's packet state, then either pops a grab prompt or shows the people and money
 * totals. A packet can also arrive through onRedPacketReceived. Each popped packet id is saved per
 * room in preferences so later fetches and socket messages skip it. Accepting the prompt sends a
 * grab request, and grabMode picks which result dialog follows. Views are bound in the
 * constructor, so all panel methods run only after construction, and cancelRequests drops pending
 * HTTP calls.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.DKRedResultDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedPacketRuleDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedResultDialog;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.DkRedGrabFragment;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkRedPacketInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理红包界面
 */

public class DkRedPacketManager {

    /**
     * Values for grabMode; only MODE_LIST changes behaviour, and any other value takes the
     * single-result dialog path after a grab.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_LIST = 2;

    @Deprecated
    public static final String GRAB_URL = "http://203.0.113.10:9004/api/redpacket/grabRedPacket/";
    @Deprecated
    public static final String INFO_URL = "http://203.0.113.10:9004/api/redpacketlog/getRedInfo/";

    @BindView(R.id.dk_live_red_packet_grab_tv)
    TextView mGrabTv;
    @BindView(R.id.dk_live_red_packet_people_tv)
    TextView mPeopleTv;
    @BindView(R.id.dk_live_red_packet_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.dk_live_red_packet_count_layout)
    LinearLayout mCountLayout;
    @BindView(R.id.dk_live_red_packet_label_iv)
    ImageView mLabelIv;

    @Deprecated
    private String defaultText = "";
    private View rootView;
    /**
     * Sent as a path segment of the grab URL; stays 0 until setGrabIndex is called.
     */
    private int grabIndex;
    /**
     * Empty until bindRoom runs; keys both request URLs and the per-room record of popped packet
     * ids.
     */
    private String roomId = "";
    private int grabMode = MODE_LIST;
    /**
     * Packet currently offered, replaced by requestRedInfo or onRedPacketReceived; its id also
     * stops the same socket packet from being offered twice.
     */
    private RedPacketData redPacket;
    private AbHttpUtil httpUtil;
    private FragmentActivity activity;
    private LoadingDialog2 loadingDialog;
    /**
     * Last server answer from requestRedInfo; showCountState reads it, so that method must not run
     * before a successful fetch.
     */
    private DkRedPacketInfo.DataEntity redInfo;

    @OnClick(R.id.dk_live_red_packet_label_iv)
    public void onClick(View v) {
        if (v.getId() == R.id.dk_live_red_packet_label_iv) {
            RedPacketRuleDialog.show(activity, activity.getSupportFragmentManager());
        }
    }

    public DkRedPacketManager(FragmentActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        initHelpers();
    }

    private void initHelpers() {
        httpUtil = new AbHttpUtil(activity);
        loadingDialog = new LoadingDialog2(activity);
    }

    private void requestRedInfo() {
        // Path is base + userId + "/" + roomId, e.g. user 42 in room 7 gives base + "42/7".
        String url = ApiUrls.DataRedpacketLogGetRedInfoUrl + UserSession.getUserId() + "/" + roomId;

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkRedPacketInfo dkRedPacketInfo = JsonHelper.parseObjectQuietly(content, DkRedPacketInfo.class);

                // An unparseable body or missing data leaves the panel exactly as it was.
                if (dkRedPacketInfo == null || dkRedPacketInfo.getData() == null) return;

                redInfo = dkRedPacketInfo.getData();
                boolean isHave = PreferenceHelper.hasSaveRedInfo(activity, roomId, redInfo.getRedId());

                // Only a packet that exists and was not already popped in this room gets the
                // prompt; every other answer shows the totals.
                if (redInfo.isHasRed() && !isHave) {
                    redPacket = new RedPacketData(redInfo.getRedId(), redInfo.getRedDesc1(), redInfo.getRedDesc2());
                    showGrabFragment();
                } else {
                    showCountState();
                }
            }
        });
    }

    private void showCountState() {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mPeopleTv.setText(String.valueOf(redInfo.getNumber()));
        mMoneyTv.setText(String.valueOf(redInfo.getTotal()));
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    private void showGrabFragment() {
        // Order of guards: without a valid login or a packet nothing happens; an empty id shows
        // the normal state with no prompt; a finishing activity also stops here, before the id is
        // saved.
        if (!AppHelper.isLoginValid()) return;
        if (redPacket == null) return;

        if (TextUtils.isEmpty(redPacket.redId)) {
            showNormalState();
            return;
        }

        if (activity == null || activity.isFinishing()) return;

        // 记录已弹出的红包，避免重复弹出
        PreferenceHelper.addSaveRedInfo(activity, roomId, redPacket.redId);
        // onGrab switches the panel to its grabbing look, but grabRedPacket at once calls
        // showNormalState, so that look lasts only until the request is built.
        DkRedGrabFragment.show(activity, redPacket.redDesc1,
                redPacket.redDesc2, new DkRedGrabFragment.GrabListener() {
                    @Override
                    public void onGrab() {
                        mGrabTv.setVisibility(View.VISIBLE);
                        mCountLayout.setVisibility(View.GONE);
                        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_grab);
                        grabRedPacket();
                    }
                });
    }

    /**
     * Unlike showCountState this leaves the people and money texts as they were.
     */
    private void showNormalState() {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    public void setGrabMode(int grabMode) {
        this.grabMode = grabMode;
    }

    /**
     * Same display as showCountState but fed from a socket message; redInfo is not touched.
     */
    public void showCountFromData(ExtData extData) {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mPeopleTv.setText(String.valueOf(extData.getNumber()));
        mMoneyTv.setText(String.valueOf(extData.getTotal()));
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    public void setGrabIndex(int index) {
        grabIndex = index;
    }

    /**
     * The room id is stored even for non-VIP users, whose panel is hidden and who get no fetch.
     */
    public void bindRoom(String roomId, boolean isVip) {
        this.roomId = roomId;
        if (isVip) {
            rootView.setVisibility(View.VISIBLE);
            requestRedInfo();
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    private void grabRedPacket() {
        if (redPacket == null) return;

        String url = ApiUrls.DataRedpacketGrabRedPacketUrl;

        showNormalState();

        User loginUserInfo = MyApplication.getLoginUserInfo();

        String nickname;
        try {
            // The nickname becomes a URL path segment, so it is encoded; UTF-8 is always
            // supported, making the empty fallback practically unreachable.
            nickname = URLEncoder.encode(loginUserInfo.getNickName(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            nickname = "";
        }

        // Built as base + roomId/userId/redId/grabIndex/nickname with no slash added after the
        // base, e.g. room 7, user 42, id r1, index 0, nick Ann gives base + "7/42/r1/0/Ann".
        StringBuffer buffer = new StringBuffer(url);
        buffer.append(roomId).append("/")
                .append(UserSession.getUserId()).append("/")
                .append(redPacket.redId).append("/")
                .append(grabIndex).append("/")
                .append(nickname);
        String grabTargetUrl = buffer.toString();
        LogUtil.logMessage("aaa", "抢红包啊url：" + grabTargetUrl);
        httpUtil.get(grabTargetUrl, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "抢红包结果：" + content);
                DkGrabRedResult result = JsonHelper.parseObjectQuietly(content, DkGrabRedResult.class);

                if (result == null) return;

                boolean status = false;
                String money = "";
                // Code 0 means the grab succeeded; the money amount is read only in that case.
                if (result.getCode() == 0) {
                    status = true;
                    money = result.getData().getMoney();
                }

                // In list mode a failed grab shows other users' records instead of the plain
                // result dialog.
                if (grabMode == MODE_LIST && !status) {
                    ArrayList<DkGrabRedResult.RecordEntity> totalList = result.getData().getRecord();
                    ArrayList<DkGrabRedResult.RecordEntity> list = new ArrayList<>();

                    // Copies at most three records: 2 records are copied whole, 5 give the first
                    // 3; an empty list yields an empty dialog.
                    if (totalList.size() == 0 || totalList.size() <= 3) {
                        list.addAll(totalList);
                    } else {
                        List<DkGrabRedResult.RecordEntity> subList = totalList.subList(0, 3);
                        list.addAll(subList);
                    }

                    DKRedResultDialog.show(activity, list);
                    return;
                }
                // Reached on success in any mode, or on failure outside list mode; money stays
                // empty on failure.
                RedResultDialog.show(status, money, activity.getSupportFragmentManager());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A network failure only shows a toast; the packet id is already saved, so the
                // packet is not offered again.
                ToastUtil.getInstance(activity).showToast("网络异常，请检查网络");
            }
        });
    }

    /**
     * The panel is made visible here even if bindRoom had hidden it.
     */
    public void onRedPacketReceived(ExtData extData) {
        rootView.setVisibility(View.VISIBLE);
        LogUtil.logMessage("aaa", "red id :" + extData.getRedid());
        boolean isSaved = PreferenceHelper.hasSaveRedInfo(activity, roomId, extData.getRedid());

        // Skips a packet that is the one already held or whose id was already popped in this room.
        if (redPacket != null && TextUtils.equals(redPacket.redId, extData.getRedid())) return;
        if (isSaved) return;

        redPacket = new RedPacketData(extData.getRedid(), extData.getRedDesc1(), extData.getRedDesc2());
        showGrabFragment();
    }

    /**
     * Drops every pending request of this manager's HTTP helper, including a grab in progress.
     */
    public void cancelRequests() {
        httpUtil.cancelAll();
    }

    /**
     * Plain holder for one offered packet; fields default to empty strings but take whatever the
     * constructor receives.
     */
    private static class RedPacketData {
        String redId = "";
        String redDesc1 = "";
        String redDesc2 = "";

        public RedPacketData(String redId, String redDesc1, String redDesc2) {
            this.redId = redId;
            this.redDesc1 = redDesc1;
            this.redDesc2 = redDesc2;
        }
    }

}
