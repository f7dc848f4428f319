/*
 * Shows the images of one atlas in a swipeable pager, with the title followed by a
 * "(current/total)" counter. onCreate sets the layout, which also creates the base class's HTTP
 * client, binds the pager and reads the atlas id and title from the intent. It then requests the
 * atlas by id. A successful response replaces the shared image list, builds the pager adapter over
 * that list and sets the counter for the first page; a failed or unparsable response leaves the
 * pager empty.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AtlasPageAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.AtlasData;
import com.lansator.sportsapp.widget.ExternalViewPager;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集翻页浏览界面
 */
public class AtlasPagerActivity extends AbstractActivity {

    /** 图集ID填充键值 */
    public static final String ATLAS_ID_KEY = "atlas_id";

    /** 图集标题填充键值 */
    public static final String ATLAS_TITLE_KEY = "atlas_title";

    /**
     * Assigned by ButterKnife.bind in onCreate and cleared by the binding's unbind.
     */
    @BindView(R.id.viewPager)
    ExternalViewPager viewPager;// 图集viewpager
    private AtlasPageAdapter pageAdapter;// 图集页数适配器
    /**
     * The same list instance is handed to the adapter and refilled in place on each successful
     * load.
     */
    private List<AtlasData.DataEntity.ListEntity> atlasList = new ArrayList<>();// 图集的图数列表

    /** 页面参数 */
    private String atlasId = "0";// 图集Id
    private String atlasTitle = "";// 图集标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind and loadAtlasData, because the base class inserts
        // the layout there and creates httpUtil.
        setContentView(R.layout.activity_atlas);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {

        atlasId = getIntent().getStringExtra(ATLAS_ID_KEY);
        atlasTitle = getIntent().getStringExtra(ATLAS_TITLE_KEY);

        atlasTitle = TextUtil.nullToDefault(atlasTitle, "");// 空字段填充
        setTitle(atlasTitle);// 设置标题
        loadAtlasData();
    }

    /**
     * Each call builds a new adapter and adds another page listener; it is called once per
     * successful load.
     */
    public void initViewPager() {
        pageAdapter = new AtlasPageAdapter(this, atlasList);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 1 of a five-image atlas shows "Title(2/5)".
                setTitle(atlasTitle + "(" + (position + 1) + "/" + atlasList.size() + ")");
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    protected void loadAtlasData() {
        // For example, atlas id "12" requests ApiLiveGetAtlasUrl followed by "?mediaId=12".
        String url = ApiUrls.ApiLiveGetAtlasUrl + "?mediaId=" + atlasId;
        LogUtil.logMessage("aaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failure does nothing beyond the listener's default handling, so the pager stays
                // empty.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AtlasData atlasData = JsonHelper.parseObjectQuietly(content, AtlasData.class);
                // A null parse result or missing data leaves the current list and pager untouched.
                if (atlasList == null || atlasData == null || atlasData.getData() == null) {
                    return;
                }
                //图集列表更新
                atlasList.clear();
                atlasList.addAll(atlasData.getData().getList());
                initViewPager();
                // The first page's counter is set explicitly here, since the page listener above
                // only sets it when the user changes pages.
                setTitle(atlasTitle + "(1" + "/" + atlasList.size() + ")");

            }
        });

    }

}
