/*
 * Binds each NewsComment in the list to a row showing the user name, the formatted time and the
 * message text. Rows are reused through a holder kept in the view's tag, so the three TextView
 * lookups run only when a row is first inflated and not on each later bind.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.NewsComment;

import java.util.List;

public class CommentListAdapter<M> extends ImageBaseAdapter {
	private static class CommentViewHolder {
		TextView userName;
		TextView content;
		TextView time;

	}
	public CommentListAdapter(Context context,
			List<NewsComment> items) {
		super(context);
		this.items = items;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		NewsComment info = (NewsComment) getItem(position);
		// A null convertView means there is no recycled row to reuse, so a new one is inflated and
		// its views are cached in a fresh holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_commentlist_item,
					null);
			holder = new CommentViewHolder();
			holder.userName = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.content = (TextView) convertView.findViewById(R.id.tv_commnet);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		// Comments without a user name are stored on the item as posted by a guest
		if (info.getFUSERNAME()==null) {
			info.setFUSERNAME("游客");
		}
		String content;
		// The name is read only after the guest default is written, so setText never receives a
		// null name.
		content=info.getFUSERNAME();
		holder.userName.setText(content);
		// FDATE is turned into display text by DateUtil using its MINUTE_FORMAT pattern.
		content = DateUtil.formatDate(DateUtil.MINUTE_FORMAT, info.getFDATE());
		holder.time.setText(content);
		content=info.getFMESSAGE();
		holder.content.setText(content);
		return convertView;
	}

}
