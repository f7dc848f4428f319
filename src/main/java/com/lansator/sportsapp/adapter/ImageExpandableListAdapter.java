/*
 * Base class for ExpandableListView adapters that load images. From the context it prepares a
 * LayoutInflater, one Universal Image Loader option set and a fade-in listener. Every
 * BaseExpandableListAdapter method here returns null, 0 or false, so an instance used as is shows
 * no groups. Subclasses override the counts, items and views.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.lansator.sportsapp.core.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
  * 带图片加载的ExpandableListView的
  * 适配器图片加载部分代码
  * 很多页面的ExpandableListView都带图片下载,
  * 所以
  *  把相应图片下载部分代码提出来作为基类给其他
  *  适配器继承
  */
public class ImageExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * 容器布局加载器LayoutInflater
	 */
	protected LayoutInflater inflater;
	
	/**
	 * 图片加载相关配置option对象
	 */
	protected DisplayImageOptions displayOptions;
	
	/**
	 * ImageLoader实例对象
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * 图片加载监听器
	 */
	protected ImageLoadingListener animateListener = new ImageFadeInListener();
	
	/**
	 * 上下文
	 */
	protected Context context;
	
	protected MyApplication app;
	
	/**
	 * 构造函数
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	public ImageExpandableListAdapter(Context context){
		// A null context stops setup early, leaving inflater, app and displayOptions null.
		this.context = context;
		if(this.context == null){
			return;
		}
		this.inflater = LayoutInflater.from(this.context);
		this.app = new MyApplication();
		
		// Caches in memory and on disk with ARGB_8888 bitmaps and sets no placeholder images,
		// unlike the photo and avatar options in ImageBaseAdapter.
		this.displayOptions = new DisplayImageOptions.Builder()
								.cacheInMemory(true)
								.cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.ARGB_8888)
								.build();

	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// With zero groups, the expandable list has nothing to expand unless a subclass overrides
		// this count.
		return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public boolean hasStableIds() {
		// The group and child ids here are all 0, so they are reported as not stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected unless a subclass overrides this.
		return false;
	}
	
	
	/**
	 * 图片加载监听类
	 */
	private static class ImageFadeInListener extends SimpleImageLoadingListener {

		/**
		 * This list is separate from the one in ImageBaseAdapter, so a URI that has already faded
		 * in there still fades in once here.
		 */
		static final List<String> displayedImageUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Only the first successful load of a URI runs the 500 ms fade; a null bitmap adds
				// nothing to the list.
				boolean firstDisplay = !displayedImageUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImageUrls.add(imageUri);
				}
			}
		}
	}

}
