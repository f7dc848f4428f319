/*
 * Compares a match's odds across odds companies. A left list of companies acts as a multi-select
 * filter for a right list of odds rows. onCreate reads the match model from the intent, fills the
 * header, sets up the tab strip and both lists, then calls loadData. loadData fetches every
 * company's odds for the match and the current bet type. On success the first company is selected
 * and the right list shows its rows. Tapping companies later adds or removes their rows, and
 * switching tabs reloads everything.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.sportsapp.adapter.dataActuary.MorningContrastAdapter;
import com.lansator.sportsapp.adapter.dataActuary.MorningContrastContentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.dataActuary.MorningContrastDataModel;
import com.lansator.sportsapp.model.dataActuary.MorningContrastModel;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 即时指数与早盘盘口对比
 * <p/>
 * 左侧公司列表与右侧指数列表联动筛选
 */
public class MorningContrastActivity extends AbstractActivity implements PagerTitleStrip.OnPageSelectListener ,View.OnClickListener{

    /**
     * Intent extra key for the match model. newIntent writes it and onCreate reads it.
     */
    public static final String EXTRA_INFO_MODEL = "DataActuayInfoModel";

    @BindView(R.id.top_gontrast)
    RelativeLayout mTop;

    @BindView(R.id.content_view)
    LinearLayout content_view;

    /**  盘口类型标签  **/
    @BindArray(R.array.club_recommend)
    String[] tabTitles;

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    /**  公司列表  **/
    @BindView(R.id.leftRecyclerView)
    RecyclerView mleftRecyclerView;

