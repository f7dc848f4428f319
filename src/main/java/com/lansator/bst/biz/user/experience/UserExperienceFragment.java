/*
 * Shows the user's experience page: an optional row of cash coupons followed by the experience
 * entries. onCreate builds the status layout and both APIs. onCreateView wraps the list layout in
 * that status layout. onLazyLoad sets up the list, its four delegates and the refresh listener,
 * then starts the first load. adapter stays null until onLazyLoad runs. The page reloads after a
 * retry, a pull-to-refresh, an OK result from the detail screen, and a successful coupon claim.
 * Each reload rebuilds the whole item list in showExperience.
 */
package com.lansator.bst.biz.user.experience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.user.UserExperienceInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserExperienceFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, CouponClickListener{
    /**
     * Lets onActivityResult recognise a return from the detail screen opened in onItemClick.
     */
    private static final int REQUEST_CODE_DETAIL = 0x1111;

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private LoadingDialog loadingDialog;

    private HomeServerApi homeApi;
    private UserColumnApi userColumnApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so that onCreateView can place the content inside it. Its retry action
        // calls onRetry.
        stateLayout =  new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        homeApi = new HomeServerApi(getContext());
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status layout, with the list layout inflated inside it.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The list from showExperience contains ModuleTitleItem values, a coupon List and a
        // NoData. Each is matched by the delegate registered for its type, and the experience
        // entries go to itemDelegate.
        adapter = new LoadMoreDelegationAdapter(false,null);
        AnalysisListItemDelegate itemDelegate = new AnalysisListItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        adapter.delegatesManager.addDelegate(new ExperienceCouponListDelegate(this));
        adapter.delegatesManager.addDelegate(new ModuleTitleDelegate());
        adapter.delegatesManager.addDelegate(new ExperienceEmptyDelegate());
        listView.setAdapter(adapter);

        loadExperience();
    }

    private void loadExperience(){
        userColumnApi.loadExperience(new ResponseCallback<UserExperienceInfo>() {
            @Override
            public void onResult(ApiResponse<UserExperienceInfo> response) {
                // The refresh spinner is stopped on both success and error.
                refreshLayout.setRefreshing(false);
                if(response.hasError()){
                    // The error state offers a retry, which comes back through onRetry.
                    stateLayout.showError();
                }else{
                    stateLayout.showContent();
                    UserExperienceInfo experienceInfo = response.getData();
                    showExperience(experienceInfo);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadExperience();
    }

    @Override
    public void onRefresh() {
        loadExperience();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a reload. Other results and request
        // codes are ignored.
        if(requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK){
            loadExperience();
        }
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
        startActivityForResult(intent,REQUEST_CODE_DETAIL);
    }

    @Override
    public void onCouponClick(CouponListItem item, int position) {
        if(AppHelper.checkLoginOrRedirect(getActivity())){
            if(TextUtils.equals(item.getStatus(),"1")){
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
                PageNavigator.getInstance().navigateTo(10000,null);
            }else if(TextUtils.equals(item.getStatus(),"0")){
                Map<String, String> map = new FilterNullMap<>();
                map.put("ticketId", item.getTicketId());
                map.put("type", "4");
                // The loading dialog stays up until the response arrives and is dismissed on both
                // outcomes.
                showLoading();
                homeApi.getDetailByMap(map, new ResponseCallback<ActionResultApi.ActionResult>() {
                    @Override
                    public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                        dismissLoading();
                        if (response.hasError()) {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        }else{
                            // A successful claim reloads the page, so the coupon shows its new
                            // state.
                            onRefresh();
                        }
                    }
                });
            }
        }
    }

    /**
     * Example: give is [c1, c2], experience is empty, and nodata is n. This gives [heading 现金券,
     * [c1, c2], heading 场次体验, n]. An empty give leaves out the coupon heading, while the
     * experience heading is always added. The coupons go in as one element so they draw as a
     * single row. getGive and getExperience are used without null checks.
     */
    private void showExperience(UserExperienceInfo info){
        List items = new ArrayList();
        List<CouponListItem> coupons = info.getGive();
        if(!coupons.isEmpty()){
            items.add(new ModuleTitleDelegate.ModuleTitleItem("现金券"));
            items.add(coupons);
        }
        List<TjListItem> list = info.getExperience();
        items.add(new ModuleTitleDelegate.ModuleTitleItem("场次体验"));
        if(list.isEmpty()){
            // When experience is empty and nodata is null, the section shows only its heading.
            if(info.getNodata() != null){
                items.add(info.getNodata());
            }
        }else{
            items.addAll(list);
        }
        adapter.setItems(items);
    }

    /**
     * One dialog is created on first use and reused for later claims.
     */
    private void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }

        this.loadingDialog.show(this.getChildFragmentManager(), null);
    }

    private void dismissLoading() {
        // Before the first showLoading there is no dialog, so this does nothing.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }
}
