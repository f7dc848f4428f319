/*
 * Shows a chat room's task list: an optional ad row, a title row and the task rows, and lets the
 * user claim a finished task. lazyLoad reads the room id from the arguments, builds the helpers,
 * the list adapter and the three row delegates, then starts loading ads. Each ad result clears the
 * list and then starts the task load, so rows arrive in the order ad, title, tasks. A claim click
 * sends a request, and on success the whole ad-then-task load runs again. initPageViews uses the
 * recycler view bound in onCreateView, so that view must exist when it runs.
 */
package com.lansator.bst.biz.product.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.freeball.FreeAreaCallbacks;
import com.lansator.bst.biz.product.freeball.FreeBallHelper;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.model.chattask.ChatTaskADModel;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ProgressHud;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChatTaskFragment extends BaseFragment implements View.OnClickListener, PromotionCallbacks.ResultCallback, PromotionCallbacks.ChatTaskListCallback, FreeAreaCallbacks.AdvertiseCallback {

    @BindView(R.id.chat_task_recycler_view)
    RecyclerView mChatTaskRecyclerView;

    @BindView(R.id.emoji_tv)
    TextView emoji_tv;

    /**
     * Argument key written by newInstance and read back in lazyLoad.
     */
    public static final String CHATROOM_ID_KEY = "chatroomId";

    PromotionRepository promotionPresenter;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Task id from the last clicked view whose tag was an Integer; it keeps its previous value
     * otherwise.
     */
    int taskId;

    /**
     * Stays null when the fragment has no arguments.
     */
    String chatroomId;

    ProgressHud progressDialog;

    FreeBallHelper freeBallPresenter;


    public ChatTaskFragment() {
        // Required empty public constructor
    }

    private void initPageViews() {
        promotionPresenter = new PromotionRepository();
        progressDialog = new ProgressHud(getActivity());
        freeBallPresenter = new FreeBallHelper();

        mChatTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        mChatTaskRecyclerView.setAdapter(adapter);
        // The list adapter picks a delegate per item by type: ChatTaskADModel for the ad row,
        // Integer for the title, ChatTaskListModel for tasks. This fragment is the claim-button
        // click listener.
        adapter.delegatesManager.addDelegate(new ChatTaskADAdapter(getActivity()));
        adapter.delegatesManager.addDelegate(new ChatTaskTitleAdapter());
        adapter.delegatesManager.addDelegate(new ChatTaskListAdapter(getActivity(), this));

        // The result arrives in onAdvertiseLoaded, which then chains the task load.
        freeBallPresenter.loadAdvertises(getActivity(), "15", this);

    }

    /**
     * Stores the room id in the arguments bundle so lazyLoad can read it later.
     */
    public static ChatTaskFragment newInstance(String chatroomId) {
        Bundle args = new Bundle();
        ChatTaskFragment fragment = new ChatTaskFragment();
        args.putString(CHATROOM_ID_KEY, chatroomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle bundle = getArguments();
        if (bundle != null) {
            chatroomId = bundle.getString(CHATROOM_ID_KEY);
        }
        initPageViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_task, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAdvertiseLoaded(boolean success, String msg, List<AdvertiseItem> items) {
        // Clearing first makes every load, including the reload after a claim, rebuild the list
        // from scratch. A failed or empty ad load still goes on to load tasks, just without the ad
        // row, and shows msg.
        adapter.clearItems();
        if (success && items != null && items.size() > 0) {
            adapter.addItem(new ChatTaskADModel(items));

        } else {
            ToastUtil.getInstance(getActivity()).showToast(msg);
        }
        // The task load starts only here, so the task rows are always added after the ad row.
        promotionPresenter.loadChatTasks(getActivity(), this);
    }

    @Override
    public void onChatTasksResult(boolean success, String msg, ArrayList<ChatTaskListModel> items) {
        if (success) {
            // This Integer is the title-row marker that ChatTaskTitleAdapter matches by type; its
            // value is never read.
            adapter.addItem(Integer.valueOf(1));
            adapter.addItems(items);
        } else {
            ToastUtil.getInstance(getActivity()).showToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // ChatTaskListAdapter tags each claim button with its task id and attaches this listener
        // only to claimable rows.
        if (v.getTag() instanceof Integer) {
            taskId = (int) v.getTag();
        }
        if (v.getId() == R.id.state_tv) {
            // The progress indicator stays up until onRequestResult dismisses it.
            progressDialog.show();
            promotionPresenter.requestActionWithResult(getActivity(), "2", taskId + "", chatroomId, this);
        }
    }

    @Override
    public void onRequestResult(boolean b, String s, ABaseModel ab) {
        // Dismissed on both outcomes before the result is handled.
        progressDialog.dismissWithAnimation();
        if (b) {
            // A successful claim reloads the ads, which clears the list and refetches the tasks so
            // the new states show.
            freeBallPresenter.loadAdvertises(getActivity(), "15", this);
        } else {
            ToastUtil.getInstance(getActivity()).showToast(s);
        }
    }
}
