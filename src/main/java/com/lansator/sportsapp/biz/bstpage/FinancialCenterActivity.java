/*
 * Shows a financial center made of a three-column grid of entries and a list of financial
 * messages, both fetched for the current user. onCreate covers the root layout with a loading
 * state and starts both requests through AskApiService. Each result callback removes the cover and
 * then fills its RecyclerView or shows an error cover. Tapping an entry opens a web page or a
 * native screen with REQUEST_REFRESH; returning from it, like the retry button, refetches only the
 * grid.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.FinancialCenterAdapter;
import com.lansator.sportsapp.adapter.financial.FinancialInformationAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinanceProductsActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.WeekHotSpotActivity;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.financial.FinancialCenter;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.PageStateManager;

import java.util.List;

public class FinancialCenterActivity extends AbstractActivity implements FinanceCallbacks.FinancialCenterCallback, FinanceCallbacks.FinancialMessageCallback {
    /**
     * Request code for every screen opened from the grid; onActivityResult refetches the grid for
     * it whatever the result code.
     */
    public static final int REQUEST_REFRESH = 0x00;
    /**
     * Entry ids used when an entry has no URL; they are compared as strings against
     * FinancialCenter.getId().
     */
    private static final String TYPE_REPORT = "1";
    private static final String TYPE_PRODUCTS = "2";
    private static final String TYPE_HOT_SPOT = "3";
    private static final String TAG = FinancialCenterActivity.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerview_financial)
    RecyclerView msgRecyclerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLl;
    @BindView(R.id.financial_msg_fl)
    FrameLayout msgRootFl;
    private AskApiService presenter;
    private RetryClickListener retryListener;
    /**
     * Covers start below the status bar through this top inset.
     */
    private Rect windowInsets;

    /**
     * Removes the loading cover; both result callbacks call it, so whichever response arrives
     * first uncovers the page.
     */
    private void initTitleBar() {
        PageStateManager.getInstance().removeCover(rootLl);
    }

    /**
     * Shows the loading cover again and refetches only the grid entries; the messages list is left
     * as it was.
     */
    private void showInvalidOperationAndExit() {
        PageStateManager.getInstance().showCover(rootLl, windowInsets);
        // The user id is concatenated with an empty string to send it as text.
        presenter.fetchFinancialCenter(this, TAG, UserSession.getUserId() + "", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REFRESH:
                showInvalidOperationAndExit();
                break;
        }
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_center);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();
        presenter = new AskApiService();
        retryListener = new RetryClickListener();
        // Only the top inset is nonzero; a 24 px status bar, for example, gives Rect(0, 24, 0, 0).
        windowInsets = new Rect(0, ViewSizeUtil.getStatusBarHeight(this), 0, 0);


        PageStateManager.getInstance().showCover(rootLl, windowInsets);
        presenter.fetchFinancialCenter(this, TAG, UserSession.getUserId() + "", this);
        // Both requests run together and report back through the two onResult overloads, with this
        // activity as the callback.
        presenter.fetchFinancialMessages(this, TAG, UserSession.getUserId() + "", this);

    }

    /**
     * Grid callback: 200 with a result builds a fresh adapter, 404 shows an error cover with
     * retry, and any other code just leaves the page uncovered and empty.
     */
    @Override
    public void onResult(int requestCode, @Nullable FinancialCenterResult result) {
        initTitleBar();
        if (requestCode == 200 && result != null) {
            List<FinancialCenter> data = result.getData();
            final FinancialCenterAdapter adapter = new FinancialCenterAdapter(this, data);
            // Three columns, so five entries fill one full row and two cells of the next.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new FinancialCenterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FinancialCenter item) {
                    // A URL takes precedence over the id; such entries open in the web view with
                    // the entry's name as the title.
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        Intent intent = new Intent(getApplicationContext(), MyWebViewActivity.class);
                        intent.putExtra(MyWebViewActivity.EXTRA_TITLE, item.getName());
                        intent.putExtra(MyWebViewActivity.EXTRA_URL, item.getUrl());
                        startActivityForResult(intent, REQUEST_REFRESH);
                    } else {
                        Intent intent;
                        // An entry with no URL and an id other than 1, 2 or 3 opens nothing.
                        switch (item.getId()) {
                            case TYPE_REPORT:
                                intent = new Intent(getApplicationContext(), FinancialReportActivity.class);
                                startActivityForResult(intent, REQUEST_REFRESH);
                                break;
                            case TYPE_PRODUCTS:
                                intent = new Intent(getApplicationContext(), FinanceProductsActivity.class);
                                startActivityForResult(intent, REQUEST_REFRESH);
                                break;
                            case TYPE_HOT_SPOT:
                                intent = new Intent(getApplicationContext(), WeekHotSpotActivity.class);
                                startActivityForResult(intent, REQUEST_REFRESH);
                                break;
                        }
                    }
                }
            });
        } else if (requestCode == 404) {
            PageStateManager.getInstance().showErrorCover(rootLl, windowInsets, getString(R.string.http_not_data), retryListener);
        }

    }

    /**
     * Messages callback: 200 with a result loads a vertical list; any other outcome covers
     * msgRootFl alone with an error and no retry listener, so the grid stays usable.
     */
    @Override
    public void onResult(int requestCode, FinancialMessageResult result) {
        initTitleBar();
        if (requestCode == 200 && result != null) {
            final SimpleRecyclerAdapter<FinancialInformationAdapter.FinancialInfoVH, FinancialMessageResult.DataEntity> adapter = new FinancialInformationAdapter(this);
            adapter.loadItems(1, result.getData());
            msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            msgRecyclerView.setAdapter(adapter);

        } else {
            PageStateManager.getInstance().showErrorCoverWithBackground(msgRootFl, null, R.color.white, getString(R.string.http_not_data), null);
        }

    }


    /**
     * Retry action for the grid's error cover; it reruns the grid request behind the loading
     * cover.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showInvalidOperationAndExit();
        }
    }
}
