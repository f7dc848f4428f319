/*
 * Shows a pull-to-refresh list of products fetched over HTTP, either by category and team (type 0)
 * or by keyword (any other type). onCreate first prepares the list view, then reads the query from
 * intent extras or from groupJson and starts the first load, then adds a title-bar button that
 * toggles between two layouts. Each load rebuilds the URL and issues a GET; when parsing succeeds
 * it replaces products and calls initTitleBar, which builds both adapters and attaches the one
 * chosen by listMode. The products field is shared by the adapters, the row click handler, onClick
 * and every reload.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsPairAdapter;
import com.lansator.sportsapp.adapter.GoodsProductAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GoodsViewActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * Value 0 selects the category/team query and any other value selects the keyword query; set
     * from the intent or groupJson in registerMuteReceiver.
     */
    private int type;

    private int cateId;

    private int teamId;

    private String keyWord;

    // 商品列表
    private AbPullListView listView;

    private List<GoodsTopProducts> products = null;
    private GoodsProductAdapter listAdapter;
    private GoodsPairAdapter gridAdapter;
    private String url;

    /**
     * True attaches GoodsProductAdapter; false attaches GoodsPairAdapter, which is handed this
     * activity as its click listener.
     */
    private Boolean listMode = true;

    /**
     * The URL is rebuilt from the current query fields on every call, so new values take effect on
     * the next refresh. showProgress is read only in onStart; pull-to-refresh passes false because
     * the list header already shows progress.
     */
    private void loadProducts(final boolean showProgress) {
        // 当前栏目的 产品信息列表URL
        if (type == 0) {
            url = ApiUrls.AppMallGetProductsBySizeUrl + "?cateId=" + cateId + "&teamId=" + teamId;
        } else {
            // Uri.encode percent-escapes the keyword so spaces or Chinese text cannot break the
            // query string; for example "a b" becomes "a%20b".
            url = ApiUrls.AppProductGetProductsByNameNewUrl + "?key=" + Uri.encode(keyWord);
        }
        LogUtil.logMessage("aaa","更多商品："+url);
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Toast.makeText(GoodsViewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs for both success and failure, so the refresh header and the dialog
                // are stopped whatever the outcome.
                listView.stopRefresh();
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();

                if (showProgress) {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null result from parseList counts as a failure, and products keeps its
                // previous contents.
                List<GoodsTopProducts> parsed = JsonHelper.parseList(content, GoodsTopProducts.class);
                
                if (parsed!=null){
                    products = parsed;
                    // initTitleBar must run after products is replaced, because the adapters
                    // receive the list reference when they are constructed.
                    initTitleBar();
                } else {
                    Toast.makeText(GoodsViewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
                
            }
        });

        // The row listener is installed only in list mode and is set when the request is sent, not
        // when the response arrives. In the other mode, taps reach onClick through the listener
        // given to GoodsPairAdapter.
        if (listMode) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Subtracting 1 skips the pull header row, which sits at position 0; tapping
                    // the first product gives position 1 and therefore index 0.
                    GoodsTopProducts product = products.get(position - 1);
                    Intent i = new Intent(GoodsViewActivity.this, GoodsDetailActivity.class);
                    i.putExtra("productId", product.getId());
                    startActivity(i);
                }

            });
        }
    }

   
    /**
     * Enables pull-to-refresh and disables load-more, so onLoadMore stays empty. Each refresh
     * reloads without the dialog. This must run before registerMuteReceiver, because loadProducts
     * uses listView.
     */
    private void showInvalidOperationAndExit() {
        listView = (AbPullListView) findViewById(R.id.productViewList);
        // 设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);

        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                loadProducts(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Extras supply cateId and teamId for type 0, or "key" for other types. The title falls back
     * to the goodsList string when "name" is empty. A non-null groupJson overrides all of these
     * and is then cleared, so it applies only once. If a key is missing, the JSONException leaves
     * the fields assigned before that key holding their new values.
     */
    private void registerMuteReceiver() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            cateId = getIntent().getIntExtra("cateId", 0);
            teamId = getIntent().getIntExtra("teamId", 0);
        } else {
            keyWord = getIntent().getStringExtra("key");
        }

        String name = getIntent().getStringExtra("name");
        if (AbStrUtil.isEmpty(name)) {
            name = getString(R.string.goodsList);
        }

        if (groupJson != null) {
            try {
                type = groupJson.getInt("type");
                cateId = groupJson.getInt("Id");
                teamId = groupJson.getInt("TeamId");
                keyWord = groupJson.getString("KeyWord");
                name = groupJson.getString("FCATEGORYNAME");
                groupJson = null;
            } catch (JSONException e) {
            }
        }
        setTitle(name);

        // The list starts empty so products is non-null before the first response.
        products = new ArrayList<>();
        loadProducts(true);
    }

    private void addSwitchButton() {
        // Each tap flips listMode and reloads with the dialog; the new layout appears only when
        // the response arrives and initTitleBar runs.
        setRightTextWithIcon("切换", R.drawable.button_gray_xml, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listMode = !listMode;
                loadProducts(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold a GoodsTopProducts. Its id reaches the detail screen as
        // "productId", the same extra the list-row path uses.
        GoodsTopProducts product = (GoodsTopProducts) v.getTag();

        Intent i = new Intent(GoodsViewActivity.this, GoodsDetailActivity.class);
        i.putExtra("productId", product.getId());
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_producte_view);

        // The order matters: the list view must exist before the query is read and the first load
        // starts, and the switch button is added last.
        showInvalidOperationAndExit();
        registerMuteReceiver();
        addSwitchButton();
    }

    protected void initTitleBar() {
        // Both adapters are recreated over the same products list on every successful load. The
        // attached adapter is also stored as the list view's tag.
        listAdapter = new GoodsProductAdapter(this, products);
        gridAdapter = new GoodsPairAdapter(this, products, this);

        if (listMode) {
            listView.setAdapter(listAdapter);
            listView.setTag(listAdapter);
        } else {
            listView.setAdapter(gridAdapter);
            listView.setTag(gridAdapter);
            // The transparent selector removes the row highlight in the paired layout.
            listView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }
        
        listView.stopRefresh();
        listAdapter.notifyDataSetChanged();
    }
}
