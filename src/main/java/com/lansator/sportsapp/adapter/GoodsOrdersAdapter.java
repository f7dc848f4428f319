/*
 * Lists goods orders. Each row shows the order number, order date, the first ordered item's
 * picture and name, the status name and the amount paid. The adapter keeps its own orderList
 * instead of the inherited items field, and both getCount and getView read from it. Images load
 * through the inherited imageLoader with the base's default options and animation listener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsAllOrdersListItem;

import java.util.List;

public class GoodsOrdersAdapter extends ImageBaseAdapter{

	
	private List<GoodsAllOrdersListItem> orderList;
	/**
	 * Every getView call overwrites this field, either with a new holder or with the recycled
	 * row's tag, so it only refers to the row being bound.
	 */
	private ViewHolder2 holder=new ViewHolder2();
	public GoodsOrdersAdapter(Context context,List<GoodsAllOrdersListItem> orderList){
		super(context);
		this.orderList=orderList;
		
	}
	
	/**
	 * Prints the size to standard output on each call before returning it.
	 */
	public int getCount() {
		System.out.println("mDates.size()="+orderList.size());
		return orderList.size();
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
        GoodsAllOrdersListItem item=orderList.get(position);
		// New rows get a fresh holder stored as the tag; recycled rows take theirs back from the
		// tag.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.activity_goods_orders_list_item, null);
			holder=new ViewHolder2();
			
			holder.orderNum=(TextView)convertView.findViewById(R.id.tv_ordernum);
			holder.orderDate=(TextView)convertView.findViewById(R.id.tv_orderdate);
			holder.orderImage=(ImageView)convertView.findViewById(R.id.orderImage);
			holder.orderText=(TextView)convertView.findViewById(R.id.orderText);
			holder.orderState=(TextView)convertView.findViewById(R.id.tv_orderState);
			holder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
			convertView.setTag(holder);
			
		}else{
			holder=(ViewHolder2)convertView.getTag();
		}
			holder.orderNum.setText(item.getNo());
			
	        // Android's DateFormat pattern gives a two-digit year followed by month, day, hour and
	        // minute.
	        holder.orderDate.setText(DateFormat.format("yy-MM-dd HH:mm", item.getDate()).toString());
	        // Only the first entry of the order's item list supplies the picture and name, so each
	        // order must carry at least one item.
	        imageLoader.displayImage(item.getOrderItems().get(0).getFPICPATH(), holder.orderImage, this.defaultOptions, animateListener);
	        holder.orderText.setText(item.getOrderItems().get(0).getFPRODUCTNAME());
	        holder.orderState.setText(item.getStatusName());
	        // The paid total is shown as raw String.valueOf output, with no currency sign or
	        // rounding.
	        holder.payText.setText(String.valueOf(item.getPayTotal()));
		return convertView;
	}

	private class ViewHolder2{
		TextView orderNum;
		TextView orderDate;
		ImageView orderImage;
		TextView orderText;
		TextView orderState;
		TextView payText;//实付款
	}
	
}
