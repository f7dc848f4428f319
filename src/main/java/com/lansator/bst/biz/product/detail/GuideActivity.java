/*
 * Guide screen opened through start with a tag extra. Tapping the image stores the "VIP"
 * preference flag as true and closes the screen with the zoom transition. onCreate reads the tag
 * and, for GUIDE_TYPE, shows the first entry of guideImages when the array has one.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.PreferenceHelper;

/**
 * 引导页：点击图片后记录 "VIP" 标记并关闭页面
 */
public class GuideActivity extends BaseActivity {

	public final static String GUIDE_TYPE = "Guide";
	@BindView(R.id.img_guide)
	ImageView img_guide;
	public static final String EXTRA_TAG = "TAG";

	private int[] guideImages = new int[0];

	int pageIndex;

	/**
	 * context must be an Activity: the cast needed for overridePendingTransition throws
	 * ClassCastException for an application or service Context.
	 */
	public static void start(Context context, String tag) {
		Intent intent = new Intent(context, GuideActivity.class);
		intent.putExtra(EXTRA_TAG, tag);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	@OnClick(R.id.img_guide)
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.img_guide:
			 PreferenceHelper.putBoolean(this,"VIP",true);
				finish();
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_guide);
		ButterKnife.bind(this);

		String type = getIntent().getStringExtra(EXTRA_TAG);

		// With no tag extra, the image stays as the layout sets it.
		if (type == null) return;
		switch (type) {
			case GUIDE_TYPE:
				if (guideImages.length > 0) img_guide.setImageResource(guideImages[0]);
				break;
		}
	}
}
