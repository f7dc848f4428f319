/*
 * Shows the purchase panel for a data-actuary item, inflating view_data_actuary_fee into itself
 * once per instance and caching its child views. bindData picks one of two modes from buyStatus.
 * With "0" it fills the single and package price rows, the discount text and an optional image;
 * otherwise it shows the AI pay row with one button per available offer. showBuyImage and
 * showPackageInfo switch between the image and the price rows. Every registered click goes through
 * onClick, which requires a logged-in Activity context and forwards to the OnBuyListener set by
 * setOnBuyListener.
 */
package com.lansator.sportsapp.widget.dataActuary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class DataActuaryFeeLayout extends FrameLayout implements View.OnClickListener {

    public static final int BUY_TYPE_NONE    = 0;
    public static final int BUY_TYPE_SINGLE  = 1;
    public static final int BUY_TYPE_PACKAGE = 2;
    public static final int BUY_TYPE_AI      = 3;
    public static final int BUY_TYPE_ALL     = 4;


    TextView    goBuyTv;
    TextView    dataCountTv;
    TextView    infoTv;
    LinearLayout buyView;
    LinearLayout actuayInfoBuyView;
    ImageView buyImageView;

    private       TextView            allNameTv;
    private       TextView            allDescTv;
    private FrameLayout        containerLayout;
    private NestedScrollView   scrollView;
    private TextView            descTv;
    private TextView            singleNameTv;
    private TextView            singlePriceTv;
    private TextView            packageNameTv;
    private TextView            packagePriceTv;
    private LinearLayout        aiPayLayout;
    private TextView            aiPriceTv;
    private TextView            aiSingleTv;
    private TextView            aiPackageTv;
    private OnBuyListener       buyListener;

    public DataActuaryFeeLayout(Context context) {
        this(context, null);
    }

    public DataActuaryFeeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain into this one, so together with the
     * four-argument constructor initViews runs exactly once per instance.
     */
    public DataActuaryFeeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataActuaryFeeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly under this
        // FrameLayout and returns this view, so the findViewById calls below search those
        // children.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_data_actuary_fee, this);


        scrollView = (NestedScrollView) view.findViewById(R.id.fee_sv);
        buyImageView = (ImageView) view.findViewById(R.id.buy_image_view);

        allNameTv = (TextView) view.findViewById(R.id.fee_all_name_tv);
        allDescTv = (TextView) view.findViewById(R.id.fee_all_desc_tv);

        containerLayout = (FrameLayout) view.findViewById(R.id.container_layout);
        buyView = (LinearLayout) view.findViewById(R.id.buy_view);
        actuayInfoBuyView = (LinearLayout) view.findViewById(R.id.actuay_info_buy_view);

        view.findViewById(R.id.fee_buy_all_btn).setOnClickListener(this);



        // The image spans the screen width at a 750:1158 ratio, and the product is taken before
        // dividing so only one truncation happens. Example: width 1080 gives 1080*1158/750 =
        // 1250640/750 = 1667 pixels high.
        ViewGroup.LayoutParams  layoutParams=  buyImageView.getLayoutParams();
        layoutParams.width= ViewSizeUtil.getAppScreenWidth(getContext());
        layoutParams.height=ViewSizeUtil.getAppScreenWidth(getContext())*IMAGE_RATIO_HEIGHT/IMAGE_RATIO_WIDTH;
        buyImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        buyImageView.setLayoutParams(layoutParams);

        goBuyTv=(TextView)view.findViewById(R.id.go_buy_tv);
        dataCountTv=(TextView) view.findViewById(R.id.data_count_tv);
        goBuyTv.setOnClickListener(this);
        buyImageView.setOnClickListener(this);

         descTv = (TextView) view.findViewById(R.id.desc_tv);
        singleNameTv = (TextView) view.findViewById(R.id.single_name_tv);
        singlePriceTv = (TextView) view.findViewById(R.id.single_price_tv);
        packageNameTv = (TextView) view.findViewById(R.id.package_name_tv);
        packagePriceTv = (TextView) view.findViewById(R.id.package_price_tv);
        view.findViewById(R.id.single_ll).setOnClickListener(this);
        view.findViewById(R.id.package_ll).setOnClickListener(this);


        aiPayLayout = (LinearLayout) view.findViewById(R.id.ai_pay_ll);
        aiPriceTv = (TextView) view.findViewById(R.id.ai_price_tv);
        aiSingleTv = (TextView) view.findViewById(R.id.ai_single_tv);
        aiPackageTv = (TextView) view.findViewById(R.id.ai_package_tv);
        aiSingleTv.setOnClickListener(this);
        aiPackageTv.setOnClickListener(this);

    }
    public void showBuyImage(DataActuaryBuyInfo buyInfo1, DataActuaryBuyInfo buyInfo2){
        buyImageView.setVisibility(View.VISIBLE);
        actuayInfoBuyView.setVisibility(View.GONE);
        if (buyInfo1 != null) {
            // Placeholder and error both use bg_data_actuary_default, and DiskCacheStrategy.SOURCE
            // caches the downloaded image as fetched. With a null buyInfo1 the image view is still
            // shown but keeps whatever it displayed before.
            Glide.with(getContext())
                    .load(buyInfo1.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter().placeholder(R.drawable.bg_data_actuary_default)
                    .error(R.drawable.bg_data_actuary_default)
                    .dontAnimate()
                    .into(buyImageView);
        }

    }
    public void showPackageInfo(DataActuaryBuyInfo buyInfo1, DataActuaryBuyInfo buyInfo2) {
        buyImageView.setVisibility(View.GONE);
        actuayInfoBuyView.setVisibility(View.VISIBLE);
        // Texts change only when both infos are present; otherwise the rows keep their earlier
        // values.
        if (buyInfo1 != null && buyInfo2 != null) {
            singleNameTv.setText(String.format("%s:", buyInfo1.getName()));
            singlePriceTv.setText(buyInfo1.getPrice());
            packageNameTv.setText(String.format("%s:", buyInfo2.getName()));
            packagePriceTv.setText(buyInfo2.getPrice());
        }
    }
    public void setPaddingTop(int top) {
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the inner NestedScrollView's scroll ability as this layout's own, so code that
        // asks this view whether it can scroll gets the answer for its content.
        return scrollView.canScrollVertically(direction);
    }

    @Override
    public void onClick(View v) {
        // With a non-Activity context, or when AppHelper.checkLoginOrRedirect returns false, the
        // click is dropped entirely.
        if(getContext() instanceof Activity&& AppHelper.checkLoginOrRedirect((Activity) getContext())){
            int i = v.getId();
            // Single-item and image clicks, and go_buy_tv below, map to onBuyInfoClick; package
            // clicks and fee_buy_all_btn map to onPackageClick. Each is ignored while no listener
            // is set.
            if (i == R.id.single_ll || i == R.id.ai_single_tv || i == R.id.buy_image_view || i == R.id.go_actuay_info_buy_tv) {
                if(buyListener != null) buyListener.onBuyInfoClick();

            } else if (i == R.id.package_ll || i == R.id.ai_package_tv) {
                if(buyListener != null) buyListener.onPackageClick();

            } else if (i == R.id.go_buy_tv) {
                if(buyListener != null) buyListener.onBuyInfoClick();

            } else if (i == R.id.fee_buy_all_btn) {
                onBuyAllClick();

            }
        }
    }

    private void onBuyAllClick() {
        if (buyListener != null) {
            buyListener.onPackageClick();
        }
    }

    private static final int IMAGE_RATIO_WIDTH = 750;
    private static final int IMAGE_RATIO_HEIGHT = 1158;


    public void bindData(String discount, DataActuaryBuyInfo buyInfo1, final DataActuaryBuyInfo buyInfo2, String buyStatus) {
        // TextUtils.equals treats null as unequal to "0", so a null or any other status takes the
        // AI branch below.
        if (TextUtils.equals("0", buyStatus)) {
            containerLayout.setBackgroundColor(Color.TRANSPARENT);
            aiPayLayout.setVisibility(View.GONE);
            // In status "0" the AI row is hidden and the price rows are shown; the other branch
            // does the reverse.
            actuayInfoBuyView.setVisibility(VISIBLE);
            descTv.setText(discount);
            if (buyInfo1 != null && buyInfo2 != null) {
                singleNameTv.setText(String.format("%s:", buyInfo1.getName()));
                singlePriceTv.setText(buyInfo1.getPrice());
                packageNameTv.setText(String.format("%s:", buyInfo2.getName()));
                packagePriceTv.setText(buyInfo2.getPrice());
            }

            // The image is hidden when there is no first info or its image URL is empty. Otherwise
            // it loads with resource id 0 for placeholder and error, in place of the default
            // drawable that showBuyImage uses.
            if (buyInfo1 == null || TextUtils.isEmpty(buyInfo1.getImg())){
                buyImageView.setVisibility(View.GONE);
            }else {
                buyImageView.setVisibility(View.VISIBLE);
                //显示图片
                Glide.with(getContext())
                        .load(buyInfo1.getImg())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .fitCenter().placeholder(0)
                        .error(0)
                        .dontAnimate()
                        .into(buyImageView);
            }

        } else {
            // AI mode never touches buyImageView, so its visibility stays as the last call left
            // it.
            containerLayout.setBackgroundColor(Color.WHITE);
            aiPriceTv.setText(discount);
            // Each AI button appears only for its non-null info; with buyInfo1 set and buyInfo2
            // null, only the single button shows.
            if (buyInfo1 != null) {
                aiSingleTv.setVisibility(View.VISIBLE);
                aiSingleTv.setText(buyInfo1.getName());
            } else {
                aiSingleTv.setVisibility(View.GONE);
            }
            if (buyInfo2 != null) {
                aiPackageTv.setVisibility(View.VISIBLE);
                aiPackageTv.setText(buyInfo2.getName());
            } else {
                aiPackageTv.setVisibility(View.GONE);
            }
            aiPayLayout.setVisibility(View.VISIBLE);
            actuayInfoBuyView.setVisibility(GONE);

        }
    }

    /**
     * Holds one listener; a later call replaces it, and null turns all buy clicks into no-ops.
     */
    public void setOnBuyListener(OnBuyListener listener) {
        buyListener = listener;
    }




    public interface OnBuyListener {
        void onBuyInfoClick();

        void onPackageClick();
    }
}
