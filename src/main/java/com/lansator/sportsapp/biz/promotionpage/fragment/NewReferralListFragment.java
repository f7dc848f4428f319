/*
 * Shows a pull-to-refresh list of expert products for one product type, filtered by a match-type
 * menu and sorted by an order-type menu. Setup reads the type from the arguments, configures the
 * refresh view and the RecyclerView, and then sends two independent GET requests: one for the list
 * and one for the dropdown entries. loadMenuData fills flMenus and orderMenus, which the popups
 * and onMenuItemSelected then read. Choosing an entry stores matchType or orderType and reloads
 * the list, because both values are part of the list URL. Views must be bound in onCreateView
 * before setup touches them.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MenuPopup;
import com.lansator.sportsapp.widget.popup.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Both interfaces are keyed by view id: onClick opens a popup built with the clicked id, and the
 * popup reports that same id back to onMenuItemSelected, which uses it to tell the filter menu
 * from the sort menu.
 */
public class NewReferralListFragment extends BaseFragment implements View.OnClickListener, MenuPopup.OnMenuItemSelectListener {


    @BindView(R.id.m_pull_view)
    RecyclerView mPullView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_fl_floating)
    ImageView ivFlFloating;
    @BindView(R.id.iv_px_floating)
    ImageView ivPxFloating;
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;
    private ExpertRecommendAdapter adapter;
    private List<ExpertListData> expertList = new ArrayList<>();
    private MenuPopup pxPopup;
    private MenuPopup flPopup;
    private LoadingDialog2 loadingDialog;
    /**
     * Both start at 0 and are sent as query parameters on every list request; only
     * onMenuItemSelected changes them.
     */
    private int matchType = 0;
    private int orderType = 0;

    /**
     * Created fresh in initPageView and refilled in place by loadMenuData; each Menu value holds a
     * numeric type as a string.
     */
    private List<Menu> flMenus;
    private List<Menu> orderMenus;
    private View rootView;

    /**
     * Read from the arguments under TYPE_KEY, so the fragment needs a Bundle containing that key
     * or getArguments() fails.
     */
    int productType;
    public static final  String TYPE_KEY="Type";

    /**
     * Like onActivityCreated, this reads the type and runs the full setup. If both callbacks fire,
     * the adapter and menu lists are rebuilt and both requests are sent again.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        productType=getArguments().getInt(TYPE_KEY);
        initPageView();
    }

    private void initPageView() {
        flMenus = new ArrayList<>();
        orderMenus = new ArrayList<>();
        // Only pull-down refresh is active, and onLoadmore is empty, so the list is always fetched
        // as a single page.
        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);
        springview.setFooter(new SpringViewFooter(getActivity()));
        springview.setHeader(new SpringViewHeader(getActivity()));
        springview.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the current matchType and orderType, so it keeps the user's
                // filter and sort.
                loadList();
            }

            @Override
            public void onLoadmore() {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new ExpertRecommendAdapter(getActivity());
        mPullView.setLayoutManager(manager);
        mPullView.setAdapter(adapter);
        // The list and menu requests run in parallel, with no ordering between them; the list uses
        // the default 0/0 filter until the user picks something.
        loadList();

        // 加载
        loadMenuData();
    }

    private void loadList() {
        if (isDetached())
            return;
        // Values are concatenated without encoding. For example, productType 2 with both selectors
        // at 0 gives "...?memberId=<id>&productType=2&orderType=0&matchType=0".
        String url = ApiUrls.ApiProductFindProductListV5Url +
                "?memberId=" + UserSession.getMemberId() +
                "&productType=" + productType +
                "&orderType=" + orderType +
                "&matchType=" + matchType;
        LogUtil.logMessage("aaaa", "最新》》》" + url + "getUserVisibleHint()>>");
        // The dialog is shown and dismissed only while the fragment is visible, so a refresh of a
        // hidden page gives no spinner; loadingDialog is never assigned in this class, so while it
        // is null no spinner is shown either.
        if (getUserVisibleHint() && loadingDialog != null)
            loadingDialog.show();
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Ends the pull-to-refresh animation even on failure, so the header does not stay
                // expanded.
                springview.finishRefresh();
                if (getUserVisibleHint() && loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // The refresh animation is stopped before the isDetached check, so it ends even
                // when the result is discarded.
                springview.finishRefresh();
                if (getUserVisibleHint() && loadingDialog != null)
                    loadingDialog.dismiss();
                if (isDetached())
                    return;
                Log.i("aaa", "产品列表url:返回数据" + content);
                // A null result, from content that cannot be parsed, falls through to the generic
                // failure toast.
                ExpertListModle expertMod = JsonHelper.parseObjectQuietly(content, ExpertListModle.class);
                if (expertMod != null) {
                    // Status 1 means success. Any other status shows the server's message, and -1
                    // also clears the cached user in UserSession.
                    if (expertMod.getStatus() == 1) {
                        //成功
                        ExpertListModle.DataEntity data = expertMod.getData();
                        // A non-empty list replaces the adapter contents (clear, then add), so
                        // only the latest response is shown. Missing data or an empty list shows
                        // the no-data text and empties the list.
                        if (data != null && data.getListProuct().size() > 0) {
                            if (tvNodata != null)
                                tvNodata.setVisibility(View.GONE);
                            adapter.clearData();
                            adapter.addData(data.getListProuct());
                            adapter.notifyDataSetChanged();
                        } else {
                            if (tvNodata != null)
                                tvNodata.setVisibility(View.VISIBLE);
                            expertList.clear();
                            adapter.clearData();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), expertMod.getMsg(), Toast.LENGTH_SHORT);
                        if (expertMod.getStatus() == -1) {
                            UserSession.currentUser=null;
                        }
                    }
                } else {
                    ToastUtil.showToastRes(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void loadMenuData() {
        // This guard checks the hosting activity rather than the fragment, unlike loadList.
        if (getActivity().isFinishing())
            return;
        // tabType is fixed at 0; only productType varies.
        String url = ApiUrls.ApiProductGetSearchDropdownListUrl2 + "?productType=" + productType + "&tabType=0";
        LogUtil.logMessage("aaa", "分类url:" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (isDetached())
                    return;
                super.onSuccess(statusCode, content);
                ProductTypeModel productTypeModel = JsonHelper.parseObjectQuietly(content, ProductTypeModel.class);
                if (productTypeModel != null && productTypeModel.getStatus() == 1) {
                    ProductTypeModel.DataEntity data = productTypeModel.getData();
                    if (data != null) {
                        List<ProductTypeModel.DataEntity.ListEntity> matchList = data.getMatchList();
                        flMenus.clear();
                        // The first entry is built with the selected flag. Each value is the
                        // server type turned into a string and parsed back by Integer.valueOf on
                        // selection, for example type 3 becomes "3" and then 3.
                        for (int i = 0; i < matchList.size(); i++) {
                            String name = matchList.get(i).getName();
                            String value = matchList.get(i).getType() + "";

                            if (i == 0) {
                                flMenus.add(new Menu(name, value, true));
                            } else {
                                flMenus.add(new Menu(name, value));
                            }
                        }

                        // The floating label starts with the first entry's name, matching the
                        // entry marked as selected.
                        if (flMenus.size() > 0 && tvFlFloating != null) {
                            tvFlFloating.setText(flMenus.get(0).getName());
                        }

                        // 加载排序
                        List<ProductTypeModel.DataEntity.ListEntity> orderList = data.getOrderList();
                        orderMenus.clear();
                        for (int i = 0; i < orderList.size(); i++) {

                            String name = orderList.get(i).getName();
                            String value = orderList.get(i).getType() + "";

                            if (i == 0) {
                                orderMenus.add(new Menu(name, value, true));
                            } else {
                                orderMenus.add(new Menu(name, value));
                            }
                        }
                        if (orderMenus.size() > 0) {
                            tvPxFloating.setText(orderMenus.get(0).getName());
                        }
                    }



                }
            }
        });
    }

    /**
     * The popup is created lazily on the first tap, using the menu list and the clicked view id. A
     * tap while the popup is showing dismisses it instead of opening it again.
     */
    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                if (flPopup == null) {
                    flPopup = DialogFactory.createBstMenuPopup(getActivity(), this, flMenus, view.getId());
                }
                if (!flPopup.isShowing()) {

                    // The arrow points up while the popup is open; the dismiss listener below
                    // turns it back down.
                    if (view.getId() == R.id.li_layout_fl_floating) {
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        flPopup.showAsDropDown(llOrderFloating);

                    }


                } else {
                    flPopup.dismiss();
                }
                // The listener is set again on every tap, replacing the previous one, so the arrow
                // resets however the popup closes.
                flPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        ivFlFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);

                    }
                });
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                if (pxPopup == null) {
                    pxPopup = DialogFactory.createBstMenuPopup(getActivity(), this, orderMenus, view.getId());
                }
                if (!pxPopup.isShowing()) {

                    if (view.getId() == R.id.li_layout_px_floating) {
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        pxPopup.showAsDropDown(llOrderFloating);

                    }


                } else {
                    pxPopup.dismiss();
                }
                pxPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        ivPxFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding right after inflation assigns the view fields that initPageView and the request
        // callbacks use.
        rootView = inflater.inflate(R.layout.new_referral_fm, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productType=getArguments().getInt(TYPE_KEY);
        initPageView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * position indexes the menu list for the popup identified by viewId. Picking the filter value
     * that is already active returns early with no request: with matchType 0, an entry whose value
     * is "0" does nothing. The sort menu has no such check, so picking the current sort again
     * reloads the list.
     */
    @Override
    public void onMenuItemSelected(int viewId, int position, String text) {
        switch (viewId) {

            case R.id.li_layout_fl_floating:case R.id.li_layout_fl:
                if (Integer.valueOf(flMenus.get(position).getValue()) == matchType) {
                    return;
                }
                tvFlFloating.setText(flMenus.get(position).getName());
                matchType = Integer.valueOf(flMenus.get(position).getValue());
                loadList();
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                tvPxFloating.setText(orderMenus.get(position).getName());
                orderType = Integer.valueOf(orderMenus.get(position).getValue());
                loadList();

                break;
        }
    }
}
