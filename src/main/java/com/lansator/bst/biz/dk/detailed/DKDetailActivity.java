/*
 * Shows one activity's detail. On create it reads the id, wraps the scroll content in a
 * LoadStatusView and requests the detail through DkDetailApi. The callback either shows the error
 * with the server message, or fills the cover, title, organiser name and HTML introduction and
 * then reveals the content. A retry from the error view sends the same request again.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.dkdetail.DkDetailApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Detail of one big-shot (打卡聊) activity (router 9000, whose data may give "id"): cover, title,
 * organiser and introduction.
 */
public class DKDetailActivity extends BaseActivity implements LoadStatusView.OnRetryListener {
    /**
     * Extra key used both by newIntent and when reading the id back in onCreate.
     */
    private static final String EXTRA_ID = "id";

    private LoadStatusView stateLayout;
    private String id;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, DKDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_detail);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("活动详情");
        // The plain string extra, which newIntent sets, is passed as the default to
        // IntentExtraReader's lookup of the same key.
        id = new IntentExtraReader(getIntent()).getString(EXTRA_ID, getIntent().getStringExtra(EXTRA_ID));
        // The state view must exist before loadDetail, because the callback shows the error or the
        // content through it.
        stateLayout = new LoadStatusView.Builder(this).build();
        stateLayout.setOnRetryListener(this);
        stateLayout.setContent(findViewById(R.id.content_sv));
        loadDetail();
    }

    private void loadDetail() {
        DkDetailApi.loadDkDetail(this, id, new ResponseCallback<DKDetailedModel>() {
            @Override
            public void onResult(ApiResponse<DKDetailedModel> response) {
                if (response.hasError()) {
                    stateLayout.showError(response.getMessage());
                    return;
                }
                DKDetailedModel detail = response.getData();
                // The cover falls back to the imgdefaultb drawable, and a null introduction
                // becomes an empty string before Html.fromHtml.
                ImageLoader.display(detail.getList_img(), (ImageView) findViewById(R.id.cover_iv), R.drawable.imgdefaultb);
                ((TextView) findViewById(R.id.title_tv)).setText(detail.getTitle());
                ((TextView) findViewById(R.id.desc_tv)).setText(detail.getCname());
                ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(detail.getContent() == null ? "" : detail.getContent()));
                stateLayout.showContent();
            }
        });
    }

    /**
     * Repeats the request with the id read in onCreate.
     */
    @Override
    public void onRetry() {
        loadDetail();
    }
}
