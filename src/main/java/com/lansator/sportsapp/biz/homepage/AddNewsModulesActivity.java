/*
 * Lets the user move news channels between a draggable grid of subscribed channels and a grid of
 * other channels, then saves both lists. onCreate sets up the title bar and both grids, then loads
 * the selected and unselected lists from NewsModulesStore into two adapters. A tap adds the module
 * to the opposite adapter with that adapter's last cell hidden. A bitmap of the tapped cell then
 * flies across a full-window overlay, and when the animation ends the new cell is shown and the
 * original removed. Leaving by the title-bar button or Back saves both adapters' lists and
 * finishes, with result code 10 when the user list changed.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.database.NewsModulesStore;
import com.lansator.sportsapp.adapter.DragGridAdapter;
import com.lansator.sportsapp.adapter.NewsModulesAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.model.NewsModules;
import com.lansator.sportsapp.widget.DragGridViewBak.DragGridViewBak;
import com.lansator.sportsapp.widget.DragGridViewBak.OtherGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddNewsModulesActivity extends AbstractActivity implements
		AdapterView.OnItemClickListener {
	public static String TAG = "ChannelActivity";
	private static final String PAGE_NAME = "AddNewsModulesActivity";
	private DragGridViewBak userGrid;
	private OtherGridView otherGrid;
	DragGridAdapter userAdapter;
	NewsModulesAdapter otherAdapter;
	List<NewsModules> otherModules = new ArrayList<NewsModules>();	//其他频道列表
	List<NewsModules> userModules = new ArrayList<NewsModules>();	//用户频道列表
	/**
	 * Set true when the move animation starts and false when it ends; onItemClick ignores taps
	 * while it is true.
	 */
	boolean isAnimating = false;

	/**
	 * Adds a full-size LinearLayout on top of the window's decor view and returns it, giving
	 * animateItemMove a layer where a snapshot can be placed by margins. Each call adds a new
	 * layer.
	 */
	private ViewGroup initTitleBar() {
		ViewGroup vg = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout parent = new LinearLayout(this);
		parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		vg.addView(parent);
		return parent;
	}

	/**
	 * Loads both channel lists from the store, builds the adapters and attaches the tap listener
	 * to both grids; it uses userGrid and otherGrid, so registerMuteReceiver must run first.
	 */
	private void showInvalidOperationAndExit() {
		userModules = NewsModulesStore.getInstance(this).getSelected();
		otherModules = NewsModulesStore.getInstance(this).getUnselected();
		// 找出最后一个固定频道
		int nofixedpos = 0;
		for (int i = 0; i < userModules.size(); i++) {
			if (userModules.get(i).getFISFIXED() == 0) {
				break;
			}
			nofixedpos = i;
		}
        userGrid.setNoSortIndex(nofixedpos);
		userAdapter = new DragGridAdapter(this, userModules);
		userGrid.setAdapter(userAdapter);
		otherAdapter = new NewsModulesAdapter(this, otherModules);
		otherGrid.setAdapter(otherAdapter);
		otherGrid.setOnItemClickListener(this);
		userGrid.setOnItemClickListener(this);
	}

	/**
	 * Sets the title, makes the title bar's left button save and exit, and looks up both grids.
	 */
	private void registerMuteReceiver() {
		setTitle(R.string.pddy_tjdy);
		setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndExit();
			}
		});
		userGrid = (DragGridViewBak) findViewById(R.id.userGridView);
		otherGrid = (OtherGridView) findViewById(R.id.otherGridView);
	}

	/**
	 * Saves first and then finishes; result code 10, with an intent naming MainActivity, is set
	 * only when the user adapter reports a change, and the slide-out transition runs in both
	 * branches.
	 */
	private void saveAndExit() {
		// 保存用户操作
		saveChanges();
		// 如果用户更新了频道，则返回结果
		if (userAdapter.isListChanged()) {
			setResult(10, new Intent(getApplicationContext(), MainActivity.class));
			finish();
			Log.d(TAG, "数据发生改变");
		} else {
			finish();
		}
		overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
	}

	/**
	 * Clears the store, then writes the user grid's modules as selected and the other grid's as
	 * unselected, so the store ends up holding the two adapters' current lists.
	 */
	private void saveChanges() {
		// 删除本地所有记录
		NewsModulesStore.getInstance(this).clearAll();

		NewsModulesStore.getInstance(this).saveSelected(userAdapter.getModules());
		NewsModulesStore.getInstance(this).saveUnselected(otherAdapter.getModules());
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addnewsmodules);
		registerMuteReceiver();
		showInvalidOperationAndExit();
	}

	/**
	 * Each tap moves one channel. The module is added to the target adapter at once with its last
	 * cell hidden. After 50 ms, which gives the target grid time to lay out the new cell, the
	 * snapshot flies from the tapped text to the last visible cell of the target grid.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// 如果点击的时候，之前动画还没结束，那么就让点击事件无效
		if (isAnimating) {
			return;
		}
		int viewId = parent.getId();
		if (viewId == R.id.userGridView) {
			// 固定频道不可以进行任何操作
			final NewsModules module = ((DragGridAdapter) parent.getAdapter()).getItem(position);
			// Only a FISFIXED value of exactly 1 locks a module; any other value lets it be moved
			// out.
			if (module.getFISFIXED() != 1) {
				//可移除频道
				final ImageView snapshot = snapshotView(view);
				if (snapshot != null) {
					final TextView textView = (TextView) view.findViewById(R.id.text_item);
					final int[] startLocation = new int[2];
					textView.getLocationInWindow(startLocation);
					// 添加至其他频道最后一个
					otherAdapter.setShowLastItem(false);
					otherAdapter.addModule(module);
					// 获取移动最后一个位置
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Any failure, such as no visible child, skips the animation and the
							// module is moved at once.
							try {
								// 获取终点的坐标
								int[] endLocation = new int[2];
								otherGrid.getChildAt(otherGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
								animateItemMove(snapshot, startLocation,endLocation, module, userGrid);
								// Marks the cell that removeSelected drops when the animation
								// ends.
								userAdapter.setSelectedPosition(position);
							} catch (Exception localException) {
								otherAdapter.setShowLastItem(true);
								otherAdapter.notifyDataSetChanged();
								userAdapter.setSelectedPosition(position);
								userAdapter.removeSelected();
							}
						}
					}, 50L);
				}
			}
		} else if (viewId == R.id.otherGridView) {
			// Mirrors the user-grid branch in reverse; other channels have no fixed-flag check, so
			// any of them can be added.
			final ImageView snapshot = snapshotView(view);
			if (snapshot != null) {
				final TextView textView = (TextView) view.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				textView.getLocationInWindow(startLocation);
				final NewsModules module = ((NewsModulesAdapter) parent.getAdapter()).getItem(position);
				// 添加至用户频道
				userAdapter.setShowLastItem(false);
				userAdapter.addModule(module);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							// 获取终点的坐标
							int[] endLocation = new int[2];
							userGrid.getChildAt(userGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
							animateItemMove(snapshot, startLocation,endLocation, module, otherGrid);
							otherAdapter.setSelectedPosition(position);
						} catch (Exception localException) {
							userAdapter.setShowLastItem(true);
							userAdapter.notifyDataSetChanged();
							otherAdapter.setSelectedPosition(position);
							otherAdapter.removeSelected();
						}
					}
				}, 50L);
			}
		}
	}
	/**
	 * Back is consumed here, so leaving by Back also goes through saveAndExit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveAndExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}

	/**
	 * Page analytics: onPageStart and onResume here pair with onPageEnd and onPause in onPause
	 * under the same page name.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
	}

	/**
	 * 获取view对应的截图
	 */
	private ImageView snapshotView(View view) {
		// The old cache is destroyed so the capture reflects the view's current state, and a new
		// Bitmap is built from the cache before caching is switched off.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(bitmap);
		return iv;
	}

	/**
	 * 点击频道之后的动画,本质上就是一张bitmap的移动
	 * 
	 * @param view
	 *            点击的频道的截图
	 * @param startLocation
	 * @param endLocation
	 * @param targetGrid
	 *            点击的频道所在的列表
	 */
	private void animateItemMove(final View view, final int startLocation[],final int endLocation[],
			final NewsModules module, final GridView targetGrid) {
		// Reads the snapshot's own window position; placeView uses it as the snapshot's margins in
		// the overlay.
		int[] tLocation = new int[2];
		view.getLocationInWindow(tLocation);

		final ViewGroup parent = initTitleBar();
		final View moveView = placeView(parent, view, tLocation);
		// The deltas are offsets from where placeView put the view, running from the tapped text's
		// window position to the target cell's, over 300 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		translateAnimation.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(translateAnimation);
		moveView.startAnimation(animationSet);
		// The listener is set right after startAnimation but before the first frame is drawn, so
		// onAnimationStart is still delivered and isAnimating is raised.
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				isAnimating = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 进行 动画之后的处理
				parent.removeView(moveView);
				// targetGrid is the grid the tap came from. From the user grid, the other grid's
				// new last cell is shown and the selected user cell removed; from the other grid
				// the roles swap.
				if (targetGrid instanceof DragGridViewBak) {
					otherAdapter.setShowLastItem(true);
					otherAdapter.notifyDataSetChanged();
					userAdapter.removeSelected();
				} else {
					userAdapter.setShowLastItem(true);
					userAdapter.notifyDataSetChanged();
					otherAdapter.removeSelected();
				}
				isAnimating = false;
			}
		});
	}

	/**
	 * 放置一个view到vg中,位置在startLocation
	 */
	private View placeView(ViewGroup vg, View view, int[] startLocation) {
		// Places the view by turning the coordinates into left and top margins inside the overlay
		// LinearLayout.
		int x = startLocation[0];
		int y = startLocation[1];
		vg.addView(view);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
		return view;
	}

}
