/*
 * Loads the history for one group and one period, and lists it in a recycler view. newInstance
 * stores the group id and the times id, and onCreate reads them and creates the request helper.
 * onViewCreated shows a loading cover and sends the request with this fragment as the callback.
 * onResult then removes the cover and fills a new adapter from buildItems. It uses the same layout
 * and adapter as the recommendation fragment.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.realwin.adapter.RealWinThreeAdapter;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.util.PageStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 金玉满堂历史
 */
public class JinYuManTangHisFragment extends BaseFragment
        implements DataCallbacks.RecommendJinYuHisCallback{

    private static final String TAG = JinYuManTangHisFragment.class.getCanonicalName();
    private static final String GROUP_ID_KEY = "group_id";
    private static final String TIMES_ID_KEY = "times_id";

    private ActivityRequestHelper presenter;

    private String groupId;
    /**
     * Sent together with groupId to pick the period whose history is loaded.
     */
    private String timesId;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    public static JinYuManTangHisFragment newInstance(String groupId, String timesId) {
        JinYuManTangHisFragment fragment = new JinYuManTangHisFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putString(TIMES_ID_KEY, timesId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ActivityRequestHelper();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.groupId = arguments.getString(GROUP_ID_KEY);
            this.timesId = arguments.getString(TIMES_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jin_yu_man_tang, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nested scrolling is turned off, so the list does not handle nested scroll events itself.
        recyclerView.setNestedScrollingEnabled(false);
        // The cover is shown before the request, and onResult always removes it first.
        PageStateManager.getInstance().showCoverWithBackground(rootFl, null, R.color.transparent);
        presenter.loadJinYuManTangHistory(getContext(), TAG, groupId, timesId, this);
    }

    private List<Object> buildItems(RecommendJinYuManTangHisResult result) {
        RecommendJinYuManTangHisResult.DataEntity data = result.getData();
        List<Object> objects = new ArrayList<>();
        if (data == null) return objects;

        // When times is present, a header string and the times object are added as two rows. A
        // times value of 12 gives the header "第12期历史记录".
        if (data.getTimes() != null) {
            objects.add("第" + data.getTimes().getTimes() + "期历史记录");
            objects.add(data.getTimes());
        }

        // History entries come after the header rows, in the order the result gives them.
        if (data.getHis() != null && !data.getHis().isEmpty()) {
            objects.addAll(data.getHis());
        }

        return objects;
    }

    @Override
    public void onResult(int resultCode, RecommendJinYuManTangHisResult result) {
        PageStateManager.getInstance().removeCover(rootFl);

        // On a 404 or a null result the cover is already gone, and no list or error cover is
        // shown.
        if (resultCode == 404 || result == null) return;

        SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter =
                new RealWinThreeAdapter(getContext());
        // An empty item list is passed straight to the adapter, with no empty notice.
        adapter.loadItems(1, buildItems(result));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);
    }
}
