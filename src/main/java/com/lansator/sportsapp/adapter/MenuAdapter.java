/*
 * Backs a menu list in which each item map supplies a name, an icon and an id. getView draws each
 * row and attaches a click handler that switches on the id. Id 0 flips the global view mode and
 * asks the listener to refresh. The other ids open web pages, a dialog, a routed screen or
 * activities, most of them only after a login check. Several branches cast the context to
 * MainActivity to call initTitleBar after starting a screen, so the adapter must be built with
 * that activity. Row views are reused through a holder stored in the row's tag.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.SettingsActivity;
import com.lansator.sportsapp.biz.usercenter.ComingToExpertActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.lansator.utils.Router;

import java.util.HashMap;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each map needs "name", "img" and "id" entries. "name" and "img" are used as resource ids for
	 * setText and setImageResource, and "id" picks the click action. A missing key fails when its
	 * null value is unboxed.
	 */
	private List<HashMap<String, Integer>> items;
	private MenuViewHolder holder;
	private String[] titles = {"体验级", "会员级", "VIP级","VIP级","白金级"};
	private RefreshListener listener;

	public MenuAdapter(Context context, List<HashMap<String, Integer>> items, RefreshListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows an empty menu, since getCount then returns 0 and no rows are
		// requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			holder = new MenuViewHolder();
			view = View.inflate(context, R.layout.menu_item, null);
			holder.itemLayout = (RelativeLayout) view
					.findViewById(R.id.rl_goodballordfw);
			holder.leftIcon = (ImageView) view
					.findViewById(R.id.iv_goodballordfw);
			holder.rightIcon = (ImageView) view
					.findViewById(R.id.iv_goodballordfw_right);
			holder.titleText = (TextView) view
					.findViewById(R.id.tv_goodballordfw);
			holder.changeText = (TextView) view
					.findViewById(R.id.tv_change);
            holder.divider = view.findViewById(R.id.tv_xian);
			view.setTag(holder);
		}else{
			holder = (MenuViewHolder) view.getTag();
		}
		final HashMap<String, Integer> item = items.get(i);

		holder.titleText.setText(item.get("name"));
		holder.leftIcon.setImageResource(item.get("img"));
		// The first row ignores its "name" and uses mode strings instead. In view mode 1 it shows
		// usercenter_goodball with the usercenter_changedfw prompt; in any other mode it shows
		// usercenter_dfw with usercenter_changegoodball.
		if (i == 0) {
			holder.changeText.setVisibility(View.VISIBLE);
			if (AppConfig.viewMode == 1){
				holder.titleText.setText(R.string.usercenter_goodball);
				holder.changeText.setText(R.string.usercenter_changedfw);
			}else {
				holder.titleText.setText(R.string.usercenter_dfw);
				holder.changeText.setText(R.string.usercenter_changegoodball);
			}
		} else {
			holder.changeText.setVisibility(View.GONE);
		}

        // The divider is shown only under positions 2 and 5. Every other position hides it
        // explicitly, which recycled rows need.
        if ( i == 2 || i == 5){
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }

		holder.itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                // The action follows the item's "id" value, not the row position, so reordering
                // the list keeps each action with its item.
                switch (item.get("id")){
                    case 0:
                        // Any mode other than 1 becomes 1, so repeated taps alternate between 1
                        // and 2. notifyDataSetChanged redraws the first row's labels, and
                        // onRefresh lets the owner reload whatever depends on the mode.
                        if (AppConfig.viewMode == 1){
                            AppConfig.viewMode = 2;
                        }else{
                            AppConfig.viewMode = 1;
                        }
                        notifyDataSetChanged();
                        listener.onRefresh();
                        break;

                    case 1:
                        if(AppHelper.checkLoginOrRedirect((Activity) context)) {
                            // The returned list is read as the title at index 0 and the URL at
                            // index 1.
                            List<String> urls = AppHelper.buildWebUrls("0");
                            Intent intent = new Intent(context, PayWebViewActivity.class);
                            intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                            intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                            context.startActivity(intent);
                            ((MainActivity)context).initTitleBar();
                        }
                        break;

                    case 2:
                        // Shows a full-screen dialog with a fixed image, and needs no login.
                        DialogFactory.createFullScreenDialog(context, R.style.TipDialog, R.drawable.ts_refferral);
                        break;

                    case 3:
                        if(AppHelper.checkLoginOrRedirect((Activity) context)) {
                            Intent intent = new Intent(context, ComingToExpertActivity.class);
                            context.startActivity(intent);
                            ((MainActivity)context).initTitleBar();
                        }
                        break;

                    case 4:
                        if(AppHelper.checkLoginOrRedirect((Activity) context)) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromuserCenter", true);
                            // Opens the route "/group/2001" through the Router, with a
                            // "fromuserCenter" flag set to true in the bundle.
                            Router.getInstance().open("/group/2001", bundle, context);
                            ((MainActivity)context).initTitleBar();
                        }
						break;

                    case 5:
                        if(AppHelper.checkLoginOrRedirect((Activity) context)) {
                            Intent intent = new Intent(context, MyWebViewActivity.class);
                            intent.putExtra(MyWebViewActivity.EXTRA_TITLE, context.getResources().getString(R.string.usercenter_yhxx));
                            intent.putExtra(MyWebViewActivity.EXTRA_URL, "http://wap.sportsapp.example/UserManage/AppMsgCenter.aspx");
                            context.startActivity(intent);
                            ((MainActivity)context).initTitleBar();
                        }
						break;

                    case 6:
                        if(AppHelper.checkLoginOrRedirect((Activity) context)) {
                            // Unlike the other logged-in branches, this one does not call
                            // initTitleBar afterwards.
                            Intent intent  = new Intent(context, UserInfoActivity.class);
                            context.startActivity(intent);
                        }
                        break;

                    case 7:
                        // Settings opens without a login check.
                        Intent intent  = new Intent(context, SettingsActivity.class);
                        context.startActivity(intent);
                        ((MainActivity)context).initTitleBar();
						break;
                }
			}
		});
		return view;
	}

	private class MenuViewHolder {
		RelativeLayout itemLayout;
		ImageView leftIcon;
		ImageView rightIcon;
		TextView titleText;
		TextView changeText;
        View divider;
	}

	/**
	 * Implemented by the owner of the menu and called after the id 0 action changes the view mode.
	 */
	public interface RefreshListener {
		void onRefresh();
	}
}
