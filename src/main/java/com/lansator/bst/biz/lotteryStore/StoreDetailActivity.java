/*
 * Shows one lottery store's detail page. On create it covers the page with a loading state and
 * asks LocationHelper for the device position. Only once coordinates arrive does it fetch the
 * store detail for the stored store id through LotteryCallbackHelper. The result callback replaces
 * the loading cover with either an error cover offering a retry or the filled-in views, including
 * a horizontal photo strip. A location failure shows an error cover whose retry restarts the
 * location request. Taps on the filled views dial the store phone, open WeChat, copy the WeChat
 * account text or start navigation to the shown address.
 */
package com.lansator.bst.biz.lotteryStore;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.map.baidu.location.LocationHelper;
import com.lansator.bst.api.lottery.LotteryCallbackHelper;
import com.lansator.bst.api.lottery.LotteryCallbacks;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.lotteryStore.itemDelegate.StorePhotoID;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.lotteryStore.StoreDetail;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.StarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.MessageFormat;
import java.util.List;

/**
 * Description 店铺详情
 */
public class StoreDetailActivity extends BaseActivity implements LotteryCallbacks.StoreDetailCallback, LocationHelper.LocationListener {

    /**
     * Extra key under which newIntent stores the store id and onCreate reads it back.
     */
    private static final String STORE_DETAIL_KEY = "params:store_detail";
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.store_logo_iv)
    ImageView storeLogoIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.store_info_tv)
    TextView storeInfoTv;
    @BindView(R.id.attention_count_tv)
    TextView attentionCountTv;
    @BindView(R.id.star_view)
    StarView starView;
    @BindView(R.id.store_address_tv)
    TextView storeAddressTv;
    @BindView(R.id.we_chat_account_tv)
    TextView weChatAccountTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.business_time_tv)
    TextView businessTimeTv;
    @BindView(R.id.store_photo_title_ll)
    LinearLayout storePhotoTitleLl;

    private LotteryCallbackHelper storeApi;
    private String storeId;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Inset for the loading and error covers, set in onCreate: 48dp from the top and zero on the
     * other sides, so the covers start that far below the top of the content view.
     */
    private Rect loadingRect;
    private ViewGroup rootView;
    /**
     * Store phone number copied from the last shown detail; it stays null until a detail loads,
     * and until then the call button only shows a toast.
     */
    private String phone;
    private IWXAPI wxApi;
    private LocationHelper locationManager;
    /**
     * Coordinates from the last location fix, kept as strings; loadStoreDetail sends nothing while
     * either is empty, so a fetch never runs before a fix.
     */
    private String latitude;
    private String longitude;

    /**
     * Builds the launch intent; onCreate reads back whatever is stored under the key.
     */
    public static Intent newIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra(STORE_DETAIL_KEY, storeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        new ToolbarHelper(this, toolBar, true).setTitle("店铺详细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new StorePhotoID(this));
        // An 8dp width, rounded to pixels, is passed to the item decoration of the photo strip.
        int dividerWidth = Math.round(ViewSizeUtil.dipToPx(this, 8f));
        recyclerView.addItemDecoration(new LineItemDecoration(0, dividerWidth, 0));
        recyclerView.setAdapter(adapter);
        loadingRect = new Rect(0, Math.round(ViewSizeUtil.dipToPx(this, 48f)), 0, 0);
        // The content frame of the activity, on which every cover is placed.
        rootView = findViewById(android.R.id.content);
        locationManager = new LocationHelper();
        // The WeChat API object is created and registered once here with the app id from
        // AppConfig; the contact button later only opens the WeChat app through it.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        Intent intent = getIntent();
        // If the intent or its extras are missing, storeId stays null.
        if (intent != null && intent.getExtras() != null) {
            storeId = intent.getExtras().getString(STORE_DETAIL_KEY);
        }
        storeApi = new LotteryCallbackHelper();
        // The loading cover stays up until onResult or onLocationFailed removes it.
        PageStateManager.getInstance().showCover(rootView, loadingRect);
        // Starts the chain: onLocationResult stores the coordinates and calls loadStoreDetail,
        // whose callback is onResult.
        locationManager.requestLocation(getApplicationContext(), "bd09ll", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location helper created in onCreate, which is also reused by the retry in
        // onLocationFailed.
        locationManager.stop();
    }

    @OnClick({R.id.store_address_tv, R.id.call_tv, R.id.contact_store_tv, R.id.copy_tv})
    public void onViewClicked(View view) {
        // One handler serves the four views bound to it; each branch reads state set by
        // showStoreDetail or onCreate.
        int id = view.getId();
        if (id == R.id.call_tv) {
            //拨打电话
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance(this).show("无电话号码");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // The call starts only if CALL_PHONE is already granted; otherwise the method returns.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);

        } else if (id == R.id.contact_store_tv) {
            //联系店铺
            if (wxApi != null) {
                wxApi.openWXApp();
            }
        } else if (id == R.id.copy_tv) {
            //复制到剪切板
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies whatever text the WeChat account view currently shows.
            ClipData mClipData = ClipData.newPlainText(null, weChatAccountTv.getText().toString());
            cm.setPrimaryClip(mClipData);
            ToastUtil.getInstance(this).show("复制成功");
        } else if (id == R.id.store_address_tv) {
            //地图导航至店铺地址
            String address = storeAddressTv.getText().toString();
            if (!TextUtils.isEmpty(address)) {
                locationManager.openNavigation(this, "bd09ll", address);
            }
        }
    }

    /**
     * Fetches only when both coordinates are present, so the retry on the result error cover does
     * nothing unless an earlier location fix succeeded.
     */
    private void loadStoreDetail() {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
            storeApi.fetchStoreDetail(this, storeId, latitude, longitude, this);
    }

    @Override
    public void onResult(boolean success, StoreDetail o) {
        // The loading cover is always removed first, before either the error cover or the data is
        // shown.
        PageStateManager.getInstance().removeCover(rootView);
        // A success with a null body counts as failure; a non-null body with null data passes
        // here, but showStoreDetail then returns without filling any view.
        if (!success || o == null) {
            PageStateManager.getInstance().showErrorCover(rootView, loadingRect, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadStoreDetail();
                }
            });
        } else {
            showStoreDetail(o);
        }
    }

    private void showStoreDetail(StoreDetail o) {
        if (o == null || o.getData() == null) return;
        StoreDetail.StoreDetailData data = o.getData();
        phone = data.getPhone();
        storeNameTv.setText(data.getRemark_name());
        storeAddressTv.setText(data.getAddress());
        distanceTv.setText(data.getRange());
        storeInfoTv.setText(data.getKefu_desc());
        ImageLoader.getInstance().display(data.getCover(), storeLogoIv);
        weChatAccountTv.setText(data.getWeixin());
        // Business hours are joined as start-end; for example "09:00" and "22:00" give
        // "09:00-22:00".
        businessTimeTv.setText(MessageFormat.format("{0}-{1}", data.getTc_start_time(), data.getTc_end_time()));
        attentionCountTv.setText(MessageFormat.format("{0}人关注", data.getFocus()));
        // The star count arrives as text and is parsed with NumberUtils.parseInt.
        starView.setStarCount(NumberUtils.parseInt(data.getStar_num()));
        List<String> imgs = data.getImgs();
        // With no photos, both the strip and its title are hidden.
        if (imgs == null || imgs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            storePhotoTitleLl.setVisibility(View.GONE);
        } else {
            adapter.setItems(data.getImgs());
        }

    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        // Coordinates become strings by concatenation; for example 31.2304 becomes "31.2304".
        this.latitude = latitude + "";
        this.longitude = longitude + "";
        loadStoreDetail();
    }

    @Override
    public void onLocationFailed() {
        // The error cover appears over the loading cover. Its retry shows the loading cover again
        // and repeats the request with this activity as listener, so a successful fix leads back
        // into loadStoreDetail.
        PageStateManager.getInstance().showErrorCover(rootView, loadingRect, "暂无数据", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageStateManager.getInstance().showCover(rootView, loadingRect);
                locationManager.requestLocation(getApplicationContext(), "bd09ll", StoreDetailActivity.this);
            }
        });
    }
}
