/*
 * Shows a ProductCheapDetailInfo as a header with the product details, a three-column grid of
 * groups, a leftTv line and a customer-service entry. The delegate's GroupSelectListener goes into
 * each new holder and from there into the CheapGroupDelegate of the nested adapter. Binding
 * follows the same rule as CheapDetailCardDelegate: only a different info object clears the
 * selected group and refills the views.
 */
package com.lansator.bst.biz.product.cheap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

/**
 * 文件描述：超值版商品详情头部信息（含客服入口）
 */
public class CheapDetailHeaderInfoDelegate extends AdapterDelegate<ProductCheapDetailInfo, CheapDetailHeaderInfoDelegate.HeaderInfoViewHolder> {

	private GroupSelectListener listener;

	/**
	 * Read only in onCreateViewHolder, so set it before the first holders are created; existing
	 * holders keep the listener they were built with.
	 */
	public void setListener(GroupSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isForViewType(@NonNull Object items) {
		return items instanceof ProductCheapDetailInfo;
	}

	@Override
	public HeaderInfoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_product_cheap_detail_header_info, parent, false);
		return new HeaderInfoViewHolder(v, listener);
	}

	@Override
	public void onBindViewHolder(List<?> items, ProductCheapDetailInfo item, RecyclerView.Adapter adapter, HeaderInfoViewHolder holder, int position) {
		holder.bind(item);
	}

	static class HeaderInfoViewHolder extends RecyclerView.ViewHolder {

		ImageView icon;
		TextView title;
		TextView productDesc;
		TextView groupTitle;
		TextView groupDesc;
		RecyclerView groupRv;
		TextView leftTv;
		LinearLayout customerServiceLl;

		private LoadMoreDelegationAdapter adapter;

		private ProductCheapDetailInfo info;

		private CheapGroupDelegate callback;

		HeaderInfoViewHolder(@NonNull View itemView, GroupSelectListener listener) {
			super(itemView);

			Context context = itemView.getContext();

			icon = itemView.findViewById(R.id.icon_iv);
			title = itemView.findViewById(R.id.title_tv);
			productDesc = itemView.findViewById(R.id.product_desc_tv);
			groupTitle = itemView.findViewById(R.id.group_title_tv);
			groupDesc = itemView.findViewById(R.id.group_desc_tv);
			groupRv = itemView.findViewById(R.id.group_rv);
			leftTv = itemView.findViewById(R.id.left_tv);
			customerServiceLl = itemView.findViewById(R.id.customer_service_ll);

			groupRv.setLayoutManager(new GridLayoutManager(context, 3));
			int dp8 = DensityUtil.dip2px(context, 8.0f);
			groupRv.addItemDecoration(new GridSpacingItemDecoration(3, dp8, true));

			// Built once per holder; the CheapGroupDelegate reference is kept so bind can reset
			// its selected id whenever new info arrives.
			adapter = new LoadMoreDelegationAdapter(false, null);
			callback = new CheapGroupDelegate(listener);
			adapter.delegatesManager.addDelegate(callback);
			groupRv.setAdapter(adapter);

			// Wired once when the holder is created, not in bind, so the customer-service entry
			// does not depend on the bound info and is not set again on rebind.
			CustomerServiceView view = new CustomerServiceView();
			view.bindView(customerServiceLl);

		}

		private void bind(ProductCheapDetailInfo info) {

			// Reference check: binding the same object again keeps the user's group selection, and
			// only a new object refreshes the views.
			if (this.info != info) {

				this.info = info;

				// Reset before setItems, so a selection made for the previous info does not apply
				// to the new group list.
				callback.setSelectedGroupId("");

				ProductCheapDetailInfo.DetailEntity detail = info.getDetail();

				// Fields are never cleared, so when detail is null the icon, title and description
				// keep what an earlier info put there.
				if (detail != null) {
					ImageLoader.display(detail.getIcon(), icon, R.drawable.shape_solid_gray);
					productDesc.setText(detail.getDesc());
					title.setText(detail.getTitle());
				}

				ProductCheapDetailInfo.GroupEntity groups = info.getGroups();

				if (groups != null) {
					groupTitle.setText(groups.getTitle());
					groupDesc.setText(groups.getDesc());
					// Filled only inside the groups branch, so when groups is null leftTv keeps
					// its earlier text, as do the group title and description.
					WinInfoUtils.setText(leftTv, groups.getLeftSp(leftTv.getContext()));

					adapter.setItems(groups.getList());
				}
			}
		}
	}
}
