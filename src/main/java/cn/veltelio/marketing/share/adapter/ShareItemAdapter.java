/*
 * Adapter that shows share targets in an AdapterView: each item string is passed to
 * ShareItemHelper for its label and, together with the adapter's channel, for its icon, and
 * getView builds or reuses a vertical icon-over-label cell.
 */
package cn.veltelio.marketing.share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veltelio.common.util.Util;
import cn.veltelio.marketing.share.dialog.ShareItemHelper;

import java.io.IOException;
import java.util.ArrayList;

public class ShareItemAdapter extends BaseAdapter {
	
	private final Context context;
	private final ArrayList<String> items;
	private String channel;
	
	public ShareItemAdapter(Context context, ArrayList<String> items, String channel) {
		super();
		this.context = context;
		this.items = items;
		this.channel = channel;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gview = null;
		// New cells are built in code; the tags set here are how both new and recycled cells find
		// their children below, so they must match those lookups.
		if (convertView == null) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setPadding(0, 40, 0, 40);
			layout.setGravity(Gravity.CENTER);
			ImageView iv = new ImageView(context);
			iv.setTag("mw_share_icon");
			// The icon is fixed at 45dp square, converted to pixels, while the layout and text
			// paddings are raw pixels.
			android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(context, 45f), Util.dip2px(context, 45f));
			TextView tv = new TextView(context);
			tv.setTag("mw_share_text");
			tv.setPadding(0, 20, 0, 0);
			tv.setTextSize(13f);
			tv.setTextColor(Color.BLACK);
			tv.setTextColor(Color.BLACK);
			android.widget.LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(iv, params);
			layout.addView(tv, params1);
			gview = layout;
		}else {
			gview = convertView;
		}
        ImageView imageView = (ImageView)gview.findViewWithTag("mw_share_icon");
		TextView textView = (TextView)gview.findViewWithTag("mw_share_text");
		// If getIcon throws, the stack trace is printed and the image is left as it was, which on
		// a recycled cell is the previous item's icon.
		try {
			imageView.setImageBitmap(ShareItemHelper.getIcon(items.get(position), channel));
		} catch (IOException e) {
			e.printStackTrace();
		}
		textView.setText(ShareItemHelper.getLabel(items.get(position)));
		return gview;
	}
}
