/*
 * Shows a grid or list of top goods. Each row holds a title, a sale price, a crossed-out market
 * price and a small picture loaded through the inherited imageLoader. Rows are recycled through a
 * view holder kept in the view's tag. The adapter reads its own goodsList rather than the
 * inherited items field.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.List;

public class GoodsProductAdapter extends ImageBaseAdapter {
	
	
	private List<GoodsTopProducts> goodsList=null;
	
	/**
	 * The list is kept by reference, and getCount and getView index it directly.
	 */
	public GoodsProductAdapter(Context context,List<GoodsTopProducts> list){
		super(context);
		this.goodsList=list;
	}

	@Override
	public int getCount() {
		System.out.println("mgoodsProductList--count="+goodsList.size());
		return goodsList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GoodsTopProducts product=goodsList.get(position);
		ViewHolder2 holder;
		if(convertView==null){
			holder=new ViewHolder2();
			convertView=inflater.inflate(R.layout.activity_goods_product_view_tpye_default, null);
			holder.image=(ImageView)convertView.findViewById(R.id.productViewIamge);
			holder.title=(TextView)convertView.findViewById(R.id.productViewTitle);
			holder.salePrice=(TextView)convertView.findViewById(R.id.productViewSalePrice);
			holder.marketPrice=((TextView)convertView.findViewById(R.id.productViewMarketPrice));
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder2)convertView.getTag();
		}
		
		holder.title.setText(product.getFTITLE());
		// Both prices get a full-width yen sign in front, so a sale price of 99 shows as ￥99.
		holder.salePrice.setText("￥"+product.getFSALEPRICE());
		holder.marketPrice.setText("￥"+product.getFMARKETPRICE());
		// setFlags replaces all of the paint's flags with strike-through plus anti-aliasing, which
		// crosses out the market price.
		holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		
		// The placeholder is set before the load starts, so a recycled row shows it instead of the
		// previous product's picture until the new image arrives.
		holder.image.setImageResource(R.drawable.imgdefault);
		imageLoader.displayImage(product.getSmallPic(), holder.image,defaultOptions ,animateListener);//携带默认处理
		return convertView;
	}

	private class ViewHolder2{
		ImageView image;
		TextView title;
		TextView salePrice;
		TextView marketPrice;
	}
}
