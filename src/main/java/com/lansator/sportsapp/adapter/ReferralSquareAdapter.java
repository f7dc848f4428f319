/*
 * Builds an expandable list of recommendation groups, each holding a list of BstProductInfo
 * products. A group row shows the title followed by the description, plus an arrow picked from
 * checkedMap; only the first group also shows the description in its own label. A child row shows
 * the product's image, name, description, rating and new-message count. It also has a buy icon
 * that, after a login check, opens the pay web page for that product. Callers reach checkedMap
 * through getCheckedMap and can fill it with selectAll.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.HashMap;
import java.util.List;

/**
 * 推荐广场，大分类
 * 
 */

public class ReferralSquareAdapter extends ImageExpandableListAdapter {

	private List<BstReferalSquareItem> groups;
	/**
	 * Keyed by group position. Once it holds any entry, getGroupView unboxes get(groupPosition),
	 * so each shown group needs an entry or a NullPointerException follows.
	 */
	private HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();


	public ReferralSquareAdapter(FragmentActivity context, List<BstReferalSquareItem> list) {
		super(context);
		this.groups = list;
	}
	public HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public List<BstReferalSquareItem> getGroups() {
		return groups;
	}

	/**
	 * 将所有分组标记为选中
	 */
	public void selectAll(){
		// Clears old marks so positions from a previous, longer list do not remain.
		if (checkedMap != null) {
			checkedMap.clear();
		}
		
		// For three groups the map becomes {0=true, 1=true, 2=true}, so every arrow shows
		// jiantou_s.
		for (int i = 0; i < groups.size(); i++) {
			if(groups == null)
				break;
			checkedMap.put(i, true);
		}
		
	}

	@Override
	public boolean hasStableIds() {
		// Group and child ids are their positions, so an id names a position, not a product.
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when groups or the group entry is null, or when childPosition is past the
		// group's product list.
		if (groups != null && groups.get(groupPosition) != null
				&& groupPosition < groups.size()
				&& childPosition < groups.get(groupPosition).getListProuct().size())
			return groups.get(groupPosition).getListProuct().get(childPosition);
		else
			return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group entry counts as having no children.
		if (groups != null && groups.get(groupPosition) != null)
			return groups.get(groupPosition).getListProuct().size();
		else
			return 0;

	}

	@Override
	public Object getGroup(int groupPosition) {
		// Positions outside 0..size-1 give null instead of throwing.
		if (groups != null && groupPosition >= 0
				&& groupPosition < groups.size())
			return groups.get(groupPosition);
		else
			return null;
	}

	@Override
	public int getGroupCount() {
		// A null list counts as empty.
		if (groups != null)
			return groups.size();
		else
			return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_bst_referralsquare_group, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_group);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.tv_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		BstReferalSquareItem item = groups.get(groupPosition);
		// Title and description are joined with no separator; "Hot" and "Today" give "HotToday".
		holder.titleText.setText(item.getTitle()+item.getDesc());
		// With an empty map the arrow is left untouched, so it keeps the layout default or the
		// image from the row's earlier use.
		if(checkedMap != null && checkedMap.size() > 0){
			if(checkedMap.get(groupPosition))
				holder.arrowIcon.setImageResource(R.drawable.jiantou_s);
			else
				holder.arrowIcon.setImageResource(R.drawable.jiantou_x);
		}
		
		// Only the first group with a non-empty description shows the extra label; every other row
		// hides it so reused rows don't keep it.
		if(groupPosition == 0 && !AbStrUtil.isEmpty(item.getDesc())){
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(item.getDesc());
		}else{
			holder.nameText.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, final ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_bst_referalsquare_child, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_childimage);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.messageCountText = (TextView) convertView
					.findViewById(R.id.tv_msgcount);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.buyIcon = (ImageView) convertView
					.findViewById(R.id.iv_buyref);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rb_star);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Clears the old image before loading, so a reused row does not show the previous
		// product's picture.
		holder.iconView.setImageBitmap(null);
		BstProductInfo info = groups.get(groupPosition)
				.getListProuct().get(childPosition);
		imageLoader.displayImage(info.getImgUrl(), holder.iconView, displayOptions,
				animateListener);
		holder.titleText.setText(info.getProductName());
		holder.contentText.setText(info.getDescribe());
		holder.ratingBar.setRating(Float.valueOf(info.getRank()));
		if (AppHelper.isLoginValid()) {
			imageLoader.displayImage("drawable://" + R.drawable.reffbuy,
					holder.buyIcon);
		} else {
			imageLoader.displayImage("drawable://" + R.drawable.reffbuy,
					holder.buyIcon);
		}

		// The product id is put on the icon, and the click reads it back with v.getTag(), so it
		// always uses the product now bound. The cast to Integer needs this value to box to
		// Integer.
		holder.buyIcon.setTag(info.getProductId());
		holder.buyIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 首先判断是否登录了
				if (AppHelper.checkLoginOrRedirect((Activity) context)) {
					List<String> url = AppHelper.buildWebUrls("0");
					Intent intentpay = new Intent(context,
							PayWebViewActivity.class);
					intentpay.putExtra("title", url.get(0));
					intentpay.putExtra("url", url.get(1));
					intentpay.putExtra("ProductId", (Integer) v.getTag());
					context.startActivity(intentpay);
				}
			}
		});

		// A count of 3 shows "(3)" and the state label. A count of zero or less hides the count
		// (GONE) and makes the state label INVISIBLE, which keeps its space in the layout.
		if (info.getNewMessageCount() > 0) {
			holder.messageCountText.setVisibility(View.VISIBLE);
			holder.messageCountText.setText("("+info.getNewMessageCount()+")");
			holder.stateText.setVisibility(View.VISIBLE);
		} else {
			holder.messageCountText.setVisibility(View.GONE);
			holder.stateText.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the group row's views so they are looked up only when the row is first inflated.
	 */
	private static class GroupViewHolder {
		TextView titleText;
		ImageView arrowIcon;
		TextView nameText;
	}

	/**
	 * Caches the product row's views for reuse across bindings.
	 */
	private static class ChildViewHolder {
		ImageView iconView;
		TextView titleText;
		TextView messageCountText;
		TextView stateText;
		TextView contentText;
		ImageView buyIcon;
		RatingBar ratingBar;
	}

}
