/*
 * Lists the videos returned by a VideoQuery so the user can pick one to upload. loadData turns
 * each query item into a VideoData and saves its thumbnail as an image file. It then posts a
 * message whose handler pushes the list to the adapter and stops the title bar refresh. The upload
 * button sends the selected video and the upload data from the intent on to MyMediaListActivity,
 * then closes this screen. The adapter is created in registerMuteReceiver, so that must run before
 * loadData or the upload button touch it.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LocalVideoAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.VideoItem;
import com.lansator.sportsapp.core.VideoQuery;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.model.VideoData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/*本地视频选择*/
public class LocalVideoActivity extends BaseListActivity<LocalVideoAdapter> {
	private VideoQuery videoQuery;
	private List<VideoData> videos = new ArrayList<VideoData>();
	private MessageHandler handler = new MessageHandler(LocalVideoActivity.this);
	Bitmap thumbnail;
	private LocalVideoAdapter adapter2;
	private UploadBean uploadData;

	/**
	 * True only when external storage reports the mounted state.
	 */
	private boolean initList() {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			return true;

		} else

			return false;

	}

	@Override
	protected void loadData(int page) {
		// A new query replaces the previous one on each load; the handler checks this field to
		// know that a load has run.
		videoQuery = new VideoQuery(this, getContentResolver(),
				VideoQuery.CONTENT_URI, 1);
		// Just simple query all data
		collectVideos(videoQuery);
		adapter2.setVideos(videos);
		// Posting message 0, instead of refreshing inline, defers the adapter update to a later
		// pass of the main looper.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void showInvalidOperationAndExit() {
		// Without mounted storage the user sees a toast and the screen finishes; otherwise the
		// upload data is read from the intent.
		if (!initList()) {

			ToastUtil.makeText(this, "SD卡不存在", Toast.LENGTH_SHORT);
			finish();
		} else {
			uploadData = (UploadBean) getIntent().getSerializableExtra(EXTRA_UPLOAD_DATA);
		}

	}

	@Override
	protected void initListView() {
		setTitle("本地视频");
		setRightTextAndListener("上传", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != adapter2.getSelectedVideo()) {
					Intent intent = new Intent(LocalVideoActivity.this, MyMediaListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable(EXTRA_VIDEO_DATA, adapter2.getSelectedVideo());
					bundle.putSerializable(EXTRA_UPLOAD_DATA, uploadData);
					intent.putExtras(bundle);
					// The media type minus one is the tab index; for example, type 1 opens
					// MyMediaListActivity on tab 0, its video tab.
					intent.putExtra("showTag", uploadData.getMediaType() - 1);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(LocalVideoActivity.this, "暂未选择视频,请选择.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static final String EXTRA_VIDEO_DATA = "video_data";
	public static final String EXTRA_UPLOAD_DATA = "upload_data";
	public static final String EXTRA_UPLOAD_PHOTOS = "upload_photos";
	public static final String EXTRA_UPLOAD_PHOTOS_TITLE = "upload_photos_title";

	private void collectVideos(VideoQuery videoQuery) {
		Bitmap defaultPic = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon);
		// Clearing first makes each load replace the list rather than append to it.
		videos.clear();
		int count = videoQuery.getCount();
		for (int i = 0; i < count; i++) {
			VideoItem item = videoQuery.getVideoItem(i);
			VideoData data = new VideoData();
			data.setPath(item.getPath());
			data.setDuration(item.getDuration());
			data.setName(item.getName());
			data.setId(item.getId());
			data.setSize(item.getSize());
			thumbnail = item.getThumbnail(false, null, defaultPic);
			long milsec = System.currentTimeMillis();
			// The thumbnail is written to FileUtils.IMAGE_DIR under a name built from the current
			// time in milliseconds. The saved file's absolute path becomes the item's thumbnail
			// URL.
			String timeString = String.valueOf(milsec); // 图片的名称
			File file = FileUtils.saveBitmapFile(thumbnail, FileUtils.IMAGE_DIR,
					timeString);
			data.setThumbnailUrl(file.getAbsolutePath());


			videos.add(data);
		}
	}

	private void stopRefreshing() {
		initTitleBar().stopRefresh();
	}
	
	@Override
	protected LocalVideoAdapter registerMuteReceiver() {
		adapter2 = new LocalVideoAdapter(this);
		adapter2.setVideos(videos);
		return adapter2;
	}

	private class MessageHandler extends Handler {

		WeakReference<LocalVideoActivity> activityRef;

		public MessageHandler(LocalVideoActivity activity) {
			activityRef = new WeakReference<LocalVideoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			LocalVideoActivity activity = activityRef.get();
			// Only message 0 is handled, and only once a query exists.
			if (msg.what == 0) {
				if (null != videoQuery) {
					adapter2.setVideos(videos);
					adapter2.notifyDataSetChanged();
					stopRefreshing();
				}

			}
		}

	}

}
