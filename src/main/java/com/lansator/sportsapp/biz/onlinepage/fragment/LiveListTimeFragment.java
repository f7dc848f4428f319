/*
 * Shows one page of a ranking list inside the pull-to-refresh base class. initView reads the type
 * and time-type arguments set by LiveListFragment. loadPage builds the request URL from them,
 * parses the reply into a PropUserDarenModel and feeds the rows to the adapter. The first page
 * replaces the existing rows and later pages append, with the reply's hasNext flag stored on the
 * adapter. Every request ends with dispatchFinish.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LiveListTimeFragmentAdapter;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.model.PropUserDarenModel;
import com.lansator.sportsapp.pull.MyItemDecoration;

import java.util.List;

public class LiveListTimeFragment extends BasePtrRecycViewFM<LiveListTimeFragmentAdapter> {
    private String type;
    private String timeType;

    @Override
    protected void initView() {
        // loadPage builds its URL from these fields, so they must be read before any page is
        // requested.
        Bundle arguments = getArguments();
        type = arguments.getString(LiveListFragment.ARG_TYPE);
        timeType = arguments.getString(LiveListFragment.ARG_TIME_TYPE);
        getPtrLayout().getReRoot().setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        return itemDecoration;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected LiveListTimeFragmentAdapter createAdapter() {
        return new LiveListTimeFragmentAdapter(getActivity());
    }

    @Override
    protected void loadPage(final int pageIndex) {

        // Values are concatenated without encoding. For example, type "a", timeType "3" and
        // pageIndex 2 give "...?type=a&timeType=3&pageIndex=2&pageSize=10".
        final String path = ApiUrls.ApiLiveV53GetLiveTopUrl+"?type=" + type +"&timeType="+timeType+"&pageIndex=" + pageIndex + "&pageSize=" + 10;
        LogUtil.logMessage("aaaaa12580",path);
        // PropUserDarenModel.class is passed with the listener, so onSuccess receives an already
        // parsed object that it casts back.
        AbHttpUtil abHttpUtil = new AbHttpUtil<PropUserDarenModel>(getActivity());
        abHttpUtil.get(path, new MyAbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the base class is told the load ended either
                // way.
                dispatchFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Object object) {
                super.onSuccess(statusCode, object);
                PropUserDarenModel model = (PropUserDarenModel) object;
                // A null model returns without a toast and without touching the adapter.
                if (model == null) {
                    return;
                }
                // Rows are used only when status is 1, data is present and the list is non-empty;
                // anything else shows a "no data" toast.
                if (model.getStatus() == 1 && model.getData() != null && model.getData().getList().size() > 0) {
                    List<PropUseData> list = model.getData().getList();
                    if (list.size() > 0) {
                        // Page 1 is treated as a refresh and clears the old rows, while higher
                        // pages append to them.
                        if (pageIndex == 1) {
                            adapter.clear();
                        }
                        adapter.addData(list);
                        // Records whether the server reports more pages after this one.
                        adapter.setHasNext(model.getData().isHasNext());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(getActivity(), "暂无数据", Toast.LENGTH_LONG);
                }
            }
        }, PropUserDarenModel.class);
    }


}
