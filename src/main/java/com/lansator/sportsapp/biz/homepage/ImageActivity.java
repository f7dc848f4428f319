/*
 * Shows one image full screen with PhotoView, loading it from a URL, and closes on a tap.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends AbstractActivity {
	private PhotoView photoView;
	private String imageUrl;

	private void initTitleBar() {
		setTitleBarVisible(false);
		// The URL comes from the image_url extra and is passed to the inherited imageLoader with
		// its default display options and listener.
		imageUrl = getIntent().getStringExtra("image_url");
		setTitleBarVisible(false);
		photoView=(PhotoView)findViewById(R.id.iv_photo);
		imageLoader.displayImage(imageUrl, photoView, defaultDisplayOptions,displayListener);		
		 photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				finish();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		initTitleBar();
	}
}
