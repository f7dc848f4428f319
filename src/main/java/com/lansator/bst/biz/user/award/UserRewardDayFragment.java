/*
 * Shows one tab of the reward center, daily or weekly as chosen by the type argument read in
 * onCreate, with a sign-in card and two horizontal task strips for share and consume rewards.
 * onCreate creates the APIs and the state view, onCreateView binds the layout into it, and
 * initView builds both adapters, registers for login events and starts the first load.
 * loadRewardInfo stores the response in rewardInfo and bindRewardInfo renders it. The sign button
 * and task taps call claim endpoints and then patch local state, while refresh, retry, login and a
 * finished share reload everything. Each successful claim posts a sendPlaySuccess event.
 */
package com.lansator.bst.biz.user.award;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.SignResultSuccessDialog;
import com.lansator.bst.biz.user.award.share.QuickShareActivity;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bst.model.user.UserGetRewardDayResult;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 奖励中心-每日/每周奖励
 */
public class UserRewardDayFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * These type values travel through newInstance. Every branch in this class compares only
     * against WEEK_TYPE, so any other value takes the daily path.
     */
    public static final int DAY_TYPE = 17;
    public static final int WEEK_TYPE = 18;
    private static final String ARG_TYPE = "type";
    /**
     * This is the request code for the share screen. onActivityResult reloads only when this code
     * returns with RESULT_OK.
     */
    private static final int REQUEST_SHARE = 273;

    /**
     * The bound views are filled in by ButterKnife.bind in onCreateView, so they can be used only
     * after that call.
     */
    @BindView(R.id.sign_info_tv)
    TextView mSignInfoTv;
    @BindView(R.id.sign_reward_tv)
    TextView mSignRewardTv;
    @BindView(R.id.sign_desc_tv)
    TextView mSignDescTv;
    @BindView(R.id.share_count_tv)
    TextView mShareCountTv;
    @BindView(R.id.go_share_tv)
    TextView mGoShareTv;
    @BindView(R.id.share_rv)
    RecyclerView mShareRv;
    @BindView(R.id.consume_rv)
    RecyclerView mConsumeRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.sign_name_tv)
    TextView mSignNameTv;
    @BindView(R.id.share_name_tv)
    TextView mShareNameTv;
    @BindView(R.id.share_info_tv)
    TextView mShareInfoTv;
    @BindView(R.id.consume_name_tv)
    TextView mConsumeNameTv;
    @BindView(R.id.consume_count_tv)
    TextView mConsumeCountTv;
    @BindView(R.id.consume_info_tv)
    TextView mConsumeInfoTv;
    @BindView(R.id.day_sign_ll)
    LinearLayout mDaySignLl;
    @BindView(R.id.day_share_ll)
    LinearLayout mDayShareLl;
    @BindView(R.id.day_consume_ll)
    LinearLayout mDayConsumeLl;

    private UserColumnApi columnApi;
    private LoadStatusView stateManager;
    /**
     * The type stays on the daily default when no arguments were supplied.
     */
    private int rewardType = DAY_TYPE;
    /**
     * This holds the last successful response. It is null until the first load succeeds, which is
     * why requestSign checks it before patching the sign card.
     */
    private UserDayRewardInfo rewardInfo;
    /**
     * The adapters are created in initView. The claim listeners redraw them after a successful
     * claim, without a reload.
     */
    private LoadMoreDelegationAdapter shareAdapter;
    private LoadMoreDelegationAdapter consumeAdapter;
    private HomeApi homeApi;
    /**
     * The dialog is created lazily by the first showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog; // 加载中dialog

    /**
     * Handles taps in the share strip. Tasks in the unreached status are ignored; any other tap
     * shows the loading dialog and calls a claim endpoint picked by rewardType.
     */
    private UserRewardItemDelegate.TaskClickListener shareClickListener = new UserRewardItemDelegate.TaskClickListener() {
        @Override
        public void onTaskClick(final UserDayRewardInfo.TaskListEntity task) {
            if (TextUtils.equals(UserDayRewardInfo.TASK_STATUS_UNREACH, task.getStatus())) {
                // 任务未完成，不可领取
                return;
            }
            showLoading();
            ResponseCallback<UserGetRewardDayResult> callback = new ResponseCallback<UserGetRewardDayResult>() {
                @Override
                public void onResult(ApiResponse<UserGetRewardDayResult> response) {
                    dismissLoading();
                    if (response.hasError()) {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    } else {
                        // 领取任务成功
                        task.setStatus(UserDayRewardInfo.TASK_STATUS_GET);
                        // Only the tapped task is marked as received locally, and the strip is
                        // redrawn from that change instead of from fresh server data.
                        shareAdapter.notifyDataSetChanged();
                        notifyPlaySuccess();
                    }
                }
            };
            // Week and day share rewards use separate endpoints, like the consume rewards.
            if (rewardType == WEEK_TYPE) {
                columnApi.claimRewardDay(task.getId(), callback);
            } else {
                columnApi.receiveRewardDay(task.getId(), callback);
            }
        }
    };
    /**
     * Follows the same flow as the share listener but serves the consume strip, with its own pair
     * of endpoints and its own adapter to redraw.
     */
    private UserRewardItemDelegate.TaskClickListener consumeClickListener = new UserRewardItemDelegate.TaskClickListener() {
        @Override
        public void onTaskClick(final UserDayRewardInfo.TaskListEntity task) {
            if (TextUtils.equals(UserDayRewardInfo.TASK_STATUS_UNREACH, task.getStatus())) {
                // 任务未完成，不可领取
                return;
            }
            showLoading();
            ResponseCallback<UserGetRewardDayResult> callback = new ResponseCallback<UserGetRewardDayResult>() {
                @Override
                public void onResult(ApiResponse<UserGetRewardDayResult> response) {
                    dismissLoading();
                    if (response.hasError()) {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    } else {
                        // 领取任务成功
                        task.setStatus(UserDayRewardInfo.TASK_STATUS_GET);
                        consumeAdapter.notifyDataSetChanged();
                        notifyPlaySuccess();
                    }
                }
            };
            // Weekly consume tasks go through loadRewardStatus and daily ones through
            // getRewardDay. Both get the task id and the same callback.
            if (rewardType == WEEK_TYPE) {
                columnApi.loadRewardStatus(task.getId(), callback);
            } else {
                columnApi.getRewardDay(task.getId(), callback);
            }
        }
    };

    /**
     * 领取签到奖励
     */
    private void requestSign() {
        // The loading dialog is shown here and dismissed first thing in the callback, whether the
        // request fails or succeeds.
        showLoading();
        homeApi.getSignTaskResult(new ResponseCallback<SignTaskResultInfo>() {
            @Override
            public void onResult(ApiResponse<SignTaskResultInfo> response) {
                dismissLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    // The result dialog is added through the child fragment manager.
                    // commitAllowingStateLoss lets the commit go ahead even if the fragment state
                    // has already been saved.
                    SignResultSuccessDialog oneBuyActivateDialog = SignResultSuccessDialog.newInstance(response.getData());
                    getChildFragmentManager().beginTransaction()
                            .add(oneBuyActivateDialog, oneBuyActivateDialog.getClass().getName())
                            .commitAllowingStateLoss();
                    // The card is patched locally only when data has already loaded. If rewardInfo
                    // or its sign section is null, the dialog still shows but nothing is rebound.
                    if (rewardInfo != null && rewardInfo.getDaySign() != null) {
                        rewardInfo.getDaySign().setHasSign();
                        bindRewardInfo();
                    }
                    notifyPlaySuccess();
                }
            }
        });
    }

    /**
     * This load serves the first open, pull-to-refresh, retry, login and a return from sharing.
     * The refresh spinner is stopped on both outcomes. An error switches the state view to its
     * error layout, whose retry leads back here through onRetry.
     */
    private void loadRewardInfo() {
        ResponseCallback<UserDayRewardInfo> callback = new ResponseCallback<UserDayRewardInfo>() {
            @Override
            public void onResult(ApiResponse<UserDayRewardInfo> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    stateManager.showContent();
                    rewardInfo = response.getData();
                    bindRewardInfo();
                }
            }
        };
        // Weekly and daily data come from different endpoints but arrive as the same
        // UserDayRewardInfo type, so one callback and one binder serve both.
        if (rewardType == WEEK_TYPE) {
            columnApi.loadRewardInfo(callback);
        } else {
            columnApi.loadDayReward(callback);
        }
    }

    /**
     * 发送奖励领取成功事件
     */
    private void notifyPlaySuccess() {
        // Any subscriber to sendPlaySuccess learns that a reward was claimed. This fragment
        // subscribes only to LoginEvent, so it does not react to its own post.
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    /**
     * Requires rewardInfo to be non-null. Each of the three cards is hidden when its section is
     * null and filled in otherwise.
     */
    private void bindRewardInfo() {
        // 签到
        UserDayRewardInfo.DaySignEntity daySign = rewardInfo.getDaySign();
        if (daySign == null) {
            mDaySignLl.setVisibility(View.GONE);
        } else {
            mDaySignLl.setVisibility(View.VISIBLE);
            mSignNameTv.setText(daySign.getName());
            mSignInfoTv.setText(daySign.getInfo());
            mSignDescTv.setText(daySign.getDesc());
            // When already signed, the button shows fixed text and is disabled. Otherwise it shows
            // the current reward and stays clickable, leading to requestSign.
            if (daySign.isSign()) {
                mSignRewardTv.setText("已签到");
                mSignRewardTv.setEnabled(false);
            } else {
                mSignRewardTv.setEnabled(true);
                mSignRewardTv.setText(daySign.getNowReward());
            }
        }
        // 分享
        UserDayRewardInfo.DayShareEntity dayShare = rewardInfo.getDayShare();
        // The week tab replaces the day section with the week section. A null week section hides
        // the card even when day data exists.
        if (rewardType == WEEK_TYPE) {
            dayShare = rewardInfo.getWeekShare();
        }
        if (dayShare == null) {
            mDayShareLl.setVisibility(View.GONE);
        } else {
            mDayShareLl.setVisibility(View.VISIBLE);
            mShareNameTv.setText(dayShare.getName());
            mShareCountTv.setText(dayShare.getNowCount());
            mShareInfoTv.setText(dayShare.getInfo());
            // Connector statuses are set on the tasks before the list reaches the adapter.
            shareAdapter.setItems(assignTaskStatus(dayShare.getTaskList()));
        }
        // 消费
        UserDayRewardInfo.DayConsumeEntity dayConsume = rewardInfo.getDayConsume();
        if (rewardType == WEEK_TYPE) {
            dayConsume = rewardInfo.getWeekConsume();
        }
        if (dayConsume == null) {
            mDayConsumeLl.setVisibility(View.GONE);
        } else {
            mDayConsumeLl.setVisibility(View.VISIBLE);
            mConsumeNameTv.setText(dayConsume.getName());
            mConsumeCountTv.setText(dayConsume.getNowCount());
            mConsumeInfoTv.setText(dayConsume.getInfo());
            consumeAdapter.setItems(assignTaskStatus(dayConsume.getTaskList()));
        }
    }

    /**
     * 设置任务状态
     */
    private List<UserDayRewardInfo.TaskListEntity> assignTaskStatus(List<UserDayRewardInfo.TaskListEntity> taskList) {
        // Each task gets a left and a right connector status. The first task has no left side and
        // the last has no right side; a side between two tasks is red when the task to its right
        // reports showRed, and gray otherwise. For example, with three tasks where only the second
        // shows red: task0 is invisible and red, task1 is red and gray, task2 is gray and
        // invisible. The list is changed in place and returned, and an empty list comes back
        // untouched.
        for (int i = 0; i < taskList.size(); i++) {
            UserDayRewardInfo.TaskListEntity task = taskList.get(i);
            task.setLeftStatus(i == 0 ? UserDayRewardInfo.SIDE_STATUS_INVISIBLE : (task.showRed() ? UserDayRewardInfo.SIDE_STATUS_RED : UserDayRewardInfo.SIDE_STATUS_GRAY));
            int rightStatus;
            if (i == taskList.size() - 1) {
                rightStatus = UserDayRewardInfo.SIDE_STATUS_INVISIBLE;
            } else {
                UserDayRewardInfo.TaskListEntity rightTask = taskList.get(i + 1);
                rightStatus = rightTask.showRed() ? UserDayRewardInfo.SIDE_STATUS_RED : UserDayRewardInfo.SIDE_STATUS_GRAY;
            }
            task.setRightStatus(rightStatus);
        }
        return taskList;
    }

    /**
     * The type goes into the arguments Bundle so it survives the system recreating the fragment.
     * onCreate reads it back.
     */
    public static UserRewardDayFragment newInstance(int rewardType) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, rewardType);
        UserRewardDayFragment fragment = new UserRewardDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both strips scroll horizontally and use one UserRewardItemDelegate each. Each delegate is
     * wired to its own listener, so a claim redraws the right adapter.
     */
    @Override
    public void initView() {
        super.initView();
        mRefreshLayout.setOnRefreshListener(this);
        mShareRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shareAdapter = new LoadMoreDelegationAdapter(false, null);
        UserRewardItemDelegate shareItemDelegate = new UserRewardItemDelegate();
        shareItemDelegate.setListener(shareClickListener);
        shareAdapter.delegatesManager.addDelegate(shareItemDelegate);
        mShareRv.setAdapter(shareAdapter);

        mConsumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        consumeAdapter = new LoadMoreDelegationAdapter(false, null);
        UserRewardItemDelegate consumeItemDelegate = new UserRewardItemDelegate();
        consumeItemDelegate.setListener(consumeClickListener);
        consumeAdapter.delegatesManager.addDelegate(consumeItemDelegate);
        mConsumeRv.setAdapter(consumeAdapter);
        // This registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        // The first load starts only after both adapters exist, because bindRewardInfo writes task
        // lists into them.
        loadRewardInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed shares leave the shown data as it is.
        if (requestCode == REQUEST_SHARE && resultCode == Activity.RESULT_OK) {
            loadRewardInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state view must exist before onCreateView, which inflates the layout through it.
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        if (getArguments() != null) {
            rewardType = getArguments().getInt(ARG_TYPE);
        }
        columnApi = new UserColumnApi(getContext());
        homeApi = new HomeApi(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through the state view, and the views are bound against the
        // wrapper it returns, which is also the fragment's root.
        View wrapper = stateManager.setContentById(R.layout.fragment_reward_day);
        ButterKnife.bind(this, wrapper);
        return wrapper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered guard skips the unregister call if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        columnApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        loadRewardInfo();
    }

    /**
     * A single handler serves both bound buttons. Share opens QuickShareActivity for a result, and
     * sign claims the daily sign reward.
     */
    @OnClick({R.id.go_share_tv, R.id.sign_reward_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_share_tv) {
            startActivityForResult(new Intent(getContext(), QuickShareActivity.class), REQUEST_SHARE);
        } else if (id == R.id.sign_reward_tv) {
            requestSign();
        }
    }

    /**
     * This is called only from callbacks whose request began with showLoading, so loadingDialog is
     * already set.
     */
    private void dismissLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        loadRewardInfo();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The same dialog instance is shown under the tag loading for every request.
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * This runs on the main thread and reloads only when the login is valid at the time of the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent evt) {
        if (AppHelper.isLoginValid()) {
            loadRewardInfo();
        }
    }
}
