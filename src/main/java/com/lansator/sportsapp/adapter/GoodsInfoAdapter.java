/*
 * Lists title and content text pairs from a list of GoodsInfosContent, one row per entry, and
 * reuses row views through a holder stored in each view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsInfosContent;

import java.util.List;

public class GoodsInfoAdapter extends ImageBaseAdapter {
    private List<GoodsInfosContent> contents;

    public GoodsInfoAdapter(Context context, List<GoodsInfosContent> contents) {
        super(context);
        this.contents = contents;
        this.context = context;

    }

    @Override
    public int getCount() {
        // contents must be non-null, because its size is read without a check.
        return contents.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsInfosContent info = contents.get(position);
        GoodsInfoHolder holder = null;
        // Only a new row is inflated and has its two text views looked up; later binds take them
        // from the tag.
        if (convertView == null) {
            holder = new GoodsInfoHolder();
            convertView = inflater.inflate(R.layout.activity_goods_infolist_item, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(holder);
        } else {
            holder = (GoodsInfoHolder) convertView.getTag();
        }

        // Both texts are set on every bind, so a reused row never keeps another entry's title or
        // content.
        holder.titleText.setText(info.getTitle());
        holder.contentText.setText(info.getContent());

        return convertView;
    }

    private class GoodsInfoHolder {
        TextView titleText;
        TextView contentText;
    }
}
