/*
 * Shows one task list, daily or weekly according to the type argument, and lets the user claim a
 * task's reward. newInstance stores the type and onCreate reads it back. onCreateView binds the
 * recycler, onActivityCreated builds itemList and its adapter, and lazyLoad fetches the list. A
 * click in the adapter reaches onResult with a list index; claimReward sends that task's FID and,
 * on success, tells the registered listener, posts an EventBus event and reloads the list.
 */
package com.lansator.sportsapp.biz.sign;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.SignListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignListModel;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SignListFM extends BaseFragment implements ResultCallback<Integer>{
    public static String TYPE_KEY = "type";
    @BindView(R.id.signlist_recycler)
    RecyclerView signlist_recycler;
    View rootView;
    SignListAdapter adapter;
    ArrayList<SignListModel.DataEntity> itemList;
    /**
     * Stays 0 when no arguments were set, and then loadList requests the base URL with no query.
     */
    int type; //1 为每日任务 2 为每周任务
    /**
     * Set by the host and kept only in this field, not in the arguments, so a fragment the system
     * recreates has none until it is set again.
     */
    ResultCallback listener;

    String requestUrl = ApiUrls.ApiNiuTaskGetTaskListUrl;


    private void loadList() {
        // Both branches build the same query; for example, type 2 appends ?memberid=<user
        // id>&type=2 to the task list URL.
        if (type == 1) {
            requestUrl = ApiUrls.ApiNiuTaskGetTaskListUrl + "?memberid=" + UserSession.getUserId() + "&type=" + type;
        } else if (type == 2) {
            requestUrl = ApiUrls.ApiNiuTaskGetTaskListUrl + "?memberid=" + UserSession.getUserId() + "&type=" + type;
        }
        LogUtil.logMessage("aaaa", "每日任务》》" + requestUrl);
        Activity activity = getActivity();
        // No request is sent once the host activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(requestUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // itemList and adapter are created in onActivityCreated, so loading must not run
                // before it. The list is emptied first, so a failed parse or a non-zero code shows
                // an empty list.
                itemList.clear();
                SignListModel model = JsonHelper.parseObjectQuietly(content, SignListModel.class);
                if (model != null && model.getCode() == 0) {
                    itemList.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    public static SignListFM newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, index);
        SignListFM fragment = new SignListFM();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadList();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        itemList = new ArrayList<>();
        adapter = new SignListAdapter(getContext(), R.layout.item_signlist, itemList);
        // onResult treats the Integer the adapter passes as an index into itemList.
        adapter.setClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        signlist_recycler.setLayoutManager(manager);
        signlist_recycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value stored by newInstance; it selects the query in loadList.
            type = (int) arguments.get(TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_signlist, container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Integer obj) {
        // The clicked item's FID is the task id sent to the server; an index outside itemList
        // throws.
        claimReward(itemList.get(obj).getFID());
    }

    /**
     * 领取奖励
     */
    private void claimReward(int taskid) {
        String url = ApiUrls.ApiNiuTaskUserGetRewardUrl + "?memberid=" + UserSession.getUserId() + "&taskid=" + taskid;
        LogUtil.logMessage("aaaa", "领取任务》》" + url);
        Activity activity = getActivity();
        if (activity.isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", "领取返回数据》》" + content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    return;
                }
                // Code 0 means the reward was claimed: the host reloads its sign list through the
                // listener (SignActivity ignores the 0 it receives), other screens get
                // sendPlaySuccess, and this list reloads to show the new task state.
                if (model.getCode() == 0) {
                    if (listener != null) {
                        listener.onResult(0);
                    }
                    EventBus.getDefault().post(new sendPlaySuccess());
                    ToastUtil.getInstance(getActivity()).showToast(model.getMsg());
                    loadList();
                } else {
                    // Any other code only shows the server message; a failed request shows
                    // nothing.
                    ToastUtil.getInstance(getActivity()).showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

            }
        });
    }

}
