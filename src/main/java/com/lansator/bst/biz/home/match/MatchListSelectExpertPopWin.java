/*
 * Shows a popup grid of a match's hot experts, lets the user pick one, and sends a remind or
 * message follow request for that expert. The constructor builds the popup before filling it,
 * using the expert list cached on the match entry or else loading it, and storing the loaded list
 * back on the entry. selectedExpert is shared by the grid's click handler, the two buttons and the
 * request callback. Results leave through SelectListener.
 */
package com.lansator.bst.biz.home.match;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bst.model.home.match.MatchHotExpertList;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 赛事列表中选择专家的弹窗
 */
public class MatchListSelectExpertPopWin implements PopupWindow.OnDismissListener, LoadStatusView.OnRetryListener {
    private PopupWindow popWindow;
    /**
     * Shared with the caller and changed here: its hot expert list is cached and its experts'
     * statuses are rewritten after a successful request.
     */
    private HomeMatchListInfo.ListEntity matchInfo;
    private List<MatchExpertEntity> experts;
    @BindView(R.id.remind_tv)
    TextView mRemindTv;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    @BindView(R.id.expert_rv)
    RecyclerView mExpertRv;
    private Activity activity;

    private MatchExpertEntity selectedExpert;//当前选中的专家

    private HomeMatchApi matchApi;

    /**
     * Wraps the popup content and switches between content and error views; its retry calls back
     * into onRetry.
     */
    private LoadStatusView loader;
    private SelectListener listener;

    /**
     * onSelected receives the status that was sent, "1" or "2", after a successful request;
     * dismiss runs whenever the popup closes.
     */
    interface SelectListener {
        void onSelected(MatchExpertEntity expert, String status);

        void dismiss();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * PopupWindow keeps one dismiss listener, so a non-null argument replaces this class, and
     * SelectListener.dismiss then stops firing.
     */
    public void setDismissListener(PopupWindow.OnDismissListener dismissListener){
        if(dismissListener != null){
            popWindow.setOnDismissListener(dismissListener);
        }
    }

    public MatchListSelectExpertPopWin(Activity activity, HomeMatchListInfo.ListEntity matchInfo) {
        this.activity = activity;
        this.matchInfo = matchInfo;

        // loader must exist before initPopWin, which takes its content view from it.
        matchApi = new HomeMatchApi(activity);

        loader = new LoadStatusView.Builder(activity).build();
        loader.setOnRetryListener(this);

        initPopWin();
        // Once showHotExperts has cached the list on matchInfo, a later popup for the same entry
        // skips the request.
        if (matchInfo.getHotExpertList() != null) {
            showHotExperts(matchInfo.getHotExpertList());
        } else {
            loadHotExperts();
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.dismiss();
        }
    }

    @OnClick({R.id.remind_tv, R.id.message_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remind_tv:
                submitAttention("1");
                break;
            case R.id.message_tv:
                submitAttention("2");
                break;
        }
    }

