/*
 * Displays a red packet detail screen built from Intent extras: the grabMoney text, an optional
 * image loaded from a URL, and a link row whose label can be replaced by a bag title. Callers
 * build the launch Intent with createIntent or createIntentWithBagTitle. onCreate binds the views,
 * sizes the status bar spacer and the logo margin, reads the extras back into fields, and fills or
 * hides views from them. onClick then closes the screen or opens the stored URLs through
 * IntentUtils, and does nothing when the matching URL is empty.
 */
package com.lansator.sportsapp.biz.dklivechatpage.reddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * Des:红包详情页
 *
 */

public class RedDetailActivity extends AbstractActivity {

    /**
     * These keys are shared by both factories and by onCreate. Only createIntentWithBagTitle
     * writes EXTRA_BAG_TITLE, so bagTitle stays null after createIntent.
     */
    private static final String EXTRA_GRAB_MONEY = "grab_money";
    private static final String EXTRA_RED_PACKAGE_URL = "red_package_url";
    private static final String EXTRA_FREE_IMAGE_URL = "free_image_url";
    private static final String EXTRA_FREE_RECOMMEND_URL = "free_recommend_url";
    private static final String EXTRA_BAG_TITLE = "bag_title";

    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.grab_money_tv)
    TextView grabMoneyTv;
    @BindView(R.id.look_red_package_tv)
    TextView lookRedPackageTv;
    @BindView(R.id.free_img_iv)
    ImageView freeImgIv;
    /**
     * Filled from the extras in onCreate and read later by onClick. Each stays null if the Intent
     * carried no extras.
     */
    private String grabMoney;
    private String redPackageUrl;
    private String freeImageUrl;
    private String freeRecommendUrl;
    private String bagTitle;

    public static Intent createIntent(Context context, String grabMoney, String redPackageUrl, String freeImageUrl, String freeRecommendUrl) {
        Intent intent = new Intent(context, RedDetailActivity.class);
        intent.putExtra(EXTRA_GRAB_MONEY, grabMoney);
        intent.putExtra(EXTRA_RED_PACKAGE_URL, redPackageUrl);
        intent.putExtra(EXTRA_FREE_IMAGE_URL, freeImageUrl);
        intent.putExtra(EXTRA_FREE_RECOMMEND_URL, freeRecommendUrl);
        return intent;
    }

    public static Intent createIntentWithBagTitle(Context context, String grabMoney, String redPackageUrl, String freeImageUrl, String freeRecommendUrl, String bagTitle) {
        Intent intent = new Intent(context, RedDetailActivity.class);
        intent.putExtra(EXTRA_GRAB_MONEY, grabMoney);
        intent.putExtra(EXTRA_RED_PACKAGE_URL, redPackageUrl);
        intent.putExtra(EXTRA_FREE_IMAGE_URL, freeImageUrl);
        intent.putExtra(EXTRA_FREE_RECOMMEND_URL, freeRecommendUrl);
        intent.putExtra(EXTRA_BAG_TITLE, bagTitle);
        return intent;
    }

    private void openUrl(String title, String url) {
        IntentUtils.openUrl(this,url);
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoIv.getLayoutParams();
        // The top margin is 286/750 of the screen width less 60 dp. On a 1080 px wide screen that
        // is about 411 px minus the pixel value of 60 dp.
        params.topMargin = (int) ((ViewSizeUtil.getAppScreenWidth(this) * 286 / 750) - ViewSizeUtil.dipToPx(this, 60));
    }

    @OnClick({R.id.close_tv, R.id.free_img_iv, R.id.look_red_package_tv})
    public void onClick(View view) {
        int id = view.getId();
        // Reached through the bound click listeners and dispatched by view id. Both link actions
        // do nothing when their URL is empty or null.
        if (id == R.id.close_tv) {
            finish();
        } else if (id == R.id.free_img_iv) {
            if (!TextUtils.isEmpty(freeRecommendUrl)) {
                openUrl("", freeRecommendUrl);
            }
        } else if (id == R.id.look_red_package_tv) {
            if (!TextUtils.isEmpty(redPackageUrl)) {
                openUrl("", redPackageUrl);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_detail);
        // Binding needs the layout set just above, and it must happen before statusBarView or
        // logoIv are used below.
        ButterKnife.bind(this);

        clearRootBackground();
        hideTitleLayout();
        // From KitKat on, the spacer view is sized to the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        }
        initTitleBar();

        Intent intent = getIntent();
        // Without extras every field stays null, so the image is hidden and both text views keep
        // their layout text.
        if (intent != null&&intent.getExtras()!=null) {
            Bundle bundle = intent.getExtras();
            grabMoney = bundle.getString(EXTRA_GRAB_MONEY);
            freeImageUrl = bundle.getString(EXTRA_FREE_IMAGE_URL);
            redPackageUrl = bundle.getString(EXTRA_RED_PACKAGE_URL);
            freeRecommendUrl = bundle.getString(EXTRA_FREE_RECOMMEND_URL);
            bagTitle = bundle.getString(EXTRA_BAG_TITLE);
        }

        // When no URL was passed, the image is set to GONE, so it also takes no clicks.
        if (!TextUtils.isEmpty(freeImageUrl)) {
            ImageRequest request = new ImageRequest.Builder()
                    .setActivity(this)
                    .setUrl(freeImageUrl)
                    .setPlaceholder(R.drawable.shape_transparent)
                    .setTarget(freeImgIv)
                    .build();
            ImageLoaderHolder.getLoader().load(request);
            freeImgIv.setVisibility(View.VISIBLE);
        } else {
            freeImgIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(grabMoney)) {
            grabMoneyTv.setText(grabMoney);
        }

        if (!TextUtils.isEmpty(bagTitle)) {
            lookRedPackageTv.setText(bagTitle);
        }
    }
}
