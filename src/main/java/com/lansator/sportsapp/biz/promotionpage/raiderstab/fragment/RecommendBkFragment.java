/*
 * Fetches one recommendation payload over HTTP and shows its sections in a news ListView and four
 * RecyclerViews inside a load-status wrapper. onCreate builds the status view and divider metrics,
 * onCreateView inflates the layout through that wrapper and binds the views, and onActivityCreated
 * sets the layout managers and then starts the first load. Pull-to-refresh and the retry button
 * both call loadData again. A successful response is stored in a field that each setup method
 * reads. The news list then scrolls itself using a Runnable that reposts itself on the ListView.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkBottomRedAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkFeatureAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkMatchAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkNewsAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkTopRedAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendBkFragment extends BaseFragment implements LoadStatusView.OnRetryListener, AdapterView.OnItemClickListener,
        RefreshLayout.OnRefreshListener {

    /**
     * Delay in milliseconds between automatic news scroll steps; setupNewsList also uses it as the
     * delay before the first step.
     */
    private static final int AUTO_SCROLL_DELAY = 2500;

    /**
     * Duration in milliseconds of each smooth scroll step of the news list.
     */
    private static final int SCROLL_DURATION = 500;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.news_lv)
    ListView mNewsLv;
    @BindView(R.id.feature_rv)
    RecyclerView mFeatureRv;
    @BindView(R.id.red_top_rv)
    RecyclerView mRedTopRv;
    @BindView(R.id.red_bottom_rv)
    RecyclerView mRedBottomRv;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.news_empty_tv)
    TextView mNewsEmptyTv;

    /**
     * Last accepted payload; null until the first successful load, and replaced before the setup
     * methods that read it run.
     */
    private RecommendBkInfo.DataEntity data;
    private LoadStatusView stateView;

    /**
     * The news adapter, the auto-scroll check and the click handler all share this one list
     * instance; each load clears and refills it instead of replacing it.
     */
    private List<RecommendBkInfo.ExpressEntity> expressList = new ArrayList<>();
    /**
     * Divider thickness in pixels (0.5dp) and colour, both computed in onCreate so that the
     * decorations built later in initRecyclerViews can use them.
     */
    private int dividerWidth;
    private int dividerColor;

    // Keeps scrolling the news list one row at a time while it has at least three entries
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain; only a later setupNewsList call starts
            // it again.
            if (expressList.size() < 3 ) {
                mNewsLv.removeCallbacks(this);
                return;
            }
            scrollNewsToNext();
        }
    };

    /**
     * The feature grid and the bottom grid share this divider style.
     */
    private RecyclerView.ItemDecoration createGridItemDecoration() {
        return new DividerGridItemDecoration.Builder(getActivity())
                .setSize(dividerWidth)
                .setColor(dividerColor).build();
    }

    /**
     * showLastDivider also draws a divider below the final row.
     */
    private RecyclerView.ItemDecoration createHorizontalItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(dividerColor)
                .size(dividerWidth)
                .showLastDivider()
                .build();
    }

    /**
     * Vertical scrolling is turned off, so the list cannot be scrolled by touch.
     */
    private LinearLayoutManager createNonScrollLinearLayoutManager() {
        return new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Views are bound by now, so the layout managers can be set; loadData runs after
     * initRecyclerViews, so each list has its manager before an adapter is attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerViews();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which inflates the layout through it.
        stateView = new LoadStatusView.Builder(getActivity()).build();
        stateView.setOnRetryListener(this);
        dividerWidth = AbViewUtil.dip2px(getActivity(), 0.5f);
        dividerColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentById inflates the layout inside the status view and returns the root that
        // ButterKnife binds against.
        View rootView = stateView.setContentById(R.layout.fragment_strategy_bk);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulo keeps the position inside the list bounds; with 5 entries, position 7 maps to
        // index 2.
        int index = position % expressList.size();
        RecommendBkInfo.ExpressEntity itemData = expressList.get(index);
        // isUser is true only when the tapped entry's member id matches the session user id;
        // openUserCenter receives both values.
        boolean isUser = TextUtils.equals(itemData.getMemberId(), UserSession.getUserId());
        IntentUtils.openUserCenter(getActivity(), isUser, itemData.getMemberId());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void initRecyclerViews() {
        mRefreshLayout.setOnRefreshListener(this);

        // Two-column vertical staggered grid with scrolling turned off.
        mFeatureRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFeatureRv.addItemDecoration(createGridItemDecoration());

        mRedTopRv.setLayoutManager(createNonScrollLinearLayoutManager());
        mRedTopRv.addItemDecoration(createHorizontalItemDecoration());

        // Three-column grid with scrolling turned off.
        mRedBottomRv.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRedBottomRv.addItemDecoration(createGridItemDecoration());

        // Unlike the other lists, the match list gets no divider decoration.
        mMatchRv.setLayoutManager(createNonScrollLinearLayoutManager());
    }

    /**
     * Sends a GET request to a fixed URL, using a new AbHttpUtil for each call. onFinish stops the
     * refresh indicator. A response is accepted only if it parses, has code 0 and status 1, and
     * carries non-null data; any other result shows the error view.
     */
    private void loadData() {
        String requestUrl = ApiUrls.ApiNiuGetTjIndexNiuUrl;
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                stateView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int i, String content) {
                super.onSuccess(i, content);
                RecommendBkInfo rawData = JsonHelper.parseObject(content, RecommendBkInfo.class);
                if (null == rawData) {
                    stateView.showError();
                    return;
                }
                // For example, code 0 with status 1 passes, while code 0 with status 0 shows the
                // error view and toasts the server message.
                if (rawData.getCode() != 0 || rawData.getStatus() != 1) {
                    stateView.showError();
                    ToastUtil.getInstance(getActivity()).show(rawData.getMsg());
                    return;
                }
                if (null == rawData.getData()) {
                    stateView.showError();
                    return;
                }
                // All five sections are filled before showContent switches the wrapper away from
                // its loading or error state.
                data = rawData.getData();
                setupNewsList();
                setupFeatureList();
                setupTopRedList();
                setupBottomRedList();
                setupMatchList();
                stateView.showContent();
            }
        });
    }

    private void scrollNewsToNext() {
        // Finds the first visible row and smooth-scrolls the next row to the top with offset 0; if
        // row 4 is first, row 5 moves to the top. Posting the task again makes this step repeat.
        int currentMinPosition = ListViewUtil.getFirstVisiblePosition(mNewsLv);
        mNewsLv.smoothScrollToPositionFromTop(currentMinPosition + 1, 0, SCROLL_DURATION);
        mNewsLv.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
    }

    private void setupBottomRedList() {
        List<RecommendBkInfo.RedsEntity> list = data.getReds2();
        StrategyBkBottomRedAdapter adapter = new StrategyBkBottomRedAdapter(getActivity(), list);
        mRedBottomRv.setAdapter(adapter);
    }

    private void setupFeatureList() {
        List<RecommendBkInfo.FeaturesEntity> list = data.getFeatures();
        // The first feature gets the big view type and the rest get the small one, so three
        // features become big, small, small. Inside the loop, data refers to the item, not to the
        // field.
        for (int i=0; i<list.size(); i++) {
            RecommendBkInfo.FeaturesEntity data = list.get(i);
            if (0 == i) {
                data.setViewType(StrategyBkFeatureAdapter.VIEW_TYPE_BIG);
            }
            else {
                data.setViewType(StrategyBkFeatureAdapter.VIEW_TYPE_SMALL);
            }
        }
        StrategyBkFeatureAdapter adapter = new StrategyBkFeatureAdapter(getActivity(), list);
        mFeatureRv.setAdapter(adapter);
    }

    private void setupMatchList() {
        List<RecommendBkInfo.MatchTjListEntity> list = data.getMatchTjList();
        StrategyBkMatchAdapter adapter = new StrategyBkMatchAdapter(getActivity(), list);
        mMatchRv.setAdapter(adapter);
    }

    private void setupNewsList() {
        expressList.clear();
        expressList.addAll(data.getExpress());
        // With no entries, the method shows the empty text and returns before setting an adapter
        // or posting the scroll task.
        if (expressList.size() == 0) {
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            return;
        }
        mNewsEmptyTv.setVisibility(View.GONE);
        // Cancels any pending step from an earlier load, so a refresh does not leave two scroll
        // chains running.
        mNewsLv.removeCallbacks(autoScrollTask);

        StrategyBkNewsAdapter adapter = new StrategyBkNewsAdapter(getActivity(), expressList);
        mNewsLv.setAdapter(adapter);
        mNewsLv.setOnItemClickListener(this);
        mNewsLv.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);

        // Consuming ACTION_MOVE stops finger drags from scrolling the list, while other actions
        // still pass through, so taps still reach onItemClick.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    private void setupTopRedList() {
        List<RecommendBkInfo.RedsEntity> reds1 = data.getReds1();
        StrategyBkTopRedAdapter adapter = new StrategyBkTopRedAdapter(getActivity(), reds1);
        mRedTopRv.setAdapter(adapter);
    }
}
