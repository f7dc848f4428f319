/*
 * Builds the shop home page: a pull-to-refresh list whose header holds an advertisement banner, a
 * search box that opens the search screen, and a list of product plates. onCreateView inflates the
 * layout, creates the plates list, and then wires the refresh header, list header, adapter and
 * search box in that order. loadData fetches the home page JSON on first show and on each pull. A
 * successful parse fills the banner from the advertisements and refills the plates, and each
 * finished request ends the refresh animation half a second later.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnChangeListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PlatesAdapter;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsSearchInputViewActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.DialogItem;
import com.lansator.sportsapp.model.GoodsAdvertises;
import com.lansator.sportsapp.model.ProductGoods;
import com.lansator.sportsapp.pull.BstRefreshHander;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class GoodsPageFMReplace extends BaseFragment {
    private static final String TAG = "GoodsPageFMReplace";

    //头视图
    private View headerView;
    /**
     * Root of the inflated layout, through which the view lookups in initPageViews are made.
     */
    private View rootView = null;
    /**
     * 内容列表
     */
    private ListView listView = null;


    /**
     * Latest home page data, read by showBanner and also by banner clicks at the moment of the
     * click. It is reset before each request and becomes null if the reply could not be parsed.
     */
    private ProductGoods goods = null;
    private PlatesAdapter adapter = null;
    /**
     * This is the same list instance the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<ProductGoods.PlatesEntity> plates = null;
    /**
     * 轮播
     */
    private AbSlidingPlayView bannerView;
    /**
     * 头部搜索框
     */
    private TextView searchView;
    private ImageButton userButton;
    /**
     * 下拉刷新进度条
     */
    private PtrFrameLayout refreshLayout;

    /**
     * listView must be found before addHeader runs, and this whole method must run before
     * initAdapter uses listView.
     */
    private void initPageViews() {
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.store_house_ptr_frame);
        setupRefreshHeader(refreshLayout);
        listView = (ListView) rootView.findViewById(R.id.lv_goods);
        //首页搜索框
        searchView = (TextView) rootView.findViewById(R.id.searchTextView);

        userButton = (ImageButton) rootView.findViewById(R.id.ib_user);
        userButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击无操作
            }
        });
        //添加头视图
        addHeader();
        // A pull starts a full reload. checkCanDoRefresh lets the pull begin only when the list is
        // at its top, so dragging in the middle of the list scrolls it instead.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isListAtTop();
            }
        });


    }


    /**
     * 初始化适配
     */
    private void initAdapter() {
        adapter = new PlatesAdapter(getActivity(), plates);
        listView.setAdapter(adapter);
        listView.setTag(adapter);

    }

    /**
     * 增加头视图
     */
    private void addHeader() {
        headerView = View.inflate(getActivity(), R.layout.activity_goods_top, null);
        //隐藏不需要的布局
        headerView.findViewById(R.id.hotProducts).setVisibility(View.GONE);
        headerView.findViewById(R.id.topProducts).setVisibility(View.GONE);
        headerView.findViewById(R.id.poloinfo).setVisibility(View.GONE);
        // The header is added before initAdapter sets the adapter, an order that older ListView
        // versions require.
        listView.addHeaderView(headerView);
    }

    /**
     * 加载商品界面数据
     */
    private void loadData() {
        if (isDetached()) {
            return;
        }

        String url = ApiUrls.AppProductGetHomePageUrl;
        LogUtil.logMessage("aa", url);
        // On success this is replaced by the parsed result. If the request fails, goods stays this
        // empty object.
        goods = new ProductGoods();
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The 500 ms delay keeps the refresh indicator visible briefly even when the reply
                // is fast, and it runs after success and failure alike.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply that fails to parse leaves goods null, so neither the banner nor the
                // plates change.
                goods = JsonHelper.parseObjectQuietly(content, ProductGoods.class);
                if (goods != null) {
                    //轮播图
                    showBanner();
                    //添加分类视图
                    if(goods.getPlates().size() > 0){
                        // An empty plates array keeps the previous plates on screen.
                        updatePlates();
                    }
                }

            }
        });
    }

    /**
     * 轮播
     */
    private void showBanner() {
        // A reply can arrive after the screen has gone, so nothing is built without a live
        // activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // With no advertisements, the banner is left exactly as it was.
        if (goods.getAdvertises().size() > 0) {
            // The banner view is looked up and started only once, and later loads reuse it.
            if (bannerView == null) {
                bannerView = (AbSlidingPlayView) headerView.findViewById(
                        R.id.imagePlayView_goods);
                bannerView.setParentListView(listView);
                bannerView.setPageLineHorizontalGravity(Gravity.RIGHT);
                bannerView.startPlay();
            }
            // Stops here if the header layout has no banner view.
            if (bannerView == null) {
                return;
            }

            // Old slides are removed before one slide per advertisement is added, so a reload does
            // not duplicate them.
            bannerView.removeAllViews();
            // The banner is sized from the first advertisement's width and height, with 3 and 1
            // passed as the fallback.
            AppHelper.setBannerRatioOrDefault(bannerView, goods.getAdvertises().get(0).getFWIDTH(), goods.getAdvertises().get(0).getFHEIGHT(), 3, 1);


            for (int i = 0, j = goods.getAdvertises().size(); i < j; i++) {
                View view = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                ImageView mPlayImage = (ImageView) view.findViewById(R.id.mPlayImage);
                Glide.with(getActivity()).load(goods.getAdvertises().get(i).getPicPath()).into(mPlayImage);
                bannerView.addView(view);
            }

            bannerView.setOnItemClickListener(new AbOnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The handler reads goods at click time, so a reload between display and click
                    // uses the new list. The position check keeps the index within that list.
                    if (goods != null && position < goods.getAdvertises().size()) {
                        Intent intent = new Intent();
                        // FBSTURL is split on "/" into numeric parts. "5/12/301" has a nonzero
                        // third part and opens the detail page of product 301, while "5/12/0"
                        // opens the goods list with cateId 5 and teamId 12. At least three numeric
                        // parts are expected.
                        String[] urls = goods.getAdvertises().get(position).getFBSTURL().toString().split("\\/");
                        if (!urls[2].trim().equals("0")) {
                            intent.setClass(getActivity(), GoodsDetailActivity.class);
                            intent.putExtra("productId", Integer.parseInt(urls[2]));
                        } else {
                            intent.setClass(getActivity(), GoodsViewActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("cateId", Integer.parseInt(urls[0]));
                            intent.putExtra("teamId", Integer.parseInt(urls[1]));
                        }
                        startActivity(intent);
                    }
                }
            });

            bannerView.setOnPageChangeListener(new AbOnChangeListener() {
                @Override
                public void onChange(int position) {
                    onPageChanged();
                }
            });

            onPageChanged();
        }
    }

    private void onPageChanged() {

    }

    /**
     * 更新分类
     */
    private void updatePlates() {
        if (plates != null) {
            // Clearing and refilling in place keeps the adapter pointed at the same list, and
            // notifyDataSetChanged then redraws it.
            plates.clear();
        }
        plates.addAll(goods.getPlates());
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap logs a statistics event before the search screen opens.
                StatisticsManager.logEvent(getActivity(), "10701", "首页-商城-搜索商品-");
                Intent intent = new Intent(getActivity(), GoodsSearchInputViewActivity.class);
                startActivity(intent);

            }
        });
    }

    private boolean isListAtTop() {
        if (listView != null) {
            // canScrollVertically with -1 is false only when the list cannot scroll further up,
            // which means it is at the top. If there is no list yet, refresh is allowed.
            return !ViewCompat.canScrollVertically(listView, -1);
        }
        return true;
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // 加载数据
        loadData();
    }

    /**
     * 初始化弹出Dialog 子项目
     */
    public void initDialogItems() {
        // Builds the cart and order menu entries, each with an icon, a background circle and a
        // name resource, in a local list.
        List<DialogItem> dialogItems = new ArrayList<>();

        DialogItem item;
        item = new DialogItem();
        item.setRId(R.drawable.menu_icon_cart);
        item.setBId(R.drawable.circle_orange_xml);
        item.setName(R.string.menu_gwd);
        dialogItems.add(item);

        item = new DialogItem();
        item.setRId(R.drawable.menu_icon_order);
        item.setBId(R.drawable.circle_gray_xml);
        item.setName(R.string.menu_wddd);
        dialogItems.add(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The support library's onAttach(Context) passes on to this overload when the host is an
     * activity, so the dialog items are built on each attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initDialogItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_goods, null);
        // plates must exist before initAdapter hands it to the adapter.
        plates = new ArrayList<>();
        //绑定各种布局
        initPageViews();
        initAdapter();
        initSearch();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here and page start in onResume are paired under the same tag for page-time
        // analytics.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }


    /**
     * The header is both set as the view and registered as a UI handler, so it receives pull
     * progress and refresh state callbacks.
     */
    protected void setupRefreshHeader(PtrFrameLayout ptrFrameLayout) {
        if (ptrFrameLayout != null) {
            BstRefreshHander header = new BstRefreshHander(getActivity());
            ptrFrameLayout.setHeaderView(header);
            ptrFrameLayout.addPtrUIHandler(header);
        }
    }
}
