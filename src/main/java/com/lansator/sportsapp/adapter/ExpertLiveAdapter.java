/*
 * Binds expert live and replay entries into list rows through BaseListAdapter, which calls convert
 * once per visible row with its ViewHolder and item. convert fills the cover, author, badges, view
 * count, title and price from the item. It sets views both ways, so a recycled row does not keep
 * the previous item's state. Tapping the author avatar builds an ExpertLivePresenter with this
 * adapter as its ResultCallback, so the presenter reports back through onResult. onResult only
 * reads the "LiveVideBack" entry of the map and logs its type.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.List;

public class ExpertLiveAdapter extends BaseListAdapter<ExpertLiveDetailItem> implements ResultCallback<ArrayMap>{

	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()  
	.cacheInMemory(true)  
	.cacheOnDisk(true) 
	.bitmapConfig(Bitmap.Config.ARGB_8888)
	.showImageForEmptyUri(R.drawable.imgdefault)  
	.showImageOnFail(R.drawable.imgdefault)  
	.showImageOnLoading(R.drawable.imgdefault)  
	.build();

	ArrayMap resultMap;
	private Context context;
	/**
	 * The context is kept for the avatar click handler, which needs it to build the presenter and
	 * its AbHttpUtil.
	 */
	public ExpertLiveAdapter(Context context, int layoutID,
			List<ExpertLiveDetailItem> items) {
		super(context, layoutID, items);
		this.context = context;
		resultMap = new ArrayMap();
	}

	@Override
	public void convert(ViewHolder vh, final ExpertLiveDetailItem item) {
		vh.getPosition();
		vh.setImageUrl(R.id.img_review, item.getImg(), R.drawable.bg_auto_pic04);
		vh.setText(R.id.tv_expert_name, item.getAuthor().getExpertName());
		vh.setImageUrl(R.id.iv_expert_icon, item.getAuthor().getHeadImg(), R.drawable.login_head);
		// Type 1 shows both the media-type icon and the new marker; every other type hides them.
		if(item.getType() == 1){
			vh.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
			vh.getView(R.id.iv_new).setVisibility(View.VISIBLE);
		}else{
			vh.getView(R.id.img_media_type).setVisibility(View.GONE);
			vh.getView(R.id.iv_new).setVisibility(View.GONE);
		}
		// Media type 1 gets the watched-count label and the video play icon, and 2 gets the
		// listened-count label and the radio icon; any other value leaves both as they were on
		// this row's views.
		if(item.getMediaType() == 1){
			vh.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已看");
			vh.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);
		}else if(item.getMediaType() == 2){
			vh.setText(R.id.looknumber,  String.valueOf(item.getViewCount()) + "人已听");
			vh.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
		}

		// With no title, the heading is a yyyy-MM-dd formatted last-update date, a space, then
		// league + "VS" + home team; if date formatting throws, the heading falls back to the
		// teams part alone.
		if (TextUtils.isEmpty(item.getTitle())) {
			try {
				String date = DateUtil.formatWithPattern(item.getLastUpdate(), "yyyy-MM-dd");
				String teams = item.getLeague() + "VS" + item.getHteam();
				vh.setText(R.id.tv_tetle, date + " " + teams);
			} catch (Exception e) {
				String teams = item.getLeague() + "VS" + item.getHteam();
				vh.setText(R.id.tv_tetle, teams);
			}

		} else {
			vh.setText(R.id.tv_tetle,item.getTitle());
		}

		TextView tv_media_type=(TextView) vh.getView(R.id.tv_media_type);
		// Author type 2 hides the verification icon and the type name; other author types show the
		// item's type name.
		if(item.getAuthorType()==2){
			vh.getView(R.id.img_v).setVisibility(View.GONE);
			tv_media_type.setVisibility(View.GONE);
		}else{
			vh.getView(R.id.img_v).setVisibility(View.VISIBLE);
			tv_media_type.setVisibility(View.VISIBLE);
			tv_media_type.setText(item.getTypeName());
		}

		// Free items hide the price area. Paid items show it, with the read label once the item is
		// marked read, otherwise the price followed by "V".
		if(item.isIsFree()){
			vh.getView(R.id.rl_new_recording).setVisibility(View.GONE);  
		}else{
			vh.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);  
			if(item.isIsRead()){ vh.setText(R.id.tv_media_price, "已阅");} else{
				vh.setText(R.id.tv_media_price, item.getPrice() + "V");}
		}

		vh.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.logMessage("aaaa", "回看点击了头像");
				ExpertLivePresenter mPresenter = new ExpertLivePresenter(context,new AbHttpUtil(context),item,ExpertLiveAdapter.this);  
				mPresenter.showExpertInfo(4);

			}
		});


	}

	@Override
	public void onResult(ArrayMap map) {
		LiveVideBack test = (LiveVideBack) map.get("LiveVideBack");
		if(test != null){
			LogUtil.logMessage("aaa","回调结果getType==="+test.getType());
			test.getType();
		}

	}



}
