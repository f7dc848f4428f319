/*
 * Shows a ProductCheapDetailInfo as a card with the product icon, title and description, and lists
 * its groups in a nested three-column grid. The listener set on the delegate is copied into each
 * new holder and passed to a CheapGroupDelegate inside the nested adapter, so taps on a group
 * reach that listener. Binding the same info object again does nothing; a different object clears
 * the selected group and refills the views.
 */
package com.lansator.bst.biz.product.cheap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 文件描述：超值版商品详情头部布局
 */
public class CheapDetailCardDelegate extends AdapterDelegate<ProductCheapDetailInfo, CheapDetailCardDelegate.CardViewHolder> {

	private GroupSelectListener listener;

	/**
	 * Only holders created after this call get the new listener, because onCreateViewHolder copies
	 * the current value into each holder; holders that already exist keep the one they got, which
	 * may be null.
	 */
	public void setListener(GroupSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isForViewType(@NonNull Object items) {
		return items instanceof ProductCheapDetailInfo;
	}

	@Override
	public CardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_product_cheap_detail_header, parent, false);
		return new CardViewHolder(v, listener);
	}

	@Override
	public void onBindViewHolder(List<?> items, ProductCheapDetailInfo item, RecyclerView.Adapter adapter, CardViewHolder holder, int position) {
		holder.bind(item);
	}

	static class CardViewHolder extends RecyclerView.ViewHolder {

		CardView groupCv;
		ImageView icon;
		TextView title;
		TextView productDesc;
		TextView groupTitle;
		TextView groupDesc;
		RecyclerView groupRv;

		private LoadMoreDelegationAdapter adapter;

		private ProductCheapDetailInfo info;

		private CheapGroupDelegate callback;

		CardViewHolder(@NonNull View itemView, GroupSelectListener listener) {
			super(itemView);

			Context context = itemView.getContext();

			icon = itemView.findViewById(R.id.icon_iv);
			title = itemView.findViewById(R.id.title_tv);
			productDesc = itemView.findViewById(R.id.product_desc_tv);
			groupTitle = itemView.findViewById(R.id.group_title_tv);
			groupDesc = itemView.findViewById(R.id.group_desc_tv);
			groupRv = itemView.findViewById(R.id.group_rv);
			groupCv = itemView.findViewById(R.id.group_cv);

			groupRv.setLayoutManager(new GridLayoutManager(context, 3));
			int dp8 = DensityUtil.dip2px(context, 8.0f);
			groupRv.addItemDecoration(new GridSpacingItemDecoration(3, dp8, true));

			// The nested adapter and its CheapGroupDelegate are built once per holder and reused
			// on every bind; callback is kept in a field so bind can clear the selection.
			adapter = new LoadMoreDelegationAdapter(false, null);
			callback = new CheapGroupDelegate(listener);
			adapter.delegatesManager.addDelegate(callback);
			groupRv.setAdapter(adapter);
		}

		private void bind(ProductCheapDetailInfo info) {

			// Compares references, not contents: a rebind with the same object keeps the current
			// selection and does not reload the image, while a new object with equal contents
			// still refreshes everything.
			if (this.info != info) {

				this.info = info;

				// Cleared before the new group list is set, so an id selected for the previous
				// product does not carry over to this one.
				callback.setSelectedGroupId("");

				ProductCheapDetailInfo.DetailEntity detail = info.getDetail();

				// Nothing is cleared when detail or groups is null, so those views keep the text
				// and image of the previous info.
				if (detail != null) {
					ImageLoader.display(detail.getIcon(), icon, R.drawable.shape_solid_gray);
					productDesc.setText(detail.getDesc());
					title.setText(detail.getTitle());
				}

				ProductCheapDetailInfo.GroupEntity groups = info.getGroups();

				if (groups != null) {
					groupTitle.setText(groups.getTitle());
					groupDesc.setText(groups.getDesc());
					adapter.setItems(groups.getList());
				}
			}
		}
	}
}
