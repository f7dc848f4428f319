/*
 * Shows the "today" and "recent" entries for the id given to newInstance as one scrolling list
 * with pull-to-refresh, fetched from a detail endpoint with type=2. newInstance stores the id in
 * the arguments; onCreateView inflates and binds the views, then onActivityCreated calls
 * initPageViews, which attaches the adapter, starts the first load and installs the refresh
 * handler. Each reply is parsed and flattened into attackModels, one AttackModel per row, whose
 * first constructor argument is an int row type for the adapter; notifyDataSetChanged then
 * redraws. The refresh gesture is accepted only while the list is scrolled to its top.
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
import com.lansator.sportsapp.adapter.AttackAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.AttackDataModel;
import com.lansator.sportsapp.model.AttackModel;
import com.lansator.sportsapp.pull.AbPtrHander;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class AttackFragment extends BaseFragment {
    @BindView(R.id.attack_recycer)
    RecyclerView    attack_recycer;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    View            rootView;

    /**
     * Rows given to the adapter in initPageViews; each successful reply empties and refills this
     * same list rather than replacing it, then notifies the adapter.
     */
    List<AttackModel> attackModels = new ArrayList<>();
    AttackAdapter attackAdapter;
    /**
     * Static, so every instance shares it; each call to newInstance overwrites it. Instances read
     * their own id from their arguments and fall back to this value only when none was stored.
     */
    static String   matchId        = "";


    /**
     * Needs the bound views, so it runs from onActivityCreated after onCreateView; the adapter is
     * assigned before loadAttackData because the reply callbacks call notifyDataSetChanged on it.
     */
    private void initPageViews() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        attack_recycer.setLayoutManager(manager);
        attackAdapter = new AttackAdapter(getContext(),attackModels);
        attack_recycer.setAdapter(attackAdapter);
        loadAttackData();

        final AbPtrHander mPtrHander = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(mPtrHander);
        mPtrFrameLayout.addPtrUIHandler(mPtrHander);
        // A completed pull reruns the whole load; checkCanDoRefresh lets a pull start only when
        // isAtTop reports that the list cannot scroll further up.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAttackData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isAtTop();
            }

        });
    }

    private void loadAttackData() {
        // No request is sent once the fragment has been detached from its activity.
        if (isDetached()) {
            return;
        }
        int type = 2;
        // Reads the "id" argument; the static matchId is used only when there are no arguments or
        // no non-null string under that key.
        String id = getArguments() != null ? getArguments().getString("id", matchId) : matchId;
        // An empty id still sends the request, as "?id=&type=2".
        String url = ApiUrls.ApiProductGetUserFinancingTopDetailUrl + "?id=" + id +"&type="  +type;
        LogUtil.logMessage("aaaa", "赛事攻略》》" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        // Every callback calls refreshComplete, so the pull header is released on success, failure
        // and finish alike.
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
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                mPtrFrameLayout.refreshComplete();
                // Cleared before parsing, so a reply that fails to parse leaves the list empty.
                attackModels.clear();
                AttackDataModel attackDataModel = JsonHelper.parseObjectQuietly(content, AttackDataModel.class);
                if (attackDataModel == null) {
                    attackAdapter.notifyDataSetChanged();
                    return;
                }
                // Today rows: a type 0 header, then each entry typed by position: 8 when it is the
                // only one, otherwise 4 for the first, 6 for the last and 2 for those between. For
                // three entries the rows are 0, 4, 2, 6.
                if (attackDataModel.getData().getTodayList().size()>0) {
                    attackModels.add(new AttackModel(0));
                    for (int i = 0; i < attackDataModel.getData().getTodayList().size(); i++) {
                        if (i == 0) {
                            if (i == attackDataModel.getData().getTodayList().size()-1) {
                                //只有一个时
                                attackModels.add(new AttackModel(8,attackDataModel.getData().getTodayList().get(i)));
                            }else {
                                attackModels.add(new AttackModel(4,attackDataModel.getData().getTodayList().get(i)));
                            }
                        }else if (i > 0){
                            //最后一个时
                            if (i==attackDataModel.getData().getTodayList().size()-1){
                                attackModels.add(new AttackModel(6,attackDataModel.getData().getTodayList().get(i)));
                            }
                            //和第一个之间的数据时
                            else {
                                attackModels.add(new AttackModel(2,attackDataModel.getData().getTodayList().get(i)));
                            }
                        }
                    }
                }else {
                    // With no today entries a single type 10 row takes the section's place.
                    attackModels.add(new AttackModel(10));
                }
                // Recent rows follow the same scheme with header 1 and types 9, 5, 7 and 3; an
                // empty recent list adds no rows at all. For one entry the rows are 1, 9.
                if (attackDataModel.getData().getRecentList().size()>0){
                    attackModels.add(new AttackModel(1));
                    for (int i =0;i < attackDataModel.getData().getRecentList().size();i++){
                        if (i==0){
                            if (i==attackDataModel.getData().getRecentList().size()-1){
                                LogUtil.logMessage("aaaa","成立了》》》");
                                // 只有一个
                                attackModels.add(new AttackModel(9,attackDataModel.getData().getRecentList().get(i)));
                            }else {
                                //第一个
                                attackModels.add(new AttackModel(5,attackDataModel.getData().getRecentList().get(i)));
                            }
                        }else if (i>0){
                            if (i == attackDataModel.getData().getRecentList().size()-1){
                                //最后一个时
                                attackModels.add(new AttackModel(7,attackDataModel.getData().getRecentList().get(i)));
                            }else {
                                //和第一个之间的数据时
                                attackModels.add(new AttackModel(3,attackDataModel.getData().getRecentList().get(i)));
                            }
                        }
                    }


                    for (AttackDataModel.DataEntity.RecentListEntity list:attackDataModel.getData().getRecentList()){

                    }
                }

                // Runs on every parsed reply, including one that yields only the type 10 row.
                attackAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * canScrollVertically with -1 asks whether the list can still move upward; false means the top
     * is showing. Before the view is bound the method answers true.
     */
    private boolean isAtTop() {
        if (attack_recycer != null) {
            return !ViewCompat.canScrollVertically(attack_recycer, -1);
        }
        return true;
    }


    /**
     * The id goes into the fragment arguments, so it is restored if the system recreates the
     * fragment; it is also written to the static field.
     */
    public static AttackFragment newInstance(String id) {
        AttackFragment fragment = new AttackFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        matchId = id;
        return fragment;
    }
    /**
     * initPageViews runs here because by now onCreateView has inflated the layout and ButterKnife
     * has filled the view fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.attack_fm,container,false);
        // Fills attack_recycer and mPtrFrameLayout through AttackFragment_ViewBinding; both ids
        // must exist in attack_fm or the binding throws.
        ButterKnife.bind(this,rootView);
        return rootView;

    }
}
