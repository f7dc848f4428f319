/*
 * Base for paged money-record lists: subclasses supply the endpoint, the analytics page name and a
 * tab type. This class fetches pages of ten for the current member and shows them in a pull list.
 * Pull-to-refresh resets pageIndex to 1 and load-more increments it, and both then call
 * requestPage. Its response either replaces the rows (page 1) or extends them, and its hasNext
 * flag decides whether more can be loaded. onCreateView must run first, because it creates the
 * pull list and the adapter that the callbacks use.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MoneyRecordAdapter;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.MoneyCheckModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class MoneyTabBaseFm extends BaseFragment {
    private View rootView;
    private AbPullListView pullListView;
    private MoneyRecordAdapter adapter;
    /**
     * Shared with the adapter built in initList and changed in place, so the adapter sees each
     * change after notifyDataSetChanged.
     */
    private List<MoneyCheckModel.DataEntity> dataList = new ArrayList<>();
    /**
     * Page number starting at 1 and sent with each request. The listeners set it before
     * requesting, and a failure steps it back.
     */
    private int pageIndex = 1;

    private void requestPage() {
        if (isDetached())
            return;
        // The member id is read from UserSession on every request, and the page size is fixed at
        // 10.
        String url = getUrl() + "?memberId=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex + "&pageSize=10";
        LogUtil.logMessage("aa", url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(getActivity(), error);
                stopLoading();
                // Rolls back the load-more increment so the same page is asked for again. A
                // failure on page 3 leaves pageIndex at 2, and the next load-more requests page 3
                // again. Page 1 is never decremented.
                if (pageIndex > 1) pageIndex -= 1;
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // stopRefresh runs here after every request, on top of the stop done in
                // stopLoading.
                pullListView.stopRefresh();
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                MoneyCheckModel model = JsonHelper.parseObjectQuietly(content, MoneyCheckModel.class);
                if (model != null) {
                    // Status 1 means success. Any other status shows the server message as a long
                    // toast and leaves the rows unchanged.
                    if (model.getStatus() == 1) {
                        List<MoneyCheckModel.DataEntity> entities = model.getData();
                        if (entities != null && entities.size() > 0) {
                            // Page 1 replaces the rows; later pages append to them.
                            if (pageIndex == 1) dataList.clear();
                            dataList.addAll(entities);
                            adapter.notifyDataSetChanged();
                            // Load-more is enabled only while the server reports a next page.
                            pullListView.setPullLoadEnable(model.getHasNext());
                            stopLoading();

                        }
                    } else {
                        ToastUtil.makeText(getActivity(), model.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Ends whichever gesture started the request, judged by pageIndex: 1 means a refresh, and
     * anything higher means a load-more.
     */
    private void stopLoading() {
        if (pageIndex != 1) {
            pullListView.stopLoadMore();
        } else {
            pullListView.stopRefresh();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestPage();
    }

    protected abstract String getUrl();

    protected abstract String getPageName();

    protected abstract int getTabType();

    public void initList() {
        pullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        pullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        pullListView.setPullRefreshEnable(true);
        // Load-more stays off until a response reports a next page.
        pullListView.setPullLoadEnable(false);
        pullListView.onFirstRefersh();
        pullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so that requestPage sends the next page; onFailure
                // undoes this.
                pageIndex += 1;
                requestPage();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestPage();
            }
        });
        adapter = new MoneyRecordAdapter(getActivity(), dataList, getTabType());
        pullListView.setAdapter(adapter);
    }

    /**
     * Restarts the list with its first refresh. onCreateView must already have created
     * pullListView.
     */
    public void refresh() {
        pullListView.onFirstRefersh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_money_show_fragment, container, false);
        pullListView = (AbPullListView) rootView.findViewById(R.id.mPullView);

        TextView tv = (TextView) rootView.findViewById(R.id.tv_status);
        // Tab type 1 labels this column 状态; any other type labels it 内容.
        if (getTabType() == 1) {
            tv.setText("状态");
        } else {
            tv.setText("内容");
        }
        initList();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

}
