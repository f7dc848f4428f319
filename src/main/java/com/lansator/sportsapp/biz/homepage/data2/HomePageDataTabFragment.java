/*
 * Shows one league's data tab, where a list shows either standings ("积分") or schedule ("赛程") rows
 * fetched over HTTP for the chosen type tab. newInstance stores the league entity and display name
 * in the arguments; onCreate reads the type list and schedule dates from it, and lazyLoad sets up
 * pull-to-refresh and adapters before loading the first type. selectTab sends each request to the
 * matching loader, while pageIndex and isRefresh, shared with the pull listener, decide whether a
 * response replaces or extends the list. The fragment is handed to the schedule adapter as its
 * ResultCallback, and onResult opens a date picker whose choice reloads the schedule from page
 * one.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.DataIndexIntegralAdapter;
import com.lansator.sportsapp.adapter.DataIndexScheduleAdapter;
import com.lansator.sportsapp.adapter.DataIndexTeypAdapter;
import com.lansator.sportsapp.adapter.TimeSelectAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.DataIndexIntegralModel;
import com.lansator.sportsapp.model.DataIndexTopsModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.util.IntentNavigator;

import java.util.ArrayList;

public class HomePageDataTabFragment extends BaseFragment implements ResultCallback<ArrayMap> {

    /**
     * Date string sent in schedule requests; being static, one value is shared by every instance
     * of this fragment, and it stays null until a schedule load finds at least one date or the
     * picker sets one.
     */
    private static String selectedDate;
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String PARAM_LEAGUE_LIST_ENTITY = "params_leagueListEntity";
    private static final String PARAM_NAME = "name";
    @BindView(R.id.data_index_content)
    RecyclerView data_index_content;
    DataIndexTeypAdapter typeAdapter;

    DataIndexScheduleAdapter scheduleAdapter;

    DataIndexIntegralAdapter integralAdapter;

    View rootView;

    /**
     * Type tabs of the league, taken from the entity in onCreate; indexes from loadTabData and tab
     * clicks point into it, and updateTypeSelection rewrites each entry's select flag.
     */
    ArrayList<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> typeList;

    /**
     * This same list object is handed to each new standings adapter, so clear/addAll followed by
     * notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<DataIndexIntegralModel.DataEntity> integralList = new ArrayList<>();

    @BindView(R.id.no_data)
    TextView mNoData;

    public ArrayList<String> scheduleDates;// 赛程日期
    /**
     * Shared with the schedule adapter in the same way as integralList.
     */
    ArrayList<MatchScoresItem> matchScoresList = new ArrayList<>();
    @BindView(R.id.spring)
    SpringView springView;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh, tab click and date change,
     * and incremented by load-more.
     */
    int pageIndex = 1;
    /**
     * True means the standings loader builds a fresh adapter and layout manager; load-more sets it
     * false so the current adapter keeps its rows and position.
     */
    boolean isRefresh = true;
    int selectedPosition = 0;// 选中的分类
    /**
     * Index into scheduleDates; starting at 0 means the first schedule date is used until the
     * picker changes it.
     */
    int selectedDateIndex = 0;
    TimeSelectAdapter dateAdapter;
    GridView dateGrid;
    private Dialog dateDialog;

    private DataIndexTopsModel.DataEntity.LeagueListEntity leagueListEntity;
    int leagueId;
    int typeId;
    Integer itemIndex;
    String typeName;
    String name;
    private int initialLeagueId;
    private int initialSubIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments built by newInstance; without the entity the next lines fail with a
        // null dereference.
        leagueListEntity = (DataIndexTopsModel.DataEntity.LeagueListEntity) bundle.getSerializable(PARAM_LEAGUE_LIST_ENTITY);
        name = bundle.getString(PARAM_NAME);
        //提取多层tab信息
        initialLeagueId = leagueListEntity.getId();
        typeList = leagueListEntity.getTypeList();

        scheduleDates = leagueListEntity.getScheduleDate();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.alldataindex_fm, container, false);
        // Fills the @BindView fields through HomePageDataTabFragment_ViewBinding; those fields are
        // null before this call.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Order matters: the loaders call springView and scheduleAdapter, so both must be set up
        // before loadTabData starts a request.
        initSpringView();
        initScheduleAdapter();
        initTypeAdapter();
        // Index 0 selects the first entry of typeList as the tab to load first.
        loadTabData(initialLeagueId, initialSubIndex, 0);
    }
    public void setName(String name){
        this.name = name;
    }

    /**
     * Bundles the entity as Serializable and the name as a string so onCreate can rebuild its
     * state from the arguments.
     */
    public static HomePageDataTabFragment newInstance(DataIndexTopsModel.DataEntity.LeagueListEntity leagueListEntity,String name) {
        HomePageDataTabFragment fragment = new HomePageDataTabFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_LEAGUE_LIST_ENTITY, leagueListEntity);
        args.putString(PARAM_NAME,name);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * index must be a valid position in typeList; when typeList is null, only the league id and
     * subIndex are stored and nothing loads.
     */
    public void loadTabData(int leagueId, int subIndex, int index) {
        this.itemIndex = subIndex;
        this.leagueId = leagueId;
        if (typeList != null) {
            typeId = typeList.get(index) .getId();
            typeName = typeList.get(index).getName();
            selectTab(typeName);
        }
    }

    private void initScheduleAdapter() {
        scheduleAdapter = new DataIndexScheduleAdapter(getActivity(), R.layout.dataindex_content_schedulestyle_item, matchScoresList, this);// 实例化赛程适配器
    }

   private void initTypeAdapter(){
       typeAdapter = new DataIndexTeypAdapter(getActivity(), R.layout.data_recyclertype_item, typeList);
       typeAdapter.setOnItemClickListener(new ItemClickListener() {
           @Override
           public boolean onItemLongClick(ViewGroup baseQuickAdapter, View view, Object o, int i) {
               return false;
           }

           @Override
           public void onItemClick(ViewGroup baseQuickAdapter, View view, Object o, int i) {
               {
                   // A tab click always starts over: refresh mode, page 1, and the clicked type's
                   // id and name become current before selectTab loads it.
                   isRefresh = true;
                   selectedPosition = i;
                   updateTypeSelection(i);
                   String tab = typeList.get(i) .getName();
                   typeId = typeList.get(i).getId();
                   typeName = tab;
                   pageIndex = 1;
                   selectTab(tab);
               }
           }
       });


   }

    /**
     * Only the two literal tab names start a request; a null or any other name does nothing, which
     * also applies to pull-to-refresh and load-more on such a tab.
     */
    private void selectTab(String tab) {
        if (tab == null) {
            return;
        }
        LogUtil.logMessage("aaaa","切换点击》》》" + tab);
        switch (tab) {
            case "积分":
                loadIntegralData(typeId, leagueId);
                break;
            case "赛程":
                loadScheduleList();
                break;
            default:
                break;
        }
    }

    /**
     * On refresh a new adapter is bound around the shared integralList; on load-more the existing
     * adapter stays, so appended rows appear below those already shown.
     */
    private void loadIntegralData(int type, int leagueId) {// 加载积分数据
        if (isRefresh) {// 如果是下拉刷新
            integralAdapter = new DataIndexIntegralAdapter(getActivity(), R.layout.dataindex_content_integralstyle_item, integralList, name);// 实例化积分适配器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            data_index_content.setLayoutManager(layoutManager);// recyclerview本身的方法，设置其item模式；
            data_index_content.setAdapter(integralAdapter);
        }
        integralAdapter.setOnItemClickListener(new ItemClickListener() {
           @Override
           public boolean onItemLongClick(ViewGroup baseQuickAdapter, View view, Object o, int i) {
               return false;
           }

           @Override
           public void onItemClick(ViewGroup baseQuickAdapter, View view, Object o, int i) {
               // The team id is turned into a string by concatenating it with an empty string.
               IntentNavigator.startTeamDetail(getActivity(),integralList.get(i).getTeamId()+"");
           }
       });// 对积分适配器item注册监听事件；

        // For example type=3, leagueId=12 and pageIndex=2 give
        // "...?type=3&leagueId=12&pageIndex=2".
        String url = ApiUrls.AppHostUrl
                + ApiUrls.StatisticTablePath
                + "?type=" + type + "&leagueId=" + leagueId
                + "&pageIndex=" + pageIndex;// 拼接金币url

        LogUtil.logMessage("aaa", "金币URL》》" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {// 配置工具类
            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
                LogUtil.logMessage("aaa", "金币接口数据》》》"+content);// 打印获取到的网络json数据
                DataIndexIntegralModel matchScoresModel = JsonHelper.parseObjectQuietly(content, DataIndexIntegralModel.class);// 解析json字符串
                // This endpoint signals success with code 0, whereas the schedule endpoint below
                // uses code 1.
                if (matchScoresModel != null && (matchScoresModel.getCode() == 0 & matchScoresModel.getData() != null)) {// 判断请求是否成功，并且请求到的数据不为空

                    // Page 1 replaces the rows; later pages append, so after one load-more the
                    // list holds pages 1 and 2 in order.
                    if (pageIndex > 1) {// 如果当前页数不是第一页
                        integralList.addAll(matchScoresModel.getData());// 把加载到的积分数据加载到积分集合
                    } else {
                        integralList.clear();// 先清空集合
                        integralList.addAll(matchScoresModel.getData());// 把加载到的积分数据加载到积分集合
                    }

                    LogUtil.logMessage("aaa", "adapterIntegralArrayList》》》" + integralList.size());// 打印集合数据大小

                    integralAdapter.notifyDataSetChanged();// 刷新适配器

                    // The "no data" view is shown only when the list ends up empty.
                    mNoData.setVisibility(integralList.size() > 0 ? View.GONE : View.VISIBLE);// 判断完数据后，决定如果没有数据的话，就打开显示背景的选项卡
                    LogUtil.logMessage("aaaa", "isHasNext>>>" + matchScoresModel.isHasNext());
                    // When the server reports no further page, load-more is switched off so the
                    // footer stops requesting.
                    springView.setLoadmore(matchScoresModel.isHasNext());// 设置上拉加载是否可用
                } else {
                    // On a failed or unparsable response the list and adapter are left unchanged.
                    ToastUtil.show(getActivity(), "暂无数据");// 吐司显示信息；

                }
            }
        });
    }

    /**
     * Unlike the standings loader, this rebinds the schedule adapter and a new layout manager on
     * every call, including load-more.
     */
    private void loadScheduleList() {// 加载赛程数据

        // With no schedule dates, selectedDate keeps whatever value it already holds, including
        // one set by another instance.
        if (scheduleDates.size() > 0) {// 赛程日期个数大于0
            selectedDate = scheduleDates.get(selectedDateIndex);// 选中的日期的index保存与日期集合进行匹配，匹配赛程日期信息

            LogUtil.logMessage("aaaa","date>>>" + selectedDate);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        data_index_content.setLayoutManager(layoutManager);// recyclerview本身的方法，设置其item模式；
        data_index_content.setAdapter(scheduleAdapter);


        // For example leagueId=12, a chosen date and pageIndex=1 give
        // "...?leagueId=12&date=<date>&pageIndex=1&pageSize=15".
        String url = ApiUrls.AppHostUrl
                + ApiUrls.MatchGetMatchListForLeaguePath
                + "?leagueId=" + leagueId + "&date=" + selectedDate + "&pageIndex="
                + pageIndex + "&pageSize=15";// 拼接赛程url

        LogUtil.logMessage("aaa", "赛程数据获取》》" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {// 配置工具类
            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
                MatchScoresModel matchScoresModel = JsonHelper.parseObjectQuietly(content, MatchScoresModel.class);// 解析json字符串
                if (matchScoresModel != null) {// 判断解析结果是否为空
                    // An empty page is treated like a failure here: a toast is shown and the list
                    // keeps its previous rows.
                    if (matchScoresModel.getCode() == 1 && matchScoresModel.getData() != null && matchScoresModel.getData().size() > 0) {// 判断请求是否成功，并且请求到的数据大小不为空
                        if (pageIndex > 1) {// 如果当前页数不是第一页
                            matchScoresList.addAll(matchScoresModel.getData());// 把加载到的赛程数据加载到赛程集合
                        } else {
                            matchScoresList.clear();// 先清空集合
                            matchScoresList.addAll(matchScoresModel.getData());// 把加载到的赛程数据加载到赛程集合
                        }
                    } else {
                        ToastUtil.show(getActivity(), "暂无数据");// 吐司显示信息；
                    }
                    // The adapter receives the date even when no rows came back.
                    scheduleAdapter.setDate(selectedDate);// 设置日期数据
                    scheduleAdapter.notifyDataSetChanged();// 刷新适配器

                    mNoData.setVisibility(matchScoresList.size() > 0 ? View.GONE : View.VISIBLE);// 判断完数据后，决定如果没有数据的话，就打开显示背景的选项卡

                }
            }
        });
    }

    /**
     * Called after a date is picked; it forces page 1 and builds the URL from the single
     * AppMatchGetMatchListForLeagueUrl constant instead of host plus path.
     */
    private void refreshScheduleList() {// 刷新赛程数据
        pageIndex = 1;// 新日期从第一页开始
        if (isRefresh) {// 如果是下拉刷新
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            data_index_content.setLayoutManager(layoutManager);// recyclerview本身的方法，设置其item模式；
            data_index_content.setAdapter(scheduleAdapter);
        }
        String url = ApiUrls.AppMatchGetMatchListForLeagueUrl
                + "?leagueId=" + leagueId + "&date=" + selectedDate
                + "&pageIndex=" + pageIndex + "&pageSize=15";// 拼接赛程url

        LogUtil.logMessage("aaa", "赛程数据获取》》" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {// 配置工具类
            @Override
            public void onFinish() {
                super.onFinish();
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                springView.finishRefreshAndLoadMore();// 关闭刷新控件
                MatchScoresModel matchScoresModel = JsonHelper.parseObjectQuietly(content, MatchScoresModel.class);// 解析json字符串
                if (matchScoresModel != null) {// 判断解析结果是否为空
                    if (matchScoresModel.getCode() == 1 && matchScoresModel.getData() != null && matchScoresModel.getData().size() > 0) {// 判断请求是否成功，并且请求到的数据大小不为空
                        if (pageIndex < 0) {// 如果当前页数小于0
                            matchScoresList.addAll(matchScoresModel.getData());// 把加载到的赛程数据加载到赛程集合
                        } else {
                            matchScoresList.clear();// 先清空集合
                            matchScoresList.addAll(matchScoresModel.getData());// 把加载到的赛程数据加载到赛程集合
                        }
                    } else {
                        // Unlike loadScheduleList, an empty or failed result clears the list, so
                        // matches from the previous date disappear and the "no data" view appears.
                        matchScoresList.clear();// 清空旧日期的赛程
                        ToastUtil.show(getActivity(), "暂无数据");// 吐司显示信息；
                    }
                    scheduleAdapter.setDate(selectedDate);// 设置日期数据
                    scheduleAdapter.notifyDataSetChanged();// 刷新适配器
                    mNoData.setVisibility(matchScoresList.size() > 0 ? View.GONE : View.VISIBLE);// 判断完数据后，决定如果没有数据的话，就打开显示背景的选项卡
                }
            }
        });
    }

    // 初始化刷新控件
    private void initSpringView() {
        // FOLLOW is the SpringView animation type used while pulling down.
        springView.setType(SpringView.SpringType.FOLLOW);// springview往下拉的动画类型
        springView.setHeader(new SpringViewHeader(getActivity()));// 设置顶部控件为默认下拉样式
        springView.setFooter(new SpringViewFooter(getActivity()));// 设置底部控件为默认上拉样式
        springView.setListener(new SpringView.RefreshListener() {// 刷新或者加载的监听
            @Override
            public void onRefresh() {
                LogUtil.logMessage("aaaa","dataTypeName???"+typeName);

                // A pull-down reloads the current tab from page 1 in refresh mode, replacing the
                // list.
                pageIndex = 1;// 设置初始页数
                isRefresh = true;// 设置刷新状态
                selectTab(typeName);
            }

            @Override
            public void onLoadmore() {
                // The next page is appended to the rows already shown.
                pageIndex++;// 页数加一
                // Refresh mode is cleared so the standings loader keeps its adapter and the page
                // is appended.
                isRefresh = false;// 取消刷新状态
                selectTab(typeName);
            }
        });
    }


    /**
     * Leaves exactly one entry selected when position is inside typeList, then redraws the tab
     * adapter.
     */
    private void updateTypeSelection(int position) {// 更新分类选择的方法

        for (int i = 0; i < typeList.size(); i++) {// 遍历分类集合
            if (i == position) { // 对点击的item进行修改其选中状态
                typeList.get(position)
                        .select = true;
            } else {
                typeList.get(i)
                        .select = false;
            }
        }
        typeAdapter.notifyDataSetChanged();// 刷新分类适配器
    }


    @Override
    public void onResult(ArrayMap data) {// 弹出时间选择框的接口回调
        // A new adapter over scheduleDates is created on each call, while the dialog itself is
        // built once and reused.
        dateAdapter = new TimeSelectAdapter(getActivity(), R.layout.data_tiem_adapter, scheduleDates);// 实例化时间选择适配器
        if (dateDialog == null) {// 如果时间选择弹窗不存在
            dateDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);// 实例化一个dialog为基础dialog
            dateDialog.setContentView(R.layout.dialog_datainfo);// 设置弹窗资源
            Window dialogWindow = dateDialog.getWindow();
            View decorView = dialogWindow.getDecorView();
            // Adds a 25-pixel inset on the left and right of the full-width dialog window.
            decorView.setPadding(25, 0, 25, 0);
            // 获取对话框当前的参数值
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度为全屏
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度为自适应
            dialogWindow.setAttributes(p);
            dateDialog.show();// 显示弹窗
        } else {
            dateDialog.show();
        }
        if (dateDialog != null) {
            dateGrid = (GridView) dateDialog.findViewById(R.id.data_time);// 找到时间选项卡的网格视图
            dateGrid.setAdapter(dateAdapter);// 设置时间选择适配器
            // Highlights the date currently in use so the picker opens on the active choice.
            dateAdapter.setSelectedPosition(selectedDateIndex);// 设置选择时间选项卡的点击位置
            dateAdapter.notifyDataSetChanged();// 设置刷新
            dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 给时间选择选项卡注册监听
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (dateDialog != null) {
                        dateDialog.dismiss();// 关闭窗口
                    }
                    // Index and date are saved before refreshScheduleList because that method
                    // reads selectedDate to build its URL.
                    selectedDateIndex = position;// 保存选择的位置
                    selectedDate = scheduleDates.get(position);// 选中的日期保存与日期集合进行匹配，匹配赛程日期信息
                    scheduleAdapter.setDate(selectedDate);// 在赛程适配器中设置日期数据
                    refreshScheduleList();// 刷新赛程数据
                }
            });
        }
    }
}
