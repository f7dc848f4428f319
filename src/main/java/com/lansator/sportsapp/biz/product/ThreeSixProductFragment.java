/*
 * Shows one recommendation group as a pull-to-refresh list: a header row for the group, followed
 * by rows for its recommended items. Each load fetches the group header first, and then fetches
 * the item list whether or not the header fetch worked, appending rows to the shared packages list
 * that backs the adapter. Row clicks come back through onClick, which toggles receive or
 * attention, opens web pages or starts a payment. A successful toggle, a mobile binding or a
 * payment reloads everything starting from the group fetch.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.FinancialPackageAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.FinancialListModel;
import com.lansator.sportsapp.model.product.FinancialPackageModel;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadingDialog2;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class ThreeSixProductFragment extends BaseFragment implements View.OnClickListener, BindMobileDialog.OnBindSuccessListener, PayManager.PaySuccessListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    private FinancialPackageAdapter adapter;

    /**
     * Backs the adapter. The first constructor argument marks the row kind: 0 for the group
     * header, and 1 to 3 for items, chosen by item status in loadFinancialList.
     */
    ArrayList<FinancialPackageModel> packages = new ArrayList<>();
    ProductGroupModel productGroup;
    LoadingDialog2 loadingDialog;
    PayManager productOrderHelper;

    static final String GROUP_ID_KEY = "groupId";
    static final String GROUP_NAME_KEY = "groupName";

    String groupId, groupName;
    /**
     * Counts status-0 items taken as selected. It is not reset when the list reloads, so
     * selectedItem keeps the first status-0 item seen since the fragment was created.
     */
    int firstItemCount = 0;
    boolean selectedFirst;
    BstProductInfoItem selectedItem;

    public static ThreeSixProductFragment newInstance(String groupId) {
        // A null name means initPageViews leaves the adapter's source tag unset.
        return newInstance(groupId, null);
    }

    public static ThreeSixProductFragment newInstance(String groupId, String groupName) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID_KEY, groupId);
        args.putString(GROUP_NAME_KEY, groupName);

        ThreeSixProductFragment fragment = new ThreeSixProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Logs whether arguments are missing. Without them, groupId stays null and appears as the
        // text "null" in request URLs.
        LogUtil.logMessage("aaa", args == null);
        if (null != args) {
            groupId = args.getString(GROUP_ID_KEY);
            groupName = args.getString(GROUP_NAME_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_six_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both objects need the activity, and they must exist before initPageViews, because
        // loadProductGroup shows the dialog at once.
        loadingDialog = new LoadingDialog2(getActivity());
        productOrderHelper = new PayManager(getActivity());
        // The pay manager reports back to onPaySuccess, which reloads the list.
        productOrderHelper.setResultListener(this);

        initPageViews();
    }

    private void initPageViews() {
        initRefreshHeader(mPtrFrameLayout);
        // The fragment is passed in as the click listener, so clicks on row views arrive at
        // onClick.
        adapter = new FinancialPackageAdapter(getActivity(), packages, this);
        if (!TextUtils.isEmpty(groupName))
            adapter.setSourceTag(groupName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pull-to-refresh starts only when the list is already at its top.
                return canScrollUp();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadProductGroup();
            }
        });
        // The first load starts right away, without waiting for a pull.
        loadProductGroup();
    }

    protected void initRefreshHeader(PtrFrameLayout mPtrFrameLayout) {
        if (null != mPtrFrameLayout) {
            AbPtrHander header = new AbPtrHander(getActivity());
            // The header is both shown and registered as a UI handler, so it receives the refresh
            // state changes.
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);

        }
    }

    /**
     * Returns true when the list cannot scroll further up, that is when it is at the top, or when
     * the view is not bound.
     */
    public boolean canScrollUp() {
        if (null != mRecyclerView)
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        return true;
    }

    /**
     * Starts a full reload. The loading dialog shown here is dismissed in onFinish, which runs
     * after success or failure.
     */
    private void loadProductGroup() {
        if (isDetached())
            return;
        loadingDialog.show();
        String url = ApiUrls.ApiTjGroupGetGroupUrl + "?type=" + groupId + "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaa", "头部信息>>>" + url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull animation on every outcome, including failures that never reach
                // onSuccess.
                mPtrFrameLayout.refreshComplete();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                // The list is cleared on success and on failure, so the recommendation rows
                // replace the old contents.
                packages.clear();
                mPtrFrameLayout.refreshComplete();
                productGroup = JsonHelper.parseObjectQuietly(s, ProductGroupModel.class);
                // A header row is added only when status is 1, code is 0 and data is present. In
                // every case the item list is fetched next, and those rows are appended after the
                // header.
                if (null != productGroup && productGroup.getStatus() == 1 && productGroup.getCode() == 0 && null != productGroup.getData()) {
                    packages.add(new FinancialPackageModel(0, productGroup.getData()));

                    // Tells local listeners the group name, for example for a title. getData is
                    // null-checked above.
                    Intent intent = new Intent("FinancialBroadcast");
                    intent.putExtra("title", productGroup.getData().getName());
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    loadFinancialList();
                } else
                    loadFinancialList();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure the cleared list is shown at once, before the item fetch runs.
                packages.clear();
                adapter.notifyDataSetChanged();
                loadFinancialList();
            }
        });
    }

    /**
     * Appends rows without clearing first and relies on loadProductGroup having cleared the list.
     * Calling it on its own would duplicate rows.
     */
    private void loadFinancialList() {
        if (isDetached())
            return;
        // With no logged-in user, no rows are loaded, and the adapter is notified of the
        // earlier clear.
        if (null == UserSession.currentUser) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The member name is concatenated into the URL without encoding.
        String url = ApiUrls.ApiTjGroupGetGroupTjListUrl + "?type=" + groupId + "&memberName=" + UserSession.currentUser.getMemberName();
        LogUtil.logMessage("aaaa", "推介列表》》》 " + url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                FinancialListModel listModel = JsonHelper.parseObjectQuietly(s, FinancialListModel.class);
                // The response is used only when code is 0 and status is 1. If the data is null,
                // the method returns without notifying the adapter.
                if (null != listModel && listModel.getCode() == 0 && listModel.getStatus() == 1) {
                    if (listModel.getData() == null)
                        return;
                    // Status maps to row kind: 0 gives 2, -1 gives 3, and 1 or 2 give 1; any other
                    // status is dropped. For example, statuses [1, 0, -1, 5] give kinds 1, 2, 3,
                    // and the 5 is left out.
                    for (BstProductInfoItem item : listModel.getData()) {
                        if (item.getStatus() == 0) {
                            if (firstItemCount == 0) {
                                selectedFirst = true;
                                selectedItem = item;
                                firstItemCount++;
                            }
                            packages.add(new FinancialPackageModel(2, item));
                        } else if (item.getStatus() == -1) {
                            packages.add(new FinancialPackageModel(3, item));
                        } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                            packages.add(new FinancialPackageModel(1, item));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBindSuccess(String mobile) {
        // After a mobile number is bound, everything reloads so the header shows the new state.
        loadProductGroup();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finacial_mobile:
            case R.id.set_msg_ll:
                // The click handler casts the view's tag to the group data; any other tag type
                // makes the cast throw.
                ProductGroupModel.DataBean tag1 = (ProductGroupModel.DataBean) view.getTag();
                // A logged-out user gets no response to the click. A user with no mobile number is
                // first asked to bind one through a dialog, whose success callback is
                // onBindSuccess.
                if (UserSession.currentUser == null) {
                    return;
                } else if (UserSession.currentUser.getMobile() == null || "".equals(UserSession.currentUser.getMobile())) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    BindMobileDialog dialog = new BindMobileDialog();
                    dialog.setCallback(this);
                    transaction.add(dialog, ThreeSixProductFragment.class.getSimpleName());
                    dialog.setCancelable(true);
                    // commitAllowingStateLoss lets the dialog be added even after the fragment's
                    // state has been saved, but the addition may be lost if that state is
                    // restored.
                    transaction.commitAllowingStateLoss();
                    return;
                }
                // The request sends the opposite of the current value: 0 when already receiving
                // and 1 otherwise.
                if (tag1.isReceive())
                    setReceiveStatus(0);
                else
                    setReceiveStatus(1);
                break;
            case R.id.tv_take:
                ProductGroupModel.DataBean tag2 = (ProductGroupModel.DataBean) view.getTag();
                // Same inversion as for receive: 0 turns attention off and 1 turns it on.
                if (tag2.isAttention())
                    toggleAttention(0);
                else
                    toggleAttention(1);
                break;
            case R.id.tv_money_tv:
            case R.id.tv_money:
                // The web page opens only when the login helper returns true and group data has
                // loaded. Its URL is the group's button URL, and its title is PayManager.webTitle.
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    if (this.productGroup == null || productGroup.getData() == null)
                        return;
                    startActivity(CommonWebActivity.createIntentWithTitle(getActivity(), productGroup.getData().getBtnUrl(), PayManager.webTitle));
                }
                break;
            case R.id.tv_produt_three_six_price:
                // Payment needs the loaded group, because its id and description are sent with the
                // order.
                if (null == this.productGroup || null == this.productGroup.getData())
                    return;
                BstProductInfoItem item = (BstProductInfoItem) view.getTag();
                // The tag must be the clicked item. The pay manager gets URL type 1, the group id
                // and the item's product id; the payment itself then passes "1", the group id, the
                // item's message id and the group description.
                productOrderHelper.setUrlType(1).setGroupId(groupId).setProductId(item.getProductId());
                productOrderHelper.payWithManager("1", String.valueOf(productGroup.getData().getId()),
                        String.valueOf(item.getMessageId()), productGroup.getData().getDesc(),
                        "", getChildFragmentManager());
                break;
            case R.id.customer_image:
                // Opens the group's online service URL, taken from the tag's data, with a fixed
                // title.
                ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) view.getTag();
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "盈盈客服");
                intent.putExtra(MyWebViewActivity.EXTRA_URL, dataBean.getOnlineService());
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts type (0 or 1) together with groupId. A code of 0 shows the server message and reloads;
     * any other code shows the error message. If parsing gives nothing, nothing is shown.
     */
    private void setReceiveStatus(int isGet) {
        if (isDetached())
            return;
        String url = ApiUrls.ApiTjGroupSetAndCancelReceiveUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", isGet);
        params.put("groupId", groupId);
        LogUtil.logMessage("aaaa", "Params>>>" + params.toString());
        new AbHttpUtil<>(getActivity()).post(
                url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        super.onSuccess(i, s);
                        BaseModel baseModel = JsonHelper.parseObjectQuietly(s, BaseModel.class);
                        LogUtil.logMessage("aaaa", s);
                        if (null != baseModel && baseModel.getCode() == 0) {
                            Toast.makeText(getActivity(), baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            loadProductGroup();
                        } else if (null != baseModel)
                            Toast.makeText(getActivity(), baseModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Unlike setReceiveStatus, this also sends memberId and needs status 1 as well as code 0
     * before it counts the request as a success and reloads.
     */
    private void toggleAttention(final int isAttention) {
        if (isDetached())
            return;
        String url = ApiUrls.ApiTjGroupSetAttentionUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", isAttention);
        params.put("memberId", UserSession.getMemberId());
        params.put("groupId", groupId);
        LogUtil.logMessage("aaaa", params.toString());
        new AbHttpUtil<>(getActivity()).post(
                url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        super.onSuccess(i, s);
                        BaseModel baseModel = JsonHelper.parseObjectQuietly(s, BaseModel.class);
                        if (null != baseModel && baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                            Toast.makeText(getActivity(), baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            loadProductGroup();
                        } else if (null != baseModel)
                            Toast.makeText(getActivity(), baseModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Reloads after a payment so the header and the item rows show the new state.
        loadProductGroup();
    }
}