    /**  即时指数列表  **/
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.morning_math_time_tv)
    TextView mathTime;
    @BindView(R.id.morning_math_name_tv)
    TextView mathName;
    @BindView(R.id.mach_vs_contrast)
    TextView machVSContrast;

    @BindView(R.id.morning_contrast_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Backing list handed to leftAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    ArrayList<MorningContrastModel> leftItems = new ArrayList<>();

    /**
     * Rows currently shown on the right: the oddList rows of every selected company, grouped in
     * the order the companies were selected.
     */
    ArrayList<MorningIndexModel.DataBeanX.DataBean> rightItems = new ArrayList<>();


    MorningContrastAdapter leftAdapter;

    MorningContrastContentAdapter rightAdapter;

    int tabIndex = 0;

    /**   盘口类型 an:亚盘  ou：大小球  **/
    String betType = "an";

    //通过Intent传入的数据模型
    DataActuayInfoModel infoModel;

    /**
     * Holds the same elements as leftItems from the last response, so marking its first element
     * selected also marks it in leftItems.
     */
    List<MorningContrastModel> companyList;
    /**
     * All odds rows from the last response, for every company. filterByCompany picks from this
     * list.
     */
    List<MorningIndexModel.DataBeanX.DataBean> oddList = new ArrayList<>();
    /**
     * Id and name of the company most recently tapped, or of the first company after a load. That
     * company may since have been deselected.
     */
    String selectedId;
    String selectedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lansator.bstapplib.R.layout.act_morningcontrast);
        ButterKnife.bind(this);

        hideTitleLayout();
        applyStatusBarPadding(mTop);

        // May be null if the intent lacks the extra. initTitleBar checks for that, but loadData
        // reads the match id from it without a check.
        infoModel = (DataActuayInfoModel) getIntent().getSerializableExtra(EXTRA_INFO_MODEL);

        initTitleBar();

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Each tab gets a quarter of the screen: with two titles on a 1080px screen, 1080 * 2 / 4
        // = 540px. Multiplying before dividing keeps the integer rounding to one step.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(this) * tabTitles.length / 4;

        //左侧公司选择列表
        mleftRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new MorningContrastAdapter(this, com.lansator.bstapplib.R.layout.item_morningcontrast, leftItems);
        // Taps on company rows are routed to this activity's onClick, which tells them apart by
        // view id.
        leftAdapter.setOnItemClickListener(this);
        mleftRecyclerView.setAdapter(leftAdapter);

        //右侧即时指数列表
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rightAdapter = new MorningContrastContentAdapter(this, com.lansator.bstapplib.R.layout.item_moriningcontrast_right, rightItems);
        rightRecyclerView.setAdapter(rightAdapter);

        mMultipleStatusView.setOnRetryClickListener(this);
        // The loading state stays until the request's onFinish switches to content.
        mMultipleStatusView.showLoading();

        //请求数据
        loadData();
    }

    private void initTitleBar() {
        if (infoModel != null) {
            mathTime.setText(infoModel.getTime());
            mathName.setText(infoModel.getName());
            machVSContrast.setText(infoModel.getvS());
        }
    }

    public static Intent newIntent(Context context, DataActuayInfoModel dataActuayInfoModel) {
        Intent intent = new Intent(context, MorningContrastActivity.class);
        intent.putExtra(EXTRA_INFO_MODEL, dataActuayInfoModel);
        return intent;
    }

    //进行数据初始化 请求网络数据
    private void loadData() {
        String url = ApiUrls.AppOddsGetMatchAllOddsUrl;
        AbRequestParams params = new AbRequestParams();
        // mid is the match id and type is the bet type picked by the tab strip, so each tab change
        // fetches a separate set.
        params.put("mid", infoModel.getMatchrid());
        params.put("type", betType);

        showProgressDialog();
        httpUtil.get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Content is shown here rather than in onSuccess, so the early return on bad data
                // below does not leave the loading view up.
                mMultipleStatusView.showContent();

                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                MorningContrastDataModel dataModel = JsonHelper.parseObjectQuietly(content, MorningContrastDataModel.class);

                //接口返回数据错误
                if (dataModel == null || dataModel.getData() == null || dataModel.getStatus() != 1){
                    return;
                }

                //左侧公司数据
                if (dataModel.getData().getCompany() != null && dataModel.getData().getCompany().size() > 0){
                    leftItems.clear();
                    companyList = dataModel.getData().getCompany();
                    // The first company becomes the only selected one in the new list, and its id
                    // and name drive the right-hand filter.
                    companyList.get(0).setmSelector(true);
                    selectedId = companyList.get(0).getId();
                    selectedName = companyList.get(0).getName();
                    leftItems.addAll(companyList);
                    leftAdapter.notifyDataSetChanged();
                }

                //右侧即时数据
                if (dataModel.getData().getOdd() != null && dataModel.getData().getOdd().size() > 0){
                    rightItems.clear();
                    oddList = dataModel.getData().getOdd();
                    // If no company list has ever arrived, selectedId is null, so the right list
                    // is cleared and stays empty.
                    if (selectedId != null) {
                        // Example: with oddList rows for companies A, B, A and selectedId A, the
                        // first and third rows are added, and each gets A's name written into it.
                        rightItems.addAll(filterByCompany(oddList, selectedId, selectedName));
                    }
                    rightAdapter.notifyDataSetChanged();
                }

            }

        });
    }

    //根据公司过滤
    private List<MorningIndexModel.DataBeanX.DataBean> filterByCompany(List<MorningIndexModel.DataBeanX.DataBean> odds, String id, String name){
        // Returns a new list of the rows whose company id equals id, in their original order. As a
        // side effect, it writes name into each matching row, so those shared row objects in
        // oddList change too. An empty input gives an empty list.
        List<MorningIndexModel.DataBeanX.DataBean> list = new ArrayList<>();
        list.clear();
        for (MorningIndexModel.DataBeanX.DataBean dataBean : odds) {
            if (id.equals(dataBean.getCompanyId())){
                dataBean.setName(name);
                list.add(dataBean);
            }
        }
        return list;
    }

    //移除指定公司
    private void removeByCompany(List<MorningIndexModel.DataBeanX.DataBean> odds, String id){
        // Removes every row of that company from odds in place. The i-- after a removal revisits
        // the index the next row has shifted into, so adjacent matches are not skipped. Example:
        // ids A, A, B with id A removes index 0 twice, leaving B.
        for (int i=0; i<odds.size(); i++){
            MorningIndexModel.DataBeanX.DataBean dataBean = odds.get(i);
            if (id.equals(dataBean.getCompanyId())){
                odds.remove(dataBean);
                i--;
            }
        }
        // Notifies rightAdapter itself, so callers that pass rightItems need not.
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 selects bet type an and tab 1 selects ou. Any other position keeps the current
        // type but still reloads.
        if (position == 0) {
            betType = "an";
        } else if (position == 1) {
            betType = "ou";
        }
        loadData();
    }

    /*************************following is listener method**********************/
    @OnClick({R.id.default_load_error_text, R.id.item_morning_contrast_top_view})
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == com.lansator.bstapplib.R.id.default_load_error_text) {
            loadData();

        } else if (i == com.lansator.bstapplib.R.id.item_morning_contrast_top_view) {
            // Counts selected companies so the last selected one cannot be deselected.
            int selectedCount = 0;
            for (MorningContrastModel item : leftItems) {
                if (item.ismSelector()) {
                    selectedCount++;
                }
            }

            // The row view's tag must hold its MorningContrastModel, or this cast fails.
            MorningContrastModel contrastModel = (MorningContrastModel) v.getTag();
            //选中的数量只有1个，且当前为已经被选中的item则不再做任何操作
            if (selectedCount == 1 && contrastModel.ismSelector()) {
                return;
            }
            // 选中状态取反
            contrastModel.setmSelector(!contrastModel.ismSelector());
            // The id and name are taken whether the tap selected or deselected the company; both
            // branches below use them.
            selectedId = contrastModel.getId();
            selectedName = contrastModel.getName();
            leftAdapter.notifyDataSetChanged();

            // Selecting appends that company's rows after those already shown. Deselecting removes
            // them, and removeByCompany notifies the adapter itself.
            if (contrastModel.ismSelector()) {
                //添加
                rightItems.addAll(filterByCompany(oddList, selectedId, selectedName));
                rightAdapter.notifyDataSetChanged();
            } else {
                //去除
                removeByCompany(rightItems, selectedId);
            }

        } else if (i == com.lansator.bstapplib.R.id.back_tv) {
            finish();

        } else if (i == com.lansator.bstapplib.R.id.macht_tv) {
            // Opens the match details page for this match's id. Without a match model the tap is
            // ignored.
            if (infoModel != null) {
                Intent intent = MatchInfoActivity.createIntent(this, infoModel.getMatchrid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

    }

}
