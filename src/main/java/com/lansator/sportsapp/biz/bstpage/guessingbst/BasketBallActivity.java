/*
 * Lists expert products of one type in a BaseListActivity. The type and the title come from a
 * TabsModel.DataEntity passed in the intent under guessingActivity.TAB_DATA_KEY. That entity is
 * read in showInvalidOperationAndExit, and initListView reads the same field for the title.
 * loadData fetches the product list over HTTP and copies it into expertList, which is the list
 * displayed by the adapter that registerMuteReceiver creates.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertProductAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.TabsModel;

import java.util.ArrayList;
import java.util.List;

public class BasketBallActivity extends BaseListActivity<ExpertProductAdapter> {
    private TabsModel.DataEntity tabData;
    private int productType;
    /**
     * This list object is shared with the adapter. loadData refills it in place and then notifies
     * the adapter, so the adapter only sees changes made to this same instance.
     */
    private List<ExpertListData> expertList = new ArrayList<>();

    @Override
    protected void loadData(int Type) {
        // The request carries the session member id and the productType taken from the intent.
        // productType keeps its default of 0 if the intent had no tab data.
        String url = ApiUrls.ApiProductFindProductListV5Url + "?memberId=" + UserSession.getMemberId()
                + "&productType=" + productType;
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertListModle expertListModle = JsonHelper.parseObjectQuietly(content, ExpertListModle.class);
                if (expertListModle != null) {
                    // Status 1 means success. Only a non-empty product list replaces the current
                    // items, so an empty reply leaves the previous items on screen.
                    if (expertListModle.getStatus() == 1) {
                        ExpertListModle.DataEntity listEntities = expertListModle.getData();
                        if (listEntities != null) {
                            if (listEntities.getListProuct().size() > 0) {
                                expertList.clear();
                                expertList.addAll(listEntities.getListProuct());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any other status shows the server's message, and status -1 also clears
                        // the cached UserSession.currentUser.
                        ToastUtil.show(BasketBallActivity.this, expertListModle.getMsg(), Toast.LENGTH_SHORT);
                        if (expertListModle.getStatus() == -1) {
                            UserSession.currentUser = null;
                        }
                    }
                } else {
                    // A null parse result gets a fixed failure toast instead of a server message.
                    ToastUtil.show(BasketBallActivity.this, R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content1, Throwable error) {
                super.onFailure(statusCode, content1, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the title bar's refresh and hides the progress dialog once the request
                // completes.
                initTitleBar().stopRefresh();
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void showInvalidOperationAndExit() {
        tabData = (TabsModel.DataEntity) getIntent().getSerializableExtra(
                guessingActivity.TAB_DATA_KEY);
        if (tabData == null) {
            return;
        }
        productType = tabData.getType();
    }

    @Override
    protected void initListView() {
        this.setTitle(tabData.getName());
    }

    @Override
    protected ExpertProductAdapter registerMuteReceiver() {
        // The adapter is given expertList itself, which is the list loadData later clears and
        // refills.
        return new ExpertProductAdapter(this, expertList, false);
    }
}
