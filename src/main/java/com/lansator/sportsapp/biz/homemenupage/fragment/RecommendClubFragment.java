/*
 * Builds a plain ListView in code and fills it from the user financing top list request. Tapping a
 * club opens ClubUserinfoActivity with that club's id and name. The clubs list is the same
 * instance the adapter was given, so the response updates it in place and then notifies the
 * adapter.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.sportsapp.adapter.FinancialListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BstFinancialListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈彩俱乐部列表（上周数据），点开进入俱乐部详情
 */
public class RecommendClubFragment extends BaseFragment {

    private final List<BstFinancialListInfo> clubs = new ArrayList<>();
    private FinancialListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter must exist before onViewCreated, because the response handler calls
        // notifyDataSetChanged on it.
        adapter = new FinancialListAdapter(getContext(), 1, clubs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The list has no headers, so the click position indexes clubs directly.
            BstFinancialListInfo club = clubs.get(position);
            Intent intent = new Intent(getContext(), ClubUserinfoActivity.class);
            // The id is sent as a string made from getFID.
            intent.putExtra(ClubUserinfoActivity.EXTRA_ID, String.valueOf(club.getFID()));
            intent.putExtra(ClubUserinfoActivity.EXTRA_NAME, club.getFNAME());
            startActivity(intent);
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new AbHttpUtil(getContext()).get(ApiUrls.ApiProductGetUserFinancingTopUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                List<BstFinancialListInfo> list = JsonHelper.parseList(content, BstFinancialListInfo.class);
                // A null parse result keeps the old clubs. A null getView means the view was
                // destroyed before the response arrived, so nothing is updated.
                if (list == null || getView() == null) return;
                // Clearing and then adding replaces the contents without replacing the list the
                // adapter holds.
                clubs.clear();
                clubs.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
