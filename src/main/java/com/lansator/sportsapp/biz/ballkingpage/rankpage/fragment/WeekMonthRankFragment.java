/*
 * Shows a weekly or monthly ranking list plus the current member's own rank, fetched over HTTP.
 * newInstance stores the period in the fragment arguments. onCreateView inflates the layout and
 * binds the views. initView builds the list, reads the period back and calls loadRank. loadRank
 * picks an endpoint from the period and sends the member id. On success it replaces the contents
 * of the shared rankList and fills the header views, and a loading dialog covers the request.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.WeekMonthRankAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.product.WeekMonthRankModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class WeekMonthRankFragment extends BaseFragment {

    /**
     * These values are matched by the string cases in loadRank's switch. A period passed to
     * newInstance that equals neither value leaves the fragment without a request.
     */
    public static String TYPE_WEEK = "Week";
    public static String TYPE_MONTH = "Month";
    public static String ARG_TYPE = "TYPE";
    /**
     * Read from the arguments in initView and null until then. loadRank returns early while it is
     * empty.
     */
    String type;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.user_center_haed)
    CircleImageView user_center_haed;
    @BindView(R.id.week_month_name_tv)
    TextView week_month_name_tv;
    @BindView(R.id.week_month_info_tv)
    TextView week_month_info_tv;

    WeekMonthRankAdapter adapter;
    LoadingDialog2 loadingDialog;
    /**
     * The same list instance is handed to the adapter in initView, so loadRank must change it in
     * place and notify rather than assign a new list.
     */
    ArrayList<WeekMonthRankModel.DataBean.RankBean> rankList = new ArrayList<>();
    /**
     * Needs adapter and loadingDialog already built, which initView does before calling it.
     * Returns without showing the dialog when the period is empty, the activity is finishing, or
     * the period matches no case.
     */
    private void loadRank() {
        if (TextUtils.isEmpty(type)) return;
        if (getActivity().isFinishing()) return;

        String url = "";
        switch (type) {
            case "Week": {
                url = ApiUrls.ApiNiuGetRankWeekUrl;
            }
            break;
            case "Month": {
                url = ApiUrls.ApiNiuGetRankMonthUrl;
            }
            break;
        }
        if (TextUtils.isEmpty(url)) return;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getUserId());
        // Shown only after every early return has passed, so the dialog never opens for a request
        // that is not sent.
        loadingDialog.show();
        new AbHttpUtil(getActivity()).get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A parse failure, or a response missing data, myRank or rank, drops the whole
                // response and leaves the previous list and header as they were.
                WeekMonthRankModel info = JsonHelper.parseObjectQuietly(content,WeekMonthRankModel.class);
                if(info==null||info.getData()==null||info.getData().getMyRank()==null||info.getData().getRank()==null)return;
                // Clearing and then adding keeps the adapter's list reference, and because the
                // full list is replaced each time, repeated loads do not duplicate rows.
                rankList.clear();
                rankList.addAll(info.getData().getRank());
                adapter.notifyDataSetChanged();

                WeekMonthRankModel.DataBean.MyRankBean myRank = info.getData().getMyRank();
                // Builds HTML for the header. For example, a win rate of 62.5 and rank 3 render as
                // 62.5% and 3 in color #D84B3D after their labels, with non-breaking spaces
                // between the two parts.
                String infoStr =  "胜率: &nbsp"+"<font color='#D84B3D'>"+myRank.getWinRate()+"%&nbsp&nbsp</font>"+
                        "排名: "+"<font color='#D84B3D'>"+myRank.getRank()+"</font>";

                ImageLoader.getInstance().displayImage(myRank.getImg(), user_center_haed);
                week_month_name_tv.setText(myRank.getName());
                week_month_info_tv.setText(Html.fromHtml(infoStr));
            }
        });
    }

    public static WeekMonthRankFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,type);
        WeekMonthRankFragment fragment = new WeekMonthRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        loadingDialog = new LoadingDialog2(getActivity());
        // Uses a vertical, non-reversed layout, and each row gets a 1-pixel light gray divider.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).color(ContextCompat.getColor(getContext(), R.color.light_gray2)).build();
        mRecyclerView.addItemDecoration(decoration);
        adapter = new WeekMonthRankAdapter(getActivity(),R.layout.item_week_month_rank,rankList);
        mRecyclerView.setAdapter(adapter);

        // Arguments are read here, so type is only known once initView runs. A fragment created
        // without newInstance has no arguments and loads nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(ARG_TYPE);
        }
        loadRank();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the four annotated fields from this view, and initView depends on them
        // being bound.
        View view = inflater.inflate(R.layout.fragment_weekmonth_rank, container, false);
        ButterKnife.bind(this, view);

        initEvents();
        return view;
    }

    private void initEvents() {

    }
}
