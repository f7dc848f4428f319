/*
 * Lists products and tactics for the club id given to newInstance, fetched from the same detail
 * endpoint as AttackFragment but with type=1, with pull-to-refresh. onActivityCreated calls
 * initPageViews, which creates the loading dialog, attaches the adapter, starts the first load and
 * installs the refresh handler. Each load shows the dialog and onFinish dismisses it. A parsed
 * reply is flattened into raidersModels, one RaidersModel per row whose first argument is a row
 * type, and the adapter is notified.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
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
import com.lansator.sportsapp.adapter.recommend.RaidersAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.RaidersDataModel;
import com.lansator.sportsapp.model.RaidersModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadingDialog2;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class RaidersFragment extends BaseFragment {
    @BindView(R.id.recyc_raiders)
    RecyclerView                                 recyc_raiders;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout                               mPtrFrameLayout;
    ArrayList<RaidersModel>                      raidersModels      = new ArrayList<>();
    RaidersAdapter                               adapter;
    View                                         rootView;
    /**
     * Static, so shared by every instance and overwritten by each newInstance call;
     * loadRaidersData falls back to it only when the arguments hold no club id.
     */
    static String                                clubId;
    LoadingDialog2                               loadingDialog;


    private void initPageViews() {

        // Created before the first load because loadRaidersData calls show on it.
        loadingDialog = new LoadingDialog2(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyc_raiders.setLayoutManager(manager);
        // The adapter gets raidersModels, which each parsed reply empties and refills in place.
        adapter = new RaidersAdapter(getContext(), raidersModels);
        recyc_raiders.setAdapter(adapter);

        loadRaidersData();

        final AbPtrHander mPtrHander = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(mPtrHander);
        mPtrFrameLayout.addPtrUIHandler(mPtrHander);
        // A completed pull reruns the load; a pull may start only when isAtTop reports that the
        // list cannot scroll further up.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRaidersData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isAtTop();
            }

        });
    }

    private void loadRaidersData() {

        // No request and no dialog once the fragment is detached.
        if (isDetached()) {
            return;
        }
        int type = 1;
            // The key is "clubId", matching what newInstance stores; AttackFragment reads "id".
            String id = getArguments() != null ? getArguments().getString("clubId", clubId) : clubId;
            String url = ApiUrls.ApiProductGetUserFinancingTopDetailUrl + "?id=" + id + "&type=" + type;
            LogUtil.logMessage("aaaa", "赛事攻略》》" + url);
            // Shown for every load, including those started by a pull, and dismissed in onFinish.
            loadingDialog.show();
            AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
            httpUtil.get(url, new AbStringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                    mPtrFrameLayout.refreshComplete();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mPtrFrameLayout.refreshComplete();
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    mPtrFrameLayout.refreshComplete();
                    // Cleared only once the reply parses, so a bad reply leaves the list as shown.
                    RaidersDataModel raidersDataModel = JsonHelper.parseObjectQuietly(content, RaidersDataModel.class);

                    if (raidersDataModel == null) {
                        return;
                    }
                    raidersModels.clear();

                    // Product section: a type 0 header, then one type 2 row per product; skipped
                    // when there are none.
                    if (raidersDataModel.getData().getRaidersProductList().size() > 0) {
                        raidersModels.add(new RaidersModel(0));
                        for (RaidersDataModel.DataEntity.RaidersProductListEntity raidersProductList : raidersDataModel.getData().getRaidersProductList()) {
                            raidersModels.add(new RaidersModel(2, raidersProductList));
                        }
                    }

                    // Tactics section, present only when the detail list is non-empty: a type 1
                    // row carrying getRaidersTactics, a type 3 row, then one type 4 row per
                    // detail. With 2 products and 3 details the rows are 0, 2, 2, 1, 3, 4, 4, 4.
                    if (raidersDataModel.getData().getRaidersTacticsDetailList().size() > 0) {
                        raidersModels.add(new RaidersModel(1, raidersDataModel.getData().getRaidersTactics()));
                        raidersModels.add(new RaidersModel(3));
                        for (RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity raidersTacticsDetailList : raidersDataModel.getData().getRaidersTacticsDetailList()) {
                            raidersModels.add(new RaidersModel(4, raidersTacticsDetailList));
                        }
                    }
                    // When both lists are empty the list stays cleared and the page shows no rows.
                    adapter.notifyDataSetChanged();
                }
            });
        }

    /**
     * canScrollVertically with -1 is false once the list cannot move further up; before the view
     * is bound the method answers true.
     */
    private boolean isAtTop() {
        if (recyc_raiders != null) {
            return !ViewCompat.canScrollVertically(recyc_raiders, -1);
        }
        return true;
    }

    /**
     * The argument is stored as the club id in the fragment arguments and in a static field.
     */
    public static RaidersFragment newInstance(String name) {
        RaidersFragment fragment = new RaidersFragment();
        clubId = name;
        Bundle args = new Bundle();
        args.putString("clubId", name);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * initPageViews runs here because the views were bound in onCreateView, which has already
     * returned.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initPageViews();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.raiders_fm, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

}