    private void initPopWin() {
        // Binding must happen before showHotExperts, which uses mExpertRv and the buttons.
        View contentView = loader.setContentById(R.layout.view_home_match_attention_expert_pop);
        ButterKnife.bind(this, contentView);
        popWindow = new PopupWindow(contentView, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable, here fully transparent, is what lets outside touches dismiss the
        // popup on older Android versions.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.setOnDismissListener(this);
    }

    private void loadHotExperts() {
        matchApi.loadHotExperts(matchInfo.getFleaguerid(), matchInfo.getFmatchrid(), new ResponseCallback<MatchHotExpertList>() {
            @Override
            public void onResult(ApiResponse<MatchHotExpertList> response) {
                if (response.hasError()) {
                    // The error view's retry leads back here through onRetry, so a failed load can
                    // be repeated.
                    loader.showError();
                } else {
                    MatchHotExpertList body = response.getData();
                    showHotExperts(body);
                }

            }
        });
    }

    //更新按钮,显示按钮状态
    private void updateButtons() {
        // Without a selection the buttons keep whatever text and state they had.
        if (selectedExpert == null) {
            return;
        }
        // Status "1" is the remind and "2" the message, as the buttons send them; any other
        // status, null included, leaves both buttons in their plain state.
        mRemindTv.setText("发布提醒");
        mMessageTv.setText("短信接收");
        if (TextUtils.equals(selectedExpert.getStatus(), "1")) {
            mRemindTv.setSelected(false);
            mRemindTv.setText("取消发布提醒");
            mMessageTv.setSelected(true);
        } else if (TextUtils.equals(selectedExpert.getStatus(), "2")) {
            mRemindTv.setSelected(true);
            mMessageTv.setSelected(false);
            mMessageTv.setText("取消短信接收");
        } else {
            mRemindTv.setSelected(false);
            mMessageTv.setSelected(false);
        }
    }

    @Override
    public void onRetry() {
        loadHotExperts();
    }

    private class ExpertAdapter extends RecyclerView.Adapter<ExpertHolder> {

        @Override
        public void onBindViewHolder(ExpertHolder holder, int position) {
            // expert is captured per row so the click handler selects this row's entity even after
            // the holder is reused.
            final MatchExpertEntity expert = experts.get(position);
            ImageLoader.display2(expert.getHeadImg(), holder.mImgIv);
            holder.mNameTv.setText(expert.getExpertName());
            // Before any pick, rows whose experts are attended show the check; after a pick only
            // the row whose id matches the selection does.
            if(selectedExpert == null){
                holder.mSelectIv.setVisibility(expert.isAttention() ? View.VISIBLE:View.GONE);
            }else{
                holder.mSelectIv.setVisibility(TextUtils.equals(expert.getExpertId(), selectedExpert.getExpertId()) ? View.VISIBLE : View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedExpert = expert;
                    updateButtons();
                    // A full refresh is needed because the previously checked row must lose its
                    // check too.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // experts is assigned before the adapter is attached, so it is set when the grid asks;
            // the loaded list must be non-null.
            return experts.size();
        }

        @Override
        public ExpertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_match_list_hot_expert, parent, false);

            return new ExpertHolder(view);
        }
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.select_iv)
        ImageView mSelectIv;

        ExpertHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private void showHotExperts(MatchHotExpertList body) {
        loader.showContent();
        //保存数据模型
        matchInfo.setHotExpertList(body);

        // body and its list are assumed non-null here and in the loop below.
        experts = body.getList();

        mExpertRv.setLayoutManager(new GridLayoutManager(activity, 3));
        mExpertRv.setAdapter(new ExpertAdapter());


        // The last attended expert wins: with A not attended and B and C attended, C ends up
        // selected; with none attended the previous selection stays.
        for (MatchExpertEntity entity : experts) {
            if (entity.isAttention()) {
                selectedExpert = entity;
            }
        }
        updateButtons();
    }

    public void showAt(View view,int popHeight){
        // Offsets are taken from the anchor's bottom-left: x moves right by the app screen width,
        // y moves up by popHeight less 4dp, so popHeight 300 with dip2px giving 12 yields a y
        // offset of -288.
        popWindow.showAsDropDown(view,ViewSizeUtil.getAppScreenWidth(activity),-popHeight+ AbViewUtil.dip2px(activity,4));
    }

    //请求接口
    private void submitAttention(final String status) {
        // Login is checked before selection, so a logged-out user is redirected even without a
        // pick.
        if(!AppHelper.checkLoginOrRedirect(activity)){
            return;
        }

        if (selectedExpert == null) {
            ToastUtil.getInstance(activity).show("请选择专家");
            return;
        }

        String expertId = selectedExpert.getExpertId();

        // An empty or null id is sent as "0".
        if (TextUtils.isEmpty(expertId)) {
            expertId = "0";
        }

        matchApi.followExpert(expertId, status, matchInfo.getFmatchrid(), matchInfo.getFstartdateStr(), matchInfo.getFleaguerid(), "1", new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                if(response.hasError()){
                    ToastUtil.getInstance(activity).show(response.getMessage());
                }else{
                    if(listener != null){
                        // selectedExpert is read when the response arrives, so a pick made while
                        // the request was pending is the one reported.
                        listener.onSelected(selectedExpert,status);
                        // Only when a listener is set, the selected expert's status becomes "1"
                        // and every other expert's "0", whichever status was sent; updateButtons
                        // then reads that status.
                        for (MatchExpertEntity entity : matchInfo.getHotExpertList().getList()) {
                            if(TextUtils.equals(selectedExpert.getExpertId(),entity.getExpertId())){
                                entity.setStatus("1");
                            }else{
                                entity.setStatus("0");
                            }
                        }
                    }
                    updateButtons();
                }
            }
        });
    }


    public void dismiss2() {
        // popWindow is created in the constructor; dismissing runs onDismiss and so the listener's
        // dismiss.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }


}
