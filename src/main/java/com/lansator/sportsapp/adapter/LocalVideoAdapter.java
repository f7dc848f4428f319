/*
 * Lists local video files with thumbnail, size, name and duration, and lets the user pick at most
 * one by tapping a row. The selection is kept as the VideoData object in selectedVideo: tapping
 * the selected object clears it, tapping another replaces it, and notifyDataSetChanged redraws
 * every row's check icon. Callers supply data through setVideos and read the choice through
 * getSelectedVideo.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoaderHelper;
import com.lansator.sportsapp.core.LayoutUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.VideoData;

import java.util.List;

public class LocalVideoAdapter extends ImageBaseAdapter {

	/**
	 * null means no video is selected.
	 */
	private VideoData selectedVideo = null;

	public LocalVideoAdapter(Context context) {
		super(context);
	}

	public VideoData getSelectedVideo() {
		return selectedVideo;
	}

	public void setVideos(List<VideoData> videos) {
		// Replaces the list reference without calling notifyDataSetChanged, so the list view
		// updates only when the caller refreshes the adapter.
		items = videos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		final VideoData video = (VideoData) items.get(position);
		// Logs the file path of each row as it is bound.
		LogUtil.logMessage("aaa", "视频路径》》》" + ((VideoData) items.get(position)).getPath());

		LocalVideoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_local_video, null);
			holder = new LocalVideoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (LocalVideoViewHolder) convertView.getTag();
		}

		holder.nameView.setText(video.getSize());
		holder.titleView.setText(video.getName());
		holder.subtitleView.setText("时长：" + video.getDurationStr());

		ImageLoaderHelper.getInstance().displayFileImage(
                video.getThumbnailUrl(), holder.imageView);
        
        // The icon test matches by id, so an object with the same id from a reloaded list still
        // shows as checked.
        if (selectedVideo != null && selectedVideo.getId() == video.getId()) {
        	holder.checkIcon.setImageResource(R.drawable.cb_checked);
        }
        else {
        	holder.checkIcon.setImageResource(R.drawable.cb_unchecked);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		// The toggle compares object references, so tapping a different object with the
        		// same id selects it instead of clearing the selection.
        		if (selectedVideo == video) {
        			selectedVideo = null;
        		}
        		else {
        			selectedVideo = video;
        		}
        		
        		notifyDataSetChanged();
        	}
        });

		return convertView;
	}

	/**
	 * The width is the screen width minus the padding in pixels, divided by the column count, and
	 * the height is width × ratio; for example, 1080 px with 30 dp at density 2 (60 px) and 3
	 * columns gives 340, and a ratio of 0.75 gives 255.
	 */
	private void resizeViewByRatio(ImageView iv, ViewGroup.LayoutParams lp,
                                   int colPadding, double ratio, int numColums) {
        lp = iv.getLayoutParams();
        colPadding = LayoutUtil.dpToPx(context, colPadding);
        int screenWidth = MyApplication.screenWidth - colPadding;

        lp.width = screenWidth / numColums;
        lp.height = (int) (lp.width * ratio);
        iv.setLayoutParams(lp);
    }

	/**
	 * Finds all child views once in its constructor; the instance is stored as the row's tag.
	 */
	private static class LocalVideoViewHolder {
		ImageView imageView;
		ImageView playIcon;
		ImageView checkIcon;
		TextView nameView;
		TextView titleView;
		TextView subtitleView;
        LinearLayout rootLayout;

		LocalVideoViewHolder(View convertView) {
			imageView = (ImageView) convertView.findViewById(R.id.iv_image);
			playIcon = (ImageView) convertView.findViewById(R.id.iv_play);
			checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
			nameView = (TextView) convertView.findViewById(R.id.tv_name);
			titleView = (TextView) convertView.findViewById(R.id.tv_title);
			subtitleView = (TextView) convertView.findViewById(R.id.tv_subtitle);
            rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_root);
		}
	}
}
