/*
 * Shows product comments, one row each with the sender, the formatted creation time and the
 * comment text, and reuses recycled rows through a view holder stored in the row's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ProductComment;

import java.util.List;

public class CommentAdapter extends ImageBaseAdapter {
	
	
	/**
	 * The list goes into the inherited items field, and getView reads entries back through the
	 * inherited getItem.
	 */
	public CommentAdapter(Context context,List<ProductComment> items){
		super(context);
		this.items=items;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductComment comment=(ProductComment) getItem(position);
		ViewHolder2 holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.activity_commentlist_item, null);
			holder=new ViewHolder2();
			holder.username=(TextView)convertView.findViewById(R.id.tv_username);
			holder.comment=(TextView)convertView.findViewById(R.id.tv_commnet);
			holder.time=(TextView)convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder2)convertView.getTag();
		}
		
		holder.username.setText(comment.getFSENDER());
		// The creation value is turned into display text by AppHelper.formatTimestamp, so the
		// shown format is whatever that helper produces.
		holder.time.setText(AppHelper.formatTimestamp(comment.getFCREATEDATE()));
		holder.comment.setText(comment.getFCOMMUNIONTEXT());
		
		return convertView;
	}
	
	/**
	 * Caches the three text views of an inflated row so rebinding needs no lookups.
	 */
	private static class ViewHolder2{
		TextView username;
		TextView time;
		TextView comment;
	}
}
