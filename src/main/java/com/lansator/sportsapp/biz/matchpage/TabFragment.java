/*
 * Fragment page holding a vertical RecyclerView that lists fifty generated rows named after the
 * page title, shown through StickyNavAdaper.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends Fragment {

    public static final String ARG_TITLE = "title";
    private RecyclerView mRecyclerView;
    private String mTitle = "Defaut Value";
    private List<String> mDatas = new ArrayList<String>();

    /**
     * Storing the title in the arguments bundle lets the framework restore it when it recreates
     * the fragment.
     */
    public static TabFragment newInstance(String title) {
        TabFragment tabFragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the title stays "Defaut Value".
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Appends rows "title -> 0" through "title -> 49" to mDatas; for example, title "A" gives
        // "A -> 0" to "A -> 49".
        for (int i = 0; i < 50; i++) {
            mDatas.add(mTitle + " -> " + i);
        }
        // Each row is inflated from the items layout and filled by StickyNavAdaper.convert.
        mRecyclerView.setAdapter(new StickyNavAdaper(getActivity(),R.layout.items,mDatas));

        return view;
    }
}
