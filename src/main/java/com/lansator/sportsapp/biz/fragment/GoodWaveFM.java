/*
 * Shows a vertical list of activity entries fetched from one API address. onCreateView inflates
 * the layout and binds the RecyclerView. onLazyLoad then attaches a layout manager and an adapter
 * that shares the goodWaveList instance, and starts the first request. loadLiveData repeats the
 * request. Each reply refills the shared list in place before the adapter is told to redraw.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodWaveAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.GoodWaveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：好波活动界面
 */
public class GoodWaveFM extends BaseLiveFragment {

    @BindView(R.id.goodwave_recycler)
    RecyclerView goodwave_recycler;

    GoodWaveAdapter adapter;
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    List<GoodWaveModel.DataEntity> goodWaveList = new ArrayList<>();// 好波活动列表数据

    /**
     * 加载数据
     */
    private void loadData() {
        showLoading();

        String url = ApiUrls.ApiActivityGetActivityListUrl;
        LogUtil.logMessage("aaaa", "好波活动》》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            // On failure the list is left untouched, so rows from the last successful load stay on
            // screen; only the loading indicator is hidden and dispatchFinish is called.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dispatchFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideLoading();
                dispatchFinish();

                // The list is emptied before parsing, so a reply that fails to parse leaves it
                // empty, and the adapter is redrawn to match.
                goodWaveList.clear();
                GoodWaveModel model = JsonHelper.parseObjectQuietly(content, GoodWaveModel.class);
                if (model == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Rows are added only when code is 0 and status is 1; any other pair leaves the
                // list empty after the clear above.
                if (model.getCode() == 0 && model.getStatus() == 1) {
                    goodWaveList.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        LinearLayoutManager llm_waveDetail = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter is created here and not in onCreateView, and the reply handler in loadData
        // redraws it, so loadData relies on this having run first.
        adapter = new GoodWaveAdapter(getActivity(), R.layout.item_goodwave, goodWaveList);
        goodwave_recycler.setLayoutManager(llm_waveDetail);
        goodwave_recycler.setAdapter(adapter);

        loadData();
    }

    @Override
    public boolean isLiveEnabled() {
        // Returns true when the list cannot scroll further up, that is when it sits at its top, or
        // when the view is not bound yet.
        if (goodwave_recycler != null)
            return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(goodwave_recycler);
        else
            return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fm_goodwave, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void loadLiveData() {
        loadData();
    }
}
