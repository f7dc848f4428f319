/*
 * Shows a pull-to-refresh list of product groups and lets the user subscribe to every product in a
 * tapped group. onCreate builds the list and adapter, then loads the groups with a GET request
 * whose results replace the shared groupList in place. A tapped group takes one of two routes
 * depending on the user's account balance: a payment web page for its first product, or a
 * subscription flow. The subscription flow first makes sure the session user has a mobile number,
 * adding one through a dialog and profile update if needed. It then confirms with the user and
 * posts one subscribe request per product. The response for the last product triggers a reload of
 * the list.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.WinboRaidersAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.ItemActionListener;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.UpdateUserInfo;
import com.lansator.sportsapp.model.WinboRaidersModle;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WinboRaidersActivity extends AbstractActivity {

    private static final String TAG = "WinboRaidersActivity";

    private AbPullListView listView;
    private WinboRaidersAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so refreshes must clear and refill it in
     * place rather than assign a new list.
     */
    private List<WinboRaidersModle.DataEntity.GroupListEntity> groupList;
    private WinboRaidersModle raidersModel;
    private TextView noticeTv;
    private View headerView;

    /**
     * Sets up the title, the list with its header and the adapter; it needs the content view
     * already set, because every lookup here goes through findViewById.
     */
    private void showInvalidOperationAndExit()
    {
        setTitle(R.string.bst_ybgy);
        groupList = new ArrayList<>();
        listView = (AbPullListView) findViewById(R.id.lv_financialdetile);

        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; onLoadMore below is left empty because the list never
        // pages.
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable( getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));


        headerView = mInflater.inflate(R.layout.winbo_raiders_head, null);
        noticeTv = (TextView) headerView.findViewById(R.id.tv_notice);
        noticeTv.setFocusable(false);
        noticeTv.setOnClickListener(null);
        // The header is added before setAdapter, which older Android ListView versions require for
        // header views.
        listView.addHeaderView(headerView);
        adapter = new WinboRaidersAdapter(this,this.groupList,new ItemActionListener<WinboRaidersModle.DataEntity.GroupListEntity>()
        {
            @Override
            public void onItemAction(WinboRaidersModle.DataEntity.GroupListEntity item, Object value)
            {
                  // Picks which account balance to test from the app type: type 1 reads the sports
                  // account and any other type reads the other account.
                  String sCion="";

                    if(AppConfig.appType==1)
                    {
                        sCion=String.valueOf( UserSession.currentUser.getSportsAccount());
                    }
                    else
                    {
                        sCion=String.valueOf( UserSession.currentUser.getDfwAccount());
                    }

                    // A balance above 10 goes to the subscription flow. For example, a balance of
                    // 12.5 subscribes, while 10 or 3 opens the payment page instead.
                    if(sCion!=null&&sCion.trim().length()>0&& Float.valueOf(sCion)>10)
                    {
                        checkMobileAndSubscribe(item);
                    }
                    else
                    {
                        // Only the first comma-separated product id is sent to the payment page.
                        // For example, "12,5" yields product id 12.
                        String[] sIds = item.getProductIds().split(",");
                        int nId = Integer.valueOf(sIds[0]);

                        // The returned list is read as title at index 0 and URL at index 1.
                        List<String> urlList = AppHelper.buildWebUrls("0");
                        Intent intent = new Intent(WinboRaidersActivity.this, PayWebViewActivity.class);
                        intent.putExtra(PayWebViewActivity.TITLE_KEY, urlList.get(0));//标题
                        intent.putExtra(PayWebViewActivity.URL_KEY, urlList.get(1));//url
                        intent.putExtra("ProductId",nId);

                        startActivity(intent);
                    }

            }
        });
        listView.setAdapter(adapter);

        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

                    @Override
                    public void onRefresh() {
                        // Each pull-down reloads the whole group list from the server.
                        initTitleBar();
                    }

                    @Override
                    public void onLoadMore() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bst_financial_detail_list);
        // Setting the content view before this call is required, since the setup looks up views
        // from the layout.
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }


    @Override
    public void onPause() {
        // The page-end and pause analytics calls mirror the page-start and resume calls in
        // onResume, so each visit is recorded as one page session.
        super.onPause();
        MobclickAgent.onPageEnd("WinboRaidersActivity");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WinboRaidersActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Despite its name, it only triggers the initial group-list load.
     */
    private void registerMuteReceiver() {
        initTitleBar();
    }

    /**
     * Loads the groups for the current member with a GET request while a progress dialog shows.
     * Both the success and failure callbacks stop the pull refresh and dismiss the dialog, so
     * neither is left spinning.
     */
    public void initTitleBar() {
        String url = ApiUrls.ApiProductFindGroupProductListUrl + "?memberId=" + UserSession.getMemberId() + "&nodeId=SPORTS268.COM";
        Log.i("aaa", "url:" + url);
        showProgressDialog();
        HttpClient.get(url, new AbStringHttpResponseListener()
                {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.i("aaa", "content:" + content);
                        raidersModel = JsonHelper.parse(content, WinboRaidersModle.class);
                        if (raidersModel != null) {
                            if (raidersModel.getStatus() == 1 && raidersModel.getData() != null) {//返回成功
                                noticeTv.setText(raidersModel.getData().getDesc());
                                List<WinboRaidersModle.DataEntity.GroupListEntity> listModels = raidersModel.getData().getGroupList();
                                // An empty or missing group list leaves the previous rows on
                                // screen, though the notice text has already been replaced.
                                if (listModels != null && listModels.size() > 0) {
                                    groupList.clear();
                                    groupList.addAll(listModels);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A parsed response with a status other than 1 shows the server's
                                // own message; an unparsable body falls through to the generic
                                // failure toast.
                                ToastUtil.show(WinboRaidersActivity.this, raidersModel.getMsg(), Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.show(WinboRaidersActivity.this, R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                        }
                        listView.stopRefresh();
                        dismissProgressDialog();
                    }// end success

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        listView.stopRefresh();
                        dismissProgressDialog();
                    }
                }
        );
    }


    @SuppressLint("NewApi")
    private void showPhoneInputDialog(final WinboRaidersModle.DataEntity.GroupListEntity item) {
        new AlertDialogBuilder(this)
                .builder()
                .setTitle(getResources().getString(R.string.addPhoneNum))
                .setInputHint(getResources().getString(R.string.inputPhoneNum))
                .setPositiveButton(getResources().getString(R.string.logindialog_sure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The typed number is read from a static field, which each new
                                // dialog clears; it is also reset after a valid number is accepted.
                                String phoneNum = AlertDialogBuilder.inputText;
                                // The input may be empty rather than null here, because the dialog
                                // clears it to an empty string when it opens.
                                if (phoneNum.isEmpty()) {
                                    ToastUtil.show(
                                            WinboRaidersActivity.this,
                                            R.string.PhoneNumNull, Toast.LENGTH_SHORT);
                                } else {
                                    if (AbStrUtil.isMobileNo(phoneNum)) {
                                        updateMobile(item, phoneNum);
                                        AlertDialogBuilder.inputText = "";
                                    } else {

                                        ToastUtil.show(
                                                WinboRaidersActivity.this,
                                                R.string.ffokerrormobilephone,
                                                Toast.LENGTH_SHORT);

                                    }
                                }
                            }

                        })
                .setNegativeButton(getResources().getString(R.string.logindialog_cancel), null)
                .show();
    }

    /**
     * The mobile number must be set before subscribing: a null or empty one opens the input
     * dialog, which leads back to confirmSubscribe after a successful update.
     */
    private void checkMobileAndSubscribe(WinboRaidersModle.DataEntity.GroupListEntity item) {
        if (UserSession.currentUser.getMobile() == null || UserSession.currentUser.getMobile().equals("")) {
            //弹出输入电话框

            showPhoneInputDialog(item);
        } else {
            confirmSubscribe(item);
        }
    }

    /**
     * Holds the size of the current batch of subscribe requests; responses compare their index
     * against it to recognise the last product.
     */
    int productCount = 0;

    /**
     * Subscribes to every product in a group. It needs the comma-separated id list and the item's
     * product list to have equal lengths, because each id is paired with the product at the same
     * index. It resets productCount first so a failed check leaves no stale batch size.
     */
    private void subscribeAllProducts(final WinboRaidersModle.DataEntity.GroupListEntity item) {
        productCount = 0;
        //订阅所有的商品
        if (item != null) {
            String sProductIds = item.getProductIds();
            if (sProductIds != null && sProductIds.trim().length() > 0) {
                String[] splits = sProductIds.split(",");
                if (splits != null && item.getListProuct() != null) {

                    if (splits.length == item.getListProuct().size()) {
                        productCount = splits.length;

                        showProgressDialog();

                        // The requests are issued back to back without waiting, each tagged with
                        // its index. For three ids the indices are 0, 1 and 2, and productCount is
                        // 3.
                        int nCount = 0;
                        for (String s : splits) {
                            subscribeProduct(nCount,s, item.getListProuct().get(nCount));
                            nCount++;
                        }
                    } else {
                        Toast.makeText(this, "获取产品不相符!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "获取产品失败!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "获取产品失败!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取产品失败!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the user's profile with the new mobile number, reusing the session's other fields. On
     * status 1 it stores the number in the session and continues to the confirmation dialog, so
     * both routes from checkMobileAndSubscribe end in confirmSubscribe.
     */
    private void updateMobile(final WinboRaidersModle.DataEntity.GroupListEntity item, final String Mobile) {
        String getUserInfoUrl = ApiUrls.ApiAccountUpdateUserInfoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("nickName", UserSession.currentUser.getNickName());
        params.put("email", UserSession.currentUser.getEmail());
        params.put("mobile", Mobile);
        params.put("source", AppConfig.source);
        params.put("serial", AppHelper.getDeviceId(this));
        params.put("node", UserSession.currentUser.getNode());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("memberId",
                String.valueOf(UserSession.getMemberId()));
        params.put("version", String.valueOf(MyApplication
                .getInstance().getVersionString(this)));

        HttpClient.post(getUserInfoUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                super.onFailure(arg0, arg1, arg2);
            }

            @Override
            public void onSuccess(int arg0, String content) {
                super.onSuccess(arg0, content);

                UpdateUserInfo updateUserInfo = JsonHelper.parse(
                        content, UpdateUserInfo.class);

                if (updateUserInfo != null
                        && updateUserInfo.getStatus() == 1) {

                    UserSession.currentUser.setMobile(Mobile);
                    ToastUtil.show(WinboRaidersActivity.this, R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                    confirmSubscribe(item);
                } else {
                    String msg = ResultMessageUtil.getMessageOrDefault(updateUserInfo,
                            "设置成功", "设置失败");
                    ToastUtil.show(
                            WinboRaidersActivity.this,
                            msg, Toast.LENGTH_SHORT);

                }
            }
        });
    }

    /**
     * Asks the user to confirm before subscribing. Only the positive button starts the requests,
     * and the negative button just closes the dialog.
     */
    private void confirmSubscribe(final WinboRaidersModle.DataEntity.GroupListEntity item) {
        String title = "尊敬的用户";
        String tip = "是否将此组合产品设置接收,组合盈利将更稳定畅赢";
        new AlertDialogBuilder(this)
                .builder()
                .setTitle(title)
                .setMessage(tip)
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        subscribeAllProducts(item);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Sends one subscribe request. The smsType value has the form "primary|0,secondary|0", built
     * from the two configured SMS types.
     */
    private void subscribeProduct(final int nPosition,String sGoodId, ExpertListData model) {
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("nodeId", String.valueOf(AppConfig.getNodeId()));
        params.put("productId", String.valueOf(sGoodId));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("smsType", AppConfig.smsTypePrimary+"|0," + AppConfig.smsTypeSecondary+"|0");
        String url = ApiUrls.ApiReferralSubscribeUrl;
        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Any failing request in the batch dismisses the shared progress dialog and shows
                // the error.
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
                ErrorToastUtil.showErrorToast(WinboRaidersActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas bstReferalSetResultDatas = JsonHelper.parse(content, BstReferalSetResultDatas.class);
                if (bstReferalSetResultDatas != null) {
                    if (bstReferalSetResultDatas.getStatus() == 1)//订阅成功
                    {
                        Toast.makeText(WinboRaidersActivity.this,"订阅成功!",Toast.LENGTH_SHORT).show();

                        // Only a success for the final index closes the dialog and reloads the
                        // groups. With productCount 3, that is the response whose nPosition is 2.
                        if (nPosition == productCount-1)
                        {
                            dismissProgressDialog();
                            initTitleBar();
                        }
                    } else {
                        // A server-side refusal shows the message and closes the progress dialog.
                        dismissProgressDialog();
                        ToastUtil.show(WinboRaidersActivity.this, bstReferalSetResultDatas.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    // An unparsable response also dismisses the dialog and shows the no-data
                    // message.
                    dismissProgressDialog();
                    ToastUtil.show(WinboRaidersActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
