/*
 * Shows a fixed set of five share-target rows, each with a name and an icon taken from two
 * parallel arrays at the same index. The row count comes from the icon array, and ButterKnife
 * fills the holder's views when a row is first inflated.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class umengShareAdapter extends ImageBaseAdapter {

	public umengShareAdapter(Context context) {
		super(context);
	}

	private ViewHolder holder;
	private String[] shareNames={"微信","朋友圈","QQ空间","QQ","微博"};
	/**
	 * Must keep the same length and order as shareNames. getCount uses this array's length, and
	 * getView reads shareNames at the same index.
	 */
	private int[] shareIcons={R.drawable.umeng_socialize_wechat,R.drawable.umeng_socialize_wxcircle,R.drawable.umeng_socialize_qzone_on,R.drawable.umeng_socialize_qq_on,R.drawable.umeng_socialize_sina_on};

	@Override
	public int getCount() {
		return shareIcons.length;
	}

	/**
	 * Both the item and its id are the drawable resource id at position i.
	 */
	@Override
	public Object getItem(int i) {
		return shareIcons[i];
	}

	@Override
	public long getItemId(int i) {
		return shareIcons[i];
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		if (convertView==null) {
			// Inflated against viewGroup with attachToRoot set to false, so the parent's layout
			// parameters apply but the view is not added to the parent here.
			convertView= inflater.inflate(R.layout.item_umengshare, viewGroup,false);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.tvName.setText(shareNames[i]);
		holder.ivPic.setImageResource(shareIcons[i]);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_pic)
		ImageView ivPic;
		@BindView(R.id.tv_name)
		TextView tvName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
