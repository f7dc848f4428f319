/*
 * Base class for list and grid adapters that show downloaded images. It holds the item list, a
 * LayoutInflater, four Universal Image Loader option sets and a fade-in listener, and it answers
 * getCount and getItem from the list. Subclasses set items and override getView, because the base
 * getView returns null. All setup depends on a non-null context; with a null context the
 * constructor stops early and getCount reports 0.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
  * 带图片的GridView/ListView的
  * 适配器图片加载部分代码
  * 很多页面的GridView/ListView都带图片下载,
  * 所以把相应图片下载部分代码提出来作为基类给其他
  * 适配器继承
  */
public class ImageBaseAdapter extends BaseAdapter {

    /**
     * Read once, when the class is loaded, from the device's external storage directory.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    /**
     * 查询记录对应实体bean集合
     */
    protected List<?> items;
    public HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
    protected Context context;
    /**
     * 容器布局加载器LayoutInflater
     */
    protected LayoutInflater inflater;
    /**
     * 图片加载相关配置optionsd对象
     */
    protected DisplayImageOptions defaultOptions;
    /**
     * 图片加载相关配置option,用于加载新闻只有一张图片的
     */
    protected DisplayImageOptions photoOptions;

    /**
     * 图片加载相关配置option,用于加载圆形图片
     */
    protected DisplayImageOptions circularOptions;

    /**
     * 图片加载相关配置option,用于加载头像
     */
    protected DisplayImageOptions headOptions;
    /**
     * ImageLoader实例对象
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 图片加载监听器
     */
    protected ImageLoadingListener animateListener = new ImageFadeInListener();

    public enum ItemType{
        ITEM,
        GROUPHEADER,
        SEPERATOR
    }


    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public ImageBaseAdapter(Context context) {
        this.context = context;
        // Without a context nothing else is set up, so inflater and every option set stay null,
        // and the adapter reports no rows.
        if (this.context == null) {
            return;
        }
        this.inflater = LayoutInflater.from(this.context);
        // defaultOptions only caches in memory and on disk. Each of the other three uses one
        // placeholder for empty URI, failure and loading: imgdefault for photos, circular for
        // round images and login_head for avatars.
        this.defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        this.photoOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault).showImageOnFail(R.drawable.imgdefault)
                .showImageOnLoading(R.drawable.imgdefault).build();

        this.circularOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.circular).showImageOnFail(R.drawable.circular)
                .showImageOnLoading(R.drawable.circular).build();

        this.headOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.login_head)
                .showImageOnFail(R.drawable.login_head).showImageOnLoading(R.drawable.login_head).build();
    }

    @Override
    public int getCount() {
        // The context check comes first because, when the context is null, a subclass may never
        // have set items.
        if (this.context == null) {
            return 0;
        } else {
            return this.getItems().size();
        }
    }

    @Override
    public Object getItem(int position) {
        return this.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0. LeaguePointsAdapter overrides this to return the position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * If the current list is empty, it is replaced by the given list itself, so later appends go
     * into the caller's list. Otherwise the new items are appended at the end; for example, 3 held
     * plus 2 given leaves 5, with the new items at indices 3 and 4. The current list must be
     * non-null and must support addAll.
     */
    @SuppressWarnings("unchecked")
    public void addItems(List items){
        if(this.items.size() ==0){
            this.items = items;
        }
        else{
            this.items.addAll(this.items.size(), items);
        }
    }

    /**
     * 图片加载监听类
     */
    private static class ImageFadeInListener extends SimpleImageLoadingListener {

        /**
         * Static, so one record of URIs is shared by every listener of this class across all
         * ImageBaseAdapter instances. The synchronized wrapper guards each contains and add call
         * on its own.
         */
        static final List<String> displayedImageUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // A URI fades in for 500 ms only on its first completed load; later loads of the
                // same URI display without animation. A load that yields a null bitmap is not
                // recorded.
                boolean firstDisplay = !displayedImageUrls.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImageUrls.add(imageUri);
                }
            }
        }
    }
}
