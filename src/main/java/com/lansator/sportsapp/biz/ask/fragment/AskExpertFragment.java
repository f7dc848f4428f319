/*
 * Loads a list of experts through AskApiService, shows it in a pull-to-refresh IRecyclerView and
 * lets the user open an expert or toggle following them. onCreate builds the presenter, dialog and
 * reload listener that lazyLoad and onResult rely on, and onCreateView binds the views before any
 * result can arrive. List results and follow results come back through the two onResult overloads.
 * expertId and attention carry a pending follow request from attentionExpert to its callback.
 * Follow changes are broadcast on EventBus, and every subscribed instance reloads unless the event
 * carries its own TAG.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.bookask.AskExpertAdapter2;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 提问专家Fragment
 */

public class AskExpertFragment extends LazyLoadFragment implements FinanceCallbacks.AskExpertListCallback,
        FinanceCallbacks.NullableBaseModelCallback, SimpleRecyclerAdapter.ItemClickListener<AskExpertAdapter2.AskExpertVH, AskExpert>, OnRefreshListener {
    /**
     * The tag is built from AskExpertTabFragment's simple name and is passed with every request
     * and stamped on posted events, so onExpertAttentionEvent can skip this fragment's own
     * broadcasts.
     */
    private static final String TAG = AskExpertTabFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private ReloadClickListener reloadListener;
    private AskExpertAdapter2 adapter;
    /**
     * Passed as the page number to adapter.loadItems; no shown code changes it from 1.
     */
    private int page = 1;

    private LoadingDialog loadingDialog;
    private AskApiService presenter;

    /**
     * Overrides the LazyLoadFragment hook; it uses presenter, which onCreate sets, so it must not
     * run before onCreate.
     */
    @Override
    public void lazyLoad() {
        presenter.searchAskExperts(getContext(), TAG, "", "0", this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "AskExpert" preference defaults to false, so the guide opens on each activity
        // creation until something stores true; nothing here writes it.
        boolean askExpertGuide = (boolean) SharedPrefsUtil.getPreference(getContext(), "AskExpert", false);
        if (!askExpertGuide) {
            GuideActivity.launch(getContext(), 6);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's whole
        // lifetime rather than just its view's.
        EventBus.getDefault().register(this);
        presenter = new AskApiService();
        reloadListener = new ReloadClickListener();
        loadingDialog = new LoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_expert2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        presenter.searchAskExperts(getContext(), TAG, "", "0", this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The loading cover goes up before any result; onResult removes it or swaps it for the
        // error cover.
        PageStateManager.getInstance().showCover(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The list is set up only on the first successful result: layout manager, divider, adapter and
     * refresh listener are attached then, so pull-to-refresh is unavailable until a load succeeds.
     * A non-200 code or a null result shows a tappable error cover instead.
     */
    @Override
    public void onResult(int code, @Nullable AskExpertListResult result) {
        // Refreshing stops and the cover is removed on success and on failure alike.
        recyclerView.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootFl);
        if (code == 200 && result != null) {
            if (adapter == null) {
                adapter = new AskExpertAdapter2(getContext());
                adapter.loadItems(page, result.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.divider_line).size(1).build());
                recyclerView.setIAdapter(adapter);
                recyclerView.setOnRefreshListener(this);
            } else {
                adapter.loadItems(page, result.getData());
            }
            adapter.setOnItemClickListener(this);

        } else {
            PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据,点击重新加载", reloadListener);
        }
    }

    /**
     * Restores the loading cover and repeats the same search with the fragment as callback, so the
     * answer returns through onResult.
     */
    private class ReloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PageStateManager.getInstance().showCover(rootFl, null);
            presenter.searchAskExperts(getContext(), TAG, "", "0", AskExpertFragment.this);
        }
    }

    /**
     * The follow callback only receives a code and a model, so these fields tell it which expert
     * and state to broadcast; a second request before the first answers overwrites them.
     */
    private String expertId;
    private boolean attention;

    //关注
    private void attentionExpert(String expertId, boolean attention) {
        // Showing is skipped while the dialog is already added, so a repeated tap does not add the
        // same dialog fragment twice.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getChildFragmentManager(), "attention");
        }
        this.expertId = expertId;
        this.attention = attention;
        presenter.followExpert(getContext(), TAG, expertId, attention, this);
    }

    @Override
    public void onResult(int code, @Nullable ABaseModel result) {
        // The toast text comes from the result, or falls back to the success or failure text. On
        // 200 with a list present, it reloads locally and posts a TAG-stamped event for other
        // subscribers; the dialog is dismissed in every case.
        String msg = ResultMessageUtil.getMessageOrDefault(result, "关注成功", "关注失败");
        ToastUtil.getInstance(getActivity()).show(msg);
        if (code == 200) {
            if (null != adapter) {
                onExpertAttentionEvent(new ExpertAttentionEvent(expertId, attention));
                EventBus.getDefault().post(new ExpertAttentionEvent(TAG, expertId, attention));
            }
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View v, AskExpertAdapter2.AskExpertVH holder, SimpleRecyclerAdapter<AskExpertAdapter2.AskExpertVH, AskExpert> adapter) {
        // A tap on the row itself opens AskExpertActivity with the id under "expert_id"; a tap on
        // attention_tv requests the opposite of the item's current isAttention.
        final int pos = holder.getIAdapterPosition();
        final AskExpert item = adapter.getItem(pos);
        if (v == holder.itemView) {
            AskExpert expert = adapter.getItem(pos);
            Intent intent = new Intent(getContext(), AskExpertActivity.class);
            intent.putExtra("expert_id", expert.getId());
            startActivity(intent);
        } else {
            int viewId = v.getId();
            if (viewId == R.id.attention_tv) {
                attentionExpert(item.getId(), !item.isAttention());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertAttentionEvent(ExpertAttentionEvent t) {
        // Events carrying this fragment's TAG or an empty expert id are ignored; any other event
        // reruns the same search.
        if (TAG.equals(t.tag)) return;

        if (TextUtils.isEmpty(t.expertId)) return;

        this.presenter.searchAskExperts(getContext(), TAG, "", "0", this);
    }
}
