/*
 * Lists World Cup match schedules one tag at a time. On lazy load the presenter fetches the tag
 * list; onTagsLoaded stores it and selects index 0. onTagSelected then updates the filter label
 * and arrow visibility, shows loading and asks for that tag's schedule, which onScheduleLoaded
 * puts into the RecyclerView. The previous and next arrows step selectedIndex by one and the
 * filter label opens SelectScheduleTagDialog, all routing back through onTagSelected, while retry
 * repeats whichever step last applied.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleItem;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.ArrayList;
import java.util.List;

public class WorldCupDataScheduleFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, ScheduleContract.ScheduleView, SelectScheduleTagDialog.OnTagSelectedListener {

    @BindView(R.id.previous_tv)
    TextView mPreviousTv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    private LoadStatusView stateView;

    private ScheduleContract.SchedulePresenter presenter;

    private LoadMoreDelegationAdapter adapter;

    private List<WorldCupDataScheduleTag> tags;
    /**
     * Stays -1 until tags load; afterwards it is the index into tags of the tag whose schedule is
     * shown.
     */
    private int selectedIndex = -1;



    private void showTagDialog() {
        // There is nothing to pick before tags arrive, so the filter tap is ignored.
        if (tags == null || tags.isEmpty()) {
            return;
        }

        List<String> tmp = new ArrayList<>();

        for (WorldCupDataScheduleTag tag : tags) {
            tmp.add(tag.getName());
        }

        // The dialog only sees names; its confirmed index maps back into tags because both lists
        // keep the same order.
        SelectScheduleTagDialog dialog = SelectScheduleTagDialog.newInstance(tmp, selectedIndex);
        dialog.setConfirmListener(this);
        getChildFragmentManager()
                .beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.start();
    }

    @Override
    public void onRetry() {
        // With a tag already chosen, retry reloads that tag's schedule; otherwise the tag list
        // itself is fetched again.
        if(selectedIndex != -1) {
            onTagSelected(selectedIndex);
        }else {
            presenter.start();
        }
    }

    @Override
    public void onTagSelected(int position) {
        // Guards index steps from the arrows and the dialog: with 3 tags, a next step from index 2
        // asks for 3 and ends here in the error state instead of loading.
        if (tags == null || position < 0 || tags.size() <= position) {
            stateView.showError();
            return;
        }

        selectedIndex = position;
        WorldCupDataScheduleTag scheduleTag = tags.get(selectedIndex);
        mFilterTv.setText(scheduleTag.getName());

        // With 5 tags, max is 4: index 0 hides previous and index 4 hides next, and INVISIBLE
        // keeps their layout space so the label does not shift.
        int max = tags.size() - 1;
        mPreviousTv.setVisibility(selectedIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        mNextTv.setVisibility(selectedIndex == max ? View.INVISIBLE : View.VISIBLE);

        stateView.showLoading();
        presenter.loadSchedule(scheduleTag.getValue());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view and presenter are created once per fragment instance, so they outlive
        // view recreation; setPresenter can later swap the presenter.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        presenter = new SchedulePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_data_schedule, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter when the view goes away, which calls cancel on its api client.
        presenter.detach();
    }

    @OnClick({R.id.previous_tv, R.id.filter_tv, R.id.next_tv})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.previous_tv) {
            onTagSelected(selectedIndex - 1);
        } else if (id == R.id.filter_tv) {
            showTagDialog();
        } else if (id == R.id.next_tv) {
            onTagSelected(selectedIndex + 1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setContent and the adapter setup, which both read the bound
        // fields.
        ButterKnife.bind(this, view);

        stateView.setContent(mListRv);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new WorldCupDataScheduleID());
        mListRv.setAdapter(adapter);
    }

    @Override
    public void onScheduleLoaded(ApiResponse<WorldCupDataScheduleInfo> response) {
        if (response.hasError()) {
            stateView.showError();
        } else {
            List<WorldCupDataScheduleItem> items = response.getData().getList();

            if (items.isEmpty()) {
                // A successful but empty list uses the error state with its own message rather
                // than an empty content view.
                stateView.showError("暂无相关赛程");
            } else {
                adapter.setItems(items);
                stateView.showContent();
            }

        }
    }

    @Override
    public void onTagsLoaded(ApiResponse<List<WorldCupDataScheduleTag>> response) {
        if (response.hasError()) {
            stateView.showError();
        } else {
            tags = response.getData();

            if (tags.isEmpty()) {
                stateView.showError();
            } else {
                // The first tag is selected automatically, which immediately starts its schedule
                // load.
                selectedIndex = 0;
                onTagSelected(selectedIndex);
            }
        }
    }

    @Override
    public void setPresenter(ScheduleContract.SchedulePresenter presenter) {
        this.presenter = presenter;
    }
}
