/*
 * Lists expert products and CattleMan predictions for one match in a RecyclerView. lazyLoad builds
 * the adapter and asks ProductPresenter for gold experts. The expert onResult fills its section
 * and then requests CattleMan data, whose onResult appends the second section, so the two requests
 * run one after the other. goldItems is the list the adapter shows, built from expertItems
 * followed by cattleItems. Each section starts with a title string and holds the integer 0 when it
 * has no rows. onRefresh reloads only the second section, and isRefreshing makes sure the old copy
 * is dropped.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert2.ProductCallbacks;
import com.lansator.bst.biz.product.expert2.ProductPresenter;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事页面-金币推荐
 */
public class GoldRecommendFragment extends BaseFragment implements CattleManGuessDelegate.RefreshListener, ProductCallbacks.ProductSelectCallback, ProductCallbacks.GoldExpertCallback {
    @BindView(R.id.gold_recycler_view)
    RecyclerView mGoldRecyclerView;

    ProductPresenter productModel;
    Context context;
    private LoadMoreDelegationAdapter adapter;
    String matchId;
    public final static String MATCH_ID_KEY = "matchId";
    /**
     * These lists hold mixed item types: Strings for section titles, Integer 0 as the empty
     * marker, and model objects. The delegates registered in initRecycler decide which row each
     * item becomes.
     */
    List<Object> goldItems = new ArrayList<>();
    List<Object> expertItems = new ArrayList<>();
    List<Object> cattleItems = new ArrayList<>();

    /**
     * Needs mGoldRecyclerView bound and context set, so it runs from lazyLoad after context is
     * assigned. It creates a new presenter and adapter each time it runs.
     */
    private void initRecycler() {
        productModel = new ProductPresenter();
        adapter = new LoadMoreDelegationAdapter(false, null);
        mGoldRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(new CattleManGuessDelegate(context, getFragmentManager(), this));
        adapter.delegatesManager.addDelegate(new NullDataDelegate());
        adapter.delegatesManager.addDelegate(new GoldTitleDelegate(context));
        mGoldRecyclerView.setAdapter(adapter);
        productModel.loadGoldExperts(getActivity(), matchId, this);
    }

    public static GoldRecommendFragment newInstance(String matchId) {
        final Bundle args = new Bundle();
        args.putString(MATCH_ID_KEY, matchId);
        GoldRecommendFragment goldRecommendFragment = new GoldRecommendFragment();
        goldRecommendFragment.setArguments(args);
        return goldRecommendFragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        context = getActivity();
        initRecycler();
    }

    @Override
    public void onRefresh() {
        // Set before the request, so the CattleMan result rebuilds goldItems instead of adding a
        // second copy of the section.
        isRefreshing = true;
        productModel.loadCattleMan(getActivity(), matchId, "1", this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (null != args) {
            matchId = args.getString(MATCH_ID_KEY);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gold_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResult(boolean success, String hintMessage, GoldExpertModel data) {
        // Both lists start empty again, so a repeated expert load does not duplicate rows.
        goldItems.clear();
        expertItems.clear();
        expertItems.add("名家推介");
        if (success) {
            if (data != null) {
                // With products, the header is followed by them. Otherwise the section is the
                // header then 0; for example, an empty product list gives [title, 0].
                if (data.getProductList() != null && data.getProductList().size() > 0) {
                    expertItems.addAll(data.getProductList());
                } else expertItems.add(0);
                goldItems.addAll(expertItems);
                adapter.replaceWithDiff(goldItems);
                // The CattleMan request is made here so that its section is appended after the
                // expert section.
                productModel.loadCattleMan(getActivity(), matchId, "1", this);

            }
        } else {
            expertItems.add(0);
            goldItems.addAll(expertItems);
            adapter.replaceWithDiff(goldItems);
            productModel.loadCattleMan(getActivity(), matchId, "1", this);

        }
    }

    boolean isRefreshing;

    @Override
    public void onResult(boolean success, String hintMessage, CattleManModel cattleManModel) {
        cattleItems.clear();
        cattleItems.add("球王预测");
        // Real rows appear only when the call succeeds, status is 1 and data is non-empty. Every
        // other outcome gives the header plus 0.
        if (success && cattleManModel.getStatus() == 1) {
            if (cattleManModel.getData() != null && cattleManModel.getData().size() > 0) {
                cattleItems.addAll(cattleManModel.getData());
                // On refresh, goldItems is first reset to expertItems; without this, the new
                // section would follow the previous one.
                if (isRefreshing) {
                    goldItems.clear();
                    goldItems.addAll(expertItems);
                    isRefreshing = false;
                }
                goldItems.addAll(cattleItems);
                adapter.replaceWithDiff(goldItems);
            } else {
                cattleItems.add(0);
                if (isRefreshing) {
                    goldItems.clear();
                    goldItems.addAll(expertItems);
                    isRefreshing = false;
                }
                goldItems.addAll(cattleItems);
                adapter.replaceWithDiff(goldItems);
            }
        } else {
            cattleItems.add(0);
            if (isRefreshing) {
                goldItems.clear();
                goldItems.addAll(expertItems);
                isRefreshing = false;
            }
            goldItems.addAll(cattleItems);
            adapter.replaceWithDiff(goldItems);
        }
    }

}
