/*
 * Pages through the static productImages list full screen, starting at the "index" extra; the
 * caller must fill productImages before starting the activity. One page view is inflated per image
 * up front. The adapter reuses those views and starts loading the big image into a page only while
 * that page's progress bar is still visible. The title shows "n of total" and is updated by
 * PageChangeListener whenever the page changes.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.view.progress.AbCircleProgressBar;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ProductImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片列表展示Activity.
 */
public class ImageListActivity extends AbstractActivity {

    private CustomViewPager mViewPager = null;

    /** 当前位置索引. */
    private int currentIndex;
    private List<View> pageViews;

    private List<Bitmap> bitmaps;

    /**
     * Replaced on every instantiateItem call, so it holds the attacher for the most recently
     * created page, which is not always the visible one.
     */
    public PhotoViewAttacher photoAttacher;

    /**
     * Static and shared: pages are inflated once from its size at setup, while getCount reads it
     * live, so it should not change while this screen is open.
     */
    public static List<ProductImage> productImages;

    /**
     * Must run before registerMuteReceiver, which uses both mViewPager and currentIndex.
     */
    private void initTitleBar() {
        currentIndex = getIntent().getIntExtra("index", 0);
        mViewPager = (CustomViewPager) findViewById(R.id.image_slide_page);

    }

    private void showInvalidOperationAndExit() {
        registerMuteReceiver();
    }

    private void registerMuteReceiver() {
        int size = ImageListActivity.productImages.size();
        pageViews = new ArrayList<View>();

        for (int i = 0; i < size; i++) {
            // Inflated without a parent, so the layout params come from addView in
            // instantiateItem, which uses MATCH_PARENT for both sides.
            View view = mInflater.inflate(R.layout.activity_imagelist_item, null);
            pageViews.add(view);
        }

        // 填充ViewPger数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page object is the view itself, so an identity comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return productImages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is detached but stays in pageViews, so when the page is created again
                // the same view is reused. Its hidden progress bar then prevents a second load.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pageViews.get(position);
                final ImageView photoView = (ImageView) view.findViewById(R.id.iv_photo);
                photoAttacher = new PhotoViewAttacher(photoView);
                final AbCircleProgressBar progressBar = (AbCircleProgressBar) view.findViewById(R.id.circleProgressBar);

                // A visible progress bar marks a page whose image has not finished loading.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    // 加载大图
                    imageLoader.displayImage(productImages.get(position).getFBIGPICPATH(), photoView, defaultDisplayOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                        // Created once per listener, so URIs are only remembered across
                        // completions that go through this listener.
                        final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                ImageView imageView = (ImageView) view;
                                // The 500 ms fade runs only for a URI this listener has not yet
                                // recorded.
                                boolean firstDisplay = !loadedUris.contains(imageUri);
                                if (firstDisplay) {
                                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer animation = null;
                                    animation.animate(imageView, 500);
                                    loadedUris.add(imageUri);
                                }
                                photoView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                    }, new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            // Converts bytes to a percentage with integer division; for example
                            // 300 of 1200 gives 25.
                            int progress = current * 100 / total;
                            progressBar.setProgress(progress);
                            // Shows the image and hides the bar as soon as all bytes arrive, even
                            // before onLoadingComplete fires.
                            if (current == total) {
                                photoView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

        };

        // 绑定Adapter
        mViewPager.setAdapter(mPagerAdapter);
        // 添加监听
        mViewPager.setOnPageChangeListener(new PageChangeListener());

        // 滑动到指定位置
        mViewPager.setCurrentItem(currentIndex);
        // 设置标题
        setTitle(currentIndex + 1 + " of " + productImages.size());

        bitmaps = new ArrayList<Bitmap>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageviewlist);

        // initTitleBar must come first because the page setup it feeds reads mViewPager and
        // currentIndex.
        initTitleBar();
        showInvalidOperationAndExit();
        setupListeners();

    }

    private void setupListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 滑动页面改变时.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Same "n of total" format as the initial title, with the position shifted from zero-based
         * to one-based.
         */
        public void onPageSelected(int position) {
            setTitle(position + 1 + " of " + productImages.size());
        }

    }
}
