package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Base pager adapter; subclasses override getCount and instantiateItem, and the default count is
 * 0.
 */
public class MyBasePageAdapter extends PagerAdapter {
    protected Context context;
    protected c.g.a.b.d_2 imageLoader = c.g.a.b.d_2.m();
    protected LayoutInflater inflater = null;
    protected c.g.a.b.c_2 displayOptions = null;
    protected List<?> items = null;

    protected c.g.a.b.o.a_2 fadeInListener = new FadeInImageListener();

    public MyBasePageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        displayOptions = new c.g.a.b.c_2.b_2()
                .a(true)
                .c(true)
                .a(Bitmap.Config.ARGB_8888)
                .a();
    }
    //SD卡根目录
    public static final String externalStoragePath = Environment
            .getExternalStorageDirectory().getPath();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages return the view itself from instantiateItem, so identity comparison matches them.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * This overload removes the page from the pager, casting the container to ViewPager.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    /**
     * 默认图片加载监听器，渐变处理
     *
     */
    private static class FadeInImageListener extends c.g.a.b.o.d_2 {
        /**
         * Shared by all adapters and synchronized since load callbacks may arrive from other
         * threads; it grows with every new URI and is never cleared.
         */
        static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void a(String imageUri, View imageView, Bitmap loadedImage) {
            // A failed or empty load passes null and is skipped.
            if (loadedImage != null) {
                ImageView view = (ImageView) imageView;
                // Fades in only the first time a URI is shown, so images loaded again pop in
                // without animation.
                boolean firstDisplay = !displayedUris.contains(imageUri);
                if (firstDisplay) {
                    // The fade lasts 500 ms.
                    c.g.a.b.l.b_2.a(view, 500);
                    displayedUris.add(imageUri);
                }
            }
        }
    }

}
