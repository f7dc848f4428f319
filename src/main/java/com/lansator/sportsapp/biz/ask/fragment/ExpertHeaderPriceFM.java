/*
 * Shows a horizontal list of expert prices, separated by dividers, with an HTML-formatted note
 * above it. The list comes from the fragment arguments: newInstance packs it into the Bundle, and
 * onCreate copies it into experts and registers on the default EventBus. onViewCreated then hands
 * that list to the adapter. RemoveExpertEvent posts, delivered on the main thread, delete an entry
 * from the list and refresh the adapter; the bus registration lasts until onDestroy. lazyLoad does
 * nothing, since all data arrives with the arguments.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertAskPriceAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家付费界面
 */
public class ExpertHeaderPriceFM extends LazyLoadFragment {

    private static final String EXPERT_LIST_KEY = "exert_list";

    /**
     * Never null: it starts empty and is only filled from the arguments, so with no arguments the
     * list stays empty.
     */
    private List<ExpertPrice> experts = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price_note_tv)
    TextView priceNoteTv;

    private ExpertAskPriceAdapter adapter;

    public static ExpertHeaderPriceFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderPriceFM f = new ExpertHeaderPriceFM();
        Bundle b = new Bundle();
        // The cast means callers must pass an ArrayList; any other List implementation fails here
        // with a ClassCastException.
        b.putParcelableArrayList(EXPERT_LIST_KEY,
                (ArrayList<? extends Parcelable>) experts);
        f.setArguments(b);
        return f;
    }

    @Override
    public void lazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveExpert(RemoveExpertEvent event) {
        ExpertPrice expert = event.expert;
        if (expert == null || experts == null || experts.isEmpty()) {
            return;
        }

        // Removal relies on ExpertPrice equality; if nothing matches, the list is unchanged but
        // the adapter is still refreshed.
        experts.remove(expert);
        // adapter is null until onViewCreated runs, so an event that arrives before the view
        // exists only changes the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so removal events are still
        // received between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
        Bundle b = getArguments();
        if (b != null) {
            List<ExpertPrice> es = b.getParcelableArrayList(EXPERT_LIST_KEY);
            if (es != null && !es.isEmpty()) {
                experts.addAll(es);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_expert_header_price, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        priceNoteTv.setText(Html.fromHtml(getString(R.string.ask_question_price_note)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));


        adapter = new ExpertAskPriceAdapter(getContext(), experts);
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_line).size(1).build());
        recyclerView.setAdapter(adapter);

    }
}
