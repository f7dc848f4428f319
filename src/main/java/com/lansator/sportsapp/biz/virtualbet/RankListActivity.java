/*
 * Shows a ranking screen: rankListAdapter is wrapped in HeaderAndFooterWrapper so a header can sit
 * above the RecyclerView rows. The header holds a scrolling MarqueeView and two tabs that switch
 * rankListAdapter between mode 0 and mode 1. onCreate sets the layout and binds views with
 * ButterKnife before calling initTitleBar, which depends on those bound views. A single onClick
 * serves the tabs and the marquee items, telling them apart by view id. Pull-to-refresh is allowed
 * only when the list is at its top, and it completes at once without loading anything.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderAndFooterWrapper;
import com.lansator.sportsapp.adapter.virtualbet.RankListAdapter;
import com.lansator.sportsapp.adapter.virtualbet.RankListHeadeAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.RecycView.MarqueeView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

@Deprecated
public class RankListActivity extends AbstractActivity implements View.OnClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * These header views are found by hand in initTitleBar, because headView is inflated
     * separately from the bound content view.
     */
    MarqueeView marqueeView;
    LinearLayout integralRankLl, redRankLl;
    TextView redRankTv, integralRankTv;

    /**
     * The same list object is passed to both adapters and read by the marquee loop, so changing it
     * affects all three.
     */
    ArrayList<String> dataList = new ArrayList<>();
    RankListAdapter rankListAdapter;
    RankListHeadeAdapter headerRankAdapter;
    View headView;
    HeaderAndFooterWrapper headerFooterWrapper;

    private void initTitleBar() {

        // Fills dataList with ten copies of one string before any adapter reads it.
        for (int i = 0; i < 10; i++) {
            dataList.add("aaaaaaaaaaaaaa");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        rankListAdapter = new RankListAdapter(this, R.layout.item_ranklist, dataList);
        headerRankAdapter = new RankListHeadeAdapter(this, R.layout.item_ranklist_view, dataList);
        rankListAdapter.setMode(0);
        // The wrapper, not rankListAdapter, is what the RecyclerView gets, so change notifications
        // for the rows go through headerFooterWrapper.
        headerFooterWrapper = new HeaderAndFooterWrapper(rankListAdapter);
        // Inflated with a null parent, so the inflater does not apply the layout params of the
        // header's XML root.
        headView = View.inflate(this, R.layout.headview_ranklist, null);

        marqueeView = headView.findViewById(R.id.head_recyclerview);
        integralRankLl = headView.findViewById(R.id.ll_integralrank);
        redRankLl = headView.findViewById(R.id.ll_redrank);
        redRankTv = headView.findViewById(R.id.tv_redrank);
        integralRankTv = headView.findViewById(R.id.tv_integralrank);
        integralRankLl.setOnClickListener(this);
        redRankLl.setOnClickListener(this);
        headerFooterWrapper.addHeaderView(headView);
        mRecyclerView.setAdapter(headerFooterWrapper);

        setupPullToRefresh(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returns true only when the list cannot scroll any further up.
                return showInvalidOperationAndExit();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete is called immediately, so the refresh indicator closes without
                // any data being fetched.
                mPtrFrameLayout.refreshComplete();
            }
        });
        // Each marquee item's TextView gets its list index as a tag and this activity as its
        // listener, so onClick can read the index back. Ten entries produce tags 0 through 9.
        for (int i = 0; i < dataList.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_ranklist_view, null);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_date);
            tv.setText(dataList.get(i));
            tv.setTag(i);
            tv.setOnClickListener(this);
            marqueeView.addViewInQueue(itemView);
        }
        marqueeView.setScrollSpeed(8);
        marqueeView.setScrollDirection(2);
        marqueeView.setViewMargin(8);
        marqueeView.startScroll();
        headerFooterWrapper.notifyDataSetChanged();
        headerRankAdapter.notifyDataSetChanged();
    }

    // 列表已滚到顶部时才允许下拉刷新
    private boolean showInvalidOperationAndExit() {
        // A null mRecyclerView also makes this return true.
        return !(mRecyclerView != null && ViewCompat.canScrollVertically(mRecyclerView, -1));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date) {
            // The tag was set as an Integer in initTitleBar and the cast unboxes it, so a tv_date
            // view reaching here needs that Integer tag.
            LogUtil.logMessage("aaaa", (int) v.getTag());
        } else if (id == R.id.ll_integralrank) {
            // The two tabs mirror each other: the selected one gets its filled background and dark
            // text #1D2339, the other gets a side background and white text. Then the adapter mode
            // changes and the wrapper is notified so the rows rebind in the new mode.
            integralRankLl.setBackgroundResource(R.drawable.button_integral);
            redRankLl.setBackgroundResource(R.drawable.button_icon_integral_right);
            integralRankTv.setTextColor(Color.parseColor("#1D2339"));
            redRankTv.setTextColor(Color.parseColor("#ffffff"));
            rankListAdapter.setMode(0);
            headerFooterWrapper.notifyDataSetChanged();
        } else if (id == R.id.ll_redrank) {
            integralRankLl.setBackgroundResource(R.drawable.button_icon_integral_left);
            redRankLl.setBackgroundResource(R.drawable.button_wins);
            redRankTv.setTextColor(Color.parseColor("#1D2339"));
            integralRankTv.setTextColor(Color.parseColor("#ffffff"));
            rankListAdapter.setMode(1);
            headerFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ranklist);
        ButterKnife.bind(this);
        setTitle("足球竞猜排行榜");
        setLeftImgTextVisible(true);
        initTitleBar();
    }
}
